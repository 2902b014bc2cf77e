/*
 * Draws a three-band gauge with a marker showing a progress value and three labels below it, with
 * no touch handling of its own. setProgress maps progress to a pixel position mThumbX, which
 * onDraw clamps and uses for the marker; min, max and progress come from XML attributes or
 * setters. All geometry is in hard-coded pixels: the track is drawn from a translated origin at
 * (50, 70), the marker and text in plain view coordinates, so nothing scales with the measured
 * size. Text and range setters only store values; setProgress is the only one that requests a
 * redraw.
 */
package com.smart.smartui.stateUi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.smart.smartui.R;

public class NoScrollSeekBar extends View {
    //SeekBar的左边文字
    private String mLeftText = "偏低";
    //SeekBar的右边文字
    private String mRightText = "偏高";
    //SeekBar的中间文字
    private String mCenterText = "正常";
    //SeekBar的最小进度
    private int mMinProgress;
    //SeekBar的最大进度
    private int mMaxProgress;
    //SeekBar当前进度
    private int mProgress;
    //SeekBar上滑块X坐标
    private int mThumbX;
    //SeekBar画笔
    private Paint mPaint;
    private Paint mThumbPain;
    //SeekBar上文字画笔
    private TextPaint mTextPaint;
    //控制中间文字显示
    private boolean isShowCenterText;

    public NoScrollSeekBar(Context context) {
        this(context, null);
    }

    public NoScrollSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoScrollSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.NoScrollSeekBar);
        // With these defaults, setProgress gives mThumbX = progress, e.g. 310 stays 310.
        mMinProgress = t.getInt(R.styleable.NoScrollSeekBar_nssb_min_progress, 40);
        mMaxProgress = t.getInt(R.styleable.NoScrollSeekBar_nssb_max_progress, 675);

        // mThumbX is derived from this value through setProgress once the paints are set up.
        mProgress = t.getInt(R.styleable.NoScrollSeekBar_nssb_progress, 310);
        t.recycle();

        init();
        setProgress(mProgress);
    }

    private void init() {
        //初始化画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        //初始化滑块画笔
        mThumbPain = new Paint();
        mThumbPain.setAntiAlias(true);
        //初始化字体画笔
        mTextPaint = new TextPaint();
        // The text size is in raw pixels, not scaled by screen density.
        mTextPaint.setTextSize(24f);
        mTextPaint.setAntiAlias(true);

    }

    //通过MeasureSpec可以得到父布局给自己的限定模式和最大尺寸，即逻辑尺寸
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //得到SeekBar的宽度
        int w = MeasureSpec.getSize(widthMeasureSpec);//逻辑上的真实宽度
        //得到SeekBar的高度
        int h = MeasureSpec.getSize(heightMeasureSpec);//逻辑上的真实高度
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //保存画布状态
        canvas.save();
        //移动画布坐标
        canvas.translate(50, 70);

        // After the translate, the track's left cap is centred at view (50, 70); the track spans x
        // -15 to 630 here, i.e. view x 35 to 680.
        RectF rectF = new RectF();
        rectF.top = -15;
        rectF.left = -15;
        rectF.right = 15;
        rectF.bottom = 15;
//        画左边的半圆
        mPaint.setColor(Color.parseColor("#8aafef"));
        // Sweeping 270 degrees clockwise from the bottom covers the bottom, left and top; the
        // missing lower-right quarter lies under the first band, which starts at x 0.
        canvas.drawArc(rectF, 90, 270, true, mPaint);

        rectF.top = -15;
        rectF.left = 0;
        rectF.right = 195;
        rectF.bottom = 15;
//        第一段绘制
        mPaint.setColor(Color.parseColor("#8aafef"));
        canvas.drawRect(rectF, mPaint);

        // The 15 px white strips at 195 to 210 and 405 to 420 separate the three bands.
        rectF.top = -15;
        rectF.left = 195;
        rectF.right = 210;
        rectF.bottom = 15;
        mPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(rectF, mPaint);

