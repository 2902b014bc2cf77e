/*
 * Bottom sheet that asks the user to confirm logging out. onCreate sets the layout, binds the two
 * text views and makes the dialog itself their click handler. onClick notifies the registered
 * OnLogoutListener only for the logout view, and both views dismiss the dialog. The listener must
 * be set before the tap to be notified; without one, the dialog just closes.
 */
package pmpd.lenovo.ui.activity.center.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pmpd.lenovo.R;

public class LoginOutDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.dialog_tv_loginOut)
    TextView mTvLoginOut;
    @BindView(R.id.dialog_tv_cancel)
    TextView mTvCancel;

    private OnLogoutListener mOnLogoutListener;

    public LoginOutDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected LoginOutDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        ButterKnife.bind(this);
        // Listeners are attached here rather than through the binding, so the dialog's own onClick
        // receives both views.
        mTvCancel.setOnClickListener(this);
        mTvLoginOut.setOnClickListener(this);
        // Runs after setContentView and stretches the window to full width, sizes it to its
        // content, pins it to the bottom and applies the dialog_anim_style animations.
        initView();
    }

    private void initView(){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialog_anim_style);
    }

    private void initData(){


    }

    public OnLogoutListener getmOnLogoutListener() {
        return mOnLogoutListener;
    }

    public void setOnLogoutListener(OnLogoutListener listener) {
        this.mOnLogoutListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_tv_loginOut:
                // The callback runs before dismiss, so the listener sees the dialog still showing.
                if (null != mOnLogoutListener) {
                    mOnLogoutListener.onLogOut();
                }
                dismiss();
                break;
            case R.id.dialog_tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the caller to carry out the actual logout; the dialog only reports the user's
     * choice.
     */
    public interface OnLogoutListener {

        void onLogOut();
    }
}
