/*
 * Changes how a horizontal list snaps. findSnapView picks the visible child whose decorated end
 * lies nearest to the list's end after padding. calculateDistanceToFinalSnap then returns the
 * horizontal scroll that puts that end on the list's end. Layouts that do not scroll horizontally,
 * and empty ones, use the base helper's choice of view.
 */
package com.obteto.basicres.util;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Snaps a horizontal list so that an item's end lines up with the list's end. */
public class SnapToEndHelper extends LinearSnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
            // Example: an item ending at 1100 px in a list whose end is 1080 px gives 20, a 20 px
            // scroll. The y distance stays 0 in every case, vertical layouts included.
            out[0] = helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!layoutManager.canScrollHorizontally() || layoutManager.getChildCount() == 0) {
            return super.findSnapView(layoutManager);
        }
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // The distance is absolute, so an item short of the end counts like one past it; on a
            // tie the earlier child wins.
            int d = Math.abs(helper.getDecoratedEnd(child) - helper.getEndAfterPadding());
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        return closest;
    }
}
