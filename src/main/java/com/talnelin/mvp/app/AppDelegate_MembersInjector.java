/*
 * Fills the two named ActivityLifecycleCallbacks fields of an AppDelegate from Dagger providers.
 * The constructor, or create, stores one provider per field. injectMembers then calls get() on
 * each provider and passes the result to the matching static inject method, which writes the field
 * directly. Those static methods can also be called on their own to set a single field without
 * going through the providers.
 */
package com.talnelin.mvp.app;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppDelegate_MembersInjector implements MembersInjector<AppDelegate> {
  // Supplies the callback bound under the name ActivityLifecycle; it is asked once per
  // injectMembers call.
  private final Provider<Application.ActivityLifecycleCallbacks> activityLifecycleProvider;

  private final Provider<Application.ActivityLifecycleCallbacks> activityLifecycleForRxLifecycleProvider;

  public AppDelegate_MembersInjector(
      Provider<Application.ActivityLifecycleCallbacks> activityLifecycleProvider,
      Provider<Application.ActivityLifecycleCallbacks> activityLifecycleForRxLifecycleProvider) {
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityLifecycleForRxLifecycleProvider = activityLifecycleForRxLifecycleProvider;
  }

  public static MembersInjector<AppDelegate> create(
      Provider<Application.ActivityLifecycleCallbacks> activityLifecycleProvider,
      Provider<Application.ActivityLifecycleCallbacks> activityLifecycleForRxLifecycleProvider) {
    return new AppDelegate_MembersInjector(activityLifecycleProvider, activityLifecycleForRxLifecycleProvider);
  }

  @Override
  public void injectMembers(AppDelegate instance) {
    // Fields are filled in a fixed order, ActivityLifecycle first. Each injection calls get()
    // again, so whether two injections share one callback depends on the provider's binding.
    injectMActivityLifecycle(instance, activityLifecycleProvider.get());
    injectMActivityLifecycleForRxLifecycle(instance, activityLifecycleForRxLifecycleProvider.get());
  }

  @InjectedFieldSignature("com.talnelin.mvp.app.AppDelegate.mActivityLifecycle")
  @Named("ActivityLifecycle")
  public static void injectMActivityLifecycle(AppDelegate instance,
      @Named("ActivityLifecycle")
      Application.ActivityLifecycleCallbacks mActivityLifecycle) {
    // A plain field write, so the field cannot be private. The Named qualifier is what tells the
    // two same-typed callbacks apart.
    instance.mActivityLifecycle = mActivityLifecycle;
  }

  @InjectedFieldSignature("com.talnelin.mvp.app.AppDelegate.mActivityLifecycleForRxLifecycle")
  @Named("ActivityLifecycleForRxLifecycle")
  public static void injectMActivityLifecycleForRxLifecycle(AppDelegate instance,
      @Named("ActivityLifecycleForRxLifecycle")
      Application.ActivityLifecycleCallbacks mActivityLifecycleForRxLifecycle) {
    instance.mActivityLifecycleForRxLifecycle = mActivityLifecycleForRxLifecycle;
  }
}
