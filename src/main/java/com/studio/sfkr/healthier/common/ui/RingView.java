/*
 * Draws a pie chart, or a ring when isRing is set, from parallel lists of color resource ids and
 * rate values given through setShow. onMeasure settles the size, caps the geometry at the screen
 * width, and derives the radii and bounding rectangles from paddingSize. onDraw lays sectors
 * clockwise from -135 degrees, each sweeping its rate times 3.61 degrees, then covers the center
 * with a white circle for the ring form. drawArcCenterPoint and dealPoint compute a sector's
 * midpoint and draw a leader line with its percentage label.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.studio.sfkr.healthier.R;

import java.util.ArrayList;
import java.util.List;

public class RingView extends View {

    private Context mContext;

    private Paint mPaint;
    private Resources mRes;
    private DisplayMetrics dm;
    /**
     * Screen width in pixels, read in initView; it caps the width used for the chart geometry.
     */
    private int windowsWith;

    //环形进度条弧线背后矩形区域
    private RectF rectF;
    //环形进度条中间的白点所在的圆的外切矩形区域
    private RectF rectFPoint;
    //折线转折点所在圆的外切矩形区域
    private RectF rectFBrokenPoint;

    //起始位置
    private float preAngle;
    //消耗角度
    private float endAngle;
    //百分比颜色ID列表列表
    private List<Integer> colorList;
    //百分比数目
    private List<Float> rateList;
    //是否是环形
    private boolean isRing;
    //是否显示百分比
    private boolean isShowRate;

    //高度
    private int height;
    //宽度
    private int width;

    //画笔宽度
    private float mPaintWidth;
    //百分比字体大小
    private float showRateSize;

    //圆圈中心点x
    private float circleCenterX;
    //圆圈中心点y
    private float circleCenterY;

    /**
     * Inset from the view edge to the pie's bounding square; 90 by default, or taken from the
     * attribute.
     */
    private float paddingSize;
    /**
     * Radius of the white dot at the start of a label line.
     */
    private float whitePointRadius;

    //外圈半径
    private float ringOuterRadius;
    //内部显示半径
    private float ringInnerRadius;
    //环形进度条上白点旋转的圆环半径
    private float ringPointRadius;

    /**
     * Length of the horizontal tail of a label line, beyond its turning point.
     */
    private float extendLineWidth;

    //绘制中间白色点的点
    private List<Point> pointList;
    //绘制百分比显示线段的点
    private List<Point> outPointList;

    //辅助点绘制三角时的圆的半径
    private float brokenRadius;
    //辅助点绘制三角时距离中心点距离
    private float brokenMargin;

    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // These defaults are set before initView so the attribute reads fall back to them; 200 is
        // also the size used for wrap_content.
        this.height = 200;
        this.width = 200;
        this.mPaintWidth = 0f;

        showRateSize = 14f;
        circleCenterX = 0f;
        circleCenterY = 0f;
        paddingSize = 90f;
        whitePointRadius = 2f;
        ringOuterRadius = 100;
        ringInnerRadius = 64;
        ringPointRadius = 80;
        extendLineWidth = 20;

        pointList = new ArrayList<>();
        outPointList = new ArrayList<>();

        brokenRadius = 0f;
        brokenMargin = 20f;

        // Android measures arc angles clockwise from three o'clock, so -135 puts the first
        // sector's start at the upper left.
        preAngle = -135;
        endAngle = 0f;

        mContext = context;
        initView(attrs);
    }

    /**
     * 初始化数据
     *
     * @param list
     * @param list2
     */
    public void setShow(List<Integer> list, List<Float> list2) {
        setShow(list, list2, false);
    }


    /**
     * 初始化数据
     *
     * @param list
     * @param isRing
     */
    public void setShow(List<Integer> list, List<Float> list2, boolean isRing) {
        setShow(list, list2, isRing, false);
    }

    /**
     * 初始化数据
     *
     * @param list       颜色列表
     * @param list2      数值列表
     * @param isRing     是否是圆环
     * @param isShowRate 是否显示百分比
     */
    public void setShow(List<Integer> list, List<Float> list2, boolean isRing, boolean isShowRate) {
        // The lists are kept by reference and no redraw is requested, so Invalidate() or
        // invalidate() is needed afterwards; rateList needs at least as many entries as colorList.
        this.colorList = list;
        this.rateList = list2;
        this.isRing = isRing;
        this.isShowRate = isShowRate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST, as with wrap_content, uses the stored 200-pixel default for that side; EXACTLY
        // keeps what super measured.
        if (widthMode == MeasureSpec.AT_MOST &&
                heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, height);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, height);
        }

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        //获取屏幕参数
        dm = new DisplayMetrics();
        // dm is first filled here, so dip2px and px2dip only work after the first measure.
        WindowManager WM = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        WM.getDefaultDisplay().getMetrics(dm);
        // 圆心的x坐标
        circleCenterX = width / 2;
        // 圆心的y坐标
        circleCenterY = width / 2;

        // Only the width used for the geometry is capped; the measured dimensions already set stay
        // as they were.
        if (width > windowsWith) {
            width = windowsWith;
        }

        height = width;

        //外圆的半径为自身宽度一半减去内边距
        ringOuterRadius = width / 2 - paddingSize;
        ringPointRadius = ringOuterRadius * 0.8f;
        //内圆
        ringInnerRadius = (width / 2 - paddingSize) * 0.5f;
        //辅助点绘制三角时的圆的半径
        brokenRadius = width / 2 - paddingSize + brokenMargin;

        //饼状图所在矩形区域
        rectF = new RectF(paddingSize, paddingSize, width - paddingSize, width - paddingSize);
        // Inset by outer minus point radius, 22 in the example, giving (112,112,288,288): a
        // radius-88 circle around the center.
        rectFPoint = new RectF(ringOuterRadius - ringPointRadius + paddingSize, ringOuterRadius - ringPointRadius + paddingSize, width - paddingSize - (ringOuterRadius - ringPointRadius), width - paddingSize - (ringOuterRadius - ringPointRadius));
        // With the example numbers this is (70,70,330,330), a circle 20 pixels outside the pie.
        rectFBrokenPoint = new RectF(width / 2 - brokenRadius, width / 2 - brokenRadius, width / 2 + brokenRadius, width / 2 + brokenRadius);
    }

    private void initView(AttributeSet attrs) {
        // Attributes are read by index in the styleable's declared order; getDimension returns
        // pixels and falls back to the defaults set in the constructor.
        TypedArray t = mContext.obtainStyledAttributes(attrs, R.styleable.ringView);
        showRateSize = t.getDimension(2, showRateSize);
        paddingSize = t.getDimension(1, paddingSize);
        brokenMargin = t.getDimension(0, brokenMargin);
        whitePointRadius = t.getDimension(3, whitePointRadius);
        t.recycle();
        mRes = mContext.getResources();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new DisplayMetrics();
        windowsWith = mContext.getResources().getDisplayMetrics().widthPixels;// 屏幕宽度（像素）

        mPaint.setStrokeWidth(mPaintWidth);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset on every draw; otherwise each redraw would start where the last one ended.
        preAngle = -135;

        if (colorList != null) {
            for (int i = 0; i < colorList.size(); i++) {
                mPaint.setColor(mRes.getColor(colorList.get(i)));
                mPaint.setStyle(Paint.Style.FILL);
                // If rateList is null, endAngle keeps its previous value, 0 at first.
                if (rateList != null) {
                    // A rate of 25 sweeps 90.25 degrees; rates summing to 100 sweep 361 degrees.
                    endAngle = getAngle(rateList.get(i));
                }

                // useCenter true closes each arc to the center, giving a filled wedge.
                canvas.drawArc(rectF, preAngle, endAngle, true, mPaint);

                preAngle += endAngle;
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
        //如果是圆环 则绘制内圈
        if (isRing) {
            // The inner circle is drawn after all sectors so it covers their centers.
            drawInner(canvas);
        }
    }

    /**
     * 绘制内圈
     */
    private void drawInner(Canvas c) {
        mPaint.setColor(mRes.getColor(R.color.white));
        c.drawCircle(circleCenterX, circleCenterY, ringInnerRadius, mPaint);//画出中圆
    }

    //百分比线绘制点计算
    private void drawArcCenterPoint(Canvas canvas, int i) {
        // Uses the current preAngle and endAngle, so it must run for sector i before preAngle
        // advances. Both point lists must hold exactly i entries beforehand, since the new point
        // is read back by index.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dip2px(1));
        //白点 起点  绘制百分比折现的点
        dealPoint(rectFPoint, preAngle, endAngle / 2f, pointList);
        //转折点
        dealPoint(rectFBrokenPoint, preAngle, endAngle / 2f, outPointList);
        //中间白点
        Point brokenPoint = pointList.get(i);
        Point linePoint = outPointList.get(i);

        mPaint.setColor(mRes.getColor(R.color.white));
        canvas.drawCircle(brokenPoint.x, brokenPoint.y, whitePointRadius, mPaint);

        float[] lines = new float[8];
        lines[0] = brokenPoint.x;
        lines[1] = brokenPoint.y;
        lines[2] = linePoint.x;
        lines[3] = linePoint.y;
        lines[4] = linePoint.x;
        lines[5] = linePoint.y;

        // Sectors whose dot lies in the right half get a line extending right with left-aligned
        // text; the others mirror this.
        if (brokenPoint.x >= width / 2) {
            mPaint.setTextAlign(Paint.Align.LEFT);
            lines[6] = linePoint.x + extendLineWidth;
        } else {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            lines[6] = linePoint.x - extendLineWidth;
        }
        lines[7] = linePoint.y;

        mPaint.setColor(mRes.getColor(colorList.get(i)));
        canvas.drawLines(lines, mPaint);

        //百分比文字
        mPaint.setTextSize(showRateSize);
        mPaint.setStyle(Paint.Style.FILL);
        // The float is printed as is, so 25f gives "25.0%".
        canvas.drawText(String.valueOf(rateList.get(i)) + "%", lines[6], lines[7], mPaint);
    }

    /**
     * Builds an arc from ps sweeping pe and takes the position at its full length, which is the
     * point at angle ps + pe; with pe = endAngle / 2 that is the sector's midpoint. The point is
     * rounded to integers and appended to mList.
     */
    private void dealPoint(RectF rectF, float ps, float pe, List<Point> mList) {
        // 一条线的坐标（即拟合圆的切点）
        Path path = new Path();
        path.addArc(rectF, ps, pe);
        // 测量器
        PathMeasure measure = new PathMeasure(path, false);
        float[] coords = {0, 0};
        float length = measure.getLength();
        float unit = length / (float) 1;
        // 根据进度计算当前位置坐标和正切值
        measure.getPosTan(unit, coords, null);
        Log.e("coords:", "x轴:" + coords[0] + " -- y轴:" + coords[1]);
        float x = coords[0];
        float y = coords[1];

        Point p = new Point(Math.round(x), Math.round(y));
        mList.add(p);
    }

    /**
     * dip为单位，即dp
     *
     * @param dipValue
     * @return
     */
    public int dip2px(float dipValue) {
        // With density 3, 1 dp gives 3.5, truncated to 3 pixels; adding 0.5 makes the cast round
        // rather than floor.
        return (int) (dipValue * dm.density + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     *
     * @param pxValue
     * @return
     */
    public int px2dip(float pxValue) {
        return (int) (pxValue / dm.density + 0.5f);
    }

    public void Invalidate() {
        // postInvalidate lets callers request a redraw from a non-UI thread.
        postInvalidate();
    }

    private float getAngle(float point) {
        return point * 3.61f;
    }
}
