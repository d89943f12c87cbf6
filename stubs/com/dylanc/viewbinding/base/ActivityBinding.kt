// Stand-in for ViewBindingKTX's viewbinding-base (com.dylanc.viewbinding.base, JitPack only): an
// activity that gets its ViewBinding from the generic type argument of its class.
package com.dylanc.viewbinding.base

import android.app.Activity
import androidx.viewbinding.ViewBinding

interface ActivityBinding<VB : ViewBinding> {
    val binding: VB
    fun Activity.setContentViewWithBinding()
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private lateinit var _binding: VB

    override val binding: VB
        get() = _binding

    /** Inflates the VB named in the activity's superclass type arguments and makes its root the content. */
    @Suppress("UNCHECKED_CAST")
    override fun Activity.setContentViewWithBinding() {
        val bindingClass = findViewBindingClass(javaClass)
        _binding = bindingClass.getMethod("inflate", android.view.LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(_binding.root)
    }
}
