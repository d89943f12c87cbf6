// Stand-in for WheelView (com.contrarywind:wheelview, not served): the view type that the binding
// ViewDialogBottomWheelMenuBinding holds; the app calls none of its members.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
