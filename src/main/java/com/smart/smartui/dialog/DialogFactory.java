package com.smart.smartui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.smartui.R;

/**
 * Builds a dialog from a layout: fills the given texts and image into the layout's views, hooks
 * the buttons to a listener, and keeps the dialog so it can be looked into or dismissed.
 */
public class DialogFactory {
    private final Context mContext;
    private Dialog mDialog;
    private View mView;

    public DialogFactory(Context context) {
        mContext = context;
    }

    /**
     * Shows the layout alone (a dialog without texts or buttons to fill).
     */
    public Dialog show(@LayoutRes int layoutId) {
        dismiss();
        mView = LayoutInflater.from(mContext).inflate(layoutId, null);
        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(mView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        return mDialog;
    }

    /**
     * Shows a view that the caller has built, taken out of the dialog that showed it before.
     */
    public Dialog show(View view) {
        dismiss();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mView = view;
        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(mView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        return mDialog;
    }

    /**
     * Shows the layout with the string resTextId in the text view resTvContentId.
     */
    public Dialog show(@LayoutRes int layoutId, int resTextId, @IdRes int resTvContentId) {
        show(layoutId);
        setText(resTvContentId, resTextId);
        return mDialog;
    }

    /**
     * As above, with the drawable resImageId in the image view resImageViewId.
     */
    public Dialog show(@LayoutRes int layoutId, int resTextId, @IdRes int resImageViewId, int resImageId,
                       @IdRes int resTvContentId) {
        show(layoutId, resTextId, resTvContentId);
        View image = findViewById(resImageViewId);
        if (image instanceof ImageView) {
            ((ImageView) image).setImageResource(resImageId);
        }
        return mDialog;
    }

    /**
     * Content and title texts in their views, confirm text on the left button, cancel text on the
     * right button.
     */
    public Dialog show(@LayoutRes int layoutId, int resTextId, int resTitleId, @IdRes int resTvContentId,
                       @IdRes int resTvTitleId, int resConfirmId, @IdRes int resLeftButtonId, int resCancelId,
                       @IdRes int resRightButtonId) {
        show(layoutId, resTextId, resTvContentId);
        setText(resTvTitleId, resTitleId);
        setText(resLeftButtonId, resConfirmId);
        setText(resRightButtonId, resCancelId);
        return mDialog;
    }

    private void setText(@IdRes int viewId, int resTextId) {
        View view = findViewById(viewId);
        if (view instanceof TextView && resTextId != 0) {
            ((TextView) view).setText(resTextId);
        }
    }

    /**
     * Gives each of the buttons the listener.
     */
    public void setOnClickListener(View.OnClickListener listener, @IdRes int... buttonIds) {
        for (int id : buttonIds) {
            View button = findViewById(id);
            if (button != null) {
                button.setOnClickListener(listener);
            }
        }
    }

    /**
     * Centres the dialog at four fifths of the screen width.
     */
    public void setLayoutParams() {
        if (mDialog == null) {
            return;
        }
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = mContext.getResources().getDisplayMetrics().widthPixels * 4 / 5;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    public View findViewById(@IdRes int id) {
        return mView == null ? null : mView.findViewById(id);
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
