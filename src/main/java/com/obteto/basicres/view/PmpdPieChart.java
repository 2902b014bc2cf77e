/*
 * Draws a two-slice pie chart: filled arcs starting at the top and running clockwise, a white disc
 * with white divider spokes over the centre, and for each slice a bent leader line ending in a dot
 * and a text label. setPies validates the data, sums it into a shared total and requests a redraw;
 * onSizeChanged centres a fixed-size square for the pie. onDraw then runs drawPie, drawIncisePie
 * and drawHintText in that order, all reusing tempRectF and the shared paints, under the same lock
 * setPies uses to swap the data.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class PmpdPieChart extends View {

    private Paint mPaint = new Paint();
    private TextPaint mTextPaint = new TextPaint();
    /**
     * Square bounding the outermost slice, recomputed on each size change and copied into
     * tempRectF before every drawing pass.
     */
    private RectF mOutMostPieRect = new RectF();

    /**
     * Pie diameter in pixels; init replaces 300 with the pixel size of 160dp.
     */
    private int mInnerMostPicWidth = 300;
    private int mInsertOffset = 20;

    /**
     * Leader line lengths in raw pixels: mLineOne is the diagonal offset on each axis, mLineTwo
     * how far the horizontal part reaches past the pie's edge.
     */
    private int mLineOne = 20;
    private int mLineTwo = 25;

    private int[] mPieColors;
    private PieData[] mPies;
    /**
     * Sum of all slice values; each slice sweeps 360 times its value divided by this.
     */
    private double mPieDateCount;

    private String mCircleText = "";
    private RectF tempRectF = new RectF();

    public PmpdPieChart(Context context) {
        this(context, null);
    }

    public PmpdPieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PmpdPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 传入饼图的数据
     *
     * @param pies 数据
     * @param colors 颜色
     */
    public void setPies(PieData[] pies, int[] colors) {
        // Both arrays must be the same length and hold exactly two entries, since drawIncisePie
        // reads mPies[0] and mPies[1] directly.
        if (pies.length != colors.length) {
            throw new IllegalArgumentException("传入参数个数不一致");
        }
        if (pies.length != 2) {
            throw new IllegalArgumentException("参数个数传错了");
        }

        double count = 0;
        for (PieData pie : pies) {
            count += pie.getData();
        }
        // Assigning all three fields under the lock onDraw holds means a frame never mixes old and
        // new data, colors or total.
        synchronized (this) {
            mPies = pies;
            mPieColors = colors;
            mPieDateCount = count;
        }

        postInvalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size from both specs regardless of mode, so wrap_content gets all the space
        // the parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //最外层的饼图
        int heroLeft = w / 2 - mInnerMostPicWidth / 2;
        int heroRight = heroLeft + mInnerMostPicWidth;
        int heroTop = h / 2 - mInnerMostPicWidth / 2;
        int heroBottom = heroTop + mInnerMostPicWidth;
        // Example: a 600 by 400 view with a 480px pie gives a square from (60,-40) to (540,440),
        // centred even if it overflows vertically.
        mOutMostPieRect.set(heroLeft, heroTop, heroRight, heroBottom);

    }


    private void init() {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mInnerMostPicWidth = DensityUtil.dp2px(160);
        mInsertOffset =DensityUtil.dp2px(13);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // mPies is null until the first setPies, so nothing is drawn before then.
        synchronized (this) {
            if (mPies == null) {
                return;
            }

            drawPie(canvas);

            drawIncisePie(canvas);

            drawHintText(canvas);
        }
    }


    /**
     * 画百分比扇形图。
     *
     * @param canvas the canvas
     */
    private void drawPie(Canvas canvas) {
        tempRectF.set(mOutMostPieRect);

        // -90 degrees is twelve o'clock, since Android arc angles start at three o'clock and grow
        // clockwise.
        int startFrom = -90;
        for (int i = 0; i < mPies.length; ++i) {
            PieData pie = mPies[i];

            mPaint.setColor(mPieColors[i]);
            mPaint.setStyle(Paint.Style.FILL);

            // Example: values 30 and 70 give sweeps of 108 and 252 degrees, so the first arc runs
            // from -90 to 18 and the second from 18 to 270.
            float render = (float) (360 * pie.getData() / mPieDateCount);
            canvas.drawArc(tempRectF, startFrom, render, true, mPaint);

            // The compound assignment casts back to int, so each start angle drops its fractional
            // degrees.
            startFrom += render;
            // Shrinking after each slice gives the second slice a radius 13dp smaller than the
            // first.
            tempRectF.inset(mInsertOffset, mInsertOffset);
        }

    }


    /**
     * 画饼图中间的白色圆和分隔线。
     *
     * @param canvas the canvas
     */
    private void drawIncisePie(Canvas canvas) {
        //画一个白色的圆
        tempRectF.set(mOutMostPieRect);
        // Insetting 37dp per side leaves a white disc of 86dp diameter inside the 160dp pie.
        tempRectF.inset(DensityUtil.dp2px(37), DensityUtil.dp2px(37));

        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        // Divider width follows the smaller slice's share: under 6 percent gives 0, under 10
        // percent gives 5, otherwise 10; values 8 and 92 give 0.08 and width 5.
        double minPie = Math.min(mPies[0].getData(), mPies[1].getData());

        //较小的扇形占比越小，分隔线越细
        if (minPie / mPieDateCount < 0.06) {
            mPaint.setStrokeWidth(0);
        } else if (minPie / mPieDateCount < 0.1) {
            mPaint.setStrokeWidth(5);
        } else {
            mPaint.setStrokeWidth(10);
        }

        //在饼图中间画个圆
        canvas.drawCircle(tempRectF.centerX(), tempRectF.centerY(), tempRectF.width() / 2,
                mPaint);

        // One white spoke per slice boundary, from the centre out to the pie's outer radius,
        // placed with calc so its angles match the arcs.
        int startFrom = -90;
        for (int i = 0; i < mPies.length; ++i) {
            PieData pie = mPies[i];

            float render = (float) (360 * pie.getData() / mPieDateCount);

            //收集锚点
            PointF anchor = calc(startFrom, mInnerMostPicWidth / 2, tempRectF.centerX(), tempRectF.centerY());

            //在饼图中心划一最小半径
            canvas.drawLine(tempRectF.centerX(), tempRectF.centerY(), anchor.x, anchor.y, mPaint);

            startFrom += render;
        }

    }


    /**
     * 画带描述的折线图。
     *
     * @param canvas the canvas
     */
    private void drawHintText(Canvas canvas) {
        tempRectF.set(mOutMostPieRect);

        //折点1 x、y坐标
        PointF pointF1 = new PointF();
        //折点2 x、y坐标
        PointF pointF2 = new PointF();

        final int leftDirection = 3;
        final int rightDirection = 5;

        int startFrom = -90;
        //方向在各扇形之间保留，未匹配任何区间时沿用上一次的方向
        int direction = rightDirection;

        for (int i = 0; i < mPies.length; ++i) {
            PieData pie = mPies[i];

            float render = (float) (360 * pie.getData() / mPieDateCount);

            //饼图中间的角度
            int middleAngle = (int) (startFrom + render / 2);

            //收集锚点
            //计算饼图的边缘的坐标
            startFrom += render;
            // The anchor sits at the slice's middle angle on the edge of tempRectF, which shrinks
            // per slice as in drawPie, so each anchor lies on its own slice's edge.
            PointF middlePoint = calc(middleAngle, (int) (tempRectF.width() / 2),
                    tempRectF.centerX(), tempRectF.centerY());
            //设置各种线方向,因为安卓的坐标X坐标向右,Y坐标向下为正方向,所以
            //与正常的角度坐标是反的:
            pointF1.set(middlePoint);
            //向下-45º
            if (middleAngle >= -90 && middleAngle <= 0) {
                // In screen coordinates -90 to 0 is the upper-right quarter, so the line goes up
                // and right, then runs horizontally to mLineTwo past the pie's right edge.
                pointF1.offset(mLineOne, -mLineOne);
                pointF2.set(pointF1);
                pointF2.offset(mOutMostPieRect.right - pointF1.x + mLineTwo, 0);
                direction = rightDirection;
            }
            else if (middleAngle > 90) {
                // Up to 180 is the lower-left quarter, so the line goes down and left; 180 to 270
                // is the upper-left quarter, so it goes up and left; both end mLineTwo beyond the
                // left edge.
                if (middleAngle <= 180) {
                    //向上-45º
                    pointF1.offset(-mLineOne, mLineOne);
                    pointF2.set(pointF1);
                    pointF2.offset(mOutMostPieRect.left - pointF1.x - mLineTwo, 0);
                    direction = leftDirection;
                } else if (middleAngle <= 270) {
                    //向上+45º
                    pointF1.offset(-mLineOne, -mLineOne);
                    pointF2.set(pointF1);
                    pointF2.offset(mOutMostPieRect.left - pointF1.x - mLineTwo, 0);
                    direction = leftDirection;
                }
            } else {
                //向下+45º
                pointF1.offset(mLineOne, mLineOne);
                // Only middle angles from 0 to 90, the lower-right quarter, reach here, so the
                // line goes down and right.
                pointF2.set(pointF1);
                pointF2.offset(mOutMostPieRect.right - pointF1.x + mLineTwo, 0);
                direction = rightDirection;
            }

            mPaint.setStrokeWidth(4);
            mPaint.setColor(mPieColors[i]);
            //画折线
            canvas.drawLine(middlePoint.x, middlePoint.y, pointF1.x, pointF1.y, mPaint);
            canvas.drawLine(pointF1.x, pointF1.y, pointF2.x, pointF2.y, mPaint);
            //画小圆点
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(pointF2.x, pointF2.y, 10, mPaint);

            mTextPaint.setTextSize(sp2px(getContext(), 13));
            String text = pie.getHintString();
            float textWidth = mTextPaint.measureText(text);
            mTextPaint.setColor(0xff6b6b6b);

            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            // fontMetrics.top is negative, so subtracting it and half the font height centres the
            // text vertically on the dot.
            float y = pointF2.y - fontMetrics.top - fontHeight / 2; //居中绘制
            float x = pointF2.x;

            // Left-side labels end 15px before the dot and right-side labels start 15px after it,
            // keeping text clear of the line.
            if (direction == leftDirection) {
                x = x - textWidth - 15;
            } else {
                x = x + 15;
            }

            canvas.drawText(text, x, y, mTextPaint);

            tempRectF.inset(mInsertOffset, mInsertOffset);
        }

    }

    /**
     * Sp 2 px int.
     *
     * @param context the context
     * @param spValue the sp value
     * @return the int
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to nearest: 13sp at scaledDensity 2.75 gives 35.75 +
        // 0.5 = 36.25, so 36.
        return (int) (spValue * fontScale + 0.5f);
    }


    /**
     * Calc point f.
     *
     * @param angle    Using an original point as an origin point, and Y axis Up-ward(counter-clockwise) as
     *                 positive start direction, angle uses the unit of degree.
     * @param distance the distance from the calculate point(P2) to the original point.
     * @param x0       the x 0
     * @param y0       the y 0
     * @return point f
     */
    private PointF calc(int angle, int distance, float x0, float y0) { //以y轴正方向为起点的360度角度转换为以x轴正方向为起点的角度
        // Adding 90 degrees maps the arc convention onto sine and cosine: angle -90 gives radian 0
        // and a point straight above the origin, angle 0 a point to its right.
        final int rotationAngle = 90;
        //为了符合习惯,顺时针转90°,让它以y轴正方向为起点
        final double radian = ((angle + rotationAngle) * Math.PI / 180);

        // 计算得出目标点P2的坐标(x,y)，P2(x0+rX,y0-rY)，x0,y0是开始的原点,
        PointF point = new PointF();
        // x grows with the sine and y shrinks with the cosine, because the screen y axis points
        // down.
        point.x = (float) (x0 + distance * Math.sin(radian));
        point.y = (float) (y0 - distance * Math.cos(radian)); //y轴向下为正
        return point;
    }

}
