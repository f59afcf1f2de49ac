package com.dratevan.base.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Thread pool whose workers wait before each task while the pool is paused. A task that is
 * already running goes on; queued tasks wait for resume. Shutdown releases the waiting workers, so
 * that a paused pool still ends.
 */
public class PausableThreadPool extends ThreadPoolExecutor {

	/**
	 * Read and written only under pauseLock.
	 */
	private boolean paused;

	private final ReentrantLock pauseLock = new ReentrantLock();

	private final Condition unpaused = pauseLock.newCondition();

	public PausableThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
	}

	@Override
	protected void beforeExecute(Thread t, Runnable r) {
		super.beforeExecute(t, r);
		pauseLock.lock();
		try {
			// A loop, not an if: a spurious wakeup, or a pause set again between signal and
			// wakeup, keeps the worker waiting.
			while (paused) {
				unpaused.await();
			}
		} catch (InterruptedException e) {
			// shutdownNow interrupts the waiting worker; the interrupt is kept for the task
			t.interrupt();
		} finally {
			pauseLock.unlock();
		}
	}

	public void pause() {
		pauseLock.lock();
		try {
			paused = true;
		} finally {
			pauseLock.unlock();
		}
	}

	public void resume() {
		pauseLock.lock();
		try {
			paused = false;
			// signalAll, since every waiting worker must pass, not just one.
			unpaused.signalAll();
		} finally {
			pauseLock.unlock();
		}
	}

	/**
	 * A worker waiting in beforeExecute is not interrupted by shutdown, so the gate is opened here.
	 */
	@Override
	public void shutdown() {
		super.shutdown();
		// Called after super.shutdown, so queued tasks still run before the pool ends.
		resume();
	}
}
