/*
 * Draws daily high and low temperatures as two polylines across equal-width columns, with a dot at
 * each point, highs labeled above and lows labeled below. Data lives in mWeathers, filled by
 * setWeathers or addWeather; empty input swaps in three placeholder pairs flagged by mPlaceholders
 * until real data arrives. onDraw finds the lowest low and highest high and scales that range into
 * the height left after reserving a label row and margin at top and bottom. If either extreme
 * equals the UN_KNOW sentinel, only labels are drawn, in fixed rows. WeatherPair formats values
 * through a replaceable TypeEvaluator.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.obteto.basicres.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 天气图表
 * <p>
 * <declare-styleable name="WeatherChart">
 * <attr name="weatherTextSize" format="dimension|reference"/>
 * <attr name="weatherDotSize" format="dimension|reference"/>
 * <attr name="weatherTextColor" format="color|reference"/>
 * <attr name="weatherLineColor" format="color|reference"/>
 * <attr name="weatherDotColor" format="color|reference"/>
 * <attr name="weatherTextDotMargin" format="dimension|reference"/>
 * </declare-styleable>
 */
public class WeatherChart extends View {

    private static final String TAG = "WeatherChart";
    /**
     * Height onMeasure uses when the parent leaves height open or allows more than this: 110dp
     * rounded to whole pixels.
     */
    private int DEFAULT_HEIGHT = dp2px(110);
    /**
     * 温度文字颜色
     */
    private int mTextColor = 0xFF333333;
    /**
     * 温度文字大小
     */
    private int mTextSize = sp2px(16);
    /**
     * 温线线颜色
     */
    private int mLineColor = mTextColor;
    /**
     * 点颜色
     */
    private int mDotColor = mTextColor;
    /**
     * 点的大小
     */
    private int mDotSize = dp2px(4);
    /**
     * 点到文字的距离
     */
    private int mDotMargin = dp2px(4);
    /**
     * 天气数据
     */
    private List<WeatherPair> mWeathers = new ArrayList<>();
    /**
     * 当前是否为默认的假数据
     */
    private boolean mPlaceholders;
    /**
     * 画笔
     */
    private Paint mTextPaint;
    private Paint mLinePaint;
    private Paint mDotPaint;

    public WeatherChart(Context context) {
        this(context, null);
    }

