package com.talnelin.mvp.http.log;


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
public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<RequestInterceptor.Level> levelProvider;

  public RequestInterceptor_Factory(Provider<RequestInterceptor.Level> levelProvider) {
    this.levelProvider = levelProvider;
  }

  @Override
  public RequestInterceptor get() {
    return newInstance(levelProvider.get());
  }

  public static RequestInterceptor_Factory create(Provider<RequestInterceptor.Level> levelProvider) {
    return new RequestInterceptor_Factory(levelProvider);
  }

  public static RequestInterceptor newInstance(RequestInterceptor.Level level) {
    return new RequestInterceptor(level);
  }
}
