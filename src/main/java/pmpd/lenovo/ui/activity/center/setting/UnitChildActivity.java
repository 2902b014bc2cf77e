/*
 * Lets the user pick one of two options for either the date format or the measurement unit, as
 * chosen by the unitType extra: 1 shows the unit labels and any other value shows the date format
 * labels. Listeners keep the two radio buttons mutually exclusive by checking or unchecking the
 * partner. unitValue follows the latest choice, 0 for the metric button and 1 for the foot button.
 * onPause passes unitValue to saveData.
 */
package pmpd.lenovo.ui.activity.center.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;

public class UnitChildActivity extends BaseActivity {

    @BindView(R.id.unit_toolbar)
    protected SmartToolbar mToolbar;
    @BindView(R.id.unit_radiobtn_foot)
    protected RadioButton mRadiobtnFoot;
    @BindView(R.id.unit_radiobtn_metric)
    protected RadioButton mRadiobtnMetric;
    @BindView(R.id.unit_tv_foot)
    protected TextView mTvFoot;
    @BindView(R.id.unit_tv_metric)
    protected TextView mTvMetric;

    private int unitType = 0;   //  0为时间格式  1为公制英制单位
    private int unitValue = 0; //用来接收初始值 0为公制 1为英制

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit);
        ButterKnife.bind(this);
        // A missing extra falls back to 0, the date format screen.
        unitType = getIntent().getIntExtra("unitType", 0);
        initView();
    }


    private void initView() {
        mToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state, null));
        if (unitType == 1) {
            // For dates, the 12-hour label sits beside the metric button and the 24-hour label
            // beside the foot button, so unitValue 0 means metric or 12-hour.
            initData(getString(R.string.person_unit), getString(R.string.metric), getString(R.string.foot));
        } else {
            initData(getString(R.string.person_date_format), getString(R.string.twelve_hour), getString(R.string.twenty_four_hour));
        }
        //点击公制
        mRadiobtnMetric.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    unitValue = 0;
                    mRadiobtnFoot.setChecked(false);
                } else {
                    unitValue = 1;
                    mRadiobtnFoot.setChecked(true);
                }
            }
        });
        //点击英制
        mRadiobtnFoot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked on the partner fires the partner's listener, which sets the same
                // unitValue and calls setChecked on this button with the state it already has, so
                // no further callback fires. Example: tapping foot while metric is checked gives
                // foot true, so unitValue is 1; metric becomes false, so unitValue stays 1; foot
                // is already true, so the chain stops.
                if (isChecked) {
                    unitValue = 1;
                    mRadiobtnMetric.setChecked(false);
                } else {
                    unitValue = 0;
                    mRadiobtnMetric.setChecked(true);
                }
            }
        });
    }

    /**
     * 初始化数据
     *
     * @param titleContent 标题
     * @param metric       公制title或者12进制
     * @param foot         英制title或者24进制
     */
    private void initData(String titleContent, String metric, String foot) {
        initChecked();
        mToolbar.setTittle(titleContent);
        mTvMetric.setText(metric);
        mTvFoot.setText(foot);
    }

    /**
     * 初始化选择框
     */
    private void initChecked() {
        // Runs before initView attaches the listeners, and unitValue is still 0 here, so the
        // metric button starts checked without firing either listener.
        if (unitValue == 0) {
            mRadiobtnMetric.setChecked(true);
        } else {
            mRadiobtnFoot.setChecked(true);
        }
    }

    private void saveData(int unitValue) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hands the last selection, 0 or 1, to saveData each time the screen leaves the
        // foreground.
        saveData(unitValue);
    }
}
