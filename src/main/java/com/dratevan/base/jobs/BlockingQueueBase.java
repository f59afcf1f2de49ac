package com.dratevan.base.jobs;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Unbounded FIFO blocking queue whose insert operations subclasses reach under their own names.
 */
public abstract class BlockingQueueBase<E> extends LinkedBlockingQueue<E> {

	/**
	 * With no capacity given, false comes only once Integer.MAX_VALUE elements are queued.
	 */
	protected boolean offerElement(E obj) {
		return super.offer(obj);
	}

	protected boolean offerWithTimeout(E obj, long timeout, TimeUnit unit) throws InterruptedException {
		return super.offer(obj, timeout, unit);
	}

	protected void putElement(E obj) throws InterruptedException {
		super.put(obj);
	}
}
