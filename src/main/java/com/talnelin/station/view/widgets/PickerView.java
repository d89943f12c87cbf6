/*
 * Draws a vertical text wheel: the selected item sits at the center and its neighbors shrink and
 * fade with distance, all shifted by moveOffset as the finger drags. Dragging past half an item
 * spacing moves the selection, either by changing selectedIndex or, in loop mode, by rotating the
 * list so the selection keeps its index. On release a Timer task posts a message every 10 ms to
 * scrollHandler, which eases moveOffset back to zero on the view's thread and then reports the
 * centered item. Sizes and spacing come from the measured height, so nothing is drawn before the
 * first onMeasure.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talnelin.station.view.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//拓展性Picker
public class PickerView extends View {
    private boolean isLoop = true;
    /**
     * Holds the list passed to setData itself, so loop-mode rotations reorder the caller's list in
     * place; the list must then support remove and add.
     */
    private List<String> items;
    private int selectedIndex;
    private float maxTextSize = 80;
    private float minTextSize = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    private Paint centerPaint;
    private Paint outerPaint;
    private int centerColor = 0x333333;
    private int outerColor = 0x666666;
    private float lastTouchY;
    private boolean isReady = false;//初次测量未完成不能进行绘制

    //Handler自动运动效果
    public static final float SPEED = 10;//自动回滚到中间的速度
    /**
     * Spacing between item centers is this times minTextSize; at a height of 700 px that is about
     * 2.8 × 45.5 ≈ 127 px.
     */
    public static final float MARGIN_ALPHA = 2.8f;//相邻项间距与最小字号的比例
    /**
     * Positive when content is dragged down; every item, the centered one included, is drawn
     * shifted by this amount.
     */
    private float moveOffset = 0;// 当前手指移动距离
    private Timer timer;
    private PickerView.HandlerTimerTask flingTask;// 滑翔效果task
    private int viewHeight;
    private int viewWidth;

    //监听选中事件
    private onSelectListener selectListener;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public PickerView(Context context) {
        super(context);
        initPaints();
    }

    public PickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.PickerView);
        isLoop = array.getBoolean(R.styleable.PickerView_isLoop, isLoop);
        array.recycle();
        initPaints();
    }

    /**
     * Built with the no-argument constructor, so messages run on the Looper of the thread that
     * creates the view; the Timer thread only posts here.
     */
    Handler scrollHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Each tick moves the offset 10 px toward zero, e.g. 25 → 15 → 5, and once below SPEED
            // it snaps to 0.
            if (Math.abs(moveOffset) < SPEED) {
                moveOffset = 0;
                // The null check fires the listener once per glide; messages queued before the
                // cancel find flingTask null and only redraw.
                if (flingTask != null) {
                    flingTask.cancel();
                    flingTask = null;
                    notifySelect();
                }
            } else {
                moveOffset = moveOffset - moveOffset / Math.abs(moveOffset) * SPEED;
            }
            invalidate();
        }

    };

    private void initPaints() {
        items = new ArrayList<>();
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(getResources().getColor(R.color.colorPrimary));
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setStyle(Paint.Style.FILL);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(centerColor);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With scrolling off, returning false leaves events unconsumed so they go back to the
        // parent.
        return canScroll ? super.dispatchTouchEvent(event) : false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isReady && !items.isEmpty())
            drawContent(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Example: height 700 gives maxTextSize 100 and minTextSize about 45.5.
        maxTextSize = viewHeight / 7f;
        minTextSize = maxTextSize / 2.2f;
        isReady = true;
        invalidate();
    }

    private void onActionDown(MotionEvent event) {
        if (flingTask != null) {
            flingTask.cancel();
            flingTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onActionUp(MotionEvent event) {
        // A release with no drag starts no glide and sends no selection callback.
        if (Math.abs(moveOffset) < 0.0001) {
            moveOffset = 0;
            return;
        }
        if (flingTask != null) {
            flingTask.cancel();
            flingTask = null;
        }
        flingTask = new HandlerTimerTask(scrollHandler);
        // The timer's thread starts with the first glide and ends when the view leaves its window.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(flingTask, 0, 10);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                moveOffset += (event.getY() - lastTouchY);
                // At spacing 127 a drag past 63.6 px steps one item and the full spacing is
                // subtracted, so 70 becomes about -57 and the text does not jump.
                if (moveOffset > MARGIN_ALPHA * minTextSize / 2) {
                    // 下拉，上面数据往下掉
                    if (isLoop || selectedIndex != 0) {
                        if (!isLoop)
                            selectedIndex--;
                        rotateBackward();//循环数据轮转，总和数据集保持不变
                        moveOffset -= MARGIN_ALPHA * minTextSize;
                    } else {
                        // At an end without looping the offset keeps growing past the threshold;
                        // the glide on release returns it to zero.
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                } else if (moveOffset < -MARGIN_ALPHA * minTextSize / 2) {
                    if (isLoop || selectedIndex != items.size() - 1) {
                        if (!isLoop)
                            selectedIndex++;
                        rotateForward();//循环数据轮转，总和数据集保持不变
                        moveOffset += MARGIN_ALPHA * minTextSize;
                    } else {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                }
                lastTouchY = event.getY();
                invalidate();
                break;
        }
        return true;
    }

    class HandlerTimerTask extends TimerTask {
        Handler handler;

        public HandlerTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            this.handler.sendMessage(handler.obtainMessage());
        }
    }

    private void drawContent(Canvas canvas) {
        float scale = calculateScale(viewHeight / 4f, moveOffset);
        centerPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        centerPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));

        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + moveOffset);
        Paint.FontMetricsInt fmi = this.centerPaint.getFontMetricsInt();
        // Subtracting the midpoint of the top and bottom font metrics centers the glyphs on y
        // rather than the baseline.
        y -= fmi.bottom / 2.0f + fmi.top / 2.0f;//减去中线Y，y变为中线偏移量
        /* Text Y Position from Center using Paint.setTextAlign(Paint.Align.CENTER); */
        String s = items.get(selectedIndex);
        canvas.drawText(s, x, y, this.centerPaint);
        for (int i = 1; selectedIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; selectedIndex + i < items.size(); i++) {
            drawItem(canvas, i, +1);
        }
    }

    private void drawItem(Canvas canvas, int step, int offset) {
        float distance = MARGIN_ALPHA * minTextSize * step;
        // With offset -1 above and +1 below, y works out to center ± distance + moveOffset.
        // Example at height 700, step 1, no drag: distance 127.3 gives scale about 0.47, size
        // about 71, alpha 183.
        float realDistance = distance + offset * moveOffset;
        float scale = calculateScale(viewHeight / 4.0f, realDistance);
        outerPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        outerPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));

        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + offset * realDistance);
        Paint.FontMetricsInt fmi = this.outerPaint.getFontMetricsInt();
        y -= fmi.bottom / 2.0f + fmi.top / 2.0f;//减去中线Y，y变为中线偏移量
        /* Text Y Position from Center using Paint.setTextAlign(Paint.Align.CENTER); */
        String s = items.get(selectedIndex + step * offset);
        canvas.drawText(s, x, y, this.outerPaint);
    }

    private float calculateScale(float maxDistance, float distance) {
        // Parabolic falloff, equal for both signs, clamped to 0 at a quarter of the height and
        // beyond, so far items get the minimum size and alpha.
        float val = (float) (1.0 - Math.pow(distance / maxDistance, 2));
        return val < 0 ? 0 : val;
    }


    //设置是否需要循环数据
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setCanScroll(boolean b) {
        canScroll = b;
    }

    private boolean canScroll = true;

    public void setData(List<String> items) {
        this.items = items;
        // Starts a quarter of the way down the list, 0 for fewer than 4 items; no rotation happens
        // here.
        selectedIndex = items.size() / 4;
        invalidate();
    }

    public void setSelected(int selected) {
        selectedIndex = selected;
        // Rotates the chosen item to index size/2 so it has equal neighbors each side. Example: 10
        // items, selected 8: distance -3, three forward rotations, selectedIndex 5.
        if (isLoop){
            int distance = items.size() / 2 - selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    rotateForward();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    rotateBackward();
                    selectedIndex++;
                }
            }
        }
        
        invalidate();
    }

    public void setSelected(String selected) {
        // Picks the first equal item; with no match the selection is unchanged.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(selected)) {
                setSelected(i);
                break;
            }
        }
    }

    //data轮转，第一个被轮转到最后一个
    private void rotateForward() {
        if (isLoop) {
            String temp = items.get(0);
            items.remove(0);
            items.add(temp);
        }
    }

    //data轮转，最后一个被轮转到第一个
    private void rotateBackward() {
        if (isLoop) {
            String temp = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, temp);
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }

    private void notifySelect() {
        if (selectListener != null)
            selectListener.onSelect(items.get(selectedIndex));
    }

}
