/*
 * Base fragment that wires dependency setup, route argument injection, lazy first-visible loading,
 * scoped ViewModel lookup and a per-fragment cache, and passes message and dialog calls to its
 * host activity. The lifecycle order drives it. onAttach stores the Context that the activity and
 * application ViewModel lookups read. onCreate asks subclasses to set up their component, and
 * onCreateView takes the root view from initView. onViewCreated injects ARouter fields before
 * initView(view) and initData run. Each onResume then chooses between the first lazy load and the
 * later resume callbacks.
 */
package com.talnelin.mvp.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.trello.rxlifecycle2.android.FragmentEvent
import com.talnelin.mvp.app.BaseApplication
import com.talnelin.mvp.base.action.BundleAction
import com.talnelin.mvp.base.action.HandlerAction
import com.talnelin.mvp.base.action.KeyboardAction
import com.talnelin.mvp.base.action.TextViewAction
import com.talnelin.mvp.base.delegate.IFragment
import com.talnelin.mvp.integration.cache.Cache
import com.talnelin.mvp.integration.cache.CacheType
import com.talnelin.mvp.integration.lifecycle.FragmentLifecycleable
import com.talnelin.mvp.utils.ArmsUtils
import com.talnelin.mvp.utils.AtomsUtils
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * 基类`Fragment`，提示、对话框等界面操作转交给所属的`Activity`处理
 */
