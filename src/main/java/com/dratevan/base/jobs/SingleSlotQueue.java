/*
 * An ArrayBlockingQueue of capacity one, with fair ordering, whose add, addAll and offer clear the
 * slot before inserting and always return true. The inherited put and timed offer are not
 * overridden and still wait for space.
 */
package com.dratevan.base.jobs;

import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;

// holds at most one element; adding replaces the queued one
public class SingleSlotQueue<E> extends ArrayBlockingQueue<E> {

	public SingleSlotQueue() {
		super(1, true);
	}

	@Override
	public boolean add(E obj) {
		try {
			// remove throws when the queue is empty; that is ignored.
			super.remove();
		} catch (final Throwable e) {
			// ignore
		}
		super.offer(obj);
		return true;
	}

	@Override
	public boolean addAll(Collection<? extends E> collection) {
		if (collection != null && !collection.isEmpty()) {
			// Only the first element of the collection is kept.
			add(collection.iterator().next());
		}
		return true;
	}

	@Override
	public boolean offer(final E obj) {
		return add(obj);
	}
}
