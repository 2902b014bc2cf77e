/*
 * Indicator row of dots: a centered LinearLayout whose ImageView children are rebuilt by
 * addDotChild from the count, size, spacing and the normal and selected image resources read from
 * XML. The first dot starts selected; setSelectedDot later gives the selected image to one dot and
 * the normal image to the rest. The image, spacing and size setters only store values. They show
 * when addDotChild runs again, which setDotCount triggers, and setSelectedDot also applies new
 * images.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obteto.basicres.R;

public class SmartViewPagerDot extends LinearLayout {

    private int mSelImageRes;
    private int mNorImageRes;
    private int mDotCount;
    private int mSpacing;
    private int mDotSize;
    private Context mContext;

    public SmartViewPagerDot(Context context) {
        this(context, null);
    }

    public SmartViewPagerDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartViewPagerDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        setGravity(Gravity.CENTER);
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.SmartViewPagerDot);
        mNorImageRes = tArray.getResourceId(R.styleable.SmartViewPagerDot_dot_normal_res, R.drawable.shape_dot_nor);
        mSelImageRes = tArray.getResourceId(R.styleable.SmartViewPagerDot_dot_select_res, R.drawable.shape_dot_sel);
        // Count, spacing and size are read as plain integers, not dimensions, so they are used as
        // raw pixels: defaults are 1 dot, 18px spacing and a 14px square.
        mDotCount = tArray.getInt(R.styleable.SmartViewPagerDot_dot_count, 1);
        mSpacing = tArray.getInt(R.styleable.SmartViewPagerDot_dot_spacing, 18);
        mDotSize = tArray.getInt(R.styleable.SmartViewPagerDot_dot_size, 14);
        tArray.recycle();
        addDotChild();
    }

    /**
     * 按点的个数添加点，第一个为选中状态
     */
    private void addDotChild() {
        // Removing all children first makes a rebuild replace the dots instead of appending to
        // them.
        removeAllViews();
        LayoutParams lp;
        ImageView imgView;
        for (int i = 0; i < mDotCount; i++) {
            imgView = new ImageView(mContext);
            lp = new LayoutParams(mDotSize, mDotSize);
            // Every dot, the first included, gets the start margin, so the whole row is shifted by
            // one spacing.
            lp.setMarginStart(mSpacing);
            imgView.setLayoutParams(lp);
            if (i == 0) {
                imgView.setImageResource(mSelImageRes);
            } else {
                imgView.setImageResource(mNorImageRes);
            }
            addView(imgView);
        }
    }

    /**
     * 当前选定的点
     *
     * @param index 下标
     * @throws Exception
     */
    public void setSelectedDot(int index) throws Exception {
        // Valid indexes run from 0 to childCount - 1; any other index throws
        // IndexOutOfBoundsException before any dot changes.
        if (index >= getChildCount() || index < 0) {
            throw new IndexOutOfBoundsException("越界 index = " + index + ", childCount = " + getChildCount());
        }
        ImageView view;
        for (int i = 0; i < getChildCount(); i++) {
            // The cast relies on every child being an ImageView, as addDotChild creates them.
            view = (ImageView) getChildAt(i);
            if (i == index) {
                view.setImageResource(mSelImageRes);
            } else {
                view.setImageResource(mNorImageRes);
            }
        }
    }

    /**
     * 设置选中之后的点图片
     *
     * @param selImageRes 图片ID
     */
    public void setDotSelImageResource(int selImageRes) {
        this.mSelImageRes = selImageRes;
    }

    /**
     * 设置初始点状态
     *
     * @param norImageRes 图片ID
     */
    public void setDotNorImageResoutce(int norImageRes) {
        this.mNorImageRes = norImageRes;
    }

    /**
     * 设置点的个数
     *
     * @param dotCount 个数
     */
    public void setDotCount(int dotCount) {
        this.mDotCount = dotCount;
        addDotChild();
    }

    /**
     * 每个点的间隔
     *
     * @param spacing 间隔
     */
    public void setSpacing(int spacing) {
        this.mSpacing = spacing;
    }

    /**
     * 每个点的大小
     *
     * @param dotSize 大小
     */
    public void setDotSize(int dotSize) {
        this.mDotSize = dotSize;
    }
}
