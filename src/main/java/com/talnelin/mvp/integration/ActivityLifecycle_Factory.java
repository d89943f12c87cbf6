package com.talnelin.mvp.integration;

import androidx.fragment.app.FragmentManager;
import com.talnelin.mvp.di.component.AppComponent;
import java.util.List;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityLifecycle_Factory implements Factory<ActivityLifecycle> {
  private final Provider<AppComponent> appComponentProvider;

  private final Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider;

  public ActivityLifecycle_Factory(Provider<AppComponent> appComponentProvider, Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider) {
    this.appComponentProvider = appComponentProvider;
    this.fragmentLifecyclesProvider = fragmentLifecyclesProvider;
  }

  @Override
  public ActivityLifecycle get() {
    return newInstance(dagger.internal.DoubleCheck.lazy(appComponentProvider), fragmentLifecyclesProvider.get());
  }

  public static ActivityLifecycle_Factory create(Provider<AppComponent> appComponentProvider, Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider) {
    return new ActivityLifecycle_Factory(appComponentProvider, fragmentLifecyclesProvider);
  }

  public static ActivityLifecycle newInstance(dagger.Lazy<AppComponent> appComponent, List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
    return new ActivityLifecycle(appComponent, fragmentLifecycles);
  }
}
