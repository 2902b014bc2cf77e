/*
 * LinearLayoutManager that restyles its TextView children after each layout and each vertical
 * scroll. It highlights the row at the first visible position and dims every other row. The
 * highlighted view is kept in mSelectView, each change of it goes to an optional listener, and its
 * adapter position is returned as the selection.
 */
package com.obteto.interactivity.mine.completion.picker;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obteto.interactivity.mine.R;

public class PickerLayoutManager extends LinearLayoutManager {

    private View mSelectView;

    public PickerLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleDownView();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In horizontal orientation vertical scrolls are refused and 0 is returned.
        if (getOrientation() == VERTICAL) {
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);
            scaleDownView();
            return scrolled;
        }
        return 0;
    }

    private void scaleDownView() {
        // The highlighted row is the first visible position, not the geometric centre.
        int mid = findFirstVisibleItemPosition();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView child = (TextView) getChildAt(i);
                int pos = getPosition(child);
                if (pos == mid) {
                    child.setTextColor(child.getContext().getResources().getColor(R.color.color_text_prominent));
                    child.setAlpha(1.0f);
                    // Views are compared by instance, so the listener fires only when a different
                    // child view becomes the highlighted row.
                    if (mSelectView != child) {
                        mSelectView = child;
                        if(onScrollStopListener != null){
                            onScrollStopListener.selectedView(mSelectView,getPosition(mSelectView));
                        }
                    }
                } else {
                    child.setTextColor(child.getContext().getResources().getColor(R.color.color_text_3th));
                    child.setAlpha(0.5f);
                }
            }
        }
    }

    /**
     * Returns 0 before any row has been highlighted, which is the same value as the first row.
     */
    public int getSelectPosition() {
        if (mSelectView != null) {
            return getPosition(mSelectView);
        }
        return 0;
    }

    /**
     * Optional. When it is null, selection changes are only tracked in mSelectView.
     */
    private onScrollStopListener onScrollStopListener;

    public void setOnScrollStopListener(onScrollStopListener onScrollStopListener) {
        this.onScrollStopListener = onScrollStopListener;
    }

    public interface onScrollStopListener {
        void selectedView(View view, int position);
    }
}
