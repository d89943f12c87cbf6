/*
 * Builds a settings row from XML attributes: the constructor reads title, subtitle, colors, icon,
 * underline, arrow and background into fields, then, unless the switch flag is set, inflates the
 * row layout, copies those fields into its child views and adds it. With the switch flag set
 * nothing is inflated, so every view field stays null; the getters then return null and the
 * setters do nothing. Only the constructor taking an AttributeSet exists.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnelin.station.view.R;

public class SettingItemView extends FrameLayout {
    //view
    private TextView titleView;
    private TextView subTitleView;
    private TextView summaryView;
    private View underLineView;
    private View arrowView;
    private View newIconView;

    //属性
    private int iconRes;
    private String title;
    private String subTitle;
    private int titleColor;
    private String summary;
    private int summaryColor;
    private boolean showUnderLine;
    private int underLineColor;
    private boolean showSwitch;
    private boolean showRightArrow;
    private int backgroundRes;
    private boolean initialized = false;

    public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        //从布局中读取数据
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.view_SettingItemView);
        if (ta != null) {
            try {
                iconRes = ta.getResourceId(R.styleable.view_SettingItemView_view_itemIcon, -1);
                title = ta.getString(R.styleable.view_SettingItemView_view_itemTitle);
                subTitle = ta.getString(R.styleable.view_SettingItemView_view_itemSubTitle);
                titleColor = ta.getColor(R.styleable.view_SettingItemView_view_itemTitleColor, getResources().getColor(R.color.text_title));
                summary = ta.getString(R.styleable.view_SettingItemView_view_itemSummary);
                summaryColor =  ta.getColor(R.styleable.view_SettingItemView_view_itemSummaryColor, getResources().getColor(R.color.text_summary));
                // Unset attributes default to showing the underline and arrow and hiding the
                // switch.
                showUnderLine = ta.getBoolean(R.styleable.view_SettingItemView_view_itemUnderLine, true);
                underLineColor = ta.getColor(R.styleable.view_SettingItemView_view_itemUnderLineColor, getResources().getColor(R.color.default_divider));
                showSwitch = ta.getBoolean(R.styleable.view_SettingItemView_view_itemSwitch, false);
                showRightArrow = ta.getBoolean(R.styleable.view_SettingItemView_view_itemRightArrow, true);
                backgroundRes = ta.getResourceId(R.styleable.view_SettingItemView_view_background, R.drawable.view_list_item_selector);
            } finally {
                ta.recycle();
            }
        }
        // Attributes are read first because inflateContent and bindViews copy these fields into
        // the views.
        if (!showSwitch) {
            inflateContent(context);
        }
    }

    private void inflateContent(Context context) {
        //从布局文件加载视图结构
        View view = View.inflate(context, R.layout.view_layout_setting_item, null);
        bindViews(context, view);
        summaryView = view.findViewById(R.id.tv_setting_summary);
        arrowView = view.findViewById(R.id.indicator);
        summaryView.setText(summary);
        summaryView.setTextColor(summaryColor);
        arrowView.setVisibility(showRightArrow ? VISIBLE : GONE);
        addView(view);
        setBackgroundResource(backgroundRes);
    }

    private void bindViews(Context context, View root) {
        //查找
        View frame = root.findViewById(R.id.layout_frame);
        ImageView setting_icon = root.findViewById(R.id.iv_setting_icon);
        titleView = root.findViewById(R.id.tv_setting_title);
        titleView.setTextColor(titleColor);
        subTitleView = root.findViewById(R.id.tv_setting_subTitle);
        // Without subtitle text the view keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(subTitle)){
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(View.VISIBLE);
        }
        underLineView = root.findViewById(R.id.underLineView);
        underLineView.setBackgroundColor(underLineColor);
        //赋值
        if (iconRes == -1) {
            // The whole icon frame is removed from layout, so no space is kept for the icon.
            frame.setVisibility(GONE);
        } else {
            setting_icon.setImageResource(iconRes);
        }
        newIconView = root.findViewById(R.id.iv_icon_new);
        titleView.setText(title);
        // INVISIBLE keeps the line's space, unlike GONE.
        underLineView.setVisibility(showUnderLine ? VISIBLE : INVISIBLE);
    }

    public String getSubTitle(){
        // Returns the text currently shown, which a setter may have changed since construction;
        // null when nothing was inflated.
        return subTitleView != null ? subTitleView.getText().toString() : null;
    }
    
    public String getTitle(){
        return titleView != null ? titleView.getText().toString() : null;
    }

    public void setHasRightArrow(boolean hasRightArrow){
        if (arrowView != null){
            arrowView.setVisibility(hasRightArrow ? View.VISIBLE : View.GONE);
        }
    }

    public void setSubTitle(String subTitle){
        if (subTitleView != null){
            // Unlike the constructor, this shows the subtitle even for empty text.
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(View.VISIBLE);
        }
    }

    public void setSummaryText(String summary) {
        if (summaryView != null) {
            summaryView.setText(summary);
        }
    }

    public void setSummaryText(String summary,int color) {
        if (summaryView != null) {
            summaryView.setText(summary);
            summaryView.setTextColor(color);
        }
    }

    public void setTitle(String title){
        if (titleView != null){
            titleView.setText(title);
        }
    }

    public void setUnderLineType(int type) {
        if (underLineView != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) underLineView.getLayoutParams();
            // Type 2 starts the line at the icon frame's start, type 1 at the parent's; other
            // values set the same params back unchanged. The cast requires the line's parent to be
            // a ConstraintLayout.
            if (type == 2) {
                layoutParams.startToStart = R.id.layout_frame;
            } else if (type == 1) {
                layoutParams.startToStart = com.talnelin.mvp.R.id.parent;
            }
            underLineView.setLayoutParams(layoutParams);
        }
    }
}
