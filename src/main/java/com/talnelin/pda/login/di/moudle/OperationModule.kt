/*
 * Dagger module that supplies, per activity scope, Retrofit service interfaces, a UserInfo
 * restored from MMKV storage, a login model and one contract view. Each constructor stores its
 * argument in the matching lateinit field and leaves the other view fields unassigned. A component
 * built on this module can therefore request only the view it was created with, since reading an
 * unassigned lateinit field throws UninitializedPropertyAccessException. The service interfaces
 * are created by the injected IRepositoryManager, and the login model is bound by returning the
 * injected LoginDataSource.
 */
package com.talnelin.pda.login.di.moudle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talnelin.mvp.di.scope.ActivityScope
import com.talnelin.mvp.integration.IRepositoryManager
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.StringUtils
import com.talnelin.pda.login.api.DeviceAuditApi
import com.talnelin.pda.login.api.LogApi
import com.talnelin.pda.login.api.LoginDataSource
import com.talnelin.pda.login.api.LoginServiceApi
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.station.data.bean.UserInfo
import dagger.Module
import dagger.Provides

@Module
class OperationModule {

    /**
     * Each of these view fields is assigned by exactly one constructor below; the others stay
     * unassigned for the module's lifetime.
     */
    private lateinit var loginView :LoginLandscapeContract.ILoginView//用来实现登录对应的方法
    private lateinit var packageListView : LoginLandscapeContract.IPackageListView
    private lateinit var nobodySettingView : LoginLandscapeContract.INobodySettingView// 他人快递对应的方法
    private lateinit var speedView : LoginLandscapeContract.SpeedView// 测速对应的方法
    private lateinit var exceptionLogView : LoginLandscapeContract.ExceptionLogView// 异常日志对应的方法
    private lateinit var splashView : LoginLandscapeContract.SlashView
    private lateinit var ledSettingView : LoginLandscapeContract.LedSettingView// led配置

    /**
     * Kotlin picks the overload from the argument's static type, so passing a SpeedView runs only
     * the SpeedView constructor and fills speedView.
     */
    constructor(view: LoginLandscapeContract.ILoginView) {
        this.loginView = view
    }

    constructor(view : LoginLandscapeContract.IPackageListView){
        this.packageListView = view
    }

    constructor(view :LoginLandscapeContract.INobodySettingView){
        this.nobodySettingView = view
    }

    constructor(view : LoginLandscapeContract.SpeedView){
        this.speedView = view
    }
    constructor(view :LoginLandscapeContract.ExceptionLogView){
        this.exceptionLogView = view
    }
    constructor(view: LoginLandscapeContract.SlashView){
        this.splashView = view
    }

    constructor (view: LoginLandscapeContract.LedSettingView){
        this.ledSettingView = view
    }

    @ActivityScope
    @Provides
    fun provideLoginServiceApi(repositoryManager: IRepositoryManager): LoginServiceApi {
        // The @ActivityScope annotation makes Dagger reuse one LoginServiceApi per activity
        // component instead of asking the repository manager on every injection.
        return repositoryManager.obtainRetrofitService(LoginServiceApi::class.java)
    }

    @ActivityScope
    @Provides
    fun provideLogApi(repositoryManager: IRepositoryManager): LogApi{
        return  repositoryManager.obtainRetrofitService(LogApi::class.java)
    }

    @ActivityScope
    @Provides
    fun provideDeviceAuditApi(repositoryManager: IRepositoryManager):DeviceAuditApi{
        return repositoryManager.obtainRetrofitService(DeviceAuditApi::class.java)
    }

    @ActivityScope
    @Provides
    fun provideUserInfo(mmkvManager: MmkvManager?): UserInfo{
        // A null manager and a missing "stationUserInfo" key both yield an empty string here,
        // which leads to a default UserInfo below.
        val string:String? = if (mmkvManager != null) mmkvManager.getString("stationUserInfo","") else ""
        val userInfo: UserInfo
        if (StringUtils.isEmpty(string)) {
            userInfo = UserInfo()
        } else {
            // The anonymous TypeToken subclass keeps the generic type at runtime so that Gson
            // deserializes the stored JSON directly into UserInfo.
            userInfo = Gson().fromJson(string, object : TypeToken<UserInfo?>() {}.type)
        }
        return  userInfo
    }


    /**
     * 提供实现ILoginView的对象
     */
    @ActivityScope
    @Provides
    internal fun providerLoginView(): LoginLandscapeContract.ILoginView {
        return loginView
    }

    /**
     * 提供实现IPackageListView的对象
     */
    @ActivityScope
    @Provides
    internal fun providerPackageListView(): LoginLandscapeContract.IPackageListView {
        return packageListView
    }

    /**
     * 他人快递签收对应的方法
     */
    @ActivityScope
    @Provides
    internal fun providerNobodySettingView(): LoginLandscapeContract.INobodySettingView {
        return nobodySettingView
    }

    @ActivityScope
    @Provides
    internal fun providerSpeedView(): LoginLandscapeContract.SpeedView {
        return speedView
    }

    @ActivityScope
    @Provides
    internal fun providerExceptionView(): LoginLandscapeContract.ExceptionLogView {
        return exceptionLogView
    }
    @ActivityScope
    @Provides
    internal fun providerSplashView(): LoginLandscapeContract.SlashView {
        return splashView
    }

    @ActivityScope
    @Provides
    internal fun providerLoginModel(model: LoginDataSource): LoginLandscapeContract.LoginModel {
        // Dagger injects LoginDataSource and exposes it under the LoginModel interface, so
        // presenters depending on LoginModel receive this data source.
        return model
    }

    @ActivityScope
    @Provides
    internal fun providerLedSettingView(): LoginLandscapeContract.LedSettingView {
        // As with the other view providers, this returns the field set by the LedSettingView
        // constructor.
        return ledSettingView
    }
}
