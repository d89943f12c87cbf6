/*
 * Builds the app-wide logging and network setup. applyOptions first initializes YtoLog, then
 * registers Gson and OkHttp configuration lambdas on the GlobalConfigModule builder, and then
 * picks the HTTP log level. Those lambdas run later, whenever the builder's consumer invokes them.
 * configureOkHttp sets timeouts and stores the device serial in MMKV. It then registers named base
 * URLs and header interceptors on the RetrofitManager singleton, and in debug builds adds a curl
 * interceptor. injectAppLifecycle contributes AppLifecyclesImpl, so its startup hooks run.
 */
package com.talnelin.station.sdk.app

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.google.gson.GsonBuilder
import com.moczul.ok2curl.logger.Loggable
import com.talnelin.log.YtoLog
import com.talnelin.mvp.app.AppLifecycles
import com.talnelin.mvp.app.BaseApplication
import com.talnelin.mvp.di.module.GlobalConfigModule
import com.talnelin.mvp.http.log.RequestInterceptor
import com.talnelin.mvp.integration.ConfigModule
import com.talnelin.mvp.retrofit.RetrofitManager
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.AppUtils
import com.talnelin.station.sdk.http.StationNewInterceptor
import com.talnelin.station.sdk.http.interceptor.CurlInterceptor
import com.talnelin.station.sdk.http.interceptor.OpStationHeaderInterceptor
import com.talnelin.station.sdk.http.interceptor.StationHeaderInterceptor
import com.talnelin.station.sdk.utils.StationAppUtils
import com.talnelin.station.sdk.utils.StationLogUtil

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * 全局统一配置
 */
class GlobalConfiguration : ConfigModule {

    companion object {
        /**
         * Used for the write, connect and read timeouts alike, so each phase of a request may take
         * up to 15 seconds.
         */
        const val HTTP_TIME_SECOND = 15L;

        /**
         * 配置 [GsonConfiguration]
         */
        private fun configureGson(context: Context, gsonBuilder: GsonBuilder) {
            // serializeNulls writes null fields as JSON null instead of omitting them. Complex map
            // key serialization writes maps whose keys are objects as arrays of key/value pairs.
            gsonBuilder.serializeNulls().enableComplexMapKeySerialization()
        }

        /**
         * 配置 [.okhttpConfiguration]
         */
        private fun configureOkHttp(appContext: Context, context: Context?, builder: OkHttpClient.Builder) {
            // One shared instance holds every domain and interceptor registered below.
            val retrofitManager = RetrofitManager.getInstance();
            retrofitManager.setDynamicDomain(true)
            builder.writeTimeout(HTTP_TIME_SECOND, TimeUnit.SECONDS).connectTimeout(HTTP_TIME_SECOND, TimeUnit.SECONDS)
                .readTimeout(HTTP_TIME_SECOND, TimeUnit.SECONDS)
            //网点设备序列id
            val serialNo = StationAppUtils.getDeviceNo()
            // Saved under "station_serial_no" each time this OkHttp configuration runs, so other
            // code can read the device number from MMKV.
            MmkvManager.getInstance().put("station_serial_no", serialNo)
            //上传Url初始化
            retrofitManager.putDomain("domain_op_yz_upload", StationAppUtils.getOpYZUploadUrl(appContext))
            // 中台更新地址
            retrofitManager.putDomain("domain_yto_update", StationAppUtils.geYtoUpDateUrl(appContext))
            // 批量上传地址
            retrofitManager.putDomain("domain_op_yz_upload_batch", StationAppUtils.getOpYZUploadBatchUrl(appContext))
            //站点app
            retrofitManager.putDomain("domain_op_yz_app", StationAppUtils.getOpYzAppUrl(appContext))
            //站点app更新
            retrofitManager.putDomain("domain_op_yz_app_package", StationAppUtils.getOpYzAppPackageUrl(appContext))
            //软件管家
            retrofitManager.putDomain("domain_appmanager", StationAppUtils.getAppManagerUrl(appContext))
            //新站点app更新接口
            retrofitManager.putDomain("domain_op_yz_app_package_new", StationAppUtils.getOpYzAppPackageNewUrl(appContext))
            //统一在请求头添加
            retrofitManager.putInterceptor(StationHeaderInterceptor())
            retrofitManager.putInterceptor(OpStationHeaderInterceptor())
            // The three header interceptors are registered in this fixed order, before the
            // optional curl interceptor.
            retrofitManager.putInterceptor(StationNewInterceptor())

            "network_init_AppLifecyclesImpl:" + StationAppUtils.getOpYzAppPackageNewUrl(appContext)
            //配置curl
            if (AppUtils.isDebug()) {
                // In UAT builds each curl command is logged trimmed under the "curl" tag. The last
                // branch rewrites the "token:" label before logging.
                val loggable = object : Loggable {
                    override fun log(message: String) {
                        if (StationAppUtils.isUat(appContext)) {
                            YtoLog.eTag("curl", message.trim())
                        } else if (AppUtils.isDebug()) {
                            message.trim()
                        } else {
                            YtoLog.eTag("curl", message.replace("token:", "key110").trim())
                        }
                    }
                }
                // Added only when AppUtils.isDebug() is true, so other builds never register the
                // curl interceptor.
                retrofitManager.putInterceptor(object : CurlInterceptor(loggable) {

                })
            }

            // Called last, so the manager receives the builder with the timeouts set and every
            // interceptor above already registered.
            retrofitManager.with(builder)
        }
    }

