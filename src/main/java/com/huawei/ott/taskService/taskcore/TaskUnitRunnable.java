/*
 * Base task that performs one HTTP request and reports the result back to a business manager by
 * reflection. run calls beforeExecute, then calls execute and afterExecute only while cancleTask
 * stays true; execute sets it false on any failure, and a cancel from the manager sets it false
 * from outside. The request message, the manager and the callback method name must be set before
 * the task runs. The stored language preference and the request's response class decide which
 * response type is used.
 */
package com.huawei.ott.taskService.taskcore;

import android.content.Context;
import android.content.Intent;

import com.huawei.ott.MyApplication;
import com.huawei.ott.httpEngine.HttpException;
import com.huawei.ott.httpEngine.HttpExecutorService;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.BusiessLogicManager;
import com.huawei.ott.manager.ExceptionInterface;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.utils.LogUtil;

import java.lang.reflect.Method;
import java.net.SocketTimeoutException;

/**
 * 
 *
 * 任务单元，可用return关键字和通知cancleTask变量来回避执行回调方法
 * 任务单元的内容和回调方法都在线程中执行，如需要在UI交互控件中使用，请使用post或者runOnUiThread
 * 不应该将所有的任务逻辑放置到run方法中，而应放入具体的任务单元内容类中实现具体的逻辑
 * 
 */
public class TaskUnitRunnable implements Runnable{

    /**
     * true means proceed; false suppresses the remaining steps of the current run.
     */
    protected boolean cancleTask = true;
	protected RequestMessage reqmessage = null;
	protected ResponseEntity responseData = null;
	protected ResponseC5XEntity responseC5XData = null;
	/**
	 * Name of a public method on mManager that takes the response object.
	 */
	protected String runbackMethodName;
	protected BusiessLogicManager mManager;
	protected HttpExecutorService es;
	
	@Override
	public void run(){
		beforeExecute();
		LogUtil.log(LogUtil.DEBUG, "will do Excute operation---->"+cancleTask);
		//如果执行没有被取消
		if(cancleTask){
			execute();
		}
		//execute执行完成以后
		LogUtil.log(LogUtil.DEBUG, "will do runback  operation ?----->"+cancleTask+"    currentThreadId:  "+Thread.currentThread().getId());
		if(cancleTask){
			afterExecute();
		}
		// Resetting to true lets the same instance run again after a cancel or a failure.
		cancleTask = true;
	}
	
	public void beforeExecute(){
		;
	}
	
	public void execute(){
		try{
			LogUtil.log(LogUtil.DEBUG, "before do http request..............");
			//http执行
			es = new HttpExecutorService();
			es.sendHttpRequest(reqmessage);
			// A missing preference defaults to chinese, so the class-based choice below applies.
			String language = MyApplication.getContext().getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "chinese");
			if("chinese".equals(language)){
				// Under the default language the response class decides: C5X DTOs get the C5X
				// response, all others the generic (XML) one.
				if(!ResponseC5XEntity.class.isAssignableFrom(reqmessage.getClazz())){
					responseData = es.getHttpResponseResult();
				}else{
					responseC5XData = es.getHttpResponseC5XResult();
				}
			}else{
				responseData = es.getHttpResponseResult();
			}
			LogUtil.log(LogUtil.DEBUG, "after do http request..............");
		}catch(java.net.SocketTimeoutException e){
			LogUtil.log(LogUtil.ERROR," SocketTimeoutException:"+reqmessage.getAddress()+ e.toString());
			if(mManager != null){
				((ExceptionInterface)mManager).runbackTimeoutException(reqmessage.getAddress(),reqmessage.getPid());
			}
			// Each failure path clears the flag, so run skips afterExecute and the callback is not
			// invoked for this request.
			cancleTask = false;
		}catch(HttpException e){
			LogUtil.log(LogUtil.ERROR,"com.huawei.ottphone.sessiontimeout:"+reqmessage.getAddress()+reqmessage.getRequestUrl()+ e.toString());
			// An HttpException is reported to the app as a session-timeout broadcast rather than
			// through a manager callback.
			MyApplication.getContext().sendBroadcast(new Intent("com.huawei.ottphone.sessiontimeout"));
			cancleTask = false;
		}catch(Exception e){
			LogUtil.log(LogUtil.ERROR ," SystemException："+reqmessage.getAddress()+e.toString());
			if(mManager != null && mManager instanceof ExceptionInterface){
				((ExceptionInterface)mManager).runbackSystemException(reqmessage.getAddress(),reqmessage.getPid());
			}
			cancleTask = false;
			e.printStackTrace();
		}
	}
	
	public void afterExecute(){
		try {
			String pid = reqmessage.getPid();
			//利用java反射机制执行相应的回调方法
			LogUtil.log(LogUtil.DEBUG, " run back Method beginning..............");
			Method runback_method = null;
			String language = MyApplication.getContext().getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "chinese");
			if("chinese".equals(language)){
				// Repeats execute's language and class test, so the response field filled there is
				// the one passed back.
				if(!ResponseC5XEntity.class.isAssignableFrom(reqmessage.getClazz())){
					//给自定义对象设置pid
					responseData.setPid(pid);
					// getMethod finds only public methods whose parameter type is exactly
					// ResponseEntity; a missing method or a null response lands in the catch
					// below, and the callback is skipped.
					runback_method = mManager.getClass().getMethod(runbackMethodName,ResponseEntity.class);
					runback_method.invoke(mManager, responseData);
				}else{
					//给自定义对象设置pid
					responseC5XData.setPid(pid);
					runback_method = mManager.getClass().getMethod(runbackMethodName,ResponseC5XEntity.class);
					runback_method.invoke(mManager, responseC5XData);
				}
			}else{
				// Outside the default language, a null pid is not written into the response.
				if( pid!=null){
					//给自定义对象设置pid
					responseData.setPid(pid);
				}
				runback_method = mManager.getClass().getMethod(runbackMethodName,ResponseEntity.class);
				runback_method.invoke(mManager, responseData);
			}
			LogUtil.log(LogUtil.DEBUG, " run back Method ending..............");
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setBusiessLogicManager(BusiessLogicManager manager){
		this.mManager = manager;
	}
	
	public void setRequestMessage(RequestMessage message){
		this.reqmessage = message;
	}

	/**
	 * The manager's cancel calls this with false; run reads the value at its two checks.
	 */
	public void setCancleTaskUnit(boolean cancleTask){
		LogUtil.log(LogUtil.DEBUG, "is cancling runback"+cancleTask);
		this.cancleTask = cancleTask;
	}
	
	public void setRunbackMethodName(String runbackMethodName) {
		this.runbackMethodName = runbackMethodName;
	}
}
