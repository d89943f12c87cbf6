/*
 * Creates SpeedPresenter from a SpeedView alone, passed to the constructor. No fields are injected
 * afterwards, so no members-injector step follows.
 */
package com.talnelin.pda.login.presenter;

import com.talnelin.pda.login.contract.LoginLandscapeContract.SpeedView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked activity-scoped by metadata, yet get still returns a new presenter on every call.
 */
@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpeedPresenter_Factory implements Factory<SpeedPresenter> {
  private final Provider<SpeedView> viewProvider;

  public SpeedPresenter_Factory(Provider<SpeedView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SpeedPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static SpeedPresenter_Factory create(Provider<SpeedView> viewProvider) {
    return new SpeedPresenter_Factory(viewProvider);
  }

  public static SpeedPresenter newInstance(SpeedView view) {
    return new SpeedPresenter(view);
  }
}
