/*
 * Creates PopupWindow objects from a layout resource, with wrap-content size and a transparent
 * background, and places them relative to an anchor view. The builders differ only in their focus,
 * outside-touch and input-method settings. Each show method first measures the content if it has
 * no measured width yet, because its placement math needs the popup's size. It then works out an x
 * and y and calls showAtLocation.
 */
package com.obteto.basicres.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupUtil {

    /**
     * The constructor passes focusable true, but the lines below turn focus and outside touch off,
     * so the popup takes no focus and does not close on outside touches. Inflating with a null
     * root drops the layout root's own layout params.
     */
    public static PopupWindow buildPopup(Context context, int resId){
        View popupView = LayoutInflater.from(context).inflate(resId,null);
        PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Asks for the soft keyboard when the content needs it; buildPopupCancelable does not set
        // this.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        return popupWindow;
    }

    /**
     * focusable drives both focus and outside touch, so true gives a popup that closes on outside
     * touches, while false matches the two-argument form.
     */
    public static PopupWindow buildPopup(Context context, int resId, boolean focusable){
        View popupView = LayoutInflater.from(context).inflate(resId,null);
        PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(focusable);
        popupWindow.setOutsideTouchable(focusable);
        return popupWindow;
    }


    /**
     * Always focusable and closable by an outside touch, with the input method mode left at its
     * default.
     */
    public static PopupWindow buildPopupCancelable(Context context,int resId){
        View popupView = View.inflate(context, resId,null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * 在自身居中的底部显示
     * @param popupWindow
     * @param view
     */
    public static void showAsDropDown(PopupWindow popupWindow, View view){
        // Measures only while the width is still zero, so a popup measured earlier keeps its old
        // size even if its content has changed since.
        if (popupWindow.getContentView().getMeasuredWidth() <= 0) {
            popupWindow.getContentView().measure(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Centres the popup under the anchor using getLeft and getBottom, which are relative to
        // the anchor's parent. Example: left 100, width 200 and popup width 120 give x 140.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, view.getLeft()+view.getWidth()/2-popupWindow.getContentView().getMeasuredWidth()/2,view.getBottom());
    }

    /**
     * 在自身居中的顶部显示
     * @param window
     * @param view
     */
    public static void showAsDropUp(PopupWindow window, View view) {
        if (window.getContentView().getMeasuredWidth() <= 0) {
            window.getContentView().measure(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int[] positions = new int[2];
        view.getLocationInWindow(positions);
        // Uses window coordinates from getLocationInWindow and subtracts the popup height, so its
        // bottom edge meets the anchor's top, centred horizontally.
        window.showAtLocation(view, Gravity.NO_GRAVITY, positions[0]+view.getWidth()/2-window.getContentView().getMeasuredWidth()/2,positions[1]-window.getContentView().getMeasuredHeight());
    }

    public static void showAsDropDown(PopupWindow window, View view,float scaleh) {
        if (window.getContentView().getMeasuredWidth() <= 0) {
            window.getContentView().measure(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // scaleh is the fraction of the popup width placed left of the anchor's centre: 0.5
        // centres it, 1 puts its right edge there, and the cast truncates.
        window.showAtLocation(view, Gravity.NO_GRAVITY, (int)(view.getLeft()+view.getWidth()/2-window.getContentView().getMeasuredWidth()*scaleh),view.getBottom());
    }

    public static void showAsDropDown(PopupWindow window, View view, int offsety){
        if(window.getContentView().getMeasuredWidth() <= 0){
            window.getContentView().measure(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int[] positions = new int[2];
        view.getLocationInWindow(positions);
        // The full popup width is subtracted, so the right edge sits at the anchor's centre
        // shifted sideways by offsety, just below the anchor. Example: anchor x 300, width 100,
        // offsety 20 and popup width 150 give x 220.
        window.showAtLocation(view, Gravity.NO_GRAVITY, positions[0]+view.getWidth()/2+offsety-window.getContentView().getMeasuredWidth(),positions[1]+view.getHeight());
    }

}
