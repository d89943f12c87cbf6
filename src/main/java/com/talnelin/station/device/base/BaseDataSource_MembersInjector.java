/*
 * Fills the five injected fields of a BaseDataSource from providers. create, or the constructor,
 * stores one provider per field. Each injectMembers call asks every provider for a value and
 * writes it straight into the target instance, in the order user, DAO session, user info, API
 * client, key-value store.
 */
package com.talnelin.station.device.base;

import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.station.data.api.CommonApi;
import com.talnelin.station.data.bean.UserInfo;
import com.talnelin.station.data.dao.DaoSession;
import com.talnelin.station.data.entity.UserEntity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseDataSource_MembersInjector implements MembersInjector<BaseDataSource> {
  // Providers are held rather than values, so each injection fetches anew; whether the same object
  // comes back depends on how the provider is bound.
  private final Provider<UserEntity> mUserProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<UserInfo> mUserInfoProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<MmkvManager> mMmkvManagerProvider;

  public BaseDataSource_MembersInjector(Provider<UserEntity> mUserProvider,
      Provider<DaoSession> mDaoSessionProvider, Provider<UserInfo> mUserInfoProvider,
      Provider<CommonApi> commonApiProvider, Provider<MmkvManager> mMmkvManagerProvider) {
    this.mUserProvider = mUserProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mUserInfoProvider = mUserInfoProvider;
    this.commonApiProvider = commonApiProvider;
    this.mMmkvManagerProvider = mMmkvManagerProvider;
  }

  @Override
  public void injectMembers(BaseDataSource instance) {
    // The user written here is only the starting value; BaseDataSource.initOnCreate later replaces
    // it with the row loaded through the DAO session.
    injectMUser(instance, mUserProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMUserInfo(instance, mUserInfoProvider.get());
    injectMCommonApi(instance, commonApiProvider.get());
    injectMMmkvManager(instance, mMmkvManagerProvider.get());
  }

  // Same as calling the constructor; the providers are passed through unchanged and are not
  // checked for null.
  public static MembersInjector<BaseDataSource> create(Provider<UserEntity> mUserProvider,
      Provider<DaoSession> mDaoSessionProvider, Provider<UserInfo> mUserInfoProvider,
      Provider<CommonApi> commonApiProvider, Provider<MmkvManager> mMmkvManagerProvider) {
    return new BaseDataSource_MembersInjector(mUserProvider, mDaoSessionProvider, mUserInfoProvider, commonApiProvider, mMmkvManagerProvider);
  }

  @InjectedFieldSignature("com.talnelin.station.device.base.BaseDataSource.mUser")
  public static void injectMUser(BaseDataSource instance, UserEntity mUser) {
    instance.mUser = mUser;
  }

  @InjectedFieldSignature("com.talnelin.station.device.base.BaseDataSource.mDaoSession")
  public static void injectMDaoSession(BaseDataSource instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  @InjectedFieldSignature("com.talnelin.station.device.base.BaseDataSource.mUserInfo")
  public static void injectMUserInfo(BaseDataSource instance, UserInfo mUserInfo) {
    instance.mUserInfo = mUserInfo;
  }

  @InjectedFieldSignature("com.talnelin.station.device.base.BaseDataSource.mCommonApi")
  public static void injectMCommonApi(BaseDataSource instance, CommonApi mCommonApi) {
    instance.mCommonApi = mCommonApi;
  }

  @InjectedFieldSignature("com.talnelin.station.device.base.BaseDataSource.mMmkvManager")
  public static void injectMMmkvManager(BaseDataSource instance, MmkvManager mMmkvManager) {
    instance.mMmkvManager = mMmkvManager;
  }
}
