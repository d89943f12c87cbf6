/*
 * Parcelable data holder for a client id and a nullable connection flag, defaulting to null and
 * false.
 */
package com.talnelin.mqtt.client

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientStatus(var clientId:String?=null, var isConnected:Boolean? = false) : Parcelable {
}
