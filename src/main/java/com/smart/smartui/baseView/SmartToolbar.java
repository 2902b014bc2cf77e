package com.smart.smartui.baseView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The screens' title bar: a centred title, views on the left (the back view among them) and views
 * on the right.
 */
public class SmartToolbar extends RelativeLayout {
    private final LinearLayout mLeftLayout;
    private final LinearLayout mRightLayout;
    private final TextView mTitleTv;

    public SmartToolbar(Context context) {
        this(context, null);
    }

    public SmartToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLeftLayout = new LinearLayout(context);
        mLeftLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        left.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftLayout, left);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        right.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightLayout, right);

        mTitleTv = new TextView(context);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTv.setTextColor(0xff333333);
        mTitleTv.setSingleLine(true);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the title on the full width of the bar, not on the space
        // between the side groups.
        title.addRule(CENTER_IN_PARENT);
        addView(mTitleTv, title);
    }

    public void setTittle(String title) {
        mTitleTv.setText(title);
    }

    public void setTittleColor(int color) {
        mTitleTv.setTextColor(color);
    }

    /**
     * Adds the view on the left; clicking it goes back as the system back key does.
     */
    public void addBackView(View view) {
        // Because it goes through addLeftView, the back view lands after any left views added
        // earlier.
        addLeftView(view);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is looked up at click time from the view's context. If none is
                // found, the click does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    public void addLeftView(View view) {
        // Each side view gets its own width and the full height of the bar, and the group centres
        // it vertically.
        mLeftLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addRightView(View view) {
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a theme wrapper, until it reaches an Activity. A
        // chain that ends in a non-wrapper context without finding one gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
