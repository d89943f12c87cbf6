package com.talnelin.cloud.task.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.talnelin.cloud.task.api.UploadApi;
import com.talnelin.cloud.task.manager.UploadManager;
import com.talnelin.mvp.db.IDBManager;
import com.talnelin.mvp.di.component.AppComponent;
import com.talnelin.mvp.integration.IRepositoryManager;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.station.data.dao.DaoSession;
import com.talnelin.station.data.daoproduct.DataDao;
import com.talnelin.station.data.daoproduct.DataDao_Factory;
import com.talnelin.station.data.di.DataModule;
import com.talnelin.station.data.di.DataModule_ProvideDaoSessionFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written by hand in the form Dagger generates (the build runs no annotation processor).
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTaskComponent {
  private DaggerTaskComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TaskModule taskModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder taskModule(TaskModule taskModule) {
      this.taskModule = Preconditions.checkNotNull(taskModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TaskComponent build() {
      if (taskModule == null) {
        this.taskModule = new TaskModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TaskComponentImpl(taskModule, appComponent);
    }
  }

  private static final class TaskComponentImpl implements TaskComponent {
    private final AppComponent appComponent;

    private final TaskComponentImpl taskComponentImpl = this;

    private Provider<UploadApi> provideUploadApiProvider;

    private Provider<DaoSession> provideDaoSessionProvider;

    private TaskComponentImpl(TaskModule taskModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(taskModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TaskModule taskModuleParam, final AppComponent appComponentParam) {
      final Provider<IRepositoryManager> repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
      this.provideUploadApiProvider = DoubleCheck.provider(new Provider<UploadApi>() {
        @Override
        public UploadApi get() {
          return Preconditions.checkNotNullFromProvides(taskModuleParam.provideUploadApi(repositoryManagerProvider.get()));
        }
      });
      this.provideDaoSessionProvider = DoubleCheck.provider(DataModule_ProvideDaoSessionFactory.create(new DbManagerProvider(appComponentParam)));
    }

    private DataDao dataDao() {
      return DataDao_Factory.create(provideDaoSessionProvider).get();
    }

    @Override
    public void inject(UploadManager uploadManager) {
      injectUploadManager(uploadManager);
    }

    @CanIgnoreReturnValue
    private UploadManager injectUploadManager(UploadManager instance) {
      instance.uploadApi = provideUploadApiProvider.get();
      instance.mDaoSession = provideDaoSessionProvider.get();
      instance.dataDao = dataDao();
      instance.mMkvManager = Preconditions.checkNotNullFromComponent(appComponent.mmkvManager());
      return instance;
    }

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
