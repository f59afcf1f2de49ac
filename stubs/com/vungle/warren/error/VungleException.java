/*
 * Stand-in for the Vungle SDK's error.
 */
package com.vungle.warren.error;

public class VungleException extends Exception {
    /** Code of an error that names no known cause. */
    public static final int UNKNOWN_ERROR = 0;
    /** Code of a load of a placement that the SDK does not know. */
    public static final int PLACEMENT_NOT_FOUND = 1;

    private final int exceptionCode;

    public VungleException(String message) {
        this(UNKNOWN_ERROR, message);
    }

    public VungleException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
