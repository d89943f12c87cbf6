/*
 * Sets the content through a view-binding delegate instead of a layout id. initView returns 0,
 * which makes BaseActivity.onCreate call initViewBinding, and that has the delegate inflate and
 * set the VB layout. binding is read from the same delegate, so read it only after that step in
 * onCreate.
 */
package com.talnelin.mvp.base

import android.app.Activity
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate

abstract class BaseBindVpActivity<VB : ViewBinding, T : IPresenter?> : BaseAppPresenterActivity<T>(),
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
