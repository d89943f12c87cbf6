package com.talnelin.refresh.base.activity

import androidx.viewbinding.ViewBinding

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talnelin.mvp.base.IPresenter
import com.talnelin.refresh.action.FirstPage
import com.talnelin.refresh.action.PageSize
import com.talnelin.refresh.action.PagingModel
import com.talnelin.refresh.action.RefreshAction

/**
 * ================================================
 * 描    述：封装SmartRefresh与Recycler的抽象类，showData(list)大致分为3步
 *           第一步：判断是否是第一页，如果是则停止刷新与加载，清空列表
 *           第二步：addDataListAndNotifyData(list)
 *           第三步：判断列表数量，数量不足一页或者这一页为空时设置没有更多数据，否则页码加一
 *           resetPageInfoToFirstPage() - 设置当前页为第一页
 *           addSingleDataAndNotifyData(newData) - 添加单个数据，并通知列表刷新
 * ================================================
 */
abstract class BaseRefreshRecyclerVpActivity<VB : ViewBinding, P : IPresenter?> : BaseRecyclerVpActivity<VB, P?>(), RefreshAction {
    open val pageInfo: PagingModel = PagingModel(FirstPage, PageSize)


    override fun showData(list: List<Any>) {

        // A first-page result replaces the list and stops both refresh and load-more indicators. A
        // later page is appended.
        if (pageInfo.isRequestFirstPage) {
            refreshComplete()
            loadComplete()
            clearData()
            addDataListAndNotifyData(list)
            if (data.isEmpty()) {
                showEmptyWidget()
                return
            }
            // A first page with items shows the list again after an empty or loading state.
            showContentWidget()
        } else {
            loadComplete()
            addDataListAndNotifyData(list)
        }
        // list.size counts only this page. With pageSize 30, any page of 12 ends paging, whether
        // it is the first page or a later one.
        if (list.size < pageInfo.pageSize || list.isEmpty()) { //如果这一页的数量少于每页数量或者这一页为空值
            finishLoadMoreWithNoMoreData()
            return
        }
        pageInfo.pageNum++

    }

    override fun initLayout() {
        super.initLayout()
        initSmartRefreshLayout()
    }

    override val smartRefreshLayout: SmartRefreshLayout? get() = binding.root.findViewById<SmartRefreshLayout>(smartRefreshId)

    override fun resetPageInfoToFirstPage() {
        pageInfo.pageNum = FirstPage
    }
}
