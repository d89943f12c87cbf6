/*
 * Implements the IView state methods on top of a StateLayout: content, empty, error and loading
 * views. initStateLayout installs the shared empty, error and loading layouts and the retry id. It
 * also hooks callbacks so a StateInfo passed to showEmpty or showError fills in that view's text
 * and icon. Implementers override onStateRefresh, onStateEmpty and onStateError to react.
 */
package com.talnelin.refresh.action

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.drake.statelayout.StateLayout
import com.talnelin.mvp.base.IView
import com.talnelin.refresh.R
import com.talnelin.refresh.state.StateInfo

interface StateAction : IView {

    val stateLayout: StateLayout?

    fun getStateLayoutId(): Int {
        return R.id.common_state_layout
    }

    fun initStateLayout() {
        stateLayout?.let {
            it.setEmptyLayout(R.layout.view_layout_empty)
            it.setErrorLayout(R.layout.view_layout_error)
            it.setLoadingLayout(R.layout.view_layout_loading)
            // Views with this id inside the state layouts act as retry controls.
            it.setRetryIds(R.id.common_retry)
            it.onRefresh {
                onStateRefresh()
            }
            it.onEmpty {
                // Inside the callback, this is the empty view and it is the tag given to
                // showEmpty.
                bindStateInfo(this, it)
                onStateEmpty()
            }
            it.onError {
                bindStateInfo(this, it)
                onStateError()
            }
        }
    }

    /**
     * 显示内容
     */
    override fun showContentWidget() {
        stateLayout?.showContent()
    }

    /**
     * 显示空布局
     */
    override fun showEmptyWidget() {
        // With no tag there is no StateInfo, so bindStateInfo leaves the empty view's text and
        // icon as they were.
        stateLayout?.showEmpty()
    }

    /**
     * 显示空布局
     */
    override fun showEmptyWidget(msgResId: Int, iconResId: Int) {
        // The StateInfo travels as the tag and is read back by the onEmpty callback.
        stateLayout?.showEmpty(StateInfo(msgRes = msgResId, imageRes = iconResId))
    }


    /**
     * 显示错误布局
     */
    override fun showErrorWidget() {
        stateLayout?.showError()
    }


    /**
     * 显示错误布局
     */
    override fun showErrorWidget(msgResId: Int, iconResId: Int) {
        stateLayout?.showError(StateInfo(msgRes = msgResId, imageRes = iconResId))
    }

    /**
     * 显示Loading加载
     */
    override fun showLoadingWidget() {
        // The last argument is the refresh flag; false means showing loading does not request the
        // refresh callback.
        stateLayout?.showLoading(null, false, false)
    }

    /**
     * 显示Loading加载
     */
    fun showLoadingWidget(stateRefresh: Boolean?) {
        // A null stateRefresh counts as false.
        stateLayout?.showLoading(null, false, stateRefresh == true)
    }

    /**
     * 状态刷新回调
     */
    fun onStateRefresh() {}

    /**
     * 空布局回调
     */
    fun onStateEmpty() {}

    /**
     * 错误布局回调
     */
    fun onStateError() {}

    /**
     * 将 StateInfo 的文字和图片设置到状态布局上
     */
    private fun bindStateInfo(view: View, state: Any?) {
        // 设置文字信息
        if (state is StateInfo) {
            // The text changes only when msgRes is set and the view with that id is an
            // AppCompatTextView.
            if (state.msgRes != null && view.findViewById<View>(R.id.common_msg) != null && view.findViewById<View>(R.id.common_msg) is AppCompatTextView) {
                val msg = activity.resources.getString(state.msgRes!!)
                // An empty resource string clears the text to null instead of keeping the old
                // message.
                if (!TextUtils.isEmpty(msg)) {
                    view.findViewById<TextView?>(R.id.common_msg)
                        ?.let { textView -> textView.text = msg }
                } else {
                    view.findViewById<TextView?>(R.id.common_msg)?.let { textView ->
                        textView.text =
                            null
                    }
                }
            }

            // 设置图片信息
            state.imageRes?.let { imageRes ->
                if (view.findViewById<View>(R.id.common_icon) != null && view.findViewById<View?>(R.id.common_icon) is AppCompatImageView) {
                    // A null imageRes, or an icon view that is not an AppCompatImageView, leaves
                    // the existing image in place.
                    view.findViewById<AppCompatImageView?>(R.id.common_icon)
                        ?.let { appCompatImageView -> appCompatImageView.setImageResource(imageRes) }
                }

            }
        }
    }
}
