/*
 * Bottom popup offering member, stop-share, edit and cancel actions. The constructor inflates and
 * binds its layout and sets up a full-width, focusable window that closes on an outside touch.
 * show places it at the bottom and dims the host activity, and onDismiss, registered as the
 * window's own dismiss listener, restores full opacity. The first three actions are forwarded to
 * the OnItemClickListener given through setListener, while cancel only dismisses.
 */
package pmpd.lenovo.plan;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pmpd.lenovo.R;

/**
 * 文件描述：自定义popupWindow
 */

public class PlanEditPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private static final String TAG = "PlanEditPopupWindow";
    /**
     * Host activity whose window alpha is changed; it is kept so the dimming can be undone when
     * the popup closes.
     */
    private Activity mActivity;
    private View view;
    @BindView(R.id.tv_mem)
    TextView member;//成员管理
    @BindView(R.id.tv_stop_share)
    TextView stopShare;//停止共享
    @BindView(R.id.tv_edit_plans)
    TextView editPlans;//编辑计划
    @BindView(R.id.tv_cancel)
    TextView cancel;//取消

    public PlanEditPopupWindow(Activity activity) {
        this.mActivity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.plan_more_edit, null);

        setContentView(view);
        // Binds to the inflated view rather than an activity, because the popup has no layout of
        // its own; the bound fields are valid only after this call.
        ButterKnife.bind(this, view);

        //设置窗口的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置动画
        setAnimationStyle(R.style.choose_zone_popWindow_animation);
        //触摸窗口外部，窗口消失
        setOutsideTouchable(true);

        //获取焦点
        setFocusable(true);
        // A background drawable is set so the outside-touch dismissal configured above takes
        // effect.
        setBackgroundDrawable(new BitmapDrawable());

        //消失时监听
        setOnDismissListener(this);

        //刷新状态
        update();
    }

    /**
     * 在底部显示窗口
     */
    public void show(View view) {
        // The given view only supplies the window to attach to; gravity BOTTOM with zero offsets
        // pins the popup to the bottom edge.
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        changeAlpha(true);
    }


    /**
     * 设置背景阴影
     */
    private void changeAlpha(boolean isShowing) {
        // With no activity, neither dimming nor restoring happens.
        if (mActivity != null) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            if (isShowing) {
                //模糊显示
                params.alpha = 0.5f;
            } else {
                //清除模糊效果
                params.alpha = 1.0f;
            }
            // The attributes have to be written back with setAttributes before the new alpha is
            // applied.
            mActivity.getWindow().setAttributes(params);
        }
    }

    @Override
    public void onDismiss() {
        // Runs for every dismissal, whether from an outside touch, back or cancel, so the dimming
        // from show is undone.
        changeAlpha(false);
    }

    @OnClick({R.id.tv_mem, R.id.tv_stop_share, R.id.tv_edit_plans, R.id.tv_cancel})
    public void onClickView(View view) {
        // Without a listener the three action rows do nothing, and none of them dismisses the
        // popup, which is left to the listener.
        switch (view.getId()) {
            case R.id.tv_mem:
                //成员管理
                if (listener != null) {
                    listener.onClickMember();
                }
                break;
            case R.id.tv_stop_share:
                //停止共享
                if (listener != null) {
                    listener.onClickStopShare();
                }
                break;
            case R.id.tv_edit_plans:
                // 编辑计划
                if (listener != null) {
                    listener.onClickEditPlan();
                }
                break;
            case R.id.tv_cancel:
                //取消
                dismiss();
                break;
        }
    }

    public interface OnItemClickListener {
        void onClickMember();

        void onClickStopShare();

        void onClickEditPlan();
    }

    private OnItemClickListener listener;

    /**
     * Replaces any earlier listener; passing null turns the action rows off.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
