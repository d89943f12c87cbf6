package com.talnelin.cloud.task.di;

import com.talnelin.cloud.task.manager.UploadManager;
import com.talnelin.mvp.di.component.AppComponent;
import com.talnelin.mvp.di.scope.ActivityScope;
import com.talnelin.station.data.di.DataModule;

import dagger.Component;

@ActivityScope
@Component(
    modules = {TaskModule.class, DataModule.class},
    dependencies = AppComponent.class
)
public interface TaskComponent {
    void inject(UploadManager uploadManager);
}
