package com.huawei.ott.taskService.taskcore;

/**
 * 
 *
 * 任务管理的结构和方法接口定义
 *
 */
public interface TaskUnitManagerService {

    /**
     * 创建taskunit的loop-开始处理任务
     */
    public void startTaskUnitLoopAndExecuting();
	
    /**
     * 销毁自己同时在工厂的管理器中除名
     */
    public void destroyTaskUnitManager();
    
    /**
     * 添加一个新TaskUnit到队列中
     */
    public void addTaskUnit(TaskUnitRunnable task);
    
    /**
     * 拿消正在执行的任务
     */
    public void cancleTaskUnits();
    
}
