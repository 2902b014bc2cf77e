// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout): the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike SmartRefreshLayout's, these methods return void, not the layout or a boolean.
 */
public interface RefreshLayout {
    void setRefreshHeader(RefreshHeader header);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setEnableLoadMore(boolean enabled);

    void autoRefresh();

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishRefresh(int delayed);

    void finishRefresh(int delayed, boolean success);

    void finishLoadMore(boolean success);
}
