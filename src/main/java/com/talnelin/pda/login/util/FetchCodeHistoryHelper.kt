/*
 * Builds a fetch-code history record from one package list entry. It copies the entry's station,
 * waybill, phone, take-code, light and power fields and stamps the record with the time the caller
 * passes in. If the entry has no logistics name, the name is looked up from the logistics code, or
 * set to a fixed placeholder when that code is also missing.
 */
package com.talnelin.pda.login.util

import com.talnelin.station.data.bean.PackageListBean
import com.talnelin.station.data.entity.SavaFetchCodeHistoryVO
import com.talnelin.station.device.util.ExpressUtil

/**
 * 取件码
 */
object FetchCodeHistoryHelper {
    fun convertToFetchCodeHistoryVO(bean: PackageListBean, time: String): SavaFetchCodeHistoryVO {
        val vo = SavaFetchCodeHistoryVO()
        vo.stationCode = bean.stationCode
        vo.waybillNo = bean.waybillNo
        vo.destPhone = bean.destPhone
        vo.takeCode = bean.takeCode
        vo.logisticsName = bean.logisticsName
        vo.lightCode = bean.lightCode
        vo.lightColor = bean.ledColorCode
        vo.createTime = time
        vo.ledPower = bean.powerPercentage
        //判断快递公司名称
        if (vo.logisticsName.isNullOrEmpty()) {
            if (!bean.logisticsCode.isNullOrEmpty()) {
                vo.logisticsName = ExpressUtil.getExpressName(bean.logisticsCode)
            } else {
                vo.logisticsName = "未知"
            }
        }
        return vo
    }
}
