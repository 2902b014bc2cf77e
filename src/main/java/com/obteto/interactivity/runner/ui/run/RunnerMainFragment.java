/*
 * Shows the running home panel with the user's total distance, a button that starts a live run,
 * and taps that open the run history. Each time the panel becomes visible it reloads the total,
 * and if a watch is connected it also fetches the watch's runs as a JSON list, saves each one, and
 * opens the detail of the newest. Navigation goes through the parent fragment and happens only
 * when that parent is a SupportFragment; otherwise the taps do nothing.
 */
package com.obteto.interactivity.runner.ui.run;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.sport.RunEntity;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.databinding.SportTypeMainRunBinding;
import com.obteto.interactivity.runner.ui.common.base.BaseSportMainFragment;
import com.obteto.interactivity.runner.ui.common.histroy.SportHistoryFragment;
import com.obteto.interactivity.runner.ui.run.detail.RunDetailFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

public class RunnerMainFragment extends BaseSportMainFragment<SportTypeMainRunBinding, BaseViewModel> {
    private static final String TAG = "RunnerMainFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.sport_type_main_run;
    }

    @Override
    protected void initView(View root) {
        mBinding.beginSport.setOnClickListener(getOnBeginSportListener());
        // The distance figure and its unit label both open the history.
        mBinding.sportCount.setOnClickListener(getOnShowHistoryListener());
        mBinding.sportUnit.setOnClickListener(getOnShowHistoryListener());
    }

    private View.OnClickListener getOnBeginSportListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentFragment() instanceof SupportFragment) {
                    SupportFragment fragment = (SupportFragment) getParentFragment();
                    // startWithPop replaces the host with a RunnerFragment in state 1.
                    fragment.startWithPop(RunnerFragment.getInstance(1));
                }
            }
        };
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateRunCount();
        // The watch is checked on every visibility change, so its data is requested again each
        // time the panel reappears while connected.
        if (BusinessHelper.getInstance().getDeviceBusinessComponentService().isConnected()) {
            loadWatchHistory();
        }
    }

    private void loadWatchHistory() {
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().reqScenePackageData(3)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showProgressDialog(R.string.load_watch_run_data);
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissProgressDialog();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        Log.i(TAG, "accept: " + data);
                        Gson gson = new Gson();
                        // An anonymous TypeToken keeps the generic list type, so Gson can build
                        // RunEntity items from a JSON array.
                        Type type = new TypeToken<List<RunEntity>>() {
                        }.getType();
                        List<RunEntity> watchRuns = gson.fromJson(data, type);
                        showWatchListory(watchRuns);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "accept: " + throwable.getLocalizedMessage());
                    }
                }));
    }

    private void showWatchListory(List<RunEntity> watchRuns) {
        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        // An id of 0 means no run was picked, and no detail screen is opened.
        long displayWatchRunHistoryId = 0;
        long latestStartTime = 0;
        // save every watch run and show the latest one
        for (RunEntity entity : watchRuns) {
            // Each watch run is stamped with the current user and fixed place and source values
            // before it is saved.
            entity.userId = userId;
            entity.place = 0;
            entity.dataSource = 2;
            long id = BusinessHelper.getInstance().getSportBusinessComponentService().saveRun(entity);
            // A strictly greater start time wins, so on ties the first run is kept. For start
            // times 100, 300 and 200, the id saved for the 300 run is shown.
            if (entity.startTime > latestStartTime) {
                latestStartTime = entity.startTime;
                displayWatchRunHistoryId = id;
            }
        }
        // start is used instead of startWithPop, so going back returns to this panel.
        if (displayWatchRunHistoryId != 0 && getParentFragment() instanceof SupportFragment) {
            ((SupportFragment) getParentFragment()).start(RunDetailFragment.getInstance(displayWatchRunHistoryId, 1, false));
        }
    }

    private void updateRunCount() {
        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        getDisposable().add(BusinessHelper.getInstance().getSportBusinessComponentService().getRunDistance(userId).subscribe(new Consumer<String>() {
            @Override
            public void accept(String data) throws Exception {
                Log.i(TAG, "accept watch data: " + data);
                // optLong gives 0 when the key is missing. Metres are shown as kilometres, e.g.
                // 12340 becomes "12.34".
                long totalDistance = new JSONObject(data).optLong("totalDistance");
                mBinding.sportCount.setText(String.format("%.2f", totalDistance / 1000f));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "error: " + throwable.getLocalizedMessage());
            }
        }));
    }

    private View.OnClickListener getOnShowHistoryListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentFragment() instanceof SupportFragment) {
                    ((SupportFragment) getParentFragment()).start(SportHistoryFragment.getInstance(0));
                }
            }
        };
    }

    public static RunnerMainFragment getInstance() {
        return new RunnerMainFragment();
    }
}
