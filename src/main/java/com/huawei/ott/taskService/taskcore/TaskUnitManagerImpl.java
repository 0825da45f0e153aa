/*
 * Runs queued tasks on a fixed thread pool held as a singleton. Each added task goes to a single
 * adder thread, which puts it on a queue and wakes a dispatcher loop. The dispatcher runs on the
 * worker pool itself, polls the queue, submits each task and records its Future in a map. A daemon
 * timer removes finished Futures from that map, and cancelling marks every recorded task and
 * empties both collections. The pool must be started before tasks are added; destroying the
 * manager shuts everything down and clears the singleton so the next request builds a new one.
 */
package com.huawei.ott.taskService.taskcore;

import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.so.OTTCache;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 
 * 任务命令管理器
 * 任务单元重写run方法实现各种不同任务逻辑处理
 * 
 * 主要负责线程池的创建、运行和任务任务添加，和任务取消功能
 * 
 */
public final class TaskUnitManagerImpl implements TaskUnitManagerService{	
	/**延迟执行*/
	private static final long DELAY_TIME = 2000;
	/**清除间隔*/
	private static final long CLAER_PERIOD = 4000;
	
	// ---------------taskunit pool----------------------
	/**存放任务的ConcurrentLinkedQueue*/
	private ConcurrentLinkedQueue<TaskUnitRunnable> taskUnitQueue = null;
	/**存放正在运行的原子性ConcurrentHashMap*/
	private ConcurrentHashMap<Future<?>,TaskUnitRunnable> taskingsMap = null;
	
	/**定时器-清除已完成的任务*/
	private Timer timerClearer = null;

	/**实时通知线程池开始工作*/
    private final Object threadLock = new Object();
	/**线程池*/
	private ThreadPool threadPool = null;
	
	private static TaskUnitManagerImpl taskUnitManagerInstance = null;
	/**
	 * 
	 * @return 创建单例模式
	 */
    public synchronized static TaskUnitManagerImpl getInstance(TaskUnitManagerProxy taskProxy) {
    	if(taskUnitManagerInstance == null){
    		taskUnitManagerInstance = new TaskUnitManagerImpl();
    	}
        return taskUnitManagerInstance;
    }
    
