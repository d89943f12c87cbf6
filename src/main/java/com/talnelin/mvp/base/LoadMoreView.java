package com.talnelin.mvp.base;

import java.util.List;

/**
 * 加载更多
 */
public interface LoadMoreView<DataSource,Data> extends BaseView<DataSource> {

    /**
     * 是否正在加载更多数据
     * @return
     */
    boolean isLoading();

    /**
     * 设置是否加载更多状态
     * @param status
     */
    void setLoading(boolean status);

    /**
     * 开始刷新数据
     */
    void onRefreshData();

    /**
     * 刷新数据完成
     */
    void onRefreshDataEnd();

    /**
     * 刷新数据错误
     *
     * @param error
     */
    void onRefreshDataError(String error);

    /**
     * 加载更多数据
     */
    void loadMoreData();

    /**
     * 加载更多数据
     */
    void onLoadMoreData(List<Data> list, boolean hasMoreData);


    /**
     * 替换现有数据
     */
    void onReplaceData(List<Data> list, boolean clearAdapter);

    /**
     * 没有更多数据
     */
    void onNoMoreData();

    /**
     * 加载更多错误
     */
    void onLoadMoreError(String error);

}
