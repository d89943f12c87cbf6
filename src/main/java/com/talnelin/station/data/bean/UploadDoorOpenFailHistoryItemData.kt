package com.talnelin.station.data.bean

/**
 * 上传门禁失败接口数据实体
 */
data class UploadDoorOpenFailHistoryItemData(
    /*门店编码*/
    val stationCode: String ?= null,
    /*登录手机号*/
    val loginPhone: String ?= null,
    /*搜索手机号*/
    val searchPhone: String ?= null,
    /*用户经度*/
    val userLongitude: String ?= null,
    /*用户纬度*/
    val userLatitude: String ?= null,
    /*当次开柜类型*/
    val openType: String ?= null,
    /*(门控运行)当次开柜的门禁号*/
    val accessControlNumber: String ?= null,
    /*子机标识*/
    val switchFlag: String ?= null,
    /*开门时间*/
    val openTime: String ?= null,
)
