/*
 * Shows a one-time prompt bubble under an anchor view and hides it again after five seconds. A
 * boolean preference stored under the caller's key records that the bubble was shown, so each key
 * shows it at most once. The popup and timer live in the instance, so repeated calls and dismiss()
 * act on the same objects.
 */
package com.obteto.interactivity.bloodPressure.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.util.PopupUtil;
import com.obteto.basicres.util.SharedPreferencesUtils;
import com.obteto.interactivity.bloodPressure.R;

public class FirstIntoBloodPressureGuideUtils {

    private PopupWindow popupWindow;
    private CountDownTimer mTimer;

    public void initNewGuide(Context context, View view,String str,String key) {
        if (context == null) return;
        // The flag defaults to false when the key has never been written.
        boolean guideShown = (boolean) SharedPreferencesUtils.getParam(context, key, false);
        // The flag is saved before the popup is built, so any later call with the same key returns
        // here whatever happens afterwards.
        if (guideShown) {
            return;
        }
        //记录已显示引导
        SharedPreferencesUtils.setParam(context,key,true);
        // A popup that is still on screen is reused and only its text is replaced; otherwise a new
        // cancelable bubble is inflated.
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow = PopupUtil.buildPopupCancelable(context, R.layout.layout_prompt_bubble);
        }
        //设置气泡文字
        ((TextView)popupWindow.getContentView().findViewById(R.id.bubble_iv)).setText(str);
        // The 34 dp vertical offset is converted to pixels for the current screen density.
        PopupUtil.showAsDropDown(popupWindow, view, DisplayUtil.dp2px(context, 34));

        // The timer is created once per instance, with a single 5-second interval whose only tick
        // coincides with its finish.
        if (mTimer == null) {
            mTimer = new CountDownTimer(5000, 5000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            };
        }
        // Cancelling before starting restarts the full 5-second window each time a new bubble is
        // shown.
        mTimer.cancel();
        mTimer.start();
    }

    public void dismiss(){
        if (popupWindow!=null) popupWindow.dismiss();
        if (mTimer!=null) mTimer.cancel();
    }
}
