/*
 * Persists the client id and the gate and base-station driver names in a dedicated MMKV file
 * opened in multi-process mode, through one instance created by the holder object. Each getter
 * reads straight from the store and returns null when nothing was saved. Each save writes at once,
 * so there is no in-memory copy to keep in sync.
 */
package com.talnelin.station.data.manager

import com.tencent.mmkv.MMKV

/**
 * 驱动管理类
 *
 */
class DriverManager private constructor() {
    private var mmkv: MMKV? = null

    init {
        // The flag is held in the companion, so a second call to this constructor throws instead
        // of opening the store again.
        if (initialized) throw Throwable("SingleTon is being attacked.")
        initialized = true
        // MULTI_PROCESS_MODE lets other processes of the app read and write the same file.
        mmkv = MMKV.mmkvWithID("station_driver_file", MMKV.MULTI_PROCESS_MODE)
    }

    private object DriverManagerHolder {
        val instance = DriverManager()
    }

    /**
     * 保存门激活号
     */
    fun saveClientId(clientId: String?) {
        mmkv?.putString(CLIENT_ID, clientId)
    }

    val clientId: String?
        get() = mmkv?.getString(CLIENT_ID, null)

    /**
     * 获取闸机驱动
     */
    val doorDriver: String?
        get() = mmkv?.getString(DOOR_DRIVER, null)

    /**
     * 保存闸机驱动
     */
    fun saveDoorDriver(driver: String?) {
        mmkv?.putString(DOOR_DRIVER, driver)
    }

    val baseStationDriver: String?
        get() = mmkv?.getString(BASE_STATION_DRIVER, null)

    fun saveBaseStationDriver(driver: String?) {
        mmkv?.putString(BASE_STATION_DRIVER, driver)
    }

    companion object {
        private var initialized = false // 防止重复创建实例的标记
        @JvmStatic
        val instance = DriverManagerHolder.instance
        const val CLIENT_ID = "station_client_id"
        const val DOOR_DRIVER = "door_driver"
        const val BASE_STATION_DRIVER = "base_station__driver"
    }
}
