/*
 * Shows the rider's total ride distance and offers two actions: begin a new ride or open the ride
 * history. The total is reloaded from the sport business service each time the fragment becomes
 * visible, and both actions navigate through the parent fragment.
 */
package com.obteto.interactivity.runner.ui.ride;

import android.util.Log;
import android.view.View;

import com.obteto.basicres.BaseFragment;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.databinding.SportTypeMainRideBinding;
import com.obteto.interactivity.runner.ui.common.histroy.SportHistoryFragment;

import io.reactivex.functions.Consumer;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

public class RideMainFragment extends BaseFragment<SportTypeMainRideBinding, BaseViewModel> {
    private static final String TAG = "RideMainFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.sport_type_main_ride;
    }

    @Override
    protected void initView(View rootView) {
        // Count and unit share one history action, so tapping either opens the same list.
        mBinding.beginSport.setOnClickListener(getOnBeginSportListener());
        mBinding.sportCount.setOnClickListener(getOnShowHistoryListener());
        mBinding.sportUnit.setOnClickListener(getOnShowHistoryListener());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshing here rather than in initView picks up rides saved while another screen was
        // shown.
        updateRideCount();
    }

    private void updateRideCount() {
        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        getDisposable().add(BusinessHelper.getInstance()
                .getSportBusinessComponentService()
                .getRideDistance(userId)
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String json) throws Exception {
                Log.i(TAG, "accept: " + json);
                JSONObject jsonObject = new JSONObject(json);
                // optLong yields 0 when the key is missing; the value is divided by 1000 and shown
                // with two decimals, e.g. 12340 becomes 12.34.
                long totalDistance = jsonObject.optLong("totalDistance");
                mBinding.sportCount.setText(String.format("%.2f", totalDistance / 1000f));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Load errors are only logged and the previous text stays.
                Log.i(TAG, "accept: " + throwable.getLocalizedMessage());
            }
        }));
    }

    private View.OnClickListener getOnShowHistoryListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when the parent is a SupportFragment; otherwise the tap
                // is ignored.
                if (getParentFragment() instanceof SupportFragment) {
                    ((SupportFragment) getParentFragment()).start(SportHistoryFragment.getInstance(2));
                }
            }
        };
    }

    private View.OnClickListener getOnBeginSportListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent is replaced by a RideFragment created with state 1, which makes the
                // service run once it connects.
                if (getParentFragment() instanceof SupportFragment) {
                    ((SupportFragment) getParentFragment()).startWithPop(RideFragment.getInstance(1));
                }
            }
        };
    }

    public static RideMainFragment getInstance() {
        return new RideMainFragment();
    }

}
