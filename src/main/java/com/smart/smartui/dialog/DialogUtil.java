/*
 * Static helpers that drive one shared DialogFactory: each show method has the factory show a
 * layout with text placed into the given view ids, then binds one listener to one or two button
 * ids. All overloads except the image one then call setLayoutParams. The factory lives in a static
 * field that only the constructor sets, so getInstance(context) must run before any static show
 * call, or mDialogFactory is still null. Each getInstance call replaces the factory, so later
 * dialogs use the most recent context.
 */
package com.smart.smartui.dialog;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.View;

public class DialogUtil {
    /**
     * Shared by every static method and overwritten whenever a DialogUtil is constructed.
     */
    private static DialogFactory mDialogFactory;
    private DialogUtil(Context context) {
        mDialogFactory = new DialogFactory(context);
    }

    /**
     * get instance
     * @param context context used to build the dialog factory
     * @return a new DialogUtil
     */
    public static DialogUtil getInstance( Context context){
        // Always a new object, and the returned instance has no instance methods; the call matters
        // only because the constructor replaces the shared factory.
        return new DialogUtil(context);
    }

    /**
     *
     * @param layoutId layout
     * @param resTextId content
     * @param resTvContentId tv_id
     * @param listener listener
     * @param resLeftButtonId  left_button
     */
    public  static void showOneBtnDialog(@LayoutRes int layoutId, @StringRes int resTextId, @IdRes int resTvContentId, View.OnClickListener listener,
                                         @IdRes int resLeftButtonId) {
        mDialogFactory.show(layoutId,resTextId,resTvContentId);
        mDialogFactory.setOnClickListener(listener,resLeftButtonId);
        mDialogFactory.setLayoutParams();

    }

    /**
     * One button dialog with an image.
     */
    public  static void showOneBtnDialog(@LayoutRes int layoutId, @DrawableRes int resImageId,
                                         @IdRes int resImageViewId, @StringRes int resTextId,
                                         @IdRes int resTvContentId, View.OnClickListener listener,
                                         @IdRes int resLeftButtonId) {
       // Unlike the other overloads, this one does not call setLayoutParams after showing.
       mDialogFactory.show(layoutId,resTextId,resImageViewId,resImageId,resTvContentId);
        mDialogFactory.setOnClickListener(listener,resLeftButtonId);

    }

    /**
     * Two button dialog.
     */
    public  static void showTwoBtnDialog(@LayoutRes int layoutId, @StringRes int resTextTitleId, @IdRes int resTvTitleId, View.OnClickListener listener,
                                         @IdRes int resLeftButtonId, @IdRes int resRightButtonId) {
        mDialogFactory.show(layoutId,resTextTitleId,resTvTitleId);
        // One listener serves both buttons, so it must tell them apart by view id.
        mDialogFactory.setOnClickListener(listener,resLeftButtonId,resRightButtonId);
        mDialogFactory.setLayoutParams();
    }

    /**
     * @Description: 两个按钮的Dialog
     */
    public  static void showTwoBtnDialog(@LayoutRes int layoutId, @StringRes int resTextId,
                                         @IdRes int resTvContentId, View.OnClickListener listener,
                                         @IdRes int resLeftButtonId, @IdRes int resRightButtonId,
                                         @StringRes int resTitleId, @IdRes int resTvTitleId,
                                         @StringRes int resConfirmId, @StringRes int resCancelId) {
        // The confirm text is passed next to the left button id and the cancel text next to the
        // right button id, in the factory's argument order.
        mDialogFactory.show(layoutId,resTextId,resTitleId,resTvContentId,resTvTitleId,resConfirmId,resLeftButtonId,resCancelId,resRightButtonId);
        mDialogFactory.setOnClickListener(listener,resLeftButtonId,resRightButtonId);
        mDialogFactory.setLayoutParams();
    }

}
