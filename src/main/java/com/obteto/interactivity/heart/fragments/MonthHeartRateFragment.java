/*
 * Shows one month of heart-rate data as a bar chart of daily totals and three line charts for the
 * daily resting, maximum and minimum heart rate. onBindingView first reads the current month from
 * the calendar, then registers callbacks on the view model's observable fields, configures each
 * chart, and finally requests the month's data. The view model fills those observables, and each
 * callback redraws its chart. The fields dates and daysOfTheMonth are written when the calendar
 * changes month and are read by the callbacks to size the x axes and to map bar taps to dates.
 */
package com.obteto.interactivity.heart.fragments;

import android.databinding.Observable;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.obteto.basicres.model.ProgressViewBean;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.util.DrawChartUtils;
import com.obteto.basicres.util.MyDateUtils;
import com.obteto.basicres.view.PmpdBargrapView;
import com.obteto.basicres.view.PmpdCalendarView;
import com.obteto.basicres.view.PmpdEncapsulatedBargrapView;
import com.obteto.basicres.view.PmpdEncapsulatedLinegrapView;
import com.obteto.basicres.view.PmpdEncapsulatedProgressView;
import com.obteto.basicres.view.PmpdLinegraphView;
import com.obteto.basicres.view.base.SmartBaseChart2;
import com.obteto.basicres.view.data.Circle;
import com.obteto.basicres.view.data.CommonOpition;
import com.obteto.basicres.view.data.Line;
import com.obteto.basicres.view.data.ResultDeatilBean;
import com.obteto.basicres.view.data.XAxis;
import com.obteto.basicres.view.data.YAxis;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.heart.R;
import com.obteto.interactivity.heart.databinding.FragmentMonthHeartRateBinding;
import com.obteto.interactivity.bloodPressure.utils.DataUtil;
import com.obteto.interactivity.heart.utils.HeartRateDocuments;
import com.obteto.interactivity.heart.viewmodel.MonthViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * BaseFragment provides mBinding, the generated binding for the month layout, and mViewModel, the
 * MonthViewModel returned by initViewModel; both are used by every setup method below.
 */
public class MonthHeartRateFragment extends BaseFragment<FragmentMonthHeartRateBinding, MonthViewModel> {
    /**
     * Dates of the selected month: initPmpdCalenderView stores them already filtered by
     * DataUtil.getEffectiveDate, a calendar click stores the array as passed, and every reader
     * applies getEffectiveDate again before indexing.
     */
    private Date[] dates;

    /**
     * 当月有多少天
     */
    private int daysOfTheMonth = 31;

    /**
     * 心率合计总时长
     */
    private PmpdEncapsulatedProgressView totalTimeView;

    /**
     * 月心率柱状图
     */
    private PmpdEncapsulatedBargrapView bargrapView;

    /**
     * 静息心率
     */
    private PmpdEncapsulatedLinegrapView restHeartRateView;

    /**
     * 最大心率
     */
    private PmpdEncapsulatedLinegrapView maxHeartRateView;

    /**
     * 最小心率
     */
    private PmpdEncapsulatedLinegrapView minHeartRateView;


    /**
     * Takes no arguments; all setup runs later in onBindingView.
     */
    public static MonthHeartRateFragment getInstance() {
        return new MonthHeartRateFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_month_heart_rate;
    }

    /**
     * Sets the model on the binding so layout expressions can read it; this relies on mBinding
     * already existing when BaseFragment calls this method.
     */
    @Override
    protected MonthViewModel initViewModel() {
        MonthViewModel model = new MonthViewModel(getContext());
        mBinding.setModel(model);
        return model;
    }

    /**
     * Order matters: the calendar step sets dates and daysOfTheMonth before anything reads them,
     * and the callbacks are registered before the chart fields are assigned. That is workable only
     * because the callbacks run on property changes, and the first request that can cause one is
     * issued last, by initTheReq.
     */
    @Override
    protected void onBindingView() {
        initPmpdCalenderView();
        initObservable();
        initScrollview();
        initData();
        initRestHeartRate();
        initMaxHeartRate();
        initMinHeartRate();
        initTotalTime();
        initTheReq();
    }

