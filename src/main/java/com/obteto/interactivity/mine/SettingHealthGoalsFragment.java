/*
 * Edits the step and sleep goals on two ViewPager tabs and opens on the tab chosen in getInstance.
 * Saving reads both child pages and sends the values through SettingHealthGoalsViewModel in
 * sequence. setSportSleepAims and setSleepAims run on the tap, setSportAims runs when
 * mSetAimsSuccess changes, and the page closes once mSetWatchAimsSuccess holds non-empty text. The
 * starting aims are stored by getInstance and passed to the child pages when those pages are first
 * created.
 */
package com.obteto.interactivity.mine;

import android.databinding.Observable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.mine.databinding.FragmentHealthGoalsBinding;

public class SettingHealthGoalsFragment extends BaseFragment<FragmentHealthGoalsBinding, SettingHealthGoalsViewModel> {
    /**
     * Tab to open at start: 0 selects steps, 1 selects sleep.
     */
    private int mDefPosition = 0;
    /**
     * Starting aims for the child pages, assigned only in getInstance.
     */
    private int mStepAims;
    private float mSleepAims;

    /**
     * References to the live child pages, read by the save button and the step callback.
     */
    private SettingStepGoalsFragment mSettingStepGoalsFragment;
    private SettingSleepGoalsFragment mSettingSleepGoalsFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_goals;
    }

    @Override
    protected SettingHealthGoalsViewModel initViewModel() {
        return new SettingHealthGoalsViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
        // instantiateItem records each child page. The save button reads both pages, which relies on both
        // having been created; with two pages the adjacent one is loaded alongside the current
        // one.
        mBinding.viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                if (position == 0) {
                    // getItem runs only when the child fragment manager has no page for this
                    // position, so the starting aims reach a page only when it is first created.
                    mSettingStepGoalsFragment = SettingStepGoalsFragment.getInstance(mStepAims);
                    fragment = mSettingStepGoalsFragment;
                } else {
                    mSettingSleepGoalsFragment = SettingSleepGoalsFragment.getInstance(mSleepAims);
                    fragment = mSettingSleepGoalsFragment;
                }
                return fragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // When the manager already holds a page it returns that page without calling
                // getItem, so the references are also refreshed here.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    mSettingStepGoalsFragment = (SettingStepGoalsFragment) fragment;
                } else {
                    mSettingSleepGoalsFragment = (SettingSleepGoalsFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String title;
                if (position == 0) {
                    title = getString(R.string.mine_steps_goal);
                } else {
                    title = getString(R.string.mine_sleep_goal);
                }
                return title;
            }
        });

        // Selects the tab passed to getInstance.
        mBinding.viewpager.setCurrentItem(mDefPosition);

        mBinding.toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sleep goal is sent multiplied by 60 and truncated to int, for example 7.5
                // becomes 450, while setSleepAims receives the unscaled float.
                mViewModel.setSportSleepAims(mSettingStepGoalsFragment.getStepAims(),
                        (int)(mSettingSleepGoalsFragment.getSleepAims() * 60));
                mViewModel.setSleepAims(mSettingSleepGoalsFragment.getSleepAims());
            }
        });

        mViewModel.mSetAimsSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs on any change to mSetAimsSuccess and sends the step goal read fresh from
                // the step page.
                mViewModel.setSportAims(mSettingStepGoalsFragment.getStepAims());
            }
        });

        mViewModel.mSetWatchAimsSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only non-empty text closes the page. An empty value leaves it open.
                if (!TextUtils.isEmpty(mViewModel.mSetWatchAimsSuccess.get())) {
                    pop();
                }
            }
        });
    }

    /**
     * The values go into fields of the new instance, not into a Bundle.
     */
    public static SettingHealthGoalsFragment getInstance(int defPosition, int stepAims, float sleepAims) {
        SettingHealthGoalsFragment fragment = new SettingHealthGoalsFragment();
        fragment.mDefPosition = defPosition;
        fragment.mStepAims = stepAims;
        fragment.mSleepAims = sleepAims;
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f).init();
    }
}
