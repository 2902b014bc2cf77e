/*
 * Hosts two time labels, a ContentView tooltip and three SleepChar rows inflated from a layout,
 * and turns finger drags into tooltip updates. A drag over a row finds the bar under the finger,
 * draws a vertical line from the tooltip down to that bar, and passes the bar's time range and the
 * row's type to ContentView. Lifting or cancelling the touch hides both. The rows are filled by
 * position 0 to 2 through setStartAndEndTime, setDatas and setSleepType, and notiyData redraws
 * them.
 */
package com.obteto.interactivity.sleep.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obteto.basicres.util.MyDateUtils;
import com.obteto.business.model.SleepTime;
import com.obteto.interactivity.sleep.R;

import java.util.ArrayList;
import java.util.List;

public class SleepLayoutView extends RelativeLayout {
    private ContentView contentView;
    private TextView leftTime;
    private TextView rightTime;
    private float lineTop;
    private float lineX = -1;
    private Paint paint = new Paint();
    private int roundCorn = 12;
    private MotionEventCall call;
    private List<SleepChar> sleepChars = new ArrayList<>();

    public SleepLayoutView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Each constructor inflates the layout and fills sleepChars.
     */
    public SleepLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SleepLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(getContext(), R.layout.layout_sleep_day, this);
        leftTime = findViewById(R.id.left_time);
        rightTime = findViewById(R.id.right_time);
        contentView = findViewById(R.id.contentView);
        sleepChars.clear();
        // The list order fixes which row the indexes 0, 1 and 2 in the setters below address.
        sleepChars.add((SleepChar) findViewById(R.id.sleepView1));
        sleepChars.add((SleepChar) findViewById(R.id.sleepView2));
        sleepChars.add((SleepChar) findViewById(R.id.sleepView3));
        setWillNotDraw(false);
        paint.setColor(context.getResources().getColor(R.color.color_main));
        paint.setStrokeWidth(ConvertUtils.dp2px(getContext(), 1));
        // Converts 12dp to pixels once; the line's top end sits this far above the tooltip's
        // bottom.
        roundCorn = ConvertUtils.dp2px(getContext(), roundCorn);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void setContentFromX(SleepChar sleepChar, int color, float x, boolean isStop) {
        int position = sleepChar.getPositionFromList(x);
        // Setting lineTop to the tooltip height is the value onDraw treats as meaning no line,
        // while lineX keeps its last value.
        if (position == -1 || isStop) {
            lineTop = contentView.getMeasuredHeight();
            if (call != null) {
                call.move(null, color, x);
            }
        } else {
            // The line ends 20 pixels below the row's top, and adding getLeft converts the bar
            // centre from row coordinates to layout coordinates.
            lineTop = sleepChar.getTop() + 20;
            lineX = sleepChar.getPositionCenterX(position) + sleepChar.getLeft();
            if (call != null) {
                call.move(sleepChar, color, lineX);
            }
            // The tooltip text is the bar's start and end timestamps, formatted as HH:mm by
            // MyDateUtils and joined with a dash, for example 23:10-01:45.
            String content = MyDateUtils.StringToTime(sleepChar.getDatas().get(position).getStartTime()+"", "HH:mm") + "-" +
                    MyDateUtils.StringToTime(sleepChar.getDatas().get(position).getEndTime()+"", "HH:mm");
            contentView.setContent(content, sleepChar.getSleepType());
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN makes the following move and up events come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                dealEvent(y, x);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                cancelEvent(y, x);
                break;
        }
        // Moves, ups and cancels fall through to the RelativeLayout default result.
        return super.onTouchEvent(event);
    }


    private void dealEvent(float y, float x) {
        //获取当点击的睡眠条位置和颜色然后把数据交给contentview显示
        for (SleepChar sleepChar : sleepChars) {
            // Rows are matched by the touch y against their top and bottom in this layout. Only
            // the first match is used, and drags between rows change nothing.
            if (y > sleepChar.getTop() && y < sleepChar.getBottom()) {
                setContentFromX(sleepChar, paint.getColor(), x, false);
                break;
            }
        }
    }

    private void cancelEvent(float y, float x) {
        //手指抬起或取消时隐藏提示和竖线
        for (SleepChar sleepChar : sleepChars) {
            // isStop is true for every row, so the callback hides the tooltip once per row and the
            // line is cleared.
            setContentFromX(sleepChar, paint.getColor(), x, true);
        }
    }

    public void setCall(MotionEventCall call) {
        this.call = call;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws only after a bar has been hit, because lineX starts at -1 and lineTop equals the
        // tooltip height while the tooltip is hidden.
        if (lineTop != contentView.getMeasuredHeight() && lineX != -1) {
            canvas.drawLine(lineX, contentView.getMeasuredHeight() - roundCorn, lineX, lineTop, paint);
        }
    }

    public void setSleepType(String first,String second,String third){
        sleepChars.get(0).setSleepType(first);
        sleepChars.get(1).setSleepType(second);
        sleepChars.get(2).setSleepType(third);
    }

    /**
     * All rows share one time window, so their bars line up with each other and with the two
     * labels.
     */
    public void setStartAndEndTime(long start,long end){
        leftTime.setText(MyDateUtils.StringToTime(start+"", "HH:mm"));
        rightTime.setText(MyDateUtils.StringToTime(end+"", "HH:mm"));
        sleepChars.get(0).setStartAndEndTime(start,end);
        sleepChars.get(1).setStartAndEndTime(start,end);
        sleepChars.get(2).setStartAndEndTime(start,end);
    }

    public void setDatas(List<SleepTime> datas0, List<SleepTime> datas1, List<SleepTime> datas2) {
        sleepChars.get(0).setDatas(datas0);
        sleepChars.get(1).setDatas(datas1);
        sleepChars.get(2).setDatas(datas2);
        // Only the tooltip and this layout are invalidated here, and the rows redraw through
        // notiyData.
        contentView.invalidate();
        invalidate();
    }
    public void notiyData(){
        contentView.invalidate();
        for (SleepChar sleepChar : sleepChars) {
            sleepChar.invalidate();
        }
    }
}
