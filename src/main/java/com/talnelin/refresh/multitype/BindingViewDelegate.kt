package com.talnelin.refresh.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewDelegate
import java.lang.reflect.ParameterizedType

/**
 * A MultiType item delegate whose holder carries the item's view binding, inflated from the
 * binding class given as the second type argument.
 */
abstract class BindingViewDelegate<T, VB : ViewBinding> :
    ItemViewDelegate<T, BindingViewDelegate.BindingViewHolder<VB>>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<VB> {
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType || (type.rawType as Class<*>) != BindingViewDelegate::class.java) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        @Suppress("UNCHECKED_CAST")
        val bindingClass = type.actualTypeArguments[1] as Class<VB>
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        @Suppress("UNCHECKED_CAST")
        return BindingViewHolder(inflate.invoke(null, LayoutInflater.from(context), parent, false) as VB)
    }

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
