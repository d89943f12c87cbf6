package com.talnelin.mvp.di.module;

import com.talnelin.mvp.storage.MmkvManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMmkvManagerFactory implements Factory<MmkvManager> {

  public AppModule_ProvideMmkvManagerFactory() {

  }

  @Override
  public MmkvManager get() {
    return provideMmkvManager();
  }

  public static AppModule_ProvideMmkvManagerFactory create() {
    return new AppModule_ProvideMmkvManagerFactory();
  }

  public static MmkvManager provideMmkvManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideMmkvManager());
  }
}
