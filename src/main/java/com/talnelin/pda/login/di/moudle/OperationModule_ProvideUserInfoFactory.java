/*
 * Supplies UserInfo to a Dagger graph by passing an MmkvManager, fetched from its provider on each
 * get(), to the OperationModule's provideUserInfo.
 */
package com.talnelin.pda.login.di.moudle;

import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.station.data.bean.UserInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OperationModule_ProvideUserInfoFactory implements Factory<UserInfo> {
  private final OperationModule module;

  private final Provider<MmkvManager> mmkvManagerProvider;

  public OperationModule_ProvideUserInfoFactory(OperationModule module,
      Provider<MmkvManager> mmkvManagerProvider) {
    this.module = module;
    this.mmkvManagerProvider = mmkvManagerProvider;
  }

  @Override
  public UserInfo get() {
    // A new provideUserInfo call runs every time, so the UserInfo returned is whatever the module
    // builds from the MmkvManager at that moment rather than a value fixed at construction.
    return provideUserInfo(module, mmkvManagerProvider.get());
  }

  public static OperationModule_ProvideUserInfoFactory create(OperationModule module,
      Provider<MmkvManager> mmkvManagerProvider) {
    return new OperationModule_ProvideUserInfoFactory(module, mmkvManagerProvider);
  }

  public static UserInfo provideUserInfo(OperationModule instance, MmkvManager mmkvManager) {
    // A null UserInfo from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserInfo(mmkvManager));
  }
}
