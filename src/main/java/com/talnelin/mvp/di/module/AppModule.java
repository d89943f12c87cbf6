package com.talnelin.mvp.di.module;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnelin.mvp.storage.MmkvManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * 全局单例: Gson 与 MMKV
 */
@Module
public abstract class AppModule {
    @Singleton
    @Provides
    static Gson provideGson(Application application, GlobalConfigModule.GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        configuration.configGson(application, builder);
        return builder.create();
    }

    @Singleton
    @Provides
    static MmkvManager provideMmkvManager() {
        return MmkvManager.getInstance();
    }
}
