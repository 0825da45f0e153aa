/*
 * Sends one HTTP request and hands the parsed response to a callback found by reflection.
 * runAndGetResult calls beforeExecute, execute and getResult in that order on the calling thread.
 * execute sends reqmessage through an HttpExecutorServiceSdk built from the stored AuthorityInfo
 * and fills either responseData or responseC5XData according to the request's pid. getResult
 * applies the same pid test to choose that field and the parameter type for calling
 * runbackMethodName on mManager, and wraps the outcome in a ServiceResult.
 */
package com.huawei.mediawork.lib.service;

import com.huawei.ott.httpEngine.HttpException;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.LogUtil;

import java.lang.reflect.Method;
import java.net.SocketTimeoutException;

public class ResultRunable extends TaskUnitRunnable {
	
	private AuthorityInfo mAuthorityInfo;// 代理与鉴权服务地址信息
	
	public ResultRunable(AuthorityInfo authorityInfo) {
		this.mAuthorityInfo = authorityInfo;
	}
	
	/**
	 * This call blocks, and getResult can only read the response field that execute filled just
	 * before it.
	 */
	public ServiceResult runAndGetResult() {
		beforeExecute();
		execute();
		return getResult();
	}
	
	@Override
	public void execute() {
		try {
			LogUtil.log(LogUtil.DEBUG, "before do http request..............");
			HttpExecutorServiceSdk httpExecutor = new HttpExecutorServiceSdk(mAuthorityInfo);
			httpExecutor.sendHttpRequest(reqmessage);
			String currentLanguage = "chinese";
			if ("chinese".equals(currentLanguage))//数据消息中心接口数据为ResponseEntity
			{
			    //获取pid
			    String pid = reqmessage.getPid();
			    
				// Pids containing any of these five markers are read as ResponseEntity, and all
				// others, including a null pid, as ResponseC5XEntity: "socialservicemanager_x"
				// goes here and "abc" goes to the else branch. This test must stay identical to
				// the one in getResult, or the callback receives a field that execute never
				// filled.
				if(null != pid && (pid.contains("richdataservicemanager_")
						|| reqmessage.getPid().contains("socialservicemanager_")
						|| reqmessage.getPid().contains("UpdatePassword")
						|| reqmessage.getPid().contains("ugcservicemanager_")
						|| reqmessage.getPid().contains("getPlayUrlForCP")))
				{
					responseData = httpExecutor.getHttpResponseResult();
				}
				else
				{
					//非数据消息中心接口采用C5为ResponseC5X
					responseC5XData = httpExecutor.getHttpResponseC5XResult();
				}
			}
			else
			{
				responseData = httpExecutor.getHttpResponseResult();
			}
			
			LogUtil.log(LogUtil.DEBUG, "after do http request..............");
		} catch(SocketTimeoutException ste) {
			// Errors are not rethrown: execute returns normally after setting cancleTask to false,
			// and getResult still runs afterwards.
			this.cancleTask = false;
		} catch (HttpException e) {
			this.cancleTask = false;
		} catch (Exception e) {
		   this.cancleTask = false;
			e.printStackTrace();
		}
	}
	
	/**
	 * 反馈回调
	 */
	private ServiceResult getResult() {
		ServiceResult object = null;
		try {
			//获取pid
			String pid = this.reqmessage.getPid();
			LogUtil.log(LogUtil.DEBUG, " run back Method beginning..............");
		
			Object result = null;
			Method receieveResultMethod = null;
			String currentLanguage = "chinese";
			
			if ("chinese".equals(currentLanguage))
			{
				///判断pid，Pid中包含richdataservicemanager_、socialservicemanager_、UpdatePassword、ugcservicemanager_或getPlayUrlForCP即采用dto数据格式接受返回
				if(null != pid && (pid.contains("richdataservicemanager_")
						|| reqmessage.getPid().contains("socialservicemanager_")
						|| reqmessage.getPid().contains("UpdatePassword")
						|| reqmessage.getPid().contains("ugcservicemanager_")
						|| reqmessage.getPid().contains("getPlayUrlForCP")))
				{
					responseData.setPid(pid);					
					//反射调用
					receieveResultMethod = mManager.getClass().getMethod(runbackMethodName, new Class[] { ResponseEntity.class });
					result = receieveResultMethod.invoke(mManager, new Object[] { responseData });
				}
				else
				{
					responseC5XData.setPid(pid);
					
					//反射调用
					receieveResultMethod = mManager.getClass().getMethod(runbackMethodName, new Class[] { ResponseC5XEntity.class });
					result = receieveResultMethod.invoke(mManager, new Object[] { responseC5XData });
				}
			}
			else
			{
				if (null != pid)
				{
					responseData.setPid(pid);
				}
		
				//反射调用
				receieveResultMethod = mManager.getClass().getMethod(runbackMethodName, new Class[] { ResponseEntity.class });
				result = receieveResultMethod.invoke(mManager, new Object[] { responseData });
			}
			
			// A callback returning void, null or something other than a ServiceResult still counts
			// as success, with an empty msg.
			if (result != null && (result instanceof ServiceResult)) {
				object = (ServiceResult) result;
			} else {
				object = new ServiceResult();
			}
		} catch (Exception e) {
			// Any failure here, including a failed method lookup or an exception thrown inside the
			// callback (wrapped by invoke), gives success false with the exception's text as msg.
			object = new ServiceResult();

			object.success = false;
			object.msg = e.toString();
		}
		return object;
	}
	
	
}
