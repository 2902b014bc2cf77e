/*
 * Draws a one-line heart-rate scale: a grey baseline split into five labelled zones and, when a
 * non-zero rate is set, the zone holding that rate recoloured in the main color with a ringed dot
 * at the rate's position. setHeartRate must run first, because it stores the rate, mode and age,
 * builds the zone labels and paints, then invalidates. onDraw calls onDrawLine, which shifts the
 * origin to the view's vertical middle and sets spacing to a tenth of the width. onDrawLine then
 * calls onDrawHeart, which reuses that origin and spacing. Mode 0 uses a fixed 0–200 bpm scale,
 * and any other mode spans 50%–100% of an age-based maximum.
 */
package com.obteto.basicres.view.heart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obteto.basicres.R;
import com.obteto.basicres.util.DisplayUtil;

public class HeartRateLineView extends View {
    /**
     * Set by onMeasure and halved in onDrawLine to place the baseline.
     */
    private int height;
    /**
     * One tenth of the current width, recomputed in each onDrawLine and read by onDrawHeart, so it
     * only holds a valid value after onDrawLine has started a draw pass.
     */
    private int spacing;
    private int mHeartRate;
    private Paint heartPaint, textPaint, linePaint;
    /**
     * Five zone labels, lowest zone first; indexes 0 to 4 match the zones from left to right in
     * both modes.
     */
    private String[] rate = new String[5];
    /**
     * 220 minus the age passed to setHeartRate, so age 0 gives 220; every mode-1 threshold, marker
     * value and dot position is a fraction of it.
     */
    private int MAX_HEART_RATE;
    private int age;
    /**
     * 0 selects the fixed daily scale; any other value selects the exercise scale.
     */
    private int type;
    private Context mContext;

    public HeartRateLineView(Context context) {
        super(context);
        mContext = context;
    }

    public HeartRateLineView(Context context, AttributeSet attr) {
        super(context, attr);
        // Only the Context is kept, for the dp and sp conversions; attributes go to the superclass
        // and are not read here.
        mContext = context;

    }

