/*
 * Shows a phone number with its middle digits left for the user to type: the first three and last
 * four characters are fixed text, and a cursorless EditText feeds typed characters into
 * phoneBuffer. Each character is moved out of the field at once and echoed into the code views in
 * order, backspace removes the last one, and the full number goes to the listener once four middle
 * characters are in.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnelin.station.view.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看手机号
 */
public class PhoneEditorView extends RelativeLayout {

    /**
     * Display boxes by position; buffer character i is shown in codeViews.get(i).
     */
    private List<TextView> codeViews = new ArrayList<>();

    private TextView prefixView;  //前缀
    private TextView suffixView;  //后缀
    private EditText codeInput;   //输入框

    /**
     * Middle characters typed so far; appended only in afterTextChanged and trimmed only by the
     * key listener.
     */
    private StringBuffer phoneBuffer = new StringBuffer();

    public PhoneEditorView(Context context, AttributeSet attrs, String phone) {
        this(context, attrs, 0, phone);
    }

    public PhoneEditorView(Context context, AttributeSet attrs, int defStyleAttr, String phone) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_phone_editor, this);
        prefixView = findViewById(R.id.tv_editor_phone1);
        suffixView = findViewById(R.id.tv_editor_phone2);
        codeInput = findViewById(R.id.editCode);
        codeInput.setCursorVisible(false);
        codeViews.add(findViewById(R.id.txtCode1));
        codeViews.add(findViewById(R.id.txtCode2));
        codeViews.add(findViewById(R.id.txtCode3));
        codeViews.add(findViewById(R.id.txtCode4));
        codeViews.add(findViewById(R.id.txtCode4));

        // phone needs at least 11 characters or substring throws; characters 3 to 6 are the part
        // the user types.
        prefixView.setText(phone.substring(0, 3));
        suffixView.setText(phone.substring(7, 11));

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field below re-enters this method with empty text, which must stop
                // here.
                if (editable.toString().equals("")) {
                    return;  //清空输入框时触发
                }

                // Once four characters are held, further input is thrown away.
                if (phoneBuffer.length() > 3) {
                    codeInput.setText("");
                    return;
                }

                phoneBuffer.append(editable);
                codeInput.setText("");
                // Fires only when the length becomes exactly 4, handing the listener prefix, typed
                // characters and suffix joined.
                if (phoneBuffer.length() == 4) {  //已经输入了4位数字
                    if (null != mListener) {
                        mListener.editorPhoneOver(prefixView.getText().toString() + phoneBuffer.toString() + suffixView.getText().toString());
                    }
                }

                for (int i = 0; i < phoneBuffer.length(); i++) {
                    codeViews.get(i).setText("" + phoneBuffer.charAt(i));
                }
            }
        });

        codeInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) { //点了退格
                    if (phoneBuffer.length() > 0) {
                        // After removing the last character its index equals the new length, so
                        // that box is cleared. Example: "123" becomes "12" and box 2 is emptied.
                        phoneBuffer.delete(phoneBuffer.length() - 1, phoneBuffer.length());
                        codeViews.get(phoneBuffer.length()).setText("");
                    }
                    // Delete presses are consumed even when the buffer is empty, so the EditText
                    // never handles them itself.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Returns the input field, or null if the layout had no view with that id.
     */
    public EditText getEditText() {
        if (null != codeInput) {
            return codeInput;
        } else {
            return null;
        }
    }

    /**
     * 输入完毕监听器
     */
    public interface OnPhoneEditorOverListener {
        void editorPhoneOver(String data);
    }

    public OnPhoneEditorOverListener mListener;

    public void setOnPhoneEditorOverListener(OnPhoneEditorOverListener listener) {
        this.mListener = listener;
    }
}
