/*
 * Stand-in for the Vungle SDK's job runner factory.
 */
package com.vungle.warren.tasks.runner;

public class JobRunnerFactory implements JobCallback {
}
