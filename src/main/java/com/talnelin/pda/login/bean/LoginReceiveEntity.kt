/*
 * Holds station and organisation codes, an integer switch flag and a phone number.
 */
package com.talnelin.pda.login.bean

data class LoginReceiveEntity(
        /* 站点机构码 */
        val stationCode: String,
        val orgCode: String,
        val switchFlag : Int,
        /* 打卡手机号 */
        val userPhone: String
)
