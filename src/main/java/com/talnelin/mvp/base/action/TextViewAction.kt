package com.talnelin.mvp.base.action

import android.widget.TextView

/**
 * TextView 读写意图
 */
interface TextViewAction {
    fun setString(view: TextView?, value: String?): String? {
        view?.text = value
        return value
    }

    fun getString(view: TextView?): String? = view?.text?.toString()
}
