/*
 * Hosts the blood-pressure screen and switches a child container between day, week and month
 * fragments. onBindingView creates the three children once and loads the day fragment into
 * R.id.frame_layout. It also wires the toolbar's right button to a date popup; the chosen position
 * is stored in index and passed to changeUI. The day fragment's dismiss callback starts a guide
 * anchored on imageView4. onStop dismisses that guide and writes true under allow_show_dlg.
 * initViewModel dereferences mBinding, so the binding must exist before it is called.
 */
package com.obteto.interactivity.bloodPressure.fragments;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.SharedPreferencesUtils;
import com.obteto.basicres.view.MyPopupWindow;
import com.obteto.interactivity.bloodPressure.R;
import com.obteto.interactivity.bloodPressure.databinding.FragmentBaseBloodPressureBinding;
import com.obteto.interactivity.bloodPressure.utils.FirstIntoBloodPressureGuideUtils;
import com.obteto.interactivity.bloodPressure.viewmodels.BaseBloodPressureViewModel;

public class BaseBloodPressureFragment extends BaseFragment<FragmentBaseBloodPressureBinding, BaseBloodPressureViewModel> {
    /**
     * Preference key that onStop sets to true every time the fragment stops.
     */
    private static final String ALLOW_SHOW_DLG = "allow_show_dlg";
    private FirstIntoBloodPressureGuideUtils firstIntoBloodPressureGuideUtil;
    private DayBloodPressureFragment dayFragment;
    private WeekBloodPressureFragment weekFragment;
    private MonthBloodPressureFragment monthFragment;
    /**
     * Position chosen in the date popup: 0 is day, 1 is week, 2 is month. It is passed into
     * showSelDatePopup each time the popup opens.
     */
    private int index = 0;
    /**
     * Key handed to the guide utility along with the anchor view and text. It is separate from
     * ALLOW_SHOW_DLG.
     */
    private static final String SP_KEY = "first_into_sp_base";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_blood_pressure;
    }

    @Override
    protected BaseBloodPressureViewModel initViewModel() {
        BaseBloodPressureViewModel viewModel = new BaseBloodPressureViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onBindingView() {
        // initUserGuide is called only from this callback. The guide therefore appears when the
        // day fragment's dialog is dismissed, not when this fragment first shows.
        dayFragment = DayBloodPressureFragment.getInstance(new DayBloodPressureFragment.DialogDismissCallback() {
            @Override
            public void dismiss() {
                initUserGuide();
            }
        });
        weekFragment = WeekBloodPressureFragment.getInstance();
        monthFragment = MonthBloodPressureFragment.getInstance();
        initListener();
        // loadRootFragment runs once here. Later switches go through changeUI, which replaces
        // fragments through the top child rather than loading a new root.
        loadRootFragment(R.id.frame_layout,dayFragment);
        mBinding.heartToolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MyPopupWindow().showSelDatePopup(getActivity(), index, mBinding.heartToolbar,
                        new MyPopupWindow.onRadioButtonListener() {
                            @Override
                            public void setOnRadioButtonChecked(int index) {
                                // Stored before changeUI, so the next popup receives the latest
                                // selection.
                                BaseBloodPressureFragment.this.index = index;
                                changeUI(index);
                            }
                        }
                );
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The field is null until the day fragment's callback has fired, hence the check.
        if (firstIntoBloodPressureGuideUtil != null) {
            firstIntoBloodPressureGuideUtil.dismiss();
        }
        SharedPreferencesUtils.setParam(getContext(), ALLOW_SHOW_DLG, true);
    }

    private void initUserGuide() {
        // Each callback creates a new utility and overwrites the reference. onStop dismisses only
        // the most recent one.
        firstIntoBloodPressureGuideUtil = new FirstIntoBloodPressureGuideUtils();
        firstIntoBloodPressureGuideUtil.initNewGuide(getContext(), mBinding.imageView4, getString(R.string.blood_new_guide_1),
                SP_KEY);
    }

    private void initListener() {
        mBinding.imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pushes HandInputBloodPressureFragment. imageView4 is visible only while the day
                // view is selected.
                start(HandInputBloodPressureFragment.getInstance());
            }
        });
    }

    @Override
    public void onSupportVisible() {
        // Sets the toolbar as the title bar with dark status-bar text, then runs the superclass
        // handling.
        ImmersionBar.with(this)
                .titleBar(mBinding.heartToolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
        super.onSupportVisible();
    }

    public void changeUI(int index) {
        // Values other than 0, 1 and 2 change nothing. The week and month cases reuse the
        // instances created in onBindingView, so no new fragments are built on each switch.
        switch (index) {
            case 0:
                mBinding.imageView4.setVisibility(View.VISIBLE);
                ((BaseFragment) getTopChildFragment()).replaceFragment(dayFragment, false);
                break;
            case 1:
                mBinding.imageView4.setVisibility(View.GONE);
                ((BaseFragment) getTopChildFragment()).replaceFragment(weekFragment, false);
                break;
            case 2:
                mBinding.imageView4.setVisibility(View.GONE);
                ((BaseFragment) getTopChildFragment()).replaceFragment(monthFragment, false);
                break;
        }
    }
    /**
     * Returns a fresh instance on each call, with no arguments bundle.
     */
    public static BaseBloodPressureFragment getInstance() {
        return new BaseBloodPressureFragment();
    }
}