abstract class BaseFragment : Fragment(), IFragment, IView, HandlerAction, KeyboardAction,
    BundleAction, TextViewAction, FragmentLifecycleable {
    /**
     * Each provider is created on first use and reused after that; the activity and application
     * ones stay null while their required context type is missing, and every later call retries.
     */
    private var fragmentViewModelProvider: ViewModelProvider? = null
    private var activityViewModelProvider: ViewModelProvider? = null
    private var applicationViewModelProvider: ViewModelProvider? = null
    /**
     * onAttach时持有的Context，onDetach时置空
     */
    private var context: Context? = null

    /**
     * Fragment级别的数据缓存
     */
    private var cache: Cache<String, Any>? = null

    /**
     * 获取所属Activity作用域的ViewModel，Context不是AppCompatActivity时返回null
     */
    protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T? {
        // Reads the stored context rather than activity, so the lookup returns null before
        // onAttach, unless a provider was already cached.
        if (activityViewModelProvider == null) {
            if (context is AppCompatActivity) {
                activityViewModelProvider = ViewModelProvider(context as AppCompatActivity)
            }
        }
        return activityViewModelProvider?.get(modelClass)
    }

    /**
     * 获取application级别的ViewModel
     */
    protected fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T? {
        if (applicationViewModelProvider == null) {
            // The application object must be a BaseApplication, which is passed as the
            // ViewModelStoreOwner; otherwise the result is null.
            if (context != null && context!!.applicationContext is BaseApplication) {
                val application = context!!.applicationContext as BaseApplication
                applicationViewModelProvider = ViewModelProvider(application)
            }
        }
        return applicationViewModelProvider?.get(modelClass)
    }

    /**
     * Scoped to this fragment, so the same class returns the same instance while the fragment's
     * store lives; unlike the other two lookups, it never returns null.
     */
    protected fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        if (fragmentViewModelProvider == null) {
            fragmentViewModelProvider = ViewModelProvider(this)
        }
        return fragmentViewModelProvider!!.get(modelClass)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * setupFragmentComponent receives the app component from the host activity right after
     * super.onCreate, so whatever it sets up is in place before onCreateView runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化注入依赖
        setupFragmentComponent(AtomsUtils.obtainAppComponentFromContext(activity))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Calls the three-argument initView overload, not the two-argument one that onViewCreated
        // reaches through setupViewAndData.
        return initView(inflater, container, savedInstanceState)
    }

    protected abstract fun getLayoutId(): Int

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null root does not attach the view and drops the root element's layout
        // attributes that depend on a parent.
        return inflater.inflate(getLayoutId(), null)
    }

    /**
     * 注入路由参数后初始化视图与数据
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs before setupViewAndData so routed argument fields are already filled when
        // initView and initData read them.
        ARouter.getInstance().inject(this)
        setupViewAndData(view, savedInstanceState)
    }

    /**
     * 首次可见时调用，用于懒加载数据
     */
    open fun lazyInitData() {}

    /**
     * Set on the first onResume and reset in onDestroy, so if this same instance is created again,
     * lazyInitData runs again.
     */
    private var isLazyInitDone = false

    private fun setupViewAndData(view: View, savedInstanceState: Bundle?) {
        //初始化
        initView(view, savedInstanceState)
        //初始化数据
        initData(savedInstanceState)
    }


    /**
     * firstVisible is true only on the first resume, right after lazyInitData; later resumes pass
     * false unless the host activity is exactly in STARTED.
     */
    protected open fun onFragmentResume(firstVisible: Boolean?){}

    protected open fun onActivityResume(){}




    /**
     * First call: sets the flag, runs lazyInitData, then onFragmentResume(true). Every later call
     * goes to the else branch and never reloads.
     */
    private fun onVisible(){
        if (!isLazyInitDone) {
            isLazyInitDone = true
            //调用懒加载方法
            lazyInitData()
            //第一次可见
            onFragmentResume(true)
        } else {
            // A null activity gives a null state, which is not STARTED, so onFragmentResume(false)
            // is called in that case.
            val state = activity?.lifecycle?.currentState
            if (state==Lifecycle.State.STARTED) {
                onActivityResume()
            } else {
                onFragmentResume(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * A BehaviorSubject replays its latest event to new subscribers; nothing in this class emits
     * into it, and it is only handed out by provideLifecycleSubject.
     */
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()
    override fun provideLifecycleSubject(): Subject<FragmentEvent> {
        return lifecycleSubject
    }
    /**
     * Synchronized so concurrent first calls build a single cache; it is built from the app
     * component's cache factory with the fragment cache type and then reused.
     */
    @Synchronized
    override fun provideCache(): Cache<String, Any>? {
        if (cache == null) {
            cache = //缓存框架
                (ArmsUtils.obtainAppComponentFromContext(activity)
                    .cacheFactory()
                    .build(CacheType.FRAGMENT_CACHE)) as Cache<String, Any>
        }
        return cache
    }

    override fun onDestroy() {
        super.onDestroy()
        isLazyInitDone=false
        // 移除这个页面当前所有消息和任务
        removeCallbacks()
    }

    /**
     * Clearing context makes later activity and application ViewModel lookups return null, unless
     * their providers were created before detach.
     */
    override fun onDetach() {
        super.onDetach()
        context = null
    }

    override fun getBundle(): Bundle? {
        return arguments
    }

    /**
     * Returns null when there is no host activity or the host is not an IView, which turns every
     * forwarding method below into a no-op.
     */
    private fun getActivityView(): IView? {
        return activity as? IView
    }

    override fun showSuccessMessage(msg: Int) {
        getActivityView()?.showSuccessMessage(msg)
    }

    override fun showSuccessMessage(msg: String) {
        getActivityView()?.showSuccessMessage(msg)
    }

    override fun showInfoMessage(msg: Int) {
        getActivityView()?.showInfoMessage(msg)
    }

    override fun showInfoMessage(msg:String) {
        getActivityView()?.showInfoMessage(msg)
    }

    override fun showNormalMessage(msg: String) {
        getActivityView()?.showNormalMessage(msg)
    }

    override fun showErrorMessage(msg: Int) {
        getActivityView()?.showErrorMessage(msg)
    }

    override fun showErrorBgMessage(msg: String) {
        getActivityView()?.showErrorBgMessage(msg)
    }

    override fun showErrorMessage(msg: String) {
        getActivityView()?.showErrorMessage(msg)
    }

    override fun setCanScan(canScan: Boolean) {
        getActivityView()?.setCanScan(canScan)
    }

    override fun cancelToast() {
        getActivityView()?.cancelToast()
    }

    override fun showConfirmDialog(title: String, msg: String) {
        getActivityView()?.showConfirmDialog(title, msg)

    }

    override fun showConfirmDialog(title: Int, msg: Int) {
        getActivityView()?.showConfirmDialog(title, msg)
    }


    override fun showTipDialog(title: String, msg: String) {
        getActivityView()?.showTipDialog(title, msg)
    }

    override fun showTipDialog(title: Int, msg: Int) {
        getActivityView()?.showTipDialog(title, msg)
    }


    override fun showProgressDialog() {
        getActivityView()?.showProgressDialog()
    }

    override fun showProgressDialog(msg: Int) {
        getActivityView()?.showProgressDialog(msg)
    }
    override fun showProgressDialog(msg: String) {
        getActivityView()?.showProgressDialog(msg)
    }

    override fun hideAlertDialog() {
        getActivityView()?.hideAlertDialog()
    }

    override fun hideProgressDialog() {
        getActivityView()?.hideProgressDialog()
    }
}