    /**
     * When the fragment leaves view, the bar chart's first-draw flag is set again and
     * updateFirstLine is called, the same flag a calendar click sets before loading a new month;
     * the null check covers a fragment whose charts were never bound.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (bargrapView != null) {
            bargrapView.setAllowDrawFirst(true);
            bargrapView.updateFirstLine();
        }
    }


    /**
     * 联动
     */
    private void initScrollview() {
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.bargrap.getPmpdBargrapView(), mBinding.sleepDayScrollview);
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdRestHeartrate.getPmpdLinegraphView(), mBinding.sleepDayScrollview);
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdMaxHeartrate.getPmpdLinegraphView(), mBinding.sleepDayScrollview);
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdMinHeartrate.getPmpdLinegraphView(), mBinding.sleepDayScrollview);
    }

    /**
     * Only caches the total-time view here; its content arrives through the progressViewBean
     * callback in initObservable.
     */
    private void initTotalTime() {
        totalTimeView = mBinding.totalTimeHeartRate;
        ProgressViewBean progressViewBean = new ProgressViewBean();
        progressViewBean.setSize(6);
    }

    private void initObservable() {

        // loadEnd works as a one-shot signal: on true the bar chart's spinner is hidden and the
        // flag is reset to false so the next true fires again; the reset triggers this callback
        // once more, and the true check stops it there.
        mViewModel.loadEnd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.loadEnd.get() == true) {
                    bargrapView.showLoading(false);
                    mViewModel.loadEnd.set(false);
                }
            }
        });

        mViewModel.progressViewBean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                totalTimeView.setData(mViewModel.progressViewBean.get());

            }
        });

        // The x-axis bound is set before updateGraph so the bars are laid out for the selected
        // month's length. With no main data list, only the graph is updated; otherwise the notes
        // shown at first come from the list's first entry.
        mViewModel.field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                bargrapView.getXAxis().setMaxValue(daysOfTheMonth);
                bargrapView.updateGraph(mViewModel.field.get());
                if (mViewModel.field.get().getMainDataList() == null)
                    return;
                bargrapView.updateNoteData(mViewModel.field.get().getMainDataList().get(0).getBargrapNotesBeans());
            }
        });

        mViewModel.restDataList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                restHeartRateView.getXAxis().setMaxValue(daysOfTheMonth);
                // The y-axis top is 1.2 times the highest value, truncated to int, or 250 when
                // that comes to zero or less: a restHeartRateMax of 100 gives 120, and 0 gives
                // 250.
                restHeartRateView.getYAxis().setMaxValue((int) ((mViewModel.restHeartRateMax * 1.2f)) <= 0 ? 250 : (int) (mViewModel.restHeartRateMax * 1.2f));
                restHeartRateView.updateGraph(mViewModel.restDataList.get());
            }
        });

        mViewModel.restHeartRateAverage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Conclusion text comes from HeartRateDocuments using the average and the constant
                // 16000. Analysis is hidden for an average of 0, but the displayed value and the
                // conclusion are updated either way.
                String conclusion = HeartRateDocuments.getDocument(getContext(), mViewModel.restHeartRateAverage.get(), 16000);
                if (mViewModel.restHeartRateAverage.get() == 0) {
                    restHeartRateView.showAnalysis(false);
                } else {
                    restHeartRateView.showAnalysis(true);
                }
                restHeartRateView.updateConclusionAndAnalysis(new String[]{mViewModel.restHeartRateAverage.get() + ""}, conclusion);
            }
        });

        mViewModel.maxDataList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                maxHeartRateView.getXAxis().setMaxValue(daysOfTheMonth);
                // Same scaling as the resting chart: a maxHeartRateMax of 100 gives a y-axis top
                // of 120, and 0 falls back to 250.
                maxHeartRateView.getYAxis().setMaxValue((int) ((mViewModel.maxHeartRateMax * 1.2f)) <= 0 ? 250 : (int) (mViewModel.maxHeartRateMax * 1.2f));
                maxHeartRateView.updateGraph(mViewModel.maxDataList.get());
            }
        });
        mViewModel.maxHeartRateAverage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // This conclusion is built from maxHeartOverLimitTimes, not from the average, and
                // it is read only when the average changes; the average is still the number shown
                // next to it.
                String conclusion = HeartRateDocuments.getDocument(getContext(), mViewModel.maxHeartOverLimitTimes.get(), 17000);
                if (mViewModel.maxHeartRateAverage.get() == 0) {
                    maxHeartRateView.showAnalysis(false);
                } else {
                    maxHeartRateView.showAnalysis(true);
                }
                // This runs after the zero check: visitors never see the analysis, logged-in users
                // see it only when the average is not 0.
                if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {//游客就隐藏分析
                    maxHeartRateView.showAnalysis(false);
                } else {
                    maxHeartRateView.showAnalysis(mViewModel.maxHeartRateAverage.get() != 0);
                }
                maxHeartRateView.updateConclusionAndAnalysis(new String[]{mViewModel.maxHeartRateAverage.get() + ""}, conclusion);
            }
        });

        mViewModel.minDataList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                minHeartRateView.getXAxis().setMaxValue(daysOfTheMonth);
                // Same rule as the other line charts: a minHeartRateMax of 100 gives a top of 120,
                // and zero or less gives 250.
                minHeartRateView.getYAxis().setMaxValue((int) ((mViewModel.minHeartRateMax * 1.2f)) <= 0 ? 250 : (int) (mViewModel.minHeartRateMax * 1.2f));
                minHeartRateView.updateGraph(mViewModel.minDataList.get());
            }
        });

        mViewModel.minHeartRateAverage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same pattern as the resting average, but with the constant 19000 passed to
                // HeartRateDocuments.
                String conclusion = HeartRateDocuments.getDocument(getContext(), mViewModel.minHeartRateAverage.get(), 19000);
                if (mViewModel.minHeartRateAverage.get() == 0) {
                    minHeartRateView.showAnalysis(false);
                } else {
                    minHeartRateView.showAnalysis(true);
                }
                minHeartRateView.updateConclusionAndAnalysis(new String[]{mViewModel.minHeartRateAverage.get() + ""}, conclusion);
            }
        });

    }

    /**
     * Requests the current month, with its dates filtered by DataUtil.getEffectiveDate; the
     * results reach the charts only through the callbacks registered in initObservable.
     */
    private void initTheReq() {
        mViewModel.getHeartRateDataOfMonth(DataUtil.getEffectiveDate(MyDateUtils.getThisMonth()));
    }


    /**
     * Configures the minimum-rate line chart: the average shows "0" with analysis hidden until
     * data arrives, and the x axis runs 1 to 31 with 6 labels (the data callback narrows it to
     * daysOfTheMonth). The y axis runs 0 to 250 with 6 grid labels, and the line and point circles
     * use the main color.
     */
    private void initMinHeartRate() {
        minHeartRateView = mBinding.pmpdMinHeartrate;
        CommonOpition opition = new CommonOpition();
        opition.setTitle(getString(R.string.heart_min_heart_rate));
        opition.setUnit(getString(R.string.heart_unit));
        opition.setHasConclusion(false);
        minHeartRateView.init(opition);
        minHeartRateView.showAnalysis(false);
        minHeartRateView.setOneResult(getString(R.string.heart_average_perday_min), "0");
        minHeartRateView.showLoading(false);
        ResultDeatilBean resultDeatilBean2 = new ResultDeatilBean(getString(R.string.heart_average_perday_min), "");
        List<ResultDeatilBean> list = new ArrayList<>();
        list.add(resultDeatilBean2);
        minHeartRateView.initConclusion(list);

        XAxis xAxis = minHeartRateView.getXAxis();
        xAxis.setHasAxis(true);
        xAxis.setHasXAxisStyle(0);
        xAxis.setHasLabelLine(false);
        xAxis.setPaddingTop(10);
        xAxis.setMinValue(1);
        xAxis.setMaxValue(31);
        xAxis.setLabelCount(6);
        xAxis.setColor(Color.parseColor("#666666"));
        xAxis.setTextSize(12);
        xAxis.setMaxDisplayValue(100);

        YAxis yAxis = minHeartRateView.getYAxis();
        yAxis.setHasAxis(false);
        yAxis.setHasLabelLine(true);
        yAxis.setPaddingRight(60);
        yAxis.setMinValue(0);
        yAxis.setMaxValue(250);
        yAxis.setLabelCount(6);

        yAxis.setColor(Color.parseColor("#666666"));
        yAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        yAxis.setLineWidth(DisplayUtil.dip2px(getContext(), 0.5f));
        yAxis.setShowZeroValue(true);
        yAxis.setTextSize(12);

        Line.Style lineStyle = minHeartRateView.getLineStyle();
        lineStyle.setLineWidth(9);
        lineStyle.setMode(2);
        lineStyle.setColor(ContextCompat.getColor(getContext(), R.color.color_main));
        lineStyle.setHasShadow(false);


        Circle circle = minHeartRateView.getCircle();
        circle.setCircleFillColor(Color.parseColor("#FFFFFF"));
        circle.setCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.color_main));
        circle.setCircleR(12);
        circle.setCircleStrokeWidth(9);
        circle.setCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.color_main));
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));


        PmpdLinegraphView linegraphView = minHeartRateView.getPmpdLinegraphView();
        linegraphView.setLineNewMode(true);
        linegraphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        linegraphView.setShowPoint(true);
        //是否连点
        linegraphView.setSkipEmptyValue(true);
        linegraphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        // Axis and tip labels show the value truncated to an int, so 72.8 is shown as 72; each
        // evaluation is also logged.
        linegraphView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Xposition=", position + "");
                return String.valueOf((int) position);
            }
        });
        linegraphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Yposition=", position + "");
                return String.valueOf((int) position);
            }
        });
    }


    /**
     * Same configuration as the minimum chart, plus a legend built by setFootnoteView and a target
     * line at the view model's MAX_HEART_RATE.
     */
    private void initMaxHeartRate() {
        maxHeartRateView = mBinding.pmpdMaxHeartrate;
        CommonOpition opition = new CommonOpition();
        opition.setTitle(getString(R.string.heart_max_heart_rate));
        // The legend is attached to the options before init, which is the call that receives them.
        setFootnoteView(opition);
        opition.setUnit(getString(R.string.heart_unit));
        opition.setHasConclusion(false);
        maxHeartRateView.init(opition);
        maxHeartRateView.showAnalysis(false);
        maxHeartRateView.setOneResult(getString(R.string.heart_average_perday_max), "0");
        maxHeartRateView.showLoading(false);
        ResultDeatilBean resultDeatilBean2 = new ResultDeatilBean(getString(R.string.heart_average_perday_max), "");
        List<ResultDeatilBean> list = new ArrayList<>();
        list.add(resultDeatilBean2);
        maxHeartRateView.initConclusion(list);

        XAxis xAxis = maxHeartRateView.getXAxis();
        xAxis.setHasAxis(true);
        xAxis.setHasXAxisStyle(0);
        xAxis.setHasLabelLine(false);
        xAxis.setPaddingTop(10);
        xAxis.setMinValue(1);
        xAxis.setMaxValue(31);
        xAxis.setLabelCount(6);
        xAxis.setColor(Color.parseColor("#666666"));
        xAxis.setTextSize(12);
        xAxis.setMaxDisplayValue(100);

        YAxis yAxis = maxHeartRateView.getYAxis();
        yAxis.setHasAxis(false);
        yAxis.setHasLabelLine(true);
        yAxis.setPaddingRight(60);
        yAxis.setMinValue(0);
        yAxis.setMaxValue(250);
        yAxis.setLabelCount(6);

        yAxis.setColor(Color.parseColor("#666666"));
        yAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        yAxis.setLineWidth(DisplayUtil.dip2px(getContext(), 0.5f));
        yAxis.setShowZeroValue(true);
        yAxis.setTextSize(12);

        Line.Style lineStyle = maxHeartRateView.getLineStyle();
        lineStyle.setLineWidth(9);
        lineStyle.setMode(2);
        lineStyle.setColor(ContextCompat.getColor(getContext(), R.color.color_main));
        lineStyle.setHasShadow(false);


        Circle circle = maxHeartRateView.getCircle();
        circle.setCircleFillColor(Color.parseColor("#FFFFFF"));
        circle.setCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.color_main));
        circle.setCircleR(12);
        circle.setCircleStrokeWidth(9);
        circle.setCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.color_main));
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));


        PmpdLinegraphView linegraphView = maxHeartRateView.getPmpdLinegraphView();
        linegraphView.setLineNewMode(true);
        linegraphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        linegraphView.setShowPoint(true);
        linegraphView.setShowTargetLine(true);
        linegraphView.setTargetLineColor(ContextCompat.getColor(getContext(), R.color.color_text_prompt));
        // MAX_HEART_RATE is a string that is parsed as an int here and formatted into the legend
        // text in setFootnoteView; a non-numeric value would throw NumberFormatException while the
        // chart is being set up.
        linegraphView.setTargetValue(Integer.parseInt(mViewModel.MAX_HEART_RATE));
        //是否连点
        linegraphView.setSkipEmptyValue(true);
        linegraphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        linegraphView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Xposition=", position + "");
                return String.valueOf((int) position);
            }
        });
        linegraphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Yposition=", position + "");
                return String.valueOf((int) position);
            }
        });
    }


    /**
     * Same configuration as the minimum chart, plus a legend layout and a shaded target zone on
     * the y axis.
     */
    private void initRestHeartRate() {
        ResultDeatilBean resultDeatilBean;
        restHeartRateView = mBinding.pmpdRestHeartrate;
        CommonOpition opition = new CommonOpition();
        opition.setTitle(getString(R.string.heart_rest_heart_rate));
        // The legend is inflated with no parent; the chart view places it once init receives the
        // options.
        opition.setLegendResV(View.inflate(getContext(), R.layout.rest_heartrate_legend_layout, null));
        opition.setUnit(getString(R.string.heart_unit));
        opition.setHasConclusion(false);
        restHeartRateView.init(opition);
        restHeartRateView.showAnalysis(false);
        restHeartRateView.setOneResult(getString(R.string.heart_average_perday_rest), "0");
        restHeartRateView.showLoading(false);
        resultDeatilBean = new ResultDeatilBean(getString(R.string.heart_average_perday_rest), "");
        List<ResultDeatilBean> list = new ArrayList<>();
        list.add(resultDeatilBean);
        restHeartRateView.initConclusion(list);


        XAxis xAxis = restHeartRateView.getXAxis();
        xAxis.setHasAxis(true);
        xAxis.setHasXAxisStyle(0);
        xAxis.setHasLabelLine(false);
        xAxis.setPaddingTop(10);
        xAxis.setMinValue(1);
        xAxis.setMaxValue(31);
        xAxis.setLabelCount(6);
        xAxis.setColor(Color.parseColor("#666666"));
        xAxis.setTextSize(12);
        xAxis.setMaxDisplayValue(100);

        YAxis yAxis = restHeartRateView.getYAxis();
        yAxis.setHasAxis(false);
        yAxis.setHasLabelLine(true);
        yAxis.setPaddingRight(60);
        yAxis.setMinValue(0);
        yAxis.setMaxValue(250);
        yAxis.setLabelCount(6);

        yAxis.setColor(Color.parseColor("#666666"));
        yAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        yAxis.setLineWidth(DisplayUtil.dip2px(getContext(), 0.5f));
        yAxis.setShowZeroValue(true);
        yAxis.setTextSize(12);


        Line.Style lineStyle = restHeartRateView.getLineStyle();
        lineStyle.setLineWidth(9);
        lineStyle.setMode(2);
        lineStyle.setColor(ContextCompat.getColor(getContext(), R.color.color_main));
        lineStyle.setHasShadow(false);


        Circle circle = restHeartRateView.getCircle();
        circle.setCircleFillColor(Color.parseColor("#FFFFFF"));
        circle.setCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.color_main));
        circle.setCircleR(12);
        circle.setCircleStrokeWidth(9);
        circle.setCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.color_main));
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));


        PmpdLinegraphView linegraphView = restHeartRateView.getPmpdLinegraphView();
        linegraphView.setLineNewMode(true);
        linegraphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        linegraphView.setShowPoint(true);
        // The zone covers y values 60 to 100 in the heartrate_restr_background color, so daily
        // resting values can be compared against that band.
        linegraphView.setmShowTargetZone(true);
        linegraphView.setmTargetZoneColor(ContextCompat.getColor(getContext(), R.color.heartrate_restr_background));
        linegraphView.setmTargetZoneBottom(60);
        linegraphView.setmTargetZoneTop(100);
        //是否连点
        linegraphView.setSkipEmptyValue(true);
        linegraphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        linegraphView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Xposition=", position + "");
                return String.valueOf((int) position);
            }
        });
        linegraphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Yposition=", position + "");
                return String.valueOf((int) position);
            }
        });
    }

    /**
     * Configures the daily total bar chart: the y values are minutes, from 0 to 24 * 60 = 1440,
     * with 5 labels, and the x axis runs 1 to 31 until the field callback sets the month's length.
     * Its title starts at the current month, and the login state comes from isVisitor.
     */
    private void initData() {
        bargrapView = mBinding.bargrap;


        XAxis xAxis = bargrapView.getXAxis();
        YAxis yAxis = bargrapView.getYAxis();


        xAxis.setMinValue(1);
        xAxis.setMaxValue(31);
        xAxis.setLabelCount(6);

        xAxis.setPaddingTop(10);
        xAxis.setHasLabelLine(false);
        xAxis.setHasAxis(true);


        yAxis.setMinValue(0);
        yAxis.setMaxValue(24 * 60);
        yAxis.setLabelCount(5);

        yAxis.setHasLabelLine(true);
        yAxis.setPaddingRight(50);

        yAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        yAxis.setLineWidth(DisplayUtil.dip2px(getContext(), 0.5f));
        yAxis.setShowZeroValue(true);

        PmpdBargrapView barGraphView = bargrapView.getPmpdBargrapView();
        barGraphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.heartrate_line_6));
        barGraphView.setNewMode(true);
        barGraphView.setShowEmptyLine(false);


        CommonOpition opition = new CommonOpition();
        opition.setUnit(getString(R.string.heart_xiaoshi));
        // Visitors get the logged-out form of the chart; the LoginCallback passed to initData
        // below opens the login screen.
        opition.setLogin(!BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor());
        opition.setHasAnalysis(false);
        opition.setHasConclusion(false);
        // setHasAnalysis(false) is set twice, so the second call leaves the value as it was.
        opition.setHasAnalysis(false);
        opition.setNoteNum(6);
        opition.setTitle(DataUtil.getMonthTitleWithCompleteMonth(getContext(), MyDateUtils.getThisMonth()[0]));


        bargrapView.initData(opition, new PmpdEncapsulatedBargrapView.LoginCallback() {
            @Override
            public void action() {
                BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
            }
        });


        // A tapped bar index is clamped to the last effective date before use: with 20 effective
        // dates, a tap at index 25 becomes 19. The title then shows that date, and the notes come
        // from the main data entry at the same index.
        barGraphView.setPositionInterface(new PmpdBargrapView.PositionCallback() {
            @Override
            public void getPosition(int position) {
                Log.d("position=", "点击的index=" + position);
                if (position > DataUtil.getEffectiveDate(dates).length - 1)
                    position = DataUtil.getEffectiveDate(dates).length - 1;
                bargrapView.updateTtile(DataUtil.getMonthTitleWithCompleteMonth(getContext(), DataUtil.getEffectiveDate(dates)[position]));
                bargrapView.updateNoteData(mViewModel.field.get().getMainDataList().get(position).getBargrapNotesBeans());
            }
        });

        barGraphView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {

                return String.valueOf((int) position);
            }
        });

        // Y 轴以分钟为单位，显示为小时
        barGraphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {

                // The division runs in float and is then truncated, so 720 minutes shows as 12 and
                // 90 minutes as 1.
                return String.valueOf((int) (position / 60));
            }
        });
    }

    /**
     * Builds the maximum chart's legend: a visitor sees a prompt whose tap opens login, and a
     * logged-in user sees MAX_HEART_RATE formatted into the legend string.
     */
    private void setFootnoteView(CommonOpition opition) {
        View inflate = View.inflate(getContext(), R.layout.max_heartrate_legend_layout, null);
        TextView rateNum = (TextView) inflate.findViewById(R.id.ratenum);
        if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {//游客点击后去登录
            rateNum.setText(getString(R.string.heart_set_max_heart));
            rateNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                }
            });
        } else {
            rateNum.setText(String.format(getString(R.string.heart_max_heart_rate_legend), mViewModel.MAX_HEART_RATE));
        }
        opition.setLegendResV(inflate);
    }

    /**
     * Sets the starting month and handles month changes from the calendar, which drive all later
     * reloads.
     */
    private void initPmpdCalenderView() {

        // 初始当月的日期数据
        dates = DataUtil.getEffectiveDate(MyDateUtils.getThisMonth());
        // The x-axis length uses the full month's array, while dates holds only the entries kept
        // by getEffectiveDate, so the axis can be longer than the tappable dates.
        daysOfTheMonth = MyDateUtils.getThisMonth().length;

        // 设置按月显示
        mBinding.pmpdCalenderView.toggleDisplayMode(2);
        // On a month change the spinner is shown, the month length and dates are stored before the
        // request, and the title is set from the first effective date. The dates are stored first
        // so that bar taps and x-axis bounds match the new month when the data arrives; the
        // loadEnd callback hides the spinner again.
        mBinding.pmpdCalenderView.setOnPmpdCalendarClickListener(new PmpdCalendarView.OnPmpdCalendarClickListener() {
            @Override
            public void onPmpdCalendarClick(Date[] dates, int position) {
                bargrapView.showLoading(true);
                daysOfTheMonth = dates.length;
                MonthHeartRateFragment.this.dates = dates;
                if (bargrapView != null)
                    bargrapView.setAllowDrawFirst(true);
                bargrapView.updateTtile(DataUtil.getMonthTitleWithCompleteMonth(getContext(), DataUtil.getEffectiveDate(MonthHeartRateFragment.this.dates)[0]));
                mViewModel.getHeartRateDataOfMonth(DataUtil.getEffectiveDate(dates));
            }
        });
    }

}
