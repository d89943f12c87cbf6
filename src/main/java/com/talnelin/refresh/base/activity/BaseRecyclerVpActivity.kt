/*
 * Keeps an Activity's list items in one ArrayList that is handed to a MultiTypeAdapter in
 * initRecyclerView. That setup runs from initLayout, after the parent has prepared the state
 * layout. The notify variants change the list in place and then rebind the whole list with
 * notifyDataSetChanged, while addSingleData and clearData change it without notifying. The
 * RecyclerView is looked up by id under the binding root on each access, so a missing id makes the
 * setup do nothing.
 */
package com.talnelin.refresh.base.activity

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

import com.drakeet.multitype.MultiTypeAdapter
import com.talnelin.mvp.base.IPresenter
import com.talnelin.refresh.action.RecyclerAction
import com.talnelin.refresh.recycler.manager.WrapContentLinearLayoutManager

/**
 * ================================================
 * 描    述：基于MultiTypeAdapter实现的RecyclerActivity类和WrapContentLinearLayoutManager布局管理器
 * ================================================
 */
abstract class BaseRecyclerVpActivity<VB : ViewBinding, P : IPresenter?> : BaseStateVpActivity<VB, P?>(), RecyclerAction {

    open var adapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * Only this list instance is given to the adapter, so reassigning the field after
     * initRecyclerView leaves the adapter showing the earlier list.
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

    override fun initLayout() {
        // The parent initLayout runs first, so the state layout is prepared before the list is
        // attached.
        super.initLayout()
        initRecyclerView()
    }


    override fun initRecyclerView() {
        // Runs only when the id resolves, and the cast below requires the item animator to be a
        // SimpleItemAnimator, or it throws.
        recyclerView?.apply {
            this.layoutManager = createLayoutManager()
            this.setHasFixedSize(true)
            //解决item刷新闪烁
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            createItemDecoration()?.let {
                this.addItemDecoration(it)
            }
            // Types are registered before the items and the adapter are attached, so the adapter
            // can bind each item class from the first layout pass.
            registerType(this@BaseRecyclerVpActivity.adapter)
            this@BaseRecyclerVpActivity.adapter.items = data
            this.adapter = this@BaseRecyclerVpActivity.adapter
        }
    }

    override fun addSingleData(newData: Any) {
        data.add(newData)
    }

    override fun clearData() {
        data.clear()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = super<RecyclerAction>.createItemDecoration()

    override fun createLayoutManager(): RecyclerView.LayoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)

    /**
     * Counts every item in data, including items added without a notify.
     */
    override fun getDataSize(): Int = data.size

    override val recyclerView: RecyclerView? get() = binding.root.findViewById<RecyclerView>(getRecyclerViewId())

    override fun getRecyclerViewId() = super<RecyclerAction>.getRecyclerViewId()

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }
}
