/*
 * Compound row of three clickable icons, inflated from a layout, that passes each click to an
 * optional listener as a show, call or change event. The show and change icons can each be hidden
 * together with their divider line, and the show icon switches between open and closed eye images.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talnelin.station.view.R;

public class PackItemIconShowView extends LinearLayout {

    private ImageView phoneEyeIcon;
    private ImageView callIcon;
    private ImageView changeIcon;
    private View eyeLine;
    private View changeLine;

    public PackItemIconShowView(Context context) {
        super(context);
        initViews(context);
    }

    public PackItemIconShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PackItemIconShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor runs this, so the child views exist however the view is created; the
     * inflated layout must contain all five ids or the listener setup fails on a null view.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_pack_icon_show, this);
        phoneEyeIcon = findViewById(R.id.iv_phone_show);
        callIcon = findViewById(R.id.iv_phone_call);
        changeIcon = findViewById(R.id.iv_phone_change);
        eyeLine = findViewById(R.id.view_line1);
        changeLine = findViewById(R.id.view_line2);

        phoneEyeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set.
                if (null != mListener) {
                    mListener.onShowClick();
                }
            }
        });
        callIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onCallClick();
                };
            }
        });
        changeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onChangeClick();
                }
            }
        });
    }

    /**
     * 隐藏换单图标
     */
    public void setChangeImageHide(boolean hide){
       // Hiding uses GONE, so the icon and its divider also give up their space in the row.
       if (hide){
           changeIcon.setVisibility(GONE);
           changeLine.setVisibility(GONE);
       }else{
           changeIcon.setVisibility(VISIBLE);
           changeLine.setVisibility(VISIBLE);
       }
    }

    /**
     * 隐藏手机眼睛图标
     */
    public void setPhoneEyeHide(boolean hide) {
        if (hide) {
            phoneEyeIcon.setVisibility(GONE);
            eyeLine.setVisibility(GONE);
        } else {
            phoneEyeIcon.setVisibility(VISIBLE);
            eyeLine.setVisibility(VISIBLE);
        }
    }

    /**
     * 修改保密或显示图标
     */
    public void setPhoneShow(boolean show) {
        // true shows the open eye image and false the closed one; visibility is left as it is.
        if (show) {
            phoneEyeIcon.setImageResource(R.drawable.ic_icon_open_eye);
        } else {
            phoneEyeIcon.setImageResource(R.drawable.ic_icon_close_eye);
        }
    }

    /**
     * Read at click time, so replacing it takes effect on the next click.
     */
    public OnPackIconClickListener mListener;

    public void setOnPackIconClickListener(OnPackIconClickListener listener) {
        mListener = listener;
    }

    public interface OnPackIconClickListener {
        void onShowClick();

        void onCallClick();

        void onChangeClick();
    }
}
