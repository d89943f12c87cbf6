package com.talnelin.view.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short information toasts.
 */
public class Toasty {

    public static Toast info(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