    public WeatherChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeatherChart, defStyleAttr, 0);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.WeatherChart_weatherTextSize, mTextSize);
        mDotSize = typedArray.getDimensionPixelSize(R.styleable.WeatherChart_weatherDotSize, mDotSize);
        mTextColor = typedArray.getColor(R.styleable.WeatherChart_weatherTextColor, mTextColor);
        // Line and dot colors fall back to the built-in text color, not to a weatherTextColor set
        // in XML, because their defaults were fixed at field initialization.
        mLineColor = typedArray.getColor(R.styleable.WeatherChart_weatherLineColor, mLineColor);
        mDotColor = typedArray.getColor(R.styleable.WeatherChart_weatherDotColor, mDotColor);
        mDotMargin = typedArray.getDimensionPixelSize(R.styleable.WeatherChart_weatherTextDotMargin, mDotMargin);
        typedArray.recycle();
        init();
    }

    public void setWeathers(List<WeatherPair> mWeathers) {
        // On null or empty input, existing entries are replaced by three placeholders.
        // Placeholders carry UN_KNOW, so they show as "--".
        if (mWeathers == null || mWeathers.size() == 0) {
            //默认3个假的数据
            this.mWeathers.clear();
            mPlaceholders = true;
            this.mWeathers.add(new WeatherPair());
            this.mWeathers.add(new WeatherPair());
            this.mWeathers.add(new WeatherPair());
            Log.w(TAG, "setWeathers:Please Not Set Empty List!");
        } else {
            this.mWeathers.clear();
            // Entries are copied into the view's own list, so later edits to the caller's list
            // don't show until setWeathers runs again. The WeatherPair objects themselves are
            // shared.
            this.mWeathers.addAll(mWeathers);
            mPlaceholders = false;
        }
        postInvalidate();
    }

    public void addWeather(WeatherChart.WeatherPair weatherPair) {
        // The first real entry added after placeholders drops them, so a chart built only through
        // addWeather holds just the added pairs.
        if (mPlaceholders) {
            mWeathers.clear();
            mPlaceholders = false;
        }
        mWeathers.add(weatherPair);
        postInvalidate();
    }

    private void init() {
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);
        mTextPaint.setStrokeCap(Paint.Cap.ROUND);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setDither(true);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStyle(Paint.Style.STROKE);

        mDotPaint = new Paint();
        mDotPaint.setAntiAlias(true);
        mDotPaint.setDither(true);
        mDotPaint.setStyle(Paint.Style.FILL);
        //默认的数据
        setWeathers(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY height is kept as given.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST 时高度不超过默认高度，UNSPECIFIED 时使用默认高度
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && height > DEFAULT_HEIGHT)) {
            height = DEFAULT_HEIGHT;
        }
        setMeasuredDimension(widthMeasureSpec, height);
    }

    private int dp2px(float dpf) {
        float dpi = Resources.getSystem().getDisplayMetrics().density;
        // System resources make this usable in field initializers. Adding 0.5 before truncating
        // rounds to the nearest pixel: 110dp at density 2.75 gives 302.5 + 0.5, so 303.
        return (int) (dpf * dpi + 0.5f);
    }

    private int sp2px(int spf) {
        float dpi = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spf * dpi + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLineAndDotAndText(canvas);
    }

    /**
     * 只画文字
     *
     * @param canvas canvas
     */
    private void drawWeatherText(Canvas canvas) {
        // Each entry gets an equal column and leftover pixels go unused: inner width 1000 with 3
        // entries gives columns of 333 centered at 166, 499 and 832. Highs sit at the top padding
        // and lows at the bottom.
        int width = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / mWeathers.size();
        int offset = width / 2;
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        WeatherPair weatherPair;
        float px, py;
        String min, max;
        for (int i = 1; i <= mWeathers.size(); i++) {
            weatherPair = mWeathers.get(i - 1);
            min = weatherPair.parse(weatherPair.getMin());
            max = weatherPair.parse(weatherPair.getMax());
            px = offset + width * (i - 1);
            py = getPaddingTop();
            drawText(canvas, px - getTextWidth(mTextPaint, max) / 2, py, max, mTextPaint);
            py = getMeasuredHeight() - getPaddingBottom() - getTextHeight(mTextPaint);
            drawText(canvas, px - getTextWidth(mTextPaint, min) / 2, py, min, mTextPaint);
        }
    }

    /**
     * 画线和 文字 点
     *
     * @param canvas canvas
     */
    private void drawLineAndDotAndText(Canvas canvas) {
        // A polyline needs two points, so with fewer than two entries nothing is drawn, not even
        // text.
        if (mWeathers.size() < 2) {
            return;
        }
        // Scans every entry for the lowest low and highest high, which bound the vertical scale.
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (WeatherPair item : mWeathers) {
            if (item.getMin() < min) {
                min = item.getMin();
            }
            if (item.getMax() > max) {
                max = item.getMax();
            }
        }
        //如果没有数据 只画文字
        if (min == WeatherPair.UN_KNOW || max == WeatherPair.UN_KNOW) {
            // Placeholders make the lowest low the UN_KNOW sentinel, so they end up here and show
            // only "--" labels.
            drawWeatherText(canvas);
            return;
        }
        mDotPaint.setColor(mDotColor);
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(dp2px(1));
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        // Kept at least 1 so equal extremes don't divide by zero. Example: lows 10..15 and highs
        // 20..25 give increase 15; with height 300, no padding, text height 40 and margin 10, step
        // = (300-80-20)/15 ≈ 13.33, top 50, bottom 250.
        float increase = Math.max(max - min, 1);
        //根据温度区间将图表划分为 increase 份
        float step = (getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - getTextHeight(mTextPaint) * 2 - mDotMargin * 2) / increase;
        //上下留出 1个文字height 和 1个点的距离
        float top = getPaddingTop() + getTextHeight(mTextPaint) + mDotMargin;
        float bottom = getMeasuredHeight() - getPaddingBottom() - getTextHeight(mTextPaint) - mDotMargin;
        int width = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / mWeathers.size();
        int offset = width / 2;
        float px, maxPy, minPy;
        WeatherPair weatherPair;
        Path path = new Path();
        Path rightPath = new Path();
        Path dotPath = new Path();
        String minW, maxW;
        for (int i = 1; i <= mWeathers.size(); i++) {
            weatherPair = mWeathers.get(i - 1);
            minW = weatherPair.parse(weatherPair.getMin());
            maxW = weatherPair.parse(weatherPair.getMax());
            px = offset + width * (i - 1);
            // Highs are measured down from top and lows up from bottom with the same step, so
            // equal temperatures share a y: 20 as a high gives (25-20)*13.33+50 ≈ 116.7, and as a
            // low gives 250-(20-10)*13.33 ≈ 116.7.
            maxPy = (max - weatherPair.getMax()) * step + top;
            minPy = bottom - (weatherPair.getMin() - min) * step;
            // The high label ends one margin above its dot and the low label starts one margin
            // below, which is why top and bottom reserve a text height plus a margin.
            drawText(canvas, px - getTextWidth(mTextPaint, maxW) / 2, maxPy - getTextHeight(mTextPaint) - mDotMargin, maxW, mTextPaint);
            drawText(canvas, px - getTextWidth(mTextPaint, minW) / 2, minPy + mDotMargin, minW, mTextPaint);
            // mDotSize is passed as the circle radius; all dots gather in one path that is filled
            // after the lines, so they sit over the line joints.
            dotPath.addCircle(px, maxPy, mDotSize, Path.Direction.CW);
            dotPath.addCircle(px, minPy, mDotSize, Path.Direction.CW);
            // The first entry starts both polylines; later entries extend them, highs in path and
            // lows in rightPath.
            if (i == 1) {
                path.moveTo(px, maxPy);
                rightPath.moveTo(px, minPy);
            } else {
                path.lineTo(px, maxPy);
                rightPath.lineTo(px, minPy);
            }
        }
        // Appending the lows path lets one drawPath stroke both lines without joining them,
        // because the appended path begins with its own moveTo.
        path.addPath(rightPath);
        canvas.drawPath(path, mLinePaint);
        canvas.drawPath(dotPath, mDotPaint);
    }

    /**
     * 画文字
     */
    private void drawText(Canvas canvas, float px, float py, String value, Paint paint) {
        // Subtracting the negative font top metric turns py into the top edge of the text rather
        // than its baseline.
        canvas.drawText(value, px, py - paint.getFontMetrics().top, paint);
    }

    /**
     * Describe 获取文字高度
     */
    private float getTextHeight(Paint mTextPaint) {
        Paint.FontMetrics mFontMetricsInt = mTextPaint.getFontMetrics();
        // Full line height from the top to the bottom metric, used to reserve label space above
        // and below the lines.
        return mFontMetricsInt.bottom - mFontMetricsInt.top;
    }

    /**
     * Describe 获取文字宽度
     */
    private float getTextWidth(Paint mTextPaint, String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        return mTextPaint.measureText(text);
    }

    /**
     * One day's low and high; both default to UN_KNOW, and each pair carries its own formatter.
     */
    public static class WeatherPair {

        /**
         * Sentinel for a missing temperature: drawing compares the extremes against it, and the
         * default formatter prints it as "--".
         */
        private static final int UN_KNOW = -999999;

        /**
         * 最大值
         */
        private int max = UN_KNOW;
        /**
         * 最小值
         */
        private int min = UN_KNOW;

        private TypeEvaluator<Integer, String> mTypeEvaluator = new StringEvaluator();

        public WeatherPair() {
        }

        public WeatherPair(int min, int max) {
            // This constructor orders the values so min ≤ max; the setters store values unchanged.
            this.min = Math.min(min, max);
            this.max = Math.max(min, max);
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public String parse(int value) {
            return mTypeEvaluator.evaluate(value);
        }

        public void setTypeEvaluator(TypeEvaluator<Integer, String> typeEvaluator) {
            mTypeEvaluator = typeEvaluator;
        }

        private class StringEvaluator implements TypeEvaluator<Integer, String> {

            @Override
            public String evaluate(Integer value) {
                // The Integer unboxes for the comparison; known values print with a degree sign,
                // so 23 becomes "23°".
                if (value == UN_KNOW) {
                    return "--";
                }
                return String.format("%d°", value);
            }
        }
    }

    /**
     * Generic one-way converter; WeatherPair uses it with Integer in and String out to turn
     * temperatures into labels.
     */
    public interface TypeEvaluator<T, R> {
        R evaluate(T value);
    }

}
