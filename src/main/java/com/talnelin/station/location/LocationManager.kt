/*
 * Obtains a single location fix through the AMap location SDK and hands it to one LocationListener
 * as a LocationInfo. initLocation builds the client once, registers the AMap callback, then
 * observes the activity's lifecycle. onCreate asks for fine and coarse location permission, and a
 * full grant starts the client. handleLocation converts the result, reports success or error by
 * its code and stops the client. onDestroy destroys the client and clears the listener, context
 * and option.
 */
package com.talnelin.station.location

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.hjq.gson.factory.GsonFactory
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * use位置信息管理类。中间代理类，用于处理位置信息的转换等操作。
 */
class LocationManager private constructor() : DefaultLifecycleObserver {
    /**
     * Created on the first initLocation and again after onDestroy. While it is null, each client
     * call in this class does nothing.
     */
    private var client: AMapLocationClient? = null
    private var clientOption: AMapLocationClientOption? = null
    var locationListener: LocationListener? = null
    private var context: Context? = null

    /**
     * The one shared object. Its listener, context and client are shared by all callers, so each
     * initLocation replaces the listener set by the previous one.
     */
    companion object {
        @JvmStatic
        val instance: LocationManager = InstanceHolder.get()
    }

    private object InstanceHolder {
        private val holder = LocationManager()
        fun get(): LocationManager {
            return holder
        }
    }

    interface LocationListener {
        fun onLocationSuccess(locationInfo: LocationInfo)
        fun onLocationError(error: String) {}
    }

    /**
     * Kept in a field so that initLocation registers, and stopLocation unregisters, the same
     * callback object.
     */
    private val aMapLocationListener: AMapLocationListener? =
        AMapLocationListener { locationInfo ->
            handleLocation(locationInfo)
        }

    /**
     * 停止定位
     */
    private fun stopLocation() {
        client?.unRegisterLocationListener(aMapLocationListener)
        client?.stopLocation()
    }

    private fun handleLocation(aMapLocation: AMapLocation?) {
        // A null result is ignored, so no listener is called and the client is not stopped.
        aMapLocation?.let {
            val locationInfo = LocationInfo(
                it.latitude, it.longitude, it.address,
                it.locationType, it.errorCode
            )
            val json = GsonFactory.getSingletonGson().toJson(locationInfo)
            "location:$json".d
            // Code zero means success, which matches the resultCode note in LocationInfo.
            if (it.errorCode != 0) {
                locationListener?.onLocationError("")
            } else {
                locationListener?.onLocationSuccess(locationInfo)
            }
            // Because the callback is unregistered here, another fix needs initLocation to
            // register it again before the client starts.
            stopLocation()
        }
    }

    //处理权限回调
    private fun onPermissionResult(permissions: MutableList<String>, all: Boolean) {
        // all is true only when every requested permission was granted, and a partial grant is
        // reported as an error.
        if (all) {
            client?.startLocation()
        } else {
            //定位权限获取失败
            locationListener?.onLocationError("定位权限获取失败")
        }
    }


    /**
     * 初始化定位
     */
    fun initLocation(activity: FragmentActivity, listener: LocationListener? = null) {
        this@LocationManager.locationListener = listener
        this@LocationManager.context = activity
        // If building the client throws, the error is printed and client stays null, so the
        // permission step later starts nothing.
        try {
            // 初始化定位
            if (client == null) {
                client = AMapLocationClient(activity.application)
            }
            // 初始化AMapLocationClientOption对象
            if (clientOption == null) {
                // High accuracy with setOnceLocation, so each start asks the SDK for a single fix.
                with(AMapLocationClientOption()) {
                    // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                    this.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    // 设置单次定位
                    this.setOnceLocation(true)
                    clientOption = this
                    client?.setLocationOption(clientOption)
                }
            }
            client?.setLocationListener(aMapLocationListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If the activity is already created, the observer receives onCreate at once. That
        // callback triggers the permission request, so the client is set up before it.
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        context?.let { mContext ->
            XXPermissions.with(mContext)
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .request { permissions, all -> onPermissionResult(permissions, all) }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dropping these references stops the shared instance from holding the finished activity
        // and its listener.
        context?.let { context = null }
        client?.let {
            it.onDestroy() //销毁定位客户端
            client = null
        }
        clientOption?.let { clientOption = null }
        locationListener?.let { locationListener = null }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        context?.let {
            (it.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager).apply {
                isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) // 判断GPS模块是否打开
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
