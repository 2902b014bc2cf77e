/*
 * A full-width popup, 80dp tall, holding one EditText. show places it relative to an anchor view,
 * and getContent returns the trimmed input.
 */
package com.smart.smartui.baseView.popuWindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DisplayUtil;

public class EditTextPopupWindow extends PopupWindow {
    public ViewGroup vg;
    private final EditText mEditText;
    private final int mWidth;
    private final int mHeight;

    public EditTextPopupWindow(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWidth = wm.getDefaultDisplay().getWidth();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vg = (ViewGroup) inflater.inflate(R.layout.edittext_popuwindow, null);
        mEditText = (EditText) vg.findViewById(R.id.popup_edit);
        mEditText.requestFocus();
        // The same pixel height sets the popup size and offsets its y position in show.
        mHeight = DisplayUtil.dip2px(context, 80);
        setContentView(vg);
        setHeight(mHeight);
        setWidth(mWidth);
        setFocusable(true);
        // 添加动画
        setAnimationStyle(R.style.choose_zone_popWindow_animation);
        setOutsideTouchable(true);
        update();
    }

    public String getContent() {
        // Leading and trailing whitespace is removed, so input made only of spaces comes back
        // empty.
        return mEditText.getText().toString().trim();
    }

    public void show(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // x centres the popup on the anchor: anchor left plus half the anchor's width minus half
        // the popup's width. y is the anchor's top plus the popup's own height. For example, an
        // anchor at (100, 400) that is 200 wide, with a popup 1080 wide and 240 tall, gives x =
        // 100 + 100 - 540 = -340 and y = 400 + 240 = 640.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - mWidth / 2, location[1] + mHeight);
    }

    public View getView() {
        return mEditText;
    }

    /**
     * Both focus flags follow the argument. With false, requestFocus cannot give the field focus.
     */
    public void setFocus(boolean focus) {
        mEditText.setFocusable(focus);
        mEditText.setFocusableInTouchMode(focus);
        mEditText.requestFocus();
    }
}
