/*
 * Uses a view-binding delegate in place of a layout resource. Returning 0 from initView sends
 * BaseActivity.onCreate to initViewBinding, which has the delegate inflate VB and set it as
 * content. binding comes from that delegate and is ready only after onCreate reaches that call.
 */
package com.talnelin.mvp.base

import android.app.Activity
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate

abstract class BaseBindingVpActivity<VB : ViewBinding, T : IPresenter?> : BaseAppPresenterActivity<T>(),
    ActivityBinding<VB> {

    private val bindingDelegate: ActivityBindingDelegate<VB> = ActivityBindingDelegate()

    override val binding: VB
        get() = bindingDelegate.binding

    override fun Activity.setContentViewWithBinding() {
        with(bindingDelegate) { this@setContentViewWithBinding.setContentViewWithBinding() }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun initViewBinding(savedInstanceState: Bundle?) {
        setContentViewWithBinding()
    }
}
