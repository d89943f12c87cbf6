package com.talnelin.mvp.base;

public  final class ViewStateUtils<DataSource> {

    // Default: no dialog is considered shown
    public static boolean isAlertDialogShow(BaseView iView){
        // iView is never read, so any value, including null, gives false.
        return false;
    }
}
