/*
 * Shows the details of one run, chosen by the id and source type that getInstance packs into the
 * arguments and onCreate reads back. onLazyInitView either copies a stored run into a
 * RunDetailEntity, or fetches the server record as JSON and parses it into one. Both paths end in
 * displayDetail, which fills every text view and draws the map when there are enough track points.
 * displayDetail also sets inChina, which useGoogleMap reads, and mRunLength, which onDestroy
 * passes on when the screen was opened from the running zone.
 */
package com.obteto.interactivity.runner.ui.run.detail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.basicres.util.PopupUtil;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.sport.RunEntity;
import com.obteto.business.component.entity.sport.TrackEntity;
import com.obteto.business.util.NetworkUtils;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.databinding.FragmentRunDetailBinding;
import com.obteto.interactivity.runner.service.UploadSportHistoryService;
import com.obteto.interactivity.runner.ui.common.base.BaseMapFragment;
import com.obteto.interactivity.runner.utils.Computer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RunDetailFragment extends BaseMapFragment<FragmentRunDetailBinding,BaseViewModel> {
    private static final String TAG = "RunDetailFragment";
    private static final String KEY_ID ="id";
    private static final String KEY_TYPE ="type";
    private static final String KEY_CREATE_BY_RUN_ZONE = "create_by_run_zone";

    private PopupWindow mNetErrorWindow;
    private long mRunEntityId;

    /**
     * Values for the type argument; any other value makes onLazyInitView load nothing, though it
     * still starts the upload service.
     */
    public static final int FROM_LOCAL =1;
    public static final int FROM_SERVER =2;

    private int type;
    /**
     * False until displayDetail runs, so before then useGoogleMap depends only on Play Services
     * being available.
     */
    private boolean inChina;

    private boolean mCreateByRunZone = false;
    /**
     * Run distance in kilometres, set by displayDetail; stays 0 if no detail was ever displayed,
     * for example after a failed server load.
     */
    private float mRunLength = 0;


    @Override
    public  void  onSupportVisible(){
        super.onSupportVisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_run_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the id and type stay 0, so neither load branch in onLazyInitView runs.
        if(bundle != null){
            mRunEntityId = bundle.getLong(KEY_ID);
            type = bundle.getInt(KEY_TYPE);
            mCreateByRunZone = bundle.getBoolean(KEY_CREATE_BY_RUN_ZONE, mCreateByRunZone);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ImmersionBar
                .with(this)
                .titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
        Log.i(TAG, "initView: id="+mRunEntityId+",type = "+type);
    }

    @Override
    public int getMapContainId() {
        return mBinding.grabFocus.getId();
    }

    @Override
    public boolean useGoogleMap() {
        // Google Maps is used only when Play Services is present and the run's place is not 1.
        return isGooglePlayServicesAvailable()&&(!inChina);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.i(TAG, "onLazyInitView: id="+mRunEntityId+",type = "+type);
        // The stored run is displayed even when offline; the popup only warns for two seconds.
        if(type == FROM_LOCAL){
            if(!NetworkUtils.isNetworkAvailable(getContext())){
                showNetErrorDlg();
            }
            displayLocalHistory();
        }
        if(type == FROM_SERVER){
            displayServerHistory();
        }
        // Started on every lazy init, whichever source was loaded.
        Intent intent =new Intent(getActivity(), UploadSportHistoryService.class);
        getActivity().startService(intent);
    }

    /**
     * Builds a popup from the shared toast layout, centres it on the root view and dismisses it
     * after 2000 ms; the field keeps it reachable so onDetach can close it sooner.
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
                // The popup may already be closed by onDetach by the time this delayed task runs.
                if (mNetErrorWindow != null && mNetErrorWindow.isShowing()) {
                    mNetErrorWindow.dismiss();
                }
            }
        }, 2000);
    }

    @Override
    public void onDetach() {
        // Closes the popup before detaching so it does not stay on screen after the fragment
        // leaves.
        if (mNetErrorWindow != null && mNetErrorWindow.isShowing()) {
            mNetErrorWindow.dismiss();
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the kilometre length computed by displayDetail, which is 0 if nothing was
        // displayed.
        if(mCreateByRunZone) {
            BusinessHelper.getInstance()
                    .getRunningZoneInteractivityComponentService()
                    .startRunningZoneActivity(getActivity(), 3, mRunLength, true);
        }
    }

    private void displayLocalHistory(){
        // Copies each summary field by hand; the track list is assigned by reference, not copied.
        RunEntity run = BusinessHelper.getInstance().getSportBusinessComponentService().queryRunById(mRunEntityId);

        RunDetailEntity entity =new RunDetailEntity();
        entity.startTime = run.startTime;
        entity.endTime = run.endTime;
        entity.place = run.place;
        entity.altitude = run.altitude;
        entity.stride = run.stride;
        entity.calorie = run.calorie;
        entity.distanceTotal = run.distanceTotal;
        entity.timeTotal = run.timeTotal;
        entity.stepNumTotal = run.stepNumTotal;
        entity.speedAverage = run.speedAverage;
        entity.speedQuickest = run.speedQuickest;
        entity.speedSlowest = run.speedSlowest;
        entity.strideFrequencyAverage = run.strideFrequencyAverage;
        entity.strideFrequencyQuickest = run.strideFrequencyQuickest;
        entity.strideFrequencySlowest = run.strideFrequencySlowest;
        entity.heartRateAverage = run.heartRateAverage;
        entity.heartRateQuickest = run.heartRateQuickest;
        entity.heartRateSlowest = run.heartRateSlowest;

        entity.trackList = run.trackList;

        displayDetail(entity);

    }

    private void displayServerHistory(){
        // The dialog appears before the request; doFinally hides it whether the request succeeds,
        // fails or is disposed.
        showProgressDialog(R.string.mine_please_wait);
        getDisposable().add(BusinessHelper.getInstance().getSportBusinessComponentService()
                .getRunRecordDetail(mRunEntityId)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissProgressDialog();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                        Log.i(TAG, "accept: "+ json);
                        // Gson fills fields by matching JSON keys to field names; missing keys
                        // leave 0 or null, which displayDetail shows as "--" and as no map.
                        RunDetailEntity entity = new Gson().fromJson(json,RunDetailEntity.class);
                        displayDetail(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "accept: "+throwable.getLocalizedMessage());
                        // On failure the views keep their layout defaults and only an error
                        // message is shown.
                        showError(R.string.load_run_detail_error);
                    }
                }));
    }

    private void displayDetail(RunDetailEntity run){
        inChina = run.place ==1;

        // The same kilometre value feeds mRunLength and the label; for example distanceTotal 5230
        // gives 5.23, shown as "5.2".
        mRunLength = ((float)run.distanceTotal)/1000;
        fillTextView(mBinding.runCount,((float)run.distanceTotal)/1000);//km
        mBinding.runPace.setText(Computer.parsePace(run.speedAverage));
        mBinding.runTimeCount.setText(Computer.parseTime(run.timeTotal));
        mBinding.runTime.setText(Computer.parseDateWithTab(run.startTime));


        fillTextView(mBinding.runKcal,run.calorie);
        fillTextView(mBinding.runStepCount,run.stepNumTotal);
        fillTextView(mBinding.runStride,run.stride);
        // Altitude is divided by 100 before display, so 12340 shows as "123.4".
        fillTextView(mBinding.runAltitude,((float)run.altitude)/100);

        fillTextView(mBinding.strideFrequencyAverage, run.strideFrequencyAverage);
        fillTextView(mBinding.strideFrequencyMax,run.strideFrequencyQuickest);
        fillTextView(mBinding.strideFrequencyMin,run.strideFrequencySlowest);

        fillTextView(mBinding.heartRateAverage,run.heartRateAverage);
        fillTextView(mBinding.heartRateQuickest,run.heartRateQuickest);
        fillTextView(mBinding.heartRateSlowest,run.heartRateSlowest);

        mBinding.speedAverage.setText(Computer.parsePace(run.speedAverage));
        mBinding.maxSpeedAverage.setText(Computer.parsePace(run.speedQuickest));
        mBinding.mimSpeedAverage.setText(Computer.parsePace(run.speedSlowest));

        List<TrackEntity> trackEntityList = run.trackList;
        // A missing track or one with fewer than three points shows the end image instead of the
        // map, and the map container keeps its layout visibility.
        if(trackEntityList == null || trackEntityList.size()<3){
           mBinding.endImg.setVisibility(View.VISIBLE);
        }else{
            mBinding.endImg.setVisibility(View.INVISIBLE);
            mBinding.grabFocus.setVisibility(View.VISIBLE);
            displayMap(trackEntityList);
        }
    }

    /**
     * Any value up to 0.1, including zero and negatives, shows "--"; above that one decimal is
     * shown, so 0.15 shows "0.2". String.format uses the default locale, so the decimal mark may
     * be a comma.
     */
    private void fillTextView(TextView tv ,float value){
        if(value <=0.1){
            tv.setText("--");
            return;
        }
        tv.setText(String.format("%.1f",value));
    }

    /**
     * Against 0.1, an int shows "--" for 0 or below, so 1 is the smallest value printed.
     */
    private void fillTextView(TextView tv ,int value){
        if(value <=0.1){
            tv.setText("--");
            return;
        }
        tv.setText(String.valueOf(value));
    }

    /**
     * Builds the fragment with the three arguments that onCreate reads back under the same keys.
     */
    public static RunDetailFragment getInstance(long runEntityId,int type,boolean createByRunZone){
        RunDetailFragment fragment = new RunDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ID,runEntityId);
        bundle.putInt(KEY_TYPE,type);
        bundle.putBoolean(KEY_CREATE_BY_RUN_ZONE,createByRunZone);
        fragment.setArguments(bundle);
        return fragment;
    }
}
