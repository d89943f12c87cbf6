// Stand-in for TitleBar's OnTitleBarListener (com.hjq.bar, JitPack only): clicks on the title bar's
// parts, each optional.
package com.hjq.bar;

public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
