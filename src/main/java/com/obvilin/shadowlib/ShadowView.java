/*
 * A View that paints a blurred rounded-rectangle shadow: each draw renders a rounded rectangle
 * with a paint shadow layer into a new offscreen bitmap the size of the padded area, then copies
 * that bitmap onto the view canvas at the padding offset. setShadowStyle stores the color, blur
 * radius and corner radius that later draws read.
 */
package com.obvilin.shadowlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

class ShadowView extends View {

    private Paint paint;

    private int shadowColor = 0xffe4e4e4;
    private float shadowRadius = 100;
    private int solidColor = 0xffffffff;
    private float cornerRadius = 50;

    private int shadowWidth, shadowHeight;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // A software layer makes the paint's shadow layer render on a non-text shape, which
        // hardware rendering skips on older platform levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setShadowStyle(int shadowColor, float shadowRadius, float cornerRadius, int solidColor) {
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
        this.cornerRadius = cornerRadius;
        this.solidColor = solidColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawing area excludes padding: a width of 300 with padding 20 on each side gives
        // 260.
        shadowWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        shadowHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        paint.setShader(null);
        paint.setColor(shadowColor);
        paint.setShadowLayer(shadowRadius, 1, 1, shadowColor);

        // Bitmap.createBitmap throws IllegalArgumentException when either size is zero or
        // negative, so the view must be larger than its padding.
        Bitmap bitmap = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        float margin = shadowRadius;

        // Insetting by the blur radius leaves room for the blur inside the bitmap: with width 260
        // and radius 100 the rectangle spans x from 100 to 160.
        RectF rectF = new RectF(margin, margin, shadowWidth - margin, shadowHeight - margin);

        paint.setColor(Color.TRANSPARENT);
        bitmapCanvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        canvas.drawBitmap(bitmap, getPaddingLeft(), getPaddingTop(), paint);

    }
}
