package com.talnelin.mvp.integration;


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
public final class ActivityLifecycleForRxLifecycle_Factory implements Factory<ActivityLifecycleForRxLifecycle> {

  public ActivityLifecycleForRxLifecycle_Factory() {

  }

  @Override
  public ActivityLifecycleForRxLifecycle get() {
    return newInstance();
  }

  public static ActivityLifecycleForRxLifecycle_Factory create() {
    return new ActivityLifecycleForRxLifecycle_Factory();
  }

  public static ActivityLifecycleForRxLifecycle newInstance() {
    return new ActivityLifecycleForRxLifecycle();
  }
}
