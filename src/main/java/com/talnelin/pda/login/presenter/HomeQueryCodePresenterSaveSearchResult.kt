/*
 * Stores one fetch-code search, then stores its results linked to it by the inserted row id.
 */
package com.talnelin.pda.login.presenter

import com.talnelin.station.data.entity.SavaFetchCodeHistoryVO
import com.talnelin.station.data.entity.SearchFetchCodeHistoryVO

/**
 * 查询取件码，相关查询记录入库
 */
fun HomeQueryCodePresenter.saveSearchResult(searchData: SearchFetchCodeHistoryVO, resultData: List<SavaFetchCodeHistoryVO>) {
    val id = mDaoSession.searchFetchCodeHistoryVODao.insert(searchData)
    resultData.forEach { item ->
        item.fetchCodeId = id
        mDaoSession.savaFetchCodeHistoryVODao.save(item)
    }
}
