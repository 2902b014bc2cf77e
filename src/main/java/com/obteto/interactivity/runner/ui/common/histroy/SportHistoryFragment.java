/*
 * Shows one sport's history as a paged list under a header of totals. The sport comes from the
 * integer argument set by getInstance (0 run, 1 climb, 2 ride, 3 swim). onCreate reads that
 * number, initView inflates the matching header and wires the adapter, onLazyInitView loads page
 * 1, and each load-more asks for mCurrPage + 1. loadHistory gets a JSON string from the sport
 * service, Gson parses it into that sport's entity, and the result refreshes the header totals and
 * appends the records to the adapter. A short or empty later page turns load-more off and adds a
 * footer showing the record count.
 */
package com.obteto.interactivity.runner.ui.common.histroy;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.BaseFragment;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.databinding.FragmentSportHistoryBinding;
import com.obteto.interactivity.runner.ui.climb.detail.ClimbDetailFragment;
import com.obteto.interactivity.runner.ui.common.histroy.entity.ClimbHistoryEntity;
import com.obteto.interactivity.runner.ui.common.histroy.entity.RideHistoryEntity;
import com.obteto.interactivity.runner.ui.common.histroy.entity.RunHistoryEntity;
import com.obteto.interactivity.runner.ui.common.histroy.entity.SwinHistoryEntity;
import com.obteto.interactivity.runner.ui.ride.detail.RideDetailFragment;
import com.obteto.interactivity.runner.ui.run.detail.RunDetailFragment;
import com.obteto.interactivity.runner.utils.Computer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class SportHistoryFragment extends BaseFragment<FragmentSportHistoryBinding, BaseViewModel> {

    private static final String TAG = SportHistoryFragment.class.getSimpleName();

    private static final String KEY_SPORT_TYPE = "SPORT_TYPE";

    /**
     * Page size sent to the service. A page returning fewer records than this is taken as the last
     * one.
     */
    private static final int EACH_PAGE_COUNT = 15;

    /**
     * Read from the arguments in onCreate. It stays 0 (run) when there are no arguments, and
     * getInt also returns 0 when the key is absent.
     */
    private int mSportType;

    /**
     * Last page that brought records. It changes only in showHistoryList, so a failed or empty
     * request asks for the same next page again.
     */
    private int mCurrPage = 1;

    private HistoryAdapter mHistoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sport_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mSportType = args.getInt(KEY_SPORT_TYPE);
        }
    }

    @Override
    protected void initView(View view) {
        ImmersionBar.with(this).titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();

        // Inflates the sport's header into topContain. The show*Top methods later look up their
        // TextViews there, so the header must be in place before data arrives.
        initView();

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_devider));
        mBinding.runDetailList.addItemDecoration(itemDecoration);
        mBinding.runDetailList.setLayoutManager(new LinearLayoutManager(getContext()));
        mHistoryAdapter = new HistoryAdapter();
        // setEmptyView with a layout id inflates against the bound RecyclerView, so the adapter
        // must be bound first.
        mHistoryAdapter.bindToRecyclerView(mBinding.runDetailList);
        mHistoryAdapter.setEmptyView(R.layout.item_sport_history_empty);

        mHistoryAdapter.setOnItemClickListener(getOnItemClickListener());

        mBinding.smartRefreshLayout.setOnLoadMoreListener(getOnLoadMoreListener());
    }

    private void initView() {
        // -1 marks a type with no header; the method then returns without adding a view.
        int resId = -1;
        switch (mSportType) {
            case 0:
                resId = R.layout.item_run_history_top;
                mBinding.toolbar.setTitle(R.string.run_data);
                break;
            case 2:
                resId = R.layout.item_ride_history_top;
                mBinding.toolbar.setTitle(R.string.ride_data);
                break;
            case 1:
                resId = R.layout.item_climb_history_top;
                mBinding.toolbar.setTitle(R.string.climb_data);
                break;
            case 3:
                resId = R.layout.item_swim_history_top;
                mBinding.toolbar.setTitle(R.string.swim_data);
                break;
        }
        if (resId == -1) {
            return;
        }
        // Inflated with attachToRoot false so topContain's layout params apply, then added
        // explicitly.
        View topView = LayoutInflater.from(getContext()).inflate(resId, mBinding.topContain, false);
        mBinding.topContain.addView(topView);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page always requests page 1 and does not read mCurrPage.
        loadHistory(1);
    }

    private OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after the last one that returned records, e.g. page 3 after
                // pages 1 and 2 were shown.
                loadHistory(mCurrPage + 1);
            }
        };
    }

    private void loadHistory(final int pageIndex) {
        // The dialog is shown before subscribing. doFinally dismisses it after either success or
        // error.
        showProgressDialog(R.string.mine_please_wait);

        // Wrapping the type in Single.just defers the service call into flatMap. No schedulers are
        // set here, so threading is whatever the service's Single uses.
        Disposable disposable = Single.just(mSportType)
                .flatMap(new Function<Integer, Single<String>>() {
                    @Override
                    public Single<String> apply(Integer sportType) throws Exception {
                        return getSportHistory(sportType, pageIndex);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        showSportHistory(s, pageIndex);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On error, mCurrPage is left unchanged and the load-more spinner is
                        // finished so the user can pull again.
                        showError(throwable.getLocalizedMessage());
                        mBinding.smartRefreshLayout.finishLoadMore(true);
                    }
                });

        // Collected with the fragment's other subscriptions in getDisposable().
        getDisposable().add(disposable);
    }

    private Single<String> getSportHistory(Integer sportType, int page) {
        // The user id is read fresh from the login service on every request.
        long uid = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        if (sportType == 0) {
            return BusinessHelper.getInstance().getSportBusinessComponentService()
                    .getRunHistory(uid, page, EACH_PAGE_COUNT);
        } else if (sportType == 2) {
            return BusinessHelper.getInstance().getSportBusinessComponentService()
                    .getRideHistory(uid, page, EACH_PAGE_COUNT);
        } else if (sportType == 1) {
            return BusinessHelper.getInstance().getSportBusinessComponentService()
                    .getClimbHistory(uid, page, EACH_PAGE_COUNT);
        } else if (sportType == 3) {
            return BusinessHelper.getInstance().getSportBusinessComponentService()
                    .getSwimHistory(uid, page, EACH_PAGE_COUNT);
        } else {
            // Any other type fails the Single, which ends in showError through the error consumer.
            return Single.error(new Throwable("Unsupported types"));
        }
    }

    private void showSportHistory(String historyContent, int page) {
        // Stays null for an unknown type, and showHistoryList treats null like an empty page.
        List<? extends MultiItemEntity> resultList = null;

        // Dispatches on mSportType. Each case parses the response with a new Gson, takes that
        // sport's record list, and rewrites the header totals from this response, so the header is
        // refreshed on every page.
        switch (mSportType) {
            case 0:
                RunHistoryEntity runHistoryEntity = new Gson().fromJson(historyContent, RunHistoryEntity.class);
                resultList = runHistoryEntity.runRecords;
                showRunHistoryTop(runHistoryEntity);
                break;
            case 2:
                RideHistoryEntity rideHistoryEntity = new Gson().fromJson(historyContent, RideHistoryEntity.class);
                resultList = rideHistoryEntity.rideRecords;
                showRideHistoryTop(rideHistoryEntity);
                break;
            case 1:
                ClimbHistoryEntity climbHistoryEntity = new Gson().fromJson(historyContent, ClimbHistoryEntity.class);
                resultList = climbHistoryEntity.climbRecords;
                showClimbHistoryTop(climbHistoryEntity);
                break;
            case 3:
                SwinHistoryEntity swimHistoryEntity = new Gson().fromJson(historyContent, SwinHistoryEntity.class);
                resultList = swimHistoryEntity.swimRecords;
                showSwimHistoryTop(swimHistoryEntity);
        }

        showHistoryList(page, resultList);
    }

    /**
     * Fills the run header inflated by initView. Total distance is divided by 1000 with two
     * decimals, so 12345 shows "12.35". A calorie of 0 or below shows as 0.
     */
    private void showRunHistoryTop(RunHistoryEntity runHistoryEntity) {
        TextView distanceRun = mBinding.topContain.findViewById(R.id.run_count_length);
        TextView countRun = mBinding.topContain.findViewById(R.id.run_count);
        TextView timeRun = mBinding.topContain.findViewById(R.id.run_count_time);
        TextView paceRun = mBinding.topContain.findViewById(R.id.run_count_pace);
        TextView kcalRun = mBinding.topContain.findViewById(R.id.run_count_kcal);

        distanceRun.setText(String.format("%.2f", runHistoryEntity.distanceTotal / 1000f));
        countRun.setText(String.valueOf(runHistoryEntity.runNum));
        timeRun.setText(Computer.parseTime(runHistoryEntity.timeTotal));
        paceRun.setText(Computer.parsePace(runHistoryEntity.speedAverage));
        kcalRun.setText(String.valueOf(runHistoryEntity.calorie > 0 ? runHistoryEntity.calorie : 0));
    }

    /**
     * Reuses the run header's view ids. Average speed is divided by 1000 and shown with one
     * decimal, so 18250 gives "18.3".
     */
    private void showRideHistoryTop(RideHistoryEntity rideHistoryEntity){
        TextView distanceRun = mBinding.topContain.findViewById(R.id.run_count_length);
        TextView countRun = mBinding.topContain.findViewById(R.id.run_count);
        TextView timeRun = mBinding.topContain.findViewById(R.id.run_count_time);
        TextView paceRun = mBinding.topContain.findViewById(R.id.run_count_pace);
        TextView kcalRun = mBinding.topContain.findViewById(R.id.run_count_kcal);

        distanceRun.setText(String.format("%.2f", rideHistoryEntity.distanceTotal / 1000f));
        countRun.setText(String.valueOf(rideHistoryEntity.ridingNum));
        timeRun.setText(Computer.parseTime(rideHistoryEntity.timeTotal));
        paceRun.setText(String.format("%.01f", rideHistoryEntity.speedAverage / 1000f));
        kcalRun.setText(String.valueOf(rideHistoryEntity.calorie > 0 ? rideHistoryEntity.calorie : 0));
    }

    /**
     * Same as the ride header, with the climb count in the count field.
     */
    private void showClimbHistoryTop(ClimbHistoryEntity climbHistoryEntity){
        TextView distanceRun = mBinding.topContain.findViewById(R.id.run_count_length);
        TextView countRun = mBinding.topContain.findViewById(R.id.run_count);
        TextView timeRun = mBinding.topContain.findViewById(R.id.run_count_time);
        TextView paceRun = mBinding.topContain.findViewById(R.id.run_count_pace);
        TextView kcalRun = mBinding.topContain.findViewById(R.id.run_count_kcal);

        distanceRun.setText(String.format("%.2f", climbHistoryEntity.distanceTotal / 1000f));
        countRun.setText(String.valueOf(climbHistoryEntity.climbingNum));
        timeRun.setText(Computer.parseTime(climbHistoryEntity.timeTotal));
        paceRun.setText(String.format("%.01f", climbHistoryEntity.speedAverage / 1000f));
        kcalRun.setText(String.valueOf(climbHistoryEntity.calorie > 0 ? climbHistoryEntity.calorie : 0));
    }

    /**
     * The swim header has its own ids. Calorie is printed as received, without the clamp to 0 that
     * the other headers use.
     */
    private void showSwimHistoryTop(SwinHistoryEntity swinHistoryEntity){
        TextView timeTotal = mBinding.topContain.findViewById(R.id.swim_count_length);
        TextView swinNum = mBinding.topContain.findViewById(R.id.swim_count);
        TextView strokeNum = mBinding.topContain.findViewById(R.id.stroke_number);
        TextView kcal = mBinding.topContain.findViewById(R.id.swim_count_kcal);

        timeTotal.setText(Computer.parseTime(swinHistoryEntity.timeTotal));
        swinNum.setText(String.valueOf(swinHistoryEntity.swimNum));
        strokeNum.setText(String.valueOf(swinHistoryEntity.strokeNumber));
        kcal.setText(String.valueOf(swinHistoryEntity.calorie));
    }

    /**
     * With 15 records, they are appended, load-more stays on and mCurrPage becomes pageIndex. With
     * 7 records, they are appended, load-more is turned off, mCurrPage is set, and a footer shows
     * the adapter's total, e.g. 22. An empty page after page 1 turns load-more off and adds the
     * footer. An empty page 1 does nothing here, leaving the adapter's empty view.
     */
    private void showHistoryList(int pageIndex, List<? extends MultiItemEntity> resultList) {
        if (resultList != null && resultList.size() != 0){
            mHistoryAdapter.addData(resultList);
            mBinding.smartRefreshLayout.finishLoadMore(true);
            if (resultList.size() < EACH_PAGE_COUNT) {
                mBinding.smartRefreshLayout.setEnableLoadMore(false);
                mHistoryAdapter.addFooterView(getFooterCountView(mHistoryAdapter.getData().size()));
            }
            mCurrPage = pageIndex;
        } else {
            if (pageIndex > 1){
                mBinding.smartRefreshLayout.finishLoadMore(true);
                mBinding.smartRefreshLayout.setEnableLoadMore(false);
                mHistoryAdapter.addFooterView(getFooterCountView(mHistoryAdapter.getData().size()));
            }
        }
    }

    /**
     * recordCount is the adapter's full data size, not the last page's size, formatted into the
     * histroy_count string.
     */
    private View getFooterCountView(int recordCount) {
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.tip_history_count,
                mBinding.runDetailList, false);
        TextView historyCount = footView.findViewById(R.id.history_count);
        historyCount.setText(String.format(getString(R.string.histroy_count), recordCount));
        return footView;
    }

    private BaseQuickAdapter.OnItemClickListener getOnItemClickListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The view type equals the entity's type number registered in HistoryAdapter. Swim
                // (3) has no case, so tapping a swim row opens nothing. Each detail screen
                // receives the record's own id field and the number 2.
                int itemType = adapter.getItemViewType(position);
                Object item = adapter.getItem(position);
                switch (itemType) {
                    case 0:
                        if (item instanceof RunHistoryEntity.RunRecordItem) {
                            RunHistoryEntity.RunRecordItem runRecord = (RunHistoryEntity.RunRecordItem) item;
                            start(RunDetailFragment.getInstance(runRecord.runRecordId, 2, false));
                        }
                        break;
                    case 2:
                        if (item instanceof RideHistoryEntity.RideRecordItem) {
                            RideHistoryEntity.RideRecordItem rideRecord = (RideHistoryEntity.RideRecordItem) item;
                            start(RideDetailFragment.getInstance(rideRecord.ridingRecordId, 2));
                        }
                        break;
                    case 1:
                        if (item instanceof ClimbHistoryEntity.ClimbRecordItem){
                            ClimbHistoryEntity.ClimbRecordItem climbRecord = (ClimbHistoryEntity.ClimbRecordItem) item;
                            start(ClimbDetailFragment.getInstance(climbRecord.climbingRecordId, 2));
                        }
                }
            }
        };
    }


    /**
     *
     * @param sportType
     *          0 run, 1 climb, 2 ride, 3 swim
     * @return
     *          SportHistoryFragment instance
     */
    public static SportHistoryFragment getInstance(int sportType){
        // The type travels in the fragment's arguments, so onCreate can read it back when the
        // fragment is recreated.
        SportHistoryFragment sportHistoryFragment = new SportHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_SPORT_TYPE, sportType);
        sportHistoryFragment.setArguments(args);
        return sportHistoryFragment;
    }
}
