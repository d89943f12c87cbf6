/*
 * Dagger module that supplies an activity-scoped ExecutorService for device work.
 */
package com.talnelin.station.device.di;

import com.talnelin.mvp.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Module
public class DeviceModule {


    @ActivityScope
    @Provides
    ExecutorService createExecutorService() {
        // A fixed pool of three threads; further tasks wait in the pool's unbounded queue until a
        // thread frees up.
        return Executors.newFixedThreadPool(3);
    }
}
