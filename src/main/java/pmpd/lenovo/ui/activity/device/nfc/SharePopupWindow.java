/*
 * Shows a share popup with four text entries. Every entry sends its clicks to the single listener
 * passed in, so that listener must tell them apart by view id and also dismiss the window. The
 * popup spans the full width, wraps its content in height, and sits on a solid color background.
 * It uses a custom animation style and can be dismissed by touching outside it.
 */
package pmpd.lenovo.ui.activity.device.nfc;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import pmpd.lenovo.R;

/**
 * 分享窗口
 */

public class SharePopupWindow extends PopupWindow {
    private final Context mContext;
    private View mView;
    private TextView mTvQq;
    private TextView mTvWeixin;
    private TextView mTvSave;
    private TextView mTvCancel;


    public SharePopupWindow(Context context, View.OnClickListener listener) {
        mContext = context;
        init(context,listener);
    }

    private void init(Context context, View.OnClickListener listener) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getWidth();

        mView = View.inflate(context, R.layout.popupwindow_businesscard_share, null);
        mTvQq = (TextView) mView.findViewById(R.id.businessCard_tv_qq);
        mTvWeixin = (TextView) mView.findViewById(R.id.businessCard_tv_weixin);
        mTvSave= (TextView) mView.findViewById(R.id.businessCard_tv_save);
        mTvCancel= (TextView) mView.findViewById(R.id.businessCard_tv_cancel);
        initLinstener(listener);
        //设置窗口的内容和宽高
        setContentView(mView);
        // MATCH_PARENT makes the popup span the full width; the height follows the inflated
        // layout.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // getColor resolves the color resource to an int. The ColorDrawable it builds is the
        // background drawable that lets outside touches dismiss the window.
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.color_ffffff));

        setBackgroundDrawable(dw);
        //设置窗口的焦点
        setFocusable(true);
        setOutsideTouchable(true);
        // The style resource supplies the animations used when the popup is shown and dismissed.
        setAnimationStyle(R.style.choose_zone_popWindow_animation);
    }

    private void initLinstener(View.OnClickListener listener) {
        mTvQq.setOnClickListener(listener);
        mTvSave.setOnClickListener(listener);
        mTvWeixin.setOnClickListener(listener);
        // The cancel entry does nothing of its own here; closing the popup is left to the shared
        // listener.
        mTvCancel.setOnClickListener(listener);
    }
}
