/*
 * Contract for screens that show a RecyclerView fed by a MultiTypeAdapter. The implementer
 * supplies the view, registers item types on the adapter, and builds the layout manager and an
 * optional item decoration. It also owns the data list behind the add, clear, size and notify
 * methods.
 */
package com.talnelin.refresh.action

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.talnelin.refresh.R

/**
 * RecyclerAction 对recyclerView操作的接口
 */
interface RecyclerAction {

    /**
     * 获取 RecyclerView
     */
    val recyclerView: RecyclerView?

    fun getRecyclerViewId(): Int {
        // Default id looked up for the list; override it when a layout uses another id.
        return R.id.common_recycler
    }

    /**
     * 适配器注册́类型
     */
    fun registerType(adapter: MultiTypeAdapter)

    /**
     * 初始化 RecyclerView
     */
    fun initRecyclerView()

    /**
     * 创建layoutManager
     */
    fun createLayoutManager(): RecyclerView.LayoutManager

    /**
     * createItemDecoration
     */
    fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    /**
     * 添加数据列表,并且通知刷新
     */
    fun addDataListAndNotifyData(newData: List<Any>)

    /**
     * 插入一条数据,并且通知刷新
     */
    fun addSingleDataAndNotifyData(newData: Any)

    /**
     * 插入一条数据
     */
    fun addSingleData(newData: Any)

    /**
     * 清空列表并刷新
     */
    fun clearDataAndNotifyDataSetChanged()


    /**
     * 获取列表数据长度
     */
    fun getDataSize(): Int


    /**
     * 刷新数据
     */
    fun notifyDataSetChanged()

    /**
     * 清空列表
     */
    fun clearData()
}
