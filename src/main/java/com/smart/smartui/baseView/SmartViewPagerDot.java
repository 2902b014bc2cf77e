/*
 * Row of ImageView dots, centered in a LinearLayout, that marks one selected page. Attributes
 * supply the two drawables, the dot count, the spacing and the size. addDotChild rebuilds all dots
 * from these fields with the first one selected, and setSelectedDot later swaps the images so that
 * only the given index uses the selected drawable. The setters for images, spacing and size only
 * store the value. They show on existing dots only after setDotCount rebuilds them or, for images,
 * after the next setSelectedDot.
 */
package com.smart.smartui.baseView;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.smart.smartui.R;

public class SmartViewPagerDot extends LinearLayout {

    private Context mContext;

    private int mDotCount;
    private int mSpacing;
    private int mDotSize;

    @DrawableRes
    private int mSelImageRes,mNorImageRes;

    public SmartViewPagerDot(Context context) {
        this(context, null);
    }

    public SmartViewPagerDot(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartViewPagerDot(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        mContext = context;

        setGravity(Gravity.CENTER);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartViewPagerDot);
        mNorImageRes = typedArray.getResourceId(R.styleable.SmartViewPagerDot_dot_normal_res,R.drawable.shape_dot_nor);
        mSelImageRes = typedArray.getResourceId(R.styleable.SmartViewPagerDot_dot_select_res,R.drawable.shape_dot_sel);
        // The defaults are one dot, spacing 18 and size 14. They are read as plain integers and
        // used as pixel values in LayoutParams.
        mDotCount = typedArray.getInt(R.styleable.SmartViewPagerDot_dot_count,1);
        mSpacing = typedArray.getInt(R.styleable.SmartViewPagerDot_dot_spacing,18);
        mDotSize = typedArray.getInt(R.styleable.SmartViewPagerDot_dot_size,14);
        typedArray.recycle();

        addDotChild();
    }

    private void addDotChild() {

        // Clearing first lets setDotCount call this again without stacking a second set of dots;
        // the selection always restarts at index 0.
        removeAllViews();

        for (int i = 0; i < mDotCount; i++) {
            ImageView imageView = new ImageView(mContext);
            LayoutParams laparams = new LayoutParams(mDotSize, mDotSize);
            // Every dot, the first one included, gets the spacing as its start margin, so the row
            // begins with one spacing of blank space before the first dot.
            laparams.setMarginStart(mSpacing);
            imageView.setLayoutParams(laparams);

            if (i == 0) {
                imageView.setImageResource(mSelImageRes);
            } else {
                imageView.setImageResource(mNorImageRes);
            }

            addView(imageView);
        }
    }

    public void setSelectedDot(int index) throws Exception {
        // Valid indexes run from 0 to childCount - 1. With 3 dots, index 3 or -1 throws
        // IndexOutOfBoundsException before any image changes.
        if (index >= getChildCount()||index<0){
            throw new IndexOutOfBoundsException("越界 index = " + index + ", childCount = " + getChildCount());
        }

        for (int i = 0; i < getChildCount(); i++) {

            ImageView selDot = (ImageView) getChildAt(i);
            if (i == index) {
                selDot.setImageResource(mSelImageRes);
            } else {
                selDot.setImageResource(mNorImageRes);
            }
        }
    }

    public void setDotSelImageResource(@DrawableRes int imgres){
        mSelImageRes = imgres;
    }

    public void setDotNorImageResoutce(@DrawableRes int imgres){
        mNorImageRes = imgres;
    }

    public void setDotCount(int dotCount) {
        this.mDotCount = dotCount;
        addDotChild();
    }

    public void setSpacing(int spacing) {
        this.mSpacing = spacing;
    }

    public void setDotSize(int dotSize) {
        this.mDotSize = dotSize;
    }
}
