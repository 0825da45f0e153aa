/*
 * Runtime exception for repeated manager creation; constructing one logs the given text at debug
 * level and prints its stack trace.
 */
package com.huawei.ott.taskService.taskcore;

import com.huawei.ott.utils.LogUtil;

/**
 * @ClassName: TaskUnitManagerInstanceException
 * TaskUnitManager重复创建异常
 */
public class TaskUnitManagerInstanceException extends RuntimeException {

	private static final long serialVersionUID = 2449320742350025829L;
	
	public TaskUnitManagerInstanceException(String errorString){
		LogUtil.log(LogUtil.DEBUG, errorString);
		printStackTrace();
	}
}
