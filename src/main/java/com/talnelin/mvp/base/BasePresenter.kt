/*
 * Base presenter that holds a view and a model, collects Rx disposables and owns a coroutine scope
 * on the main dispatcher. Each constructor calls onStart, which registers the presenter with the
 * lifecycle of the view or of the view's activity, together with the model if it is a
 * DefaultLifecycleObserver. Teardown has two paths. The lifecycle's onDestroy(owner) only
 * unregisters the presenter. The no-argument onDestroy, which BasePresenterFragment calls, cancels
 * the scope, clears the disposables and drops the view.
 */
package com.talnelin.mvp.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talnelin.mvp.utils.Preconditions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 *  基类`Presenter`,实现通用方法的处理和维护管理`Disposable`
 */
open class BasePresenter<M : IModel?, V : IView?> : IPresenter, DefaultLifecycleObserver {
    companion object {
        private val TAG = javaClass.simpleName
    }

    open var view: V? = null
    open var model: M? = null

    /**
     * 用于管理Disposable,父类统一处理，子类的事件订阅在这里加入管理
     */
    var disposables: CompositeDisposable? = null
        protected set

    /**
     * 协程作用域
     */
    protected open var mainScope: CoroutineScope = MainScope()

    /**
     * onStart runs last, after model and view are assigned, so it can find the lifecycle to join.
     */
    constructor(model: M,rootView: V) {
        Preconditions.checkNotNull(model, "%s cannot be null", IModel::class.java.name)
        Preconditions.checkNotNull(rootView, "%s cannot be null", IView::class.java.name)
        this.model = model
        this.view = rootView
        onStart() //绑定生命周期

    }
    /**
     * 没有` Model `层时使用
     *
     * @param rootView
     */
    constructor(rootView: V) {
        Preconditions.checkNotNull(rootView, "%s cannot be null", IView::class.java.name)
        this.view = rootView
        onStart() //绑定生命周期
    }
    /**
     * No view is set here, so onStart registers nothing; attachView only assigns the view and does
     * not register either.
     */
    constructor(){
        onStart()
    }

    /**
     * Null is ignored and the composite is created on first add; after onDestroy sets it to null,
     * the next add creates a fresh composite.
     */
    fun addDispose(disposable: Disposable?) {
        if (disposable==null){
            return
        }
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }
    @Suppress("UNCHECKED_CAST")
    override fun attachView(view: IView) {
        this.view = view as V
    }

    override fun detachView() {
        view = null
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * The view's own lifecycle is preferred, then the lifecycle of its activity; if neither is a
     * LifecycleOwner, or the view is null, nothing is registered.
     */
    override fun onStart() {
        val view = view
        if (view != null) {
            if (view is LifecycleOwner) {
                // 当View实现了LifecycleOwner接口时调用
                "${view.javaClass}订阅LifecycleOwner"
                view.lifecycle.addObserver(this)
                if (model is DefaultLifecycleObserver) {
                    view.lifecycle.addObserver(model as DefaultLifecycleObserver)
                }

            } else if (view.getActivity() is LifecycleOwner) {
                // 当View所属的Activity实现了LifecycleOwner接口时调用
                "${view.getActivity().javaClass}订阅LifecycleOwner"
                (view.getActivity() as LifecycleOwner).lifecycle.addObserver(this)
                if (model is DefaultLifecycleObserver) {
                    (view.getActivity() as LifecycleOwner).lifecycle.addObserver(
                        model as DefaultLifecycleObserver
                    )
                }
            }
        }
    }

    /**
     * The cancelled scope cannot be restarted, so coroutines launched in mainScope afterwards are
     * cancelled at once; clear disposes every added subscription, and the model reference is kept.
     */
    override fun onDestroy() {
        mainScope.cancel()
        clearDisposables()
        view = null
        disposables = null
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }
    /**
     * 将该类与`LifecycleOwner `解除绑定,即调用LifecycleRegistry#removeObserver
     */
    override fun onDestroy(owner: LifecycleOwner) {
        //将此类与获取到的`LifecycleOwner `解除绑定
        owner.lifecycle.removeObserver(this)
    }

    /**
     * 清除已加入管理的订阅
     */
    private fun clearDisposables() {
        disposables?.clear()
    }

}
