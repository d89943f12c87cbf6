/*
 * Wraps an inflated search layout with an edit field, a scan icon and a voice input view, and
 * turns the keyboard's search action into a listener callback. A search reads the trimmed text,
 * may refuse an empty query with a toast, hides the soft keyboard and reports the text. lastQuery
 * and emptyAllowed together decide when an empty query is refused.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.mvp.utils.IMEUtil;
import com.talnelin.station.view.R;
import com.talnelin.station.view.utils.SToastUtil;

/**
 * @Desc : 自定义搜索控件
 */
public class StationSearchView extends FrameLayout {
    private SpeechView voiceView;
    private ImageView scanView;

    /**
     * When true, an empty search is reported instead of refused; canEmpty sets it.
     */
    private boolean emptyAllowed = false;
    /**
     * Last text handed to the listener. While it is non-empty, an empty search is still reported,
     * so a user can clear an earlier query.
     */
    private String lastQuery = "";
    
    private OnStationSearchListener listener;
    YTOEditText editText;

    public StationSearchView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the layout's root gets FrameLayout's default params when
        // it is added below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_layout_station_search, null);
        
        editText = view.findViewById(R.id.et_search);
        scanView = view.findViewById(R.id.iv_search_scan);
        scanView.setOnClickListener(v -> {
            if(listener != null) {
                listener.onScanClick();
            }
        });
        voiceView = view.findViewById(R.id.iv_phone_voice);
        voiceView.setOnResultListener(this::fillEditText);

        editText.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v,actionId,event));
        addView(view);
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = editText.getText().toString().trim();

            // Refuses only when nothing was searched before, the trimmed text is empty and empty
            // queries are not allowed. Returning true consumes the action.
            if ("".equals(lastQuery) && TextUtils.isEmpty(text) && !emptyAllowed) {
                SToastUtil.showNormal("请输入搜索内容");
                return true;
            }

            IMEUtil.hideSoftKeyboard(editText);

            if(listener != null) {
                // Remembered only when a listener exists, so searches made before a listener is
                // set leave the empty-query rule unchanged.
                lastQuery = text;

                listener.onResult(text);
            }
        }
        // Also returned after a reported search, so the action is not marked as consumed.
        return false;
    }

    public void setText(String text) {
        editText.setText(text);
        // Places the cursor after the new text; a null text puts it at 0.
        editText.setSelection(text == null ? 0 : text.length());
    }

    public StationSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StationSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void fillEditText(String text) {
        // Voice results replace the text without moving the cursor explicitly, unlike setText.
        editText.setText(text);
    }

    public void canEmpty(boolean empty) {
        this.emptyAllowed = empty;
    }

    public void clear() {
        editText.setText("");
    }

    public YTOEditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString().trim();
    }

    /**
     * 设置输入提示
     */
    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setOnStationSearchListener(OnStationSearchListener listener) {
        this.listener = listener;
    }

    /**
     * 设置扫一扫可见
     */
    public void setScanEnable(boolean enable) {
        scanView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setTextInputType(){
    }

    /**
     * 设置是否可以说话输入
     */
    public void setVoiceEnable(boolean enable) {
        voiceView.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * 定义监听对象, 当操作该视图时, 需要调用结果
     */
    public interface OnStationSearchListener {
        /**
         * 用户点击事件, 主要是搜索
         */
        void onResult(String queryText);

        /**
         * 用户点击扫一扫按钮
         */
        void onScanClick();
    }
}
