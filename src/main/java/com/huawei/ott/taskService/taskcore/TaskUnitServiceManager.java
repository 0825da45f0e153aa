/*
 * Lazily creates and hands out one shared proxy; destroyTaskUnitManager calls setTask2Null, so the
 * following getTaskUnitManager builds a new proxy and, through it, a new manager.
 */
package com.huawei.ott.taskService.taskcore;

/**
 * 
 *
 * 任务系统资源管理器
 * 
 * 1、系统资源管理： 对任务单元线程池进行管理， 管理借口利用静态工厂模式实现
 * 静态工厂模式： 输出任务管理单元执行相应的任务
 * 2、控制任务方法转换进行管理
 * 
 */
public class TaskUnitServiceManager{
    
    private static TaskUnitManagerProxy proxy;

    /**
     * 外部都是通过代理类TaskUnitManagerProxy的方法来操作taskunits
    	但是外部不知道代理和具体taskunitmanager，完全透明的执行了初始化过程
    	静态工厂方法--外部获取时如果当前没有初始化值时，
    	会自动为其创建对象
     */
    public static TaskUnitManagerProxy getTaskUnitManager() {
        if(proxy==null){
            proxy = new TaskUnitManagerProxy();
        }
        return proxy;
    }
    
    public static void setTask2Null(){
        proxy = null;
    }
}
