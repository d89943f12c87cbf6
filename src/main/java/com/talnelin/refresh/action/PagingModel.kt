/*
 * Paging state for a list request, defaulting to page FirstPage of PageSize rows;
 * isRequestFirstPage checks pageNum against FirstPage.
 */
package com.talnelin.refresh.action

data class PagingModel(
    var pageNum: Int = FirstPage,
    var pageSize: Int = PageSize,
    var isNeedShowLoadingProgress: Boolean = false,
    var total: Number? = null
) {

    val isRequestFirstPage: Boolean
        get() = pageNum == FirstPage
}
