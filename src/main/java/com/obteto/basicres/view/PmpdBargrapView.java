/*
 * Draws stacked bars over the axes from SmartBaseChart2 and handles selection. The bar list comes
 * from mallocData or setBarData. onDraw maps each bar's pointX and pointY to pixels with getXValue
 * and getYValue and stacks its segment values inside that height. It then adds the target line and
 * the selected bar's tip or guide line. Touches arrive through actionDown and actionMove, which
 * select the nearest bar and report its index when the selection changes.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.view.base.SmartBaseChart2;
import com.obteto.basicres.view.data.Circle;
import com.obteto.basicres.view.data.ColorBarData;
import com.obteto.basicres.view.data.Line;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart on the SmartBaseChart2 axes. Bar i stands at x value i (counted from the axis minimum)
 * and is stacked from its segment values; touching a bar selects it, shows its tip and reports its
 * index.
 */
public class PmpdBargrapView extends SmartBaseChart2 {

    public interface PositionCallback {
        void getPosition(int position);
    }

    private List<ColorBarData> mBarData = new ArrayList<>();
    private final Circle mCircle;
    private final Line mLine;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTargetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PositionCallback mPositionCallback;
    private boolean mHasTargetLine;
    private boolean mNewMode;
    private boolean mShowEmptyLine;
    private boolean mShowPoint;
    private float mTargetValue;
    /**
     * -1 means no bar is selected; in that case all bars draw at full opacity.
     */
    private int mSelected = -1;

    public PmpdBargrapView(Context context) {
        this(context, null);
    }

