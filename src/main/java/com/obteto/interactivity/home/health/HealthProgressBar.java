/*
 * Draws a horizontal bar by inflating layout_health_progress_bar into this frame and resizing its
 * progress_view child to a percentage of the frame's own measured width. Every constructor runs
 * the same inflation, so setProgress can rely on mProgressView being present.
 */
package com.obteto.interactivity.home.health;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obteto.interactivity.home.R;

public class HealthProgressBar extends FrameLayout {
    private View  mProgressView;
    public HealthProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HealthProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HealthProgressBar(@NonNull Context context) {
        super(context);
        init();
    }


    private void init(){
        inflate(getContext(), R.layout.layout_health_progress_bar,this);
        mProgressView =  findViewById(R.id.progress_view);
    }

    public void setProgress(int progress){
        if (progress > 100){
            progress = 100;
        }
        ViewGroup.LayoutParams layoutParams = mProgressView.getLayoutParams();
        // Uses the last measured width, so a call before the first layout gives 0. For a 300 px
        // bar and progress 40 the child becomes 120 px. Only values above 100 are capped.
        layoutParams.width = getMeasuredWidth()*progress/100;
        mProgressView.setLayoutParams(layoutParams);
    }
}
