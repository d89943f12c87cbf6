/*
 * Dagger member injector that fills the mPresenter field of a BasePresenterFragment with a
 * presenter of type P. The provider passed to the constructor or create is read in injectMembers,
 * and injectMPresenter performs the assignment. Tests or callers can use that assignment on its
 * own.
 */
package com.talnelin.mvp.base;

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
public final class BasePresenterFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BasePresenterFragment<P>> {
  private final Provider<P> presenterProvider;

  public BasePresenterFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BasePresenterFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BasePresenterFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BasePresenterFragment<P> instance) {
    // Each injection calls get() once and replaces whatever presenter the fragment held.
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talnelin.mvp.base.BasePresenterFragment.mPresenter")
  public static <P extends IPresenter> void injectMPresenter(BasePresenterFragment<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
