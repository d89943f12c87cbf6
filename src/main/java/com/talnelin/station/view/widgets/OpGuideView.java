/*
 * Shows a guide bubble in a PopupWindow next to an anchor view: a rounded box with a bold title, a
 * message and one action button, plus an arrow pointing at the anchor. The Builder gathers texts,
 * colors, sizes and offsets, and the private constructor builds the content view once. show()
 * first places the popup as a drop-down, then a one-shot layout listener chooses above or below
 * from where the anchor sits on screen, reorders bubble and arrow, and moves the popup. A second
 * listener then slides the arrow toward the anchor's center and plays the grow-in animation;
 * detaching the anchor or pressing the button dismisses the popup.
 */
package com.talnelin.station.view.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.talnelin.mvp.utils.SizeUtil;
import com.talnelin.station.view.R;

/**
 * 提示气泡
 */
public class OpGuideView {

    /**
     * Marker for an arrow size the caller never set; build() replaces a zero width or height with
     * its default.
     */
    private final static int UNSPECIFIED = 0;
    private final int screenWidth;
    private final int screenHeight;
    private final PopupWindow popupWindow;
    /**
     * The view the popup points at; set on each show() and read by both layout listeners to
     * measure its screen rectangle.
     */
    private View anchorView;
    private Builder builder;
    private LinearLayout contentLayout;
    private LinearLayout bubbleLayout;
    private ImageView arrowView;
    /**
     * Gravity.BOTTOM when the popup sits below the anchor with the arrow on top of the bubble,
     * Gravity.TOP when it sits above; chosen in show() before any position or arrow math reads it.
     */
    private int arrowGravity;
    /**
     * Copied from the builder's background color so the arrow drawable matches the bubble fill.
     */
    private int arrowColor;
    private OnItemClickListener itemClickListener;


