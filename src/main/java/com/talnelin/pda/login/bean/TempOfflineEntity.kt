/*
 * Immutable value pairing an enabled-state string with a station code, compared by content.
 */
package com.talnelin.pda.login.bean

data class TempOfflineEntity(
    val enabledState: String,
    val stationCode: String
)
