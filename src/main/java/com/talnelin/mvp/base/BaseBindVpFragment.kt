/*
 * Builds a fragment's view through a view-binding delegate. onCreateView ignores
 * savedInstanceState and returns what the delegate inflates for VB with the given container.
 * binding is read from that same delegate, so it is usable once onCreateView has run.
 */
package com.talnelin.mvp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate

abstract class BaseBindVpFragment<VB : ViewBinding, VP : IPresenter?> : BasePresenterFragment<VP>(), FragmentBinding<VB> {
    private val bindingDelegate: FragmentBindingDelegate<VB> = FragmentBindingDelegate()

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        return with(bindingDelegate) { this@createViewWithBinding.createViewWithBinding(inflater, container) }
    }

    override val binding: VB
        get() = bindingDelegate.binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createViewWithBinding(inflater, container)
    }
}
