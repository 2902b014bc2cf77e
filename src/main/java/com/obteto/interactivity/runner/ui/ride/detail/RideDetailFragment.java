/*
 * Shows one finished ride, loaded either from local storage or from the server depending on the
 * type argument. Both paths end in displayDetail, which formats the summary figures. When the
 * track has at least three points, displayDetail also draws it on the map. It sets inChina as
 * well, which useGoogleMap reads to choose the map provider. After loading starts, the upload
 * service is started, and a popup warns when a local ride is opened without a network connection.
 */
package com.obteto.interactivity.runner.ui.ride.detail;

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
import com.obteto.business.component.entity.sport.RideEntity;
import com.obteto.business.component.entity.sport.TrackEntity;
import com.obteto.business.util.NetworkUtils;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.databinding.FragmentRideDetailBinding;
import com.obteto.interactivity.runner.service.UploadSportHistoryService;
import com.obteto.interactivity.runner.ui.common.base.BaseMapFragment;
import com.obteto.interactivity.runner.utils.Computer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

//从server查询时候id指serId, 从local查询时id指localId
public class RideDetailFragment extends BaseMapFragment<FragmentRideDetailBinding, BaseViewModel> {
    /**
     * Type values for getInstance; RideFragment passes FROM_LOCAL right after saving a ride.
     */
    public final static int FROM_SERVER = 2;
    public final static int FROM_LOCAL = 1;
    private final static String TAG = "RunDetailFragment";
    private final static String KEY_ID = "id";
    private final static String KEY_TYPE = "type";
    private long mRideEntityId;
    /**
     * FROM_LOCAL or FROM_SERVER; 0 when no arguments were given, in which case neither load path
     * runs.
     */
    private int type;
    /**
     * False until displayDetail runs, so before then useGoogleMap depends only on Play Services.
     */
    private boolean inChina;
    /**
     * Kept so onDetach can close the popup if it is still showing.
     */
    private PopupWindow mNetErrorWindow;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_detail;
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from getInstance; without them id and type stay 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mRideEntityId = bundle.getLong(KEY_ID);
            type = bundle.getInt(KEY_TYPE);
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ImmersionBar.with(this)
                .titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
        Log.i(TAG, "initView: id=" + mRideEntityId + ",type = " + type);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.i(TAG, "onLazyInitView: id=" + mRideEntityId + ",type = " + type);
        // A local ride is still shown when offline; the popup only warns that the network is
        // unavailable.
        if (type == FROM_LOCAL) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                showNetErrorDlg();
            }
            displayLocalHistory();
        }
        if (type == FROM_SERVER) {
            displayServerHistory();
        }
        // Started for every type once loading has begun, even while the server request may still
        // be pending.
        Intent intent = new Intent(getActivity(), UploadSportHistoryService.class);
        getActivity().startService(intent);

    }

    private void showNetErrorDlg() {
        mNetErrorWindow = PopupUtil.buildPopup(getContext(), com.obteto.basicres.R.layout.layout_toast);
        TextView textView = (TextView) mNetErrorWindow.getContentView().findViewById(R.id.toast_tv);
        ImageView imageView = (ImageView) mNetErrorWindow.getContentView().findViewById(R.id.toast_iv);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.icon_error);
        textView.setText(R.string.net_not_available);
        mNetErrorWindow.showAtLocation(mBinding.getRoot(), Gravity.CENTER, 0, 0);
        // Closes the popup after 2000 ms, first checking whether onDetach already closed it.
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
        // Closing here keeps the popup from staying on screen after the fragment leaves.
        if (mNetErrorWindow != null && mNetErrorWindow.isShowing()) {
            mNetErrorWindow.dismiss();
        }
        super.onDetach();
    }

    @Override
    public int getMapContainId() {
        // The grabFocus view hosts the map.
        return mBinding.grabFocus.getId();
    }

    @Override
    public boolean useGoogleMap() {
        // Google Maps is used only when Play Services are present and the ride is not marked as in
        // China.
        return isGooglePlayServicesAvailable() && !inChina;
    }
    private void displayLocalHistory() {
        // The query runs synchronously, and its fields are copied one to one so both sources reach
        // displayDetail in the same shape.
        RideEntity rideEntity = BusinessHelper.getInstance().getSportBusinessComponentService().queryRideById(mRideEntityId);
        RideDetailEntity detailEntity = new RideDetailEntity();
        detailEntity.startTime = rideEntity.startTime;
        detailEntity.endTime = rideEntity.endTime;
        detailEntity.place = rideEntity.place;
        detailEntity.downHeight = rideEntity.downHeight;
        detailEntity.upHeight = rideEntity.upHeight;
        detailEntity.climbingDistance = rideEntity.climbingDistance;
        detailEntity.calorie = rideEntity.calorie;
        detailEntity.distanceTotal = rideEntity.distanceTotal;
        detailEntity.timeTotal = rideEntity.timeTotal;
        detailEntity.speedAverage = rideEntity.speedAverage;
        detailEntity.speedQuickest = rideEntity.speedQuickest;
        detailEntity.speedSlowest = rideEntity.speedSlowest;
        detailEntity.heartRateAverage = rideEntity.heartRateAverage;
        detailEntity.heartRateQuickest = rideEntity.heartRateQuickest;
        detailEntity.heartRateSlowest = rideEntity.heartRateSlowest;
        detailEntity.seaAltitudeAverage = rideEntity.seaAltitudeAverage;
        detailEntity.seaAltitudeHighest = rideEntity.seaAltitudeHighest;
        detailEntity.seaAltitudeLowest = rideEntity.seaAltitudeLowest;
        detailEntity.trackList = rideEntity.trackList;
        displayDetail(detailEntity);
    }
    private void displayServerHistory() {
        // The dialog is closed in doFinally, so it goes away on success, on error or on disposal.
        showProgressDialog(R.string.mine_please_wait);
        getDisposable().add(BusinessHelper.getInstance()
                .getSportBusinessComponentService()
                .getRideRecordDetail(mRideEntityId)
                .doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissProgressDialog();
            }
        })
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String json) throws Exception {
                Log.i(TAG, "accept: " + json);
                // Gson matches JSON keys to RideDetailEntity field names; missing keys leave
                // fields at 0 or null.
                RideDetailEntity rideDetailEntity = new Gson().fromJson(json, RideDetailEntity.class);
                displayDetail(rideDetailEntity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "accept: " + throwable.getLocalizedMessage());
                showError(R.string.load_run_detail_error);
            }
        }));
    }
    private void displayDetail(RideDetailEntity rideDetailEntity) {
        // Set before anything else so it is already in place when displayMap runs below.
        inChina = rideDetailEntity.place == 1;
        //总距离
        mBinding.rideCount.setText(String.format("%.02f", rideDetailEntity.distanceTotal / 1000f));
        // Pace and average speed show the same value, speedAverage divided by 1000 with one
        // decimal, e.g. 25500 gives 25.5.
        mBinding.ridePace.setText(String.format("%.1f", rideDetailEntity.speedAverage / 1000f));
        //总时间
        mBinding.rideTimeCount.setText(Computer.parseTime(rideDetailEntity.timeTotal));
        //日期
        mBinding.rideTime.setText(Computer.parseDateWithTab(rideDetailEntity.startTime));
        //千卡
        fillTextView(mBinding.rideKcal, rideDetailEntity.calorie);
        //距离
        fillTextView(mBinding.rideUpCount, rideDetailEntity.climbingDistance / 1000f);
        //上升
        fillTextView(mBinding.rideUp, rideDetailEntity.upHeight / 100f);
        //下降
        fillTextView(mBinding.rideDowm, rideDetailEntity.downHeight / 100f);
        //平均速度
        mBinding.speedAverage.setText(String.format("%.1f", rideDetailEntity.speedAverage / 1000f));
        //hi速度
        fillTextView(mBinding.maxSpeedAverage, rideDetailEntity.speedQuickest / 1000f);
        //lo速度
        fillTextView(mBinding.mimSpeedAverage, rideDetailEntity.speedSlowest / 1000f);
        //海拔
        fillTextView(mBinding.averageAltitude, rideDetailEntity.seaAltitudeAverage / 100);
        // Altitude and heart-rate values use integer division by 100 and the int overload, so 2550
        // shows as 25 and anything under 100 becomes 0 and shows --.
        fillTextView(mBinding.maxAltitude, rideDetailEntity.seaAltitudeHighest / 100);
        fillTextView(mBinding.minAltitude, rideDetailEntity.seaAltitudeLowest / 100);
        //心率
        fillTextView(mBinding.heartRateAverage, rideDetailEntity.heartRateAverage / 100);
        fillTextView(mBinding.heartRateQuickest, rideDetailEntity.heartRateQuickest / 100);
        fillTextView(mBinding.heartRateSlowest, rideDetailEntity.heartRateSlowest / 100);
        List<TrackEntity> rideTrackLogList = rideDetailEntity.trackList;
        // No track, or fewer than three points, shows the fallback image; the map container is
        // made INVISIBLE rather than GONE, so it keeps its layout space.
        if (rideTrackLogList == null || rideTrackLogList.size() < 3) {
            mBinding.endImg.setVisibility(View.VISIBLE);
            mBinding.grabFocus.setVisibility(View.INVISIBLE);
        } else {
            mBinding.endImg.setVisibility(View.INVISIBLE);
            mBinding.grabFocus.setVisibility(View.VISIBLE);
            displayMap(rideTrackLogList);
        }
    }
    private void fillTextView(TextView textView, float num) {
        // Values up to 0.1 show -- instead of a near-zero figure; larger ones get one decimal,
        // e.g. 25.5 stays 25.5.
        if (num <= 0.1) {
            textView.setText("--");
        } else {
            textView.setText(String.format("%.1f", num));
        }
    }

    private void fillTextView(TextView textView, int num) {
        // The int is widened for the comparison, so 0 or less shows -- and positive values are
        // printed whole.
        if (num <= 0.1) {
            textView.setText("--");
        } else {
            textView.setText(String.valueOf(num));
        }
    }
    public static RideDetailFragment getInstance(long id, int type) {
        // Id and type travel in the argument bundle, which Android restores with the fragment, so
        // they survive recreation.
        RideDetailFragment fragment = new RideDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ID, id);
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

}
