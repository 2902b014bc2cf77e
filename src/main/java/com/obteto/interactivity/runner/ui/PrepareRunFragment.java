/*
 * Hosts the pre-sport screen, where a tab strip and a ViewPager switch between four sport pages.
 * The pages sit in a fixed array, and a page's index is its sport type. getInstance stores the
 * starting type, and setupViewPager, called from initView, opens that page. The tab listener
 * writes each later choice back into mSportType. On creation the fragment also starts the history
 * upload service and shows, until a flag is saved, a dialog that leads to a web page about running
 * in the background. The toolbar helpers show the watch connection state and a one-time tip bubble
 * anchored to the toolbar's right icon.
 */
package com.obteto.interactivity.runner.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.BaseFragment;
import com.obteto.basicres.WebFragment;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.util.SharedPreferencesUtils;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.business.BusinessHelper;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.core.util.SpUtils;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.databinding.FragmentPrepareBinding;
import com.obteto.interactivity.runner.service.UploadSportHistoryService;
import com.obteto.interactivity.runner.ui.climb.ClimbMainFragment;
import com.obteto.interactivity.runner.ui.ride.RideMainFragment;
import com.obteto.interactivity.runner.ui.run.RunnerMainFragment;
import com.obteto.interactivity.runner.ui.swim.SwimMainFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public class PrepareRunFragment extends BaseFragment<FragmentPrepareBinding, BaseViewModel> {

    private static final String TAG = "PrepareRunFragment";
    /**
     * Index of the page to show, where 0 is the first entry of mSupportFragments. getInstance sets
     * it before the view exists, and the tab listener updates it.
     */
    private int mSportType = 0;
    private PopupWindow mTipWindow;
    /**
     * Connection state last read in showPrompt. The watches click handler reads it to choose
     * between showing a message and opening the pairing screen.
     */
    private AtomicBoolean mWatchConnected = new AtomicBoolean(false);

    /**
     * Bound to the thread that creates the fragment. onDestroyView clears anything still queued on
     * it.
     */
    private Handler mHandler = new Handler();
    private RunnerMainFragment mRunnerMainFragment = RunnerMainFragment.getInstance();
    private ClimbMainFragment mClimbMainFragment = ClimbMainFragment.getInstance();
    private RideMainFragment mRideMainFragment = RideMainFragment.getInstance();
    private SwimMainFragment mSwimMainFragment = SwimMainFragment.getInstance();

    /**
     * The order fixes the mapping from page index to sport: 0 run, 1 climb, 2 ride, 3 swim. A tab
     * position is used directly as the page index, so the tabs must follow the same order.
     */
    private BaseFragment[] mSupportFragments = new BaseFragment[]{
            mRunnerMainFragment,
            mClimbMainFragment,
            mRideMainFragment,
            mSwimMainFragment
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prepare;
    }

    @Override
    protected void initView(View view) {
        //状态栏文字设为深色
        ImmersionBar.with(PrepareRunFragment.this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();

        // Must run after the binding exists, because setupViewPager reads mBinding.
        setupViewPager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, including recreation. startService on a service that is already
        // running only delivers another start request; it does not create a second instance.
        Intent intent = new Intent(getActivity(), UploadSportHistoryService.class);
        getActivity().startService(intent);
        showAutoStartDlg();
    }

    private void showAutoStartDlg() {
        // Returns early once the flag has been stored.
        boolean showed = SpUtils.getBoolean(getContext(), "showAutoStartDlg", false);
        if (showed) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.sport_need_helper);
        builder.setMessage(R.string.sport_reason);
        // A null listener makes the negative button simply dismiss the dialog.
        builder.setNegativeButton(R.string.sport_no_need,null);
        builder.setPositiveButton(R.string.sport_need, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The URL is the app's background-permission URL with the language resource
                // appended, and the page title is the string resource.
                start(WebFragment.getInstance(ApplicationUtils.getBackgroundPermanentUrl(getContext())+getString(R.string.language), getString(R.string.mine_open_the_app_in_the_background)));
            }
        });
        builder.show();
        // The flag is saved as soon as the dialog is shown, not when a button is pressed.
        // Dismissing the dialog in any way still counts as shown.
        SpUtils.putBoolean(getContext(), "showAutoStartDlg", true);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment dismisses the tip bubble, so the bubble does not float over whatever
        // covers this screen.
        if (mTipWindow != null && mTipWindow.isShowing() && hidden) {
            mTipWindow.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // A null token removes every pending callback and message, so none of them runs
            // against a destroyed view.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void setupViewPager() {
        // Tab clicks move the pager through this listener. The next line makes swipes select the
        // matching tab, which links the two both ways.
        mBinding.sportType.addOnTabSelectedListener(getOnSportTypeChange());
        mBinding.sportVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.sportType));
        mBinding.sportVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mSupportFragments.length;
            }

            @Override
            public Fragment getItem(int i) {
                return mSupportFragments[i];
            }
        });
        // A limit of length - 1 = 3 keeps all four pages alive on either side of the current one,
        // so switching sport does not rebuild a page.
        mBinding.sportVp.setOffscreenPageLimit(mSupportFragments.length - 1);
        // Applies the type passed to getInstance; for example, getInstance(3) opens on the swim
        // page.
        mBinding.sportVp.setCurrentItem(mSportType);
    }

    private PMPDBar.RightOnClick getOnWatchesListener() {
        return new PMPDBar.RightOnClick() {
            @Override
            public void rightClick() {
                if (mWatchConnected.get()) {
                    //已连接则提示，否则进入配对界面
                    showMsg(R.string.watch_connected);
                } else {
                    //蓝牙是否开启
                    BluetoothManager manager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
                    // getAdapter returns null on devices without Bluetooth, so the null check must
                    // come before isEnabled.
                    BluetoothAdapter adapter = manager.getAdapter();
                    if (adapter != null && adapter.isEnabled()) {
                        BusinessHelper.getInstance().getDeviceInteractivityComponentService().startDeviceActivity(getActivity(), 2);
                    } else {
                        showMsg(R.string.sport_please_open_blue);
                    }
                }
            }
        };
    }

    private void showPrompt() {
        // Reads the connection state fresh on each call and caches it for the watches click
        // handler.
        boolean connect = BusinessHelper.getInstance().getDeviceBusinessComponentService().isConnected();
        mWatchConnected.set(connect);
        mBinding.toolbar.setRightSrc(connect ? R.drawable.run_nav_watch_connected : R.drawable.run_nav_watch_ununited);

        // The bubble appears only once, because the flag is set at the end of this method.
        boolean runConnectTipShown = (boolean) SharedPreferencesUtils.getParam(getContext(), "showRunConnectTip", false);
        if (runConnectTipShown) {
            return;
        }
        View view = View.inflate(getContext(), R.layout.layout_prompt_bubble_run, null);
        TextView bubbleText = view.findViewById(R.id.bubble_iv);
        if (connect) {
            bubbleText.setText(R.string.watch_connected);
        } else {
            bubbleText.setText(R.string.run_click_here_connect_watch);
        }
        // Measured with unspecified specs so the bubble's natural width is known before it is
        // shown; the x offset below depends on that width.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A focusable window needs a background set for touches outside it to dismiss it on older
        // platform versions.
        mTipWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mTipWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The negative width shifts the bubble left so that its right edge meets the icon's left
        // edge, and 11 dp moves it back right. For example, a 200 px bubble gets an x offset of
        // -200 + 33 = -167 if dp2px returns 33.
        mTipWindow.showAsDropDown(mBinding.toolbar.getRightIcon(), -view.getMeasuredWidth() + DisplayUtil.dp2px(getContext(), 11), 0);
        SharedPreferencesUtils.setParam(getContext(), "showRunConnectTip", true);
    }

    public TabLayout.OnTabSelectedListener getOnSportTypeChange() {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored so that the chosen sport is what setupViewPager selects if the view is
                // built again.
                mSportType = tab.getPosition();
                mBinding.sportVp.setCurrentItem(mSportType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
    }

    /**
     * sportType is the page index to open, following the order of mSupportFragments.
     */
    public static PrepareRunFragment getInstance(int sportType) {
        PrepareRunFragment fragment = new PrepareRunFragment();
        fragment.mSportType = sportType;
        return fragment;
    }


}
