// Stand-in for StateLayout (com.drake.statelayout, JitPack only): a FrameLayout that shows either its
// content (the child given in the layout) or one of the empty, error and loading layouts, inflated on
// first use, with callbacks for each and retry views that reload.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var emptyLayout = View.NO_ID
    private var errorLayout = View.NO_ID
    private var loadingLayout = View.NO_ID
    private var retryIds: IntArray = IntArray(0)

    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null
    private var onEmpty: (View.(tag: Any?) -> Unit)? = null
    private var onError: (View.(tag: Any?) -> Unit)? = null

    /** Inflated state views by layout id. */
    private val stateViews = HashMap<Int, View>()

    fun setEmptyLayout(layoutRes: Int) {
        emptyLayout = layoutRes
    }

    fun setErrorLayout(layoutRes: Int) {
        errorLayout = layoutRes
    }

    fun setLoadingLayout(layoutRes: Int) {
        loadingLayout = layoutRes
    }

    /** Views with these ids inside the empty and error layouts reload on click. */
    fun setRetryIds(vararg ids: Int) {
        retryIds = ids
    }

    /** Runs when loading is shown with refresh, including after a retry click. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit) {
        onRefresh = block
    }

    fun onEmpty(block: View.(tag: Any?) -> Unit) {
        onEmpty = block
    }

    fun onError(block: View.(tag: Any?) -> Unit) {
        onError = block
    }

    fun showContent() {
        stateViews.values.forEach { it.visibility = View.GONE }
        contentViews().forEach { it.visibility = View.VISIBLE }
    }

    fun showEmpty(tag: Any? = null) {
        val view = show(emptyLayout) ?: return
        onEmpty?.invoke(view, tag)
    }

    fun showError(tag: Any? = null) {
        val view = show(errorLayout) ?: return
        onError?.invoke(view, tag)
    }

    /** Shows the loading layout unless silent; with refresh, runs the onRefresh callback. */
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) {
            show(loadingLayout)
        }
        if (refresh) {
            onRefresh?.invoke(this, tag)
        }
    }

    private fun contentViews(): List<View> =
        (0 until childCount).map { getChildAt(it) }.filter { it !in stateViews.values }

    private fun show(layoutRes: Int): View? {
        if (layoutRes == View.NO_ID) return null
        val view = stateViews[layoutRes] ?: LayoutInflater.from(context).inflate(layoutRes, this, false).also {
            stateViews[layoutRes] = it
            addView(it)
            if (layoutRes != loadingLayout) {
                retryIds.forEach { id -> it.findViewById<View>(id)?.setOnClickListener { showLoading() } }
            }
        }
        contentViews().forEach { it.visibility = View.GONE }
        stateViews.values.forEach { it.visibility = if (it === view) View.VISIBLE else View.GONE }
        return view
    }
}
