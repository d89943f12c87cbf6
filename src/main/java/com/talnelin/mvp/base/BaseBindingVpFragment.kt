/*
 * Builds the fragment's view from a ViewBinding of type VB instead of a layout resource, while
 * keeping the presenter handling of BasePresenterFragment. onCreateView passes inflation to a
 * FragmentBindingDelegate, and binding reads from that same delegate instance.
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

abstract class BaseBindingVpFragment<VB : ViewBinding,VP : IPresenter?>:BasePresenterFragment<VP>(),FragmentBinding<VB> {


    private val bindingDelegate = FragmentBindingDelegate<VB>()

    override val binding: VB get() = bindingDelegate.binding

    override fun Fragment.createViewWithBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = with(bindingDelegate) { this@createViewWithBinding.createViewWithBinding(inflater, container) }


    /**
     * Returns 0 because onCreateView here never calls initView, so no layout id is inflated.
     */
    override fun getLayoutId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =createViewWithBinding(inflater, container)

}
