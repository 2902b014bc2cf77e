/*
 * Shows one day of heart-rate data: a calendar picks the date, the view model loads that day, and
 * observable fields on the view model push line points, fitted points, x chips and summary numbers
 * into the line graph. onBindingView wires everything in a fixed order: the graph views are stored
 * in fields and styled before the callbacks that use them are registered, and today's data is
 * requested last. The calendar field holds today's midnight from initData, and onStart reuses it
 * to reload after the phone heart-rate test.
 */
package com.obteto.interactivity.heart.fragments;

import android.databinding.Observable;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.util.DrawChartUtils;
import com.obteto.basicres.view.PmpdCalendarView;
import com.obteto.basicres.view.PmpdEncapsulatedLinegrapView;
import com.obteto.basicres.view.PmpdLinegraphView;
import com.obteto.basicres.view.base.SmartBaseChart2;
import com.obteto.basicres.view.data.Circle;
import com.obteto.basicres.view.data.CommonOpition;
import com.obteto.basicres.view.data.FitColorfulLineBean;
import com.obteto.basicres.view.data.Line;
import com.obteto.basicres.view.data.ResultDeatilBean;
import com.obteto.basicres.view.data.XAxis;
import com.obteto.basicres.view.data.YAxis;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.heart.R;
import com.obteto.interactivity.heart.databinding.FragmentDayHeartRateBinding;
import com.obteto.interactivity.heart.viewmodel.DayViewModel;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DayHeartRateFragment extends BaseFragment<FragmentDayHeartRateBinding, DayViewModel> {
    private PmpdEncapsulatedLinegrapView mLineView;
    private Calendar calendar;
    private PmpdLinegraphView pmpdLinegraphView;
    /**
     * One label per quarter day, matching minute positions 0, 360, 720, 1080 and 1440; the X
     * evaluator picks an entry by dividing the position by 360.
     */
    private String[] xLabel = new String[]{"00:00", "06:00", "12:00", "18:00", "24:00"};
    /**
     * Set only by the jump callback before starting the test activity, so that onStart reloads the
     * data when the user comes back; it starts false, so the first onStart does not repeat the
     * initData request.
     */
    private boolean showPhoneTestHeart = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_heart_rate;
    }

    @Override
    protected DayViewModel initViewModel() {
        // The model is bound to the layout before it is returned, so layout expressions that use
        // the model see it from the first binding.
        DayViewModel dayViewModel = new DayViewModel(getContext());
        mBinding.setModel(dayViewModel);
        return dayViewModel;
    }

    @Override
    protected void onBindingView() {
        // initLinegrapView must run before initObservable, because the callbacks use mLineView and
        // pmpdLinegraphView, and initData runs last so that the callbacks exist before any load
        // result arrives.
        initPmpdCalenderView();
        initBaseView();

        initLinegrapView();
        initObservable();
        initData();

    }

    private void initBaseView() {
        // Only visitors get a click listener on the tip text, and a tap opens the login screen.
        if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
            mBinding.noLoginTipTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                }
            });
        }
    }

    private void initObservable() {
        mViewModel.loadEnd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // loadEnd works as a one-shot signal: on true the loading indicator is hidden and
                // the flag is reset. The reset fires this callback again, but get() is then false,
                // so nothing more happens.
                if (mViewModel.loadEnd.get()) {
                    mLineView.showLoading(false);
                    mViewModel.loadEnd.set(false);
                }
            }
        });

        mViewModel.fitXChipsList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                pmpdLinegraphView.setFitXChipsBeans(mViewModel.fitXChipsList.get());
                pmpdLinegraphView.invalidate();
            }
        });

        mViewModel.fitPointOfLineList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The Y range is 1.5 times the day's maximum, truncated; for example, a maximum of
                // 120 gives 180. A result of 0 or less, such as a maximum of 0, falls back to 250,
                // the starting value from initLinegrapView.
                mLineView.getYAxis().setMaxValue((int) (1.5f * mViewModel.maxHeartRate) <= 0 ? 250 : (int) (1.5f * mViewModel.maxHeartRate));
                pmpdLinegraphView.setFitPointOfLineBeans(mViewModel.fitPointOfLineList.get());
                pmpdLinegraphView.invalidate();
            }
        });
        mViewModel.lineDataList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The Y range is set again before updateGraph so that the new line is drawn
                // against a range that fits this day's maximum.
                mLineView.getYAxis().setMaxValue((int) (1.5f * mViewModel.maxHeartRate) <= 0 ? 250 : (int) (1.5f * mViewModel.maxHeartRate));
                mLineView.updateGraph(mViewModel.lineDataList.get());
            }
        });
        mViewModel.resultDetailList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each detail's number is copied in list order, and updateConclusionAndAnalysis
                // matches the values by position to the three conclusion rows built in
                // initLinegrapView. An empty list gives an empty array.
                String[] values = new String[mViewModel.resultDetailList.get().size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = mViewModel.resultDetailList.get().get(i).getNum();
                }
                mLineView.updateConclusionAndAnalysis(values, null);
            }
        });
    }

    private void initData() {
        // Today at 00:00:00 local time; milliseconds are not cleared. The same Calendar is kept
        // for the reload in onStart.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        mViewModel.getHeartRateOfDay(calendar.getTime(), true);

    }

    private void initLinegrapView() {
        mLineView = mBinding.pmpdEncapsulatedLinegrapview;
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdEncapsulatedLinegrapview.getPmpdLinegraphView(), mBinding.scrollview);
        CommonOpition commonOpition = new CommonOpition();
        commonOpition.setTitle(getString(R.string.heart_heartr_rate_test_ontime));
        commonOpition.setJumpTitle(getString(R.string.heart_heartr_rate_test));
        commonOpition.setLegendResV(View.inflate(getContext(), R.layout.legend_res_layout, null));
        commonOpition.setUnit(getString(R.string.heart_unit));
        // With analysis turned off, the summary shows only the conclusion rows, and initObservable
        // passes null for the analysis argument.
        commonOpition.setHasAnalysis(false);

        mLineView.init(commonOpition);
        ResultDeatilBean heartBeat = new ResultDeatilBean(getString(R.string.heart_rest_heart), getString(R.string.heart_unit));
        ResultDeatilBean maxHeart = new ResultDeatilBean(getString(R.string.heart_max_heart), getString(R.string.heart_unit));
        ResultDeatilBean minHeart = new ResultDeatilBean(getString(R.string.heart_min_heart), getString(R.string.heart_unit));
        List<ResultDeatilBean> list = new ArrayList<>();
        list.add(heartBeat);
        list.add(maxHeart);
        list.add(minHeart);
        mLineView.initConclusion(list);

        mLineView.setJumpCallback(new PmpdEncapsulatedLinegrapView.JumpCallback() {
            @Override
            public void action() {
                // The flag is set before the activity starts, so it is already true when this
                // fragment's onStart runs on return.
                showPhoneTestHeart = true;
                BusinessHelper.getInstance().getDeviceInteractivityComponentService().startHeartRateActivity(getActivity(), true);
            }
        });

        //设置X Y轴参数
        XAxis xAxis = mLineView.getXAxis();
        xAxis.setHasAxis(true);
        xAxis.setHasXAxisStyle(0);
        xAxis.setHasLabelLine(false);
        xAxis.setPaddingTop(10);
        // The X axis counts minutes of the day, 1 to 1440, and the five labels line up with the
        // five xLabel entries.
        xAxis.setMinValue(1);
        xAxis.setMaxValue(1440);
        xAxis.setLabelCount(5);
        xAxis.setColor(Color.parseColor("#666666"));
        xAxis.setTextSize(12);
        xAxis.setMaxDisplayValue(1440);

        YAxis yAxis = mLineView.getYAxis();
        yAxis.setHasAxis(false);
        yAxis.setHasLabelLine(true);
        yAxis.setPaddingRight(100);
        yAxis.setMinValue(0);
        // The starting maximum of 250 matches the fallback used by the callbacks and the single
        // visitor color band.
        yAxis.setMaxValue(250);
        yAxis.setLabelCount(6);
        yAxis.setColor(Color.parseColor("#666666"));
        yAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        yAxis.setLineWidth(DisplayUtil.dip2px(getContext(), 0.5f));
        yAxis.setShowZeroValue(true);
        yAxis.setTextSize(12);

        //lineStyle 设置
        Line.Style lineStyle = mLineView.getLineStyle();
        lineStyle.setLineWidth(DensityUtil.dp2px(2));
        lineStyle.setMode(2);
        lineStyle.setColor(ContextCompat.getColor(getContext(), R.color.heartrate_day_line_color));
        lineStyle.setHasShadow(false);

        Circle circle = mLineView.getCircle();
        circle.setCircleFillColor(Color.parseColor("#FFFFFF"));
        circle.setCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.color_main));
        circle.setCircleR(12);
        circle.setCircleStrokeWidth(9);
        circle.setCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.color_main));
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));

        pmpdLinegraphView = mLineView.getPmpdLinegraphView();
        pmpdLinegraphView.setLineNewMode(true);
        pmpdLinegraphView.setmShowPointOfLine(true);
        pmpdLinegraphView.setmShowXChips(true);
        pmpdLinegraphView.setmShowColorfulBack(true);
        pmpdLinegraphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        pmpdLinegraphView.setShowPoint(false);
        pmpdLinegraphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        // Gaps in the data are not joined into the line.
        pmpdLinegraphView.setSkipEmptyValue(true); //设置跳过空值
        List<FitColorfulLineBean> colorBands = new ArrayList<>();
        // Logged-in users get six chained color bands from rateLevel1 to rateLevel6, and each
        // band's lower bound is the previous band's upper bound. A level of "--" uses a fixed
        // default; for example, rateLevel1 "--" gives bands 0–98 and 98–(rateLevel2 or 129). Any
        // other value goes through Integer.parseInt, so non-numeric text throws
        // NumberFormatException. The levels are read once here, so later changes to them do not
        // redraw the bands.
        if (!BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
            // The first band's upper bound, like the later bounds, checks for "--".
            FitColorfulLineBean fitColorfulLineBean = new FitColorfulLineBean(0,
                    Integer.parseInt("--".equals(mViewModel.rateLevel1.get()) ? "98" : mViewModel.rateLevel1.get()), ContextCompat.getColor(getContext(), R.color.heartrate_line_1));
            FitColorfulLineBean fitColorfulLineBean1 = new FitColorfulLineBean(!mViewModel.rateLevel1.get().equals("--") ? Integer.parseInt(mViewModel.rateLevel1.get()) :
                    98, Integer.parseInt("--".equals(mViewModel.rateLevel2.get()) ? "129" : mViewModel.rateLevel2.get()), ContextCompat.getColor(getContext(), R.color.heartrate_line_2));
            FitColorfulLineBean fitColorfulLineBean2 = new FitColorfulLineBean(!mViewModel.rateLevel2.get().equals("--") ? Integer.parseInt(mViewModel.rateLevel2.get()) :
                    129, Integer.parseInt("--".equals(mViewModel.rateLevel3.get()) ? "156" : mViewModel.rateLevel3.get()), ContextCompat.getColor(getContext(), R.color.heartrate_line_3));
            FitColorfulLineBean fitColorfulLineBean3 = new FitColorfulLineBean(!mViewModel.rateLevel3.get().equals("--") ? Integer.parseInt(mViewModel.rateLevel3.get()) :
                    156, Integer.parseInt("--".equals(mViewModel.rateLevel4.get()) ? "170" : mViewModel.rateLevel4.get()), ContextCompat.getColor(getContext(), R.color.heartrate_line_4));
            FitColorfulLineBean fitColorfulLineBean4 = new FitColorfulLineBean(!mViewModel.rateLevel4.get().equals("--") ? Integer.parseInt(mViewModel.rateLevel4.get()) :
                    170, Integer.parseInt("--".equals(mViewModel.rateLevel5.get()) ? "180" : mViewModel.rateLevel5.get()), ContextCompat.getColor(getContext(), R.color.heartrate_line_5));
            FitColorfulLineBean fitColorfulLineBean5 = new FitColorfulLineBean(!mViewModel.rateLevel5.get().equals("--") ? Integer.parseInt(mViewModel.rateLevel5.get()) :
                    180, Integer.parseInt("--".equals(mViewModel.rateLevel6.get()) ? "190" : mViewModel.rateLevel6.get()), ContextCompat.getColor(getContext(), R.color.heartrate_line_6));

            colorBands.add(fitColorfulLineBean);
            colorBands.add(fitColorfulLineBean1);
            colorBands.add(fitColorfulLineBean2);
            colorBands.add(fitColorfulLineBean3);
            colorBands.add(fitColorfulLineBean4);
            colorBands.add(fitColorfulLineBean5);
        } else {
            // Visitors get a single band that covers the whole starting Y range, 0 to 250.
            FitColorfulLineBean fitColorfulLineBean = new FitColorfulLineBean(0, 250, ContextCompat.getColor(getContext(), R.color.heartrate_line_1));
            colorBands.add(fitColorfulLineBean);
        }
        pmpdLinegraphView.setFitColorfulLineBeans(colorBands);
        pmpdLinegraphView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Xposition=", position + "");
                // Integer division by 360 picks the label; for example, position 700 gives index 1
                // ("06:00") and 1440 gives index 4 ("24:00").
                return xLabel[(int) (position / 360)];
            }
        });
        pmpdLinegraphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Yposition=", position + "");

                // The Y label is truncated toward zero, so 187.6 shows as "187".
                return String.valueOf((int) position);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // The reload uses the midnight stored by initData, not a date picked later in the
        // calendar, and passes false as its second argument, whereas initData and the calendar
        // pass true.
        if (showPhoneTestHeart) {
            mViewModel.getHeartRateOfDay(calendar.getTime(), false);
        }
    }

    private void initPmpdCalenderView() {
        mBinding.pmpdCalenderView.toggleDisplayMode(0);
        mBinding.pmpdCalenderView.setOnPmpdCalendarClickListener(new PmpdCalendarView.OnPmpdCalendarClickListener() {
            @Override
            public void onPmpdCalendarClick(Date[] days, int mode) {
                // The loading indicator is shown before the request, and the loadEND callback in
                // initObservable hides it once loadEnd becomes true. Only the first date of the
                // clicked range is used.
                mLineView.showLoading(true);
                mViewModel.getHeartRateOfDay(days[0], true);
            }
        });
    }

    /**
     * Each call returns a new instance with no arguments; all setup happens later in
     * onBindingView.
     */
    public static DayHeartRateFragment getInstance() {
        return new DayHeartRateFragment();
    }

}
