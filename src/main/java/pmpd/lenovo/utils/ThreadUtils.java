/*
 * A lazily created singleton that runs tasks on a fixed thread pool sized to the CPU count.
 * getInstance builds the instance, whose constructor reads the processor count and creates the
 * fixed pool. submit forwards Runnable and Callable tasks to that pool. shutdown stops the pool at
 * once and clears the singleton, so the next getInstance builds a new instance and a new pool. The
 * pools live in static fields, so every instance shares them.
 */
package pmpd.lenovo.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    public static synchronized ThreadUtils getInstance(){
        if(instance == null){
            instance = new ThreadUtils();
        }
        return instance;
    }

    private static ThreadUtils instance;

    private static ExecutorService mFixedThreadExecutor = null;
    private static ExecutorService mCacheThreadExecutor = null;
    private static ScheduledExecutorService mScheduledThreadExecutor = null;
    private static ExecutorService mSingleThreadExecutor = null;

    /**
     * count stays 0 until init runs, and init must set it before any pool is built from it.
     */
    private static int count = 0;

    private ThreadUtils(){
        init();
    }

    private void init(){
        try {
            //获取cpu个数
            count = Runtime.getRuntime().availableProcessors();
            getmFixedThreadExecutor();
        }catch (Exception e){
            LogUtils.e(e,"message");
            e.printStackTrace();
        }
    }

    public void submit(Runnable task) throws RejectedExecutionException {
        // This overload silently drops the task once the pool is shut down, and it discards the
        // Future, so an exception thrown by the task never surfaces. The Callable overload below
        // has no such check.
        if(!mFixedThreadExecutor.isShutdown()){
            mFixedThreadExecutor.submit(task);
        }
    }

    public Future<Integer> submit(Callable<Integer> task) throws RejectedExecutionException{
        return mFixedThreadExecutor.submit(task);
    }

    public void shutdown(){
        if(mFixedThreadExecutor!=null) {
            // shutdownNow interrupts running tasks and drops queued ones.
            mFixedThreadExecutor.shutdownNow();
        }
        if(instance != null){
            // Clearing the instance makes the next getInstance run init again, which replaces the
            // shut-down pool.
            instance = null;
        }
    }

    /**
     * 需要大量的线程来完成任务
     * @return
     */
    private static ExecutorService getmCacheThreadExecutor(){
        // Created on first call and reused afterwards; a cached pool adds threads as needed and
        // reuses idle ones.
        if(mCacheThreadExecutor == null){
            mCacheThreadExecutor = Executors.newCachedThreadPool();
        }
        return mCacheThreadExecutor;
    }

    /**
     * 任务量是已知的,控制并发的线程数的时候
     * @return
     */
    private static ExecutorService getmFixedThreadExecutor(){
        // The isShutdown check is what lets a pool be rebuilt after shutdown.
        if(mFixedThreadExecutor == null || mFixedThreadExecutor.isShutdown()){
            mFixedThreadExecutor = Executors.newFixedThreadPool(count);
        }
        return mFixedThreadExecutor;
    }

    /**
     * 定时线程
     * @return
     */
    private static ScheduledExecutorService getmScheduledThreadExecutor(){
        if(mScheduledThreadExecutor == null){
            mScheduledThreadExecutor = Executors.newScheduledThreadPool(count);
        }
        return mScheduledThreadExecutor;
    }

    /**
     * 单个任务的情况下使用
     * @return
     */
    private static ExecutorService getmSingleThreadExecutor(){
        // A single-thread executor runs its tasks one at a time in submission order.
        if(mSingleThreadExecutor == null){
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        return mSingleThreadExecutor;
    }

    /**
     * Queues nine tasks that each sleep two seconds and then log the thread id, the active thread
     * count and the task index, which shows how many threads the given pool uses.
     */
    private void ExecutorServiceThread(ExecutorService executorService){
        for (int i = 0; i < 9; i++) {
            final int index = i;
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    LogUtils.i("Thread:"+Thread.currentThread().getId() +" activeCount:"+Thread.activeCount()+" index:"+index);
                }
            });
        }
    }

    //每个任务延迟2秒后执行一次
    private void ExecutorScheduleThread(ScheduledExecutorService scheduledExecutorService){
        for (int i = 0; i < 9; i++) {
            final int index = i;
            // Each task starts after the two-second delay and then sleeps two more, so it logs
            // about four seconds after being scheduled.
            scheduledExecutorService.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    LogUtils.i("Thread:" +Thread.currentThread().getId() +" activeCount:"+Thread.activeCount()+" index:"+index);
                }
            }, 2, TimeUnit.SECONDS);
        }
    }

    private void initExecutorService(){
        ExecutorServiceThread(mCacheThreadExecutor);
        ExecutorServiceThread(mFixedThreadExecutor);
        ExecutorScheduleThread(mScheduledThreadExecutor);
        ExecutorServiceThread(mSingleThreadExecutor);
    }

}
