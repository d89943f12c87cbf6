/*
 * Static helpers that IView's default methods delegate to. Every method here has an empty body, so
 * those defaults do nothing unless a view overrides them.
 */
package com.talnelin.mvp.base;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

// Default no-op implementations of the optional view callbacks
public final class BaseViewHelper {

    public static void showLoadingWidget(IView iView, View customView){
    }
    public static void showEmptyWidget(IView iView, @StringRes int resString, @DrawableRes int imageResSrc){
    }
    public static void showContentWidget(IView iView){
    }
    public static void showErrorWidget(IView iView, @StringRes int resString, @DrawableRes int imageResSrc){
    }

    public static void showCustomView(IView iView,  View customView){
    }

    /**
     * Ignores canScan, so calling setCanScan on a view that does not override it has no effect.
     */
    public static void setCanScan(IView iView,  boolean canScan){
    }

    public static void cancelToast(IView iView){
    }

    public static void showProgressDialog(IView iView){
    }

    public static void hideProgressDialog(IView iView){
    }

    public static void hideAlertDialog(IView iView){
    }
}
