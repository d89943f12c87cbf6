/*
 * Builds the login module's object graph from an OperationModule and an AppComponent, then fills
 * the mPresenter field of four activities and six fragments. The builder checks both inputs and
 * passes them to the implementation. Its initialize step wires a chain of cached providers. The
 * service API and key-value store feed the data source, the data source feeds the model, and the
 * model, views and DAO session feed the presenters. No presenter, model or AppComponent service is
 * created or fetched until some inject call first asks for it. Each inject call then takes a
 * presenter and hands it to the base class members injector.
 */
package com.talnelin.pda.login.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.talnelin.mvp.base.BaseAppPresenterActivity_MembersInjector;
import com.talnelin.mvp.base.BasePresenterFragment_MembersInjector;
import com.talnelin.mvp.db.IDBManager;
import com.talnelin.mvp.di.component.AppComponent;
import com.talnelin.mvp.integration.IRepositoryManager;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.pda.login.api.LogApi;
import com.talnelin.pda.login.api.LoginDataSource;
import com.talnelin.pda.login.api.LoginDataSource_Factory;
import com.talnelin.pda.login.api.LoginServiceApi;
import com.talnelin.pda.login.contract.LoginLandscapeContract;
import com.talnelin.pda.login.di.moudle.OperationModule;
import com.talnelin.pda.login.di.moudle.OperationModule_ProvideLogApiFactory;
import com.talnelin.pda.login.di.moudle.OperationModule_ProvideLoginServiceApiFactory;
import com.talnelin.pda.login.di.moudle.OperationModule_ProviderExceptionView$module_home_releaseFactory;
import com.talnelin.pda.login.di.moudle.OperationModule_ProviderLedSettingView$module_home_releaseFactory;
import com.talnelin.pda.login.di.moudle.OperationModule_ProviderLoginModel$module_home_releaseFactory;
import com.talnelin.pda.login.di.moudle.OperationModule_ProviderLoginView$module_home_releaseFactory;
import com.talnelin.pda.login.di.moudle.OperationModule_ProviderNobodySettingView$module_home_releaseFactory;
import com.talnelin.pda.login.di.moudle.OperationModule_ProviderPackageListView$module_home_releaseFactory;
import com.talnelin.pda.login.di.moudle.OperationModule_ProviderSpeedView$module_home_releaseFactory;
import com.talnelin.pda.login.di.moudle.OperationModule_ProviderSplashView$module_home_releaseFactory;
import com.talnelin.pda.login.presenter.ExceptionPresenter;
import com.talnelin.pda.login.presenter.ExceptionPresenter_Factory;
import com.talnelin.pda.login.presenter.ExpressManagerPresenter;
import com.talnelin.pda.login.presenter.HomeQueryCodePresenter;
import com.talnelin.pda.login.presenter.HomeQueryCodePresenter_Factory;
import com.talnelin.pda.login.presenter.LedPresenter;
import com.talnelin.pda.login.presenter.LedPresenter_Factory;
import com.talnelin.pda.login.presenter.LoginLandscapePresenter;
import com.talnelin.pda.login.presenter.LoginLandscapePresenter_Factory;
import com.talnelin.pda.login.presenter.NobodySettingPresenter;
import com.talnelin.pda.login.presenter.NobodySettingPresenter_Factory;
import com.talnelin.pda.login.presenter.NobodySettingPresenter_MembersInjector;
import com.talnelin.pda.login.presenter.SpeedPresenter;
import com.talnelin.pda.login.presenter.SpeedPresenter_Factory;
import com.talnelin.pda.login.presenter.SplashPresenter;
import com.talnelin.pda.login.presenter.SplashPresenter_Factory;
import com.talnelin.pda.login.ui.activity.HomeQueryCodePadActivity;
import com.talnelin.pda.login.ui.activity.HomeQueryCodePadLedActivity;
import com.talnelin.pda.login.ui.activity.QRCodeILoginActivity;
import com.talnelin.pda.login.ui.activity.SplashActivity;
import com.talnelin.pda.login.ui.fragment.ExceptionFragment;
import com.talnelin.pda.login.ui.fragment.ExpressManagerFragment;
import com.talnelin.pda.login.ui.fragment.LedSettingFragment;
import com.talnelin.pda.login.ui.fragment.NetSpeedFragment;
import com.talnelin.pda.login.ui.fragment.NobodySettingFragment;
import com.talnelin.pda.login.ui.fragment.QueryHistoryFragment;
import com.talnelin.station.data.dao.DaoSession;
import com.talnelin.station.data.di.DataModule;
import com.talnelin.station.data.di.DataModule_ProvideDaoSessionFactory;
import com.talnelin.station.data.di.DataModule_ProvideUserFactory;
import com.talnelin.station.data.entity.UserEntity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only reachable through builder(); the private constructor keeps this holder class from being
 * instantiated.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLoginLandscapeComponent {
  private DaggerLoginLandscapeComponent() {
  }

  // Each call returns a fresh builder, and each component built from it holds its own set of
  // cached instances.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required: build() fails if this was never set.
     */
    private OperationModule operationModule;

    /**
     * Required as well; it supplies the repository manager, key-value store and database manager
     * on demand.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder operationModule(OperationModule operationModule) {
      // Rejects null at set time, so the error points at the caller rather than surfacing later
      // inside build().
      this.operationModule = Preconditions.checkNotNull(operationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      // Null still throws even though the argument is otherwise dropped; the DataModule factories
      // used in initialize take no module instance, so nothing needs to be stored.
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    public LoginLandscapeComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was skipped; the
      // order of the two setter calls does not matter.
      Preconditions.checkBuilderRequirement(operationModule, OperationModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LoginLandscapeComponentImpl(operationModule, appComponent);
    }
  }

  // One instance per build(). Each Provider field is a DoubleCheck wrapper, so the object behind
  // it is created at most once per instance and then reused by every later inject call.
  private static final class LoginLandscapeComponentImpl implements LoginLandscapeComponent {
    private final LoginLandscapeComponentImpl loginLandscapeComponentImpl = this;

    private Provider<LoginServiceApi> provideLoginServiceApiProvider;

    private Provider<LoginDataSource> loginDataSourceProvider;

    /**
     * The single model instance here is shared by the home query, login, LED, express manager and
     * nobody setting presenters.
     */
    private Provider<LoginLandscapeContract.LoginModel> providerLoginModel$module_home_releaseProvider;

    private Provider<LoginLandscapeContract.IPackageListView> providerPackageListView$module_home_releaseProvider;

    /**
     * One DAO session per component, shared by the home query, LED and splash presenters, by the
     * user lookup and by the field injected into NobodySettingPresenter.
     */
    private Provider<DaoSession> provideDaoSessionProvider;

    /**
     * HomeQueryCodePadActivity, HomeQueryCodePadLedActivity and QueryHistoryFragment all receive
     * this same presenter when the same component injects them.
     */
    private Provider<HomeQueryCodePresenter> homeQueryCodePresenterProvider;

    private Provider<LoginLandscapeContract.ILoginView> providerLoginView$module_home_releaseProvider;

    private Provider<LoginLandscapePresenter> loginLandscapePresenterProvider;

    private Provider<LoginLandscapeContract.SpeedView> providerSpeedView$module_home_releaseProvider;

    private Provider<SpeedPresenter> speedPresenterProvider;

    private Provider<LoginLandscapeContract.INobodySettingView> providerNobodySettingView$module_home_releaseProvider;

    private Provider<LoginLandscapeContract.ExceptionLogView> providerExceptionView$module_home_releaseProvider;

    /**
     * Cached like the rest, so the user returned on first use stays fixed for the life of this
     * component.
     */
    private Provider<UserEntity> provideUserProvider;

    private Provider<LogApi> provideLogApiProvider;

    private Provider<ExceptionPresenter> exceptionPresenterProvider;

    private Provider<LoginLandscapeContract.LedSettingView> providerLedSettingView$module_home_releaseProvider;

    private Provider<LedPresenter> ledPresenterProvider;

    private Provider<LoginLandscapeContract.SlashView> providerSplashView$module_home_releaseProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private LoginLandscapeComponentImpl(OperationModule operationModuleParam,
        AppComponent appComponentParam) {
      initialize(operationModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final OperationModule operationModuleParam,
        final AppComponent appComponentParam) {
      // Each create call captures the provider fields it is given at that moment, so a provider
      // must be assigned before any line that passes it on. Moving the LoginDataSource line above
      // this one would hand its factory a null and fail on first use.
      this.provideLoginServiceApiProvider = DoubleCheck.provider(OperationModule_ProvideLoginServiceApiFactory.create(operationModuleParam, new RepositoryManagerProvider(appComponentParam)));
      // A new MmkvManagerProvider wrapper is made here and again for the login and exception
      // presenters. None of them caches, so each asks AppComponent on every get.
      this.loginDataSourceProvider = DoubleCheck.provider(LoginDataSource_Factory.create(provideLoginServiceApiProvider, new MmkvManagerProvider(appComponentParam)));
      this.providerLoginModel$module_home_releaseProvider = DoubleCheck.provider(OperationModule_ProviderLoginModel$module_home_releaseFactory.create(operationModuleParam, loginDataSourceProvider));
      this.providerPackageListView$module_home_releaseProvider = DoubleCheck.provider(OperationModule_ProviderPackageListView$module_home_releaseFactory.create(operationModuleParam));
      // Cached, so the session from the first dbManager() lookup is the one every DAO-using
      // presenter and the user lookup share.
      this.provideDaoSessionProvider = DoubleCheck.provider(DataModule_ProvideDaoSessionFactory.create(new DbManagerProvider(appComponentParam)));
      this.homeQueryCodePresenterProvider = DoubleCheck.provider(HomeQueryCodePresenter_Factory.create(providerLoginModel$module_home_releaseProvider, providerPackageListView$module_home_releaseProvider, provideDaoSessionProvider));
      this.providerLoginView$module_home_releaseProvider = DoubleCheck.provider(OperationModule_ProviderLoginView$module_home_releaseFactory.create(operationModuleParam));
      // The login presenter gets the same model as the home query presenter, not a copy.
      this.loginLandscapePresenterProvider = DoubleCheck.provider(LoginLandscapePresenter_Factory.create(providerLoginModel$module_home_releaseProvider, providerLoginView$module_home_releaseProvider, new MmkvManagerProvider(appComponentParam)));
      this.providerSpeedView$module_home_releaseProvider = DoubleCheck.provider(OperationModule_ProviderSpeedView$module_home_releaseFactory.create(operationModuleParam));
      this.speedPresenterProvider = DoubleCheck.provider(SpeedPresenter_Factory.create(providerSpeedView$module_home_releaseProvider));
      this.providerNobodySettingView$module_home_releaseProvider = DoubleCheck.provider(OperationModule_ProviderNobodySettingView$module_home_releaseFactory.create(operationModuleParam));
      this.providerExceptionView$module_home_releaseProvider = DoubleCheck.provider(OperationModule_ProviderExceptionView$module_home_releaseFactory.create(operationModuleParam));
      // Depends on the session provider above, so the user lookup runs against the shared session.
      this.provideUserProvider = DoubleCheck.provider(DataModule_ProvideUserFactory.create(provideDaoSessionProvider));
      this.provideLogApiProvider = DoubleCheck.provider(OperationModule_ProvideLogApiFactory.create(operationModuleParam, new RepositoryManagerProvider(appComponentParam)));
      // The only presenter that needs the user and the log API; each of its four inputs is
      // resolved when the presenter is first requested.
      this.exceptionPresenterProvider = DoubleCheck.provider(ExceptionPresenter_Factory.create(providerExceptionView$module_home_releaseProvider, provideUserProvider, provideLogApiProvider, new MmkvManagerProvider(appComponentParam)));
      this.providerLedSettingView$module_home_releaseProvider = DoubleCheck.provider(OperationModule_ProviderLedSettingView$module_home_releaseFactory.create(operationModuleParam));
      this.ledPresenterProvider = DoubleCheck.provider(LedPresenter_Factory.create(providerLoginModel$module_home_releaseProvider, providerLedSettingView$module_home_releaseProvider, provideDaoSessionProvider));
      this.providerSplashView$module_home_releaseProvider = DoubleCheck.provider(OperationModule_ProviderSplashView$module_home_releaseFactory.create(operationModuleParam));
      // The splash presenter needs only its view and the DAO session, not the model.
      this.splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create(providerSplashView$module_home_releaseProvider, provideDaoSessionProvider));
    }

    /**
     * Each public inject delegates to a private helper that returns the instance; Java overload
     * resolution picks the method by the argument's declared type.
     */
    @Override
    public void inject(HomeQueryCodePadActivity homeQueryCodePadActivity) {
      injectHomeQueryCodePadActivity(homeQueryCodePadActivity);
    }

    @Override
    public void inject(QRCodeILoginActivity qRCodeILoginActivity) {
      injectQRCodeILoginActivity(qRCodeILoginActivity);
    }

    @Override
    public void inject(HomeQueryCodePadLedActivity homeQueryCodePadLedActivity) {
      injectHomeQueryCodePadLedActivity(homeQueryCodePadLedActivity);
    }

    @Override
    public void inject(ExpressManagerFragment expressManagerFragment) {
      injectExpressManagerFragment(expressManagerFragment);
    }

    @Override
    public void inject(NetSpeedFragment netSpeedFragment) {
      injectNetSpeedFragment(netSpeedFragment);
    }

    @Override
    public void inject(NobodySettingFragment nobodySetting) {
      injectNobodySettingFragment(nobodySetting);
    }

    @Override
    public void inject(QueryHistoryFragment queryHistoryFragment) {
      injectQueryHistoryFragment(queryHistoryFragment);
    }

    @Override
    public void inject(ExceptionFragment exceptionFragment) {
      injectExceptionFragment(exceptionFragment);
    }

    @Override
    public void inject(LedSettingFragment ledSettingFragment) {
      injectLedSettingFragment(ledSettingFragment);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * Not cached: every ExpressManagerFragment injection builds a new presenter. It still receives
     * the shared model and the cached package-list view, the same view object
     * HomeQueryCodePresenter gets.
     */
    private ExpressManagerPresenter createExpressManagerPresenter() {
      return new ExpressManagerPresenter(providerLoginModel$module_home_releaseProvider.get(), providerPackageListView$module_home_releaseProvider.get());
    }

    @CanIgnoreReturnValue
    private ExpressManagerFragment injectExpressManagerFragment(
        ExpressManagerFragment instance) {
      // Sets the mPresenter field declared by the fragment base class.
      BasePresenterFragment_MembersInjector.injectMPresenter(instance, createExpressManagerPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExceptionFragment injectExceptionFragment(ExceptionFragment instance) {
      BasePresenterFragment_MembersInjector.injectMPresenter(instance, exceptionPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NobodySettingFragment injectNobodySettingFragment(NobodySettingFragment instance) {
      BasePresenterFragment_MembersInjector.injectMPresenter(instance, createNobodySettingPresenter());
      return instance;
    }

    /**
     * The DAO session is set only after newInstance has returned, so the presenter's constructor
     * cannot use mDaoSession yet.
     */
    @CanIgnoreReturnValue
    private NobodySettingPresenter injectNobodySettingPresenter(NobodySettingPresenter instance) {
      NobodySettingPresenter_MembersInjector.injectMDaoSession(instance, provideDaoSessionProvider.get());
      return instance;
    }

    private NobodySettingPresenter createNobodySettingPresenter() {
      // Built fresh for each fragment injection, then given its DAO session before it is handed
      // out.
      return injectNobodySettingPresenter(NobodySettingPresenter_Factory.newInstance(providerLoginModel$module_home_releaseProvider.get(), providerNobodySettingView$module_home_releaseProvider.get()));
    }

    @CanIgnoreReturnValue
    private HomeQueryCodePadActivity injectHomeQueryCodePadActivity(
        HomeQueryCodePadActivity instance) {
      // Returns the cached presenter, so a second injection gets the same object rather than a new
      // one.
      BaseAppPresenterActivity_MembersInjector.injectMPresenter(instance, homeQueryCodePresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeQueryCodePadLedActivity injectHomeQueryCodePadLedActivity(
        HomeQueryCodePadLedActivity instance) {
      // Same presenter as the pad activity above; the LED variant shares its state.
      BaseAppPresenterActivity_MembersInjector.injectMPresenter(instance, homeQueryCodePresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private QRCodeILoginActivity injectQRCodeILoginActivity(QRCodeILoginActivity instance) {
      // The login screen is the only target of the login presenter.
      BaseAppPresenterActivity_MembersInjector.injectMPresenter(instance, loginLandscapePresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NetSpeedFragment injectNetSpeedFragment(NetSpeedFragment instance) {
      BasePresenterFragment_MembersInjector.injectMPresenter(instance, speedPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The splash screen is the only target of the splash presenter.
      BaseAppPresenterActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LedSettingFragment injectLedSettingFragment(LedSettingFragment instance) {
      BasePresenterFragment_MembersInjector.injectMPresenter(instance, ledPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private QueryHistoryFragment injectQueryHistoryFragment(QueryHistoryFragment instance) {
      // Shares the home query presenter with both pad activities.
      BasePresenterFragment_MembersInjector.injectMPresenter(instance, homeQueryCodePresenterProvider.get());
      return instance;
    }

    /**
     * Adapts an AppComponent accessor to Provider and defers the call until get(). Nothing is
     * cached here, so each get repeats the lookup.
     */
    private static final class MmkvManagerProvider implements Provider<MmkvManager> {
      private final AppComponent appComponent;

      MmkvManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MmkvManager get() {
        // Throws NullPointerException if AppComponent returns null, instead of injecting null into
        // a data source or presenter.
        return Preconditions.checkNotNullFromComponent(appComponent.mmkvManager());
      }
    }

    /**
     * Feeds both the login service API and the log API factories; each wraps its own instance of
     * this adapter.
     */
    private static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
      private final AppComponent appComponent;

      RepositoryManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IRepositoryManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
      }
    }

    /**
     * Only the DAO session factory uses this, and that session is cached, so dbManager() is called
     * at most once per component.
     */
    private static final class DbManagerProvider implements Provider<IDBManager> {
      private final AppComponent appComponent;

      DbManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IDBManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.dbManager());
      }
    }
  }
}
