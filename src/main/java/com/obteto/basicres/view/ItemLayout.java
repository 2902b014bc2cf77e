/*
 * Builds a settings row entirely in code. The constructor reads the ItemLayout attributes and
 * adds, in order: an icon when item_icon is set, the title, the hint, a hidden red dot, and an
 * arrow unless item_show_arrow is false. The title, hint and dot are kept in fields, so the
 * setters can later change the hint text and colour and show or hide the dot.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.R;

/**
 * A settings row: optional icon, title, a hint value at the end, a red dot for news and an arrow.
 * Attributes: item_title, item_hint, item_icon, item_show_arrow.
 */
public class ItemLayout extends LinearLayout {
    private final TextView mTitle;
    private final TextView mHint;
    private final View mDot;

    public ItemLayout(Context context) {
        this(context, null);
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(16);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(dp(52));
        // The TypedArray is read for every child below, and it is recycled only after the last
        // attribute has been taken.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemLayout);
        int icon = a.getResourceId(R.styleable.ItemLayout_item_icon, 0);
        if (icon != 0) {
            ImageView iv = new ImageView(context);
            iv.setImageResource(icon);
            LayoutParams lp = new LayoutParams(dp(24), dp(24));
            lp.rightMargin = dp(12);
            addView(iv, lp);
        }
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitle.setTextColor(context.getResources().getColor(R.color.color_totalandaveragesteps));
        mTitle.setText(a.getString(R.styleable.ItemLayout_item_title));
        // Width 0 with weight 1 lets the title take all leftover space, which pushes the hint, dot
        // and arrow to the end of the row.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mHint = new TextView(context);
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHint.setTextColor(context.getResources().getColor(R.color.color_text_4th));
        mHint.setText(a.getString(R.styleable.ItemLayout_item_hint));
        addView(mHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        mDot.setBackground(dot);
        // Hidden until showDot is called with VISIBLE.
        mDot.setVisibility(GONE);
        LayoutParams dotLp = new LayoutParams(dp(8), dp(8));
        dotLp.leftMargin = dp(6);
        addView(mDot, dotLp);
        // The arrow is shown by default when the attribute is absent.
        if (a.getBoolean(R.styleable.ItemLayout_item_show_arrow, true)) {
            ImageView arrow = new ImageView(context);
            arrow.setImageResource(R.mipmap.personal_setting_icon_slide);
            LayoutParams lp = new LayoutParams(dp(16), dp(16));
            lp.leftMargin = dp(6);
            addView(arrow, lp);
        }
        a.recycle();
    }

    private int dp(float v) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 6 dp at density 1.75 is 10.5,
        // which becomes 11.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setHint(String hint) {
        mHint.setText(hint);
    }

    /**
     * Does the same as setHint.
     */
    public void setHintText(String hint) {
        mHint.setText(hint);
    }

    public void setHintTextColor(int color) {
        mHint.setTextColor(color);
    }

    /** visibility of the red dot (View.VISIBLE, GONE ...). */
    public void showDot(int visibility) {
        // Takes View visibility constants; GONE also removes the dot's width and margin from the
        // row.
        mDot.setVisibility(visibility);
    }
}
