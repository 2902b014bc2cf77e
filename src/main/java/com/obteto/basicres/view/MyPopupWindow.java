/*
 * Builds and shows three kinds of drop-down popups: a day/week/month picker under a PMPDBar, a
 * one-line guide tip, and a three-row menu. Each is anchored with showAsDropDown and reports
 * choices through its own callback interface. Every show method replaces the shared window field
 * with a new BackgroundDarkPopupWindow, so Dismiss and isAlive act only on the most recently shown
 * popup. The picker reports 0, 1 and 2 for its three buttons, and the menu reports 0, 1 and 2 for
 * its three text rows.
 */
package com.obteto.basicres.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obteto.basicres.R;
import com.obteto.basicres.util.DisplayUtil;

/**
 *
 * 弹出窗口包装类
 */
public class MyPopupWindow{

    /**
     * Last popup created by any show method; nothing here sets it back to null, so once assigned
     * it stays non-null after the popup is dismissed.
     */
    private BackgroundDarkPopupWindow window;
    /**
     * Shows the period picker below the bar with the button for selectedToggleIndex pre-checked;
     * any index other than 0, 1 or 2 leaves all three unchecked. Picking a button recolors the
     * three, swaps the bar's right icon, dismisses the window and passes 0, 1 or 2 to the
     * listener, which must be non-null.
     */
    public void showSelDatePopup(final Context context, final int selectedToggleIndex
            , final PMPDBar changeDatePMPDBar, final onRadioButtonListener onRadioButtonListener) {
        if(context==null){
            return;
        }
        View popuView = LayoutInflater.from(context).inflate(R.layout.changedateformat_item, null);
        RadioGroup rg = popuView.findViewById(R.id.changedate_rg);
        final RadioButton rb1 = popuView.findViewById(R.id.rb1);
        final RadioButton rb2 = popuView.findViewById(R.id.rb2);
        final RadioButton rb3 = popuView.findViewById(R.id.rb3);
        // Pre-checking happens before the change listener is attached below, so setting the
        // initial selection neither fires the listener nor dismisses the popup.
        initView(selectedToggleIndex, rb1, rb2, rb3, context);
        window = new BackgroundDarkPopupWindow(popuView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置窗口背景为白色
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        // 设置窗口可点击
        window.setFocusable(true);
        // 点击背景时窗口消失
        window.setOutsideTouchable(true);
        window.update();
        window.setDarkStyle(-1);
        window.setDarkColor(Color.parseColor("#a0000000"));
        window.resetDarkPosition();
        window.darkBelow(changeDatePMPDBar);
        window.showAsDropDown(changeDatePMPDBar, 0, 0);
        // Final copy of the field for the listener, so a later show call that reassigns window
        // does not change which popup this listener dismisses.
        final BackgroundDarkPopupWindow dateWindow = window;
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb1.getId()) {
                    rb1.setTextColor(ContextCompat.getColor(context,R.color.color_ffffff));
                    rb2.setTextColor(ContextCompat.getColor(context,R.color.color_text_prominent));
                    rb3.setTextColor(ContextCompat.getColor(context,R.color.color_text_prominent));
                    // setRightSrc needs the bar's right ImageView, which PMPDBar only creates for
                    // bar types 0 and 3.
                    changeDatePMPDBar.setRightSrc(R.mipmap.nav_icon_day);
                    dateWindow.dismiss();
                    onRadioButtonListener.setOnRadioButtonChecked(0);
                } else if (checkedId == rb2.getId()) {
                    rb1.setTextColor(ContextCompat.getColor(context,R.color.color_text_prominent));
                    rb2.setTextColor(ContextCompat.getColor(context,R.color.color_ffffff));
                    rb3.setTextColor(ContextCompat.getColor(context,R.color.color_text_prominent));
                    changeDatePMPDBar.setRightSrc(R.mipmap.nav_icon_week);
                    dateWindow.dismiss();
                    onRadioButtonListener.setOnRadioButtonChecked(1);
                } else if (checkedId == rb3.getId()) {
                    rb1.setTextColor(ContextCompat.getColor(context,R.color.color_text_prominent));
                    rb2.setTextColor(ContextCompat.getColor(context,R.color.color_text_prominent));
                    rb3.setTextColor(ContextCompat.getColor(context,R.color.color_ffffff));
                    changeDatePMPDBar.setRightSrc(R.mipmap.nav_icon_month);
                    onRadioButtonListener.setOnRadioButtonChecked(2);
                }
                dateWindow.dismiss();
            }
        });
    }

    public interface onRadioButtonListener{
        void setOnRadioButtonChecked(int checkedIndex);
    }

    /**
     * Gives the chosen button the white color and checks it, and gives the other two the prominent
     * text color. This mirrors the listener's coloring, so the buttons look the same before and
     * after a tap.
     */
    private static void initView(int selectedToggleIndex, RadioButton rb1, RadioButton rb2, RadioButton rb3
            , Context context) {
        switch (selectedToggleIndex) {
            case 0:
                rb1.setTextColor(ContextCompat.getColor(context,R.color.color_ffffff));
                rb1.setChecked(true);
                rb2.setTextColor(ContextCompat.getColor(context,R.color.color_text_prominent));
                rb3.setTextColor(ContextCompat.getColor(context,R.color.color_text_prominent));
                break;
            case 1:
                rb2.setChecked(true);
                rb1.setTextColor(ContextCompat.getColor(context,R.color.color_text_prominent));
                rb2.setTextColor(ContextCompat.getColor(context,R.color.color_ffffff));
                rb3.setTextColor(ContextCompat.getColor(context,R.color.color_text_prominent));
                break;
            case 2:
                rb3.setChecked(true);
                rb1.setTextColor(ContextCompat.getColor(context,R.color.color_text_prominent));
                rb2.setTextColor(ContextCompat.getColor(context,R.color.color_text_prominent));
                rb3.setTextColor(ContextCompat.getColor(context,R.color.color_ffffff));
                break;
            default:
                break;
        }
    }

    /**
     * Shows a tip containing text next to rootView. Type 0 uses the first guide layout and an
     * offset near the right edge; any other type uses the second layout and an offset centered on
     * the tip. context must be an Activity, since it is cast to get the window manager.
     */
    public void showGuidePopup(Context context, View rootView, String text, int type) {
        View view = LayoutInflater.from(context).inflate(type==0? R.layout.newuser_guide_pop_item
                :R.layout.newuser_guide_pop_item2, null);
        TextView tips = view.findViewById(R.id.tips_iv);
        tips.setText(text);
        window = new BackgroundDarkPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        //updata() 方法更新窗口状态,在popupwindow 显示后再设置setOutsideTouchable即可.
        window.update();
        Activity activity = (Activity) context;
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int swidth = outMetrics.widthPixels;
        // measure(0, 0) passes an UNSPECIFIED spec of size 0, so the views report their
        // wrap-content width before the window is laid out; the tip width drives the x offset.
        tips.measure(0, 0);
        int msgWidth = tips.getMeasuredWidth();
        view.measure(0, 0);
        int popwidth = view.getMeasuredWidth();

        // x轴偏移
        if (type==0) {
            // Places the tip near the right screen edge: with a 1080 px screen, a 300 px tip and a
            // dp2px result of 81 for 27 dp, x = 1080 - 300 - 81 = 699.
            window.showAsDropDown(rootView, swidth - msgWidth - DisplayUtil.dp2px(activity, 27),
                    DisplayUtil.dp2px(activity, -15));
        } else {
            // Shifts left by half the tip width plus 10 dp: with a 300 px tip and 30 px for 10 dp,
            // x = -150 - 30 = -180; the halving is integer division.
            window.showAsDropDown(rootView, -msgWidth / 2 - DisplayUtil.dp2px(activity, 10), 0);
        }
    }

    /**
     * Shows a three-row menu under rootView near the right edge of the screen. Taps on the rows
     * report 0, 1 and 2 to showMoreCallback, which must be non-null by then; the row listeners do
     * not dismiss the window.
     */
    public void showMoreRunInfoPopup(final Activity context, View rootView, String posture, String roadLength
            , String exportRun, ShowMoreCallback showMoreCallback) {
        View view = context.getLayoutInflater().inflate(R.layout.runningzone_more_popupwindow, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        TextView textView = view.findViewById(R.id.textView);
        TextView textView2 = view.findViewById(R.id.textView2);
        TextView textView3 = view.findViewById(R.id.textView3);
        textView.setText(posture);
        textView2.setText(roadLength);
        textView3.setText(exportRun);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreCallback.callback(0);
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreCallback.callback(1);
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreCallback.callback(2);
            }
        });
        // 定义的弹出窗口界面
        window = new BackgroundDarkPopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popWindow弹出窗体外可点击
        window.setOutsideTouchable(true);
        //updata() 方法更新窗口状态,在popupwindow 显示后再设置setOutsideTouchable即可.
        window.update();
        WindowManager wm = context.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int swidth = outMetrics.widthPixels;
        imageView.measure(0, 0);
        // The x offset uses the measured width of the image, not of the text rows: a 1080 px
        // screen, a 60 px image and 165 px for 55 dp give 1080 - 60 - 165 = 855.
        int textWidth = imageView.getMeasuredWidth();

        // x轴偏移
        window.showAsDropDown(rootView, swidth - textWidth  - DisplayUtil.dp2px(context, 55),
                DisplayUtil.dp2px(context, -20));
    }

    public interface ShowMoreCallback{
        void callback(int i);
    }

    //关闭弹窗
    public void Dismiss() {
        Log.e("MyPopupWindow", "Dismiss");
        if (window!=null && window.isShowing()){
            window.dismiss();
        }
    }
    //是否存活
    public boolean isAlive() {
        Log.e("MyPopupWindow", "Dismiss");
        return (window!=null);
    }

}
