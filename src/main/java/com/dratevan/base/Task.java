package com.dratevan.base;

/**
 * A single unit of work with no result.
 */
public interface Task {
    void release();
}
