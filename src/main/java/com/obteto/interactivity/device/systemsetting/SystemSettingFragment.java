/*
 * Binds the watch settings page to a SystemSettingViewModel. Taps on the unit icons call its
 * setters, taps on either language icon open LanguageFragment, and the chosen language comes back
 * through onFragmentResult. showSelection redraws the selected state of every icon whenever the
 * view model notifies a change, which its load and each setter do.
 */
package com.obteto.interactivity.device.systemsetting;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentSystemSettingBinding;

/**
 * Watch system settings: time format, units and language (the language row opens the language list).
 */
public class SystemSettingFragment extends BaseFragment<FragmentSystemSettingBinding, SystemSettingViewModel> {
    public static SystemSettingFragment getInstance() {
        return new SystemSettingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_setting;
    }

    @Override
    protected SystemSettingViewModel initViewModel() {
        SystemSettingViewModel model = new SystemSettingViewModel(getContext());
        // This uses mBinding, so the binding must already be inflated when initViewModel runs.
        mBinding.setModel(model);
        return model;
    }

    @Override
    protected void onBindingView() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mBinding.time24UnitIv) {
                    mViewModel.setTimeUnit(0);
                } else if (v == mBinding.time12UnitIv) {
                    mViewModel.setTimeUnit(1);
                } else if (v == mBinding.metricIv) {
                    mViewModel.setMetric(0);
                } else if (v == mBinding.imperialIv) {
                    mViewModel.setMetric(1);
                } else if (v == mBinding.celsiusIv) {
                    mViewModel.setTemperature(0);
                } else if (v == mBinding.fahrenheitIv) {
                    mViewModel.setTemperature(1);
                } else {
                    // Reached only by chineseIv and englishIv, the two listened views not matched
                    // above; both open the same list with request code 0 instead of setting a
                    // language directly.
                    startForResult(LanguageFragment.getInstance(), 0);
                }
            }
        };
        mBinding.time24UnitIv.setOnClickListener(listener);
        mBinding.time12UnitIv.setOnClickListener(listener);
        mBinding.metricIv.setOnClickListener(listener);
        mBinding.imperialIv.setOnClickListener(listener);
        mBinding.celsiusIv.setOnClickListener(listener);
        mBinding.fahrenheitIv.setOnClickListener(listener);
        mBinding.chineseIv.setOnClickListener(listener);
        mBinding.englishIv.setOnClickListener(listener);
        // The callback is on the view model as a whole; its ObservableInt fields notify only their
        // own callbacks, so redrawing depends on the view model's notifyChange calls.
        mViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showSelection();
            }
        });
        mViewModel.load();
        // Draws the defaults (24 hours, metric, celsius, English) at once, before load's answer
        // arrives and triggers another redraw.
        showSelection();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK with data leaves the language unchanged.
        if (resultCode == RESULT_OK && data != null) {
            mViewModel.setLanguage(data.getInt(LanguageFragment.KEY_LANGUAGE));
        }
    }

    private void showSelection() {
        // Each pair is set from one value; a value other than 0 or 1 leaves both icons of that
        // pair unselected.
        mBinding.time24UnitIv.setSelected(mViewModel.mTimeUnit.get() == 0);
        mBinding.time12UnitIv.setSelected(mViewModel.mTimeUnit.get() == 1);
        mBinding.metricIv.setSelected(mViewModel.mMetric.get() == 0);
        mBinding.imperialIv.setSelected(mViewModel.mMetric.get() == 1);
        mBinding.celsiusIv.setSelected(mViewModel.mTemperature.get() == 0);
        mBinding.fahrenheitIv.setSelected(mViewModel.mTemperature.get() == 1);
        mBinding.chineseIv.setSelected(mViewModel.mLanguage.get() == SystemSettingViewModel.LANGUAGE_CHINESE);
        mBinding.englishIv.setSelected(mViewModel.mLanguage.get() == SystemSettingViewModel.LANGUAGE_ENGLISH);
    }
}
