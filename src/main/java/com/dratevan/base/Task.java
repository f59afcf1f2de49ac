package com.dratevan.base;

/**
 * Holds resources that release() frees.
 */
public interface Task {
    void release();
}
