/*
 * Dagger factory that produces the ExecutorService from a held DeviceModule: get() delegates to
 * the static provideExecutorService, which calls createExecutorService and rejects a null result.
 * Each call reaches the module again, and the module builds a new pool every time. Sharing one
 * pool within the activity scope therefore depends on how this factory is wrapped where it is
 * used.
 */
package com.talnelin.station.device.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class DeviceModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  private final DeviceModule module;

  public DeviceModule_ProvideExecutorServiceFactory(DeviceModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideExecutorService(module);
  }

  public static DeviceModule_ProvideExecutorServiceFactory create(DeviceModule module) {
    return new DeviceModule_ProvideExecutorServiceFactory(module);
  }

  public static ExecutorService provideExecutorService(DeviceModule instance) {
    // Throws NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.createExecutorService());
  }
}
