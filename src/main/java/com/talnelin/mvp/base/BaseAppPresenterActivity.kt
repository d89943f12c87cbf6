/*
 * Adds a field-injected presenter to BaseActivity. @JvmField exposes mPresenter as a plain field
 * for the injector, and onDestroy calls the presenter's onDestroy once and then drops the
 * reference.
 */
package com.talnelin.mvp.base

import javax.inject.Inject

abstract class BaseAppPresenterActivity<P : IPresenter?> : BaseActivity() {

    @JvmField
    @Inject
    var mPresenter: P? = null

    private val simpleName: String = javaClass.simpleName

    override fun onDestroy() {
        super.onDestroy()
        //如果 mPresenter 不为空，则需释放资源
        mPresenter?.let {
            it.onDestroy() //释放资源
            mPresenter = null
        }
    }

    protected fun getTAG(): String {
        return this.simpleName
    }
}
