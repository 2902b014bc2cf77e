/*
 * Video view that can be pinned to a fixed size: once setWidthHeight has received two positive
 * values, measuring reports exactly that size whatever the parent allows, and otherwise normal
 * VideoView measuring applies. Each constructor also gives it a solid background color and places
 * its surface above the window with a transparent pixel format.
 */
package pmpd.lenovo.ui.activity.splash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.widget.VideoView;

public class SmartVideoView extends VideoView {

    /**
     * Zero means no fixed size; onMeasure uses these values only when both are positive.
     */
    private int mWidth = 0;
    private int mHeight = 0;

    public SmartVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#387aeb"));
        //设置当前视图在视频之上
        setZOrderOnTop(true);
        //设置成透明效果,必须在"setZOrderOnTop(true)之后调用
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    public SmartVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#387aeb"));

        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    public SmartVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#387aeb"));
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    /**
     * Takes effect at the next measure pass; this method does not request a layout itself.
     */
    public void setWidthHeight(int w,int h){
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //已设置宽高时使用固定尺寸，否则按默认方式测量
        if (mWidth > 0 && mHeight > 0){
            setMeasuredDimension(mWidth,mHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
