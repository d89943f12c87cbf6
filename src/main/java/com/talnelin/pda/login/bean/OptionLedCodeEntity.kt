package com.talnelin.pda.login.bean

/**
 *
 * 类描述:Led屏参数实体类
 */
data class OptionLedCodeEntity(
        /* 打卡来源 */
        val source: String,
        /* 站点code */
        val stationCode: String,
        /* ledCodeList LED屏编号 */
        val ledCodeList: List<String>,
        /* ledColorType LED屏颜色类型 */
        val ledColorType: Int,
        /* optStatus 操作状态 */
        val optStatus: Int)
