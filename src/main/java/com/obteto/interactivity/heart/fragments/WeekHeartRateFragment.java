/*
 * Shows one week of heart-rate data: a bar chart whose Y axis runs in minutes and is labelled in
 * hours, line charts for resting, maximum and minimum heart rate, and a progress view.
 * onBindingView registers the calendar listener and the view-model callbacks, then configures each
 * chart. onLazyInitView requests the current week, and the calendar requests any other week. When
 * the WeekViewModel publishes results through its observable fields, the callbacks push them into
 * the matching chart. The dates and weeks fields are shared by the click handlers and by the
 * evaluators that turn chart positions into weekday labels.
 */
package com.obteto.interactivity.heart.fragments;

import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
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
import com.obteto.interactivity.heart.databinding.FragmentWeekHeartRateBinding;
import com.obteto.interactivity.bloodPressure.utils.DataUtil;
import com.obteto.interactivity.heart.utils.HeartRateDocuments;
import com.obteto.interactivity.heart.viewmodel.WeekViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The callbacks registered in initObservable read the chart fields below, which are assigned only
 * by the later init calls in onBindingView, so the view model must not publish data before
 * onBindingView has finished.
 */
public class WeekHeartRateFragment extends BaseFragment<FragmentWeekHeartRateBinding, WeekViewModel> {
    private PmpdEncapsulatedBargrapView bargrapView;
    private PmpdEncapsulatedLinegrapView restHeartRateView;
    private PmpdEncapsulatedProgressView totalTimeView;
    private PmpdEncapsulatedLinegrapView maxHeartRateView;
    private PmpdEncapsulatedLinegrapView minHeartRateView;

    /**
     * Week currently shown. It is first set to this week and replaced on each calendar click; the
     * bar click handler clamps taps against it.
     */
    private Date[] dates;
    /**
     * Seven weekday labels, Monday first, indexed 0 to 6 by every X evaluator to match the 0 to 6
     * range set on each X axis.
     */
    private String[] weeks;


    /**
     * No arguments bundle is attached, so the fragment always starts on the current week.
     */
    public static WeekHeartRateFragment getInstance() {
        WeekHeartRateFragment fragment = new WeekHeartRateFragment();

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_week_heart_rate;
    }

