/*
 * Shows a manual-entry form stamped with the current time, passes the two typed values to
 * HnadInputViewModel.save on the toolbar's right button, and pops itself once the model's saved
 * flag becomes true. mTime is taken once when the view is bound. The time shown and the time saved
 * are therefore the same however long the user waits before saving.
 */
package com.obteto.interactivity.bloodPressure.fragments;

import android.databinding.Observable;
import android.text.TextUtils;
import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.bloodPressure.R;
import com.obteto.interactivity.bloodPressure.databinding.FragmentHandInputBloodPressureBinding;
import com.obteto.interactivity.bloodPressure.viewmodels.HnadInputViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Manual blood-pressure entry: systolic and diastolic for the current time, saved from the
 * toolbar's right button; the screen closes once saved.
 */
public class HandInputBloodPressureFragment extends BaseFragment<FragmentHandInputBloodPressureBinding, HnadInputViewModel> {
    /**
     * Seconds since the epoch, shared by the displayed time and the save click.
     */
    private long mTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hand_input_blood_pressure;
    }

    @Override
    protected HnadInputViewModel initViewModel() {
        HnadInputViewModel viewModel = new HnadInputViewModel(getContext());
        // The model is bound before it is returned so the layout's expressions see it.
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onBindingView() {
        // Milliseconds are cut to whole seconds here and multiplied back by 1000 only for display,
        // so the shown minute and the stored seconds agree.
        mTime = System.currentTimeMillis() / 1000;
        mBinding.heartToolbar.setTitle(R.string.blood_hand_input);
        mBinding.heartToolbar.setRightText(getString(R.string.blood_save));
        mBinding.time.setText(R.string.blood_time);
        mBinding.timeSpecific.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(mTime * 1000)));
        mBinding.highP.setText(R.string.blood_high_pressure);
        mBinding.lowP.setText(R.string.blood_low_pressure);
        mBinding.heartRate.setText(R.string.heart_title);
        mBinding.heartToolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-digit input arrives as 0, which the model's range check (30 to 300)
                // rejects with an error instead of saving.
                mViewModel.save(number(mBinding.highPInput.getText().toString()), number(mBinding.lowPInput.getText().toString()), mTime);
            }
        });
        mViewModel.saved.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a true value closes the screen; a failed or refused save leaves the form
                // open for correction.
                if (mViewModel.saved.get()) {
                    pop();
                }
            }
        });
    }

    private static int number(String text) {
        // isDigitsOnly rejects signs and spaces, so "-5" or " 120" become 0.
        return TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text) ? 0 : Integer.parseInt(text);
    }

    public static HandInputBloodPressureFragment getInstance() {
        return new HandInputBloodPressureFragment();
    }
}
