/*
 * Fills the three injectable fields of an already-built ExceptionPresenter: userInfo, messageApi
 * and mmkvManager. injectMembers takes one value from each provider and hands it to the matching
 * static setter. ExceptionPresenter_Factory calls the same setters right after construction, so
 * both routes write the fields in the same order.
 */
package com.talnelin.pda.login.presenter;

import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.pda.login.api.LogApi;
import com.talnelin.station.data.entity.UserEntity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExceptionPresenter_MembersInjector implements MembersInjector<ExceptionPresenter> {
  private final Provider<UserEntity> userInfoProvider;

  private final Provider<LogApi> messageApiProvider;

  private final Provider<MmkvManager> mmkvManagerProvider;

  public ExceptionPresenter_MembersInjector(Provider<UserEntity> userInfoProvider,
      Provider<LogApi> messageApiProvider, Provider<MmkvManager> mmkvManagerProvider) {
    this.userInfoProvider = userInfoProvider;
    this.messageApiProvider = messageApiProvider;
    this.mmkvManagerProvider = mmkvManagerProvider;
  }

  public static MembersInjector<ExceptionPresenter> create(
      Provider<UserEntity> userInfoProvider, Provider<LogApi> messageApiProvider,
      Provider<MmkvManager> mmkvManagerProvider) {
    return new ExceptionPresenter_MembersInjector(userInfoProvider, messageApiProvider, mmkvManagerProvider);
  }

  // Overwrites whatever the fields already hold, so calling this twice on one presenter fetches
  // new values from the providers and replaces the earlier ones.
  @Override
  public void injectMembers(ExceptionPresenter instance) {
    injectUserInfo(instance, userInfoProvider.get());
    injectMessageApi(instance, messageApiProvider.get());
    injectMmkvManager(instance, mmkvManagerProvider.get());
  }

  // The annotation string names the target field. Each setter assigns the field directly, so
  // userInfo, messageApi and mmkvManager must stay non-private and reachable from this package for
  // these assignments to compile.
  @InjectedFieldSignature("com.talnelin.pda.login.presenter.ExceptionPresenter.userInfo")
  public static void injectUserInfo(ExceptionPresenter instance, UserEntity userInfo) {
    instance.userInfo = userInfo;
  }

  @InjectedFieldSignature("com.talnelin.pda.login.presenter.ExceptionPresenter.messageApi")
  public static void injectMessageApi(ExceptionPresenter instance, LogApi messageApi) {
    instance.messageApi = messageApi;
  }

  @InjectedFieldSignature("com.talnelin.pda.login.presenter.ExceptionPresenter.mmkvManager")
  public static void injectMmkvManager(ExceptionPresenter instance, MmkvManager mmkvManager) {
    instance.mmkvManager = mmkvManager;
  }
}
