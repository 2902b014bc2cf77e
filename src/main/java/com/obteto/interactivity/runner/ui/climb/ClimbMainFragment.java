/*
 * Shows the user's total climb distance, lets them start a climb or open the history, and pulls
 * climb records from a connected watch each time the fragment becomes visible. Watch records
 * arrive as a JSON list. Each record is stamped with the current user and saved, and the newest
 * saved record is then opened in ClimbDetailFragment as a local record. All navigation goes
 * through the parent fragment, so it only happens when this fragment is nested inside a
 * SupportFragment. Background subscriptions are added to the base class's disposable container.
 */
package com.obteto.interactivity.runner.ui.climb;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.sport.ClimbEntity;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.databinding.SportTypeMainClimbBinding;
import com.obteto.interactivity.runner.ui.climb.detail.ClimbDetailFragment;
import com.obteto.interactivity.runner.ui.common.base.BaseSportMainFragment;
import com.obteto.interactivity.runner.ui.common.histroy.SportHistoryFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

public class ClimbMainFragment extends BaseSportMainFragment<SportTypeMainClimbBinding, BaseViewModel> {

    private static final String TAG = "ClimbMainFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.sport_type_main_climb;
    }

    @Override
    protected void initView(View view) {
        // The count and its unit both open the history, so the whole total area works as one tap
        // target.
        mBinding.beginSport.setOnClickListener(getOnBeginSportListener());
        mBinding.sportCount.setOnClickListener(getOnShowHistoryListener());
        mBinding.sportUnit.setOnClickListener(getOnShowHistoryListener());
    }

    /**
     * 1.更新爬山距离
     * 2.拉取表盘爬山数据
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this screen, so the total is refreshed after a climb ends. The
        // watch is queried only while a device is connected; otherwise only the stored total is
        // refreshed.
        updateClimbCount();
        if (BusinessHelper.getInstance().getDeviceBusinessComponentService().isConnected()) {
            loadWatchHistory();
        }
    }

    private void loadWatchHistory() {
        // The progress dialog is shown when the request is subscribed and dismissed in doFinally,
        // which runs after success, after an error and on disposal, so the dialog does not outlive
        // the request.
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().reqScenePackageData(4)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showProgressDialog(R.string.load_watch_climb_data);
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
                    public void accept(String historyList) throws Exception {
                        Log.i(TAG, "accept: " + historyList);
                        Gson gson = new Gson();
                        // The anonymous TypeToken keeps the generic element type, so Gson builds
                        // ClimbEntity objects rather than generic maps.
                        List<ClimbEntity> list = gson.fromJson(historyList, new TypeToken<List<ClimbEntity>>() {
                        }.getType());
                        showWatchListory(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "accept: " + throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Saves every watch record and opens the one with the largest startTime. Example: start times
     * 100, 300 and 200 save three rows and open the row saved for 300. On equal times the first
     * one seen wins because the comparison is strict. An empty list, or records whose startTime is
     * not above 0, leave id at 0, and nothing is opened.
     */
    private void showWatchListory(List<ClimbEntity> list) {
        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        long id = 0;
        long latestStartTime = 0;
        for (ClimbEntity climbEntity : list
                ) {
            climbEntity.userId = userId;
            // ClimbDetailFragment counts only place == 1 as China, so place 0 lets that screen use
            // the Google map when Play Services are available.
            climbEntity.place = 0;
            climbEntity.dataSource = 2;
            long climbId = BusinessHelper.getInstance().getSportBusinessComponentService().saveClimb(climbEntity);
            if (climbEntity.startTime > latestStartTime) {
                latestStartTime = climbEntity.startTime;
                id = climbId;
            }
        }
        // id also stays 0 if saveClimb returned 0 for the newest record, and in that case no
        // detail screen is opened.
        if (id != 0 && getParentFragment() instanceof SupportFragment) {
            ((SupportFragment) getParentFragment()).start(ClimbDetailFragment.getInstance(id, ClimbDetailFragment.FROM_LOCAL));
        }

    }


    private void updateClimbCount() {
        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        // The service answers with a JSON string. optLong yields 0 when totalDistance is absent,
        // which displays as 0.00.
        getDisposable().add(BusinessHelper.getInstance().getSportBusinessComponentService().getClimbDistance(userId).subscribe(new Consumer<String>() {
            @Override
            public void accept(String str) throws Exception {
                Log.i(TAG, "accept climb data: " + str);
                JSONObject jsonObject = new JSONObject(str);
                long distanceTotal = jsonObject.optLong("totalDistance");
                // Divided by 1000 and formatted to two decimals in the default locale, e.g. 12340
                // shows 12.34.
                mBinding.sportCount.setText(String.format("%.2f", distanceTotal / 1000f));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable.getLocalizedMessage());
            }
        }));
    }

    private View.OnClickListener getOnShowHistoryListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentFragment() instanceof SupportFragment) {
                    ((SupportFragment) getParentFragment()).start(SportHistoryFragment.getInstance(1));
                }
            }
        };
    }

    private View.OnClickListener getOnBeginSportListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startWithPop takes the parent off the back stack while starting the climb, so
                // going back from the climb screen does not land here.
                if (getParentFragment() instanceof SupportFragment) {
                    ((SupportFragment) getParentFragment()).startWithPop(ClimbFragment.getInstance(1));
                }
            }
        };
    }

    public static ClimbMainFragment getInstance() {
        return new ClimbMainFragment();
    }
}
