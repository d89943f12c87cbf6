/*
 * Plugs the SDK's setup into the MVP framework's ConfigModule hook. When options are applied it
 * logs, initialises SoundUtils with the context, and registers Gson and OkHttp customisation
 * callbacks on the builder. The Gson callback makes Gson write nulls and serialise maps whose keys
 * are not strings. The OkHttp callback hands the builder to RetrofitManager, attaches a 10 MiB
 * disk cache under the app cache directory, and adds an interceptor that rewrites cache headers
 * depending on whether the network is up. Application lifecycles get one RxErrorAppLifecyclesImpl,
 * and fragment lifecycles get nothing.
 */
package com.talnelin.litesdk.app

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.google.gson.GsonBuilder
import com.talnelin.log.YtoLog
import com.talnelin.mvp.app.AppLifecycles
import com.talnelin.mvp.di.module.GlobalConfigModule
import com.talnelin.mvp.integration.ConfigModule
import com.talnelin.mvp.retrofit.RetrofitManager
import com.talnelin.mvp.utils.AtomsUtils
import com.talnelin.mvp.utils.SoundUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class GlobalConfiguration : ConfigModule {
    /**
     * 使用 [GlobalConfigModule.Builder] 给框架配置一些配置参数
     *
     * @param context
     * @param builder
     */
    override fun applyOptions(context: Context?, builder: GlobalConfigModule.Builder) {
        YtoLog.eTag("init", "init acme-lite-sdk")

        // SoundUtils is initialised before the network callbacks are registered, and the nullable
        // context is passed through unchanged.
        SoundUtils.getInstance().init(context)

        configureGsonAndOkHttp(builder)
    }

    private fun configureGsonAndOkHttp(builder: GlobalConfigModule.Builder) {
        // Both configurations are lambdas stored on the builder. They run only when the framework
        // calls them with its own context and builder, so this method does not touch Gson or
        // OkHttp yet.
        builder.gsonConfiguration(GlobalConfigModule.GsonConfiguration { context, gsonBuilder ->
            configureGson(context, gsonBuilder)
        }).okhttpConfiguration(GlobalConfigModule.OkhttpConfiguration { context, builder ->
            configureOkHttp(context, builder)
        })
    }

    private fun configureGson(
        context: Context,
        gsonBuilder: GsonBuilder
    ) {
        gsonBuilder
            .serializeNulls()//支持序列化null的参数
            .enableComplexMapKeySerialization()//支持将序列化key为Object的Map,默认只能序列化key为string的Map
    }

    private fun configureOkHttp(
        context: Context,
        builder: OkHttpClient.Builder
    ) {
        RetrofitManager.getInstance().with(builder)
        // It is added with addInterceptor rather than addNetworkInterceptor, so it runs as an
        // application interceptor and sees every call once, including calls answered from the
        // cache.
        val cacheControlInterceptor = Interceptor { chain ->
            applyCacheControl(
                context,
                chain
            )
        }
        // The size works out as 10 * 1024 * 1024L = 10,485,760 bytes. toLong binds only to the
        // last 1024, which is enough to make the whole product a Long.
        val cache = Cache(File(context.cacheDir, "responses"), 10 * 1024 * 1024.toLong())
        // The builder passed in is mutated in place, so the interceptor and cache stay on the
        // client the framework later builds from it.
        builder.addInterceptor(cacheControlInterceptor)
            .cache(cache)
            .build()
    }

    private fun applyCacheControl(
        context: Context,
        chain: Interceptor.Chain
    ): Response {
        // With max-age 0 and max-stale 365 days, a request carrying this header accepts any stored
        // response up to a year past its expiry, so offline calls can be served from the cache.
        val cacheControlBuild: CacheControl.Builder = CacheControl.Builder()
        cacheControlBuild.maxAge(0, TimeUnit.SECONDS)
        cacheControlBuild.maxStale(365, TimeUnit.DAYS)
        val cacheControl: CacheControl = cacheControlBuild.build()
        var request: Request = chain.request()
        // Only offline requests are rewritten, and online requests go out with their own headers.
        if (!AtomsUtils.isNetWorkAvailable(context)) {
            request = request.newBuilder().cacheControl(cacheControl).build()
        }
        val originalResponse = chain.proceed(request)
        // Connectivity is read again after the call, so the header choice follows the state once
        // the response is back, not the state at request time.
        return if (AtomsUtils.isNetWorkAvailable(context)) {
            originalResponse.newBuilder().removeHeader("Pragma")
                .header("Cache-Control", "public ,max-age=" + 0).build()
        } else {
            // Offline responses get a max-stale of 4*7*24*60*60 = 2,419,200 seconds, which is 28
            // days.
            originalResponse.newBuilder().removeHeader("Pragma")
                .header(
                    "Cache-Control",
                    "public, only-if-cached, max-stale=" + 4 * 7 * 24 * 60 * 60
                ).build()
        }
    }

    /**
     * 使用 [ConfigModule] 在 Application 的生命周期中注入一些操作
     *
     * @param context
     * @param lifecycles
     */
    override fun injectAppLifecycle(
        context: Context?,
        lifecycles: MutableList<AppLifecycles>?
    ) {
// AppLifecycles 的所有方法都会在基类 Application 的对应的生命周期中被调用,所以我们可以在对应的方法中初始化一些操作
        lifecycles?.add(RxErrorAppLifecyclesImpl())
    }

    /**
     * 使用 [ConfigModule] 在 Fragment 的生命周期中注入一些操作
     *
     * @param context
     * @param lifecycles
     */
    override fun injectFragmentLifecycle(
        context: Context,
        lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>
    ) {
        // 不注入任何 FragmentLifecycleCallbacks
    }
}