    public PmpdBargrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PmpdBargrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCircle = new Circle(context);
        mLine = new Line(context);
        mTargetPaint.setColor(Color.parseColor("#FF9800"));
        mTargetPaint.setStrokeWidth(DisplayUtil.dip2px(context, 1));
    }

    /** A fresh bar for every x value of the axis, from its minimum to its maximum. */
    public List<ColorBarData> mallocData() {
        // Axis min 1 and max 7 give 7 bars with pointX 0 to 6; a max below the min gives an empty
        // list.
        int count = Math.max(getXAxis().getMaxValue() - getXAxis().getMinValue() + 1, 0);
        List<ColorBarData> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            ColorBarData data = new ColorBarData();
            data.setPointX(i);
            list.add(data);
        }
        return list;
    }

    public void setBarData(List<ColorBarData> barData) {
        mBarData = barData == null ? new ArrayList<ColorBarData>() : barData;
        // A selection past the end of the new list is dropped. The list itself is kept as given.
        if (mSelected >= mBarData.size()) {
            mSelected = -1;
        }
        invalidate();
    }

    public List<ColorBarData> getBarData() {
        return mBarData;
    }

    public Circle getCircle() {
        return mCircle;
    }

    public Line.Style getLineStyle() {
        return mLine.getLineStyle();
    }

    public void setPositionInterface(PositionCallback callback) {
        mPositionCallback = callback;
    }

    public void setHasTargetLine(boolean hasTargetLine) {
        // This and the setters below are read only in onDraw and do not invalidate the view, so a
        // change shows on the next draw.
        mHasTargetLine = hasTargetLine;
    }

    public void setNewMode(boolean newMode) {
        mNewMode = newMode;
    }

    public void setShowEmptyLine(boolean showEmptyLine) {
        mShowEmptyLine = showEmptyLine;
    }

    public void setShowPoint(boolean showPoint) {
        mShowPoint = showPoint;
    }

    public void setTargetValue(float targetValue) {
        mTargetValue = targetValue;
    }

    public int getSelected() {
        return mSelected;
    }

    /** Selects a bar as a touch would, without reporting it. */
    public void setSelected(int index) {
        // onDraw draws a tip only for an index inside the bar list, and the position callback is
        // not called.
        mSelected = index;
        invalidate();
    }

    private float barWidth() {
        // The span is at least 1, so an axis with a single value does not divide by zero.
        int span = Math.max(getXAxis().getMaxValue() - getXAxis().getMinValue(), 1);
        float step = (getXAxis().getEnd() - getXAxis().getOrigin()) / span;
        // Half the pixel step between x values, capped at 16 dp and never below 2 px. For example,
        // a 600 px axis over 6 steps gives 50, and then the cap applies.
        return Math.max(Math.min(step * 0.5f, DisplayUtil.dip2px(getContext(), 16)), 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The pixel y of value 0, the baseline that every bar grows up from.
        float bottom = getYValue(0);
        float half = barWidth() / 2;
        for (int i = 0; i < mBarData.size(); i++) {
            ColorBarData data = mBarData.get(i);
            float x = getXValue(data.getPointX());
            // Bars with no positive value draw no stack, only an optional 2 px grey strip on the
            // baseline.
            if (data.getPointY() <= 0) {
                if (mShowEmptyLine) {
                    mBarPaint.setColor(Color.parseColor("#E6E6E6"));
                    canvas.drawRect(x - half, bottom - 2, x + half, bottom, mBarPaint);
                }
                continue;
            }
            float[] values = data.getValues();
            float sum = 0;
            for (float v : values) {
                sum += v;
            }
            float top = getYValue(data.getPointY());
            float y = bottom;
            for (int k = 0; k < values.length; k++) {
                // pointY fixes the whole bar height and the values only split it: values {2, 6} on
                // an 80 px bar give 20 px and then 60 px, drawn from the bottom up.
                float h = sum > 0 ? (bottom - top) * values[k] / sum : 0;
                int[] colors = data.getColors();
                // When there are fewer colours than segments, the last colour repeats; when there
                // are none, the line style colour is used.
                mBarPaint.setColor(colors.length == 0 ? getLineStyle().getColor() : colors[Math.min(k, colors.length - 1)]);
                // setColor replaces the alpha too, so the alpha is set after it. While one bar is
                // selected, the others fade to half.
                mBarPaint.setAlpha(mSelected < 0 || mSelected == i ? 255 : 128);
                canvas.drawRect(new RectF(x - half, y - h, x + half, y), mBarPaint);
                y -= h;
            }
            if (mShowPoint) {
                mBarPaint.setColor(mCircle.getCircleStrokeColor());
                canvas.drawCircle(x, top, mCircle.getCircleR(), mBarPaint);
            }
        }
        // Drawn only when enabled, positive and not above the y axis maximum.
        if (mHasTargetLine && mTargetValue > 0 && mTargetValue <= getYAxis().getMaxValue()) {
            float ty = getYValue(mTargetValue);
            drawDashLine(canvas, getXAxis().getOrigin(), ty, getXAxis().getEnd(), ty, mTargetPaint);
        }
        // Drawn after all the bars, so the tip or guide line lies on top.
        if (mSelected >= 0 && mSelected < mBarData.size()) {
            ColorBarData data = mBarData.get(mSelected);
            float x = getXValue(data.getPointX());
            if (mNewMode) {
                drawGuideLine(canvas, bottom, x);
            } else {
                drawTip(canvas, bottom, x, data.getTip(), data.getTime());
            }
        }
    }

    @Override
    protected void actionDown(float x, float y) {
        select(x);
    }

    @Override
    protected void actionMove(float x, float y) {
        select(x);
    }

    /** Selects the bar nearest to the touched x. */
    private void select(float touchX) {
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mBarData.size(); i++) {
            float d = Math.abs(getXValue(mBarData.get(i).getPointX()) - touchX);
            // The strict comparison keeps the earlier bar when two are equally close.
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        // The callback fires only when the selection changes, so dragging within one bar reports
        // it once.
        if (best >= 0 && best != mSelected) {
            mSelected = best;
            if (mPositionCallback != null) {
                mPositionCallback.getPosition(best);
            }
            invalidate();
        }
    }
}
