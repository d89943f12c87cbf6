/*
 * Draws a filled triangle in the paint colour, pointing in a direction taken from a gravity value
 * when constructed. The triangle path is rebuilt whenever the bounds change, and is built on first
 * draw if none exists yet, so it spans the current bounds. Alpha, colour and colour filter all go
 * to the paint, and opacity is worked out from them.
 */
package com.talnelin.station.view.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import androidx.annotation.ColorInt;

/**
 * The drawable that draws the arrow of the popup window
 */
public final class ArrowDrawable extends ColorDrawable {

  /**
   * Specifies the direction the arrow is pointing, similar to the values of {@link Gravity}.
   */
  private final int arrowDirection;

  /**
   * Paint holding the arrow color
   */
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Arrow shape as a {@link Path}
   */
  private Path path;

  private final int backgroundColor;

  /**
   * Creates an instance of {@link ArrowDrawable}
   *
   * @param color with which to draw the arrow
   * @param direction where the arrow is pointing
   */
  public ArrowDrawable(@ColorInt final int color, final int direction) {
    super();
    arrowDirection = PopMenuUtil.gravityToArrowDirection(direction);
    backgroundColor = Color.TRANSPARENT;
    paint.setColor(color);
  }

  /**
   * Traces the triangle with its tip on one edge and its base on the opposite edge; for TOP and
   * bounds 40 by 20 the points are (0,20), (20,0), (40,20) and back to (0,20). Widths and heights
   * are halved with int division, so 21 gives 10. A direction that is none of the four cases
   * leaves the path empty.
   */
  private synchronized void createArrowPath(final Rect bounds) {
    path = new Path();
    switch (arrowDirection) {
      case Gravity.START:
        path.moveTo(bounds.width(), bounds.height());
        path.lineTo(0, bounds.height() / 2);
        path.lineTo(bounds.width(), 0);
        path.lineTo(bounds.width(), bounds.height());
        break;
      case Gravity.TOP:
        path.moveTo(0, bounds.height());
        path.lineTo(bounds.width() / 2, 0);
        path.lineTo(bounds.width(), bounds.height());
        path.lineTo(0, bounds.height());
        break;
      case Gravity.END:
        path.moveTo(0, 0);
        path.lineTo(bounds.width(), bounds.height() / 2);
        path.lineTo(0, bounds.height());
        path.lineTo(0, 0);
        break;
      case Gravity.BOTTOM:
        path.moveTo(0, 0);
        path.lineTo(bounds.width() / 2, bounds.height());
        path.lineTo(bounds.width(), 0);
        path.lineTo(0, 0);
        break;
      default:
    }
    path.close();
  }

  @Override
  public void draw(final Canvas canvas) {
    canvas.drawColor(backgroundColor);
    if (path == null) {
      createArrowPath(getBounds());
    }
    canvas.drawPath(path, paint);
  }

  @Override
  public int getOpacity() {
    if (paint.getColorFilter() != null) {
      return PixelFormat.TRANSLUCENT;
    }

    // The top byte of the ARGB colour is its alpha, so 0 means nothing shows and 255 means full
    // cover.
    final int i = paint.getColor() >>> 24;
    switch (i) {
      case 0:
        return PixelFormat.TRANSPARENT;
      case 255:
        return PixelFormat.OPAQUE;
      default:
        return PixelFormat.TRANSLUCENT;
    }
  }

  @Override
  protected void onBoundsChange(final Rect bounds) {
    // Rebuilding here keeps the cached path in step with the new size before the next draw.
    super.onBoundsChange(bounds);
    createArrowPath(bounds);
  }

  @Override
  public void setAlpha(final int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColor(@ColorInt final int color) {
    paint.setColor(color);
  }

  @Override
  public void setColorFilter(final ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }
}
