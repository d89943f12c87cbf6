/*
 * Contract for presenters: lifecycle observation plus explicit start, destroy, view attach and
 * view detach calls.
 */
package com.talnelin.mvp.base

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * `IPresenter`基础Presenter抽象接口，用于规范所有的`XXXPresenter`共同的行为模式
 */
interface IPresenter:DefaultLifecycleObserver {

    fun onStart() //绑定生命周期

    fun onDestroy() //销毁资源

    fun attachView(view: IView) //绑定View

    fun detachView() //解绑View


}
