package com.talnelin.pda.h5.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 网页标题栏：左侧返回（图标和文字）、居中标题、右侧动作
 */
public class WebViewTitleBar extends LinearLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final LinearLayout actionLayout;

    public WebViewTitleBar(Context context) {
        this(context, null);
    }

    public WebViewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setTextColor(Color.WHITE);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actionLayout = new LinearLayout(context);
        actionLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(actionLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public void setLeftImageResource(int resId) {
        leftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftText(String text) {
        leftView.setText(text);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * 按配置设置高度、背景、浅色模式和返回样式；null 保持默认
     */
    public void setUp(WebTitleBarConfig config) {
        if (config == null) {
            return;
        }
        if (config.getHeight() > 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                params.height = config.getHeight();
                setLayoutParams(params);
            }
        }
        if (config.getBackgroundColor() != 0) {
            setBackgroundColor(config.getBackgroundColor());
        } else if (config.getBackgroundResId() != 0) {
            setBackgroundResource(config.getBackgroundResId());
        }
        int textColor = config.isLightMode() ? Color.BLACK : Color.WHITE;
        leftView.setTextColor(textColor);
        titleView.setTextColor(textColor);
        if (config.isUseTextBack()) {
            leftView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (config.getBackText() != null) {
                leftView.setText(config.getBackText());
            }
        } else if (config.getBackResId() != 0) {
            leftView.setCompoundDrawablesWithIntrinsicBounds(config.getBackResId(), 0, 0, 0);
            leftView.setText(null);
        }
    }

    public void addAction(Action action) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setTextColor(titleView.getCurrentTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(action.getText());
        view.setOnClickListener(action::performAction);
        actionLayout.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 标题栏右侧动作
     */
    public interface Action {
        String getText();

        void performAction(View view);
    }

    public abstract static class TextAction implements Action {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
