// Stand-in for ViewBindingKTX's viewbinding-base (com.dylanc.viewbinding.base, JitPack only): a
// fragment that gets its ViewBinding from the generic type argument of its class.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

interface FragmentBinding<VB : ViewBinding> {
    val binding: VB
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    private lateinit var _binding: VB

    override val binding: VB
        get() = _binding

    /** Inflates the VB named in the fragment's superclass type arguments into the container. */
    @Suppress("UNCHECKED_CAST")
    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        val bindingClass = findViewBindingClass(javaClass)
        _binding = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return _binding.root
    }
}
