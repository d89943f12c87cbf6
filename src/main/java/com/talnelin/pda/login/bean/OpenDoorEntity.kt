/*
 * Station code with a switch flag, typed String here rather than Int.
 */
package com.talnelin.pda.login.bean

data class OpenDoorEntity(
        val switchFlag: String,
        val stationCode: String
)
