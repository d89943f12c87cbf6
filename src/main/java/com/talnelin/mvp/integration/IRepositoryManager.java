package com.talnelin.mvp.integration;

/**
 * 管理网络请求层的 Retrofit 服务
 */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
