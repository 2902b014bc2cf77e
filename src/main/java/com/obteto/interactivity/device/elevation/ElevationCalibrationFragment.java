/*
 * Reads an altitude typed by the wearer when the calibration label is tapped, checks it is a whole
 * number and sends it to the device service as an air-pressure calibration. The request is an Rx
 * stream observed on the main thread and added to the view model's disposable container; success
 * writes the value with a metre suffix into the elevation label and shows a success message, while
 * a failure at any step goes to the view model's error display. The view model is an empty
 * anonymous BaseViewModel used only for messages and disposables.
 */
package com.obteto.interactivity.device.elevation;

import android.text.TextUtils;
import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentElevationCalibrationBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Elevation calibration: the wearer enters the current altitude in metres and the band's
 * altimeter takes it (with pressure 0 the band keeps its own pressure reading).
 */
public class ElevationCalibrationFragment extends BaseFragment<FragmentElevationCalibrationBinding, BaseViewModel> {
    public static ElevationCalibrationFragment getInstance() {
        return new ElevationCalibrationFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_elevation_calibration;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new BaseViewModel(getContext()) {
        };
    }

    @Override
    protected void onBindingView() {
        mBinding.calibrationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means " 350 " parses as 350, and input of only spaces counts as empty.
                String text = mBinding.elevationEt.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    mViewModel.showError(getString(R.string.input_can_not_empty));
                    return;
                }
                final int altitude;
                try {
                    // parseInt takes a leading minus, so -20 is accepted, but "12.5" or a value
                    // beyond int range such as 3000000000 throws.
                    altitude = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    mViewModel.showError(e);
                    return;
                }
                // The subscription is held in the view model's disposable container rather than
                // dropped.
                mViewModel.getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService()
                        .setAirPressureCalibration(altitude, 0).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) {
                                // Runs on the main thread because of observeOn, which is needed
                                // since it touches views; altitude is final so this callback can
                                // read it.
                                mBinding.elevationTv.setText(altitude + " m");
                                mViewModel.showMsg(R.string.device_set_success);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Errors from the service stream end here, and the elevation label
                                // keeps its earlier value.
                                mViewModel.showError(throwable);
                            }
                        }));
            }
        });
    }
}
