/*
 * ViewHolder that caches child views by id and offers setters for a child's text, colour,
 * background, check state, click listener or visibility. Each setter finds its child through
 * getView, so the first lookup for an id searches the item tree and later ones hit the
 * SparseArray. Instances are built only through the two static create methods.
 */
package com.talnelin.view.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    private View itemView;

    /**
     * Cache from view id to view, filled lazily by getView.
     */
    private SparseArray<View> views;

    private ViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    public static ViewHolder create(Context context, int layoutID, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(layoutID, parent, false);
        return new ViewHolder(v);
    }

    public static ViewHolder create(View v) {
        return new ViewHolder(v);
    }

    /**
     * 用于获取滑动删除的item加载的内容
     */
    public View getSwipeView() {
        // Assumes the item root is a ViewGroup; the cast throws otherwise.
        ViewGroup viewGroup = (ViewGroup) itemView;
        // With exactly two children it returns the second child; any other child count yields
        // null.
        if (viewGroup.getChildCount() == 2) {
            return viewGroup.getChildAt(1);
        }
        return null;
    }

    /**
     * The cast is unchecked, so a wrong target type fails at the caller's assignment. A missing id
     * stores null, which reads as a miss, so that id is searched again on the next call.
     */
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public void setBgColor(int viewId, @ColorInt int color) {
        getView(viewId).setBackgroundColor(color);
    }

    public void setBgRes(int viewId, @DrawableRes int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setChecked(int viewId, boolean value) {
        CheckBox checkBox = getView(viewId);
        checkBox.setChecked(value);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setText(int viewId, String value) {
        ((TextView) getView(viewId)).setText(value);
    }

    public void setText(int viewId, @StringRes int resId) {
        ((TextView) getView(viewId)).setText(resId);
    }

    public void setTextColor(int viewId, @ColorInt int textColor) {
        ((TextView) getView(viewId)).setTextColor(textColor);
    }

    public void setVisibility(int viewId, int visible) {
        getView(viewId).setVisibility(visible);
    }

    public View getConvertView() {
        return itemView;
    }
}
