package com.talnelin.mvp.integration;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.talnelin.mvp.app.AppLifecycles;
import com.talnelin.mvp.di.module.GlobalConfigModule;

import java.util.List;

/**
 * 给框架配置参数, 向 Application 和 Fragment 的生命周期注入操作.
 * 实现类在 AndroidManifest 中以 meta-data (value "ConfigModule") 声明, 由 {@link ManifestParser} 读取.
 */
public interface ConfigModule {
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
