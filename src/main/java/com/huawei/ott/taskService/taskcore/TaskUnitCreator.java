/*
 * Builds a task object from its class: the two known classes are constructed directly, any other
 * through its public no-argument constructor, and any failure is printed and gives null.
 */
package com.huawei.ott.taskService.taskcore;

import com.huawei.ott.taskService.taskunit.DownloadImgTaskUnit;

/**
 * 
 *
 * 应用框架层支持线程逻辑的work层
 * 使用factory模式---创建TaskUnit的井岗类
 */
public final class TaskUnitCreator {
	
	/**
	 * @param classy 任务类
	 * @return 传入的任务类对应的任务对象，创建失败时返回null
	 */
	public static TaskUnitRunnable createTaskUnit(Class<?> classy){
		try {
			if(classy==TaskUnitRunnable.class) return new TaskUnitRunnable();
			if(classy==DownloadImgTaskUnit.class) return new DownloadImgTaskUnit();
			return (TaskUnitRunnable) classy.getConstructor().newInstance();
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
}
