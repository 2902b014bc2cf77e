/*
 * Shows the ultraviolet level from the band next to a table of level descriptions. The table comes
 * from a string array, and each row is numbered by its position. The value text first shows the
 * level cached in the device service; a fresh request then replaces it and writes the new level
 * back to that cache. A bare view model exists only to own that request's subscription and to show
 * errors.
 */
package com.obteto.interactivity.device.uv;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obteto.basicres.base.BaseAdapter;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentUvDetectionBinding;

import java.util.Arrays;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * UV detection: the band measures the UV level (1-5); the page shows it with the level table.
 */
public class UVDetectionFragment extends BaseFragment<FragmentUvDetectionBinding, BaseViewModel> {
    public static UVDetectionFragment getInstance() {
        return new UVDetectionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_uv_detection;
    }

    @Override
    protected BaseViewModel initViewModel() {
        // An empty anonymous subclass is enough, because this screen needs only the base model's
        // disposables and error display.
        return new BaseViewModel(getContext()) {
        };
    }

    @Override
    protected void onBindingView() {
        final String[] levels = getResources().getStringArray(R.array.device_uv_levels);
        mBinding.uvRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.uvRcv.setAdapter(new BaseAdapter<String, BaseViewHolder>(R.layout.item_uv_detection, Arrays.asList(levels)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Rows are numbered from their adapter position plus one, so the first string in
                // the array reads as level 1 and the second as level 2.
                helper.setText(R.id.level_tv, String.valueOf(helper.getAdapterPosition() + 1));
                helper.setText(R.id.description_tv, item);
            }
        });
        final DeviceBusinessComponentService device = BusinessHelper.getInstance().getDeviceBusinessComponentService();
        // The cached value appears at once, so the field is not blank while the band answers, or
        // if the request fails.
        mBinding.uvValueTv.setText(device.getUVData());
        mViewModel.getDisposable().add(device.reqUVLevel().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String level) {
                // The new level is stored before it is shown, so the cache matches the screen and
                // the next visit starts from this value.
                device.setUVData(level);
                mBinding.uvValueTv.setText(level);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mViewModel.showError(throwable);
            }
        }));
    }
}
