/*
 * Footer view for a SwipeRecyclerView that shows the load-more state with a progress bar and a
 * message line. The list calls onLoading, onLoadFinish, onLoadError and onWaitToLoadMore, and each
 * one sets the visibility and text. onWaitToLoadMore also stores the listener that a tap on the
 * footer uses to retry. canLoadMore, set by onLoadFinish, decides whether those taps do anything.
 */
package com.talnelin.view.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.view.R;

public class YTOLoadMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView, View.OnClickListener {

    boolean canLoadMore = true;
    private ProgressBar progressBar;
    private TextView messageView;
    private SwipeRecyclerView.LoadMoreListener loadMoreListener;

    public YTOLoadMoreView(Context context) {
        this(context, null);
    }

    public YTOLoadMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setGravity(Gravity.CENTER);
        // Starts hidden and takes no space until a callback makes it visible.
        setVisibility(GONE);
        // set the minHeight

        this.setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density + 0.5));


        inflate(getContext(), R.layout.x_recycler_view_load_more, this);
        progressBar = findViewById(R.id.progress_bar);
        messageView = findViewById(R.id.tv_load_more_message);
        setOnClickListener(this);
    }

    public void setRetryMoreListener(SwipeRecyclerView.LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Once onLoadFinish reports no more data, taps do nothing.
        if (!canLoadMore) {
            return;
        }
        if (loadMoreListener != null) {
            // Switches to the loading state before asking the listener for more data.
            onLoading();
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {

        this.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        messageView.setVisibility(VISIBLE);
        // A null or empty message falls back to the built-in text. canLoadMore is left unchanged,
        // so a tap can still retry.
        messageView.setText(TextUtils.isEmpty(errorMessage) ? "加载出错啦，请稍后重试" : errorMessage);
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        // When hasMore is false, the footer shows an end message chosen by whether the list is
        // empty. When it is true, INVISIBLE hides the footer but keeps its space.
        canLoadMore = hasMore;

        if (!hasMore) {
            this.setVisibility(VISIBLE);
            if (dataEmpty) {
                progressBar.setVisibility(GONE);
                messageView.setVisibility(VISIBLE);
                messageView.setText("暂时没有数据");

            } else {
                progressBar.setVisibility(GONE);
                messageView.setVisibility(VISIBLE);
                messageView.setText("------没有数据了------");
            }
        } else {
            this.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onLoading() {
        this.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        messageView.setVisibility(VISIBLE);
        messageView.setText("正在加载更多数据，请稍后");

    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        this.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        messageView.setVisibility(VISIBLE);
        messageView.setText("点击加载更多");
    }
}
