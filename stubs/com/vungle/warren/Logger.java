/*
 * Stand-in for the Vungle SDK's event logger: it records nothing.
 */
package com.vungle.warren;

public class Logger {
}
