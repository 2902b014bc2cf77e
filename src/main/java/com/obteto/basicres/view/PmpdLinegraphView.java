/*
 * Draws a line chart of one or two data series on top of the axes and coordinate mapping supplied
 * by SmartBaseChart2 through getXValue, getYValue, getXAxis and getYAxis. onDraw paints the layers
 * in a fixed order: target zones, the target line, the series (as cubic curves or straight
 * segments), optional colored bands masked onto the series through offscreen bitmaps, dots, X-axis
 * chips, marked points and tips. The touch callbacks hit-test by X column and store the touched
 * entries and their indices in fields that the next onDraw reads. All path drawing shares one Path
 * and one Paint, so each draw method resets the state it needs before using them.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.view.base.SmartBaseChart2;
import com.obteto.basicres.view.data.Circle;
import com.obteto.basicres.view.data.FitColorfulLineBean;
import com.obteto.basicres.view.data.FitPointOfLineBean;
import com.obteto.basicres.view.data.FitXChipsBean;
import com.obteto.basicres.view.data.Line;
import com.obteto.basicres.view.data.LineData;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters only store values and never call invalidate, so a caller must trigger a redraw itself
 * after changing data or flags.
 */
public class PmpdLinegraphView extends SmartBaseChart2 {
    private Paint mLinePaint;
    private Paint mPointPaint;
    private Paint mColorfulPaint;

    /**
     * Holds the first series and its style. drawPointOfLine also stores the marked points here as
     * point data, and actionMove hit-tests that point data.
     */
    private Line mLineData = new Line(getContext());
    /**
     * Dot style shared by both series. Its radius also sets the width of the touch hit rectangle
     * in actionMove.
     */
    private Circle mCircle = new Circle(getContext()); //数据点的样式
    /**
     * Second series, read only when mShowSecondLine is set. drawDataPoint indexes it by the first
     * series' positions.
     */
    private Line mSecondLineData = new Line(getContext());

    /**
     * Entry of the first series under the finger, set by actionMove and cleared by actionUp. When
     * it is non-null, onDraw draws the line tip.
     */
    private LineData mUnderTouchData; //按下时的数据
    private LineData mSecondUnderTouchData; //第二条线的按下时的数据
    /**
     * Marked point under the finger, matched against the point data that drawPointOfLine stored,
     * and cleared by actionUp.
     */
    private LineData mUnderTouchPointData; //按下时的数据点

    private boolean mShowCircle = true;
    private boolean mShowPoint = true; //是否展示所有的数据点
    private boolean mShowSelectedPoint = true; //是否展示选中的数据点
    /**
     * When true, entries whose Y is zero or below are left out of paths, dots and hit-testing, and
     * the path bridges straight across the gap.
     */
    private boolean mSkipEmptyValue = false; //是否跳过所有空值的点

    private Path mLinePath;
    private RectF mTouchRect = new RectF(); //保存触摸的区域

    /**
     * Data-space Y of the dashed target line. getYValue turns it into pixels on each draw.
     */
    private int mTargetValue = 40; //目标值
    /**
     * Zone bounds are in data units. drawTargetZone maps them to pixels, so top should hold the
     * larger value to get the upper edge.
     */
    private float mTargetZoneTop = 40; //目标值区间
    private float mTargetZoneBottom = 0;//目标值区间
    private float mSecondTargetZoneTop = 40; //目标值区间--第二个
    private float mSecondTargetZoneBottom = 0;//目标值区间--第二个
    private Paint mTargetPaint = new Paint();
    private int mTargetLineColor = Color.parseColor("#CCCCCC");
    private int mColorfulBackColor = Color.parseColor("#FFFFFF");
    private boolean mShowTargetLine = false;// 是否绘制目标值
    private boolean mShowTargetZone = false;// 是否绘制目标值区间
    private boolean mShowSecondTargetZone = false;// 是否绘制第二个目标值区间
    private boolean mShowXChips = false;// 是否绘制X轴芯片
    /**
     * Passed into drawPoint. When true, unselected dots are not painted at all, so only the
     * touched dot shows.
     */
    private boolean onlyShowTouched = false;// 按下显示数据点 抬起隐藏
    private boolean mShowColorfulBack = false;// 是否绘制彩色折线图
    private boolean mShowSecondColorfulBack = false;// 是否绘制第二条线的彩色折线图
    private boolean mShowSecondLine = false;// 是否绘制第二条线折线图
    private boolean mShowPointOfLine = false;//是否绘制线上的点
    private int mPointOfLineColor = Color.parseColor("#CCCCCC");//线上的点的颜色
    private int mTargetZoneColor = Color.parseColor("#CCCCCC");
    private int mSecondTargetZoneColor = Color.parseColor("#CCCCCC");
    /**
     * Switches between the base class drawTip and the drawLineTips or drawTwoLinesTips calls. It
     * also gates the point tip and the dot-selection logic.
     */
    private boolean lineNewMode = false; //是否不使用Base里面的tip
    /**
     * Position in the series of the last touched entry, used to read that entry's Y for the tip. A
     * hit on either series overwrites it.
     */
    private int index = 0;
    private int index2 = 0;
    /**
     * These two flags are toggled in opposite directions by actionMove. A series hit turns on the
     * line tip, and a marked-point hit turns on the point tip. The marked-point loop runs last, so
     * it wins when both match.
     */
    private boolean showLineTip = true;
    private boolean showPointTip = true;
    private Context context;


    public PmpdLinegraphView(Context context) {
        this(context,null);
    }

    public PmpdLinegraphView(Context context,AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PmpdLinegraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Runs after super() and after the field initializers, so the paints and path exist before
        // any draw call.
        initSomething();
    }

    @Override
    public boolean dispatchUnhandledMove(View focused, int direction) {
        return super.dispatchUnhandledMove(focused, direction);
    }

    private void initSomething(){
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.parseColor("#FF0000"));
        mLinePaint.setAntiAlias(true);
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mLinePath = new Path();

