/*
 * Forwards each manager operation to the shared TaskUnitManagerImpl singleton. Add, cancel and
 * destroy are wrapped in before and after hook methods that do nothing here and can be overridden
 * by subclasses; starting the loop has no hooks.
 */
package com.huawei.ott.taskService.taskcore;

/**
 * 
 *
 * 具体TaskUnitManager实现类的代理类
 * 所有对TaskUnitManager实现类的操作方法都由该类实现，具体实现通过代理模式进行
 *
 */
public class TaskUnitManagerProxy implements TaskUnitManagerService  {
	private static TaskUnitManagerProxy proxy = null;
	private TaskUnitManagerImpl managerImpl = null;
	private static final String TAG = "TaskUnitManagerProxy";
	
	/**
	 * Every proxy built while the singleton exists gets the same implementation instance; after a
	 * destroy, a new one is created.
	 */
	public TaskUnitManagerProxy(){
		managerImpl = TaskUnitManagerImpl.getInstance(proxy);
	}
    

	/*******************************************对外公开的方法*********************************************/
	/**
	 * 可在正式执行taskunit前被调用
	 */
	protected void onBeforeAddTask(){
		;
	}
	
	/**
	 * 可在正式执行taskunit后被调用
	 */
	protected void onAfterAddTask(){
		;
	}

	/**
	 * 可在正前时取消所有正在执行的任务队列前先执行
	 */
	protected void onBeforeCancleTasks(){
		;
	}
	
	/**
	 * 可在正前时取所有正在执行的任务队列后执行
	 */
	protected void onAfterCancleTasks(){
		;
	}
	
	/**
	 * 可在正前时关闭循环任务单元时之前执行的
	 */
	protected void onBeforeShutdownTasksLoop(){
		;
	}
	
	/**
	 * 可在正前时关闭循环任务单元后执行的
	 */
	protected void onAfterShutdownTasksLoop(){
		;
	}
	
	/**
	 * 在给任务管理器添加队列任务前，启动线程池，相当于开启一个while(true)的无限队列取件执行
	 * 
	 * 创建--启动线程池运行
	 */
	@Override
	public void startTaskUnitLoopAndExecuting() {
		// Must run before addTaskUnit, because the adder executor exists only once the pool is
		// started.
		managerImpl.startTaskUnitLoopAndExecuting();
	}
	
	/**
	 * 将任务添加给任务管理器，任务管理器在检测到有任务到达后并且执行
	 * 
	 * 添加--在ThreadPool中的ExecutorService中执行工作
	 */
	@Override
	public void addTaskUnit(TaskUnitRunnable task) {
    	this.onBeforeAddTask();
		managerImpl.addTaskUnit(task);
    	this.onAfterAddTask();
	}
    /**
     * 将所有的任务队列取消
     */
	@Override
	public void cancleTaskUnits() {
		this.onBeforeCancleTasks();
		managerImpl.cancleTaskUnits();
		this.onAfterCancleTasks();
	}
    /**
     * 取消taskunit的loop，清除taskunitmanager
     */
	@Override
	public void destroyTaskUnitManager() {
        this.onBeforeShutdownTasksLoop();
	    // The after hook runs once the manager and the service manager's proxy reference have been
	    // cleared.
	    managerImpl.destroyTaskUnitManager();
        this.onAfterShutdownTasksLoop();
	}

}
