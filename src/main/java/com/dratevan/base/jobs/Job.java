package com.dratevan.base.jobs;

/**
 * A unit of work with a retry budget.
 */
public interface Job {
	int getAttemptsLeft();
	void setAttemptsLeft(int attemptsLeft);
}
