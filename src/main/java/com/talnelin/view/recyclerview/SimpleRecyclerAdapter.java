/*
 * Thin subclass that fixes the view type to a plain RecyclerView and passes both arguments to the
 * base adapter.
 */
package com.talnelin.view.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SimpleRecyclerAdapter<T> extends AbsRecyclerAdapter<T, RecyclerView> {

    public SimpleRecyclerAdapter(RecyclerView view, List<T> dataList) {
        super(view, dataList);
    }

}
