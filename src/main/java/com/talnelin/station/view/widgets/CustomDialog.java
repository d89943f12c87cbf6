/*
 * Shows a message dialog with cancel and OK buttons, stretched to the full screen width. The text
 * is given at construction and put into the layout in onCreate, while a listener set later is read
 * only when OK is pressed.
 */
package com.talnelin.station.view.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.talnelin.view.R;

public class CustomDialog extends AlertDialog {
    private TextView contentText;
    private Button cancelButton, okButton;
    private String message;
    private OnCustomClickListener clickListener;


    public CustomDialog(Context context, String message) {
        super(context, R.style.alert_dialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is sized before the layout is set: zero decor padding and a match-parent
        // width let the content reach both screen edges, while the height follows the content.
        Window dialogWindow = getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);


        setContentView(com.talnelin.station.view.R.layout.view_custom_dialog);
        contentText = findViewById(com.talnelin.station.view.R.id.module_common_content);
        cancelButton = findViewById(com.talnelin.station.view.R.id.module_common_cancel_btn);
        okButton = findViewById(com.talnelin.station.view.R.id.module_common_ok_btn);
        // A null or empty message keeps whatever text the layout itself holds.
        if (!TextUtils.isEmpty(message)) {
            contentText.setText(message);
        }
        cancelButton.setOnClickListener(view -> dismiss());
        // The dialog is dismissed before confirm runs, and with no listener set OK simply closes
        // it.
        okButton.setOnClickListener(view -> {
            dismiss();
            if (null != clickListener) {
                clickListener.confirm();
            }
        });
    }

    public void setOnCustomClickListener(OnCustomClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnCustomClickListener {
        void cancel();

        void confirm();
    }
}
