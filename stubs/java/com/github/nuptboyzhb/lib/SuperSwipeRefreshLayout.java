// Stand-in for SuperSwipeRefreshLayout (com.github.nuptboyzhb.lib): pulling the content down reveals the header view;
// the listener hears the pull distance, whether a release would refresh, and the refresh; setRefreshing(false) closes it.
package com.github.nuptboyzhb.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SuperSwipeRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final int refreshDistance;
    private View header;
    private OnPullRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private boolean releaseRefreshes;
    private float downY;
    private int offset;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, refreshDistance));
        moveTo(offset);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener l) {
        listener = l;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing) {
            return;
        }
        refreshing = refresh;
        moveTo(refresh ? refreshDistance : 0);
        // setRefreshing(true) calls onRefresh here, while SuperSwipeRefreshLayout, like the
        // platform's SwipeRefreshLayout, does not notify the listener when refreshing is turned on
        // from code.
        if (refresh && listener != null) {
            listener.onRefresh();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && !refreshing) {
            View c = content();
            dragging = ev.getY() - downY > touchSlop && (c == null || !c.canScrollVertically(-1));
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
                } else {
                    int distance = Math.max(0, (int) ((ev.getY() - downY) / 2));
                    moveTo(distance);
                    if (listener != null) {
                        listener.onPullDistance(distance);
                        if ((distance >= refreshDistance) != releaseRefreshes) {
                            releaseRefreshes = distance >= refreshDistance;
                            listener.onPullEnable(releaseRefreshes);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean refresh = releaseRefreshes;
                    releaseRefreshes = false;
                    moveTo(0);
                    setRefreshing(refresh);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        View c = content();
        if (c != null) {
            c.setTranslationY(newOffset);
        }
        if (header != null) {
            header.setTranslationY(newOffset - refreshDistance);
        }
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }
}
