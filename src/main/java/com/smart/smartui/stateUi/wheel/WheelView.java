/*
 * The wheel's state is the current item index plus mScrollingOffset, the pixel shift of all rows
 * from rest. Drags, flings and tap scrolls all end in doScroll, which turns each whole row of
 * offset into a step of the current item through setCurrentItem, so listeners hear every row
 * passed, and keeps the remainder. Flings and tap scrolls run on a Scroller stepped by mScrollStep
 * on the main-thread handler, and when it ends, justify brings the remainder to zero. Drawing uses
 * only the adapter's item objects and their toString; adapter views are only measured for a row
 * height before layout.
 */
package com.smart.smartui.stateUi.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.smart.smartui.stateUi.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the item in the middle band is the current item. It is dragged and
 * flung with the finger, comes to rest on an item, and tells its changing listeners each time the
 * current item changes. A cyclic wheel runs round; a non-cyclic one stops at its first and last
 * items.
 */
public class WheelView extends View {
    private static final int NORMAL_COLOR = 0xff999999;
    /**
     * A scroller this close to its final Y is stopped, and justify leaves an offset of this size
     * or less alone.
     */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;

    private WheelViewAdapter mViewAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private boolean mCyclic;
    /**
     * Pixels the rows sit below their rest place (negative means above); doScroll keeps it under
     * one row height in size, and setCurrentItem resets it to 0.
     */
    private int mScrollingOffset;
    /**
     * Set once a drag has moved, so a release can tell a tap from a drag; justify clears it.
     */
    private boolean mScrolling;
    /**
     * True only between a DOWN this view handled and its UP or CANCEL; moves and releases without
     * it are ignored.
     */
    private boolean mTouching;
    private float mLastTouchedY;
    /**
     * setCurrentItem notifies over a copy, so a listener may add listeners during its call.
     */
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    private int mSelectColor = 0xff000000;
    private int mCenterLineColor = 0xffdddddd;
    private float mSelectSize = 18;
    private float mNormalSize = 16;
    private float mScaleOff;
    private boolean mScaleChange;
    private boolean mDrawShadows = true;
    private boolean mIsFullShadows;
    private boolean mFillCenterLine;
    private boolean mHasItemShape;
    private String mRightExtraString = "";
    /**
     * Kept in px, unlike the sp text sizes; the 14 sp default is converted in the constructor.
     */
    private float mRightExtraSize;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint();
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Last scroller Y seen by mScrollStep; set to 0 before each fling or scroll, since both start
     * the scroller at Y 0.
     */
    private int mLastScrollY;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * When the adapter reports a change, an index now past the end is pulled back to the last item
     * (0 when empty); the field is set directly, so changing listeners get no call.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mCurrentItem >= itemsCount()) {
                mCurrentItem = Math.max(0, itemsCount() - 1);
            }
            requestLayout();
            invalidate();
        }
    };

    /**
     * Turns scroller motion into row motion: scroller Y and the rows move in opposite directions,
     * so a step from Y -120 to -150 gives delta 30 and moves the rows 30 px down. It reposts
     * itself with no delay until the scroller finishes, then snaps with justify.
     */
    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            mScroller.computeScrollOffset();
            int currY = mScroller.getCurrY();
            int delta = mLastScrollY - currY;
            mLastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // Scroller positions are whole pixels, so this ends the run as soon as the final Y is
            // reached instead of waiting out the scroller's duration.
            if (Math.abs(currY - mScroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
                mScroller.forceFinished(true);
            }
            if (!mScroller.isFinished()) {
                mHandler.post(this);
            } else {
                justify();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mRightExtraSize = sp(14);
    }

    /**
     * Moves the data observer from the old adapter to the new one, pulls the current item back
     * into range and clears any offset; listeners are not called.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        if (mCurrentItem >= itemsCount()) {
            mCurrentItem = Math.max(0, itemsCount() - 1);
        }
        mScrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return mViewAdapter;
    }

    private int itemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Selects the item; an index out of range wraps round on a cyclic wheel and is ignored on
     * another.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!mCyclic) {
                return;
            }
            // Wraps into range: with 10 items, -3 becomes 7 and 23 becomes 3.
            index = ((index % count) + count) % count;
        }
        // Choosing the current index again changes nothing, not even the offset.
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            // The offset was measured from the old item's row; doScroll saves it beforehand and
            // restores the remainder.
            mScrollingOffset = 0;
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    /**
     * Also sets the row height once laid out, since getItemHeight shares the height among these
     * rows.
     */
    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
        invalidate();
    }

    public boolean isCyclic() {
        return mCyclic;
    }

    public WheelView setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
        return this;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public WheelView setmSelectColor(int color) {
        mSelectColor = color;
        invalidate();
        return this;
    }

    public WheelView setCenterLineColor(int color) {
        mCenterLineColor = color;
        invalidate();
        return this;
    }

    /** Text size of the current item, in sp. */
    public WheelView setSelectSize(float sizeSp) {
        mSelectSize = sizeSp;
        invalidate();
        return this;
    }

    /** Text size of the other items, in sp. */
    public WheelView setNormalSize(float sizeSp) {
        mNormalSize = sizeSp;
        invalidate();
        return this;
    }

    /** Whether the current item is drawn at the select size and in the select colour. */
    public WheelView setScaleChange(boolean scaleChange) {
        mScaleChange = scaleChange;
        invalidate();
        return this;
    }

    /** How many sp each row further from the middle shrinks by. */
    public WheelView setScaleOff(float scaleOff) {
        mScaleOff = scaleOff;
        invalidate();
        return this;
    }

    public WheelView setDrawShadows(boolean drawShadows) {
        mDrawShadows = drawShadows;
        invalidate();
        return this;
    }

    /** Whether the fading shadows cover the whole wheel above and below the middle band. */
    public WheelView setIsFullShadows(boolean fullShadows) {
        mIsFullShadows = fullShadows;
        invalidate();
        return this;
    }

    /** Whether the middle band is filled with the centre line colour rather than outlined. */
    public WheelView setFillCenterLine(boolean fill) {
        mFillCenterLine = fill;
        invalidate();
        return this;
    }

    /** Whether the middle band has rounded corners. */
    public WheelView setHasItemShape(boolean hasShape) {
        mHasItemShape = hasShape;
        invalidate();
        return this;
    }

    /** Text drawn to the right of the current item (a unit). */
    public WheelView setRightExtraString(String text) {
        mRightExtraString = text == null ? "" : text;
        invalidate();
        return this;
    }

    /** Size of the right extra text, in px. */
    public WheelView setmRightExtraSize(float sizePx) {
        mRightExtraSize = sizePx;
        invalidate();
        return this;
    }

    /**
     * Marks the wheel as shown in its final place (its dialog is up): it lays itself out and draws
     * again at its real size.
     */
    public void setIsFirst(boolean isFirst) {
        requestLayout();
        invalidate();
    }

    /**
     * Converts sp to px with the font scale density: 18 sp at 3.0 gives 54 px.
     */
    private float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    /** Height of one row in px: the wheel's height shared by its visible rows once laid out. */
    int getItemHeight() {
        // Integer division: 503 px over 5 rows gives rows of 100 px, with 3 px left over.
        if (getHeight() > 0 && mVisibleItems > 0) {
            return getHeight() / mVisibleItems;
        }
        return adapterItemHeight();
    }

    /**
     * Measures the adapter's view for item 0 with no limits; with no items, no view or a zero
     * height, falls back to 40 dp, e.g. 80 px at density 2.
     */
    private int adapterItemHeight() {
        if (itemsCount() > 0) {
            View item = mViewAdapter.getItem(0, null, null);
            if (item != null) {
                item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (item.getMeasuredHeight() > 0) {
                    return item.getMeasuredHeight();
                }
            }
        }
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height is taken as given; otherwise the height is row height times visible
        // rows, capped by an at-most limit. Width is the given size unless unlimited, where it is
        // six times the select text size in px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : adapterItemHeight() * mVisibleItems;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (sp(mSelectSize) * 6) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /** Index of the row i rows away from the current one, or -1 where a non-cyclic wheel ends. */
    private int indexAt(int i) {
        int count = itemsCount();
        if (count == 0) {
            return -1;
        }
        int index = mCurrentItem + i;
        // With 5 items and current item 1, row -3 maps to 3 here and to -1 on a non-cyclic wheel.
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        if (itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        mLinePaint.setColor(mCenterLineColor);
        if (mFillCenterLine) {
            mLinePaint.setStyle(Paint.Style.FILL);
            // Rounded corners use a quarter of the row height as radius.
            float radius = mHasItemShape ? itemHeight / 4f : 0;
            canvas.drawRoundRect(new RectF(0, top, getWidth(), bottom), radius, radius, mLinePaint);
        } else {
            mLinePaint.setStrokeWidth(2);
            canvas.drawLine(0, top, getWidth(), top, mLinePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
        }
        // One row beyond the visible ones on each side is drawn so rows sliding in during a scroll
        // are already painted: 5 visible rows give i from -3 to 3.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = indexAt(i);
            if (index < 0) {
                continue;
            }
            Object item = mViewAdapter.getItemObject(index);
            if (item == null) {
                continue;
            }
            // Every row shifts by the same offset, which is how the wheel shows motion between
            // item steps.
            float rowCenter = centerY + i * itemHeight + mScrollingOffset;
            boolean selected = i == 0;
            // The normal size shrinks by mScaleOff sp per row beyond the first neighbour, never
            // below 1 sp: with 16 and 2, rows ±1 get 16, ±2 get 14, ±3 get 12. The middle row gets
            // the select size only with mScaleChange, yet always the select colour.
            float size = selected && mScaleChange ? mSelectSize : Math.max(1, mNormalSize - Math.max(0, Math.abs(i) - 1) * mScaleOff);
            mTextPaint.setTextSize(sp(size));
            mTextPaint.setColor(selected ? mSelectColor : NORMAL_COLOR);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Ascent is negative and descent positive, so subtracting half their sum centres the
            // glyphs vertically on the row centre.
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2;
            String text = item.toString();
            canvas.drawText(text, getWidth() / 2f, baseline, mTextPaint);
            if (selected && mRightExtraString.length() > 0) {
                float textWidth = mTextPaint.measureText(text);
                // The unit starts 4 px right of the item text's right edge at its own px size; the
                // shared paint's alignment goes back to centre for the rows drawn after.
                mTextPaint.setTextSize(mRightExtraSize);
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mRightExtraString, getWidth() / 2f + textWidth / 2 + 4, baseline, mTextPaint);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
        if (mDrawShadows) {
            // Full shadows run from each edge to the band; otherwise at most one row: height 500
            // and rows of 100 put the band top at 200, giving 200 or 100 px.
            float shadowHeight = mIsFullShadows ? top : Math.min(top, itemHeight);
            // Near-opaque white at the edge fading to transparent toward the band; the bottom
            // gradient is the mirror of this one.
            mShadowPaint.setShader(new LinearGradient(0, 0, 0, shadowHeight, 0xeeffffff, 0x00ffffff, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), shadowHeight, mShadowPaint);
            mShadowPaint.setShader(new LinearGradient(0, getHeight(), 0, getHeight() - shadowHeight, 0xeeffffff, 0x00ffffff, Shader.TileMode.CLAMP));
            canvas.drawRect(0, getHeight() - shadowHeight, getWidth(), getHeight(), mShadowPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, even when disabled or empty, so touches on the wheel never
        // go to views beneath.
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                mLastTouchedY = event.getY();
                // A new touch stops any running fling or tap scroll, both the scroller and its
                // pending step, and the finger takes over from the current offset.
                mScroller.forceFinished(true);
                mHandler.removeCallbacks(mScrollStep);
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                }
                mVelocityTracker.clear();
                mVelocityTracker.addMovement(event);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mTouching) {
                    break;
                }
                mVelocityTracker.addMovement(event);
                // Truncated to whole pixels; the last Y moves only when a pixel was used, so
                // smaller moves add up instead of being lost.
                int distance = (int) (event.getY() - mLastTouchedY);
                if (distance != 0) {
                    mScrolling = true;
                    mLastTouchedY = event.getY();
                    doScroll(distance);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mTouching) {
                    break;
                }
                mTouching = false;
                mVelocityTracker.addMovement(event);
                // Velocity in px per second; downward finger motion is positive.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getYVelocity();
                if (!mScrolling && event.getAction() == MotionEvent.ACTION_UP) {
                    // a tap on a row above or below the middle selects that row
                    int rows = Math.round((event.getY() - getHeight() / 2f) / getItemHeight());
                    // Rows from the middle, rounded: height 500, rows of 100 and a tap at Y 420
                    // give 1.7, so 2, and scrollTo(2) brings the row two below into the middle.
                    // Only an UP without a drag counts, not a CANCEL.
                    if (rows != 0) {
                        scrollTo(rows);
                        break;
                    }
                }
                // Releases slower than 50 px/s just snap. The fling gets the negated velocity
                // because scroller Y runs opposite to row motion; its limits are huge, so
                // non-cyclic ends are held by doScroll instead.
                if (Math.abs(velocity) > 50) {
                    mLastScrollY = 0;
                    mScroller.fling(0, 0, 0, (int) -velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    mHandler.post(mScrollStep);
                } else {
                    justify();
                }
                break;
        }
        return true;
    }

    /** Scrolls by the given number of rows, animated. */
    private void scrollTo(int rows) {
        mScroller.forceFinished(true);
        mLastScrollY = 0;
        // The scroller runs 300 ms; with no offset, 2 rows of 100 px make a 200 px scroll that
        // moves the rows up two rows and steps the current item forward two.
        mScroller.startScroll(0, 0, 0, rows * getItemHeight() - mScrollingOffset, 300);
        mHandler.post(mScrollStep);
    }

    /** Brings the wheel to rest on the nearest row. */
    private void justify() {
        mScrolling = false;
        int itemHeight = getItemHeight();
        if (Math.abs(mScrollingOffset) > MIN_DELTA_FOR_SCROLLING && itemHeight > 0) {
            int offset = mScrollingOffset;
            // Offsets past half a row go on to the next row: with rows of 100, offset 70 becomes
            // -30, so doScroll(30) fills out the row and steps the item back one; offset 30 is
            // simply taken away.
            if (Math.abs(offset) > itemHeight / 2) {
                offset += offset < 0 ? itemHeight : -itemHeight;
            }
            doScroll(-offset);
        }
        // Also clears offsets of 1 px or less, which are not scrolled.
        mScrollingOffset = 0;
        invalidate();
    }

    /**
     * Moves the rows by delta px (down positive): every whole row passed steps the current item,
     * and a non-cyclic wheel does not move past its ends.
     */
    void doScroll(int delta) {
        int itemHeight = getItemHeight();
        int count = itemsCount();
        if (itemHeight <= 0 || count == 0) {
            return;
        }
        // A positive offset means rows moved down, bringing earlier items to the middle, hence
        // current item minus rows below.
        mScrollingOffset += delta;
        // Integer division truncates toward zero: current 5, rows of 100, offset 20 and delta 230
        // give 250, so 2 rows and item 3 with 50 px left.
        int rows = mScrollingOffset / itemHeight;
        int pos = mCurrentItem - rows;
        if (mCyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            rows = mCurrentItem;
            pos = 0;
            mScrollingOffset = Math.min(mScrollingOffset, rows * itemHeight);
        } else if (pos >= count) {
            rows = mCurrentItem - count + 1;
            pos = count - 1;
            mScrollingOffset = Math.max(mScrollingOffset, rows * itemHeight);
        }
        // Saved because setCurrentItem clears the offset.
        int offset = mScrollingOffset;
        if (pos != mCurrentItem) {
            setCurrentItem(pos);
        }
        mScrollingOffset = offset - rows * itemHeight;
        // Nothing lies above the first or below the last item, so no offset past them is kept.
        if (!mCyclic && ((pos == 0 && mScrollingOffset > 0) || (pos == count - 1 && mScrollingOffset < 0))) {
            mScrollingOffset = 0;
        }
        invalidate();
    }
}
