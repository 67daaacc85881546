/*
 * Draws an image clipped to a rounded rectangle with a 12-pixel corner radius. The view's size is
 * taken in onLayout, and onDraw uses it to build the clip path before the image is drawn. Below
 * API 18 the view uses a software layer, since clipPath is not supported with hardware
 * acceleration there.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class RoundImageView extends AppCompatImageView {
    int angle = 12;
    /**
     * Set in onLayout; both stay 0 until the first layout, so no clipping happens before it.
     */
    float width, height;

    public RoundImageView(Context context, int style) {
        this(context, null);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    /**
     * Each corner is a quadratic curve whose control point is the true corner, so the rounding is
     * approximate.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //解决圆角的半径大于控件的宽高时出现不显示图片的异常
        if (width >= angle && height > angle) {
            Path path = new Path();
            // 左上角
            path.moveTo(angle, 0);
            // 右上角
            path.lineTo(width - angle, 0);
            path.quadTo(width, 0, width, angle);
            // 右下角
            path.lineTo(width, height - angle);
            path.quadTo(width, height, width - angle, height);
            // 左下角
            path.lineTo(angle, height);
            path.quadTo(0, height, 0, height - angle);
            // 左上角
            path.lineTo(0, angle);
            path.quadTo(0, 0, angle, 0);
            // The clip is applied before super.onDraw, so the image it draws is confined to the
            // rounded shape.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
