/*
 * Reserves a fixed left gap beside every child of a RecyclerView and paints a small filled circle
 * centred in that gap at each child's vertical middle. The constructor resolves the colour and
 * converts gap and radius from dp once. getItemOffsets makes the room and onDraw paints into it,
 * beneath the children.
 */
package com.obteto.interactivity.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obteto.basicres.util.DisplayUtil;

/**
 * Marks each plan row with a dot in a left margin.
 */
public class DotItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMargin;
    private final int mRadius;

    public DotItemDecoration(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_main));
        // Gap width in pixels; the dot's x centre is half of it, so changing this moves both the
        // row content and the dot.
        mMargin = DisplayUtil.dip2px(context, 20);
        mRadius = DisplayUtil.dip2px(context, 3);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the left side is set, so every row, whatever its type, is pushed right by the same
        // amount.
        outRect.left = mMargin;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only attached children are walked, so offscreen rows cost nothing. With a 40 px gap
            // and a child whose left edge is at 40 and that spans 100 to 200 vertically, the dot
            // is centred at (20, 150).
            c.drawCircle(child.getLeft() - mMargin / 2f, (child.getTop() + child.getBottom()) / 2f, mRadius, mPaint);
        }
    }
}
