/*
 * Builds DeviceAuditDataSource objects for Dagger. get() calls the empty constructor, then sets
 * the five BaseDataSource fields and finally mApi from the six providers held here. The providers
 * are not read until get(), so each call takes current values from them and returns a new object.
 * The empty ScopeMetadata means nothing in this class caches the result.
 */
package com.talnelin.pda.login.api;

import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.station.data.api.CommonApi;
import com.talnelin.station.data.bean.UserInfo;
import com.talnelin.station.data.dao.DaoSession;
import com.talnelin.station.data.entity.UserEntity;
import com.talnelin.station.device.base.BaseDataSource_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceAuditDataSource_Factory implements Factory<DeviceAuditDataSource> {
  private final Provider<UserEntity> userEntityProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<UserInfo> userInfoProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<MmkvManager> mmkvManagerProvider;

  private final Provider<DeviceAuditApi> mApiProvider;

  public DeviceAuditDataSource_Factory(Provider<UserEntity> userEntityProvider,
      Provider<DaoSession> daoSessionProvider, Provider<UserInfo> userInfoProvider,
      Provider<CommonApi> commonApiProvider, Provider<MmkvManager> mmkvManagerProvider,
      Provider<DeviceAuditApi> mApiProvider) {
    this.userEntityProvider = userEntityProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.userInfoProvider = userInfoProvider;
    this.commonApiProvider = commonApiProvider;
    this.mmkvManagerProvider = mmkvManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public DeviceAuditDataSource get() {
    // The DeviceAuditDataSource constructor sets nothing, so its injected fields stay unset until
    // the injector calls below run.
    DeviceAuditDataSource instance = newInstance();
    // Superclass fields are set before mApi, the same order
    // DeviceAuditDataSource_MembersInjector.injectMembers uses. If a provider throws, get() stops
    // and the half-filled object is never returned.
    BaseDataSource_MembersInjector.injectMUser(instance, userEntityProvider.get());
    BaseDataSource_MembersInjector.injectMDaoSession(instance, daoSessionProvider.get());
    BaseDataSource_MembersInjector.injectMUserInfo(instance, userInfoProvider.get());
    BaseDataSource_MembersInjector.injectMCommonApi(instance, commonApiProvider.get());
    BaseDataSource_MembersInjector.injectMMmkvManager(instance, mmkvManagerProvider.get());
    DeviceAuditDataSource_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers, so no dependency is resolved until get().
   */
  public static DeviceAuditDataSource_Factory create(Provider<UserEntity> userEntityProvider,
      Provider<DaoSession> daoSessionProvider, Provider<UserInfo> userInfoProvider,
      Provider<CommonApi> commonApiProvider, Provider<MmkvManager> mmkvManagerProvider,
      Provider<DeviceAuditApi> mApiProvider) {
    return new DeviceAuditDataSource_Factory(userEntityProvider, daoSessionProvider, userInfoProvider, commonApiProvider, mmkvManagerProvider, mApiProvider);
  }

  public static DeviceAuditDataSource newInstance() {
    return new DeviceAuditDataSource();
  }
}
