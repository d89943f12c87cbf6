/*
 * Routes each state-screen call of an Activity to the default bodies of StateAction, naming them
 * with super<StateAction>. This covers the empty, error, loading and content screens and the state
 * callbacks, so a subclass can override one state and still reach the shared behavior. The
 * StateLayout is looked up by id under the binding root on each access and is null when that id is
 * absent.
 */
package com.talnelin.refresh.base.activity

import androidx.viewbinding.ViewBinding

import com.drake.statelayout.StateLayout
import com.talnelin.mvp.base.BaseAppTitleBarActivity
import com.talnelin.mvp.base.IPresenter
import com.talnelin.refresh.action.StateAction

/**
 * ================================================
 * 描    述：接管StateLayout抽象类
 * ================================================
 */
abstract class BaseStateVpActivity<VB : ViewBinding, P : IPresenter?> : BaseAppTitleBarActivity<VB, P>(), StateAction {

    override fun showEmptyWidget() {
        super<StateAction>.showEmptyWidget()
    }

    override fun showErrorWidget() {
        super<StateAction>.showErrorWidget()
    }

    override fun showLoadingWidget() {
        super<StateAction>.showLoadingWidget()
    }

    override fun showEmptyWidget(msgResId: Int, iconResId: Int) {
        super<StateAction>.showEmptyWidget(msgResId, iconResId)
    }

    override fun showErrorWidget(msgResId: Int, iconResId: Int) {
        super<StateAction>.showErrorWidget(msgResId, iconResId)
    }

    override fun showLoadingWidget(show: Boolean?) {
        super<StateAction>.showLoadingWidget(show)
    }

    override val stateLayout: StateLayout? get() = binding.root.findViewById(getStateLayoutId())

    /**
     * Returns the StateAction default; a subclass overrides it to point at its own StateLayout id.
     */
    override fun getStateLayoutId() = super<StateAction>.getStateLayoutId()

    /**
     * Subclasses call super.initLayout() first, so the state layout is ready before the recycler
     * and refresh views are set up after it.
     */
    override fun initLayout() {
        initStateLayout()
    }

    override fun initStateLayout() {
        super<StateAction>.initStateLayout()
    }

    override fun onStateEmpty() {
        super<StateAction>.onStateEmpty()
    }

    override fun onStateError() {
        super<StateAction>.onStateError()
    }

    override fun onStateRefresh() {
        super<StateAction>.onStateRefresh()
    }

    override fun showContentWidget() {
        super<StateAction>.showContentWidget()
    }
}
