package com.talnelin.mvp.test.di;

import com.talnelin.mvp.di.component.AppComponent;
import com.talnelin.mvp.di.scope.ActivityScope;
import com.talnelin.mvp.test.TestActivity;
import com.talnelin.mvp.test.contract.TestContract;
import com.talnelin.mvp.test.di.module.TestModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TestModule.class, dependencies = AppComponent.class)
public interface TestComponent {
    void inject(TestActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TestContract.ITestView view);

        Builder appComponent(AppComponent appComponent);

        TestComponent build();
    }
}
