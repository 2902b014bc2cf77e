/*
 * Shows a full-width bottom dialog holding a title, two image buttons and one non-cyclic wheel of
 * caller-supplied strings. The constructor inflates the layout, sizes the window and wires the
 * listeners. setAdapter must then supply the list before the wheel is used, because the change
 * listener indexes into mList. Each wheel change copies the selected string into problem. The
 * right button hands that string to the Selector given to setOnSelector and dismisses, while the
 * left button only dismisses.
 */
package com.smart.smartui.stateUi.wheel;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DisplayUtil;
import com.smart.smartui.stateUi.wheel.adapters.ArrayWheelAdapter;

import java.util.List;

//仿IOS的底部Dialog
public class ImitateIOSDialog extends Dialog implements View.OnClickListener {
    private WheelView mProblemWheelView;
    private List<String> mList;//数据
    private ArrayWheelAdapter<Object> mProblemAdapter;//适配器

    private ImageView mIvLeft;
    private ImageView mIvRight;
    private Selector mSelector;
    private TextView mTvTitle;
    private Context mContext;
    /**
     * Signed-int form of ARGB 0xFFF5F5F5, the same value TimeWheelView passes as its centre line
     * colour.
     */
    private int mLineColor = -657931;
    /**
     * Value reported on confirm; it keeps this default text until the change listener stores a
     * selection.
     */
    private String problem = "数据丢失";


    public ImitateIOSDialog(@NonNull Context context) {
        super(context, R.style.DialogStylePublish);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.smart_wheel_problem_layout, null);
        setContentView(view);
        // Runs after setContentView, so the window already exists when its size, gravity and
        // animation are set.
        setLayout();
        initView(view);
    }

    public void setDialogTitle(String str) {
        mTvTitle.setText(str);
    }

    private void initEvent() {
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mProblemWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the wheel's current item rather than newValue; the index matches mList
                // because the adapter was built from mList.toArray() in the same order.
                problem = mList.get(wheel.getCurrentItem());
            }
        });
    }

    private void initView(View view) {
        mProblemWheelView = (WheelView) view.findViewById(R.id.wheel_problem);
        mIvLeft = (ImageView) view.findViewById(R.id.iv_left);
        mIvRight = (ImageView) view.findViewById(R.id.iv_right);
        mTvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        initEvent();
    }

    public void setAdapter(List<String> list) {
        mList = list;
        // toArray() gives the adapter its own array, so later edits to the passed list do not
        // reach the wheel until setAdapter is called again.
        mProblemAdapter = new ArrayWheelAdapter<>(mContext, mList.toArray());
        mProblemAdapter.setTextViewHeight(50);
        mProblemWheelView.setViewAdapter(mProblemAdapter);
        mProblemWheelView.setmSelectColor(mContext.getResources().getColor(R.color.lenovo_theme_color)).setScaleChange(true)  //选中效果
                .setDrawShadows(false)
                .setRightExtraString(mContext.getResources().getString(R.string.common_problem)).setScaleOff(0)
                .setFillCenterLine(true)
                .setHasItemShape(true)
                .setSelectSize(16)
                .setRightExtraString("")
                .setmRightExtraSize(DisplayUtil.sp2px(getContext(), 14))
                .setCenterLineColor(mLineColor)
                .setNormalSize(16)
                .setCyclic(false);
        // Three rows are visible, and the second entry is preselected by index.
        mProblemWheelView.setVisibleItems(3);
        mProblemWheelView.setCurrentItem(1);
    }

    //设置dialog布局
    private void setLayout() {
        Window window = getWindow();
        if (window != null) {
            // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges
            // instead of leaving the theme's inset.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_dialog);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two image buttons are registered, so any view other than iv_left is the confirm
        // button.
        if (v.getId() == R.id.iv_left) {
            dismiss();
        } else {
            mSelector.getStr(problem);
            dismiss();
        }
    }


    public interface Selector {
        void getStr(String str);
    }

    public void setOnSelector(Selector selector) {
        mSelector = selector;
    }
}
