/*
 * Fills the fields of a DeviceAuditDataSource that already exists. injectMembers takes one value
 * from each of the six stored providers. It writes the five BaseDataSource fields through
 * BaseDataSource_MembersInjector, then mApi through the static injectMApi here.
 * DeviceAuditDataSource_Factory calls that same static method, so both paths set mApi the same
 * way.
 */
package com.talnelin.pda.login.api;

import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.station.data.api.CommonApi;
import com.talnelin.station.data.bean.UserInfo;
import com.talnelin.station.data.dao.DaoSession;
import com.talnelin.station.data.entity.UserEntity;
import com.talnelin.station.device.base.BaseDataSource_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeviceAuditDataSource_MembersInjector implements MembersInjector<DeviceAuditDataSource> {
  private final Provider<UserEntity> userEntityProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<UserInfo> userInfoProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<MmkvManager> mmkvManagerProvider;

  private final Provider<DeviceAuditApi> mApiProvider;

  public DeviceAuditDataSource_MembersInjector(Provider<UserEntity> userEntityProvider,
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

  /**
   * Returns the MembersInjector interface type and only stores the providers; no provider is read
   * here.
   */
  public static MembersInjector<DeviceAuditDataSource> create(
      Provider<UserEntity> userEntityProvider, Provider<DaoSession> daoSessionProvider,
      Provider<UserInfo> userInfoProvider, Provider<CommonApi> commonApiProvider,
      Provider<MmkvManager> mmkvManagerProvider, Provider<DeviceAuditApi> mApiProvider) {
    return new DeviceAuditDataSource_MembersInjector(userEntityProvider, daoSessionProvider, userInfoProvider, commonApiProvider, mmkvManagerProvider, mApiProvider);
  }

  @Override
  public void injectMembers(DeviceAuditDataSource instance) {
    // Same order as DeviceAuditDataSource_Factory.get(): base-class fields first, then mApi. Each
    // call reads every provider again, so injecting one instance twice replaces all six fields
    // with whatever the providers return at that moment.
    BaseDataSource_MembersInjector.injectMUser(instance, userEntityProvider.get());
    BaseDataSource_MembersInjector.injectMDaoSession(instance, daoSessionProvider.get());
    BaseDataSource_MembersInjector.injectMUserInfo(instance, userInfoProvider.get());
    BaseDataSource_MembersInjector.injectMCommonApi(instance, commonApiProvider.get());
    BaseDataSource_MembersInjector.injectMMmkvManager(instance, mmkvManagerProvider.get());
    // Goes through the same static helper the factory uses, so any change to how mApi is assigned
    // stays in one method.
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * The direct assignment compiles only while DeviceAuditDataSource.mApi stays package-private and
   * this class stays in com.talnelin.pda.login.api. The signature string must name that real field.
   */
  @InjectedFieldSignature("com.talnelin.pda.login.api.DeviceAuditDataSource.mApi")
  public static void injectMApi(DeviceAuditDataSource instance, DeviceAuditApi mApi) {
    instance.mApi = mApi;
  }
}
