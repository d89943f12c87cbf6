/*
 * A CardView whose setContentPadding first writes the four requested values straight into View's
 * private padding fields by reflection, then passes the same values to the CardView
 * implementation. The reflective helper is private and is called only from that override; the
 * constructors just chain down to the three-argument super constructor.
 */
package com.obvilin.shadowlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import java.lang.reflect.Field;

class MyCardView extends CardView {

    public MyCardView(@NonNull Context context) {
        this(context, null);
    }

    public MyCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fields are looked up on View.class rather than this class, because getDeclaredField finds
     * only fields declared by that exact class; setAccessible is needed since they are not public.
     */
    private void setPaddingFields(int left,int top,int right,int bottom) {
        try {
            Field paddingLeftField = View.class.getDeclaredField("mPaddingLeft");
            Field paddingTopField = View.class.getDeclaredField("mPaddingTop");
            Field paddingRightField = View.class.getDeclaredField("mPaddingRight");
            Field paddingBottomField = View.class.getDeclaredField("mPaddingBottom");
            paddingLeftField.setAccessible(true);
            paddingTopField.setAccessible(true);
            paddingRightField.setAccessible(true);
            paddingBottomField.setAccessible(true);
            paddingLeftField.set(this, left);
            paddingTopField.set(this, top);
            paddingRightField.set(this, right);
            paddingBottomField.set(this, bottom);
        } catch (Exception e) {
            // Any lookup or access failure is printed and swallowed, so the padding fields may
            // stay unchanged or be partly set while super.setContentPadding still runs.
            e.printStackTrace();
        }
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        //直接调用自己的方法修改fields
        setPaddingFields(left, top, right, bottom);
        //再使用父类逻辑
        super.setContentPadding(left, top, right, bottom);
    }
}
