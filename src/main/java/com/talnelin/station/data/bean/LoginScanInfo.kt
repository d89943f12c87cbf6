/*
 * Bundles token, employee, station and client fields into one Parcelable object, with the
 * parceling code written by Parcelize.
 */
package com.talnelin.station.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LoginScanInfo(
    var token: String? = null,
    var scanStatus: Int? = null,
    var empCode: String? = null,
    var key: String? = null,
    var mobile: String? = null,
    var orgCode: String? = null,
    var realname: String? = null,
    var role: String? = null,
    var stationCode: String? = null,
    var stationName: String? = null,
    var clientId: String? = null,
    var serialNo: String? = null,
    var ip: String? = null,
    var userName: String? = null,
    var pushTakeStatus: Boolean? = false
) : Parcelable
