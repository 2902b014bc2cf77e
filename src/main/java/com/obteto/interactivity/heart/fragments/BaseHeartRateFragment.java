/*
 * Hosts the day, week and month heart-rate screens as child fragments in R.id.frame_layout and
 * switches among them from a toolbar popup. onBindingView creates all three, loads the day screen
 * first, and makes the toolbar's right button open a date popup. The chosen position is saved in
 * index and passed to changeUI, which asks the top child fragment to replace itself with the
 * matching screen. onSupportVisible styles the status bar each time the fragment shows.
 */
package com.obteto.interactivity.heart.fragments;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.view.MyPopupWindow;
import com.obteto.interactivity.heart.R;
import com.obteto.interactivity.heart.databinding.FragmentBaseHeartRateBinding;
import com.obteto.interactivity.heart.viewmodel.BaseHeartRateViewModel;

public class BaseHeartRateFragment extends BaseFragment<FragmentBaseHeartRateBinding, BaseHeartRateViewModel> {

    private DayHeartRateFragment dayFragment;
    private WeekHeartRateFragment weekFragment;
    private MonthHeartRateFragment monthFragment;
    /**
     * Current selection: 0 day, 1 week, 2 month; it starts at 0 to match the day screen loaded
     * first.
     */
    private int index = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_heart_rate;
    }

    @Override
    protected BaseHeartRateViewModel initViewModel() {
        return new BaseHeartRateViewModel(getContext());
    }

    @Override
    protected void onBindingView() {

        // Built once per binding and reused on every switch, so changeUI always swaps among these
        // same three instances.
        dayFragment = DayHeartRateFragment.getInstance();
        weekFragment = WeekHeartRateFragment.getInstance();
        monthFragment = MonthHeartRateFragment.getInstance();
        loadRootFragment(R.id.frame_layout, dayFragment);

        mBinding.heartToolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is passed so the popup opens with the current screen selected.
                new MyPopupWindow().showSelDatePopup(getActivity(), index, mBinding.heartToolbar, new MyPopupWindow.onRadioButtonListener() {
                    @Override
                    public void setOnRadioButtonChecked(int isCheck) {
                        index = isCheck;
                        changeUI(isCheck);
                    }
                });
            }
        });
    }

    @Override
    public void onSupportVisible() {
        // Runs on every visibility, so the toolbar is placed under the status bar and dark
        // status-bar text is set each time the fragment shows.
        ImmersionBar.with(this).titleBar(mBinding.heartToolbar).statusBarDarkFont(true, 0.5f).init();
        super.onSupportVisible();
    }

    public void changeUI(int position){
        // Positions other than 0, 1 and 2 match no case and leave the current screen in place.
        switch (position){
            case 0:
                ((BaseFragment)getTopChildFragment()).replaceFragment(dayFragment,false);
                break;
            case 1:
                ((BaseFragment)getTopChildFragment()).replaceFragment(weekFragment,false);
                break;
            case 2:
                ((BaseFragment)getTopChildFragment()).replaceFragment(monthFragment,false);
                break;
        }
    }

    public static BaseHeartRateFragment getInstance() {
        // Each call returns a new fragment with no arguments bundle.
        return new BaseHeartRateFragment();
    }
}
