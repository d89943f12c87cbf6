/*
 * Adapter for a SwipeRecyclerView that sets up the list itself during construction. It installs a
 * vertical linear layout, an optional divider, an optional right-side delete swipe menu, and
 * itself as the adapter. Tapping a menu item closes the menu and passes the position and item to
 * an OnDeleteAction, which is left to remove the item. Each constructor copies its flags first and
 * then calls initRecyclerView, so the flags are set before it reads them.
 */
package com.talnelin.view.recyclerview;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.talnelin.view.R;

import java.util.List;

public abstract class SimpleDeleteRecyclerAdapter<T> extends AbsRecyclerAdapter<T, SwipeRecyclerView> {
    /**
     * initRecyclerView reads both flags. The itemMenu constructor leaves divider at true, while
     * Builder starts both flags at false.
     */
    boolean divider = true;
    boolean itemMenu = true;
    private OnDeleteAction<T> onDeleteAction;

    public SimpleDeleteRecyclerAdapter(SwipeRecyclerView swipeRecyclerView, List<T> dataList, boolean itemMenu) {
        super(swipeRecyclerView, dataList);
        this.itemMenu = itemMenu;
        initRecyclerView();

    }

    private void initRecyclerView() {
        /*
         * IOS风格侧拉菜单
         */
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // The button width comes from the btn_w dimension resource, and its height matches
                // the row.
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(R.drawable.x_delete_selector)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.btn_w))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
            }
        };

        /*
         * 给RecyclerView添加监听器，用来接收Item Menu的点击事件。
         */
        if (itemMenu) {
            // Rows get the delete button only when itemMenu is true.
            mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);// 菜单创建器。
        }
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();

                if (onDeleteAction != null) {
                    // The position from the swipe library indexes mDataList directly. The adapter
                    // does not remove the item itself.
                    onDeleteAction.onDelete(position, mDataList.get(position));
                }

            }
        };
        mRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        // Turns off item-view swiping, so the swipe menu is the row's swipe action.
        mRecyclerView.setItemViewSwipeEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (divider) {
            DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(mContext.getResources().getColor(R.color.yv_default_divider));
            mRecyclerView.addItemDecoration(defaultItemDecoration);
        }
        // The adapter registers itself, so callers need not call setAdapter.
        mRecyclerView.setAdapter(SimpleDeleteRecyclerAdapter.this);
    }

    public SimpleDeleteRecyclerAdapter(SwipeRecyclerView swipeRecyclerView, List<T> dataList, Builder builder) {
        super(swipeRecyclerView, dataList);
        this.divider = builder.divider;
        this.itemMenu = builder.itemMenu;
        initRecyclerView();

    }

    /**
     * Only stores the flag; initRecyclerView reads it when it runs inside the constructors.
     */
    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public void setOnDeleteAction(OnDeleteAction<T> onDeleteAction) {
        this.onDeleteAction = onDeleteAction;
    }

    /**
     * Receives the adapter position and the item at that position when the delete menu item is
     * tapped.
     */
    public interface OnDeleteAction<D> {
        void onDelete(int position, D data);

    }

    /**
     * Chained holder of the two flags for the Builder constructor; both flags start false.
     */
    public static class Builder {
        boolean divider = false;
        boolean itemMenu = false;

        public Builder setDivider(boolean divider) {
            this.divider = divider;
            return this;
        }

        public Builder setItemMenu(boolean itemMenu) {
            this.itemMenu = itemMenu;
            return this;
        }
    }

}
