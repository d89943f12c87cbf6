/*
 * Lays out radio buttons left to right and starts a new row when the next one, with its margins
 * and the right padding, would pass the group's width. onMeasure and onLayout apply the same
 * wrapping test, so the rows found while measuring match where children are placed. Each row is as
 * tall as its tallest child, including vertical margins.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * @Description 可以自动换行的RadioGroup*/
public class FlowRadioGroup extends RadioGroup {

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlowRadioGroup(Context context) {
		super(context);
	}

	/**
	 * Example: width 300, padding 10 on each side, and children 120 wide with no margins. The
	 * first child sits at 10. The second sits at 130, because 10+120+120+10=260 fits. The third
	 * wraps, because 250+120+10=380 exceeds 300.
	 */
	@Override
	// 摆放子View
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// 1. 获取父容器的宽度
		int parentWidth = r - l;
		// 2. 遍历所有子View, 依次摆放
		// 每个view摆放的左上角坐标
		int left = this.getPaddingLeft();
		int top = this.getPaddingTop();
		int maxHeight = 0;

		for (int i = 0; i < this.getChildCount(); i++) {
			View childView = this.getChildAt(i);
			// RadioGroup's layout params extend MarginLayoutParams, so this cast holds for
			// children given params by the group.
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView
					.getLayoutParams();
			// 2.0. 当前View如果摆放在如果还在父容器内, 则摆放到父容器内
			if (left + lp.leftMargin + childView.getMeasuredWidth()
					+ lp.rightMargin + this.getPaddingRight() > parentWidth) {
				// 2.1. 如果摆放不下, 则换行
				left = this.getPaddingLeft();
				// A new row starts below the tallest child of the previous row, and the wrapped
				// child sets the height of the new row.
				top += maxHeight;
				// 还要重新计算, 下一行的最大高度.
				maxHeight = this.getChildAt(i).getMeasuredHeight()
						+ lp.topMargin + lp.bottomMargin;
			} else {
				maxHeight = Math.max(maxHeight, childView.getMeasuredHeight()
						+ lp.topMargin + lp.bottomMargin);
			}
			int childLeft = left + lp.leftMargin;
			int childTop = top + lp.topMargin;

			// 布局摆放
			childView.layout(childLeft, childTop, childLeft
					+ childView.getMeasuredWidth(), childTop
					+ childView.getMeasuredHeight());
			// 2.2. 更新下一个View的摆放坐标
			left += lp.leftMargin + childView.getMeasuredWidth() + lp.rightMargin;

		}

	}

	/**
	 * The group's width is the widest row plus horizontal padding, and its height is the sum of
	 * row heights plus vertical padding. A dimension whose spec mode is EXACTLY uses the spec size
	 * instead.
	 */
	@Override
	// 测量子View
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

		// 根据子View的高度计算FlowRadioGroup本身的高度
		// 根据子View的宽度计算FlowRadioGroup本身的宽度
		// 1.遍历所有子View进行测量
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// 2.对本身ViewGroup进行测量

		// 初始化FlowRadioGroup本身的宽和高
		int width = 0;
		int height = 0;

		// 每行的对所有子View的高度进行累加, 并且比较子View的宽度, 取最大的宽度值
		int lineWidth = 0;
		int lineHeight = 0;
		int childCount = this.getChildCount();

		for (int i = 0; i < childCount; i++) {
			View childView = this.getChildAt(i);
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView
					.getLayoutParams();
			// 2.1.决定宽度
			int childTotalWidth = childView.getMeasuredWidth() + lp.leftMargin
					+ lp.rightMargin;
			// 如果子view宽度太大,则换行
			if (lineWidth + childTotalWidth + this.getPaddingLeft()
					+ this.getPaddingRight() > widthSpecSize) {
				// 2.1.1.换行时, 选择最大的宽度
				width = Math.max(lineWidth, width);
				height += lineHeight;
				// 2.1.2.换行时, 选择当前子View的高度作为下一行的最大高度
				lineWidth = childTotalWidth;
				lineHeight = childView.getMeasuredHeight() + lp.topMargin
						+ lp.bottomMargin;
			} else {
				// 如果不需要换行的话, 取行内最大高度并累加子View的宽度
				lineHeight = Math.max(lineHeight, childView.getMeasuredHeight()
						+ lp.topMargin + lp.bottomMargin);
				lineWidth += childTotalWidth;
			}

			// 最后一行
			if (i == childCount - 1) {
				height += lineHeight;
				width = Math.max(lineWidth, width);
			}

		}
		// 加上本身ViewGroup的padding
		width += this.getPaddingLeft() + this.getPaddingRight();
		height += this.getPaddingTop() + this.getPaddingBottom();
		// 对宽高进行赋值
		int realWidth = widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize
				: width;
		int realHeight = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize
				: height;
		this.setMeasuredDimension(realWidth, realHeight);

	}

}
