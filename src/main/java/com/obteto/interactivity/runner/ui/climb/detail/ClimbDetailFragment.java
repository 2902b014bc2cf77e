/*
 * Shows one finished climb: summary figures, speed, stride frequency, altitude and heart rate with
 * their extremes, and the track on a map. The record id and source arrive through getInstance's
 * arguments. A local source is read from the database by id, and a server source is fetched by id
 * and parsed with Gson. Both paths end as a ClimbDetailEntity handed to displayDetail, which also
 * sets inChina from the record's place for useGoogleMap. Opening the screen starts
 * UploadSportHistoryService, and when offline a local record gets a brief network-error popup.
 */
package com.obteto.interactivity.runner.ui.climb.detail;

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
import com.obteto.business.component.entity.sport.ClimbEntity;
import com.obteto.business.component.entity.sport.TrackEntity;
import com.obteto.business.util.NetworkUtils;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.databinding.FragmentClimbDetailBinding;
import com.obteto.interactivity.runner.service.UploadSportHistoryService;
import com.obteto.interactivity.runner.ui.common.base.BaseMapFragment;
import com.obteto.interactivity.runner.utils.Computer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 爬山历史记录详情界面
 */
public class ClimbDetailFragment extends BaseMapFragment<FragmentClimbDetailBinding, BaseViewModel> {

    private static final String KEY_ID = "id";
    private static final String TAG = "ClimbDetailFragment";
    private static final String KEY_TYPE = "type";

    /**
     * Values for the type argument; they choose whether onLazyInitView reads the local database or
     * the server.
     */
    public static final int FROM_LOCAL = 1;
    public static final int FROM_SERVER = 2;
    private int type;
    private long mClimbEntityId;

