package com.talnelin.mvp.di.module;

import android.app.Application;
import com.talnelin.mvp.http.log.RequestInterceptor;
import okhttp3.OkHttpClient;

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
public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<GlobalConfigModule.OkhttpConfiguration> configurationProvider;

  private final Provider<RequestInterceptor> interceptProvider;

  public ClientModule_ProvideClientFactory(Provider<Application> applicationProvider, Provider<GlobalConfigModule.OkhttpConfiguration> configurationProvider, Provider<RequestInterceptor> interceptProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.interceptProvider = interceptProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(applicationProvider.get(), configurationProvider.get(), interceptProvider.get());
  }

  public static ClientModule_ProvideClientFactory create(Provider<Application> applicationProvider, Provider<GlobalConfigModule.OkhttpConfiguration> configurationProvider, Provider<RequestInterceptor> interceptProvider) {
    return new ClientModule_ProvideClientFactory(applicationProvider, configurationProvider, interceptProvider);
  }

  public static OkHttpClient provideClient(Application application, GlobalConfigModule.OkhttpConfiguration configuration, RequestInterceptor intercept) {
    return Preconditions.checkNotNullFromProvides(ClientModule.provideClient(application, configuration, intercept));
  }
}
