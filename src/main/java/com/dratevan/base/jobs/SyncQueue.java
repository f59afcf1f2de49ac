/*
 * Sends every BlockingQueue insertion method to BlockingQueueBase's offerElement, offerWithTimeout
 * or putElement, with add going the same way as offer. The queue's behaviour is defined there, and
 * the job and gallery executors use this queue.
 */
package com.dratevan.base.jobs;

import java.util.concurrent.TimeUnit;

public class SyncQueue<E> extends BlockingQueueBase<E> {

	@Override
	public boolean offer(E obj) {
		return super.offerElement(obj);
	}

	@Override
	public boolean offer(E obj, long timeout, TimeUnit unit) throws InterruptedException {
		return super.offerWithTimeout(obj, timeout, unit);
	}

	@Override
	public boolean add(E obj) {
		return super.offerElement(obj);
	}

	@Override
	public void put(E obj) throws InterruptedException {
		super.putElement(obj);
	}
}
