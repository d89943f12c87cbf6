package com.talnelin.mvp.di.component;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.talnelin.mvp.app.AppDelegate;
import com.talnelin.mvp.app.AppDelegate_MembersInjector;
import com.talnelin.mvp.db.DBManager;
import com.talnelin.mvp.db.IDBManager;
import com.talnelin.mvp.di.module.AppModule_ProvideGsonFactory;
import com.talnelin.mvp.di.module.AppModule_ProvideMmkvManagerFactory;
import com.talnelin.mvp.di.module.ClientModule_ProvideClientFactory;
import com.talnelin.mvp.di.module.ClientModule_ProvideRetrofitFactory;
import com.talnelin.mvp.di.module.GlobalConfigModule;
import com.talnelin.mvp.di.module.GlobalConfigModule_ProvideBaseUrlFactory;
import com.talnelin.mvp.di.module.GlobalConfigModule_ProvideCacheFactoryFactory;
import com.talnelin.mvp.di.module.GlobalConfigModule_ProvideGsonConfigurationFactory;
import com.talnelin.mvp.di.module.GlobalConfigModule_ProvideOkhttpConfigurationFactory;
import com.talnelin.mvp.di.module.GlobalConfigModule_ProvidePrintHttpLogLevelFactory;
import com.talnelin.mvp.http.log.RequestInterceptor;
import com.talnelin.mvp.http.log.RequestInterceptor_Factory;
import com.talnelin.mvp.integration.ActivityLifecycle;
import com.talnelin.mvp.integration.ActivityLifecycleForRxLifecycle;
import com.talnelin.mvp.integration.ActivityLifecycleForRxLifecycle_Factory;
import com.talnelin.mvp.integration.ActivityLifecycle_Factory;
import com.talnelin.mvp.integration.IRepositoryManager;
import com.talnelin.mvp.integration.RepositoryManager;
import com.talnelin.mvp.integration.RepositoryManager_Factory;
import com.talnelin.mvp.integration.cache.Cache;
import com.talnelin.mvp.storage.MmkvManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Written by hand in the form Dagger generates (the build runs no annotation processor).
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles;

    private GlobalConfigModule globalConfigModule;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder fragmentLifecycles(List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
      this.fragmentLifecycles = Preconditions.checkNotNull(fragmentLifecycles);
      return this;
    }

    @Override
    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(fragmentLifecycles, List.class);
      Preconditions.checkBuilderRequirement(globalConfigModule, GlobalConfigModule.class);
      return new AppComponentImpl(globalConfigModule, application, fragmentLifecycles);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<Application> applicationProvider;

    private Provider<HttpUrl> provideBaseUrlProvider;

    private Provider<GlobalConfigModule.OkhttpConfiguration> provideOkhttpConfigurationProvider;

    private Provider<RequestInterceptor.Level> providePrintHttpLogLevelProvider;

    private Provider<RequestInterceptor> requestInterceptorProvider;

    private Provider<OkHttpClient> provideClientProvider;

    private Provider<GlobalConfigModule.GsonConfiguration> provideGsonConfigurationProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<RepositoryManager> repositoryManagerProvider;

    private Provider<MmkvManager> provideMmkvManagerProvider;

    private Provider<DBManager> dBManagerProvider;

    private Provider<Cache.Factory> provideCacheFactoryProvider;

    private Provider<AppComponent> appComponentProvider;

    private Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider;

    private Provider<ActivityLifecycle> activityLifecycleProvider;

    private Provider<ActivityLifecycleForRxLifecycle> activityLifecycleForRxLifecycleProvider;

    private AppComponentImpl(GlobalConfigModule globalConfigModuleParam, Application applicationParam,
        List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecyclesParam) {
      initialize(globalConfigModuleParam, applicationParam, fragmentLifecyclesParam);
    }

    private void initialize(final GlobalConfigModule globalConfigModuleParam,
        final Application applicationParam,
        final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecyclesParam) {
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.provideBaseUrlProvider = DoubleCheck.provider(GlobalConfigModule_ProvideBaseUrlFactory.create(globalConfigModuleParam));
      this.provideOkhttpConfigurationProvider = DoubleCheck.provider(GlobalConfigModule_ProvideOkhttpConfigurationFactory.create(globalConfigModuleParam));
      this.providePrintHttpLogLevelProvider = DoubleCheck.provider(GlobalConfigModule_ProvidePrintHttpLogLevelFactory.create(globalConfigModuleParam));
      this.requestInterceptorProvider = DoubleCheck.provider(RequestInterceptor_Factory.create(providePrintHttpLogLevelProvider));
      this.provideClientProvider = DoubleCheck.provider(ClientModule_ProvideClientFactory.create(applicationProvider, provideOkhttpConfigurationProvider, requestInterceptorProvider));
      this.provideGsonConfigurationProvider = DoubleCheck.provider(GlobalConfigModule_ProvideGsonConfigurationFactory.create(globalConfigModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(applicationProvider, provideGsonConfigurationProvider));
      this.provideRetrofitProvider = DoubleCheck.provider(ClientModule_ProvideRetrofitFactory.create(provideBaseUrlProvider, provideClientProvider, provideGsonProvider));
      this.repositoryManagerProvider = DoubleCheck.provider(RepositoryManager_Factory.create(provideRetrofitProvider));
      this.provideMmkvManagerProvider = DoubleCheck.provider(AppModule_ProvideMmkvManagerFactory.create());
      this.dBManagerProvider = DoubleCheck.provider(new Provider<DBManager>() {
        @Override
        public DBManager get() {
          return new DBManager();
        }
      });
      this.provideCacheFactoryProvider = DoubleCheck.provider(GlobalConfigModule_ProvideCacheFactoryFactory.create(globalConfigModuleParam, applicationProvider));
      this.appComponentProvider = InstanceFactory.create((AppComponent) appComponentImpl);
      this.fragmentLifecyclesProvider = InstanceFactory.create(fragmentLifecyclesParam);
      this.activityLifecycleProvider = DoubleCheck.provider(ActivityLifecycle_Factory.create(appComponentProvider, fragmentLifecyclesProvider));
      this.activityLifecycleForRxLifecycleProvider = DoubleCheck.provider(ActivityLifecycleForRxLifecycle_Factory.create());
    }

    @Override
    public Application application() {
      return applicationProvider.get();
    }

    @Override
    public IRepositoryManager repositoryManager() {
      return repositoryManagerProvider.get();
    }

    @Override
    public MmkvManager mmkvManager() {
      return provideMmkvManagerProvider.get();
    }

    @Override
    public IDBManager dbManager() {
      return dBManagerProvider.get();
    }

    @Override
    public Cache.Factory cacheFactory() {
      return provideCacheFactoryProvider.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
      return provideClientProvider.get();
    }

    @Override
    public void inject(AppDelegate delegate) {
      injectAppDelegate(delegate);
    }

    private AppDelegate injectAppDelegate(AppDelegate instance) {
      AppDelegate_MembersInjector.injectMActivityLifecycle(instance, activityLifecycleProvider.get());
      AppDelegate_MembersInjector.injectMActivityLifecycleForRxLifecycle(instance, activityLifecycleForRxLifecycleProvider.get());
      return instance;
    }
  }
}
