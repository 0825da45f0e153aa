/*
 * Fetches an update descriptor over HTTP and turns its key=value lines into an UpdataApp that is
 * handed to the manager. execute sends reqmessage through a new HttpExecutorService and keeps the
 * response body as a stream in a field. afterExecute must run after execute; it reads that stream
 * line by line and fills the UpdataApp. When execute fails it reports through the manager with a
 * numeric code or through an application-wide broadcast, so afterExecute has data only when the
 * request succeeded.
 */
package com.huawei.ott.taskService.taskunit;

import android.content.Intent;

import com.huawei.ott.MyApplication;
import com.huawei.ott.httpEngine.HttpException;
import com.huawei.ott.httpEngine.HttpExecutorService;
import com.huawei.ott.manager.DownAppInterface;
import com.huawei.ott.manager.ExceptionInterface;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.UpdataApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;

/**
 *app版本更新任务类,只用来下载配置文件
 *
 *
 * Class description
 * 完成网络请求及返回解析
 */
public class DowloadAppTaskUnit extends TaskUnitRunnable
{
	/**
	 * Body stream of the last request. execute writes it and afterExecute reads it; it stays null
	 * if the request threw.
	 */
	private InputStream responseInputStream;

	public void execute()
    {
		HttpExecutorService es = null;

		try
		{
			LogUtil.log(LogUtil.DEBUG,"before do http request..............");
			 es = new HttpExecutorService();
			 es.sendHttpRequest(reqmessage);
			 // The body is kept as a raw stream and not parsed here, so all reading waits for
			 // afterExecute.
			 responseInputStream = es.getImgInputStream();
			LogUtil.log(LogUtil.DEBUG,"after do http request..............");
		}
		catch (SocketTimeoutException e)
		{
		    LogUtil.log(LogUtil.ERROR," do http request  error.............."+e.toString());
		    // mManager is cast to ExceptionInterface, so it must implement that interface; -101 is
		    // sent for a socket timeout and -103 below for any other exception.
		    if(mManager != null){
                ((ExceptionInterface)mManager).runbackException(-101);
            }
		
		}
		catch(HttpException e){
			 LogUtil.log(LogUtil.ERROR," do http request  error.............."+e.toString());
			 // An HttpException is not reported to the manager; a broadcast intent goes to the
			 // application instead.
			 MyApplication.getContext().sendBroadcast(new Intent(
						"com.huawei.ottphone.sessiontimeout"));
		}
		catch (Exception e)
        {
		    LogUtil.log(LogUtil.ERROR," do http request  error.............."+e.toString());
		    if(mManager != null){
                ((ExceptionInterface)mManager).runbackException(-103);
            }
			e.printStackTrace();
        }
	}

	public void afterExecute()
	{
		LogUtil.log(LogUtil.DEBUG," run back Method beginning..............");
		try
        {
           UpdataApp oUpdataApp =  new UpdataApp();
           BufferedReader reader = new BufferedReader(new InputStreamReader(
	                responseInputStream));
	            LogUtil.log(LogUtil.DEBUG," BufferedReader reader .............."+reader.toString());
	            String line = null;
	            while ((line = reader.readLine()) != null)
	            {
	                line = line.trim();
	                LogUtil.log(LogUtil.DEBUG," UPDATEAPP line ...... "+line);
	                // The section header line carries no key or value, so it is skipped.
	                if ((line != null) && "[UPDATEAPP]".equals(line))
	                {
	                	continue;
	                }
						// Only the first '=' splits the line, so "Description=a=b" gives key
						// Description and value "a=b"; lines with no '=' are ignored.
						int i = line.indexOf("=");
						if (i < 0)
						{
							continue;
						}
	                    String  appName = line.substring(0, i).trim();
	                    String appValue = line.substring(i+1).trim();
	                    LogUtil.log(LogUtil.DEBUG
	                            ," UPDATEAPP appName ...... "+appName);
	                    LogUtil.log(LogUtil.DEBUG
	                            ," UPDATEAPP appValue ...... "+appValue);
		                // 判断返回字符串属于哪个字段
		                if ("Version".equals(appName))
		                {
		                	// Unknown keys match no branch and are dropped; a repeated key
		                	// overwrites the earlier value.
		                	oUpdataApp.setVersion(appValue);
		                }
		                else if ("FileName".equals(appName))
		                {
		                	oUpdataApp.setFileName(appValue);
		                }
		                else if ("Description".equals(appName))

		                {
		                	oUpdataApp.setDescription(appValue);
		                }
		                else if ("ForceUpdate".equals(appName))

		                {
		                	// A non-numeric ForceUpdate value makes Integer.valueOf throw
		                	// NumberFormatException, which the IOException handler below does not
		                	// catch.
		                	oUpdataApp.setForceUpdate(Integer.valueOf(appValue));
		                }
	            }
	            // The result goes back with the request's pid so the manager can match it to its
	            // request; mManager must implement DownAppInterface.
	            LogUtil.log(LogUtil.DEBUG," run back Method ending..............");
	             ((DownAppInterface)mManager).runbackDownloadApp(oUpdataApp, reqmessage.getPid());
        }
        catch (IOException e)
        {
            // A read error ends parsing and skips the callback, so the manager receives nothing.
            e.printStackTrace();
            LogUtil.log(LogUtil.ERROR,"download ini error "+e.toString());
        }
	}

	public InputStream getResponseInputStream() {
		return responseInputStream;
	}

	public void setResponseInputStream(InputStream responseInputStream) {
		this.responseInputStream = responseInputStream;
	}


	
}
