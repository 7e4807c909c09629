/*
 * Callback with a single method that takes no arguments and returns nothing.
 */
package com.lorvorio.event;

public interface SimpleListener {
    void onResult();
}
