/*
 * Gives every screen a fixed start-up sequence and a set of shared helpers. onCreate first injects
 * routed extras. Next, initView either picks a layout resource or hands off to initViewBinding
 * when it returns 0. It then runs initStatusBar, initTitleBar and initLayout, and finally
 * initData, so subclasses fill in those hooks rather than overriding onCreate. Back presses pass
 * through the double-back check before either exiting or finishing, messages go to ToastUtils, and
 * view models, an activity cache and an RxJava lifecycle subject are created lazily or held here.
 * The remaining overrides forward to the default methods of the action interfaces.
 */
package com.talnelin.mvp.base

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.InflateException
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter
import com.trello.rxlifecycle2.android.ActivityEvent
import com.talnelin.framework.toastutils.ToastUtils
import com.talnelin.log.YtoLog
import com.talnelin.mvp.R
import com.talnelin.mvp.app.BaseApplication
import com.talnelin.mvp.base.action.BundleAction
import com.talnelin.mvp.base.action.HandlerAction
import com.talnelin.mvp.base.action.KeyboardAction
import com.talnelin.mvp.base.action.TextViewAction
import com.talnelin.mvp.base.action.TwiceBackAction
import com.talnelin.mvp.base.delegate.IActivity
import com.talnelin.mvp.integration.cache.Cache
import com.talnelin.mvp.integration.cache.CacheType
import com.talnelin.mvp.integration.lifecycle.ActivityLifecycleable
import com.talnelin.mvp.utils.ArmsUtils
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.io.Serializable

/**
 *
 * Activity 基类
 */
abstract class BaseActivity : AppCompatActivity(), IActivity, IView, HandlerAction, KeyboardAction, BundleAction, TextViewAction, TwiceBackAction, ActivityLifecycleable {
    /**
     * BehaviorSubject keeps the latest ActivityEvent for late subscribers. This class only exposes
     * it through provideLifecycleSubject and emits nothing into it itself.
     */
    private val lifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create<ActivityEvent>()

    private var activityViewModelProvider: ViewModelProvider? = null

    /**
     * Stays null when the application object is not a BaseApplication. In that case
     * getApplicationScopeViewModel repeats the check and returns null on every call.
     */
    private var applicationViewModelProvider: ViewModelProvider? = null

    /**
     * Built on the first provideCache call and reused after that.
     */
    private var cache: Cache<String, Any>? = null

    /**
     * Runs only after onCreate has set the content view, so title-bar code can find its view by
     * id. The order is status bar, then title bar, then the rest of the layout.
     */
    private fun initComponents() {
        //初始化状态栏
        initStatusBar()

        //初始化标题栏
        initTitleBar()

        //初始化界面
        initLayout()
    }

    /**
     * The id that BaseAppTitleBarActivity looks up in initTitleBar and getTitleBar. Layouts that
     * use another id for their title view override this.
     */
    open fun getTitleId(): Int {
        return R.id.title_bar
    }

    /**
     * The provider wraps this activity's ViewModelStore, so the same class yields the same
     * instance across configuration changes until the activity finishes.
     */
    protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (activityViewModelProvider == null) {
            activityViewModelProvider = ViewModelProvider(this)
        }

