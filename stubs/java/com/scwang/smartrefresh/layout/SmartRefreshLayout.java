// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): hosts its content view; pulling down past
// the header's height refreshes, pulling up at the end of the content loads more; the listeners are called and the
// header is told each state, and finishRefresh/finishLoadMore end the state.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int pullDistance = DensityUtil.dp2px(60);
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loading;
    private RefreshState state = RefreshState.None;
    private float downY;
    private boolean dragging;
    private int offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only a child that is a RefreshHeader becomes the header, so with none there is no
        // header, while SmartRefreshLayout adds its default header when none is given.
        for (int i = 0; i < getChildCount() && header == null; i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                header = (RefreshHeader) getChildAt(i);
            }
        }
    }

    @Override
    public void setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView((View) header);
        }
        header = newHeader;
        addView((View) newHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyOffset(offset);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Starts a refresh once the layout is attached, so a listener set right after the call is used. */
    @Override
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None) {
                    startRefresh();
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0, true);
    }

    @Override
    public void finishRefresh(boolean success) {
        finishRefresh(0, success);
    }

    @Override
    public void finishRefresh(int delayed) {
        finishRefresh(delayed, true);
    }

    @Override
    public void finishRefresh(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Refreshing) {
                    return;
                }
                int stay = header != null ? header.onFinish(SmartRefreshLayout.this, success) : 0;
                setState(RefreshState.RefreshFinish);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateTo(0);
                        setState(RefreshState.None);
                    }
                }, stay);
            }
        }, delayed);
    }

    @Override
    public void finishLoadMore(boolean success) {
        loading = false;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static View scrollable(View v) {
        if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = scrollable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View target = scrollable(content());
        if (target == null) {
            target = content();
        }
        return target != null && target.canScrollVertically(direction);
    }

    private int headerHeight() {
        int h = header != null ? ((View) header).getHeight() : 0;
        return h > 0 ? h : pullDistance;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && state == RefreshState.None && !loading) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !canScroll(-1)) {
                dragging = true;
            } else if (dy < -touchSlop && loadMoreListener != null && enableLoadMore && !canScroll(1)) {
                dragging = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    onInterceptTouchEvent(ev);
                    return true;
                }
                int pull = (int) ((ev.getY() - downY) / 2);
                if (pull > 0) {
                    applyOffset(pull);
                    setState(pull >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    applyOffset(loadMoreListener != null && enableLoadMore ? Math.max(pull, -pullDistance * 2) : 0);
                    setState(RefreshState.None);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
            return;
        }
        // Load more starts only after a pull of at least 60 dp up and a release, with no footer
        // shown, while SmartRefreshLayout by default also starts it when the content scrolls to
        // its end.
        boolean load = offset <= -pullDistance;
        animateTo(0);
        setState(RefreshState.None);
        if (load && !loading) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateTo(headerHeight());
        if (header != null) {
            header.onStartAnimator(this, headerHeight(), pullDistance);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void setState(RefreshState newState) {
        if (newState == state) {
            return;
        }
        RefreshState old = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                applyOffset((Integer) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void applyOffset(int newOffset) {
        offset = newOffset;
        View c = content();
        if (c != null) {
            c.setTranslationY(newOffset);
        }
        if (header != null) {
            ((View) header).setTranslationY(newOffset - headerHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset(offset);
    }
}
