/*
 * Shows a popup with share and edit entries. Both entries send their clicks to the one listener
 * the caller passes in, so that listener must tell them apart by view id. The window sizes itself
 * to its inflated content and can be dismissed by touching outside it.
 */
package pmpd.lenovo.ui.activity.device.nfc;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import pmpd.lenovo.R;

/**
 * 更多窗口（分享、编辑）
 */

public class MorePopupWindow extends PopupWindow {
    private final Context mContext;
    private View mView;
    private TextView mTvEdit;
    private TextView mTvShare;


    public MorePopupWindow(Context context, View.OnClickListener listener) {
        mContext = context;
        init(context,listener);
    }

    private void init(Context context, View.OnClickListener listener) {
        mView = View.inflate(context, R.layout.popupwindow_businesscard_more, null);
        mTvShare = (TextView) mView.findViewById(R.id.businessCard_tv_moreShare);
        mTvEdit = (TextView) mView.findViewById(R.id.businessCard_tv_moreEdit);
        initLinstener(listener);
        //设置窗口的内容和宽高
        setContentView(mView);
        // Both dimensions wrap content, so the window's size follows the inflated layout.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置窗口的焦点
        setFocusable(true);
        // With focusable and outside-touchable set and a background drawable present, a tap
        // outside the popup dismisses it.
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_background_transparent));
    }

    private void initLinstener(View.OnClickListener listener) {
        mTvShare.setOnClickListener(listener);
        mTvEdit.setOnClickListener(listener);
    }
}
