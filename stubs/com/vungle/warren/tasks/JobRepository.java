/*
 * Stand-in for the Vungle SDK's job repository type.
 */
package com.vungle.warren.tasks;

public interface JobRepository {
}
