/*
 * Checked exception for an unacceptable config, such as a wrong package name.
 */
package com.dratevan.base.config.proto;

public class ConfigException extends Exception {
    public ConfigException() {
    }

    public ConfigException(String message) {
        super(message);
    }
}
