/*
 * Shows a frame animation and status text as the pull-to-refresh header of a SmartRefresh layout
 * while device data is synced. The refresh layout drives it. onStateChanged sets the pull and
 * release prompts and stops the animation when the state returns to None. onStartAnimator starts
 * the animation and shows the syncing text, and onFinish shows success or failure text. The
 * animation drawable is read lazily from the image view on first use.
 */
package com.obteto.interactivity.home;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class HomeHeader extends InternalAbstract implements RefreshHeader {
    private ImageView mImageView;
    private TextView mTextView;
    private AnimationDrawable mAnimationDrawable;

    public HomeHeader(Context context) {
        this(context, null, 0);
    }

    protected HomeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The header layout must be inflated into this view before the two findViewById calls, or
        // both fields would be null.
        inflate(context, R.layout.layout_home_header, this);
        mImageView = findViewById(R.id.header_iv);
        mTextView = findViewById(R.id.header_tv);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
        super.onStartAnimator(refreshLayout, headerHeight, extendHeight);
        animation(true);
        mTextView.setText(R.string.home_syncing_device_data);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            mTextView.setText(R.string.home_synchronize_device_data_completion);
        } else {
            mTextView.setText(R.string.home_synchronize_device_data_fail);
        }
        // SmartRefresh reads this return value as the delay in milliseconds before the header
        // closes, so the result text stays visible for half a second.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // Only these three states change anything; every other state leaves the text and animation
        // as they are, so the syncing text set in onStartAnimator survives until onFinish.
        if (RefreshState.None == newState)
            animation(false);
        else if (RefreshState.PullDownToRefresh == newState)
            mTextView.setText(R.string.home_keep_pull_down_to_synchronize_device_data);
        else if (RefreshState.ReleaseToRefresh == newState)
            mTextView.setText(R.string.home_release_start_syncing_device_data);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
    }

    /**
     * Expects the image view's drawable to be an AnimationDrawable. It is cached on the first
     * call, so a drawable swapped in later is not picked up. The isRunning checks make a repeated
     * start or stop a no-op.
     */
    private void animation(boolean isStart) {
        if (mAnimationDrawable == null) {
            mAnimationDrawable = (AnimationDrawable) mImageView.getDrawable();
        }
        if (!mAnimationDrawable.isRunning() && isStart)
            mAnimationDrawable.start();
        if (mAnimationDrawable.isRunning() && !isStart)
            mAnimationDrawable.stop();
    }
}