    /**
     * The view model is set on the binding before it is returned, so layout expressions can read
     * it from the first bind.
     */
    @Override
    protected WeekViewModel initViewModel() {
        WeekViewModel viewModel = new WeekViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    /**
     * The order matters: the calendar sets dates before the bar chart is built, and weeks is
     * filled in initData before any evaluator can run.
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
    }

    /**
     * When the fragment is hidden, the bar chart's first-draw flag is set again and its first line
     * redrawn, the same flag the calendar click sets before a new week loads.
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
     * The bar chart and all three line charts are each paired with the enclosing scroll view
     * through DrawChartUtils; the progress view is not.
     */
    private void initScrollview() {
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.bargrap.getPmpdBargrapView(), mBinding.sleepDayScrollview);

        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdRestHeartrate.getPmpdLinegraphView(), mBinding.sleepDayScrollview);
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdMaxHeartrate.getPmpdLinegraphView(), mBinding.sleepDayScrollview);
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdMinHeartrate.getPmpdLinegraphView(), mBinding.sleepDayScrollview);

    }

    /**
     * totalTimeView is kept here because the progressViewBean callback writes each new bean to it.
     */
    private void initTotalTime() {
        totalTimeView = mBinding.totalTimeHeartRate;
        ProgressViewBean bean = new ProgressViewBean();

        bean.setSize(6);
    }

    /**
     * The first data request waits for lazy init and uses this week's dates, the same ones
     * initPmpdCalenderView stores in dates.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initTheReq();
    }

    /**
     * Only the result of DataUtil.getEffectiveDate is sent, not the raw week array.
     */
    private void initTheReq() {
        mViewModel.getHeartRateDataOfWeek(DataUtil.getEffectiveDate(MyDateUtils.getThisWeek()));
    }

    /**
     * Each callback reads the current field value through get() rather than trusting the sender,
     * and then redraws one view.
     */
    private void initObservable() {
        mViewModel.loadEnd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The flag is reset to false after the spinner is hidden; an observable boolean
                // notifies only when its value changes, so without the reset a later set(true)
                // would not fire again. The reset itself fires this callback once more, and the
                // get() check ignores it.
                if (mViewModel.loadEnd.get()) {
                    bargrapView.showLoading(false);
                    mViewModel.loadEnd.set(false);
                }
            }
        });
        // The whole bean is handed over each time, so the progress view always shows the latest
        // value.
        mViewModel.progressViewBean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                totalTimeView.setData(mViewModel.progressViewBean.get());
            }
        });

        // Redraws the bar chart and then shows the notes of the first day, index 0, matching the
        // default selection before any bar is tapped.
        mViewModel.field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                bargrapView.updateGraph(mViewModel.field.get());
                // The notes step is skipped when the main data list is null; the graph update
                // above still runs.
                if (mViewModel.field.get().getMainDataList() != null)
                    bargrapView.updateNoteData(mViewModel.field.get().getMainDataList().get(0).getBargrapNotesBeans());

            }
        });
        // The Y axis is rescaled before the data is drawn, so the new points are laid out against
        // the new maximum.
        mViewModel.restDataList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The ceiling is 120% of the week's highest resting value, truncated to an int: a
                // maximum of 90 gives 108, 83 gives 99 (99.6 truncated). A result of 0 or less, as
                // with no data, falls back to the default of 250.
                restHeartRateView.getYAxis().setMaxValue((int) (mViewModel.restHeartRateMax * 1.2f) <= 0 ? 250 : (int) (mViewModel.restHeartRateMax * 1.2f));
                restHeartRateView.updateGraph(mViewModel.restDataList.get());

            }
        });
        // The conclusion shows the average as plain text, for example 65 becomes "65". The
        // analysis text comes from HeartRateDocuments with the average and the code passed here.
        mViewModel.restHeartRateAverage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                String text = HeartRateDocuments.getDocument(getContext(), mViewModel.restHeartRateAverage.get(), 12000);
                // An average of exactly 0 hides the analysis, so an empty week shows the "0"
                // result without any analysis text.
                if (mViewModel.restHeartRateAverage.get() == 0) {
                    restHeartRateView.showAnalysis(false);
                } else {
                    restHeartRateView.showAnalysis(true);
                }
                restHeartRateView.updateConclusionAndAnalysis(new String[]{mViewModel.restHeartRateAverage.get() + ""}, text);

            }
        });
        // Same rescaling rule as the resting chart, using maxHeartRateMax: a weekly maximum of 150
        // gives a ceiling of 180.
        mViewModel.maxDataList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                maxHeartRateView.getYAxis().setMaxValue((int) (mViewModel.maxHeartRateMax * 1.2f) <= 0 ? 250 : (int) (mViewModel.maxHeartRateMax * 1.2f));
                maxHeartRateView.updateGraph(mViewModel.maxDataList.get());

            }
        });
        // The analysis text here is chosen from maxHeartOverLimitTimes, while the conclusion still
        // shows maxHeartRateAverage.
        mViewModel.maxHeartRateAverage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                String text = HeartRateDocuments.getDocument(getContext(), mViewModel.maxHeartOverLimitTimes.get(), 13000);
                if (mViewModel.maxHeartRateAverage.get() == 0) {
                    maxHeartRateView.showAnalysis(false);
                } else {
                    maxHeartRateView.showAnalysis(true);
                }
                // This visitor check runs after the zero-average check: hidden for visitors, and
                // otherwise shown only when the average is not 0.
                if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
                    maxHeartRateView.showAnalysis(false);
                } else {
                    maxHeartRateView.showAnalysis(mViewModel.maxHeartRateAverage.get() != 0);
                }

                // The conclusion is updated whether or not the analysis is visible.
                maxHeartRateView.updateConclusionAndAnalysis(new String[]{mViewModel.maxHeartRateAverage.get() + ""}, text);

            }
        });
        // Same rescaling rule again, using minHeartRateMax: a value of 60 gives a ceiling of 72.
        mViewModel.minDataList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                minHeartRateView.getYAxis().setMaxValue((int) (mViewModel.minHeartRateMax * 1.2f) <= 0 ? 250 : (int) (mViewModel.minHeartRateMax * 1.2f));
                minHeartRateView.updateGraph(mViewModel.minDataList.get());

            }
        });
        // Unlike the max chart, visitors get no special case here; visibility depends only on
        // whether the average is 0.
        mViewModel.minHeartRateAverage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                String text = HeartRateDocuments.getDocument(getContext(), mViewModel.minHeartRateAverage.get(), 14000);

                if (mViewModel.minHeartRateAverage.get() == 0) {
                    minHeartRateView.showAnalysis(false);
                } else {
                    minHeartRateView.showAnalysis(true);
                }
                minHeartRateView.updateConclusionAndAnalysis(new String[]{mViewModel.minHeartRateAverage.get() + ""}, text);

            }
        });
    }

    /**
     * Configures the minimum chart the same way as the resting chart, but without a legend view or
     * a target marker. The Y range of 0 to 250 is only the starting value until the minDataList
     * callback rescales it.
     */
    private void initMinHeartRate() {
        minHeartRateView = mBinding.pmpdMinHeartrate;
        CommonOpition commonOpition = new CommonOpition();
        commonOpition.setTitle(getString(R.string.heart_min_heart_rate));
        commonOpition.setUnit(getString(R.string.heart_unit));
        commonOpition.setHasConclusion(false);
        minHeartRateView.init(commonOpition);
        minHeartRateView.showAnalysis(false);
        // The placeholder "0" and the single conclusion row are shown until the
        // minHeartRateAverage callback replaces them.
        minHeartRateView.setOneResult(getString(R.string.heart_average_perday_min), "0");
        minHeartRateView.showLoading(false);
        ResultDeatilBean resultDeatilBean = new ResultDeatilBean(getString(R.string.heart_average_perday_min), "");
        List<ResultDeatilBean> list = new ArrayList<>();
        list.add(resultDeatilBean);
        minHeartRateView.initConclusion(list);

        // An X range of 0 to 6 with 7 labels gives one label per day, so each position maps
        // straight to an index in weeks.
        XAxis minHeartRateXAxis = minHeartRateView.getXAxis();
        minHeartRateXAxis.setHasAxis(true);
        minHeartRateXAxis.setHasXAxisStyle(0);
        minHeartRateXAxis.setHasLabelLine(false);
        minHeartRateXAxis.setPaddingTop(10);
        minHeartRateXAxis.setMinValue(0);
        minHeartRateXAxis.setMaxValue(6);
        minHeartRateXAxis.setLabelCount(7);
        minHeartRateXAxis.setColor(Color.parseColor("#666666"));
        minHeartRateXAxis.setTextSize(12);
        minHeartRateXAxis.setMaxDisplayValue(100);

        // The six Y labels split the 0 to 250 range evenly; the axis line is hidden, and
        // horizontal guide lines are drawn.
        YAxis minHeartRateYAxis = minHeartRateView.getYAxis();
        minHeartRateYAxis.setHasAxis(false);
        minHeartRateYAxis.setHasLabelLine(true);
        minHeartRateYAxis.setPaddingRight(60);
        minHeartRateYAxis.setMinValue(0);
        minHeartRateYAxis.setMaxValue(250);
        minHeartRateYAxis.setLabelCount(6);
        minHeartRateYAxis.setColor(Color.parseColor("#666666"));
        minHeartRateYAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        minHeartRateYAxis.setLineWidth(DisplayUtil.dip2px(getContext(), 0.5F));
        minHeartRateYAxis.setShowZeroValue(true);
        minHeartRateYAxis.setTextSize(12);
        // Line and point colours both use color_main; when a point is selected, its fill and
        // stroke colours swap to color_main and white.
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
        //点击后的填充色
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF")); //选择后的圆圈边框颜色

        // Empty values are skipped so that days without a reading leave gaps instead of dropping
        // to zero.
        PmpdLinegraphView pmpdLinegraphView = minHeartRateView.getPmpdLinegraphView();
        pmpdLinegraphView.setLineNewMode(true);
        pmpdLinegraphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        pmpdLinegraphView.setShowPoint(true);
        pmpdLinegraphView.setSkipEmptyValue(true);
        pmpdLinegraphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        // The float position is truncated to pick the weekday, so 2.0 gives weeks[2], the
        // Wednesday label. A position outside 0 to 6 would index past the array.
        pmpdLinegraphView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Xposition=", position + "");
                return weeks[(int) position];
            }
        });
        // The Y label is the truncated int value, so 72.8 becomes "72".
        pmpdLinegraphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Yposition=", position + "");

                return String.valueOf((int) position);
            }
        });

    }

    /**
     * Same layout as the minimum chart, plus a footnote legend and a horizontal target line at the
     * view model's MAX_HEART_RATE.
     */
    private void initMaxHeartRate() {
        maxHeartRateView = mBinding.pmpdMaxHeartrate;
        CommonOpition commonOpition = new CommonOpition();
        commonOpition.setTitle(getString(R.string.heart_max_heart_rate));
        // The footnote is attached before init so that it is part of the option object passed to
        // maxHeartRateView.init.
        setFootnoteView(commonOpition);
        commonOpition.setUnit(getString(R.string.heart_unit));
        commonOpition.setHasConclusion(false);
        maxHeartRateView.init(commonOpition);
        maxHeartRateView.showAnalysis(false);

        maxHeartRateView.setOneResult(getString(R.string.heart_average_perday_max), "0");
        maxHeartRateView.showLoading(false);
        ResultDeatilBean resultDeatilBean = new ResultDeatilBean(getString(R.string.heart_average_perday_max), "");
        List<ResultDeatilBean> list = new ArrayList<>();
        list.add(resultDeatilBean);
        maxHeartRateView.initConclusion(list);


        XAxis maxHeartRateXAxis = maxHeartRateView.getXAxis();
        maxHeartRateXAxis.setHasAxis(true);
        maxHeartRateXAxis.setHasXAxisStyle(0);
        maxHeartRateXAxis.setHasLabelLine(false);
        maxHeartRateXAxis.setPaddingTop(10);
        maxHeartRateXAxis.setMinValue(0);
        maxHeartRateXAxis.setMaxValue(6);
        maxHeartRateXAxis.setLabelCount(7);
        maxHeartRateXAxis.setColor(Color.parseColor("#666666"));
        maxHeartRateXAxis.setTextSize(12);
        maxHeartRateXAxis.setMaxDisplayValue(100);

        YAxis maxHeartRateYAxis = maxHeartRateView.getYAxis();
        maxHeartRateYAxis.setHasAxis(false);
        maxHeartRateYAxis.setHasLabelLine(true);
        maxHeartRateYAxis.setPaddingRight(60);
        maxHeartRateYAxis.setMinValue(0);
        maxHeartRateYAxis.setMaxValue(250);
        maxHeartRateYAxis.setLabelCount(6);
        maxHeartRateYAxis.setColor(Color.parseColor("#666666"));
        maxHeartRateYAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        maxHeartRateYAxis.setLineWidth(DisplayUtil.dip2px(getContext(), 0.5F));
        maxHeartRateYAxis.setShowZeroValue(true);
        maxHeartRateYAxis.setTextSize(12);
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
        //点击后的填充色
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF")); //选择后的圆圈边框颜色

        PmpdLinegraphView pmpdLinegraphView = maxHeartRateView.getPmpdLinegraphView();
        pmpdLinegraphView.setLineNewMode(true);
        pmpdLinegraphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        pmpdLinegraphView.setShowPoint(true);
        pmpdLinegraphView.setShowTargetLine(true);
        pmpdLinegraphView.setTargetLineColor(ContextCompat.getColor(getContext(), R.color.color_text_prompt));
        // Integer.parseInt throws NumberFormatException if MAX_HEART_RATE is not a plain integer
        // string, and that would stop chart setup here.
        pmpdLinegraphView.setTargetValue(Integer.parseInt(mViewModel.MAX_HEART_RATE));
        pmpdLinegraphView.setSkipEmptyValue(true);
        pmpdLinegraphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        pmpdLinegraphView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Xposition=", position + "");

                return weeks[(int) position];
            }
        });
        pmpdLinegraphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Yposition=", position + "");
                return String.valueOf((int) position);
            }
        });

    }

    /**
     * The resting chart adds an inflated legend and a shaded target band on the Y axis.
     */
    private void initRestHeartRate() {
        restHeartRateView = mBinding.pmpdRestHeartrate;
        CommonOpition commonOpition = new CommonOpition();
        commonOpition.setTitle(getString(R.string.heart_rest_heart_rate));
        // The legend view is inflated with no parent, so its layout parameters come from wherever
        // the chart attaches it.
        commonOpition.setLegendResV(View.inflate(getContext(), R.layout.rest_heartrate_legend_layout, null));
        commonOpition.setUnit(getString(R.string.heart_unit));
        commonOpition.setHasConclusion(false);
        restHeartRateView.init(commonOpition);
        restHeartRateView.showAnalysis(false);
        restHeartRateView.setOneResult(getString(R.string.heart_average_perday_rest), "0");
        restHeartRateView.showLoading(false);

        ResultDeatilBean resultDeatilBean = new ResultDeatilBean(getString(R.string.heart_average_perday_rest), "");
        List<ResultDeatilBean> list = new ArrayList<>();
        list.add(resultDeatilBean);
        restHeartRateView.initConclusion(list);

        XAxis restHeartRateXAxis = restHeartRateView.getXAxis();
        restHeartRateXAxis.setHasAxis(true);
        restHeartRateXAxis.setHasXAxisStyle(0);
        restHeartRateXAxis.setHasLabelLine(false);
        restHeartRateXAxis.setPaddingTop(10);
        restHeartRateXAxis.setMinValue(0);
        restHeartRateXAxis.setMaxValue(6);
        restHeartRateXAxis.setLabelCount(7);
        restHeartRateXAxis.setColor(Color.parseColor("#666666"));
        restHeartRateXAxis.setTextSize(12);
        restHeartRateXAxis.setMaxDisplayValue(100);

        YAxis restHeartRateYAxis = restHeartRateView.getYAxis();
        restHeartRateYAxis.setHasAxis(false);
        restHeartRateYAxis.setHasLabelLine(true);
        restHeartRateYAxis.setPaddingRight(60);
        restHeartRateYAxis.setMinValue(0);
        restHeartRateYAxis.setMaxValue(250);
        restHeartRateYAxis.setLabelCount(6);
        restHeartRateYAxis.setColor(Color.parseColor("#666666"));
        restHeartRateYAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        restHeartRateYAxis.setLineWidth(DisplayUtil.dip2px(getContext(), 0.5F));
        restHeartRateYAxis.setShowZeroValue(true);
        restHeartRateYAxis.setTextSize(12);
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
        //点击后的填充色
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF")); //选择后的圆圈边框颜色


        PmpdLinegraphView pmpdLinegraphView = restHeartRateView.getPmpdLinegraphView();
        pmpdLinegraphView.setLineNewMode(true);
        pmpdLinegraphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        pmpdLinegraphView.setShowPoint(true);
        // The band covers Y values 60 to 100 and is drawn in heartrate_restr_background behind the
        // line.
        pmpdLinegraphView.setmShowTargetZone(true);
        pmpdLinegraphView.setmTargetZoneColor(ContextCompat.getColor(getContext(), R.color.heartrate_restr_background));
        pmpdLinegraphView.setmTargetZoneBottom(60f);
        pmpdLinegraphView.setmTargetZoneTop(100f);
        pmpdLinegraphView.setSkipEmptyValue(true);
        pmpdLinegraphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        // Same weekday mapping as the other line charts; it depends on weeks being filled by
        // initData before the first draw.
        pmpdLinegraphView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Xposition=", position + "");
                return weeks[(int) position];
            }
        });
        pmpdLinegraphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                Log.d("Yposition=", position + "");
                return String.valueOf((int) position);
            }
        });

    }

    /**
     * Builds the max chart's legend; its text depends on whether the current user is a visitor.
     */
    private void setFootnoteView(CommonOpition commonOpition) {
        View view = View.inflate(getContext(), R.layout.max_heartrate_legend_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.ratenum);
        // Visitors see a prompt that opens the login screen when tapped; logged-in users see the
        // legend string formatted with MAX_HEART_RATE.
        if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
            textView.setText(getString(R.string.heart_set_max_heart));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                }
            });
        } else {
            // MAX_HEART_RATE is read from mViewModel here, so this only works once the view model
            // exists.
            textView.setText(String.format(getString(R.string.heart_max_heart_rate_legend), mViewModel.MAX_HEART_RATE));
        }
        commonOpition.setLegendResV(view);
    }

    /**
     * dates is filled with this week before any click can happen, so the bar click handler always
     * has a week to clamp against.
     */
    private void initPmpdCalenderView() {
        dates = DataUtil.getEffectiveDate(MyDateUtils.getThisWeek());
        mBinding.pmpdCalenderView.toggleDisplayMode(1);
        // The listener's dates parameter hides the field, which is why the field is written
        // through WeekHeartRateFragment.this.
        mBinding.pmpdCalenderView.setOnPmpdCalendarClickListener(new PmpdCalendarView.OnPmpdCalendarClickListener() {
            @Override
            public void onPmpdCalendarClick(Date[] dates, int type) {
                bargrapView.showLoading(true);
                // The spinner shown above stays until the loadEnd callback hides it after the new
                // week has loaded.
                WeekHeartRateFragment.this.dates = dates;
                if (bargrapView != null)
                    bargrapView.setAllowDrawFirst(true);
                // The title is built from the first entry of the effective dates of the clicked
                // week.
                bargrapView.updateTtile(DataUtil.getWeekTitle(getContext(), DataUtil.getEffectiveDate(WeekHeartRateFragment.this.dates)[0]));
                mViewModel.getHeartRateDataOfWeek(DataUtil.getEffectiveDate(dates));
            }

        });
    }


    /**
     * Fills the weekday labels and builds the bar chart, whose values are minutes and whose labels
     * are hours.
     */
    private void initData() {


        // The order, Monday to Sunday, must match positions 0 to 6 on every X axis in this class.
        weeks = new String[]{
                getResources().getString(R.string.monday),
                getResources().getString(R.string.tuesday),
                getResources().getString(R.string.wednesday),
                getResources().getString(R.string.thursday),
                getResources().getString(R.string.friday),
                getResources().getString(R.string.saturday),
                getResources().getString(R.string.sunday),
        };
        bargrapView = mBinding.bargrap;

        XAxis bargrapXAxis = bargrapView.getXAxis();
        YAxis bargrapYAxis = bargrapView.getYAxis();
        bargrapXAxis.setMinValue(0);
        bargrapXAxis.setMaxValue(6);
        bargrapXAxis.setLabelCount(7);
        bargrapXAxis.setPaddingTop(10);
        bargrapXAxis.setHasLabelLine(false);
        bargrapXAxis.setHasAxis(true);


        bargrapYAxis.setMinValue(0);
        // The Y range is 0 to 1440, the minutes in a day; with 5 labels the ticks fall at 0, 360,
        // 720, 1080 and 1440, which the Y evaluator shows as 0, 6, 12, 18 and 24.
        bargrapYAxis.setMaxValue(60 * 24);
        bargrapYAxis.setLabelCount(5);
        bargrapYAxis.setHasLabelLine(true);
        bargrapYAxis.setPaddingRight(50);
        bargrapYAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        bargrapYAxis.setLineWidth(DisplayUtil.dip2px(getContext(), 0.5F));
        bargrapYAxis.setShowZeroValue(true);
        PmpdBargrapView pmpdBargrapView = bargrapView.getPmpdBargrapView();
        pmpdBargrapView.setTipBackground(ContextCompat.getColor(getContext(), R.color.heartrate_line_6));
        pmpdBargrapView.setNewMode(true);
        pmpdBargrapView.setShowEmptyLine(false);
        // The bar chart is told whether the user is logged in, and the callback passed to initData
        // opens the login screen.
        CommonOpition opition = new CommonOpition();
        opition.setUnit(getString(R.string.heart_xiaoshi));
        opition.setLogin(!BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor());
        opition.setHasAnalysis(false);
        opition.setHasConclusion(false);
        opition.setHasAnalysis(false);
        opition.setNoteNum(6);
        opition.setTitle(DataUtil.getWeekTitle(getContext(), MyDateUtils.getThisWeek()[0]));

        bargrapView.initData(opition, new PmpdEncapsulatedBargrapView.LoginCallback() {
            @Override
            public void action() {
                BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());

            }
        });

        // Clicking a bar updates the title and the notes for that day
        pmpdBargrapView.setPositionInterface(new PmpdBargrapView.PositionCallback() {
            @Override
            public void getPosition(int position) {
                Log.d("position=", "点击的index=" + position);
                // A tapped index beyond the last effective date is clamped to that last index:
                // with 4 effective dates, a tap on position 6 becomes 3. The note lookup below
                // then uses the same index.
                if (position > DataUtil.getEffectiveDate(WeekHeartRateFragment.this.dates).length - 1) {
                    position = DataUtil.getEffectiveDate(WeekHeartRateFragment.this.dates).length - 1;
                }
                // The title and the notes are both driven by the clamped index, so the date shown
                // and the day's notes stay in step.
                bargrapView.updateTtile(DataUtil.getWeekTitle(getContext(), DataUtil.getEffectiveDate(dates)[position]));
                bargrapView.updateNoteData(mViewModel.field.get().getMainDataList().get(position).getBargrapNotesBeans());
            }
        });

        // The bar chart reuses the weekday labels, so bar positions 0 to 6 read Monday to Sunday.
        pmpdBargrapView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                return weeks[(int) position];
            }
        });
        // Positions are in minutes; dividing by 60 and truncating gives whole hours, so 720 shows
        // "12" and 90 shows "1".
        pmpdBargrapView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float position) {
                return String.valueOf((int) (position / 60));
            }
        });
    }

}
