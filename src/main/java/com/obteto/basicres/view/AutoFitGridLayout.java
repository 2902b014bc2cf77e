/*
 * Arranges the visible children in a grid of equal-width cells, filling each row left to right
 * before starting the next. onMeasure fixes every child's width to one cell and adds the tallest
 * child of each row to the height. onLayout repeats the same walk, placing children one cell apart
 * and moving down by each row's tallest child. GONE children are skipped in both passes, so they
 * take no cell.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its visible children out in rows of columnCount equal-width cells. */
public class AutoFitGridLayout extends ViewGroup {
    private int mColumnCount = 3;

    public AutoFitGridLayout(Context context) {
        this(context, null);
    }

    public AutoFitGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnCount(int columnCount) {
        // Clamped to at least 1, so the cell-width division never divides by zero.
        mColumnCount = Math.max(1, columnCount);
        requestLayout();
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: a 1000 px width with 20 px padding on each side and 3 columns gives
        // 960 / 3 = 320 px per cell. Any leftover pixels stay unused at the right.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / mColumnCount;
        int childSpec = MeasureSpec.makeMeasureSpec(Math.max(cellWidth, 0), MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int col = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++col == mColumnCount) {
                height += rowHeight;
                rowHeight = 0;
                col = 0;
            }
        }
        // Adds the last, partly filled row; after a full row rowHeight is already 0, so this adds
        // nothing.
        height += rowHeight;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / mColumnCount;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int col = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            x += cellWidth;
            if (++col == mColumnCount) {
                col = 0;
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
        }
    }
}