    public HeartRateLineView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        mContext = context;
    }

    /**
     * @param heartRate  心率值
     * @param flag       0 每日心率; 1 锻炼心率
     * @param useAgeFlag 用户年龄，0 时不显示心率区间数值
     */
    public void setHeartRate(int heartRate, int flag, int useAgeFlag) {
        this.mHeartRate = heartRate;
        this.type = flag;
        this.age = useAgeFlag;
        // Paints and labels are created only here, so nothing is drawn until this runs.
        initPaint();
        // Schedules onDraw so the new rate and labels appear.
        invalidate();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // Example: age 30 gives 190, so the exercise markers at 60% to 90% read roughly 114, 133,
        // 152 and 171.
        MAX_HEART_RATE = 220 - age;
        // The mode chooses both the label set here and the scale drawn in onDrawLine and
        // onDrawHeart.
        if (type == 0) {
            // English labels are used when the language string resource equals "en"; any other
            // value gives the Chinese ones.
            if (getResources().getString(R.string.language).equals("en")) {
                rate[0] = "Too Slow";
                rate[1] = "Little Slow";
                rate[2] = "Normal";
                rate[3] = "Little Fast";
                rate[4] = "Too Fast";
            } else {
                rate[0] = "过慢";
                rate[1] = "稍慢";
                rate[2] = "正常";
                rate[3] = "稍快";
                rate[4] = "过快";
            }
        } else {
            if (getResources().getString(R.string.language).equals("en")) {
                rate[0] = "Warm up";
                rate[1] = "Fat burning";
                rate[2] = "Aerobic";
                rate[3] = "Anaerobic";
                rate[4] = "Extreme";
            } else {
                rate[0] = "热身";
                rate[1] = "燃脂";
                rate[2] = "有氧耐力";
                rate[3] = "无氧耐力";
                rate[4] = "极限";
            }
        }

        // Paints are rebuilt on each setHeartRate call, which also puts heartPaint back to STROKE
        // after onDrawHeart has switched it to FILL.
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(DisplayUtil.sp2px(mContext, 12));
        textPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(DisplayUtil.dp2px(mContext, 2));
        linePaint.setAntiAlias(true);

        heartPaint = new Paint();
        heartPaint.setStyle(Paint.Style.STROKE);
        heartPaint.setStrokeWidth(DisplayUtil.dp2px(mContext, 2));
        heartPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // textPaint stays null until setHeartRate has run, so the view draws nothing before then.
        if (textPaint == null) return;
        onDrawLine(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at 35dp plus 25sp whatever the height spec says; the width argument is
        // passed through as given.
        height = DisplayUtil.dp2px(mContext, 35) + DisplayUtil.sp2px(mContext, 25);
        setMeasuredDimension(widthMeasureSpec, height);
    }

    /**
     * 画心率等级
     *
     * @param canvas
     */
    private void onDrawLine(Canvas canvas) {
        /************************************************【颜色赋值】****************************************************/
        textPaint.setColor(Color.parseColor("#c2c2c2"));
        // Colors are reset at the start of each pass because onDrawHeart recolors textPaint and
        // linePaint to the main color.
        linePaint.setColor(Color.parseColor("#e4e4e4"));
        heartPaint.setColor(getResources().getColor(R.color.color_main));
        /************************************************【开始画着】****************************************************/
        /*移动坐标系*/
        canvas.translate(0, height / 2);
        /*保存当前坐标系*/
        canvas.save();
        /*画直线*/
        canvas.drawLine(0, 0, getWidth(), 0, linePaint);
        /*计算间距*/
        spacing = getWidth() / 10;
        /*画等级*/
        if (type == 0) {
            /*每日心率分五个等级*/
            for (int i = 0; i <= 10; i++) {
                // Markers sit at 2, 3, 5 and 8 tenths of the width and are labelled i*20, giving
                // 40, 60, 100 and 160 bpm on a 0–200 scale; the numbers are drawn 15dp above the
                // line.
                if (i == 2 || i == 3 || i == 5 || i == 8) {
                    /*画圆*/
                    canvas.drawCircle(spacing * i, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                    /*画数值*/
                    canvas.drawText(String.valueOf(i * 20), spacing * i - textPaint.measureText(String.valueOf(i * 20)) / 2,
                            -DisplayUtil.dp2px(mContext, 15), textPaint);
                }

                // Each zone name is centred between its bounding markers, 20dp below the line;
                // zone 0 spans 0 to 2 tenths, so its centre is spacing*1.
                if (i == 2) {
                    /*画文字*/
                    canvas.drawText(rate[0], spacing - textPaint.measureText(rate[0]) / 2,
                            DisplayUtil.dp2px(mContext, 20), textPaint);
                }
                // Zone 1 runs from 2 to 3 tenths, so its centre is 2.5.
                if (i == 3) {
                    /*画文字*/
                    canvas.drawText(rate[1], (float) (spacing * 2.5) - textPaint.measureText(rate[1]) / 2,
                            DisplayUtil.dp2px(mContext, 20), textPaint);
                }
                // Zone 2 runs from 3 to 5 tenths, so its centre is 4.
                if (i == 5) {
                    /*画文字*/
                    canvas.drawText(rate[2], (spacing * 4) - textPaint.measureText(rate[2]) / 2,
                            DisplayUtil.dp2px(mContext, 20), textPaint);
                }
                // Zone 3 runs from 5 to 8 tenths, so its centre is 6.5.
                if (i == 8) {
                    /*画文字*/
                    canvas.drawText(rate[3], (float) (spacing * 6.5) - textPaint.measureText(rate[3]) / 2,
                            DisplayUtil.dp2px(mContext, 20), textPaint);
                }
                // The last zone runs from 8 tenths to the right edge, centre 9; i reaches 10 only
                // so this label is drawn, and no marker is placed there.
                if (i == 10) {
                    /*画文字*/
                    canvas.drawText(rate[4], (spacing * 9) - textPaint.measureText(rate[4]) / 2,
                            DisplayUtil.dp2px(mContext, 20), textPaint);
                }
            }
        } else {
            /*锻炼心率分5个等级*/
            for (int i = 0; i < 10; i++) {
                // Even i from 2 to 8 give the four markers at 60%, 70%, 80% and 90% of
                // MAX_HEART_RATE; the left edge stands for 50% and the right edge for 100%, so
                // each tenth of the width is 5%.
                if (i % 2 == 0 && i > 0) {
                    /*j 为当前圆之前的区间数，对应最大心率的 60%~90%*/
                    int j = i / 2 - 1;
                    // The cast truncates toward zero; e.g. i = 6 gives j = 2 and 0.8 of the
                    // maximum.
                    String number = String.valueOf((int) (MAX_HEART_RATE * (0.6 + 0.1 * j)));
                    // Without an age the markers show "--" instead of values computed from 220.
                    if (age == 0) {
                        number = "--";
                    }
                    /*画圆*/
                    canvas.drawCircle(spacing * i, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                    /*画最大心率的百分比*/
                    canvas.drawText(number, spacing * i - textPaint.measureText(number) / 2,
                            -DisplayUtil.dp2px(mContext, 15), textPaint);
                }
                // Odd i from 1 to 9 are zone midpoints; i / 2 maps 1, 3, 5, 7 and 9 to labels 0 to
                // 4.
                if (i % 2 == 1) {
                    /*画文字*/
                    int text = i / 2;
                    canvas.drawText(rate[text], spacing * i - textPaint.measureText(rate[text]) / 2,
                            DisplayUtil.dp2px(mContext, 20), textPaint);
                }
            }
        }
        // A rate of 0 means no reading, so only the grey scale is drawn.
        if (mHeartRate == 0) return;
        // onDrawHeart draws in the same translated coordinates, with y = 0 on the line, and uses
        // the spacing just computed.
        onDrawHeart(canvas);
    }

    /**
     * 展示心率值所在的等级
     */
    private void onDrawHeart(Canvas canvas) {
        // The chosen zone's label, segment and end markers are drawn again in this color over the
        // grey ones.
        textPaint.setColor(getResources().getColor(R.color.color_main));
        linePaint.setColor(getResources().getColor(R.color.color_main));
        /*每日心率等级5个*/
        if (type == 0) {
            // Upper bounds are inclusive: 40 and below, negatives included, fall in zone 0, 41 to
            // 60 in zone 1, 61 to 100 in zone 2 and 101 to 160 in zone 3.
            if (mHeartRate <= 40) {
                /*画文字*/
                canvas.drawText(rate[0], spacing - textPaint.measureText(rate[0]) / 2,
                        DisplayUtil.dp2px(mContext, 20), textPaint);
                // The zone's segment is redrawn from the left edge to the 40 marker, covering the
                // grey line.
                canvas.drawLine(0, 0, spacing * 2, 0, linePaint);
                canvas.drawCircle(spacing * 2, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
            } else if (mHeartRate > 40 && mHeartRate <= 60) {
                /*画文字*/
                canvas.drawText(rate[1], (float) (spacing * 2.5) - textPaint.measureText(rate[1]) / 2,
                        DisplayUtil.dp2px(mContext, 20), textPaint);
                canvas.drawLine(spacing * 2, 0, spacing * 3, 0, linePaint);
                canvas.drawCircle(spacing * 2, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                canvas.drawCircle(spacing * 3, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
            } else if (mHeartRate > 60 && mHeartRate <= 100) {
                /*画文字*/
                canvas.drawText(rate[2], (spacing * 4) - textPaint.measureText(rate[2]) / 2,
                        DisplayUtil.dp2px(mContext, 20), textPaint);
                canvas.drawLine(spacing * 3, 0, spacing * 5, 0, linePaint);
                canvas.drawCircle(spacing * 3, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                canvas.drawCircle(spacing * 5, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
            } else if (mHeartRate > 100 && mHeartRate <= 160) {
                /*画文字*/
                canvas.drawText(rate[3], (float) (spacing * 6.5) - textPaint.measureText(rate[3]) / 2,
                        DisplayUtil.dp2px(mContext, 20), textPaint);
                canvas.drawLine(spacing * 5, 0, spacing * 8, 0, linePaint);
                canvas.drawCircle(spacing * 5, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                canvas.drawCircle(spacing * 8, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
            } else {
                /*画文字*/
                canvas.drawText(rate[4], (spacing * 9) - textPaint.measureText(rate[4]) / 2,
                        DisplayUtil.dp2px(mContext, 20), textPaint);
                // The top zone's segment runs to the right edge, so every rate above 160
                // highlights the same span.
                canvas.drawLine(spacing * 8, 0, getWidth(), 0, linePaint);
                canvas.drawCircle(spacing * 8, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
            }

            heartPaint.setColor(getResources().getColor(R.color.color_ffffff));
            heartPaint.setStyle(Paint.Style.FILL);
            // Integer position on the 0–200 scale: with width 1000, spacing is 100 and a rate of
            // 75 gives 100*10*75/200 = 375; rates over 200 land past the right edge. The white 7dp
            // disc goes down first so the smaller main-color disc on top leaves a white ring.
            canvas.drawCircle(spacing * 10 * mHeartRate / 200, 0, DisplayUtil.dp2px(mContext, 7), heartPaint);
            heartPaint.setColor(getResources().getColor(R.color.color_main));
            // Same centre as the white disc, radius 4dp.
            canvas.drawCircle(spacing * 10 * mHeartRate / 200, 0, DisplayUtil.dp2px(mContext, 4), heartPaint);
        } else {
            /*只展示最大心率 50%~100% 之间的心率*/
            if (!(mHeartRate < MAX_HEART_RATE * 0.5) && mHeartRate <= MAX_HEART_RATE) {

                // Reached only for rates from 50% to 100% of the maximum; outside that range
                // nothing is highlighted. Each branch includes its upper bound, so a rate of
                // exactly 60% falls in zone 0.
                if (mHeartRate <= MAX_HEART_RATE * 0.6) {
                    canvas.drawLine(0, 0, spacing * 2, 0, linePaint);
                    canvas.drawCircle(spacing * 2, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                    /*画文字*/
                    canvas.drawText(rate[0], spacing - textPaint.measureText(rate[0]) / 2,
                            DisplayUtil.dp2px(mContext, 20), textPaint);
                } else if (mHeartRate > MAX_HEART_RATE * 0.6 && mHeartRate <= MAX_HEART_RATE * 0.7) {
                    // Zone 1 spans the 60% and 70% markers at 2 and 4 tenths.
                    canvas.drawCircle(spacing * 2, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                    canvas.drawLine(spacing * 2, 0, spacing * 4, 0, linePaint);
                    canvas.drawCircle(spacing * 4, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                    /*画文字*/
                    canvas.drawText(rate[1], (spacing * 3) - textPaint.measureText(rate[1]) / 2,
                            DisplayUtil.dp2px(mContext, 20), textPaint);
                } else if (mHeartRate > MAX_HEART_RATE * 0.7 && mHeartRate <= MAX_HEART_RATE * 0.8) {
                    canvas.drawCircle(spacing * 4, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                    canvas.drawLine(spacing * 4, 0, spacing * 6, 0, linePaint);
                    canvas.drawCircle(spacing * 6, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                    /*画文字*/
                    canvas.drawText(rate[2], (spacing * 5) - textPaint.measureText(rate[2]) / 2,
                            DisplayUtil.dp2px(mContext, 20), textPaint);
                } else if (mHeartRate > MAX_HEART_RATE * 0.8 && mHeartRate <= MAX_HEART_RATE * 0.9) {
                    canvas.drawCircle(spacing * 6, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                    canvas.drawLine(spacing * 6, 0, spacing * 8, 0, linePaint);
                    canvas.drawCircle(spacing * 8, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                    /*画文字*/
                    canvas.drawText(rate[3], (spacing * 7) - textPaint.measureText(rate[3]) / 2,
                            DisplayUtil.dp2px(mContext, 20), textPaint);
                } else {
                    // Rates above 90% up to the maximum fill the last span to the right edge.
                    canvas.drawCircle(spacing * 8, 0, DisplayUtil.dp2px(mContext, 5), linePaint);
                    canvas.drawLine(spacing * 8, 0, spacing * 10, 0, linePaint);
                    /*画文字*/
                    canvas.drawText(rate[4], (spacing * 9) - textPaint.measureText(rate[4]) / 2,
                            DisplayUtil.dp2px(mContext, 20), textPaint);
                }

                heartPaint.setColor(getResources().getColor(R.color.color_ffffff));
                heartPaint.setStyle(Paint.Style.FILL);
                // Maps 50% to 100% of the maximum linearly onto the width: age 30 gives 190, and a
                // rate of 152 gives (152 - 95) / 95 = 0.6, so with width 1000 the dot sits at 600,
                // on the 80% marker; a rate equal to the maximum lands on the right edge.
                canvas.drawCircle((int) (spacing * 10 * ((mHeartRate - MAX_HEART_RATE * 0.5) / (MAX_HEART_RATE * 0.5))), 0, DisplayUtil.dp2px(mContext, 7), heartPaint);
                heartPaint.setColor(getResources().getColor(R.color.color_main));
                canvas.drawCircle((int) (spacing * 10 * ((mHeartRate - MAX_HEART_RATE * 0.5) / (MAX_HEART_RATE * 0.5))), 0, DisplayUtil.dp2px(mContext, 4), heartPaint);
            }
        }
    }
}
