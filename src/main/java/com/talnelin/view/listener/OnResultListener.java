/*
 * Single-method callback that passes one typed result value to the caller.
 */
package com.talnelin.view.listener;

public interface OnResultListener<T> {
    void onResult(T data);
}
