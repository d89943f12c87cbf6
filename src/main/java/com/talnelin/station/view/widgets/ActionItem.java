/*
 * Holds one menu action: an int tag, its display text and an optional drawable resource id, all
 * changeable through setters after construction.
 */
package com.talnelin.station.view.widgets;

import androidx.annotation.DrawableRes;

public class ActionItem {

    private int tag;
    private String text;
    @DrawableRes
    private int resId;

    /**
     * Leaves resId at 0, the int default, when no icon is given.
     */
    public ActionItem(int tag, String text) {
        this.tag = tag;
        this.text = text;
    }

    public ActionItem(int tag, String text, @DrawableRes int resId) {
        this.tag = tag;
        this.text = text;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public int getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public void setResId(@DrawableRes int resId) {
        this.resId = resId;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Prints the text and icon id only; tag is left out.
     */
    @Override
    public String toString() {
        return "ActionItem{" +
                "text='" + text + '\'' +
                ", resId=" + resId +
                '}';
    }
}
