package com.talnelin.mvp.di.component;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import com.talnelin.mvp.app.AppDelegate;
import com.talnelin.mvp.db.IDBManager;
import com.talnelin.mvp.di.module.AppModule;
import com.talnelin.mvp.di.module.ClientModule;
import com.talnelin.mvp.di.module.GlobalConfigModule;
import com.talnelin.mvp.integration.IRepositoryManager;
import com.talnelin.mvp.integration.cache.Cache;
import com.talnelin.mvp.storage.MmkvManager;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import okhttp3.OkHttpClient;

/**
 * 全局单例, 供各页面的 Component 依赖
 */
@Singleton
@Component(modules = {AppModule.class, ClientModule.class, GlobalConfigModule.class})
public interface AppComponent {
    Application application();

    IRepositoryManager repositoryManager();

    MmkvManager mmkvManager();

    IDBManager dbManager();

    Cache.Factory cacheFactory();

    OkHttpClient okHttpClient();

    void inject(AppDelegate delegate);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        @BindsInstance
        Builder fragmentLifecycles(@Named("FragmentLifecycles") List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles);

        Builder globalConfigModule(GlobalConfigModule globalConfigModule);

        AppComponent build();
    }
}
