/*
 * Subclasses are configured through the public fields, then init() builds the dialog once; show,
 * dismiss and isShowing act on that dialog. init runs the custom layout hook before initWheels,
 * and subclasses fetch their wheels through wheel(id), which applies the shared style fields.
 * returnData is left to each subclass.
 */
package com.obteto.basicres.view.pickerpkg.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.obteto.basicres.view.pickerpkg.listener.CustomListener;
import com.obteto.basicres.view.wheelspkg.view.WheelView;

/**
 * What both pickers share: the custom layout shown in a dialog (centred, or at the bottom), and the
 * look of its wheels.
 */
public abstract class BasePickerView {
    protected final Context context;
    public int layoutRes;
    public CustomListener customListener;
    public boolean isDialog;
    public int dividerColor = Color.LTGRAY;
    public int textSize = 18;
    public int textColorCenter = Color.BLACK;
    public int textColorOut = Color.GRAY;
    public int bgColor = Color.WHITE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public boolean outSideCancelable = true;
    public float lineSpacingMultiplier = 1.6f;
    public boolean centerLabel = true;
    protected View contentView;
    private Dialog mDialog;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** Inflates the layout, lets the custom listener wire it, and styles the wheels. */
    public void init() {
        // Inflated with no parent, and the dialog's window layout set below decides the size.
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        contentView.setBackgroundColor(bgColor);
        if (customListener != null) {
            // Runs before initWheels, so the hook sees the raw layout and can attach its buttons
            // to returnData and dismiss.
            customListener.customLayout(contentView);
        }
        initWheels();
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(contentView);
        // Applies outSideCancelable; the dialog's own back-key cancelling is left as the platform
        // sets it.
        mDialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Full width, height from content; gravity then chooses centre for a dialog or bottom
            // sheet placement otherwise.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    protected abstract void initWheels();

    /**
     * Returns null when the layout has no view with that id; a found wheel gets every shared style
     * field.
     */
    protected WheelView wheel(int id) {
        WheelView wheel = contentView.findViewById(id);
        if (wheel != null) {
            wheel.setTextSize(textSize);
            wheel.setTextColorCenter(textColorCenter);
            wheel.setTextColorOut(textColorOut);
            wheel.setDividerColor(dividerColor);
            wheel.setDividerType(dividerType);
            wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
            wheel.isCenterLabel(centerLabel);
        }
        return wheel;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * mDialog exists only after init, so init must run before show.
     */
    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        // Does nothing before init or when the dialog is not on screen.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /** Hands the current choice to the select listener. */
    public abstract void returnData();
}
