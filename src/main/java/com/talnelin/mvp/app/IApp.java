package com.talnelin.mvp.app;

import androidx.annotation.NonNull;

import com.talnelin.mvp.di.component.AppComponent;

/**
 * Supplies the application's Dagger AppComponent, which must never be null.
 */
public interface IApp {
    @NonNull
    AppComponent getAppComponent();
}
