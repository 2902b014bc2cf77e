/*
 * Hosts the sleep screen's toolbar and a container that shows one of three child pages: day, week
 * or month. The toolbar's right button opens a popup, and the chosen index swaps the visible page.
 * As the day page's callback, it opens the diary page with a request code. When the diary saves,
 * it passes the returned dream value and note back to the day page.
 */
package com.obteto.interactivity.sleep;

import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.model.SleepAnalyseModel;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.view.MyPopupWindow;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.sleep.databinding.FragmentSleepBaseBinding;
import com.obteto.interactivity.sleep.viewModel.SleepBaseFragmentViewModel;

/**
 * DayFragment is created with this instance as its getFlag callback, so the day page reaches the
 * diary through intentSleepNote.
 */
public class SleepBaseFragment extends BaseFragment<FragmentSleepBaseBinding, SleepBaseFragmentViewModel> implements DayFragment.getFlag {

    private DayFragment dayFragment;
    private WeekFragment weekFragment;
    private MonthFragment monthFragment;
    /**
     * Holds the last option picked in the popup (0 day, 1 week, 2 month), so the popup opens with
     * that option already selected.
     */
    private int index = 0;

    @Override
    public void onSupportVisible() {
        //状态栏深色字体
        ImmersionBar.with(this)
                .titleBar(mBinding.sleepToolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
        super.onSupportVisible();
    }

    @Override
    protected SleepBaseFragmentViewModel initViewModel() {
        return new SleepBaseFragmentViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        // All three pages are built once here and kept in fields, so switching back and forth
        // reuses the same instances instead of new ones.
        dayFragment = DayFragment.getInstance(this);

        weekFragment = WeekFragment.getInstance();
        monthFragment = MonthFragment.getInstance();

        // The day page is loaded first, which matches index starting at 0.
        loadRootFragment(R.id.frame_layout, dayFragment);
        mBinding.sleepToolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MyPopupWindow().showSelDatePopup(getActivity(), index, mBinding.sleepToolbar, new MyPopupWindow.onRadioButtonListener() {
                    @Override
                    public void setOnRadioButtonChecked(int radioButtonIndex) {
                        // Stored before changeUI runs, so the next popup highlights the option
                        // that was just chosen.
                        index = radioButtonIndex;
                        changeUI(radioButtonIndex);
                    }
                });
            }
        });
    }

    @Override
    public void intentSleepNote(int dreamIndex, String content, SleepAnalyseModel sleepAnalyseModel) {
        // A guest is sent to the login screen instead of the diary.
        if (mViewModel.isLogin()) {
            // Request code 1 pairs with onFragmentResult below, where the diary answers with
            // result code 1.
            startForResult(SleepNotebookFragment.getInstance(dreamIndex, content, sleepAnalyseModel), 1);
        } else {
            BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
        }
    }

    /**
     * Replaces the current top child with the held page for index 0, 1 or 2; any other value
     * matches no case and leaves the screen unchanged.
     */
    public void changeUI(int index) {
        switch (index) {
            case 0:
                ((BaseFragment)getTopChildFragment()).replaceFragment(dayFragment, false);
                break;
            case 1:
                ((BaseFragment)getTopChildFragment()).replaceFragment(weekFragment, false);
                break;
            case 2:
                ((BaseFragment)getTopChildFragment()).replaceFragment(monthFragment, false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_base;
    }

    public static SleepBaseFragment getInstance() {
        return new SleepBaseFragment();
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        //睡眠日记页保存成功后回传梦境和日记内容
        if (resultCode == 1) {
            // The keys "dream" and "note" must match the ones SleepNotebookFragment puts in its
            // result bundle.
            dayFragment.setText(data.getInt("dream"), data.getString("note"));
        }
    }
}