        // 用作彩色背景画笔
        mColorfulPaint = new Paint();
        // The band paint starts with the initial background color, but drawColorfulLine overwrites
        // its color for every band.
        mColorfulPaint.setColor(getmColorfulBackColor());
    }

    public float getmSecondTargetZoneTop() {
        return mSecondTargetZoneTop;
    }

    public void setmSecondTargetZoneTop(float mSecondTargetZoneTop) {
        this.mSecondTargetZoneTop = mSecondTargetZoneTop;
    }

    public float getmSecondTargetZoneBottom() {
        return mSecondTargetZoneBottom;
    }

    public void setmSecondTargetZoneBottom(float mSecondTargetZoneBottom) {
        this.mSecondTargetZoneBottom = mSecondTargetZoneBottom;
    }

    public int getmSecondTargetZoneColor() {
        return mSecondTargetZoneColor;
    }

    public void setmSecondTargetZoneColor(int mSecondTargetZoneColor) {
        this.mSecondTargetZoneColor = mSecondTargetZoneColor;
    }

    public boolean ismShowSecondTargetZone() {
        return mShowSecondTargetZone;
    }

    public void setmShowSecondTargetZone(boolean mShowSecondTargetZone) {
        this.mShowSecondTargetZone = mShowSecondTargetZone;
    }

    public boolean ismShowSecondLine() {
        return mShowSecondLine;
    }

    public void setmShowSecondLine(boolean mShowSecondLine) {
        this.mShowSecondLine = mShowSecondLine;
    }

    public boolean isLineNewMode() {
        return lineNewMode;
    }

    public void setLineNewMode(boolean lineNewMode) {
        this.lineNewMode = lineNewMode;
    }

    /**
     * The style mode of the first series picks the renderer in onDraw: 1 draws cubic curves and 2
     * draws straight segments. For any other value no series is drawn.
     */
    public Line.Style getLineStyle(){
        return mLineData.getLineStyle();
    }

    public List<LineData> getLineData() {
        return mLineData.getLineData();
    }

    public void setLineData(List<LineData> lineData) {
        mLineData.setLineData(lineData);
    }


    public com.obteto.basicres.view.data.Line.Style getSecondLineStyle() {
        return mSecondLineData.getLineStyle();
    }

    /**
     * Returns the list held by the second Line object.
     */
    public List<LineData> getmSecondLineData() {
        return mSecondLineData.getLineData();
    }

    public void setmSecondLineData(List<LineData> mSecondLineData) {
        this.mSecondLineData.setLineData(mSecondLineData);
    }

    public boolean isSkipEmptyValue() {
        return mSkipEmptyValue;
    }

    public void setSkipEmptyValue(boolean skipEmptyValue) {
        mSkipEmptyValue = skipEmptyValue;
    }

    public Circle getCircle() {
        return mCircle;
    }

    /**
     * Swapping the Circle changes both the dot appearance and the touch hit width from the next
     * draw or touch onward.
     */
    public void setCircle(Circle circle) {
        mCircle = circle;
    }

    public boolean isShowCircle() {
        return mShowCircle;
    }

    public void setShowCircle(boolean showCircle) {
        mShowCircle = showCircle;
    }

    public boolean isShowPoint() {
        return mShowPoint;
    }

    public void setShowPoint(boolean showAllPoint) {
        this.mShowPoint = showAllPoint;
    }

    public boolean isShowSelectedPoint() {
        return mShowSelectedPoint;
    }

    public void setShowSelectedPoint(boolean showSelectedPoint) {
        this.mShowSelectedPoint = showSelectedPoint;
    }

    public boolean isShowTargetLine() {
        return mShowTargetLine;
    }

    public int getmTargetZoneColor() {
        return mTargetZoneColor;
    }

    public void setmTargetZoneColor(int mTargetZoneColor) {
        this.mTargetZoneColor = mTargetZoneColor;
    }

    public boolean ismShowTargetZone() {
        return mShowTargetZone;
    }

    public void setmShowTargetZone(boolean mShowTargetZone) {
        this.mShowTargetZone = mShowTargetZone;
    }

    public void setShowTargetLine(boolean showTargetLine) {
        this.mShowTargetLine = showTargetLine;
    }

    public int getTargetValue() {
        return mTargetValue;
    }

    public void setTargetValue(int targetValue) {
        mTargetValue = targetValue;
    }

    public float getmTargetZoneTop() {
        return mTargetZoneTop;
    }

    public void setmTargetZoneTop(float mTargetZoneTop) {
        this.mTargetZoneTop = mTargetZoneTop;
    }

    public float getmTargetZoneBottom() {
        return mTargetZoneBottom;
    }

    public void setmTargetZoneBottom(float mTargetZoneBottom) {
        this.mTargetZoneBottom = mTargetZoneBottom;
    }

    public int getTargetLineColor() {
        return mTargetLineColor;
    }

    public void setTargetLineColor(int targetLineColor) {
        mTargetLineColor = targetLineColor;
    }

    public int getmColorfulBackColor() {
        return mColorfulBackColor;
    }

    public void setmColorfulBackColor(int colorfulBackColor) {
        this.mColorfulBackColor = colorfulBackColor;
    }

    public boolean ismShowColorfulBack() {
        return mShowColorfulBack;
    }

    public void setmShowColorfulBack(boolean colorfulBack) {
        this.mShowColorfulBack = colorfulBack;
    }

    public List<FitColorfulLineBean> getFitSecondColorfulLineBeans() {
        return fitSecondColorfulLineBeans;
    }

    public void setFitSecondColorfulLineBeans(List<FitColorfulLineBean> fitSecondColorfulLineBeans) {
        this.fitSecondColorfulLineBeans = fitSecondColorfulLineBeans;
    }

    /**
     * Horizontal color bands, each with a data-space top, bottom and color. They tint the series
     * only where the series' own pixels lie.
     */
    private List<FitColorfulLineBean> fitColorfulLineBeans;
    private List<FitColorfulLineBean> fitSecondColorfulLineBeans;

    public List<FitColorfulLineBean> getFitColorfulLineBeans() {
        return fitColorfulLineBeans;
    }

    public void setFitColorfulLineBeans(List<FitColorfulLineBean> fitColorfulLineBeans) {
        this.fitColorfulLineBeans = fitColorfulLineBeans;
    }

    /**
     * X ranges, in data units, drawn as thin pills on the Y=0 baseline.
     */
    private List<FitXChipsBean> fitXChipsBeans;

    public List<FitXChipsBean> getFitXChipsBeans() {
        return fitXChipsBeans;
    }

    public void setFitXChipsBeans(List<FitXChipsBean> fitXChipsBeans) {
        this.fitXChipsBeans = fitXChipsBeans;
    }

    public boolean ismShowXChips() {
        return mShowXChips;
    }

    public void setmShowXChips(boolean showXChips) {
        this.mShowXChips = showXChips;
    }

    public boolean ismShowPointOfLine() {
        return mShowPointOfLine;
    }

    public void setmShowPointOfLine(boolean mShowPointOfLine) {
        this.mShowPointOfLine = mShowPointOfLine;
    }

    /**
     * Marked points in data space. drawPointOfLine also copies them into mLineData so that touches
     * can select them.
     */
    private List<FitPointOfLineBean> fitPointOfLineBeans;

    public List<FitPointOfLineBean> getFitPointOfLineBeans() {
        return fitPointOfLineBeans;
    }

    public void setFitPointOfLineBeans(List<FitPointOfLineBean> fitPointOfLineBeans) {
        this.fitPointOfLineBeans = fitPointOfLineBeans;
    }

    public int getmPointOfLineColor() {
        return mPointOfLineColor;
    }

    public void setmPointOfLineColor(int mPointOfLineColor) {
        this.mPointOfLineColor = mPointOfLineColor;
    }

    public boolean ismShowSecondColorfulBack() {
        return mShowSecondColorfulBack;
    }

    public void setmShowSecondColorfulBack(boolean mShowSecondColorfulBack) {
        this.mShowSecondColorfulBack = mShowSecondColorfulBack;
    }

    public boolean isOnlyShowTouched() {
        return onlyShowTouched;
    }

    public void setOnlyShowTouched(boolean onlyShowTouched) {
        this.onlyShowTouched = onlyShowTouched;
    }

    /**
     * Layer order matters here: zones and the target line go first so the series covers them, dots
     * go over the series, and the line tip is painted last so nothing covers it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returns before drawing anything when no first series exists.
        if (mLineData == null) {
            return;
        }

        // 绘制目标区间
        if (mShowTargetZone) {
            // The first and second zones share one helper and differ only in color and bounds.
            drawTargetZone(canvas, getmTargetZoneColor(), getmTargetZoneTop(), getmTargetZoneBottom());
        }

        // 绘制第二目标区间
        if (mShowSecondTargetZone) {
            drawTargetZone(canvas, getmSecondTargetZoneColor(), getmSecondTargetZoneTop(), getmSecondTargetZoneBottom());
        }

        // 绘制目标线
        if (mShowTargetLine) {
            drawTargetLine(canvas);
        }

        // 绘制折线
        if (ismShowSecondLine()) {
            // In colored mode each series is stroked into its own transparent bitmap and recolored
            // there. Otherwise both series are drawn straight onto the view canvas, the first
            // before the second.
            if (ismShowSecondColorfulBack()){
                // Two full-view ARGB bitmaps are used: one receives only the series stroke, and
                // the other receives only the bands.
                Bitmap secondLocalBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas secondLocalCanvas = new Canvas(secondLocalBitmap);

                Bitmap secondColorBitmap =  Bitmap.createBitmap(getWidth(), getHeight(),Bitmap.Config.ARGB_8888);
                Canvas secondColorCanvas = new Canvas(secondColorBitmap);

                // The mode of the first series' style picks the renderer for this bitmap.
                if (getLineStyle().getMode() == 1) {
                    drawCubLine(secondLocalCanvas);
                }
                if (getLineStyle().getMode() == 2) {
                    drawNormalLine(secondLocalCanvas);
                }
                // 绘制彩色折线
                drawColorfulLine(secondColorCanvas,getFitColorfulLineBeans());

                // 只在折线区域内绘制彩色背景
                mLinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                // SRC_IN keeps each band pixel only where the stroke bitmap already has alpha and
                // scales it by that alpha. The stroke therefore takes the color of whichever band
                // covers its height, and stroke parts outside every band turn transparent. For
                // example, with one band from 40 to 60, only the stretch of the series with Y
                // between 40 and 60 stays visible.
                secondLocalCanvas.drawBitmap(secondColorBitmap, 0,0, mLinePaint);
                // The xfermode is cleared before the composite bitmap is copied with the same
                // paint, which stops SRC_IN from also clipping against the main canvas.
                mLinePaint.setXfermode(null);

                // 最终将一条线的 - 直线画至总 canvas
                canvas.drawBitmap(secondLocalBitmap, 0,0, mLinePaint);


                // 以下是第二条线

                Bitmap secondFirstLocalBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                // Repeats the same mask steps for the second series, using the second band list,
                // so each series is tinted by its own bands.
                Canvas secondFirstLocalCanvas = new Canvas(secondFirstLocalBitmap);

                Bitmap secondFirstColorBitmap =  Bitmap.createBitmap(getWidth(), getHeight(),Bitmap.Config.ARGB_8888);
                Canvas SecondFirstColorCanvas = new Canvas(secondFirstColorBitmap);

                if (getLineStyle().getMode() == 1) {
                    drawSecondCubLine(secondFirstLocalCanvas);
                }
                if (getLineStyle().getMode() == 2) {
                    drawSecondNormalLine(secondFirstLocalCanvas);
                }
                // 绘制彩色折线
                drawColorfulLine(SecondFirstColorCanvas,getFitSecondColorfulLineBeans());

                // 只在折线区域内绘制彩色背景
                mLinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                secondFirstLocalCanvas.drawBitmap(secondFirstColorBitmap, 0,0, mLinePaint);
                mLinePaint.setXfermode(null);
                canvas.drawBitmap(secondFirstLocalBitmap, 0,0, mLinePaint);
            }else{
                // Both series follow the first series' mode, and the second one is drawn on top.
                if (getLineStyle().getMode() == 1) {
                    drawCubLine(canvas);
                    drawSecondCubLine(canvas);
                }
                if (getLineStyle().getMode() == 2) {
                    drawNormalLine(canvas);
                    drawSecondNormalLine(canvas);
                }
            }

        }else {
            // Single-series colored path: it uses the same stroke-then-SRC_IN masking as above,
            // with the first band list.
            if (mShowColorfulBack) {
                Bitmap secondlocalBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas localCanvas = new Canvas(secondlocalBitmap);
                Bitmap newBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas newCanvas = new Canvas(newBitmap);

                if (getLineStyle().getMode() == 1) {
                    drawCubLine(localCanvas);
                }
                if (getLineStyle().getMode() == 2) {
                    drawNormalLine(localCanvas);
                }
                // 绘制彩色折线
                drawColorfulLine(newCanvas,getFitColorfulLineBeans());

                // 只在折线区域内绘制彩色背景
                mLinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                localCanvas.drawBitmap(newBitmap, 0,0, mLinePaint);
                mLinePaint.setXfermode(null);

                canvas.drawBitmap(secondlocalBitmap, 0,0, mLinePaint);
            } else {
                // Plain single-series drawing with no masking.
                if (getLineStyle().getMode() == 1) {
                    drawCubLine(canvas);
                }
                if (getLineStyle().getMode() == 2) {
                    drawNormalLine(canvas);
                }
            }
        }

        // 绘制按下的点
        if (mUnderTouchPointData != null) {
            // Drawn before the dots, so a dot at the same place sits over the point tip.
            drawPointTip(canvas);
        }

        // 绘制数据点
        if (isShowPoint() || isShowSelectedPoint()) {
            // Either flag starts the dot pass. drawDataPoint then decides per entry whether to
            // paint a selected dot, an unselected dot or none.
            drawDataPoint(canvas);
        }

        // 绘制X轴芯片
        if (mShowXChips) {
            drawXChips(canvas);
        }

        // 绘制线上的点
        if (mShowPointOfLine) {
            drawPointOfLine(canvas);
        }

        // 绘制按下的数据
        if (mUnderTouchData != null) {
            // The line tip is the topmost layer.
            drawLineTip(canvas);
        }
    }

    /**
     * Rebuilds the point data of mLineData from the beans on every draw, replacing the previous
     * list. Touch selection of marked points therefore reflects the bean list as of the last draw
     * in which mShowPointOfLine was on.
     */
    private void drawPointOfLine(Canvas canvas) {
        if (fitPointOfLineBeans == null) {
            return;
        }
        List<LineData> pointData = new ArrayList<>();
        for (int i = 0, len = fitPointOfLineBeans.size(); i < len; i++) {
            LineData lineData = new LineData();
            lineData.setPointX(fitPointOfLineBeans.get(i).getX());
            lineData.setPointY(fitPointOfLineBeans.get(i).getY());
            lineData.setTime(fitPointOfLineBeans.get(i).getTime());
            lineData.setTip(fitPointOfLineBeans.get(i).getTip());
            pointData.add(lineData);
        }
        mLineData.setmPointData(pointData);

        // Each marked point becomes a fixed red circle with a radius of 5 pixels, placed at the
        // point's mapped position.
        for (int i  = 0, len = fitPointOfLineBeans.size(); i < len; i++) {
            Paint localPaint = new Paint();
            localPaint.setAntiAlias(true);
            localPaint.setColor(Color.parseColor("#FF0000"));
            canvas.drawCircle(getXValue(fitPointOfLineBeans.get(i).getX()), getYValue(fitPointOfLineBeans.get(i).getY()), 5, localPaint);
        }
    }

    // 绘制X轴芯片
    private void drawXChips(Canvas canvas) {
        // A null list draws nothing. Each chip is a rounded rectangle from the mapped left X to
        // the mapped right X, 3 dp tall, with its bottom edge on the pixel row of Y=0.
        if (fitXChipsBeans == null) {
            return;
        }
        for (int i = 0, len = fitXChipsBeans.size(); i < len; i++) {
            RectF rectF = new RectF();
            rectF.left = getXValue(fitXChipsBeans.get(i).getLeft());
            rectF.right= getXValue(fitXChipsBeans.get(i).getRight());
            rectF.top = getYValue(0) - DisplayUtil.dip2px(getContext(),3);
            rectF.bottom = getYValue(0);
            Paint localPaint = new Paint();
            localPaint.setAntiAlias(true);
            localPaint.setColor(fitXChipsBeans.get(i).getColorOfType());
            // A corner radius of 100 is far above the 3 dp height, so the rectangle is drawn as a
            // pill with fully rounded ends.
            canvas.drawRoundRect(rectF, 100, 100, localPaint);
        }
    }

    // 绘制彩色折线图
    private void drawColorfulLine(Canvas canvas, List<FitColorfulLineBean> colorfulLine) {
        // A null list paints nothing. A later band overdraws an earlier one where they overlap.
        if (colorfulLine == null) {
            return;
        }
        for (int i = 0, len = colorfulLine.size(); i < len; i++) {
            RectF rectF = new RectF();
            rectF.left = getXAxis().getOrigin();
            // Each band runs from the X origin across the full measured width. It can reach past
            // the plot, but the series mask limits what remains visible.
            rectF.right = getXAxis().getOrigin() + getMeasuredWidth();
            rectF.top = getYValue(colorfulLine.get(i).getTop());
            rectF.bottom = getYValue(colorfulLine.get(i).getBottom());
            mColorfulPaint.setColor(colorfulLine.get(i).getColor());
            canvas.drawRect(rectF, mColorfulPaint);
        }
    }

    // 绘制目标线
    private void drawTargetLine(Canvas canvas) {
        // The dashed line runs from the X origin to the right edge inside the padding, at the
        // pixel row of mTargetValue. Paint settings are reapplied each call because mTargetPaint
        // is shared with the zones.
        mTargetPaint.setAntiAlias(true);
        mTargetPaint.setStrokeWidth(1);
        mTargetPaint.setColor(mTargetLineColor);
        float startX = getXAxis().getOrigin();
        float endX = getMeasuredWidth() - getPaddingRight();
        float y = getYValue(mTargetValue);
        drawDashLine(canvas, startX, y, endX, y, mTargetPaint);
    }

    // 绘制目标区间
    private void drawTargetZone(Canvas canvas,int color,float top, float bottom) {
        // 区间向坐标轴两侧各扩展一段
        float targetZoneExtend = DisplayUtil.dip2px(getContext(), 10);

        // Each zone is filled from getYValue(top) to getYValue(bottom) and reaches 10 dp past both
        // ends of the X axis.
        mTargetPaint.setAntiAlias(true);
        mTargetPaint.setStrokeWidth(1);
        mTargetPaint.setColor(color);
        float startX = getXAxis().getOrigin() - targetZoneExtend;
        float topY = getYValue(top);
        float bottomY = getYValue(bottom);
        float endX = getXAxis().getEnd() + targetZoneExtend;
        canvas.drawRect(startX,topY,endX,bottomY,mTargetPaint);
    }

    /**
     * Three tip layouts are used. New mode with one series uses drawLineTips at the touched
     * entry's Y. New mode with two series uses drawTwoLinesTips with both series' Y at the same
     * index. Legacy mode uses drawTip with the X position and baseline only.
     */
    private void drawLineTip(Canvas canvas) {
        // The Y comes from the series at the stored index, not from the touched object, and is
        // read only when the tip text is non-empty.
        if (lineNewMode && !ismShowSecondLine() && showLineTip) {
            if (mLineData.getLineData() != null && mLineData.getLineData().size() > index) {
                if (!TextUtils.isEmpty(mUnderTouchData.getTip())) {
                    float underTouchY = getYValue(mLineData.getLineData().get(index).getPointY());
                    drawLineTips(canvas, getYValue(0), getXValue(mUnderTouchData.getPointX()), underTouchY, mUnderTouchData.getTip(), mUnderTouchData.getTime());
                }
            }
        }
        // Both Y values are read at the shared index, so the second series must hold at least
        // index+1 entries here.
        if (lineNewMode && ismShowSecondLine() && showLineTip) {
            if (mUnderTouchData != null && mLineData.getLineData() != null && mLineData.getLineData().size() > index) {
                drawTwoLinesTips(canvas, getYValue(0), getXValue(mUnderTouchData.getPointX()),
                        getYValue(mLineData.getLineData().get(index).getPointY()),
                        getXValue(mUnderTouchData.getPointX()), getYValue(mSecondLineData.getLineData().get(index).getPointY()),
                        mUnderTouchData.getTip(), mUnderTouchData.getTime());
            }

            // A second tip is drawn when a second-series entry was touched. onDraw reaches this
            // method only when a first-series entry is also set.
            if (mSecondUnderTouchData != null &&  mSecondLineData.getLineData() != null && mSecondLineData.getLineData().size() > index) {
                drawTwoLinesTips(canvas, getYValue(0), getXValue(mSecondUnderTouchData.getPointX()),
                        getYValue(mLineData.getLineData().get(index).getPointY()),
                        getXValue(mSecondUnderTouchData.getPointX()), getYValue(mSecondLineData.getLineData().get(index).getPointY()),
                        mSecondUnderTouchData.getTip(), mSecondUnderTouchData.getTime());
            }
        }
        // Legacy mode skips the tip when the text is empty.
        if (!lineNewMode) {
            if (mUnderTouchData != null && !TextUtils.isEmpty(mUnderTouchData.getTip())) {
                drawTip(canvas, getYValue(0), getXValue(mUnderTouchData.getPointX()), mUnderTouchData.getTip(), mUnderTouchData.getTime());
            }
        }
    }

    private void drawPointTip(Canvas canvas) {
        if (mUnderTouchPointData != null && !TextUtils.isEmpty(mUnderTouchPointData.getTip()) && lineNewMode && showPointTip) {
            // Runs only in new mode, after a marked-point hit (showPointTip), and when index2 is
            // still inside the point data. The Y is read from the stored marked point at index2.
            if (mLineData.getmPointData() != null && mLineData.getmPointData().size() > index2) {
                float underTouchY = getYValue(mLineData.getmPointData().get(index2).getPointY());
                drawLineTips(canvas, getYValue(0), getXValue(mUnderTouchPointData.getPointX()), underTouchY, mUnderTouchPointData.getTip(), mUnderTouchPointData.getTime());
            }
        }
    }


    // 绘制数据点
    private void drawDataPoint(Canvas canvas) {
        // Single-series branch. In new mode the touched entry is drawn selected while showLineTip
        // holds, and the other entries are drawn unselected. In legacy mode the touched entry is
        // drawn selected and the others unselected only if isShowPoint is set.
        if (!mShowSecondLine){
            for (int i = 0, len = mLineData.getLineData().size(); i < len; i++) {
                LineData data = mLineData.getLineData().get(i);
                if (lineNewMode && ismShowSecondLine()) {
                    if (data.getPointY() <= 0 && isSkipEmptyValue()) {
                        continue;
                    }
                } else {
                    if (data.getPointY() <= 0 && isSkipEmptyValue()) {
                        continue;
                    }
                }
                float x = getXValue(data.getPointX());
                float y = getYValue(data.getPointY());
                // New-mode dots appear only when isShowPoint is true. isShowSelectedPoint on its
                // own adds nothing in this mode.
                if (lineNewMode && isShowPoint()) {
                    if (showLineTip && mUnderTouchData != null && mUnderTouchData.equals(data)) {
                        if (isShowSelectedPoint()) {
                            // 画选中的点
                            drawPoint(canvas, x, y, true, isOnlyShowTouched());
                        }
                    } else {
                        if (isShowPoint()) {
                            // 画没选中的点
                            drawPoint(canvas, x, y, false, isOnlyShowTouched());
                        }
                    }
                }
                // Matching uses equals on the exact LineData instance that actionMove stored from
                // this same list.
                if (!lineNewMode && mUnderTouchData != null && mUnderTouchData.equals(data)) {
                    if (isShowSelectedPoint()) {
                        // 画选中的点
                        drawPoint(canvas, x, y, true, isOnlyShowTouched());
                    }
                } else if(!lineNewMode && isShowPoint()){
                    // 画没选中的点
                    drawPoint(canvas, x, y, false, isOnlyShowTouched());
                }
            }
        } else {
            for (int i = 0, len = mLineData.getLineData().size(); i < len; i++) {
                LineData data = mLineData.getLineData().get(i);
                // The second series is read at the first series' index, so it needs at least as
                // many entries as the first.
                LineData secData = mSecondLineData.getLineData().get(i);
                if (lineNewMode && ismShowSecondLine()) {
                    if (data.getPointY() <= 0 && isSkipEmptyValue() && (secData == null || secData.getPointY() <= 0)) {
                        continue;
                    }
                } else {
                    if (data.getPointY() <= 0 && isSkipEmptyValue()) {
                        continue;
                    }
                }
                float firstX = getXValue(data.getPointX());
                float firstY = 0;
                float secondX = 0;
                float secondY = 0;

                // An entry whose Y is exactly zero on either series skips both dots at that
                // position, whatever the skip flag says.
                if (data.getPointY() == 0) {
                    continue;
                } else {
                    firstY = getYValue(data.getPointY());
                }
                secondX = getXValue(mSecondLineData.getLineData().get(i).getPointX());
                if (mSecondLineData.getLineData().get(i).getPointY() == 0) {
                    continue;
                } else {
                    secondY = getYValue(mSecondLineData.getLineData().get(i).getPointY());
                }

                // In new mode, touching an entry on either series draws both dots at that index as
                // selected. All other indices get unselected dots for both series.
                if (lineNewMode && ismShowSecondLine()) {
                    if (showLineTip && mUnderTouchData != null &&  mUnderTouchData.equals(data)) {
                        if (isShowSelectedPoint()) {
                            // 画选中的点
                            drawPoint(canvas, firstX, firstY, true, isOnlyShowTouched());
                            drawSecondPoint(canvas, secondX, secondY, true, isOnlyShowTouched());
                        }
                    } else if (showLineTip && mSecondUnderTouchData != null &&  mSecondUnderTouchData.equals(secData)) {
                        if (isShowSelectedPoint()) {
                            // 画选中的点
                            drawPoint(canvas, firstX, firstY, true, isOnlyShowTouched());
                            drawSecondPoint(canvas, secondX, secondY, true, isOnlyShowTouched());
                        }
                    } else {
                        // 画没选中的点
                        drawPoint(canvas, firstX, firstY, false, isOnlyShowTouched());
                        if (ismShowSecondLine()) {
                            drawSecondPoint(canvas, secondX, secondY, false, isOnlyShowTouched());
                        }
                    }
                }
                // In legacy mode only the first series gets dots here, and only mUnderTouchData
                // selects.
                if (!lineNewMode && mUnderTouchData != null &&  mUnderTouchData.equals(data)) {
                    if (isShowSelectedPoint()) {
                        // 画选中的点
                        drawPoint(canvas, firstX, firstY, true, isOnlyShowTouched());
                    }
                } else if (!lineNewMode && isShowPoint()) {
                    // 画没选中的点
                    drawPoint(canvas, firstX, firstY, false, isOnlyShowTouched());
                }
            }
        }


    }

    // 画圆润的曲线
    private void drawCubLine(Canvas canvas) {
        // Maps each kept entry to integer pixel coordinates, then builds one smooth path through
        // all of them.
        List<LineData> lineData = mLineData.getLineData();
        Line.Style lineStyle = mLineData.getLineStyle();
        List<Point> points = new ArrayList<>();
        for (LineData data : lineData) {
            if (data.getPointY() <= 0 && isSkipEmptyValue()) {
                continue;
            }
            Point point = new Point();
            point.x = (int) getXValue(data.getPointX());
            point.y = (int) getYValue(data.getPointY());
            points.add(point);
        }
        int size = points.size();

        // Clips to the plot from the X origin to the X end, and from the top down to half a stroke
        // width below the X axis, so a stroke lying on the baseline is not cut in half.
        RectF rectF = new RectF(getXAxis().getOrigin(), 0, getXAxis().getEnd(), getYAxis().getOrigin() + lineStyle.getLineWidth() / 2.0F);
        canvas.save();
        canvas.clipRect(rectF);

        mLinePath.reset();
        // An empty list leaves the path empty, so only the paint setup below runs.
        if (size >= 1) {

            int endIndex = size - 1; //临时用来判断循环是否结束
            int currentIndex = 0; //所画点的索引
            int preIndex = -1; //上一次取到的后一个点的索引

            // Both neighbours start as the first point, so the first cubicTo has zero length and
            // serves only to seed the chain.
            Point prePreviousPoint = points.get(Math.max(currentIndex - 2, 0));
            Point previousPoint = points.get(Math.max(currentIndex - 1, 0));

            if (previousPoint == null) {
                return;
            }
            mLinePath.moveTo(previousPoint.x, previousPoint.y);
            Point currentPoint = previousPoint;

            // Each pass draws one cubic segment from previousPoint to currentPoint, with tangents
            // taken from the points on either side.
            while (currentIndex <= endIndex) {
                if (preIndex != currentIndex) {
                    currentPoint = points.get(currentIndex);
                }
                int nextIndex = currentIndex + 1;
                // 最后一个点没有后一个点, 用自身代替
                int validNextIndex = nextIndex < points.size() ? nextIndex : currentIndex;
                // The last point has no successor, so it stands in for itself, which flattens the
                // closing tangent.
                Point nextPoint = points.get(validNextIndex);

                // 控制点的坐标点
                float intensity = 0.2f; // 平滑因子
                // Example with points (0,100), (10,50), (20,80). The segment to (10,50) gets ctrl1
                // (2,90) and ctrl2 (10-20·0.2, 50+20·0.2) = (6,54). The segment to (20,80) gets
                // ctrl1 (14,46) and ctrl2 (18,74).
                float ctrlX1 = previousPoint.x + (currentPoint.x - prePreviousPoint.x) * intensity;
                float ctrlY1 = previousPoint.y + (currentPoint.y - prePreviousPoint.y) * intensity;
                float ctrlX2 = currentPoint.x - (nextPoint.x - previousPoint.x) * intensity;
                float ctrlY2 = currentPoint.y - (nextPoint.y - previousPoint.y) * intensity;

                mLinePath.cubicTo(ctrlX1, ctrlY1, ctrlX2, ctrlY2, currentPoint.x, currentPoint.y);

                prePreviousPoint = previousPoint;
                previousPoint = currentPoint;
                // When the next index exists, preIndex equals the new currentIndex, so the next
                // pass reuses nextPoint instead of fetching it from the list again.
                preIndex = validNextIndex;
                currentIndex = nextIndex;
                currentPoint = nextPoint;
            }
        }

        mLinePaint.setColor(lineStyle.getColor());
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(lineStyle.getLineWidth());
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(mLinePath, mLinePaint);

        // The shadow reuses the stroked curve. It drops to 5 pixels below the X axis at the last
        // point, runs back under the first point, closes, and fills with the shadow color. The
        // clip trims the part below the axis.
        if (lineStyle.isHasShadow()) {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(lineStyle.getShadowColor());
            // With a single point there is nothing to enclose, so the path is just closed and
            // filled.
            if (points.size() > 1) {
                Point lastPoint = points.get(points.size() - 1);
                mLinePath.lineTo(lastPoint.x, getYAxis().getOrigin() + 5);
                Point firstPoint = points.get(0);
                mLinePath.lineTo(firstPoint.x, getYAxis().getOrigin() + 5);
                mLinePath.lineTo(firstPoint.x, firstPoint.y);
            }
            mLinePath.close();
            canvas.drawPath(mLinePath, mLinePaint);
        }
        canvas.restore();

    }

    /**
     * Same curve and shadow construction as drawCubLine, but it reads the data and style of the
     * second series.
     */
    private void drawSecondCubLine(Canvas canvas) {
        List<LineData> lineData = mSecondLineData.getLineData();
        Line.Style lineStyle = mSecondLineData.getLineStyle();
        List<Point> points = new ArrayList<>();
        for (LineData data : lineData) {
            if (data.getPointY() <= 0 && isSkipEmptyValue()) {
                continue;
            }
            Point point = new Point();
            point.x = (int) getXValue(data.getPointX());
            point.y = (int) getYValue(data.getPointY());
            points.add(point);
        }
        int size = points.size();

        RectF rectF = new RectF(getXAxis().getOrigin(), 0, getXAxis().getEnd(), getYAxis().getOrigin() + lineStyle.getLineWidth() / 2.0F);
        canvas.save();
        canvas.clipRect(rectF);

        mLinePath.reset();
        if (size >= 1) {

            int endIndex = size - 1; //临时用来判断循环是否结束
            int currentIndex = 0; //所画点的索引
            int preIndex = -1; //上一次取到的后一个点的索引

            Point prePreviousPoint = points.get(Math.max(currentIndex - 2, 0));
            Point previousPoint = points.get(Math.max(currentIndex - 1, 0));

            if (previousPoint == null) {
                return;
            }
            mLinePath.moveTo(previousPoint.x, previousPoint.y);
            Point currentPoint = previousPoint;

            while (currentIndex <= endIndex) {
                if (preIndex != currentIndex) {
                    currentPoint = points.get(currentIndex);
                }
                int nextIndex = currentIndex + 1;
                // 最后一个点没有后一个点, 用自身代替
                int validNextIndex = nextIndex < points.size() ? nextIndex : currentIndex;
                Point nextPoint = points.get(validNextIndex);

                // 控制点的坐标点
                float intensity = 0.2f; // 平滑因子
                float ctrlX1 = previousPoint.x + (currentPoint.x - prePreviousPoint.x) * intensity;
                float ctrlY1 = previousPoint.y + (currentPoint.y - prePreviousPoint.y) * intensity;
                float ctrlX2 = currentPoint.x - (nextPoint.x - previousPoint.x) * intensity;
                float ctrlY2 = currentPoint.y - (nextPoint.y - previousPoint.y) * intensity;

                mLinePath.cubicTo(ctrlX1, ctrlY1, ctrlX2, ctrlY2, currentPoint.x, currentPoint.y);

                prePreviousPoint = previousPoint;
                previousPoint = currentPoint;
                preIndex = validNextIndex;
                currentIndex = nextIndex;
                currentPoint = nextPoint;
            }
        }

        mLinePaint.setColor(lineStyle.getColor());
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(lineStyle.getLineWidth());
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(mLinePath, mLinePaint);

        if (lineStyle.isHasShadow()) {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(lineStyle.getShadowColor());
            if (points.size() > 1) {
                Point lastPoint = points.get(points.size() - 1);
                mLinePath.lineTo(lastPoint.x, getYAxis().getOrigin() + 5);
                Point firstPoint = points.get(0);
                mLinePath.lineTo(firstPoint.x, getYAxis().getOrigin() + 5);
                mLinePath.lineTo(firstPoint.x, firstPoint.y);
            }
            mLinePath.close();
            canvas.drawPath(mLinePath, mLinePaint);
        }
        canvas.restore();
    }

    // 画折线
    private void drawNormalLine(Canvas canvas) {
        // The shadow is filled first so the stroke lies on top. It must finish before the reset,
        // because both use mLinePath.
        int count = mLineData.getLineData().size();
        List<LineData> lineData = mLineData.getLineData();
        Line.Style lineStyle = getLineStyle();
        if (lineStyle.isHasShadow()) {
            drawNormalLineShadow(canvas);
        }
        mLinePath.reset();
        boolean canIMove = true; // 跳过空数据 点
        // A single entry becomes a one-pixel segment so the stroke still shows as a dot. This case
        // does not consult the skip flag.
        if (count == 1) {
            // 只有一个数据时画一段极短的线
            float x = getXValue(lineData.get(0).getPointX());
            float y = getYValue(lineData.get(0).getPointY());
            mLinePath.moveTo(x - 1, y);
            mLinePath.lineTo(x, y);
        } else {
            // The first kept entry starts the path and later entries connect to it in order.
            // Skipped entries are bridged by a straight segment, and an empty list draws nothing.
            for (int i = 0; i < count; i++) {
                LineData data = lineData.get(i);
                if (data.getPointY() <= 0 && isSkipEmptyValue()) {
                    continue;
                }
                float x = getXValue(data.getPointX());
                float y = getYValue(data.getPointY());
                if (canIMove) {
                    mLinePath.moveTo(x, y);
                    canIMove = false;
                } else {
                    mLinePath.lineTo(x, y);
                }
            }
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(lineStyle.getLineWidth());
        mLinePaint.setColor(lineStyle.getColor());
        canvas.drawPath(mLinePath, mLinePaint);
    }

    /**
     * Straight-segment renderer for the second series, using the second series' style.
     */
    private void drawSecondNormalLine(Canvas canvas) {
        int count = mSecondLineData.getLineData().size();
        List<LineData> lineData = mSecondLineData.getLineData();
        Line.Style lineStyle = getSecondLineStyle();
        if (lineStyle.isHasShadow()) {
            // drawNormalLineShadow reads mLineData and getLineStyle, so the second series is
            // swapped in for the duration of the call. The finally block puts the first series
            // back even if drawing throws.
            Line firstLineData = mLineData;
            mLineData = mSecondLineData;
            try {
                drawNormalLineShadow(canvas);
            } finally {
                mLineData = firstLineData;
            }
        }
        mLinePath.reset();
        boolean canIMove = true; // 跳过空数据 点
        if (count == 1) {
            // 只有一个数据时画一段极短的线
            float x = getXValue(lineData.get(0).getPointX());
            float y = getYValue(lineData.get(0).getPointY());
            mLinePath.moveTo(x - 1, y);
            mLinePath.lineTo(x, y);
        } else {
            for (int i = 0; i < count; i++) {
                LineData data = lineData.get(i);
                if (data.getPointY() <= 0 && isSkipEmptyValue()) {
                    continue;
                }
                float x = getXValue(data.getPointX());
                float y = getYValue(data.getPointY());
                if (canIMove) {
                    mLinePath.moveTo(x, y);
                    canIMove = false;
                } else {
                    mLinePath.lineTo(x, y);
                }
            }
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(lineStyle.getLineWidth());
        mLinePaint.setColor(lineStyle.getColor());
        canvas.drawPath(mLinePath, mLinePaint);
    }

    /**
     * Builds a closed polygon: up from the X axis under the first kept entry, through every kept
     * entry, then down to the axis under the last entry. It is filled with the shadow color of the
     * current mLineData.
     */
    private void drawNormalLineShadow(Canvas canvas) {
        Line.Style lineStyle = getLineStyle();
        //先画阴影图形

        List<LineData> lineData = mLineData.getLineData();
        int count = lineData.size();
        mLinePath.reset();
        boolean canIMove = true; // 跳过空数据 点

        // 阴影面积
        for (int i = 0; i < count; i++) {
            LineData data = lineData.get(i);
            if (data.getPointY() <= 0 && isSkipEmptyValue()) {
                continue;
            }
            float x = getXValue(data.getPointX());
            float y = getYValue(data.getPointY());
            if (canIMove) {
                // The polygon starts on the X axis beneath the first kept entry, so the fill meets
                // the baseline.
                mLinePath.moveTo(x, getYAxis().getOrigin());
                canIMove = false;
            }
            mLinePath.lineTo(x, y);
        }
        // Scans backward for the last entry with Y above zero, regardless of mSkipEmptyValue, and
        // drops to the axis there. An all-empty series adds no drop.
        for (int i = count - 1; i >= 0; i--) {
            LineData data = lineData.get(i);
            if (data.getPointY() <= 0) {
                continue;
            }
            float x = getXValue(data.getPointX());
            mLinePath.lineTo(x, getYAxis().getOrigin());
            break;
        }
        // Closing connects back to the starting point on the axis, which completes the base edge.
        mLinePath.close();
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(lineStyle.getShadowColor());
        canvas.drawPath(mLinePath, mLinePaint);
    }

    @Override
    protected void actionDown(float x, float y) {
        super.actionDown(x, y);
        // A press is treated as a zero-length move, so a tap selects at once.
        actionMove(x, y);
    }

    @Override
    protected void actionMove(float x, float y) {
        super.actionMove(x, y);
        // The hit rectangle spans the whole Y axis plus 5 pixels on each end, so matching depends
        // on X alone. For example, with a circle radius of 10 and a touch at x=100, any entry
        // mapped to x 95–105 matches.
        mTouchRect.top = getYAxis().getEnd() - 5;
        mTouchRect.bottom = getYAxis().getOrigin() + 5;
        mTouchRect.left = x - mCircle.getCircleR() / 2.0F;
        mTouchRect.right = x + mCircle.getCircleR() / 2.0F;

        // The first matching entry wins. If nothing matches, the previous selection and index stay
        // as they were.
        for (int i = 0; i < mLineData.getLineData().size(); i++) {
            LineData data = mLineData.getLineData().get(i);
            float dataX = getXValue(data.getPointX());
            float dataY = getYValue(data.getPointY());
            // Empty values are skipped only when the skip flag is on. Otherwise an entry with Y≤0
            // can still be selected.
            if (data.getPointY() <= 0 && isSkipEmptyValue()) {
                continue;
            }
            // A hit stores the entry and its index, turns on the line tip and turns off the point
            // tip, then requests a redraw.
            if (mTouchRect.contains(dataX, dataY)) {
                mUnderTouchData = data;
                index = i;
                showLineTip = true;
                showPointTip = false;
                invalidate();
                break;
            }
        }

        // The second series is hit-tested only when its colored background is on. A hit overwrites
        // index, so both tips then read Y at the second series' position.
        if (mShowSecondColorfulBack){
            for (int i = 0; i < mSecondLineData.getLineData().size(); i++) {
                LineData data = mSecondLineData.getLineData().get(i);
                float dataX = getXValue(data.getPointX());
                float dataY = getYValue(data.getPointY());
                if (data.getPointY() <= 0 && isSkipEmptyValue()) {
                    continue;
                }
                if (mTouchRect.contains(dataX, dataY)) {
                    mSecondUnderTouchData = data;
                    index = i;
                    showLineTip = true;
                    showPointTip = false;
                    invalidate();
                    break;
                }
            }
        }

        // Checks the marked points that drawPointOfLine stored during the last draw. It runs last,
        // so a marked-point hit switches the display to the point tip even when a series entry
        // also matched.
        for (int i = 0; i < mLineData.getmPointData().size(); i++) {
            LineData data = mLineData.getmPointData().get(i);
            float dataX = getXValue(data.getPointX());
            float dataY = getYValue(data.getPointY());
            if (data.getPointY() <= 0 && isSkipEmptyValue()) {
                continue;
            }
            if (mTouchRect.contains(dataX, dataY)) {
                mUnderTouchPointData = data;
                index2 = i;
                showLineTip = false;
                showPointTip = true;
                invalidate();
                break;
            }
        }
    }

    @Override
    protected void actionUp(float x, float y) {
        super.actionUp(x, y);
        // Only the first-series and marked-point selections are cleared. postInvalidate schedules
        // the redraw that removes their tips and selected dots.
        mUnderTouchData = null;
        mUnderTouchPointData = null;
        postInvalidate();
    }

    /**
     * Draws one first-series dot using the shared mPointPaint, resetting its stroke width, style
     * and color on every call.
     */
    private void drawPoint(Canvas canvas, float x, float y, boolean selected, boolean onlyShowTouched) {
        mPointPaint.setStrokeWidth(mCircle.getCircleStrokeWidth());
        // A selected dot is filled to radius R, and a ring is centered at R + w/2 so it sits just
        // outside the fill. With R=8 and w=4 the ring covers 8–12 pixels.
        if (selected) {
            mPointPaint.setStyle(Paint.Style.FILL);
            mPointPaint.setColor(mCircle.getCircleFillColorSelecter());
            canvas.drawCircle(x, y, mCircle.getCircleR(), mPointPaint);
            mPointPaint.setStyle(Paint.Style.STROKE);
            mPointPaint.setColor(mCircle.getCircleStrokeColorSelecter());
            canvas.drawCircle(x, y, mCircle.getCircleR() + (mCircle.getCircleStrokeWidth()) / 2.0F, mPointPaint);
        } else {
            // An unselected dot is a ring centered on R with a fill inside it of radius R − w/2.
            // With R=8 and w=4 the ring covers 6–10 and the fill 0–6. Nothing is drawn when
            // onlyShowTouched is true.
            if (!selected && !onlyShowTouched) {
                mPointPaint.setStyle(Paint.Style.STROKE);
                mPointPaint.setColor(mCircle.getCircleStrokeColor());
                canvas.drawCircle(x, y, mCircle.getCircleR(), mPointPaint);
                mPointPaint.setStyle(Paint.Style.FILL);
                mPointPaint.setColor(mCircle.getCircleFillColor());
                canvas.drawCircle(x, y, mCircle.getCircleR() - mCircle.getCircleStrokeWidth() / 2.0F, mPointPaint);
            }
        }

    }

    /**
     * Same geometry as drawPoint, but the selected colors and unselected stroke color come from
     * the Circle's second-series settings.
     */
    private void drawSecondPoint(Canvas canvas, float x, float y, boolean selected, boolean onlyShowTouched) {
        mPointPaint.setStrokeWidth(mCircle.getCircleStrokeWidth());
        if (selected) {
            mPointPaint.setStyle(Paint.Style.FILL);
            mPointPaint.setColor(mCircle.getmSecondCircleFillColorSelecter());
            canvas.drawCircle(x, y, mCircle.getCircleR(), mPointPaint);
            mPointPaint.setStyle(Paint.Style.STROKE);
            mPointPaint.setColor(mCircle.getmSecondCircleStrokeColorSelecter());
            canvas.drawCircle(x, y, mCircle.getCircleR() + (mCircle.getCircleStrokeWidth()) / 2.0F, mPointPaint);
        } else {
            if (!selected && !onlyShowTouched) {
                mPointPaint.setStyle(Paint.Style.STROKE);
                mPointPaint.setColor(mCircle.getmSecondCircleStrokeColor());
                canvas.drawCircle(x, y, mCircle.getCircleR(), mPointPaint);
                mPointPaint.setStyle(Paint.Style.FILL);
                // The unselected inner fill uses the same fill color as the first series, so only
                // the ring tells the two series apart.
                mPointPaint.setColor(mCircle.getCircleFillColor());
                canvas.drawCircle(x, y, mCircle.getCircleR() - mCircle.getCircleStrokeWidth() / 2.0F, mPointPaint);
            }
        }

    }
}