        return activityViewModelProvider!!.get(modelClass)
    }

    /**
     * Shares view models through the application's store. It needs the application class to be a
     * BaseApplication and otherwise returns null instead of throwing.
     */
    protected fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T? {
        if (applicationViewModelProvider == null && applicationContext is BaseApplication) {
            applicationViewModelProvider = ViewModelProvider(applicationContext as BaseApplication)
        }
        return if (applicationViewModelProvider == null) null else applicationViewModelProvider!!.get(modelClass)
    }

    /**
     * TwiceBackAction's default decides whether this press counts as the second of a double press.
     * Only then does exit run; otherwise onActivityBack finishes just this activity.
     */
    override fun onBackPressed() {
        // 连续按两次退出 App
        if (backTwice()) {
            // 退出应用程序
            exit()
        } else {
            onActivityBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // ARouter fills routed fields from the intent. If ARouter was never initialized, the
            // InitException is only logged, and the screen carries on without injected values.
            ARouter.getInstance().inject(this)
        } catch (e: InitException) {
            YtoLog.e(e.message)
        }
        try {
            // initView runs before any content view exists, so it must not look up views. The
            // view-binding base classes return 0 here.
            val layoutResID = initView(savedInstanceState)
            //initView 返回 0 时不调用 setContentView(),改由 initViewBinding() 设置布局
            if (layoutResID != 0) {
                setContentView(layoutResID)
            } else {
                initViewBinding(savedInstanceState)
            }
        } catch (e: Exception) {
            // Inflation errors still crash. Any other exception is printed and then rethrown, so
            // onCreate does not go on to initComponents and initData without a content view.
            if (e is InflateException) { //如果这个 Exception 是 InflateException,则抛出
                throw e
            }
            e.printStackTrace()
            throw e
        }

        //初始化组件
        initComponents()

        //初始化逻辑
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first. The no-argument removeCallbacks then hands the clearing of
        // work posted through this screen's handler methods to HandlerAction.
        removeCallbacks()
    }

    /**
     * Synchronized so that concurrent first calls build only one cache. The app component comes
     * from this activity's context, and a null cache factory ends in a NullPointerException.
     */
    @Synchronized
    override fun provideCache(): Cache<String, Any>? {
        if (cache == null) {
            cache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory()!!.build(CacheType.ACTIVITY_CACHE)
        }
        return cache
    }

    override fun provideLifecycleSubject(): Subject<ActivityEvent> {
        return lifecycleSubject
    }

    /**
     * 这个 Activity 是否会使用 Fragment
     * @return returns `true`
     */
    override fun useFragment(): Boolean {
        return true
    }

    /**
     * showErrorBgMessage and showErrorMessage both end in ToastUtils.error, so the two show the
     * same toast here.
     */
    override fun showErrorBgMessage(message: String) {
        ToastUtils.error(message)
    }

    override fun showNormalMessage(message: String) {
        ToastUtils.normal(message)
    }

    override fun showInfoMessage(message: String) {
        ToastUtils.info(message)
    }

    override fun showErrorMessage(message: String) {
        ToastUtils.error(message)
    }

    override fun showSuccessMessage(message: String) {
        ToastUtils.success(message)
    }

    override fun showInfoMessage(resId: Int) {
        ToastUtils.info(resId)
    }

    override fun showErrorMessage(resId: Int) {
        ToastUtils.error(resId)
    }

    override fun showSuccessMessage(resId: Int) {
        ToastUtils.success(resId)
    }

    override fun cancelToast() {
        ToastUtils.cancel()
    }

    /**
     * These dialog hooks are empty, so calls do nothing unless a subclass overrides them.
     */
    override fun showConfirmDialog(resTitleId: Int, resContentId: Int) {}
    override fun showConfirmDialog(title: String, msg: String) {}
    override fun showTipDialog(resTitleId: Int, resContentId: Int) {}
    override fun showTipDialog(title: String, msg: String) {}
    override fun showProgressDialog(resId: Int) {}
    override fun showProgressDialog(msg: String) {}
    override fun showProgressDialog() {}
    override fun hideProgressDialog() {}
    override fun hideAlertDialog() {}

    /**
     * From here on, the forwarders call the named interface's default explicitly. Kotlin demands
     * an explicit super<...> choice when more than one supertype supplies a member, and the
     * override keeps each one open to subclasses.
     */
    override fun backTwice(): Boolean {
        return super<TwiceBackAction>.backTwice()
    }

    override fun exit() {
        super<TwiceBackAction>.exit()
    }

    override fun showBackTwiceToast() {
        // Goes through showInfoMessage, so a subclass that restyles info messages also changes
        // this exit hint.
        showInfoMessage(R.string.common_exit_twice_back)
    }

    override fun toggleSoftInput(view: View?) {
        super<KeyboardAction>.toggleSoftInput(view)
    }

    override fun hideKeyboard(view: View?) {
        super<KeyboardAction>.hideKeyboard(view)
    }

    override fun hideKeyboard(activity: Activity?) {
        super<KeyboardAction>.hideKeyboard(activity)
    }

    override fun showKeyboard(view: View?) {
        super<KeyboardAction>.showKeyboard(view)
    }

    override fun isShouldDynamicHideKeyboard(v: View?, ev: MotionEvent?): Boolean {
        return super<KeyboardAction>.isShouldDynamicHideKeyboard(v, ev)
    }

    override fun getBoolean(key: String?): Boolean {
        return super<BundleAction>.getBoolean(key)
    }

    override fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return super<BundleAction>.getBoolean(key, defaultValue)
    }

    override fun getDouble(key: String?): Double {
        return super<BundleAction>.getDouble(key)
    }

    override fun getDouble(key: String?, defaultValue: Double): Double {
        return super<BundleAction>.getDouble(key, defaultValue)
    }

    override fun getFloat(key: String?): Float {
        return super<BundleAction>.getFloat(key)
    }

    override fun getFloat(key: String?, defaultValue: Float): Float {
        return super<BundleAction>.getFloat(key, defaultValue)
    }

    override fun getInt(key: String?): Int {
        return super<BundleAction>.getInt(key)
    }

    override fun getInt(key: String?, defaultValue: Int): Int {
        return super<BundleAction>.getInt(key, defaultValue)
    }

    override fun getBundle(): Bundle? {
        // The launching Intent's extras, which are null when the Intent carried none.
        return intent.extras
    }

    override fun getSerializable(key: String?): Serializable? {
        return super<BundleAction>.getSerializable(key)
    }

    override fun getString(key: String?): String? {
        return super<BundleAction>.getString(key)
    }

    override fun getParcelable(key: String?): Parcelable? {
        return super<BundleAction>.getParcelable(key)
    }

    override fun getLong(key: String?): Long {
        return super<BundleAction>.getLong(key)
    }

    override fun getLong(key: String?, defaultValue: Long): Long {
        return super<BundleAction>.getLong(key, defaultValue)
    }

    override fun getStringArrayList(key: String?): ArrayList<*>? {
        return super<BundleAction>.getStringArrayList(key)
    }

    override fun getIntegerArrayList(key: String?): ArrayList<*>? {
        return super<BundleAction>.getIntegerArrayList(key)
    }

    override fun post(runnable: Runnable?): Boolean {
        return super<HandlerAction>.post(runnable)
    }

    override fun postDelayed(runnable: Runnable?, delayMillis: Long): Boolean {
        return super<HandlerAction>.postDelayed(runnable, delayMillis)
    }

    override fun postAtTime(runnable: Runnable?, uptimeMillis: Long): Boolean {
        return super<HandlerAction>.postAtTime(runnable, uptimeMillis)
    }

    override fun getHandler(): Handler {
        return super<HandlerAction>.getHandler()
    }

    override fun removeCallbacks(runnable: Runnable?) {
        super<HandlerAction>.removeCallbacks(runnable)
    }

    override fun removeCallbacks(token: Any?) {
        super<HandlerAction>.removeCallbacks(token)
    }

    override fun removeCallbacks() {
        super<HandlerAction>.removeCallbacks()
    }

    override fun setString(view: TextView?, value: String?): String? {
        return super<TextViewAction>.setString(view, value)
    }

    override fun getString(view: TextView?): String? {
        return super<TextViewAction>.getString(view)
    }

    override fun showContentWidget() {
        // Widget-state calls forward to IView's defaults. Nothing in this class switches the
        // content, empty, error or loading views itself.
        super<IView>.showContentWidget()
    }

    override fun showCustomView(view: View?) {
        super<IView>.showCustomView(view)
    }

    override fun showEmptyWidget(msgResId: Int, iconResId: Int) {
        super<IView>.showEmptyWidget(msgResId, iconResId)
    }

    override fun showEmptyWidget() {
        super<IView>.showEmptyWidget()
    }

    override fun showErrorWidget(msgResId: Int, iconResId: Int) {
        super<IView>.showErrorWidget(msgResId, iconResId)
    }

    override fun showErrorWidget() {
        super<IView>.showErrorWidget()
    }

    override fun showLoadingWidget(view: View?) {
        super<IView>.showLoadingWidget(view)
    }

    override fun showLoadingWidget() {
        super<IView>.showLoadingWidget()
    }

    override fun killMyself() {
        super<IView>.killMyself()
    }

    override fun setCanScan(canScan: Boolean) {
        super<IView>.setCanScan(canScan)
    }

    override fun getActivity(): Activity {
        // Returns this object, so callers that hold it only through an interface can still reach
        // the Activity.
        return this
    }

    /**
     * Takes a View so that it matches the signature android:onClick in a layout needs. It finishes
     * directly and skips the double-back check in onBackPressed.
     */
    fun back(view: View?) {
        finish()
    }

    override fun onActivityBack() {
        // Does not call super.onBackPressed, so this path finishes the activity without popping
        // any fragment back stack.
        finish()
    }
}
