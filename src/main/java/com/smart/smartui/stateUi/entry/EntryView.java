/*
 * A settings-row layout that inflates R.layout.view_entry into itself and sets up its children
 * from XML attributes or from defaults. Both constructors end in initView, which looks up the
 * child views and applies the divider, icon, text, value and switch options. The setters and
 * getters then act directly on those children. When the switch is enabled the image button is
 * hidden, so the row shows either a switch or that image.
 */
package com.smart.smartui.stateUi.entry;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.baseView.SmartSwitchView;
import com.smart.smartui.stateUi.CircleImageView;

/**
 * Entry View
 */
public class EntryView extends RelativeLayout {
    private TextView mTv;
    private TextView mTvValue;
    private ImageView mImgbtn;
    private View mViewDivider;
    private SmartSwitchView mSwitchView;
    private CircleImageView mImgIcon;

    /**
     * Programmatic construction uses the same defaults as missing attributes: divider shown, no
     * switch, no icon, layout text kept.
     */
    public EntryView(Context context) {
        super(context);
        initView(context, "", "", true, false, false);
    }

    public EntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Null attribute strings become empty so initView can call isEmpty without a null check;
        // the array is recycled only after all values are read, since it cannot be read once
        // recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EntryView);
        if (typedArray != null) {
            String entryText = typedArray.getString(R.styleable.EntryView_entryText) == null ? "" : typedArray.getString(R.styleable.EntryView_entryText);
            String entryValue = typedArray.getString(R.styleable.EntryView_entryValue) == null ? "" : typedArray.getString(R.styleable.EntryView_entryValue);
            boolean entryDevider = typedArray.getBoolean(R.styleable.EntryView_entryDivider, true);
            boolean entrySwitch = typedArray.getBoolean(R.styleable.EntryView_entrySwitch, false);
            boolean entryIcon = typedArray.getBoolean(R.styleable.EntryView_entryIcon, false);
            initView(context, entryText, entryValue, entryDevider, entrySwitch, entryIcon);
            typedArray.recycle();
        } else {
            initView(context, "", "", true, false, false);
        }
    }

    /**
     * Hides the trailing image button, the same change initView makes when a switch is enabled.
     */
    public void setGoneBack() {
        if (mImgbtn != null) {
            mImgbtn.setVisibility(GONE);
        }
    }

    private void initView(Context context, String entryText, String entryValue, boolean entryDevider, boolean entrySwitch, boolean entryIcon) {
        LayoutInflater.from(context).inflate(R.layout.view_entry, this);
        mImgbtn = (ImageView) findViewById(R.id.entry_imgbtn);
        mTv = (TextView) findViewById(R.id.entry_tv);
        mTvValue = (TextView) findViewById(R.id.entry_tv_value);
        mViewDivider = findViewById(R.id.entry_view_divider);
        mSwitchView = (SmartSwitchView) findViewById(R.id.entry_smart_switch);
        mImgIcon = (CircleImageView) findViewById(R.id.entry_img_icon);

        // Only departures from the defaults are applied, so with a divider requested or no icon
        // the layout's own visibility stays as it is.
        if (!entryDevider) {
            mViewDivider.setVisibility(GONE);
        }
        if (entryIcon) {
            mImgIcon.setVisibility(VISIBLE);
        }
        // Empty strings leave whatever text the layout file sets.
        if (!entryText.isEmpty()) {
            mTv.setText(entryText);
        }
        if (!entryValue.isEmpty()) {
            mTvValue.setText(entryValue);
        }
        if (entrySwitch) {
            mSwitchView.setVisibility(VISIBLE);
            mImgbtn.setVisibility(GONE);
        } else {
            mSwitchView.setVisibility(GONE);
        }
    }

    public void setTvText(String str) {
        mTv.setText(str);
    }

    public void setTvValue(String str) {
        mTvValue.setText(str);
    }

    /**
     * Returns the value text currently shown, whether it came from XML or from setTvValue.
     */
    public String getTvValue() {
        return mTvValue.getText().toString();
    }

    /**
     * Changes the switch's selected state, not its visibility; the switch is shown only when
     * entrySwitch was true.
     */
    public void setSwitch(boolean _state) {
        mSwitchView.setSelected(_state);
    }

    public CircleImageView getImageView() {
        return mImgIcon;
    }
}
