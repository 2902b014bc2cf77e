/*
 * A full-width popup, 50dp tall, offering two text choices. Both choices share the one click
 * listener, which tells them apart by view id. The left text takes its colour from the caller's
 * colour resource, and the window background is transparent.
 */
package com.smart.smartui.baseView.popuWindow;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DisplayUtil;

public class LoginPopupWindow extends PopupWindow {
    public ViewGroup vg;
    private final TextView mLeft;
    private final TextView  mRight;

    public LoginPopupWindow(Context context, View.OnClickListener listener, @ColorRes int left_color_id) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vg = (ViewGroup) inflater.inflate(R.layout.login_popuwindow, null);
        mLeft = (TextView) vg.findViewById(R.id.register_phone);
        mRight = (TextView) vg.findViewById(R.id.register_email);
        // left_color_id must be a colour resource. Only the left text is tinted; the right keeps
        // its layout colour.
        mLeft.setTextColor(context.getResources().getColor(left_color_id));
        setListener(listener);
        setContentView(vg);
        setHeight(DisplayUtil.dip2px(context, 50f));
        setWidth(width);
        setFocusable(true);
        // A transparent colour drawable gives the window a background without hiding the layout's
        // own look.
        setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        // 添加动画
        setAnimationStyle(R.style.choose_zone_popWindow_animation);
        setOutsideTouchable(true);
        update();
    }



    public void setLeftText(String text) {
        mLeft.setText(text);
    }
    public void setRightText(String text) {
        mRight.setText(text);
    }

    /**
     * Installs the same listener on both choices and replaces any earlier one. The handler must
     * branch on register_phone versus register_email.
     */
    public void setListener(View.OnClickListener listener) {
        mLeft.setOnClickListener(listener);
        mRight.setOnClickListener(listener);
    }

}
