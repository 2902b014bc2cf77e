/*
 * Binds two radio groups to the boolean preferences "_24h" (time format) and "_inch" (measurement
 * units). The saved values are read once when the view is built, defaulting to 12-hour time and
 * metric units. Each change is written straight back to preferences, so there is no save step. The
 * groups are checked before their listeners are attached, which keeps the restore from writing the
 * same values back.
 */
package com.obteto.interactivity.mine;

import android.view.View;
import android.widget.RadioGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.util.SharedPreferencesUtils;
import com.obteto.interactivity.mine.databinding.FragmentSettingUnitSettingBinding;

public class SettingUnitFragment extends BaseMineFragment<FragmentSettingUnitSettingBinding> {


    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_unit_setting;
    }

    @Override
    protected void initView(View view) {
        // getParam returns an Object; the boolean default sets the expected type, which makes the
        // cast work.
        boolean _24h = (boolean) SharedPreferencesUtils.getParam(getContext(), "_24h", false);
        boolean _inch = (boolean) SharedPreferencesUtils.getParam(getContext(), "_inch", false);



        RadioGroup timeGroup = mBinding.getRoot().findViewById(R.id.time_rg);
        if (_24h) {
            // Checked before setOnCheckedChangeListener below, so restoring the saved choice fires
            // no preference write.
            timeGroup.check(mBinding.time24Rb.getId());
        } else {
            timeGroup.check(mBinding.time12Rb.getId());
        }

        RadioGroup unitGroup = (RadioGroup) mBinding.getRoot().findViewById(R.id.unit_rg);
        if (_inch) {
            unitGroup.check(R.id.inch_rb);
        } else {
            unitGroup.check(R.id.metric_rb);
        }

        timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the 24-hour button is saved as false, meaning 12-hour time.
                if (mBinding.time24Rb.getId() == checkedId) {
                    SharedPreferencesUtils.setParam(getContext(), "_24h", true);
                } else {
                    SharedPreferencesUtils.setParam(getContext(), "_24h", false);
                }
            }
        });
        unitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the inch button is saved as false, meaning metric units.
                if (R.id.inch_rb == checkedId) {
                    SharedPreferencesUtils.setParam(getContext(), "_inch", true);
                } else {
                    SharedPreferencesUtils.setParam(getContext(), "_inch", false);
                }
            }
        });
    }

    public static SettingUnitFragment getInstance() {
        return new SettingUnitFragment();
    }

    @Override
    public void onSupportVisible() {
        // The toolbar is re-applied as the title bar each time the page becomes visible, with dark
        // status-bar text.
        ImmersionBar.with(this).titleBar(getToolBarView()).statusBarDarkFont(true, 0.5f).init();
    }
}
