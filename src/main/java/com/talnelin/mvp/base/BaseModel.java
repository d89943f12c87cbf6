/*
 * Base model that holds an IRepositoryManager and also acts as a lifecycle observer.
 */
package com.talnelin.mvp.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.mvp.integration.IRepositoryManager;

/**
 * 可以使用此基类, 也可以不继承
 */

public class BaseModel implements IModel, DefaultLifecycleObserver {
    protected IRepositoryManager mRepositoryManager;
    public BaseModel(IRepositoryManager mRepositoryManager) {
        this.mRepositoryManager = mRepositoryManager;
    }

    @Override
    public void onDestroy() {
        // Drops the repository reference, so later use of mRepositoryManager by subclasses sees
        // null.
        mRepositoryManager = null;
    }
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Only unregisters from the owner's lifecycle; it does not call onDestroy(), so the
        // repository reference stays set.
        owner.getLifecycle().removeObserver(this);
    }

    public BaseModel() {
    }

}
