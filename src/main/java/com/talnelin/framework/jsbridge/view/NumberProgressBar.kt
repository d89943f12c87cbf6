package com.talnelin.framework.jsbridge.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * 横向进度条：已完成段、进度文字、未完成段
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class ProgressTextVisibility { Visible, Invisible }

    var max = 100
        set(value) { field = value; invalidate() }

    var progress = 0
        set(value) { field = value.coerceIn(0, max); invalidate() }

    var progressTextVisibility = ProgressTextVisibility.Visible
        set(value) { field = value; invalidate() }

    var progressTextSize = sp2px(10f)
        set(value) { field = value; invalidate() }

    var reachedBarHeight = dp2px(1.5f)
        set(value) { field = value; requestLayout() }

    var unreachedBarHeight = dp2px(1.0f)
        set(value) { field = value; requestLayout() }

    var reachedBarColor = Color.rgb(66, 145, 241)
        set(value) { field = value; invalidate() }

    var unreachedBarColor = Color.rgb(204, 204, 204)
        set(value) { field = value; invalidate() }

    private var drawProgressBar = true

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setIsDrawProgressBar(draw: Boolean) {
        drawProgressBar = draw
        invalidate()
    }

    fun sp2px(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

    fun dp2px(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = maxOf(reachedBarHeight, unreachedBarHeight, if (progressTextVisibility == ProgressTextVisibility.Visible) progressTextSize else 0f)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(Math.ceil(height.toDouble()).toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (!drawProgressBar) return
        val left = paddingLeft.toFloat()
        val width = (this.width - paddingLeft - paddingRight).toFloat()
        val centerY = height / 2f
        val showText = progressTextVisibility == ProgressTextVisibility.Visible && progressTextSize > 0
        val text = "$progress%"
        paint.textSize = progressTextSize
        val textWidth = if (showText) paint.measureText(text) else 0f
        val reachedEnd = left + (width - textWidth).coerceAtLeast(0f) * progress / max.coerceAtLeast(1)
        var unreachedStart = reachedEnd
        paint.color = reachedBarColor
        canvas.drawRect(left, centerY - reachedBarHeight / 2, reachedEnd, centerY + reachedBarHeight / 2, paint)
        if (showText) {
            canvas.drawText(text, reachedEnd, centerY - (paint.descent() + paint.ascent()) / 2, paint)
            unreachedStart += textWidth
        }
        paint.color = unreachedBarColor
        canvas.drawRect(unreachedStart, centerY - unreachedBarHeight / 2, left + width, centerY + unreachedBarHeight / 2, paint)
    }
}
