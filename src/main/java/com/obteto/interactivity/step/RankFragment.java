/*
 * Shows the signed-in user's step ranking for today, this week and this month as three pager
 * pages. When a page is selected, loadRankData checks whether that page's model is already
 * initialised. If it is not, loadRank reads local step counts through StepDataUtil and sums them.
 * It sends the total to the step business service and passes the JSON reply to updateUI, which
 * draws the pie chart, percentage, date range and medals. The header model mRankItemModel always
 * mirrors the step total of the page handled last, and the factory methods set the starting page
 * and a seed step count for today.
 */
package com.obteto.interactivity.step;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.ImageUtils;
import com.obteto.basicres.view.PieData;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.step.databinding.RankDetailLayoutBinding;
import com.obteto.interactivity.step.databinding.RankFragmentBinding;
import com.obteto.interactivity.step.utils.StepDataUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class RankFragment extends BaseFragment<RankFragmentBinding, RankItemModel> {
    private static final String TAG = "RankFragment";
    private long userId = 0;   // 用户id
    private int position = 0;  //  默认打开为     0：今日 ，1：本周，2：本月
    private int todayStepCount = 0;  //  今日总步数初始值
    /**
     * Set inside the day request to the larger of the locally read count and todayStepCount, then
     * read back by the subscriber when the reply arrives.
     */
    private int mTodayStepCount = 0;  //  今日总步数
    /**
     * Written by the week request's map step and read by its subscriber to compute medals per day.
     */
    private int mWeeks[];    // 本周每天的步数
    private int mMonths[];   // 本月每天的步数
    /**
     * Header model bound to the fragment layout; its step count is overwritten with the total of
     * whichever page loaded or was revisited last.
     */
    private RankItemModel mRankItemModel;
    private String nickName;
    /**
     * Created at field initialisation so the adapter exists before onBindingView attaches it and
     * before loadRankData asks it for bindings.
     */
    private RankDetailAdapter mPagerAdapter = new RankDetailAdapter();


    @Override
    protected int getLayoutId() {
        return R.layout.rank_fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //重新适配沉浸式状态栏，并设置状态栏字体为深色
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }

    @Override
    protected RankItemModel initViewModel() {
        // The model is set on the fragment binding as well as returned, so later setStepCount
        // calls on it show up in the header.
        mRankItemModel = new RankItemModel(getContext());
        mBinding.setModel(mRankItemModel);
        return mRankItemModel;
    }

    @Override
    protected void onBindingView() {
        // The user id and nickname read here are used by every rank request and by the header.
        userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();   // 得到用户id
        nickName = BusinessHelper.getInstance().getLoginBusinessComponentService().getNickName(); // 得到用户昵称
        String avatar = BusinessHelper.getInstance().getLoginBusinessComponentService().getAvatarUrl();
        mRankItemModel.setUserName(nickName);
        int sex = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserSex();
        ImageUtils.loadAvatar(getContext(), mBinding.rankUserPhone, avatar, sex);

        mBinding.rankTabLayout.setupWithViewPager(mBinding.rankDetail);   // 表明tab顶部的滑块跟随滚动
        mBinding.rankDetail.setAdapter(mPagerAdapter);
        // With three pages and a limit of 2, every page stays attached whichever one is shown, so
        // page bindings and their init flags survive tab switches.
        mBinding.rankDetail.setOffscreenPageLimit(2);      // 设置缓存页面的数量
        mBinding.rankDetail.setCurrentItem(position);    // 设置当前显示的标签
        // The listener is added after setCurrentItem, so the starting page is not loaded through
        // onPageSelected; the explicit loadRankData call below handles it.
        mBinding.rankDetail.addOnPageChangeListener(getOnPageChangeListener());
        //    下拉刷新监听
        mBinding.rankRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh only ends the animation after 300 ms and reports success; it
                // does not reload any ranking.
                refreshLayout.finishRefresh(300, true);  // 刷新完成
            }
        });

        // 加载当前界面
        loadRankData(position);
    }

    private ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only triggers a request when the selected page has not finished loading; see
                // loadRankData.
                loadRankData(position);   //  滑动切换界面时加载数据
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    private void loadRankData(int position) {
        RankDetailLayoutBinding databinding = mPagerAdapter.getDatabinding(position);
        // Returns without loading when the adapter has not instantiated this page yet, because its
        // binding slot is still null.
        if (databinding == null) {
            return;
        }
        RankItemModel model = databinding.getModel();   // 得到当前显示的bean对象
        //        判断数据是否已经初始化，不是才进行网络请求
        if (model != null && model.getInit()) {
            mRankItemModel.setStepCount(model.getStepCountInt());
        } else {
            // Every valid position takes the same call; any other position does nothing.
            switch (position) {
                case 0:
                    loadRank(databinding, position);
                    break;
                case 1:
                    loadRank(databinding, position);
                    break;
                case 2:
                    loadRank(databinding, position);
                    break;
            }
        }
    }

    /*****  网络请求数据    ***/
    private void loadRank(RankDetailLayoutBinding databinding, final int position) {
        // The dialog is dismissed in doFinally, so it closes whether the request succeeds or
        // fails.
        showProgressDialog(R.string.mine_please_wait);
        Single<String> single = null;
        if (position == 0) {
            // A failed local read becomes 0, and the max below lets the seed win; for example a
            // read of 0 with a seed of 4200 sends 4200 to the service.
            single = StepDataUtil.getSportDataOfDay(new Date())    // 今天的步数
                    .onErrorReturnItem(0)
                    .flatMap(new Function<Integer, SingleSource<String>>() {
                        @Override
                        public SingleSource<String> apply(Integer stepCount) throws Exception {
                            mTodayStepCount = Math.max(stepCount, todayStepCount);
                            // The page model gets today's count before the rank request, so it
                            // holds the value even if the request then fails.
                            databinding.getModel().setStepCount(mTodayStepCount);   //  获取显示的item并存步数
                            return BusinessHelper.getInstance().getStepBusinessComponentService()
                                    .getDayRank(userId, new Date(), mTodayStepCount);
                        }
                    });
        } else if (position == 1) {
            // Per-day counts for the dates from getDate(1) are summed; for example [5000, 8000,
            // 3000] sends 16000 with rank type 1.
            single = StepDataUtil.getSportDataOfDay(todayStepCount, getDate(position))    // 一周的步数
                    .map(new Function<int[], Integer>() {
                        @Override
                        public Integer apply(int[] steps) throws Exception {
                            int result = 0;
                            for (int step : steps) {
                                result += step;
                            }
                            mWeeks = steps;
                            return result;
                        }
                    })
                    .flatMap(new Function<Integer, SingleSource<String>>() {
                        @Override
                        public SingleSource<String> apply(Integer steps) throws Exception {
                            return BusinessHelper.getInstance().getStepBusinessComponentService()
                                    .getWeekOrMonthRank(userId, new Date(), steps, 1);
                        }
                    });
        } else if (position == 2) {
            // Same as the week branch, but over the month's dates and with rank type 2.
            single = StepDataUtil.getSportDataOfDay(todayStepCount, getDate(position))    // 一月的步数
                    .map(new Function<int[], Integer>() {
                        @Override
                        public Integer apply(int[] steps) throws Exception {
                            int result = 0;
                            for (int step : steps) {
                                result += step;
                            }
                            mMonths = steps;
                            return result;
                        }
                    })
                    .flatMap(new Function<Integer, SingleSource<String>>() {
                        @Override
                        public SingleSource<String> apply(Integer steps) throws Exception {
                            return BusinessHelper.getInstance().getStepBusinessComponentService()
                                    .getWeekOrMonthRank(userId, new Date(), steps, 2);
                        }
                    });
        }
        getDisposable().add(single.doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissProgressDialog();
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Missing maxNum or samePeople keys default to 0; a maxNum of 0 makes updateUI
                // stop before the chart and medals.
                JSONObject object = new JSONObject(s);
                int maxStep = object.optInt("maxNum", 0);
                int samePeople = object.optInt("samePeople", 0);
                int steps[] = null;
                if (position == 0) {
                    // A single-element array lets updateUI treat the day like the week and month:
                    // its sum is today's count and only that day is judged for medals.
                    steps = new int[]{mTodayStepCount};
                    updateUI(position, maxStep, samePeople, steps);
                } else if (position == 1) {
                    updateUI(position, maxStep, samePeople, mWeeks);
                } else if (position == 2) {
                    updateUI(position, maxStep, samePeople, mMonths);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors from the local read after the day fallback, from the rank service, and
                // from the downstream steps all end here with only the message shown.
                showError(throwable.getMessage());
            }
        }));
    }

    /*****  得到date组       *****/
    private Date[] getDate(int position) {
        // Position 0 and any other value yield an empty array.
        Date dates[] = new Date[0];
        Calendar calendar = Calendar.getInstance();
        if (position == 1) {
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK); // dayOfWeek的值为1～7，中国以星期一为一个星期的开始，分别代表的是星期日到星期六
            // diff counts days from Monday through today, with Sunday treated as day 7; for
            // Wednesday, DAY_OF_WEEK is 4, so diff is 3 and the calendar moves back 2 days to
            // Monday, giving Monday, Tuesday and Wednesday.
            int diff = dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
            calendar.add(Calendar.DATE, -diff + 1);
            dates = new Date[diff];
            for (int i = 0; i < dates.length; i++) {
                // Each date keeps the current time of day, because only the date fields are moved.
                dates[i] = calendar.getTime();
                calendar.add(Calendar.DATE, 1);
            }
        } else if (position == 2) {
            // On the 14th this yields 14 dates, from the 1st through today.
            int days = calendar.get(Calendar.DATE);
            dates = new Date[days];
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < dates.length; i++) {
                dates[i] = calendar.getTime();
                calendar.add(Calendar.DATE, 1);
            }
        }
        return dates;
    }
