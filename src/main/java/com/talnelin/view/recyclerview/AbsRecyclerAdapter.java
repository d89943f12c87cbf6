/*
 * Base RecyclerView adapter that keeps its items in a list and leaves item binding and the row
 * layout to subclasses. onCreateViewHolder inflates getItemLayout() into a ViewHolder, and
 * onBindViewHolder passes the item at that position to onBindData. The add, clear and replace
 * methods change the list and then refresh the whole view.
 */
package com.talnelin.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRecyclerAdapter<T, V extends RecyclerView> extends RecyclerView.Adapter<ViewHolder> {

    protected List<T> mDataList;
    protected Context mContext;
    protected V mRecyclerView;


    /**
     * Stores the caller's list itself, so later changes from either side show up in the adapter. A
     * null list becomes an empty one, so later methods need no null checks.
     */
    public AbsRecyclerAdapter(V recyclerView, List<T> dataList) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mDataList = dataList;

        if (mDataList == null) {
            mDataList = new ArrayList<>(1);
        }
    }

    public void addMoreData(List<T> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void addMoreData(T data) {
        if (data != null) {
            mDataList.add(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Positions at or past the list size are skipped.
     */
    public void remove(int position) {
        if (mDataList.size() > position) {
            mDataList.remove(position);
        }
    }

    public void replaceData(List<T> dataList) {
        // If the adapter's own list is passed in, clearing it first would also empty the source
        // before addAll, so that case only refreshes.
        if (dataList != mDataList) {
            mDataList.clear();
            if (dataList != null) {
                mDataList.addAll(dataList);
            }
        }
        notifyDataSetChanged();
    }

    public abstract void onBindData(@NonNull ViewHolder holder, T data, int index);

    @LayoutRes
    public abstract int getItemLayout();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindData(holder, mDataList.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(getItemLayout(), viewGroup, false);
        return ViewHolder.create(v);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

}