    private OpGuideView(Builder builder) {
        this.builder = builder;
        DisplayMetrics metrics = builder.context.getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        popupWindow = new PopupWindow(builder.context);
        // No window background, so only the bubble's own GradientDrawable and the arrow are drawn.
        popupWindow.setBackgroundDrawable(null);
        // Clipping stays off for the first drop-down placement and is switched on only after the
        // real position is computed in show().
        popupWindow.setClippingEnabled(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(createContentView(builder));
        popupWindow.setFocusable(false);
        // With cancelable false, touches outside the popup do not close it; the popup never takes
        // focus either way.
        popupWindow.setOutsideTouchable(builder.cancelable);
    }

    /**
     * 计算真实的坐标
     */
    private PointF calculatePopupPosition() {
        // Returns the window position: horizontally centered on the anchor's center, vertically
        // ending at the anchor's top (TOP) or starting at its bottom (BOTTOM). Example: anchor
        // center x 540 and content width 400 with BOTTOM give x = 540 - 200 = 340.
        PointF position = new PointF();
        RectF showAtAnchorViewRectF = PopMenuUtil.calculateRectInWindow(anchorView);
        PointF anchorCenterPoint = new PointF(showAtAnchorViewRectF.centerX(), showAtAnchorViewRectF.centerY());
        switch (arrowGravity) {
            case Gravity.TOP:
                // The above-anchor case is shifted a further 8dp left compared with the
                // below-anchor case.
                position.x = anchorCenterPoint.x - (float) contentLayout.getWidth() / 2 - PopMenuUtil.dpToPx(8);
                // Subtracting the full content height puts the popup's bottom edge on the anchor's
                // top edge.
                position.y = showAtAnchorViewRectF.top - contentLayout.getHeight();
                break;
            case Gravity.BOTTOM:
                position.x = anchorCenterPoint.x - (float) contentLayout.getWidth() / 2;
                position.y = showAtAnchorViewRectF.bottom;
                break;
        }
        //调整Popup在横向处于屏幕边缘时的位置
        float padding = PopMenuUtil.dpToPx(2);
        // Keeps a margin of padding from the screen sides, right edge checked first. Example with
        // screenWidth 1080, width 400 and x 900: 1080 - 900 - 400 = -220 is below the margin, so x
        // becomes 680 minus the margin; an x below the margin is raised to it.
        if (screenWidth - position.x - contentLayout.getWidth() < padding) {
            position.x = screenWidth - contentLayout.getWidth() - padding;
        } else if (position.x < padding) {
            position.x = padding;
        }
        return position;
    }

    /**
     * Builds the view tree once: bubbleLayout holds title, message and button over a rounded
     * background, and contentLayout stacks arrowView with bubbleLayout; show() later reorders
     * these two children. Also fills the bubbleLayout, arrowView, contentLayout and arrowColor
     * fields.
     */
    private View createContentView(Builder builder) {
        GradientDrawable bubbleDrawable = new GradientDrawable();
        arrowColor = builder.backgroundColor;

        bubbleDrawable.setColor(builder.backgroundColor);
        bubbleDrawable.setCornerRadius(builder.cornerRadius);

        //标题内容
        TextView titleView = new TextView(builder.context);
        titleView.setText(builder.otherText);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(builder.context.getResources().getColor(R.color.colorPrimary));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f);
        titleParams.gravity = Gravity.LEFT;
        titleView.setPadding(0, 0, 0, (int) SizeUtil.Dp2Px(builder.context, 8f));
        titleView.setLayoutParams(titleParams);
        //提示内容
        TextView messageView = new TextView(builder.context);
        messageView.setText(builder.text);
        messageView.setTextColor(builder.mTextColor);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f);
        messageParams.gravity = Gravity.LEFT;
        messageView.setPadding(0, 0, 0, (int) SizeUtil.Dp2Px(builder.context, 8f));
        messageView.setLayoutParams(messageParams);
        //下一步按钮
        TextView nextText = new TextView(builder.context);
        // Button label priority: the default label, replaced when end is set, and replaced again
        // whenever otherText is non-empty, so a title always wins over end.
        nextText.setText("下一步");
        if (builder.end) {
            nextText.setText("欢迎使用");
        }
        if (!TextUtils.isEmpty(builder.otherText)) {
            nextText.setText("知道了");
        }
        nextText.setBackgroundResource(R.drawable.view_tag_item_checked);
        LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f);
        nextParams.gravity = Gravity.RIGHT;
        int verticalPadding = (int) SizeUtil.Dp2Px(builder.context, 6f);
        int horizontalPadding = (int) SizeUtil.Dp2Px(builder.context, 16f);
        nextText.setTextColor(builder.context.getResources().getColor(R.color.colorPrimary));
        nextText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        nextText.setLayoutParams(nextParams);
        nextText.setOnClickListener(v -> {
            // Closes the popup before notifying, so the listener can show the next guide without
            // this one still on screen.
            dismiss();
            if (null != itemClickListener) {
                itemClickListener.onNext();
            }
        });
        bubbleLayout = new LinearLayout(builder.context);
        ViewGroup.LayoutParams bubbleParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bubbleLayout.setLayoutParams(bubbleParams);
        bubbleLayout.setOrientation(LinearLayout.VERTICAL);
        bubbleLayout.addView(titleView);
        bubbleLayout.addView(messageView);
        bubbleLayout.addView(nextText);

        bubbleLayout.setBackground(
                bubbleDrawable
        );
        int padding = (int) SizeUtil.Dp2Px(builder.context, 12);
        bubbleLayout.setPadding(padding, padding, padding, padding);

        arrowView = new ImageView(builder.context);
        // Arrow size comes from the builder, which turns unset sizes into 12dp wide and 8dp high.
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams((int) builder.arrowWidth, (int) builder.arrowHeight,
                0.0f);
        arrowParams.gravity = Gravity.CENTER;
        arrowView.setLayoutParams(arrowParams);

        contentLayout = new LinearLayout(builder.context);
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(arrowView);
        contentLayout.addView(bubbleLayout);
        return contentLayout;
    }

    /**
     * Grows the content from 20% to full size while fading from half to full opacity over 150ms.
     * The pivot sits at the arrow: horizontally its middle, vertically its bottom when the arrow
     * hangs below the bubble (TOP) or its top otherwise, so the bubble grows out of the arrow.
     */
    private void playShowAnimation(float x, float y) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0.2f, 1.0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentLayout, "alpha", 0.5f, 1.0f);

        contentLayout.setPivotX(x + arrowView.getWidth() / 2);
        if (arrowGravity == Gravity.TOP) {
            contentLayout.setPivotY(y + arrowView.getHeight());
        } else {
            contentLayout.setPivotY(y);
        }

        animatorSet.setDuration(150);
        animatorSet.setInterpolator(new DecelerateInterpolator());

        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        animatorSet.start();
    }

    public void show(final View anchor) {
        // A null anchor is ignored.
        if (anchor == null) {
            return;
        }
        // Calls while already showing do nothing, so the layout listeners are registered once per
        // appearance.
        if (!isShowing()) {
            // The detach listener moves off any previous anchor, so an old anchor leaving its
            // window no longer dismisses this popup.
            if (anchorView != null) {
                anchorView.removeOnAttachStateChangeListener(attachStateListener);
            }
            anchorView = anchor;
            anchor.addOnAttachStateChangeListener(attachStateListener);
            final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes itself at once so this runs only on the first layout after showing,
                    // not on the later layout caused by update().
                    PopMenuUtil.removeOnGlobalLayoutListener(contentLayout, this);
                    RectF anchorRectOnScreen = PopMenuUtil.calculateRectOnScreen(anchorView);
                    // An anchor center at or above half the screen height puts the popup below it,
                    // otherwise above. Example with screenHeight 2000: center y 1000 gives BOTTOM,
                    // 1001 gives TOP.
                    if (anchorRectOnScreen.centerY() <= screenHeight >> 1) {
                        arrowGravity = Gravity.BOTTOM;
                    } else {
                        arrowGravity = Gravity.TOP;
                    }
                    // Rebuilds the child order so the arrow sits between bubble and anchor: after
                    // the bubble when the popup is above, before it when below.
                    contentLayout.removeAllViews();
                    if (arrowGravity == Gravity.TOP) {
                        contentLayout.addView(bubbleLayout);
                        contentLayout.addView(arrowView);
                    } else {
                        contentLayout.addView(arrowView);
                        contentLayout.addView(bubbleLayout);
                    }
                    PointF popupPosition = calculatePopupPosition();
                    arrowView.setImageDrawable(new ArrowDrawable(arrowColor, arrowGravity));
                    // Arrow placement waits for the layout triggered by the reorder and update,
                    // since it needs the content's final screen rectangle.
                    contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(positionLayoutListener);
                    popupWindow.setClippingEnabled(true);
                    // Width and height are passed back unchanged, so only the position moves.
                    popupWindow.update((int) popupPosition.x, (int) popupPosition.y, popupWindow.getWidth(), popupWindow.getHeight());
                }
            };
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

            // Showing is posted to the anchor's message queue so it runs after work already queued
            // there; the layout listener above fires once the popup content is laid out.
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    popupWindow.showAsDropDown(anchor, builder.xOffset, builder.yOffset);
                }
            });
        }
    }

    /**
     * Second layout pass: slides the arrow along the bubble edge so it points at the anchor
     * center, clamped inside the content, then starts the show animation from the arrow's
     * position.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener positionLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            PopMenuUtil.removeOnGlobalLayoutListener(contentLayout, this);
            RectF anchorRect = PopMenuUtil.calculateRectOnScreen(anchorView);
            RectF contentRect = PopMenuUtil.calculateRectOnScreen(contentLayout);

            float arrowX, arrowY;
            if (arrowGravity == Gravity.TOP || arrowGravity == Gravity.BOTTOM) {
                float arrowPadding = contentLayout.getPaddingLeft() + PopMenuUtil.dpToPx(8);
                // Starts from the arrow centered on the content and shifts by the gap between
                // content and anchor centers. Example: width 400, arrow 24, content center x 600,
                // anchor center x 540 give 200 - 12 - 60 = 128.
                arrowX = contentRect.width() / 2 - arrowView.getWidth() / 2.0f - (contentRect.centerX() - anchorRect.centerX());
                // Clamp keeping arrowPadding on both sides: a value at or below it snaps to
                // arrowPadding, and one that would overrun the right edge is pulled back to width
                // - arrow width - arrowPadding.
                if (arrowX > arrowPadding) {
                    if (arrowX + arrowView.getWidth() + arrowPadding > contentRect.width()) {
                        arrowX = contentRect.width() - arrowView.getWidth() - arrowPadding;
                    }
                } else {
                    arrowX = arrowPadding;
                }
                // Moves the arrow one pixel toward the bubble: up when it sits below the bubble,
                // down when it sits above.
                arrowY = arrowView.getTop() + (arrowGravity == Gravity.TOP ? -1 : +1);

            } else {
                // The same clamping done vertically for a side arrow, with a 2dp margin instead of
                // 8dp.
                float arrowPadding = contentLayout.getPaddingTop() + PopMenuUtil.dpToPx(2);
                arrowY = contentRect.height() / 2 - arrowView.getHeight() / 2.0f - (contentRect.centerY() - anchorRect.centerY());

                if (arrowY > arrowPadding) {
                    if (arrowY + arrowView.getHeight() + arrowPadding > contentRect.height()) {
                        arrowY = contentRect.height() - arrowView.getHeight() - arrowPadding;
                    }
                } else {
                    arrowY = arrowPadding;
                }
                arrowX = arrowView.getLeft() + (arrowGravity == Gravity.START ? -1 : +1);
            }
            // setX and setY override the LinearLayout placement; the same coordinates become the
            // animation pivot.
            arrowView.setX(arrowX);
            arrowView.setY(arrowY);
            playShowAnimation(arrowX, arrowY);
        }
    };

    /**
     * Tied to the anchor in show(); the anchor leaving its window dismisses the popup.
     */
    private final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            dismiss();
        }
    };

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Called after the button has closed the popup; with no listener the click only dismisses.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onNext();
    }

    /**
     * Collects options for build(); texts default to null, background to white, message color to
     * light gray, corner radius to zero, and cancelable and end to false.
     */
    public static final class Builder {
        private String text;
        private String otherText;
        private int xOffset;
        private int yOffset;
        private int backgroundColor = Color.WHITE;
        public int mTextColor = Color.LTGRAY;
        private float arrowHeight;
        private float arrowWidth;
        private float cornerRadius;
        private boolean cancelable = false;
        private boolean end = false;

        private Context context;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public OpGuideView build() {
            // Zero arrow sizes become 8dp high and 12dp wide, so an explicit zero cannot be kept.
            if (arrowHeight == UNSPECIFIED) {
                arrowHeight = PopMenuUtil.dpToPx(8);
            }
            if (arrowWidth == UNSPECIFIED) {
                arrowWidth = PopMenuUtil.dpToPx(12);
            }
            return new OpGuideView(this);
        }

        /**
         * The resource overloads resolve the dimension to pixels with the builder's context and
         * delegate to the float setters.
         */
        public Builder setArrowHeight(@DimenRes int height) {
            return setArrowHeight(context.getResources().getDimension(height));
        }

        public Builder setArrowWidth(@DimenRes int width) {
            return setArrowWidth(context.getResources().getDimension(width));
        }


        public Builder setCornerRadius(@DimenRes int radius) {
            return setCornerRadius(context.getResources().getDimension(radius));
        }

        public Builder setArrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder setArrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * end changes only the button label, and only when otherText is empty.
         */
        public Builder setEnd(boolean end) {
            this.end = end;
            return this;
        }

        public Builder setOtherText(String otherText) {
            this.otherText = otherText;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(@ColorInt int textColor) {
            this.mTextColor = textColor;
            return this;
        }

        /**
         * Offsets apply to the first drop-down placement only; the position set by update() in
         * show() replaces it.
         */
        public Builder setXoff(int xoff) {
            this.xOffset = xoff;
            return this;
        }

        public Builder setYoff(int yoff) {
            this.yOffset = yoff;
            return this;
        }
    }
}
