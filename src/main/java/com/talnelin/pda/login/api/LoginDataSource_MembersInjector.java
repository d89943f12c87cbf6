/*
 * Sets the two injected fields of an existing LoginDataSource, mLoginApi then mmkvManager, from
 * stored providers. The static inject methods are also called by LoginDataSource_Factory.get(), so
 * both creation and later injection write the fields the same way.
 */
package com.talnelin.pda.login.api;

import com.talnelin.mvp.storage.MmkvManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginDataSource_MembersInjector implements MembersInjector<LoginDataSource> {
  private final Provider<LoginServiceApi> loginServiceApiProvider;

  private final Provider<MmkvManager> mmkvManagerProvider;

  public LoginDataSource_MembersInjector(Provider<LoginServiceApi> loginServiceApiProvider,
      Provider<MmkvManager> mmkvManagerProvider) {
    this.loginServiceApiProvider = loginServiceApiProvider;
    this.mmkvManagerProvider = mmkvManagerProvider;
  }

  public static MembersInjector<LoginDataSource> create(
      Provider<LoginServiceApi> loginServiceApiProvider,
      Provider<MmkvManager> mmkvManagerProvider) {
    return new LoginDataSource_MembersInjector(loginServiceApiProvider, mmkvManagerProvider);
  }

  @Override
  public void injectMembers(LoginDataSource instance) {
    // Each call reads both providers again, so injecting one object twice replaces both fields
    // with whatever the providers return then.
    injectMLoginApi(instance, loginServiceApiProvider.get());
    injectMmkvManager(instance, mmkvManagerProvider.get());
  }

  @InjectedFieldSignature("com.talnelin.pda.login.api.LoginDataSource.mLoginApi")
  public static void injectMLoginApi(LoginDataSource instance, LoginServiceApi mLoginApi) {
    instance.mLoginApi = mLoginApi;
  }

  /**
   * Assigns the package-visible field mmkvManager directly, so this class must stay in
   * com.talnelin.pda.login.api, and the signature string must name that exact field.
   */
  @InjectedFieldSignature("com.talnelin.pda.login.api.LoginDataSource.mmkvManager")
  public static void injectMmkvManager(LoginDataSource instance, MmkvManager mmkvManager) {
    instance.mmkvManager = mmkvManager;
  }
}
