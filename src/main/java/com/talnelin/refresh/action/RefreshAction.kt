/*
 * Wires a SmartRefreshLayout's pull-to-refresh and load-more gestures to the implementer's
 * onRefresh and onLoadMore. initSmartRefreshLayout must run once smartRefreshLayout is available;
 * if it is null, no listeners are installed and every helper here does nothing. After loading, the
 * implementer ends the header or footer animation through refreshComplete, refreshFailed,
 * loadComplete, loadFailed or finishLoadMoreWithNoMoreData.
 */
package com.talnelin.refresh.action

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.talnelin.refresh.R

interface RefreshAction {

    /** SmartRefreshLayout */
    val smartRefreshLayout: SmartRefreshLayout?

    /** SmartRefreshLayout ID */
    val smartRefreshId: Int
        get() = R.id.common_refresh_layout

    fun enableRefresh(): Boolean = true

    fun enableLoadMore(): Boolean = true

    /**
     * 初始化 SmartRefreshLayout
     */
    fun initSmartRefreshLayout() {
        smartRefreshLayout?.let {
            // A short list that does not fill the screen will not trigger load-more.
            it.setEnableLoadMoreWhenContentNotFull(false)
            it.setEnableHeaderTranslationContent(true)
            it.setEnableFooterTranslationContent(true)
            it.setEnableScrollContentWhenLoaded(false)
            it.setEnableNestedScroll(true)

            // Both switches are read only here, so changing enableRefresh or enableLoadMore later
            // takes effect only after this method runs again.
            if (enableRefresh()) {
                it.setEnableRefresh(true)
                it.setOnRefreshListener { refresh: RefreshLayout ->
                    refresh.layout.postDelayed({
                        // The page is reset first so onRefresh requests the first page, and
                        // resetNoMoreData reopens a footer left in the no-more-data state by an
                        // earlier load.
                        resetPageInfoToFirstPage()
                        it.resetNoMoreData()
                        onRefresh()
                    }, LOADING_ANIM_TIME)
                }
            } else {
                it.setEnableRefresh(false)
            }

            if (enableLoadMore()) {
                it.setEnableLoadMore(true)
                it.setOnLoadMoreListener { refresh: RefreshLayout ->
                    refresh.layout.postDelayed({
                        onLoadMore()
                    }, LOADING_ANIM_TIME)
                }
            } else {
                it.setEnableLoadMore(false)
            }
        }
    }

    /**
     * 刷新数据
     */
    fun showData(list: List<Any>)

    /**
     * 自动加载数据刷新
     */
    fun autoRefresh() {
        // Unlike a pull, this skips the delay and does not call resetNoMoreData.
        resetPageInfoToFirstPage()
        onRefresh()
    }

    /**
     * 刷新开始
     */
    fun onRefresh()

    /**
     * 加载更多
     */
    fun onLoadMore()

    /**
     *  刷新成功
     */
    fun refreshComplete() {
        smartRefreshLayout?.finishRefresh()
    }

    /**
     * 刷新失败
     */
    fun refreshFailed() {
        // Passing false ends the header animation as a failure instead of a success.
        smartRefreshLayout?.finishRefresh(false)
    }

    /**
     * 加载更多完成
     */
    fun loadComplete() {
        smartRefreshLayout?.finishLoadMore()
    }

    /**
     * 加载失败
     */
    fun loadFailed() {
        smartRefreshLayout?.finishLoadMore(false)
    }

    /**
     * 已加载全部数据
     */
    fun finishLoadMoreWithNoMoreData() {
        smartRefreshLayout?.finishLoadMoreWithNoMoreData()
    }

    /**
     * 重置翻页参数
     */
    fun resetPageInfoToFirstPage()

    /**
     * Both gesture callbacks are posted this many milliseconds after the gesture fires, for
     * example 400 ms after a pull is released.
     */
    companion object {
        /*刷新、加载回调的延迟时间（毫秒）*/
        const val LOADING_ANIM_TIME = 400L
    }
}
