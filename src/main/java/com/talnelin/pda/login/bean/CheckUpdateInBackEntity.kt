/*
 * Holds a station's available app version and download address, plus a message and a source.
 */
package com.talnelin.pda.login.bean

data class CheckUpdateInBackEntity(
        /**
         * 站点机构码
         */
        val stationCode: String,
        /**
         * 版本号
         */
        val versionCode: String,
        /**
         * 下载地址
         */
        val downloadUrl: String,
        val msg: String,
        val source: String)
