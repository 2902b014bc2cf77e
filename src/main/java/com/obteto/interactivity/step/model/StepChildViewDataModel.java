/*
 * Holds the observable strings and visibility flags for a step-statistics screen, built on Android
 * data binding so that any set() call refreshes the bound views. The constructor fills every field
 * with a neutral default: zero counts, placeholder resource strings, and the statistics area and
 * loading animation shown. SetStepData.setGraphic later overwrites these fields with real totals,
 * distance, calories and walking-scene durations. All values are kept as display-ready strings
 * rather than numbers, so formatting happens before they are set.
 */
package com.obteto.interactivity.step.model;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.interactivity.step.R;

import java.util.Date;

public class StepChildViewDataModel extends BaseViewModel {
    /**
     * Step totals for the day, week and month views; setGraphic writes each total as a decimal
     * string, or "0" when there is no data.
     */
    public ObservableField<String> totalStepsNumDay = new ObservableField<>();
    public ObservableField<String> totalStepsNumWeek = new ObservableField<>();
    public ObservableField<String> totalStepsNumMonth = new ObservableField<>();
    /**
     * Per-day averages that setGraphic computes as the period total divided by its day count,
     * using integer division.
     */
    public ObservableField<String> aDayStepsOfWeek = new ObservableField<>();
    public ObservableField<String> aDayStepsOfMonth = new ObservableField<>();
    public ObservableField<String> distanceUnits = new ObservableField<>();// 距离单位
    public ObservableField<String> sportmileagenum = new ObservableField<>();// 运动里程
    public ObservableField<String> sportconsumenum = new ObservableField<>();// 运动消耗
    /**
     * The count text is prefixed with "×" by setGraphic, and the sentence field uses a formatted
     * resource string; both fall back to empty-state resources when there is no data.
     */
    public ObservableField<String> sportmileageRMBNum = new ObservableField<>();
    public ObservableField<String> sportmileageRMB = new ObservableField<>();
    public ObservableField<String> honorTv = new ObservableField<>();// 荣誉
    public ObservableField<String> activityNum = new ObservableField<>();// 有效活动量
    public ObservableField<String> goalCompletion = new ObservableField<>();// 目标完成率
    public ObservableField<String> sportconsumelikeNum = new ObservableField<>();// 类似运动量的数量
    public ObservableField<String> sportconsumelike = new ObservableField<>();// 类似运动量

    /**
     * These hold View.VISIBLE or View.GONE constants rather than booleans, so layouts can bind
     * them directly to a visibility attribute.
     */
    public ObservableInt noLoginDayVisibility = new ObservableInt();// 暂无数据
    public ObservableInt StatisticalDataVisibility = new ObservableInt();// 是否显示“今日数据”
    public ObservableInt dayHonorVisibility = new ObservableInt();// 是否显示今日荣誉
    public ObservableField<String> fastHour = new ObservableField<>();// 快速步行时长：时
    public ObservableField<String> fastMin = new ObservableField<>();// 快速步行时长：分
    public ObservableField<String> slowHour = new ObservableField<>();// 慢速步行时长：时
    public ObservableField<String> slowMin = new ObservableField<>();// 慢速步行时长：分
    public ObservableField<String> restHour = new ObservableField<>();// 休闲步行时长：时
    public ObservableField<String> restMin = new ObservableField<>();// 休闲步行时长：分
    public ObservableField<String> moreThanTheCountry = new ObservableField<>();// 超越全国百分比
    public ObservableField<String> moreThanTheCountryText = new ObservableField<>();// 超越全国文案提示
    public ObservableInt billBoardVisibility = new ObservableInt();// 总排行榜是否显示
    public ObservableInt seeMoreRankVisibility = new ObservableInt();// 查看更多排行榜是否显示
    public ObservableField<String> x = new ObservableField<>();
    public ObservableField<String> consumeUrl = new ObservableField<>();// 消耗提示图片
    public ObservableInt loadingAnimationVisibility = new ObservableInt();// 加载动画是否显示

    /**
     * Not assigned anywhere in this class; callers keep the date being displayed here.
     */
    public Date currentDate;

    public StepChildViewDataModel(Context context) {
        super(context);
        totalStepsNumDay.set("0");
        totalStepsNumWeek.set("0");
        totalStepsNumMonth.set("0");
        aDayStepsOfWeek.set("0");
        aDayStepsOfMonth.set("0");
        distanceUnits.set("0");
        sportmileagenum.set("0");
        sportconsumenum.set("0");
        sportmileageRMBNum.set("0");
        // Text defaults come from string resources, so the constructor needs a Context with
        // resources, and the defaults follow the device language.
        sportmileageRMB.set(context.getResources().getString(R.string.steps_sports_mileRMBlength_empty));
        honorTv.set(context.getResources().getString(R.string.steps_alittlefamous));
        activityNum.set("0");
        goalCompletion.set(context.getResources().getString(R.string.sleep_nodatayet));
        // Unlike the other counters this one starts at "1", which matches the "×1" placeholder
        // that setGraphic restores when there is no data.
        sportconsumelikeNum.set("1");
        sportconsumelike.set(context.getResources().getString(R.string.steps_sports_sportsuchas_empty));
        // The default layout hides the no-data and honour blocks and the billboard, and shows the
        // statistics, the see-more link and the loading animation.
        noLoginDayVisibility.set(View.GONE);
        StatisticalDataVisibility.set(View.VISIBLE);
        dayHonorVisibility.set(View.GONE);
        fastHour.set("0");
        fastMin.set("0");
        slowHour.set("0");
        slowMin.set("0");
        restHour.set("0");
        restMin.set("0");
        moreThanTheCountry.set("0%");
        seeMoreRankVisibility.set(View.VISIBLE);
        billBoardVisibility.set(View.GONE);
        moreThanTheCountryText.set(context.getResources().getString(R.string.rank_norank));
        x.set(context.getResources().getString(R.string.rank_morethan));
        loadingAnimationVisibility.set(View.VISIBLE);
    }
}
