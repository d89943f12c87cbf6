/*
 * Declares an MVP view's callbacks (hiding, tip text, status text and colour, an int result) plus
 * outer error-message and long-period callbacks.
 */
package com.talnelin.station.data.contract;

import com.talnelin.mvp.base.IView;

public interface TestContract {
    interface View extends IView {
        void hideView(boolean isCheck);
        void setTips(String tips);
        void setStatus(String status);
        void setStatusColor(int color);
        void onResult(int result);
    }

    void error(String message);
    void consumePeriod(long period);
}
