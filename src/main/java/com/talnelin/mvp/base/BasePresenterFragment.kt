/*
 * Fragment base holding a field-injected presenter; onDestroy runs the base cleanup first, then
 * calls the presenter's onDestroy and drops the reference.
 */
package com.talnelin.mvp.base

import android.os.Bundle
import javax.inject.Inject

/**
 * 持有注入的`Presenter`的`Fragment`基类，销毁时释放`Presenter`
 */
abstract class BasePresenterFragment<P : IPresenter?>: BaseFragment() {



    @Inject
    @JvmField
    var mPresenter: P?=null

    override fun onDestroy() {
        super.onDestroy()
        if (mPresenter!=null) {
            mPresenter!!.onDestroy() // 释放资源
            mPresenter=null
        }
    }

    override fun initData(savedInstanceState: Bundle?){
    }
}
