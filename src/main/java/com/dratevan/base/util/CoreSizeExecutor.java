/*
 * Keeps threads alive while work arrives and lets them all expire once the pool goes quiet. Each
 * submit puts the core size back to the value given at construction. Each finished task records
 * its end time and posts a delayed check to the main-thread Handler. That check sets the core size
 * to zero if no later task has ended within the keep-alive time and no worker is busy.
 */
package com.dratevan.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool that drops its core size to zero after staying idle for the keep-alive time
 * and restores it when a new task is executed.
 */
public class CoreSizeExecutor extends PausableThreadPool {
    
    private final int minCoreSize;
    
    /**
     * Written by pool threads in afterExecute and read by the check on the main thread, so
     * volatile makes the newest end time visible there.
     */
    private volatile long lastTaskEndTime;
    
    private final Handler mhandler = new Handler(Looper.getMainLooper());
    
    public CoreSizeExecutor(int coreSize, int maxSize, long keepAliveTime, TimeUnit unit, 
            BlockingQueue<Runnable> workQueue)
    {
        super(coreSize, maxSize, keepAliveTime, unit, workQueue);
        
        // core pool size is cached
        minCoreSize = coreSize;
    }

    @Override
    public void execute(Runnable command) {
        // The core size is only ever lowered by the delayed check, so this branch runs only after
        // it has shrunk the pool.
        if(getCorePoolSize() < minCoreSize) {
            LogUtils.logFormatted("DTPE", "setting core pool size to %d", minCoreSize);
            setCorePoolSize(minCoreSize);
        }
        
        super.execute(command);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        
        lastTaskEndTime = System.currentTimeMillis();
        
        final long keepalive = getKeepAliveTime(TimeUnit.MILLISECONDS);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                final CoreSizeExecutor pool = CoreSizeExecutor.this;
                if((System.currentTimeMillis() - lastTaskEndTime) < keepalive) {
                    return;
                }
                
                synchronized(pool) {
                    // Lowers the core size only when threads exist and none of them is running a
                    // task.
                    if(pool.getPoolSize() > 0 && pool.getActiveCount() == 0) {
                        LogUtils.logTag("DTPE", "setting core pool size to zero");
                        pool.setCorePoolSize(0);
                    }
                }
            }
        };
        
        // Each finished task posts its own check one second after the keep-alive time. With
        // keepalive 5000 ms, a task ending at t=0 is checked at t=6000. If another task ended at
        // t=2000, the elapsed time is 4000, below 5000, so this check returns and the check posted
        // at t=8000 decides.
        mhandler.postDelayed(task, keepalive + 1000);
    }
    
}
