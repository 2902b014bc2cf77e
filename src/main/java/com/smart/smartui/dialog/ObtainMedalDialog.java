/*
 * Shows a medal-award dialog from the dialog_obtain layout, with a close icon, medal image, name
 * and description text, a receive button and three share icons. One static instance is kept and
 * rebuilt when a different Context object is passed. The constructor reads the default display,
 * inflates and looks up the views, builds a non-cancelable Dialog sized from the display width,
 * then registers itself as click listener on five views. Clicks arrive through onNoDoubleClick
 * from NoDoubleClickListener, where the close icon dismisses the dialog. setCancelable returns
 * this so it can be chained before show.
 */
package com.smart.smartui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.smartui.R;

public class ObtainMedalDialog extends NoDoubleClickListener {
    private Context mContext;
    private Display mDisplay;
    private View mView;
    private ImageView mIvClose;
    private ImageView mIvWeixin;
    private ImageView mIvWeibo;
    private ImageView mIvQq;
    private ImageView mIvMedal;
    private TextView mTvDescription;
    private TextView mTvMedalName;
    private Button mBtnReceive;
    private Dialog mDialog;
    /**
     * One shared instance that holds the Context it was built with.
     */
    private static ObtainMedalDialog mObtainMedalDialog;

    private ObtainMedalDialog(Context context) {
        mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display must be read before builder, which uses it for the dialog width.
        mDisplay = windowManager.getDefaultDisplay();
        builder();
        // Must follow builder, because the views it registers are only looked up there.
        initEvent();

    }

    /**
     * Not synchronized. The instance is rebuilt whenever a different context is passed.
     */
    public static ObtainMedalDialog getInstance(Context context) {
        // Contexts are compared by reference, so any other Context object builds a new dialog and
        // its views.
        if (mObtainMedalDialog == null || mObtainMedalDialog.mContext != context) {
            mObtainMedalDialog = new ObtainMedalDialog(context);
        }
        return mObtainMedalDialog;
    }


    private void builder() {
        // inflate the dialog layout
        mView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_obtain, null);
        mIvClose = (ImageView) mView.findViewById(R.id.obtainMedal_iv_close);
        mIvMedal = (ImageView) mView.findViewById(R.id.dialog_obtainMedal_iv_medal);
        mIvQq = (ImageView) mView.findViewById(R.id.dialog_obtainMedal_iv_qq);
        mIvWeibo = (ImageView) mView.findViewById(R.id.dialog_obtainMedal_iv_weibo);
        mIvWeixin = (ImageView) mView.findViewById(R.id.dialog_obtainMedal_iv_weixin);
        mTvDescription = (TextView) mView.findViewById(R.id.dialog_obtainMedal_tv_description);
        mTvMedalName = (TextView) mView.findViewById(R.id.dialog_obtainMedal_tv_medalName);
        mBtnReceive = (Button) mView.findViewById(R.id.dialog_obtainMedal_btn_receive);

        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(mView);
        // By default the Back key and outside touches do not close the dialog; setCancelable can
        // change this.
        mDialog.setCancelable(false);
        // adjust dialog width
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the display, so a 1080px-wide display gives 864px.
        lp.width = (int) (mDisplay.getWidth() * 0.8);
    }

    private void initEvent() {
        mIvClose.setOnClickListener(this);
        mBtnReceive.setOnClickListener(this);
        mIvWeibo.setOnClickListener(this);
        mIvWeixin.setOnClickListener(this);
        mIvQq.setOnClickListener(this);

    }

    public ObtainMedalDialog setCancelable(boolean isCancel) {
        mDialog.setCancelable(isCancel);
        return this;
    }

    public void show() {
        // Checking isShowing stops repeated show calls on the shared instance from showing it
        // again while it is already up.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The same listener serves five views, so the branch is chosen by view id.
        int id = v.getId();
        if (id == R.id.obtainMedal_iv_close) {
            ObtainMedalDialog.this.dismiss();
        } else if (id == R.id.dialog_obtainMedal_iv_weixin) {

        } else if (id == R.id.dialog_obtainMedal_iv_weibo) {

        } else if (id == R.id.dialog_obtainMedal_iv_qq) {

        } else if (id == R.id.dialog_obtainMedal_btn_receive) {

        }

    }
}
