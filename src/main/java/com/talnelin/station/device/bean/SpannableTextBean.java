/*
 * Describes one segment of a parsed template: the text shown, whether it gets a click handler, its
 * kind as one of the four type constants, and option items for choice kinds.
 */
package com.talnelin.station.device.bean;

import com.talnelin.station.view.widgets.SimpleListItem;

import java.util.ArrayList;
import java.util.List;

public class SpannableTextBean {
    //文本类型
    public static final String TYPE_TEXT = "TYPE_TEXT";
    //单选类型
    public static final String TYPE_CHECK = "TYPE_CHECK";
    //多选类型
    public static final String TYPE_CHECK_MORE = "TYPE_CHECK_MORE";
    //时间类型
    public static final String TYPE_TIME = "TYPE_TIME";
    //文案
    public String text;
    //类型
    public String type;
    //是否可点击
    public boolean isSpannable;
    //数据list
    public List<SimpleListItem> list = new ArrayList<>();

}
