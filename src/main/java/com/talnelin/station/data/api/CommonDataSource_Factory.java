/*
 * Dagger factory that builds CommonDataSource by calling its constructor and then injecting its
 * fields. The three providers are stored once. Each get() asks every provider for a value and
 * hands it to the members injector's static setters, so the instance is fully wired before it is
 * returned.
 */
package com.talnelin.station.data.api;

import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.station.data.dao.DaoSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonDataSource_Factory implements Factory<CommonDataSource> {
  private final Provider<CommonApi> apiProvider;

  private final Provider<MmkvManager> mmkvManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public CommonDataSource_Factory(Provider<CommonApi> apiProvider,
      Provider<MmkvManager> mmkvManagerProvider, Provider<DaoSession> daoSessionProvider) {
    this.apiProvider = apiProvider;
    this.mmkvManagerProvider = mmkvManagerProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public CommonDataSource get() {
    // The constructor takes no arguments, so dependencies reach the object only through the three
    // inject calls below; an instance from newInstance() alone still has null fields.
    CommonDataSource instance = newInstance();
    CommonDataSource_MembersInjector.injectMApi(instance, apiProvider.get());
    CommonDataSource_MembersInjector.injectMmkvManager(instance, mmkvManagerProvider.get());
    CommonDataSource_MembersInjector.injectMDaoSession(instance, daoSessionProvider.get());
    return instance;
  }

  // Returns a new factory on every call rather than a shared one, because each factory carries its
  // own set of providers.
  public static CommonDataSource_Factory create(Provider<CommonApi> apiProvider,
      Provider<MmkvManager> mmkvManagerProvider, Provider<DaoSession> daoSessionProvider) {
    return new CommonDataSource_Factory(apiProvider, mmkvManagerProvider, daoSessionProvider);
  }

  // Used by get() so construction lives in one place; callers of this method must inject the
  // fields themselves.
  public static CommonDataSource newInstance() {
    return new CommonDataSource();
  }
}
