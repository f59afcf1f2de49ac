/*
 * Supplies a tag string. BaseLogger leaves it to its subclasses to provide.
 */
package com.dratevan.base;

public interface Taggable {
    String getTag();
}
