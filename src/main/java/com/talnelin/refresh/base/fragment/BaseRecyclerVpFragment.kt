/*
 * Fragment version of the list base: one ArrayList of items is handed to a MultiTypeAdapter in
 * initView, after the parent initView has prepared the state layout. Items change in place through
 * data. The notify and clear-and-notify methods rebind the whole list, while addSingleData and
 * clearData leave notifying to the caller. The setup is skipped when no RecyclerView with
 * getRecyclerViewId() exists under the binding root.
 */
package com.talnelin.refresh.base.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

import com.drakeet.multitype.MultiTypeAdapter
import com.talnelin.mvp.base.IPresenter
import com.talnelin.refresh.action.RecyclerAction
import com.talnelin.refresh.recycler.manager.WrapContentLinearLayoutManager

/**
 * ================================================
 * 描    述：基于MultiTypeAdapter实现的RecyclerFragment类和WrapContentLinearLayoutManager布局管理器
 * ================================================
 */
abstract class BaseRecyclerVpFragment<VB : ViewBinding, P : IPresenter?> : BaseStateVpFragment<VB, P>(), RecyclerAction {

    open var adapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * Only this list instance is given to the adapter, so reassigning the field after initView
     * leaves the adapter showing the earlier list.
     */
    open var data: ArrayList<Any> = ArrayList()

    override fun addDataListAndNotifyData(newData: List<Any>) {
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun addSingleDataAndNotifyData(newData: Any) {
        addSingleData(newData)
        notifyDataSetChanged()
    }

    override fun clearDataAndNotifyDataSetChanged() {
        data.clear()
        notifyDataSetChanged()
    }


    override fun initRecyclerView() {
        // Runs only when the id resolves, and the cast below requires the item animator to be a
        // SimpleItemAnimator.
        recyclerView?.apply {
            this.layoutManager = createLayoutManager()
            this.setHasFixedSize(true)
            //解决item刷新闪烁
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            createItemDecoration()?.let {
                this.addItemDecoration(it)
            }
            // Types are registered before the items and the adapter are attached.
            registerType(this@BaseRecyclerVpFragment.adapter)
            this@BaseRecyclerVpFragment.adapter.items = data
            this.adapter = this@BaseRecyclerVpFragment.adapter
        }
    }

    override fun initView(view: View?,savedInstanceState: Bundle?) {
        // The parent initView must run first so the state layout exists before the list is
        // attached.
        super.initView(view,savedInstanceState)
        initRecyclerView()
    }

    override fun addSingleData(newData: Any) {
        data.add(newData)
    }

    override fun clearData() {
        data.clear()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = super<RecyclerAction>.createItemDecoration()

    /**
     * Uses the host activity as the context, so it must be called while the fragment is attached.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false)

    override fun getDataSize(): Int = data.size

    override val recyclerView: RecyclerView? get() = binding.root.findViewById<RecyclerView>(getRecyclerViewId())

    override fun getRecyclerViewId(): Int = super<RecyclerAction>.getRecyclerViewId()

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }
}
