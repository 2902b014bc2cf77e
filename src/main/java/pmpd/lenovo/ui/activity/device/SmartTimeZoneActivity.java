/*
 * Shows the time-zone settings screen. After the layout is set, ButterKnife fills the annotated
 * view fields, and the toolbar gets a back view and a title. Clicks on the bound views reach
 * onClick, which either opens a TimeZonePopupWinDow at the bottom of the window or starts
 * TimeActivity. The popup's buttons are handled by popupListener, which reads the chosen content
 * from the popup held in mPopupWinDow and writes it into the UTC text view. changeUI recolors the
 * labels for its two states and sets whether the UTC text view takes clicks.
 */
package pmpd.lenovo.ui.activity.device;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartSwitchView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.popuWindow.TimeZonePopupWinDow;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.presenter.TimeZoneContract;
import pmpd.lenovo.ui.activity.device.time.TimeActivity;

public class SmartTimeZoneActivity extends BaseMvpActivity<TimeZoneContract.TimeZonePresenter> {
    @BindView(R.id.act_time_zone_auto)
    TextView mActTimeZoneAuto;
    @BindView(R.id.act_time_zone_switch)
    SmartSwitchView mActTimeZoneSwitch;
    @BindView(R.id.act_time_zone_current)
    TextView mActTimeZoneCurrent;
    @BindView(R.id.act_time_zone_utc)
    TextView mActTimeZoneUtc;
    @BindView(R.id.act_time_zone_choose)
    TextView mActTimeZoneChoose;
    @BindView(R.id.arrow)
    ImageView mArrow;
    @BindView(R.id.act_time_zone_utc_h)
    TextView mActTimeZoneUtcH;
    @BindView(R.id.act_time_zone_reset)
    TextView mActTimeZoneReset;
    @BindView(R.id.act_time_zone_toolbar)
    SmartToolbar mActTimeZoneToolbar;
    @BindView(R.id.act_time_zone_utc_rel)
    RelativeLayout mActTimeZoneUtcRel;
    private TimeZonePopupWinDow mPopupWinDow;
    private boolean isChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_time_zone);
        // Must follow setContentView, because binding looks the ids up in the content view.
        // initToolBar comes after it because it uses the bound toolbar field.
        ButterKnife.bind(this);
        initToolBar();

    }

    private void initToolBar() {
        // Inflated with no parent, so the toolbar decides the layout params when it adds the view.
        View backView = View.inflate(this, R.layout.back_layout, null);
        mActTimeZoneToolbar.addBackView(backView);
        mActTimeZoneToolbar.setTittle(getResources().getString(R.string.device_zone_title));

    }

    @Override
    protected TimeZoneContract.TimeZonePresenter createPresenter() {
        return new TimeZoneContract.TimeZonePresenter();
    }

    /**
     * The UTC value text and its surrounding row share one branch through case fall-through, so
     * tapping either opens the same popup.
     */
    @OnClick({R.id.act_time_zone_switch, R.id.act_time_zone_utc_h, R.id.act_time_zone_reset, R.id.act_time_zone_utc_rel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_time_zone_utc_h:
            case R.id.act_time_zone_utc_rel:
                initPopuWindow();
                break;
            case R.id.act_time_zone_reset:
                toActivity(TimeActivity.class);
                break;
        }

    }

    private void initPopuWindow() {
        // Each open builds a fresh popup and replaces mPopupWinDow. popupListener relies on that
        // field to read and dismiss whichever popup is currently shown.
        mPopupWinDow = new TimeZonePopupWinDow(this, popupListener, 0);
//                设置layout在PopupWindow中显示的位置
        mPopupWinDow.showAtLocation(mActTimeZoneUtcH, Gravity.BOTTOM, 0, 0);

    }


    /**
     * * 在onClick中为各个控件指定click事件的执行方式
     */
    View.OnClickListener popupListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // choose_left only dismisses. choose_right copies getContent into the UTC text before
            // dismissing, so the content is read while the popup is still showing.
            switch (v.getId()) {
                case R.id.choose_left:
                    mPopupWinDow.dismiss();
                    break;
                case R.id.choose_right:
                    mActTimeZoneUtcH.setText(mPopupWinDow.getContent());
                    mPopupWinDow.dismiss();
                    break;
            }
        }
    };

    /**
     * Passing true gives the automatic-zone labels text_color and the manual-choice labels black
     * or play_ana_text_color, and makes the UTC value clickable. Passing false swaps those colors
     * and makes it unclickable.
     */
    private void changeUI(boolean b) {
        if (b) {
            mActTimeZoneAuto.setTextColor(getResources().getColor(R.color.text_color));
            mActTimeZoneCurrent.setTextColor(getResources().getColor(R.color.text_color));
            mActTimeZoneUtc.setTextColor(getResources().getColor(R.color.text_color));
            mActTimeZoneChoose.setTextColor(getResources().getColor(R.color.black));
            mActTimeZoneUtcH.setTextColor(getResources().getColor(R.color.play_ana_text_color));
        } else {
            mActTimeZoneAuto.setTextColor(getResources().getColor(R.color.black));
            mActTimeZoneCurrent.setTextColor(getResources().getColor(R.color.black));
            mActTimeZoneUtc.setTextColor(getResources().getColor(R.color.play_ana_text_color));
            mActTimeZoneChoose.setTextColor(getResources().getColor(R.color.text_color));
            mActTimeZoneUtcH.setTextColor(getResources().getColor(R.color.text_color));
        }
        mActTimeZoneUtcH.setClickable(b);
    }
}
