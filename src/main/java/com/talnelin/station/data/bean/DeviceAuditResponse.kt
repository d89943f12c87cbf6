/*
 * Holds a device audit result; each field is nullable and defaults to null, and Parcelize
 * generates the Parcelable code.
 */
package com.talnelin.station.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DeviceAuditResponse(
    var whiteList: Boolean? = null,//是否白名单
    var status: String? = null,//审核状态
    var sameStation: Boolean? = null,//true-是本机构设备，false-不是本机构设备
    var stationCode: String? = null,//站点ID
    var auditCode: String? = null,//审核反馈原因代码
    var auditReason: String? = null,//审核反馈原因
) : Parcelable
