/*
 * Dagger component for TestActivity: the builder collects the ITestView and the AppComponent,
 * build() creates the component, and inject() hands the activity its presenter. Inside, providers
 * are chained: the repository manager feeds the service API, both feed the model, and the model
 * plus the view feed the presenter. The service API, model and presenter are each created once per
 * component instance and then reused.
 */
package com.talnelin.mvp.test.di;

import com.talnelin.mvp.base.BaseAppPresenterActivity_MembersInjector;
import com.talnelin.mvp.di.component.AppComponent;
import com.talnelin.mvp.integration.IRepositoryManager;
import com.talnelin.mvp.test.TestActivity;
import com.talnelin.mvp.test.TestPresenter;
import com.talnelin.mvp.test.TestPresenter_Factory;
import com.talnelin.mvp.test.contract.TestContract;
import com.talnelin.mvp.test.di.module.TestModule_ProvideTestServiceApiFactory;
import com.talnelin.mvp.test.di.module.TestServiceApi;
import com.talnelin.mvp.test.model.TestModelIml;
import com.talnelin.mvp.test.model.TestModelIml_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
@DaggerGenerated
public final class DaggerTestComponent {
  private DaggerTestComponent() {
  }

  public static TestComponent.Builder builder() {
    return new BuilderImpl();
  }

  private static final class BuilderImpl implements TestComponent.Builder {
    private TestContract.ITestView view;

    private AppComponent appComponent;

    @Override
    public TestComponent build() {
      // build() fails if either setter was never called, and the setters reject null, so both
      // values are non-null past this point.
      Preconditions.checkBuilderRequirement(view, TestContract.ITestView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TestComponentImpl(appComponent, view);
    }

    @Override
    public BuilderImpl appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BuilderImpl view(TestContract.ITestView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class TestComponentImpl implements TestComponent {
    private final TestComponentImpl testComponent = this;

    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<TestServiceApi> testServiceApiProvider;

    private Provider<TestModelIml> testModelImlProvider;

    private Provider<TestContract.ITestView> viewProvider;

    private Provider<TestPresenter> testPresenterProvider;

    private TestComponentImpl(AppComponent appComponentParam, TestContract.ITestView viewParam) {

      initialize(appComponentParam, viewParam);

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final AppComponent appComponentParam,
        final TestContract.ITestView viewParam) {
      // Order matters: each provider is assigned before the next factory captures it, so
      // reordering these lines would hand a null provider to a factory.
      this.repositoryManagerProvider = new AppComponentRepositoryProvider(appComponentParam);
      // DoubleCheck caches the first value it obtains, so one TestServiceApi exists per component.
      // The repository manager provider is not wrapped and asks AppComponent again on each get().
      this.testServiceApiProvider = DoubleCheck.provider(TestModule_ProvideTestServiceApiFactory.create(repositoryManagerProvider));
      this.testModelImlProvider = DoubleCheck.provider(TestModelIml_Factory.create(repositoryManagerProvider, testServiceApiProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // The raw cast lets Provider<TestModelIml> be passed where the factory expects a provider of
      // TestContract.ITestModel.
      this.testPresenterProvider = DoubleCheck.provider(TestPresenter_Factory.create((Provider) testModelImlProvider, viewProvider));
    }

    @Override
    public void inject(TestActivity cartActivity) {
      injectTestActivity(cartActivity);
    }

    private TestActivity injectTestActivity(TestActivity instance) {
      // Because the presenter provider is cached, two activities injected through the same
      // component receive the same presenter.
      BaseAppPresenterActivity_MembersInjector.injectMPresenter(instance, testPresenterProvider.get());
      return instance;
    }

    private static final class AppComponentRepositoryProvider implements Provider<IRepositoryManager> {
      private final AppComponent appComponent;

      AppComponentRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IRepositoryManager get() {
        // A null repository manager from AppComponent makes this call throw instead of passing
        // null on.
        return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
      }
    }
  }
}
