package com.talnelin.station.data.api;

/**
 * @description 公共资源的数据接口服务
 */
public interface DataServiceApi {
}
