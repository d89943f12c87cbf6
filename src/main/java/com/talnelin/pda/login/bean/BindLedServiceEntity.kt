package com.talnelin.pda.login.bean

/**
 *
 * 类描述:绑定服务实体类
 */
data class BindLedServiceEntity(
        val stationCode: String,
        /* 站点机构码 */
        val orgCode: String,
        /* 绑定来源 */
        val source: String,
        /* 终端号 */
        val terminalId: String)
