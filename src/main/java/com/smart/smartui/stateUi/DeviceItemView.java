/*
 * Builds a device row by inflating a layout into this RelativeLayout and filling it from XML
 * attributes: a label, a left icon, and on the right either a toggle switch or an image, never
 * both. The constructor reads the attributes into fields first, and init() then applies them, so
 * those fields must be set before init runs. The on/off state lives in mSwitchState and is
 * mirrored onto the switch's selected flag by both onClick and setSwitchStatus. A registered
 * DeviceItemSwitchListener hears only user clicks, not programmatic changes.
 */
package com.smart.smartui.stateUi;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.baseView.SmartSwitchView;

/**
 * 设备列表项View
 */
public class DeviceItemView extends RelativeLayout implements View.OnClickListener {

    /**
     * 设备文字描述
     */
    private String tvText;
    /**
     * 解析文字描述资源id
     */
    private int tvStringIds;
    /**
     * 设备图标资源id
     */
    private int ivBgId;
    /**
     * 是否显示开关
     */
    private boolean mIsShowSwitch;

    private RelativeLayout rlSecond;
    private TextView tv;
    private ImageView iv;
    private ImageView ivLeft;
    private SmartSwitchView mSmartSwitch;
    private View mVunderline;

    private TypedArray typedArray;
    private boolean mSwitchState = false;
    private DeviceItemSwitchListener mListener;

    public interface DeviceItemSwitchListener {
        void getSwitchState(boolean switchSate);
    }

    public DeviceItemView(Context context) {
        this(context, null);
    }

    public DeviceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read only here, once; later changes must go through the setters.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeviceItemView);

        //设备描述文字
        tvText = typedArray.getString(R.styleable.DeviceItemView_tv_device);
        // A non-empty literal string in tv_device wins; otherwise the attribute is read as a
        // string resource id, falling back to app_name when it is absent.
        if (TextUtils.isEmpty(tvText)) {
            tvStringIds = typedArray.getResourceId(R.styleable.DeviceItemView_tv_device, R.string.app_name);
        }

        //左边icon
        ivBgId = typedArray.getResourceId(R.styleable.DeviceItemView_iv_left, R.drawable.equipment_icon_watch);

        //是否显示开关
        mIsShowSwitch = typedArray.getBoolean(R.styleable.DeviceItemView_is_show_switch, false);
        typedArray.recycle();

        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout's children directly under this view, so
        // the findViewById calls below search that inflated content.
        LayoutInflater.from(context).inflate(R.layout.itme_layout_lv_item_device, this);
        rlSecond = (RelativeLayout) findViewById(R.id.rl_second);
        tv = (TextView) findViewById(R.id.tv);
        iv = (ImageView) findViewById(R.id.iv);
        mSmartSwitch = (SmartSwitchView) findViewById(R.id.smart_switch);
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        mVunderline = findViewById(R.id.v_under_line);

        if (TextUtils.isEmpty(tvText)) {
            tv.setText(tvStringIds);
        } else {
            tv.setText(tvText);
        }

        // is_show_switch defaults to false, so without it the row shows the right image and hides
        // the switch.
        if (mIsShowSwitch) {
            mSmartSwitch.setVisibility(VISIBLE);
            iv.setVisibility(GONE);
        } else {
            mSmartSwitch.setVisibility(GONE);
            iv.setVisibility(VISIBLE);
        }
        ivLeft.setBackgroundResource(ivBgId);

        // Only the switch listens for clicks, so taps elsewhere on the row do not toggle the
        // state.
        mSmartSwitch.setOnClickListener(this);
    }

    /**
     * 设置左边的图标
     */
    public void setBackground(int ids) {
        // Takes a drawable resource id and sets it as the left icon's background, the same target
        // as the iv_left attribute; the row's own background is untouched.
        ivLeft.setBackgroundResource(ids);
    }

    /**
     * 获取开关状态
     * @return true为开，false关
     */
    public boolean isSwitchState() {
        return mSwitchState;
    }

    /**
     * 不显示右边图片
     */
    public void setBackGone(){
        if (iv!=null){
            iv.setVisibility(GONE);
        }
    }

    /**
     * 不显示底部下划线
     */
    public void setUnderLineGone(){
        if (mVunderline!=null){
            mVunderline.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The listener receives the new state before mSwitchState is flipped, so isSwitchState()
        // called inside the callback still returns the old value; e.g. going from off, the
        // callback gets true while isSwitchState() is false.
        mSmartSwitch.setSelected(!mSwitchState);
        if (mListener != null) {
            mListener.getSwitchState(!mSwitchState);
        }
        mSwitchState = !mSwitchState;
    }

    public void setDeviceItemSwitchListener(DeviceItemSwitchListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置开关状态
     * @param change 开关状态，true为开，false为关
     */
    public void setSwitchStatus(boolean change){
        // Changes the state and the switch's look without notifying the listener.
        mSwitchState = change;
        mSmartSwitch.setSelected(change);
    }

    /**
     * 设置开关能否点击
     * @param click true可点击，false不可点击
     */
    public void setSwitchClickable(boolean click){
        // With false the switch ignores taps, so onClick and the listener are not reached.
        mSmartSwitch.setClickable(click);
    }

}
