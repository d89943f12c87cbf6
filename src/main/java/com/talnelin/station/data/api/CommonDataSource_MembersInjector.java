/*
 * Dagger members injector for the three public injected fields of CommonDataSource. injectMembers
 * pulls one value from each stored provider and assigns it through the static setters.
 * CommonDataSource_Factory calls the same static setters directly, so both construction paths
 * share one assignment step. Each InjectedFieldSignature annotation records which field its setter
 * writes.
 */
package com.talnelin.station.data.api;

import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.station.data.dao.DaoSession;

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
public final class CommonDataSource_MembersInjector implements MembersInjector<CommonDataSource> {
  private final Provider<CommonApi> apiProvider;

  private final Provider<MmkvManager> mmkvManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public CommonDataSource_MembersInjector(Provider<CommonApi> apiProvider,
      Provider<MmkvManager> mmkvManagerProvider, Provider<DaoSession> daoSessionProvider) {
    this.apiProvider = apiProvider;
    this.mmkvManagerProvider = mmkvManagerProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static MembersInjector<CommonDataSource> create(Provider<CommonApi> apiProvider,
      Provider<MmkvManager> mmkvManagerProvider, Provider<DaoSession> daoSessionProvider) {
    return new CommonDataSource_MembersInjector(apiProvider, mmkvManagerProvider, daoSessionProvider);
  }

  // Assigns in the order API, MMKV manager, DAO session, calling each provider's get() once per
  // call. Injecting the same instance twice overwrites the fields with whatever the providers
  // return the second time.
  @Override
  public void injectMembers(CommonDataSource instance) {
    injectMApi(instance, apiProvider.get());
    injectMmkvManager(instance, mmkvManagerProvider.get());
    injectMDaoSession(instance, daoSessionProvider.get());
  }

  // Writes the field directly rather than through a setter, which requires the injected fields of
  // CommonDataSource to stay non-private.
  @InjectedFieldSignature("com.talnelin.station.data.api.CommonDataSource.mApi")
  public static void injectMApi(CommonDataSource instance, CommonApi mApi) {
    instance.mApi = mApi;
  }

  @InjectedFieldSignature("com.talnelin.station.data.api.CommonDataSource.mmkvManager")
  public static void injectMmkvManager(CommonDataSource instance, MmkvManager mmkvManager) {
    instance.mmkvManager = mmkvManager;
  }

  @InjectedFieldSignature("com.talnelin.station.data.api.CommonDataSource.mDaoSession")
  public static void injectMDaoSession(CommonDataSource instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
