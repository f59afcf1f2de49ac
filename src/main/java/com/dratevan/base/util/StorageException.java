/*
 * Unchecked exception for storage failures, either without a cause or wrapping one.
 */
package com.dratevan.base.util;

public class StorageException extends RuntimeException {
    
    public StorageException() {
        super();
    }
    
    public StorageException(Throwable t) {
        super(t);
    }
    
}