//        第二段绘制
        rectF.top = -15;
        rectF.left = 210;
        rectF.right = 405;
        rectF.bottom = 15;
        mPaint.setColor(Color.parseColor("#5c91ed"));
        canvas.drawRect(rectF, mPaint);

        rectF.top = -15;
        rectF.left = 405;
        rectF.right = 420;
        rectF.bottom = 15;
        mPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(rectF, mPaint);

//        第三段绘制
        rectF.top = -15;
        rectF.left = 420;
        rectF.right = 615;
        rectF.bottom = 15;
        mPaint.setColor(Color.parseColor("#387aeb"));
        canvas.drawRect(rectF, mPaint);

        // The oval spans x 600 to 630, centred on the third band's end at 615, and its top still
        // holds -15 from the previous rectangle; a sweep of 450 exceeds 360, so Canvas draws the
        // full circle as the right cap.
        rectF.bottom = -15;
        rectF.left = 600;
        rectF.right = 630;
        rectF.bottom = 15;
        mPaint.setColor(Color.parseColor("#387aeb"));
        canvas.drawArc(rectF, 270, 450, true, mPaint);
        canvas.restore();

//        滑块绘制
        canvas.save();

        // Clamps to 40..675, the same span setProgress maps min..max onto, and writes the clamped
        // value back into mThumbX.
        if (mThumbX < 40) {
            mThumbX = 40;
        }
        if (mThumbX > 675) {
            mThumbX = 675;
        }

//        画滑块外的圆
        mThumbPain.setColor(Color.parseColor("#ffcf0b"));
        // Drawn after restore, so the marker circles are centred at view y 25, above the track at
        // y 70, and the line below runs from y 50 to 85, crossing the track.
        canvas.drawCircle(mThumbX, 25, 25, mThumbPain);

//        画滑块内的圆
        mThumbPain.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(mThumbX, 25, 15, mThumbPain);

//         画滑块下的线
        canvas.save();
        mThumbPain.setColor(Color.parseColor("#ffcf0b"));
        mThumbPain.setStrokeWidth(5);
        canvas.drawLine(mThumbX, 50, mThumbX, 85, mThumbPain);
        canvas.restore();

        canvas.save();
        mTextPaint.setColor(Color.parseColor("#999999"));
        canvas.drawText(mLeftText, 40, 120, mTextPaint);
        if (isShowCenterText) {
            // The center label is the text with the raw progress appended, e.g. progress 310 shows
            // the text followed by 310.
            canvas.drawText(mCenterText + mProgress, 330, 120, mTextPaint);
        }
        canvas.drawText(mRightText, 630, 120, mTextPaint);
        canvas.restore();

    }

    /**
     * The label setters only store the text; it appears on the next redraw, e.g. after
     * setProgress.
     */
    public void setLeftText(String leftText) {
        mLeftText = leftText;
    }

    public void setRightText(String rightText) {
        mRightText = rightText;
    }

    public void setCenterText(String centerText) {
        mCenterText = centerText;
    }

    /**
     * 是否显示中间文字
     */
    public void setShowCenterText(boolean showCenterText) {
        isShowCenterText = showCenterText;
    }

    public int getMinProgress() {
        return mMinProgress;
    }

    /**
     * Changing min or max does not move the marker until the next setProgress call.
     */
    public void setMinProgress(int minProgress) {
        mMinProgress = minProgress;
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Uses integer arithmetic, so results truncate: with min 0 and max 100, progress 50 gives 50 *
     * 635 / 100 = 317, plus 40 = 357. Values outside min..max map past the ends and are clamped
     * only when drawn.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        //根据进度获取滑块所在的坐标，即在onDraw的画滑块的那个坐标。
        // The minimum sits at the left end (40), the maximum at the right (675); equal bounds at the left.
        mThumbX = mMaxProgress == mMinProgress ? 40
                : (progress - mMinProgress) * 635 / (mMaxProgress - mMinProgress) + 40;
        //重新调用onDraw
        invalidate();

    }
}
