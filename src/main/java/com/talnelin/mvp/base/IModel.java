/*
 * Model contract with a single teardown hook, onDestroy, for releasing resources.
 */
package com.talnelin.mvp.base;

/**
 * 如果当前模式主要用于处理数据，则实现此接口
 *
 */

public interface IModel {
    void onDestroy();
}
