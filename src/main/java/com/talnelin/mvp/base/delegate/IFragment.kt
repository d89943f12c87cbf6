package com.talnelin.mvp.base.delegate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.integration.cache.Cache

/**
 * 框架要求的 Fragment 方法
 */
interface IFragment {
    fun provideCache(): Cache<String, Any>?

    fun setupFragmentComponent(appComponent: AppComponent?)

    fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    fun initView(view: View?, savedInstanceState: Bundle?)

    fun initData(savedInstanceState: Bundle?)

    /**
     * 向 Fragment 传递数据
     */
    fun setData(data: Any?)
}