    /**
     * Only registers lambdas; no configuration happens until the builder's consumer calls them.
     * The outer context is passed as appContext because the domain URLs are read from it. A null
     * Gson or OkHttp builder fails the !! assertion with a NullPointerException.
     */
    private fun initGlobalConfigModule(
        context: Context, builder: GlobalConfigModule.Builder
    ) {
        //全局注入
        builder.gsonConfiguration { context1: Context?, gsonBuilder: GsonBuilder? ->
            configureGson(context1!!, gsonBuilder!!)
        }.okhttpConfiguration { context2: Context?, okhttpBuilder: OkHttpClient.Builder? ->
            configureOkHttp(context, context2, okhttpBuilder!!)
        }
    }


    /**
     * 初始化[YtoLog]
     */
    private fun configureYtoLog(context: Context) {
        val flavor = AppUtils.getFlavor(context)
        // True for debug builds and for the "pre" and "uat" flavors. For example, a release build
        // of the uat flavor still logs at verbose level.
        val isDebug =
            BaseApplication.DEBUG || "pre" == flavor || "uat" == flavor

        // Console and file output are both on. With isDebug false, both filters are set to E, so
        // only errors reach the console and the files in StationLogUtil's log directory.
        YtoLog.init(context)
            .setLogSwitch(true).setConsoleSwitch(true)
            .setGlobalTag("yzlog")
            .setLogHeadSwitch(true).setLog2FileSwitch(true).setDir(StationLogUtil.getLogDir(context))
            .setFilePrefix("").setBorderSwitch(true)
            .setConsoleFilter(if (isDebug) YtoLog.V else YtoLog.E)
            .setFileFilter(if (isDebug) YtoLog.V else YtoLog.E)
            .setStackDeep(1)
    }


    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
        // Runs first so YtoLog is ready before any network configuration is registered.
        configureYtoLog(context)
        initGlobalConfigModule(context, builder)
        // Only a non-debug, non-UAT build turns HTTP logging off. A debug build or any UAT build
        // logs every request in full.
        if (!AppUtils.isDebug() && !StationAppUtils.isUat(context)) {
            //不打印日志
            builder.printHttpLogLevel(RequestInterceptor.Level.NONE)
        } else {
            //打印全部日志
            builder.printHttpLogLevel(RequestInterceptor.Level.ALL)
        }
    }

    override fun injectAppLifecycle(context: Context?, lifecycles: MutableList<AppLifecycles>?) {
        // A null list is skipped, so no lifecycle is added.
        lifecycles?.add(AppLifecyclesImpl())
    }

    /**
     * No fragment lifecycle callbacks are contributed.
     */
    override fun injectFragmentLifecycle(
        context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>
    ) = Unit
}
