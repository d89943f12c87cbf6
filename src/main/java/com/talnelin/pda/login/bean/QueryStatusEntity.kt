/*
 * Holds only a source and a station code, both strings.
 */
package com.talnelin.pda.login.bean

data class QueryStatusEntity(
        val source: String,
        val stationCode: String
)
