/*
 * Rebuilds the stack on every layout pass: all attached views go to scrap, then the top-most items
 * are fetched, measured, centred horizontally at the top edge and added in ascending position, so
 * the last item is drawn over the rest. Each card's depth below the top card sets its scale and
 * its downward shift from CardConfig.
 */
package com.smart.smartui.layoutManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the last MAX_SHOW_COUNT items out as a stack of cards, centred at the top: the last item
 * on top, each card beneath smaller and lower.
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        // At least one card shows even while CardConfig.MAX_SHOW_COUNT still holds its default 0;
        // with 10 items and a count of 4, positions 6 to 9 are laid out.
        int shown = Math.max(1, CardConfig.MAX_SHOW_COUNT);
        for (int position = Math.max(0, count - shown); position < count; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, 0, widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    getDecoratedMeasuredHeight(view));
            int level = count - 1 - position;
            // Level 0 is the last item; with SCALE_GAP 0.05 the card at level 3 gets scale 0.85
            // and is shifted 3 × TRANS_Y_GAP px down.
            float scale = 1 - CardConfig.SCALE_GAP * level;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationY(CardConfig.TRANS_Y_GAP * level);
        }
    }
}
