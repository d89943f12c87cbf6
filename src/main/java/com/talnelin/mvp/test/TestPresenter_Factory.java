/*
 * Dagger factory that builds a TestPresenter from a model provider and a view provider. get() asks
 * both providers for values and constructs a new presenter on every call. Keeping one presenter
 * per component is left to the DoubleCheck wrapper that DaggerTestComponent puts around this
 * factory. newInstance builds the presenter straight from ready objects.
 */
package com.talnelin.mvp.test;

import com.talnelin.mvp.test.contract.TestContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
public final class TestPresenter_Factory implements Factory<TestPresenter> {
  private final Provider<TestContract.ITestModel> modelProvider;

  private final Provider<TestContract.ITestView> viewProvider;

  public TestPresenter_Factory(Provider<TestContract.ITestModel> modelProvider,
      Provider<TestContract.ITestView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TestPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static TestPresenter_Factory create(
      Provider<TestContract.ITestModel> modelProvider,
      Provider<TestContract.ITestView> viewProvider) {
    return new TestPresenter_Factory(modelProvider, viewProvider);
  }

  public static TestPresenter newInstance(TestContract.ITestModel model,
      TestContract.ITestView view) {
    return new TestPresenter(model, view);
  }
}
