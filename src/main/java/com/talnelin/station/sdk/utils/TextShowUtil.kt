/*
 * Formats and binds text for views: it masks a phone number and shows or hides a TextView
 * depending on whether its content is empty. Empty means null or zero-length, and empty content
 * leaves the old text in place.
 */
package com.talnelin.station.sdk.utils

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

object TextShowUtil {

    /**
     * 隐藏手机号码中间四位替换为"*"
     */
    @JvmStatic
    fun hideMobilePhone4(content: String?): String {
        if (TextUtils.isEmpty(content))
            return ""
        val result = StringBuffer()
        val arr = content?.let { target ->
            target.toCharArray().map { it.toString() }
        }
        // Indices 3 through 6 become asterisks, so 13800001111 becomes 138****1111, and a
        // five-character input 12345 becomes 123**.
        arr?.forEachIndexed { index, it ->
            if (index in 3..6)
                result.append("*")
            else
                result.append(it)
        }
        return result.toString()
    }

    /**
     * 展示TextView内容
     */
    @JvmStatic
    fun showTextViewContent(textView: TextView, content: String?) {
        if (!TextUtils.isEmpty(content)) {
            // isShown also checks ancestors, so VISIBLE may be set on a view that is already
            // visible.
            if (!textView.isShown) {
                textView.visibility = View.VISIBLE
            }
            // Whitespace-only content counts as non-empty and shows as blank text after trim.
            textView.text = content?.trim()
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * 展示TextView内容，内容为空时按 isHideElseOne 设置显示状态
     * @param textView TextView
     * @param content String?
     * @param isHideElseOne Boolean 内容为空时是否隐藏，true 隐藏，false占用空间
     * @return Unit
     */
    @JvmStatic
    fun showTextViewContent(
        textView: TextView,
        content: String?,
        isHideElseOne: Boolean
    ) {
        if (!TextUtils.isEmpty(content)) {
            textView.visibility = View.VISIBLE
            textView.text = content?.trim()
        } else {
            if (isHideElseOne)
                textView.visibility = View.GONE
            else {
                // With isHideElseOne false, an edit field stays visible for input and an
                // AppCompatTextView keeps its space. Any other TextView keeps its current
                // visibility.
                if (textView is AppCompatEditText)
                    textView.visibility = View.VISIBLE
                else if (textView is AppCompatTextView)
                    textView.visibility = View.INVISIBLE
            }
        }
    }


}
