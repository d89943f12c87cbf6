package com.talnelin.station.location

/**
 * use 定位数据对象
 */
data class LocationInfo(
    /**纬度*/
    val latitude: Double = 0.0,
    /**经度*/
    val longitude: Double = 0.0,
    /**地址*/
    val address: String = "",
    /**定位类型 */
    val gpsType: Int = 0,
    /**定位结果 0成功*/
    val resultCode: Int = 0,
)
