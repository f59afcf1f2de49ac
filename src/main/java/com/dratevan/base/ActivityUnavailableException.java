/*
 * Unchecked error thrown when a task's activity is gone or finishing.
 */
package com.dratevan.base;

public class ActivityUnavailableException extends RuntimeException {
}
