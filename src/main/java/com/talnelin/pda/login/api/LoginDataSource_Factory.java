/*
 * Creates LoginDataSource objects. get() builds one with the no-argument constructor, then sets
 * mLoginApi and mmkvManager through LoginDataSource_MembersInjector, reading each provider once
 * per call.
 */
package com.talnelin.pda.login.api;

import com.talnelin.mvp.storage.MmkvManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records that LoginDataSource is ActivityScope. get() still returns a new object every time, so
 * one instance per activity depends on the component that wraps this factory.
 */
@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class LoginDataSource_Factory implements Factory<LoginDataSource> {
  private final Provider<LoginServiceApi> loginServiceApiProvider;

  private final Provider<MmkvManager> mmkvManagerProvider;

  public LoginDataSource_Factory(Provider<LoginServiceApi> loginServiceApiProvider,
      Provider<MmkvManager> mmkvManagerProvider) {
    this.loginServiceApiProvider = loginServiceApiProvider;
    this.mmkvManagerProvider = mmkvManagerProvider;
  }

  @Override
  public LoginDataSource get() {
    LoginDataSource instance = newInstance();
    LoginDataSource_MembersInjector.injectMLoginApi(instance, loginServiceApiProvider.get());
    LoginDataSource_MembersInjector.injectMmkvManager(instance, mmkvManagerProvider.get());
    return instance;
  }

  /**
   * Only keeps the two providers; nothing is resolved before get().
   */
  public static LoginDataSource_Factory create(Provider<LoginServiceApi> loginServiceApiProvider,
      Provider<MmkvManager> mmkvManagerProvider) {
    return new LoginDataSource_Factory(loginServiceApiProvider, mmkvManagerProvider);
  }

  public static LoginDataSource newInstance() {
    return new LoginDataSource();
  }
}
