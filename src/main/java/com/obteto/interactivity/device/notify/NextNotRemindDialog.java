/*
 * Shows a centered, fixed-width confirm dialog with a tappable checkbox image. Cancel only
 * dismisses, the caller supplies the OK action through setConfirmListener, and the caller reads
 * the checkbox through isNotRemind.
 */
package com.obteto.interactivity.device.notify;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.interactivity.device.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class NextNotRemindDialog extends Dialog {

    private ImageView mIvCheckBox;
    /**
     * True while the unselected icon is shown; starting true means the box starts unchecked.
     */
    private boolean mNotRemind = true;
    private TextView mTvOk;

    public NextNotRemindDialog(Context context) {
        super(context, R.style.CreateNewPlanListDlgStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_next_not_remind, null);
        setContentView(view);
        TextView tvCancel = (TextView) view.findViewById(R.id.dialog_cancel_tv);
        mTvOk = (TextView) view.findViewById(R.id.dialog_ok_tv);
        mIvCheckBox = (ImageView) view.findViewById(R.id.checkbox_img);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Dismisses only if the dialog is currently showing.
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        // Sizing runs after setContentView, on the dialog's window.
        setLayout();
        mIvCheckBox.setImageResource(mNotRemind ? R.mipmap.icon_window_unselected : R.mipmap.icon_window_pick);
        mIvCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mNotRemind = !mNotRemind;
                mIvCheckBox.setImageResource(mNotRemind ? R.mipmap.icon_window_unselected : R.mipmap.icon_window_pick);
            }
        });
    }

    public boolean isNotRemind() {
        // Returns the inverse of the field, so it is true only while the picked icon is shown.
        return !mNotRemind;
    }

    private void setLayout() {
        Window window = getWindow();
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // 270dp converted to pixels; height wraps the content.
            lp.width = DensityUtil.dp2px(270);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public void setConfirmListener(View.OnClickListener listener) {
        // The OK view has no listener until this is called, and the dialog does not dismiss itself
        // when OK is tapped.
        if (null != mTvOk) {
            mTvOk.setOnClickListener(listener);
        }
    }

}
