/*
 * Keeps an item list, a current index and a drag offset in pixels. onDraw places each item by its
 * distance from the current one plus the offset; touch moves grow the offset, and release rounds
 * it to whole items and calls selectItem. setCurrentItem and setItems clamp the index and clear
 * the offset, so the view snaps to rest.
 */
package com.obteto.basicres.view.wheelspkg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: dragging scrolls it, releasing snaps to the nearest item, which
 * becomes the current one and is reported to the listener.
 */
public class WheelView extends View {

    /**
     * FILL draws the centre lines across the full width, WRAP insets them by 15 percent on each
     * side.
     */
    public enum DividerType {
        FILL, WRAP
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Rows of height the measured view shows, read in onMeasure.
     */
    protected int visibleItems = 5;

    private List<String> mItems = new ArrayList<>();
    private int mCurrentItem;
    /**
     * Pixels dragged since the last snap; positive when the finger moves down.
     */
    private float mOffset;
    private float mLastY;
    private String mLabel;
    private boolean mCenterLabel = true;
    private float mLineSpacingMultiplier = 1.6f;
    protected int mDividerColor = Color.LTGRAY;
    private DividerType mDividerType = DividerType.FILL;
    private OnItemSelectedListener mListener;
    protected final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
        mCenterPaint.setColor(Color.BLACK);
        mOutPaint.setColor(Color.GRAY);
    }

    public void setItems(List<String> items) {
        // Null becomes an empty list; otherwise the caller's list is kept, not copied.
        mItems = items == null ? new ArrayList<String>() : items;
        // Clamps the index to the new size, giving 0 for an empty list.
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, mItems.size() - 1));
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public List<String> getItems() {
        return mItems;
    }

    public int getItemsCount() {
        return mItems.size();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        // Clamped to the items and clears any drag, e.g. index 9 with five items gives 4.
        mCurrentItem = mItems.isEmpty() ? 0 : Math.max(0, Math.min(index, mItems.size() - 1));
        mOffset = 0;
        invalidate();
    }

    public String getCurrentText() {
        // Null when there are no items.
        return mItems.isEmpty() ? null : mItems.get(mCurrentItem);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
    }

    public void setTextSize(float sp) {
        // Converts sp to pixels with the device scale, e.g. 18 sp at a scale of 2 is 36 px, and
        // applies it to both paints.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        mCenterPaint.setTextSize(px);
        mOutPaint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        mCenterPaint.setColor(color);
    }

    public void setTextColorOut(int color) {
        mOutPaint.setColor(color);
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setDividerType(DividerType type) {
        mDividerType = type;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Kept at least 1 so rows never overlap.
        mLineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        // Font height times the spacing: ascent -40 and descent 10 give 50, times 1.6 is 80.
        return (fm.descent - fm.ascent) * mLineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for visibleItems rows, 5 rows of 80 giving 400, and lets the parent's spec decide
        // the final height.
        int height = (int) (itemHeight() * visibleItems);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        mDividerPaint.setColor(mDividerColor);
        // With WRAP on a 200 px width the lines run from 30 to 170.
        float left = mDividerType == DividerType.FILL ? 0 : getWidth() * 0.15f;
        float right = getWidth() - left;
        // The two lines frame the centre row, half an item above and below the middle.
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, mDividerPaint);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, mDividerPaint);
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        // Offset from row centre to baseline so the text sits vertically centred.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < mItems.size(); i++) {
            // Item i sits (i - current) rows from the middle, moved by the drag offset.
            float y = centerY + (i - mCurrentItem) * h + mOffset;
            // Skips items more than one row outside the view.
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            // Only the item within half a row of the middle uses the centre paint.
            boolean center = Math.abs(y - centerY) < h / 2;
            Paint paint = center ? mCenterPaint : mOutPaint;
            String text = mItems.get(i);
            // With the label not centred, every item carries it.
            if (mLabel != null && !mCenterLabel) {
                text += mLabel;
            }
            canvas.drawText(text, cx - paint.measureText(text) / 2, y + baseline, paint);
        }
        if (mLabel != null && mCenterLabel && !mItems.isEmpty()) {
            String current = mItems.get(mCurrentItem);
            // A centred label is drawn once, just right of the current item's text.
            canvas.drawText(mLabel, cx + mCenterPaint.measureText(current) / 2, centerY + baseline, mCenterPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops the parent from taking over the drag, e.g. a scrolling container.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's travel since the last event.
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds the drag to whole rows: dragging up 130 px with rows of 80 gives 1.625,
                // rounded to 2, moving two items on.
                int moved = Math.round(-mOffset / itemHeight());
                // The clamp inside setCurrentItem keeps a long drag within the items.
                selectItem(mCurrentItem + moved);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves to the item as a finished drag would, and reports it. */
    public void selectItem(int index) {
        // The listener gets the clamped position, not the requested one.
        setCurrentItem(index);
        if (mListener != null) {
            mListener.onItemSelected(mCurrentItem);
        }
    }
}
