/*
 * Draws a horizontal heart-rate scale from 0 to 200 bpm split into five labelled zones, and marks
 * the current rate on it. The constructors build the paints and zone labels. onMeasure fixes the
 * height, which onDrawLine halves to move the axis to the vertical middle. onDrawLine also
 * computes spacing, the width of one 20 bpm step, before calling onDrawHeart, which reads it.
 * setHeartRate stores the value and requests a redraw; a value of 0 draws only the grey scale.
 */
package pmpd.lenovo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import pmpd.lenovo.R;
import pmpd.lenovo.utils.DensityUtil;

/**
 * 心率折线图
 */

public class HeartRateLineView extends View {

    /**
     * Measured height in pixels, set in onMeasure and halved in onDrawLine to place the axis.
     */
    private int height;

    //视图
    private Context mContext;
    /**
     * Paint for zone labels and tick numbers; onDrawHeart switches it to the theme color for the
     * active zone's label.
     */
    private Paint textPaint;
    /**
     * Paint for the axis, the tick dots and the highlighted zone segment, 2dp wide.
     */
    private Paint linePaint;
    /**
     * Paint for the current-rate marker; onDrawHeart changes its color and style while drawing.
     */
    private Paint heartPaint;

    //数据
    private int HeartRate;
    //间距
    private int spacing;
    //下边区间文字
    private String[] rate = new String[5];

    /**
     * This constructor sets mContext and calls initPaint.
     */
    public HeartRateLineView(Context context) {
        super(context);
        mContext = context;
        initPaint();
    }

