package com.talnelin.mvp.base.action

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * 参数意图: 从 [getBundle] 读取参数
 */
interface BundleAction {
    fun getBundle(): Bundle?

    fun getInt(key: String?): Int = getInt(key, 0)

    fun getInt(key: String?, defaultValue: Int): Int = getBundle()?.getInt(key, defaultValue) ?: defaultValue

    fun getLong(key: String?): Long = getLong(key, 0)

    fun getLong(key: String?, defaultValue: Long): Long = getBundle()?.getLong(key, defaultValue) ?: defaultValue

    fun getFloat(key: String?): Float = getFloat(key, 0f)

    fun getFloat(key: String?, defaultValue: Float): Float = getBundle()?.getFloat(key, defaultValue) ?: defaultValue

    fun getDouble(key: String?): Double = getDouble(key, 0.0)

    fun getDouble(key: String?, defaultValue: Double): Double = getBundle()?.getDouble(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String?): Boolean = getBoolean(key, false)

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean = getBundle()?.getBoolean(key, defaultValue) ?: defaultValue

    fun getString(key: String?): String? = getBundle()?.getString(key)

    @Suppress("DEPRECATION")
    fun getParcelable(key: String?): Parcelable? = getBundle()?.getParcelable(key)

    @Suppress("DEPRECATION")
    fun getSerializable(key: String?): Serializable? = getBundle()?.getSerializable(key)

    fun getStringArrayList(key: String?): ArrayList<*>? = getBundle()?.getStringArrayList(key)

    fun getIntegerArrayList(key: String?): ArrayList<*>? = getBundle()?.getIntegerArrayList(key)
}
