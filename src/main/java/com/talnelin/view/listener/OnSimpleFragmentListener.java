/*
 * Single-method callback that takes one typed value, with the same shape as OnResultListener.
 */
package com.talnelin.view.listener;

public interface OnSimpleFragmentListener<T> {
    void onResult(T data);
}
