// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh.layout): the states a header is told about.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
