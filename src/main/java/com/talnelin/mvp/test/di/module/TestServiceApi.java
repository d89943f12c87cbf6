package com.talnelin.mvp.test.di.module;

/**
 * 框架自测页面的 Retrofit 服务
 */
public interface TestServiceApi {
}
