/*
 * Wraps DataModule.provideUser as a Factory. get() takes a session from its provider and passes it
 * to the static provideUser, which runs the username lookup and checks the result. Each get() call
 * repeats the lookup.
 */
package com.talnelin.station.data.di;

import com.talnelin.station.data.dao.DaoSession;
import com.talnelin.station.data.entity.UserEntity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
public final class DataModule_ProvideUserFactory implements Factory<UserEntity> {
  private final Provider<DaoSession> daoSessionProvider;

  public DataModule_ProvideUserFactory(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserEntity get() {
    // The session provider is consulted on every call, so the user reflects the saved username at
    // that moment.
    return provideUser(daoSessionProvider.get());
  }

  public static DataModule_ProvideUserFactory create(Provider<DaoSession> daoSessionProvider) {
    return new DataModule_ProvideUserFactory(daoSessionProvider);
  }

  public static UserEntity provideUser(DaoSession daoSession) {
    // DataModule.provideUser always returns a UserEntity, so this null check does not fire for it.
    return Preconditions.checkNotNullFromProvides(DataModule.provideUser(daoSession));
  }
}