	private TaskUnitManagerImpl() {
		super();
		threadPool = new ThreadPool();
		taskUnitQueue = new ConcurrentLinkedQueue<TaskUnitRunnable>();
		taskingsMap = new ConcurrentHashMap<Future<?>,TaskUnitRunnable>();
		
		/**
		 * 定时器，定时清除执行完成的任务
		 */
		timerClearer = new Timer(true);
		// The cleaner first runs after 2000 ms and then every 4000 ms at a fixed rate, on a daemon
		// timer thread that does not keep the process alive.
		timerClearer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// ConcurrentHashMap iterators tolerate changes to the map, so calling
				// taskingsMap.remove inside this loop does not break the iteration.
				Iterator<Map.Entry<Future<?>, TaskUnitRunnable>> iter = taskingsMap.entrySet().iterator();
				while(iter.hasNext()){
					LogUtil.log(LogUtil.ERROR, "The size of running queue is "+taskUnitQueue.size());
					Map.Entry<Future<?>, TaskUnitRunnable> entry = (Map.Entry<Future<?>, TaskUnitRunnable>) iter.next();
					Future<?> result = entry.getKey();
					if(result != null){
						try {
							// Each get blocks for up to DELAY_TIME, and a finished Runnable's
							// Future yields null, so completed tasks are removed; a pass over
							// three still-running tasks waits about 6 seconds.
							if(result.get(DELAY_TIME,TimeUnit.MILLISECONDS)==null){
								LogUtil.log(LogUtil.DEBUG, "正在删除执行完毕的任务......");
								taskingsMap.remove(result);
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						} catch (ExecutionException e) {
							e.printStackTrace();
						} catch (TimeoutException e) {
							LogUtil.log(LogUtil.DEBUG, "等待执行结果超时....");
							// A task that is still running stays in the map and is checked again
							// on a later pass.
							continue;
						}
					}
				}
			}
		},DELAY_TIME,CLAER_PERIOD);
	}
    
	
	final class ThreadPool{
		/** addEs 为添加到任务队列线程，workerPool则是工作线程*/
		private ExecutorService addEs;
		private ExecutorService workerPool;
		/**是否需要wait线程*/
		private boolean isNotify = true;
		/**是否运行中*/
		private boolean isRuning = true;
		/**线程数量*/
		private int thread_count = -1;
    
		/**
		 * With 4 available processors this gives 4*3+4 = 16 threads; the dispatcher loop occupies
		 * one of them, leaving 15 for tasks.
		 */
		public ThreadPool(){
			//初始化时设定线程池大小
			thread_count = Runtime.getRuntime().availableProcessors()*3+4;
			LogUtil.log(LogUtil.DEBUG, "init ThreadPool, thread-count: "+thread_count);
		}

		/**是否需要创建线程池*/
		public boolean isNeedStartThreadPool(){
			// Null until createAndStartThreadPool runs, and null again after shutdownThreadPool.
			return workerPool == null;
		}
    
		/**
		 * 向队列添加任务
		 * @param task 任务单元
		 */
		public void addTaskUnitAndExecuting(final TaskUnitRunnable task){    	
			// Needs createAndStartThreadPool to have run, since addEs is created there; after
			// shutdown, tasks are dropped. The single adder thread keeps queue order equal to call
			// order.
			if(isRuning){
				addEs.execute(new Runnable() {
					@Override
					public void run() {
						taskUnitQueue.offer(task);
						/**通知线程池可以添加可以有任务数据了*/
						notifyThreadWork();
					}
				});
			}
		}
    
		/**
		 * 通知线程，又有最新的任务到达
		 */
		private void notifyThreadWork(){
			synchronized (threadLock) {
				// isNotify is only true after the dispatcher found the queue empty, so a burst of
				// additions sends a single notifyAll until the dispatcher drains the queue again.
				if(isNotify){
					threadLock.notifyAll();
					isNotify = !isNotify;
				}
			}
		}
    
		public void createAndStartThreadPool() {
			this.addEs = Executors.newSingleThreadExecutor();
			this.workerPool = Executors.newFixedThreadPool(thread_count);
			// When virtual box support is off, a native picture cache is set up from the
			// configured picture count and address; a non-numeric count throws
			// NumberFormatException before the dispatcher starts.
			if (!ConfigDataUtil.getConfigFromFile().isSupportVirtualBox()) {
				int size = Integer.parseInt(ConfigDataUtil.getInstance()
						.getConfig().getCacheSetting().getPicNum());
				String bgPath = ConfigDataUtil.getInstance().getConfig()
						.getCacheSetting().getPicAddress();
				OTTCache.native_cache_init(bgPath, size, 1, 458, 564, 85);
			}
			// 管理线程池，不断的去取里边的runnable
			workerPool.execute(new Runnable() {
				@Override
				public void run() {
					// 开始工作
					while (isRuning) {
						final TaskUnitRunnable tur;
						// Polling and setting isNotify under threadLock pairs with
						// notifyThreadWork, and the 500 ms timeout bounds the wait if a
						// notification is missed.
						synchronized (threadLock) {
							/**如果队列为空*/
							if ((tur = taskUnitQueue.poll()) == null) {
								isNotify = true;
								try {
									/**
									 * 线程等待提交执行http请求，
									 * 中间发现有新的任务添加则自动退出等待状态
									 */
									threadLock.wait(500);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
						if(tur != null){
							LogUtil.log(LogUtil.DEBUG ,"等待执行任务的数量---->"+taskingsMap.size());
							// Tasks are submitted to the same pool that runs this loop, so they
							// share its threads with the dispatcher.
							taskingsMap.put(workerPool.submit(tur), tur);
						}
					}
				}
			});
		}
    
		/**
		 * 通知取消运行或者等待的任务列表
		 */
		public void cancleExecutingTaskUnitFromQueue(){
			LogUtil.log(LogUtil.ERROR,"Cancel executing task size is "+taskingsMap.size());
			for(Iterator<TaskUnitRunnable> iterator = taskingsMap.values().iterator(); iterator.hasNext();){
				TaskUnitRunnable runnable = iterator.next();
				// false makes a task that has not yet reached its checks in run skip execute or
				// the callback; the task resets the flag to true when its run ends.
				runnable.setCancleTaskUnit(false);
			}
			// Clearing the map only drops the Futures; threads are not interrupted and running
			// tasks go on.
			taskingsMap.clear();
			LogUtil.log(LogUtil.ERROR,"Cancel waiting task size is "+taskUnitQueue.size());
			taskUnitQueue.clear();
		}

		/**
		 * shutdown 线程池
		 * 关闭工作线程
		 */
		public void shutdownThreadPool() {
			// Clearing isRuning ends the dispatcher loop within one wait period and turns later
			// adds into no-ops; shutdown lets tasks already submitted finish.
			isRuning= false;
			addEs.shutdown();
			workerPool.shutdown();
			addEs = null;
			workerPool = null;
		}
	}

	/**
	 * 开始处理任务队列
	 */
	@Override
	public void startTaskUnitLoopAndExecuting(){
		// Only the first call builds the pool; while it exists, repeated calls do nothing.
		if (threadPool.isNeedStartThreadPool()) {
			threadPool.createAndStartThreadPool();
		}
	}
    

	/**
	 * 添加一个任务到队列中，并且通知线程开始执行任务
	 * @param task 
	 * 		将要添加的任务对象
	 */
	@Override
	public void addTaskUnit(TaskUnitRunnable task){    	
		LogUtil.log(LogUtil.DEBUG ,"add task");
		threadPool.addTaskUnitAndExecuting(task);
	}
	
	/**
	 * 取消taskunit任务队列中的所有任务
	 */
	@Override
	public synchronized void cancleTaskUnits() {
		threadPool.cancleExecutingTaskUnitFromQueue();
	}
	
	/**
	 * 退出
	 */
	@Override
	public void destroyTaskUnitManager() {
		// Tasks are cancelled before the timer stops and the pools shut down; clearing the
		// singleton and the service manager's proxy lets the next getTaskUnitManager build a fresh
		// manager.
		this.cancleTaskUnits();
		timerClearer.cancel();
		threadPool.shutdownThreadPool();
		taskUnitQueue.clear();
		taskingsMap.clear();
		taskUnitManagerInstance = null;
		TaskUnitServiceManager.setTask2Null();
	}
}
