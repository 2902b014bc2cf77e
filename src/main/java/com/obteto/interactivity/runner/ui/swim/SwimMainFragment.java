/*
 * Shows the latest swim on the swim tab. Each time the tab becomes visible, a connected device is
 * asked for scene package data with code 5, which arrives as JSON. Every swim in it is saved, the
 * id of the one with the latest start time is stored through SpUtils under the user id, and that
 * swim is shown. With no device connected, getCacheDetail reads the stored id back and shows that
 * swim instead. mDisplayLastDetail keeps the detail panel visible once any swim has been shown.
 */
package com.obteto.interactivity.runner.ui.swim;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.basicres.util.PopupUtil;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.sport.SwimEntity;
import com.obteto.business.util.NetworkUtils;
import com.obteto.core.util.SpUtils;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.databinding.SportTypeMainSwimBinding;
import com.obteto.interactivity.runner.service.UploadSportHistoryService;
import com.obteto.interactivity.runner.ui.common.base.BaseSportMainFragment;
import com.obteto.interactivity.runner.ui.common.histroy.SportHistoryFragment;
import com.obteto.interactivity.runner.utils.Computer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class SwimMainFragment extends BaseSportMainFragment<SportTypeMainSwimBinding,BaseViewModel> {
    private static final String TAG = "SwimMainFragment";

    private PopupWindow mNetErrorWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.sport_type_main_swim;
    }

    /**
     * Once true it never resets, so a later null result keeps the previous values on screen
     * instead of the empty view.
     */
    private boolean mDisplayLastDetail = false;

    @Override
    protected void initView(View view) {
        // Opens the swim history through the parent fragment, and only when that parent is a
        // SupportFragment.
        mBinding.swimHistory.setOnClickListener(getOnSwimHistoryListener());
    }

    private View.OnClickListener getOnSwimHistoryListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(getParentFragment() instanceof SupportFragment){
                   SportHistoryFragment fragment = SportHistoryFragment.getInstance(3);
                   ((SupportFragment)getParentFragment()).start(fragment);
               }
            }
        };
    }

    @Override
    public  void  onSupportVisible(){
        super.onSupportVisible();
        // Runs on every return to visibility, so each visit asks the device again while it stays
        // connected.
        if(BusinessHelper.getInstance().getDeviceBusinessComponentService().isConnected()){
            loadWatchHistory();
        }else{
            displaySwimDetail(getCacheDetail());
        }
    }

    private void loadWatchHistory(){
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService()
                .reqScenePackageData(5)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showProgressDialog(R.string.load_watch_swim_data);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissProgressDialog();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                        Log.i(TAG, "accept swim: "+json);
                        List<SwimEntity> swimList = new Gson()
                                .fromJson(json, new TypeToken<List<SwimEntity>>(){}.getType());

                        // The offline warning appears only when at least one swim came back, and
                        // the swims are still saved and shown.
                        if(swimList !=null && swimList.size()>0){
                            if(!NetworkUtils.isNetworkAvailable(getContext())){
                                showNetErrorDlg();
                            }
                        }
                        showWatchHistory(swimList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "accept: "+throwable.getLocalizedMessage());
                        // A failed request shows the empty view unless a swim was displayed
                        // earlier.
                        displaySwimDetail(null);
                    }
                }));
    }

    /**
     * Same two-second error popup as on the run detail screen; onDetach closes it sooner if the
     * fragment leaves.
     */
    private void showNetErrorDlg(){
        mNetErrorWindow = PopupUtil.buildPopup(getContext(), com.obteto.basicres.R.layout.layout_toast);
        TextView tvToast = mNetErrorWindow.getContentView().findViewById(R.id.toast_tv);
        ImageView ivToast = mNetErrorWindow.getContentView().findViewById(R.id.toast_iv);
        ivToast.setVisibility(View.VISIBLE);
        ivToast.setImageResource(R.mipmap.icon_error);
        tvToast.setText(R.string.net_not_available);
        mNetErrorWindow.showAtLocation(mBinding.getRoot(), Gravity.CENTER, 0, 0);
        mNetErrorWindow.getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mNetErrorWindow != null && mNetErrorWindow.isShowing()) {
                    mNetErrorWindow.dismiss();
                }
            }
        }, 2000);
    }

    @Override
    public void onDetach() {
        if (mNetErrorWindow != null && mNetErrorWindow.isShowing()) {
            mNetErrorWindow.dismiss();
        }
        super.onDetach();
    }

    /**
     * Saves every swim for the current user and tracks the one with the largest start time. The
     * comparison is strict, so among equal start times the first wins, and a start time of 0 or
     * less is never picked. For start times 100, 300 and 200, the stored id is rewritten at 100
     * and at 300, so it ends as the id of the 300 swim.
     */
    private void showWatchHistory(List<SwimEntity> swimList){
        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        long latestStartTime =0;
        SwimEntity lastEntity =null;
        for(SwimEntity swimEntity :swimList){
            swimEntity.userId = userId;
            swimEntity.dataSource = 2;//hardware
            long swimId = BusinessHelper.getInstance().getSportBusinessComponentService().saveSwim(swimEntity);
            if(swimEntity.startTime>latestStartTime){
                latestStartTime =swimEntity.startTime;
                SpUtils.putLong(getContext(),String.valueOf(userId),swimId);
                lastEntity =swimEntity;
            }
        }
        // An empty list, or one whose start times are all 0 or less, falls back to the previously
        // stored swim.
        if(lastEntity ==null){
            lastEntity =getCacheDetail();
        }
        displaySwimDetail(lastEntity);
        // Started after the swims are saved locally.
        Intent intent =new Intent(getContext(),UploadSportHistoryService.class);
        getContext().startService(intent);
    }

    private void displaySwimDetail(SwimEntity swim) {
        // The empty view appears only when there is nothing to show now and nothing was shown
        // before.
        mBinding.swimDetail.setVisibility((swim ==null && (!mDisplayLastDetail))?View.GONE:View.VISIBLE);
        mBinding.swimEmpty.setVisibility((swim ==null && (!mDisplayLastDetail))?View.VISIBLE:View.GONE);
        if(swim ==null){
            return;
        }

        mBinding.swimTime.setText(Computer.parseDateWithTab(swim.startTime));
        mBinding.swimTimeLength.setText(Computer.parseTime(swim.timeTotal));
        mBinding.swimKcal.setText(String.valueOf(swim.calorie));
        mBinding.swimQuantity.setText(String.valueOf(swim.strokeNumber));
        mBinding.swimFrequency.setText(String.valueOf(swim.strokeRate));

        // Set only after fields are filled, so a null on the very first call leaves the empty view
        // visible.
        mDisplayLastDetail =true;
    }

    private SwimEntity getCacheDetail(){
        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        // Uses -1 when no swim id has been stored for this user.
        long lastSwimId = SpUtils.getLong(getContext(),String.valueOf(userId),-1);
        return BusinessHelper.getInstance().getSportBusinessComponentService().querySwimById(lastSwimId);
    }
    public static SwimMainFragment getInstance(){
        return new SwimMainFragment();
    }
}