    private PopupWindow mNetErrorWindow;
    /**
     * Set from place == 1 in displayDetail and false until then, so a useGoogleMap call made
     * earlier depends only on Play Services availability.
     */
    private boolean inChina;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_climb_detail;
    }

    @Override
    public int getMapContainId() {
        return mBinding.grabFocus.getId();
    }

    @Override
    public boolean useGoogleMap() {

        return isGooglePlayServicesAvailable() && !inChina;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, id and type stay 0. That matches neither FROM_LOCAL nor FROM_SERVER,
        // so no record is loaded.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mClimbEntityId = bundle.getLong(KEY_ID);
            type = bundle.getInt(KEY_TYPE);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        ImmersionBar.with(this)
                .titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
        Log.i(TAG, "initView: id=" + mClimbEntityId + ",type = " + type);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.i(TAG, "onLazyInitView: id=" + mClimbEntityId + ",type = " + type);

        if (type == FROM_LOCAL) {
            // Offline local records still display because they come from the database; the popup
            // is only a warning.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                showNetErrorDlg();
            }
            displayLocalHistory();
        }
        if (type == FROM_SERVER) {
            displayServerHistory();
        }

        // The upload service is started for both sources, once per fragment instance, since lazy
        // initialization runs once.
        Intent intent = new Intent(getActivity(), UploadSportHistoryService.class);
        getActivity().startService(intent);
    }


    /**
     * Builds a toast-like popup centred over this screen and dismisses it after 2000 ms. The
     * isShowing check covers the popup having already been closed in onDetach.
     */
    private void showNetErrorDlg() {
        mNetErrorWindow = PopupUtil.buildPopup(getContext(), com.obteto.basicres.R.layout.layout_toast);
        TextView tipTv = mNetErrorWindow.getContentView().findViewById(R.id.toast_tv);
        ImageView iv = mNetErrorWindow.getContentView().findViewById(R.id.toast_iv);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(R.mipmap.icon_error);
        tipTv.setText(R.string.net_not_available);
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
        // Dismissing here keeps the popup from staying on screen after the fragment is detached.
        if (mNetErrorWindow != null && mNetErrorWindow.isShowing()) {
            mNetErrorWindow.dismiss();
        }
        super.onDetach();
    }

    /**
     * 显示之前保存在数据库中的数据
     */
    private void displayLocalHistory() {
        // Copies the stored record field by field into the display type that the server path also
        // produces. trackList is assigned as the same list object.
        ClimbEntity climbEntity = BusinessHelper.getInstance().getSportBusinessComponentService().queryClimbById(mClimbEntityId);
        ClimbDetailEntity detailEntity = new ClimbDetailEntity();
        detailEntity.startTime = climbEntity.startTime;
        detailEntity.endTime = climbEntity.endTime;
        detailEntity.place = climbEntity.place;
        detailEntity.downHeight = climbEntity.downHeight;
        detailEntity.upHeight = climbEntity.upHeight;
        detailEntity.verticalSpeed = climbEntity.verticalSpeed;
        detailEntity.calorie = climbEntity.calorie;
        detailEntity.distanceTotal = climbEntity.distanceTotal;
        detailEntity.timeTotal = climbEntity.timeTotal;
        detailEntity.stepNumTotal = climbEntity.stepNumTotal;
        detailEntity.speedAverage = climbEntity.speedAverage;
        detailEntity.speedQuickest = climbEntity.speedQuickest;
        detailEntity.speedSlowest = climbEntity.speedSlowest;
        detailEntity.strideFrequencyAverage = climbEntity.strideFrequencyAverage;
        detailEntity.strideFrequencyQuickest = climbEntity.strideFrequencyQuickest;
        detailEntity.strideFrequencySlowest = climbEntity.strideFrequencySlowest;
        detailEntity.heartRateAverage = climbEntity.heartRateAverage;
        detailEntity.heartRateQuickest = climbEntity.heartRateQuickest;
        detailEntity.heartRateSlowest = climbEntity.heartRateSlowest;
        detailEntity.seaAltitudeAverage = climbEntity.seaAltitudeAverage;
        detailEntity.seaAltitudeHighest = climbEntity.seaAltitudeHighest;
        detailEntity.seaAltitudeLowest = climbEntity.seaAltitudeLowest;
        detailEntity.trackList = climbEntity.trackList;
        displayDetail(detailEntity);
    }

    /**
     * 直接从服务器端拉取数据并展示
     */
    private void displayServerHistory() {
        // The dialog goes up before the request is built, and doFinally takes it down after either
        // success or error.
        showProgressDialog(R.string.mine_please_wait);
        getDisposable().add(BusinessHelper.getInstance().getSportBusinessComponentService().
                getClimbRecordDetail(mClimbEntityId)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissProgressDialog();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.i(TAG, "accept: " + s);
                        Gson gson = new Gson();
                        // Gson fills ClimbDetailEntity by matching JSON keys to its field names.
                        // Keys missing from the JSON leave those fields at their defaults.
                        ClimbDetailEntity entity = gson.fromJson(s, ClimbDetailEntity.class);
                        displayDetail(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "accept: " + throwable.getLocalizedMessage());
                        showError(R.string.load_run_detail_error);
                    }
                }));
    }

    /**
     * 数据绑定及展示
     */
    private void displayDetail(ClimbDetailEntity entity) {
        // A place of 1 is the only value counted as China.
        inChina = entity.place == 1;
        mBinding.climbTime.setText(Computer.parseDateWithTab(entity.startTime));
        // The overload is chosen by static type: divisions by 1000f or 100f give floats and use
        // the one-decimal version. Examples: distanceTotal 5230 shows 5.2, and upHeight 15050
        // shows 150.5.
        fillTextView(mBinding.climbCount, entity.distanceTotal / 1000f);
        fillTextView(mBinding.climbSpeed, entity.speedAverage / 1000f);
        mBinding.climbTimeCount.setText(Computer.parseTime(entity.timeTotal));
        fillTextView(mBinding.climbKcal, entity.calorie);
        fillTextView(mBinding.climbStepCount, entity.stepNumTotal);
        // verticalSpeed is scaled by 0.036, e.g. 100 shows 3.6.
        fillTextView(mBinding.climbStride, entity.verticalSpeed * 0.036f);
        fillTextView(mBinding.climbAltitude, entity.upHeight / 100f);
        fillTextView(mBinding.speedAverage, entity.speedAverage / 1000f);
        fillTextView(mBinding.maxSpeedAverage, entity.speedQuickest / 1000f);
        fillTextView(mBinding.mimSpeedAverage, entity.speedSlowest / 1000f);
        fillTextView(mBinding.strideFrequencyAverage, entity.strideFrequencyAverage);
        fillTextView(mBinding.strideFrequencyMax, entity.strideFrequencyQuickest);
        fillTextView(mBinding.strideFrequencyMin, entity.strideFrequencySlowest);
        fillTextView(mBinding.altitudeAverage, entity.seaAltitudeAverage / 100f);
        fillTextView(mBinding.altitudeMax, entity.seaAltitudeHighest / 100f);
        fillTextView(mBinding.altitudeMin, entity.seaAltitudeLowest / 100f);
        fillTextView(mBinding.heartRateAverage, entity.heartRateAverage);
        fillTextView(mBinding.heartRateQuickest, entity.heartRateQuickest);
        fillTextView(mBinding.heartRateSlowest, entity.heartRateSlowest);

        List<TrackEntity> trackEntityList = entity.trackList;
        // With fewer than three track points the map is not drawn and endImg is shown. In the
        // other branch, INVISIBLE hides endImg but keeps its layout space.
        if (trackEntityList == null || trackEntityList.size() < 3) {
            mBinding.endImg.setVisibility(View.VISIBLE);

        } else {
            mBinding.endImg.setVisibility(View.INVISIBLE);
            mBinding.grabFocus.setVisibility(View.VISIBLE);
            displayMap(trackEntityList);
        }


    }

    /**
     * Zero or negative values show --. Other values are rounded to one decimal in the default
     * locale, e.g. 2.46 shows 2.5.
     */
    private void fillTextView(TextView tv, float value) {
        if (value <= 0) {
            tv.setText("--");
        } else {
            tv.setText(String.format("%.1f", value));
        }
    }

    /**
     * Same rule for integers, printed without decimals.
     */
    private void fillTextView(TextView tv, int value) {
        if (value <= 0) {
            tv.setText("--");
        } else {
            tv.setText(String.valueOf(value));
        }
    }


    /**
     * The id and type go into the arguments bundle, so they survive fragment recreation and are
     * read back in onCreate.
     */
    public static ClimbDetailFragment getInstance(long id, int type) {
        ClimbDetailFragment fragment = new ClimbDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ID, id);
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
