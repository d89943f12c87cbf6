package com.talnelin.refresh.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewDelegate
import java.lang.reflect.ParameterizedType

/**
 * MultiType 的 ViewBinding 条目: 按子类声明的 VB 类型实参 inflate 条目布局
 */
abstract class BindingViewDelegate<T, VB : ViewBinding> :
    ItemViewDelegate<T, BindingViewDelegate.BindingViewHolder<VB>>() {

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<VB> {
        @Suppress("UNCHECKED_CAST")
        val binding = bindingClass().getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(context), parent, false) as VB
        return BindingViewHolder(binding)
    }

    private fun bindingClass(): Class<*> {
        var type: Class<*> = javaClass
        while (type.superclass != BindingViewDelegate::class.java) {
            type = type.superclass
        }
        return (type.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
    }
}
