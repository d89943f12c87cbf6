/*
 * Supplies DeviceAuditApi objects to a Dagger graph. Built through create or the constructor with
 * an OperationModule and an IRepositoryManager provider, it answers each get() by fetching a
 * repository manager and passing it to the module's provideDeviceAuditApi.
 */
package com.talnelin.pda.login.di.moudle;

import com.talnelin.mvp.integration.IRepositoryManager;
import com.talnelin.pda.login.api.DeviceAuditApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OperationModule_ProvideDeviceAuditApiFactory implements Factory<DeviceAuditApi> {
  private final OperationModule module;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OperationModule_ProvideDeviceAuditApiFactory(OperationModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DeviceAuditApi get() {
    // Nothing is cached here: each call pulls IRepositoryManager from its provider again and asks
    // the module anew, so any reuse of a single instance has to come from outside this class.
    return provideDeviceAuditApi(module, repositoryManagerProvider.get());
  }

  public static OperationModule_ProvideDeviceAuditApiFactory create(OperationModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OperationModule_ProvideDeviceAuditApiFactory(module, repositoryManagerProvider);
  }

  public static DeviceAuditApi provideDeviceAuditApi(OperationModule instance,
      IRepositoryManager repositoryManager) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceAuditApi(repositoryManager));
  }
}
