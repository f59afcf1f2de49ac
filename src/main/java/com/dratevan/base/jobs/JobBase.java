package com.dratevan.base.jobs;

/**
 * Defaults to a single attempt.
 */
public class JobBase implements Job {
	public Object payload;
	private int attemptsLeft = 1;
	public int getAttemptsLeft() {
		return attemptsLeft;
	}
	public void setAttemptsLeft(int attemptsLimit) {
		this.attemptsLeft = attemptsLimit;
	}
}
