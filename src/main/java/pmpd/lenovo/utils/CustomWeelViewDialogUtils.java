/*
 * Shows a CustomWheelView inside a full-width dialog anchored to the bottom of the screen. show()
 * first builds the dialog, then wires the wheel's callbacks, then displays it. When the wheel
 * confirms a choice, the position and type go to the registered DialogClickListener and the dialog
 * closes. Cancel only closes the dialog.
 */
package pmpd.lenovo.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;

import com.smart.smartui.stateUi.CustomWheelView;

import pmpd.lenovo.R;

public class CustomWeelViewDialogUtils {
    private DialogClickListener mListener;
    private Dialog mDialog;
    private Context context;


    public CustomWeelViewDialogUtils(Context context) {
        this.context = context;
    }

    /**
     * The order matters. initView assigns mDialog, and initListener needs that dialog so it can
     * dismiss it. Each call creates a new Dialog.
     */
    public void show(CustomWheelView customWheelView,int height) {
        initView(customWheelView,height);
        initListener(customWheelView,mDialog);
        mDialog.show();
    }

    private void initView(CustomWheelView customWheelView,int height) {
        // height is the caller's pixel height. Width is always the full screen width in pixels.
        mDialog = new Dialog(context, R.style.dialog_normal_style);
        //获取屏幕宽高
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        //设置dialog的宽高
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                width,height);
        // A View can have only one parent. A wheel reused from an earlier dialog is first removed
        // from that parent, otherwise setContentView would fail.
        ViewGroup contentView1 = (ViewGroup) customWheelView.getParent();
        if (contentView1 != null) {
            contentView1.removeAllViews();
            customWheelView.requestFocus();
        }
        mDialog.setContentView(customWheelView, params);
        //将dialog放在底部
        mDialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    private void initListener(CustomWheelView customWheelView,Dialog alertDialog) {
        customWheelView.setOnShowListener(new CustomWheelView.OnShowListener() {
            @Override
            public void cancel() {
                // Cancel only closes the dialog and does not notify mListener.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }

            @Override
            public void success(int pos, int type) {
                // If no listener has been set, a confirmed selection does nothing and the dialog
                // stays open.
                if (null != mListener) {
                    mListener.dialogConfirm(pos,type);
                    alertDialog.dismiss();
                }
            }
        });
    }

    public interface DialogClickListener {
        void dialogConfirm(int pos,int type);
    }


    public void setDialogClickListener(final DialogClickListener listener) {
        this.mListener = listener;
    }

}
