/*
 * Creates ExpressManagerPresenter objects by fetching a LoginModel and an IPackageListView from
 * their providers and passing both to the constructor. No fields are set afterwards, so the
 * constructor is the only injection point for this presenter.
 */
package com.talnelin.pda.login.presenter;

import com.talnelin.pda.login.contract.LoginLandscapeContract.IPackageListView;
import com.talnelin.pda.login.contract.LoginLandscapeContract.LoginModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unlike the activity-scoped factories beside it, the scope metadata here is empty, so the binding
 * carries no scope and each get call returns a new presenter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpressManagerPresenter_Factory implements Factory<ExpressManagerPresenter> {
  private final Provider<LoginModel> modelProvider;

  private final Provider<IPackageListView> viewProvider;

  public ExpressManagerPresenter_Factory(Provider<LoginModel> modelProvider,
      Provider<IPackageListView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ExpressManagerPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static ExpressManagerPresenter_Factory create(Provider<LoginModel> modelProvider,
      Provider<IPackageListView> viewProvider) {
    return new ExpressManagerPresenter_Factory(modelProvider, viewProvider);
  }

  public static ExpressManagerPresenter newInstance(LoginModel model, IPackageListView view) {
    return new ExpressManagerPresenter(model, view);
  }
}
