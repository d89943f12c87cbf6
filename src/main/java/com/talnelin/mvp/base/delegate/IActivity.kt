package com.talnelin.mvp.base.delegate

import android.os.Bundle
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.integration.cache.Cache

/**
 * 框架要求的 Activity 方法; AppDelegate 注册的 ActivityLifecycle 在 onCreate 时调用 [setupActivityComponent]
 */
interface IActivity {
    fun provideCache(): Cache<String, Any>?

    /**
     * 提供 AppComponent, 在此构建页面的 Component 并注入
     */
    fun setupActivityComponent(appComponent: AppComponent?)

    /**
     * 返回布局 id; 返回 0 时由 [initViewBinding] 设置布局
     */
    fun initView(savedInstanceState: Bundle?): Int

    fun initViewBinding(savedInstanceState: Bundle?) {}

    fun initData(savedInstanceState: Bundle?)

    fun initStatusBar()

    fun initTitleBar() {}

    fun initLayout() {}

    /**
     * 是否使用 Fragment; 为 true 时注册 ConfigModule 提供的 FragmentLifecycleCallbacks
     */
    fun useFragment(): Boolean
}
