/*
 * Parcelable speed-test result for one link, with helpers that rate its response time and format
 * it in milliseconds.
 */
package com.talnelin.pda.login.ui.binder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NetSpeedModel(
    var linkName:String?=null,
    var linkUrl:String?=null,
    var consumePeriod:String?=null,//网络响应时长
    var isBadGateWay:Boolean?=false//是否网关挂了
):Parcelable{
    fun isGreatSpeed(): Boolean {
        // A null period is never great, and "80" qualifies only when PERFECT_BOUNDARY is at least
        // 80.
        return consumePeriod != null && consumePeriod!!.toInt() <= NetSpeedTestItemDelegateKt.PERFECT_BOUNDARY
    }

    val disPlayConsumePeriod: String?
        get() = if (consumePeriod != null) "${consumePeriod}ms" else null
}