    /**
     * Builds the paints and labels, as the other constructors do.
     */
    public HeartRateLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initPaint();
    }

    /**
     * mContext must be set before initPaint, because initPaint passes it to DensityUtil to convert
     * the text size and stroke widths.
     */
    public HeartRateLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initPaint();
    }

    //设置数据并通知
    public void setHeartRate(int heartRate) {
        HeartRate = heartRate;
        // invalidate only schedules onDraw, and the value is read there, so several calls before
        // the next frame draw only the last value.
        invalidate();
    }


    //初始化画笔
    private void initPaint() {
        // Labels are chosen once, at construction, from the language_code resource: exactly "en"
        // gives English, anything else Chinese. Index order runs from the slowest zone to the
        // fastest and matches the zone order used in onDrawLine and onDrawHeart.
        if (getResources().getString(R.string.language_code).equals("en")){
            rate[0] = "Too Slow";
            rate[1] = "Slow";
            rate[2] = "Normal";
            rate[3] = "Fast";
            rate[4] = "Too Fast";
        }else {
            rate[0] = "过慢";
            rate[1] = "稍慢";
            rate[2] = "正常";
            rate[3] = "稍快";
            rate[4] = "过快";
        }
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(DensityUtil.sp2px(mContext, 12));
        textPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(DensityUtil.dp2px(mContext, 2));
        linePaint.setAntiAlias(true);

        heartPaint = new Paint();
        // Stroke style makes the first marker circle a ring around the point.
        heartPaint.setStyle(Paint.Style.STROKE);
        heartPaint.setStrokeWidth(DensityUtil.dp2px(mContext, 2));
        heartPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawLine(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量view的大小
        height = DensityUtil.dp2px(mContext, 35) + DensityUtil.sp2px(mContext, 25);
        // Height is fixed and heightMeasureSpec is ignored: 35dp plus 25sp leaves room above the
        // axis for tick numbers and below it for zone labels.
        setMeasuredDimension(widthMeasureSpec, height);
    }

    private void onDrawLine(Canvas canvas) {
        // Reset to grey on every draw, because onDrawHeart leaves textPaint and linePaint in the
        // theme color.
        textPaint.setColor(getResources().getColor(R.color.color_c2c2c2));
        linePaint.setColor(getResources().getColor(R.color.color_e4e4e4));
        // heartPaint ends the previous draw white, so its color is restored here before the marker
        // is drawn.
        heartPaint.setColor(getResources().getColor(R.color.lenovo_theme_color));

        //将画布移至高1/2处并保存
        canvas.translate(0, height / 2);
        canvas.save();
        int i;
        // Full-width grey axis at the new origin, the vertical middle of the view.
        canvas.drawLine(0, 0, getWidth(), 0, linePaint);
        //获取间隔
        spacing = getWidth() / 10;
        // spacing is one tenth of the width, so each step is 20 bpm and the scale spans 0 to 200;
        // a 1000 px width gives spacing 100.
        for (i = 0; i <= 10; i++) {
            // Ticks sit on the four zone boundaries: i = 2, 3, 5 and 8 give 40, 60, 100 and 160
            // bpm. Each is a 4dp dot with its number 15dp above the axis.
            if (i == 2 || i == 3 || i == 5 || i == 8) {
                canvas.drawCircle(i * spacing, 0, DensityUtil.dp2px(mContext, 4), linePaint);
                canvas.drawText(String.valueOf(20 * i), i * spacing, -DensityUtil.dp2px(mContext, 15), textPaint);
            }
            // Each zone label is centred between its boundaries by subtracting half its text width
            // from the midpoint: 1, 2.5, 4, 6.5 and 9 spacings for the five zones, with the
            // baseline 20dp below the axis.
            if (i == 2)
                canvas.drawText(rate[0], spacing - textPaint.measureText(rate[0]) / 2, DensityUtil.dp2px(mContext, 20), textPaint);
            if (i == 3)
                canvas.drawText(rate[1], (float) (2.5 * spacing) - textPaint.measureText(rate[1]) / 2, DensityUtil.dp2px(mContext, 20), textPaint);
            if (i == 5)
                canvas.drawText(rate[2], 4 * spacing - textPaint.measureText(rate[2]) / 2, DensityUtil.dp2px(mContext, 20), textPaint);
            if (i == 8)
                canvas.drawText(rate[3], (float) (6.5 * spacing) - textPaint.measureText(rate[3]) / 2, DensityUtil.dp2px(mContext, 20), textPaint);
            if (i == 10)
                canvas.drawText(rate[4], 9 * spacing - textPaint.measureText(rate[4]) / 2, DensityUtil.dp2px(mContext, 20), textPaint);

        }
        Log.d("wsy", "HeartRate = " + HeartRate);
        // 0 means no reading, so the zone highlight and the marker are skipped.
        if (HeartRate != 0)
            onDrawHeart(canvas);
    }

    //数据
    private void onDrawHeart(Canvas canvas) {
        // Theme color for the label and segment redrawn over the grey ones, so the active zone
        // stands out.
        textPaint.setColor(getResources().getColor(R.color.lenovo_theme_color));
        linePaint.setColor(getResources().getColor(R.color.lenovo_theme_color));

        // Each zone includes its upper bound: up to 40 is rate[0], 41–60 rate[1], 61–100 rate[2],
        // 101–160 rate[3], and above 160 rate[4]; negative values also land in this first branch.
        if (HeartRate <= 40) {
            canvas.drawText(rate[0], spacing - textPaint.measureText(rate[0]) / 2, DensityUtil.dp2px(mContext, 20), textPaint);
            // The two outer zones have only one inner boundary dot, and their segment runs to the
            // edge of the view.
            canvas.drawLine(0, 0, 2 * spacing, 0, linePaint);
            canvas.drawCircle(2 * spacing, 0, DensityUtil.dp2px(mContext, 4), linePaint);
        } else if (HeartRate > 40 && HeartRate <= 60) {
            canvas.drawText(rate[1], (float) (2.5 * spacing) - textPaint.measureText(rate[1]) / 2, DensityUtil.dp2px(mContext, 20), textPaint);
            canvas.drawLine(2 * spacing, 0, 3 * spacing, 0, linePaint);
            canvas.drawCircle(2 * spacing, 0, DensityUtil.dp2px(mContext, 4), linePaint);
            canvas.drawCircle(3 * spacing, 0, DensityUtil.dp2px(mContext, 4), linePaint);
        } else if (HeartRate > 60 && HeartRate <= 100) {
            canvas.drawText(rate[2], 4 * spacing - textPaint.measureText(rate[2]) / 2, DensityUtil.dp2px(mContext, 20), textPaint);
            canvas.drawLine(3 * spacing, 0, 5 * spacing, 0, linePaint);
            canvas.drawCircle(3 * spacing, 0, DensityUtil.dp2px(mContext, 4), linePaint);
            canvas.drawCircle(5 * spacing, 0, DensityUtil.dp2px(mContext, 4), linePaint);
        } else if (HeartRate > 100 && HeartRate <= 160) {
            canvas.drawText(rate[3], (float) (6.5 * spacing) - textPaint.measureText(rate[3]) / 2, DensityUtil.dp2px(mContext, 20), textPaint);
            canvas.drawLine(5 * spacing, 0, 8 * spacing, 0, linePaint);
            canvas.drawCircle(5 * spacing, 0, DensityUtil.dp2px(mContext, 4), linePaint);
            canvas.drawCircle(8 * spacing, 0, DensityUtil.dp2px(mContext, 4), linePaint);
        } else {
            canvas.drawText(rate[4], 9 * spacing - textPaint.measureText(rate[4]) / 2, DensityUtil.dp2px(mContext, 20), textPaint);
            canvas.drawLine(8 * spacing, 0, getWidth(), 0, linePaint);
            canvas.drawCircle(8 * spacing, 0, DensityUtil.dp2px(mContext, 4), linePaint);
        }
        // Marker x is spacing*10*HeartRate/200 in integer arithmetic, that is HeartRate/20
        // spacings. With spacing 100 and 72 bpm this gives 100*10*72/200 = 360. Rates above 200
        // fall past the last step.
        canvas.drawCircle(spacing * 10 * HeartRate / 200, 0, DensityUtil.dp2px(mContext, 5), heartPaint);
        // A 4dp white disc is then drawn over the centre of the 5dp circle, so the marker reads as
        // a ring on the axis.
        heartPaint.setColor(getResources().getColor(R.color.color_ffffff));
        heartPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(spacing * 10 * HeartRate / 200, 0, DensityUtil.dp2px(mContext, 4), heartPaint);
    }
}