/*****       得到服务器返回的数据，并且更新UI    *****/

    private void updateUI(int position, int max, int same, int steps[]) {
        RankDetailLayoutBinding databinding = mPagerAdapter.getDatabinding(position);
        RankItemModel model = databinding.getModel();   // 得到当前显示的bean对象
        if (model == null) {
            return;
        }
        // Despite its name this is the sum of all entries, i.e. the page's step total.
        int maxSteps = 0;
        if (steps != null) {
            for (int i = 0; i < steps.length; i++) {
                maxSteps += steps[i];
            }
        }
        model.setStepCount(maxSteps);
        mRankItemModel.setStepCount(maxSteps);

        // Returning here skips setInit(true), so the page stays uninitialised and is requested
        // again the next time it is selected.
        if (max == 0) {
            return;
        }
        //    计算超过多少人
        double rate = (maxSteps + 0.0) / max;   // 排名好过的百分比
        if (rate >= 1) {
            rate = 1;
        }
        if (rate < 0) {
            rate = 0;
        }
        //    环形图比例
        PieData datas[] = new PieData[]{
                new PieData(rate, getString(R.string.rank_medal_below_than_me)),          //     低于我的
                new PieData(1 - rate, getString(R.string.rank_medal_higher_than_me))};       // 高于我的

        int colors[] = new int[]{
                getResources().getColor(R.color.color_rank_chart_low),
                getResources().getColor(R.color.color_rank_chart_high)};
        // The percentage text uses rate * 100 in the string resource, and the date line comes from
        // getStatisticalDate for the same position.
        databinding.rankPieChart.setPies(datas, colors);
        //    更新超过多少人背景色中的百分比
        databinding.rankExceed.setText(Html.fromHtml(
                String.format(getResources().getString(R.string.rank_morethan_people), rate * 100)));
        //    更新日期、更新时间
        databinding.rankUpdateTime.setText(getStatisticalDate(position));
        model.setSomePerson(same);

        //    奖牌数量、每种颜色奖牌个数描述
        int medalArr[] = new int[5];
        // Counts qualifying days across all tiers; medalArr holds the count per tier index
        // returned by computeMedal.
        int medalCount = 0;
        int medal;
        if (steps != null) {
            for (int i = 0; i < steps.length; i++) {
                medal = computeMedal(steps[i]);
                // The last entry is skipped for week and month, so on a Monday or on the 1st, when
                // there is one entry, no medals are counted; the medal for that entry is computed
                // but not used.
                if (position == 1 || position == 2) {  //    本周和本月时，过滤掉当天的数据
                    if (i == steps.length - 1) {
                        break;
                    }
                }
                // Days under 3000 steps return -1 and add nothing.
                if (medal != -1) {
                    medalArr[medal] = medalArr[medal] + 1;
                    medalCount++;
                }
            }

        }

        model.setMedalCount(medalCount);

        // Each tier's row and its count label are shown only when that tier has at least one
        // medal.
        databinding.medelLl1.setVisibility(medalArr[0] > 0 ? View.VISIBLE : View.GONE);
        databinding.medelLl2.setVisibility(medalArr[1] > 0 ? View.VISIBLE : View.GONE);
        databinding.medelLl3.setVisibility(medalArr[2] > 0 ? View.VISIBLE : View.GONE);
        databinding.medelLl4.setVisibility(medalArr[3] > 0 ? View.VISIBLE : View.GONE);
        databinding.medelLl5.setVisibility(medalArr[4] > 0 ? View.VISIBLE : View.GONE);

        databinding.medal051.setVisibility(medalArr[0] > 0 ? View.VISIBLE : View.GONE);
        databinding.medal052.setVisibility(medalArr[1] > 0 ? View.VISIBLE : View.GONE);
        databinding.medal053.setVisibility(medalArr[2] > 0 ? View.VISIBLE : View.GONE);
        databinding.medal054.setVisibility(medalArr[3] > 0 ? View.VISIBLE : View.GONE);
        databinding.medal055.setVisibility(medalArr[4] > 0 ? View.VISIBLE : View.GONE);

        // Labels read like "x2"; they are set even for hidden tiers.
        databinding.medal051.setText(String.format("x%d", medalArr[0]));
        databinding.medal052.setText(String.format("x%d", medalArr[1]));
        databinding.medal053.setText(String.format("x%d", medalArr[2]));
        databinding.medal054.setText(String.format("x%d", medalArr[3]));
        databinding.medal055.setText(String.format("x%d", medalArr[4]));
        // The page counts as loaded only after the whole UI has been filled in.
        model.setInit(true);  //  数据加载刷新完毕
    }

    /*****       奖牌获取    ****************************/
    private int computeMedal(int stepCount) {
        // Tiers index medalArr: under 3000 gives -1, 3000 to 5999 gives 0, 6000 to 11999 gives 1,
        // 12000 to 19999 gives 2, 20000 to 29999 gives 3, and 30000 or more gives 4.
        int level;
        if (stepCount < 3000) {
            level = -1;
        } else if (stepCount < 6000) {
            level = 0;
        } else if (stepCount < 12000) {
            level = 1;
        } else if (stepCount < 20000) {
            level = 2;
        } else if (stepCount < 30000) {
            level = 3;
        } else {
            level = 4;
        }
        return level;
    }

    /*****    获取统计日期描述    *****/
    private String getStatisticalDate(int position) {
        Calendar calendar = Calendar.getInstance();
        if (position == 0) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Today's range runs from hour 0 to the current hour, for example 0 to 14 at 2:30 pm.
            return String.format(getResources().getString(R.string.rank_statistics_date), 0, hour);
        } else if (position == 1) {
            int dayWeek = calendar.get(Calendar.DAY_OF_WEEK); // dayOfWeek的值为1～7，中国以星期一为一个星期的开始，分别代表的是星期日到星期六
            String week = null;
            switch (dayWeek) {
                case Calendar.SUNDAY:
                    week = getResources().getString(R.string.sunday_2);
                    break;
                case Calendar.MONDAY:
                    week = getResources().getString(R.string.monday_2);
                    break;
                case Calendar.TUESDAY:
                    week = getResources().getString(R.string.tuesday_2);
                    break;
                case Calendar.WEDNESDAY:
                    week = getResources().getString(R.string.wednesday_2);
                    break;
                case Calendar.THURSDAY:
                    week = getResources().getString(R.string.thursday_2);
                    break;
                case Calendar.FRIDAY:
                    week = getResources().getString(R.string.friday_2);
                    break;
                case Calendar.SATURDAY:
                    week = getResources().getString(R.string.saturday_2);
                    break;
            }
            // Compares the localised names, so on a Monday the single-day text is used instead of
            // a Monday-to-Monday range.
            if (week.equals(getResources().getString(R.string.monday_2))) {       //    如果是周一，只显示 周一  不显示 周一到周一
                return String.format(getResources().getString(R.string.rank_statistics_date11), week);
            } else {       //    显示 周一到本周几
                return String.format(getResources().getString(R.string.rank_statistics_date1), getResources().getString(R.string.monday_2), week);
            }
        } else {
            int day = calendar.get(Calendar.DAY_OF_MONTH);       //    获取当前月几号
            // On the 1st of the month only that day is shown; otherwise the range runs from 1 to
            // today, for example 1 to 14.
            if (day == 1) {
                return String.format(getResources().getString(R.string.rank_statistics_date22), day);
            } else {
                return String.format(getResources().getString(R.string.rank_statistics_date2), 1, day);
            }
        }
    }


    /**
     * 使用ViewPager承载排行榜数据，根据传递的position展示不同的排行榜，0：今日 ，1：本周，2：本月
     */
    private class RankDetailAdapter extends PagerAdapter {
        // 标题资源
        private int titleResId[] = new int[]{R.string.step_rank_today,
                R.string.step_rank_week,
                R.string.step_rank_mouth};
        /**
         * Slots are indexed by page position, stay null until instantiateItem fills them and are
         * not cleared by destroyItem.
         */
        private RankDetailLayoutBinding mRankDetailLayoutBinding[] = new RankDetailLayoutBinding[titleResId.length];

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titleResId[position]);
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Re-instantiating a page replaces its binding and gives it a fresh model with init
            // false, so that page loads again when selected.
            mRankDetailLayoutBinding[position] = DataBindingUtil.inflate(inflater, R.layout.rank_detail_layout, container, false);
            View root = mRankDetailLayoutBinding[position].getRoot();
            RankItemModel model = new RankItemModel(getContext());
            model.setInit(false);
            mRankDetailLayoutBinding[position].setModel(model);
            container.addView(root);
            return root;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Matches because instantiateItem returns the root view itself as the page key.
            return view == o;
        }

        /**
         * May return null for a page that has not been instantiated yet; loadRankData checks for
         * this.
         */
        public RankDetailLayoutBinding getDatabinding(int position) {
            return mRankDetailLayoutBinding[position];
        }

        @Override
        public int getCount() {
            return titleResId.length;
        }
    }

    //    默认显示哪个排行榜
    public static RankFragment getInstance(int position) {
        RankFragment fragment = new RankFragment();
        // todayStepCount stays 0 here, so the day ranking uses only the locally read count.
        fragment.position = position;
        return fragment;
    }

    //    添加今日步数
    public static RankFragment getInstanceWithStep(int todayStepCount) {
        RankFragment fragment = new RankFragment();
        // Opens on the default today page with the given count as the seed.
        fragment.todayStepCount = todayStepCount;
        return fragment;
    }

    //    默认显示哪个排行榜,添加今日步数
    public static RankFragment getInstanceWithStep(int position, int todayStepCount) {
        RankFragment fragment = new RankFragment();
        fragment.position = position;
        fragment.todayStepCount = todayStepCount;
        return fragment;
    }
}
