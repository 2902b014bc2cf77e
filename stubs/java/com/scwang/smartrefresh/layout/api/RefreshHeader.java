// Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh.layout): a header view that follows the refresh.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Called when refreshing starts, with the header's height. */
    void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight);

    /** Called when the refresh ends; returns how many milliseconds the header stays before closing. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
