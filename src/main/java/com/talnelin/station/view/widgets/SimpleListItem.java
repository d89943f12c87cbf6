package com.talnelin.station.view.widgets;

/**
 * 简单列表弹窗的一项
 */
public class SimpleListItem {
    public String value;

    public SimpleListItem() {
    }
}
