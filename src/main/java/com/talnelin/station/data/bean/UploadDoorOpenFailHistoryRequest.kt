package com.talnelin.station.data.bean

/**
 * 上传门禁失败接口请求实体
 */
data class UploadDoorOpenFailHistoryRequest(
    /*门店编码*/
    val stationCode: String ?= null,
    val outOpenList: MutableList<UploadDoorOpenFailHistoryItemData> ?= null,
)
