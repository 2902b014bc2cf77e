/*
 * Shows a period of blood-pressure data (a month, by default) on one scrolling screen: a bar chart
 * with per-day notes, a progress view, and three two-line charts fed from the view model's
 * average, max and min lists. onBindingView sets up the calendar, registers property callbacks on
 * the WeekAndMonthViewModel, then styles each chart and stores it in a field. load asks the view
 * model for data on the chosen dates, and the view model's observable fields push the results back
 * through those callbacks into the charts. The fields dates and daysOfTheMonth are shared by the
 * calendar listener, the bar click handler and the callbacks. Data is loaded once on lazy init,
 * again each later time the fragment becomes visible, and whenever a calendar period is picked.
 */
package com.obteto.interactivity.bloodPressure.fragments;

import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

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
import com.obteto.interactivity.bloodPressure.R;
import com.obteto.interactivity.bloodPressure.databinding.FragmentMonthBloodPressureBinding;
import com.obteto.interactivity.bloodPressure.utils.BloodPressureDocuments;
import com.obteto.interactivity.bloodPressure.utils.DataUtil;
import com.obteto.interactivity.bloodPressure.viewmodels.WeekAndMonthViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MonthBloodPressureFragment extends BaseFragment<FragmentMonthBloodPressureBinding, WeekAndMonthViewModel> {
    /**
     * The five chart views are assigned by the init methods during onBindingView. The callbacks in
     * initObservable read them, but initObservable runs before most of these fields are set, so
     * the view model must not fire those callbacks until onBindingView has returned.
     */
    private PmpdEncapsulatedBargrapView bargrapView;
    private PmpdEncapsulatedLinegrapView analysisView;
    private PmpdEncapsulatedLinegrapView maxView;
    private PmpdEncapsulatedLinegrapView minView;
    private PmpdEncapsulatedProgressView totalTimeView;

    /**
     * Holds only the dates that DataUtil.getEffectiveDate kept from the selected period. It is
     * passed to load, and bar clicks index into it, so bar position i maps to dates[i].
     */
    private Date[] dates;
    /**
     * Holds the full length of the selected period, before filtering. It is set from thisPeriod()
     * and from each calendar click, and becomes the X-axis maximum of all four charts whenever new
     * data arrives. The default of 31 matches the X maximum the init methods set at first.
     */
    private int daysOfTheMonth = 31;
    /**
     * Stays true until onLazyInitView has done the first load, so that onSupportVisible does not
     * load the same dates a second time on first display.
     */
    private boolean isFirstIn = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_month_blood_pressure;
    }

    @Override
    protected WeekAndMonthViewModel initViewModel() {
        WeekAndMonthViewModel viewModel = new WeekAndMonthViewModel(getContext());
        // The binding receives the view model before it is returned, so the layout's bound
        // expressions can read it from the start.
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onBindingView() {
        // initPmpdCalenderView fills dates and daysOfTheMonth first. initObservable only registers
        // callbacks, and those callbacks dereference chart fields that the later init calls
        // assign.
        initPmpdCalenderView();
        initObservable();
        initScrollview();
        initData();
        initAverageAnalysis();
        initBloodPressureMax();
        initBloodPressureMin();
        initTotalTime();
    }

    /**
     * Passes each of the four charts' inner views, together with the outer scroll view, to
     * DrawChartUtils.setFatherViewDisallowScroll, so every chart gets the same handling toward the
     * scroll view.
     */
    private void initScrollview() {
        //bargrap
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.bargrap.getPmpdBargrapView(),mBinding.sleepDayScrollview);
        //average
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdAverageAnalysis.getPmpdLinegraphView(),mBinding.sleepDayScrollview);
        //max
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdMaxAnalysis.getPmpdLinegraphView(),mBinding.sleepDayScrollview);
        //min
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdMinAnalsysi.getPmpdLinegraphView(),mBinding.sleepDayScrollview);
    }

    private void initTotalTime() {
        totalTimeView = mBinding.totalTimeBloodPressure;
        // Gives the progress view an initial bean of size 3. After each load, the progressViewBean
        // callback replaces it with the view model's bean.
        ProgressViewBean progressViewBean = new ProgressViewBean();
        progressViewBean.setSize(3);
        totalTimeView.setData(progressViewBean);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads the dates prepared by initPmpdCalenderView, then clears isFirstIn so that later
        // visibility changes take over the reloading.
        load(dates);
        isFirstIn = false;
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The bar chart is allowed to draw its first line again and is refreshed each time the
        // fragment becomes visible. The null check covers a call that arrives before initData has
        // set bargrapView.
        if (bargrapView != null){
            bargrapView.setAllowDrawFirst(true);
            bargrapView.updateFirstLine();
        }
        // Reloads only after the lazy first load, so returning to this screen fetches the current
        // dates again, while the first appearance relies on onLazyInitView alone.
        if (!isFirstIn){
            load(dates);
        }
    }

    private void initObservable() {
        // Each callback copies one view-model result into its chart. The line-chart callbacks
        // listen only on the High lists and the AverageText fields, but they also read the
        // matching Low lists and the plain numeric fields, so the view model must set those before
        // the observed field.
        mViewModel.loadEnd
                .addOnPropertyChangedCallback(new Observable
                        .OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable
                                                          dataBindingObservable, int i) {
                        // Hides the bar chart's spinner and sets the flag back to false, so the
                        // next load's set(true) counts as a change and fires this callback again.
                        // The set(false) fires it once more, but that call fails the check.
                        if (mViewModel.loadEnd.get()) {
                            bargrapView.showLoading(false);
                            mViewModel.loadEnd.set(false);
                        }
                    }
                });
        mViewModel.progressViewBean
                .addOnPropertyChangedCallback(new Observable
                        .OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable
                                                          dataBindingObservable, int i) {
                        totalTimeView.setData(mViewModel.progressViewBean.get());
                    }
                });
        mViewModel.field
                .addOnPropertyChangedCallback(new Observable
                        .OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable
                                                          dataBindingObservable, int i) {
                        //update graph data
                        bargrapView.getXAxis().setMaxValue(daysOfTheMonth);
                        // The Y maximum is the largest bar value times 1.2, truncated, with a
                        // floor of 12. A max of 20 gives 24, while a max of 8 gives 9 and is
                        // raised to 12.
                        bargrapView.getYAxis().setMaxValue(((int) (mViewModel.bloodPressureMax * 1.2f)) > 12 ? ((int) (mViewModel.bloodPressureMax * 1.2f)) : 12);
                        bargrapView.updateGraph(mViewModel.field.get());
                        //update note data
                        if (null != mViewModel.field.get().getMainDataList()) {
                            bargrapView.updateNoteData(mViewModel.field.get().getMainDataList().get(0).getBargrapNotesBeans());
                        }
                    }
                });
        mViewModel.averageDataListHigh
                .addOnPropertyChangedCallback(new Observable
                        .OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable
                                                          dataBindingObservable, int i) {
                        //update graph data
                        analysisView.getXAxis().setMaxValue(daysOfTheMonth);
                        // The Y maximum is the largest average times 1.2, truncated, and 0 or less
                        // falls back to the initial 150. A max of 130 gives 156, and a month with
                        // no data (0) gives 150.
                        analysisView.getYAxis().setMaxValue(((int) (mViewModel.averageBloodPressureMax * 1.2f)) <= 0 ? 150 : ((int) (mViewModel.averageBloodPressureMax * 1.2f)));
                        // The high list is drawn with the first line style and the low list with
                        // the second, both styled in initAverageAnalysis.
                        analysisView.updateGraph(mViewModel.averageDataListHigh.get());
                        analysisView.updateSecondGraph(mViewModel.averageDataListLow.get());
                    }
                });
        mViewModel.averageBloodPressureAverageText
                .addOnPropertyChangedCallback(new Observable
                        .OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable
                                                          dataBindingObservable, int i) {
                        // BloodPressureDocuments picks the explanatory text from the average high
                        // and low values plus the constant 4. The max and min charts pass 5 and 6
                        // in the same position.
                        String document = BloodPressureDocuments.
                                getDocument(getContext(), mViewModel.averageBloodPressureAverageHigh, mViewModel.averageBloodPressureAverageLow, 4);
                        // An average high of 0 hides the analysis part, so a period without
                        // readings shows only the conclusion text.
                        if (mViewModel.averageBloodPressureAverageHigh == 0) {
                            analysisView.showAnalysis(false);
                        } else {
                            analysisView.showAnalysis(true);
                        }
                        // The conclusion array has exactly one entry, matching the single
                        // ResultDeatilBean passed to initConclusion for this chart.
                        analysisView.updateConclusionAndAnalysis(new String[]{mViewModel.averageBloodPressureAverageText.get()}, document);
                    }
                });
        mViewModel.maxDataListHigh
                .addOnPropertyChangedCallback(new Observable
                        .OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable
                                                          dataBindingObservable, int i) {
                        //update graph data
                        maxView.getXAxis().setMaxValue(daysOfTheMonth);
                        // Uses the same scaling as the average chart: a maximum of 145 gives 174,
                        // and 0 keeps the axis at 150.
                        maxView.getYAxis().setMaxValue(((int) (mViewModel.maxBloodPressureMax * 1.2f)) <= 0 ? 150 : ((int) (mViewModel.maxBloodPressureMax * 1.2f)));
                        maxView.updateGraph(mViewModel.maxDataListHigh.get());
                        maxView.updateSecondGraph(mViewModel.maxDataListLow.get());
                    }
                });
        mViewModel.maxBloodPressureAverageText
                .addOnPropertyChangedCallback(new Observable
                        .OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable
                                                          dataBindingObservable, int i) {
                        String document = BloodPressureDocuments.
                                getDocument(getContext(), mViewModel.maxBloodPressureAverageHigh, mViewModel.maxBloodPressureAverageLow, 5);
                        // Hides the analysis when the high value for the max chart is 0, following
                        // the same rule as the average chart.
                        if (mViewModel.maxBloodPressureAverageHigh == 0) {
                            maxView.showAnalysis(false);
                        } else {
                            maxView.showAnalysis(true);
                        }
                        maxView.updateConclusionAndAnalysis(new String[]{mViewModel.maxBloodPressureAverageText.get()}, document);
                    }
                });
        mViewModel.minDataListHigh.addOnPropertyChangedCallback(new Observable
                .OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable dataBindingObservable, int i) {
                //update graph data
                minView.getXAxis().setMaxValue(daysOfTheMonth);
                // Scales like the other line charts: a minimum-chart maximum of 100 gives a Y top
                // of 120, and 0 gives 150.
                minView.getYAxis().setMaxValue(((int) (mViewModel.minBloodPressureMax * 1.2f)) <= 0 ? 150 : ((int) (mViewModel.minBloodPressureMax * 1.2f)));
                minView.updateGraph(mViewModel.minDataListHigh.get());
                minView.updateSecondGraph(mViewModel.minDataListLow.get());
            }
        });
        mViewModel.minBloodPressureAverageText
                .addOnPropertyChangedCallback(new Observable
                        .OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable
                                                          dataBindingObservable, int i) {
                        String document = BloodPressureDocuments.
                                getDocument(getContext(), mViewModel.minBloodPressureAverageHigh, mViewModel.minBloodPressureAverageLow, 6);
                        // Hides the analysis when the high value for the min chart is 0, the same
                        // rule as the other two charts.
                        if (mViewModel.minBloodPressureAverageHigh == 0) {
                            minView.showAnalysis(false);
                        } else {
                            minView.showAnalysis(true);
                        }
                        minView.updateConclusionAndAnalysis(new String[]{mViewModel.minBloodPressureAverageText.get()}, document);
                    }
                });

    }

    /**
     * Builds the min chart in order: options with title, unit and legend, one conclusion row,
     * axes, two line styles, dots, and two shaded bands. initBloodPressureMax and
     * initAverageAnalysis follow the same steps and differ in their strings and, for the average
     * chart, a Y dash colour.
     */
    private void initBloodPressureMin() {
        minView = mBinding.pmpdMinAnalsysi;
        CommonOpition opition = new CommonOpition();
        opition.setTitle(getString(R.string.blood_week_min_title));
        opition.setUnit(getString(R.string.blood_unit));
        opition.setHasConclusion(false);
        // In all three line charts the legend is attached to the option before init(opition)
        // receives it.
        setFootnoteView(opition);
        minView.init(opition);
        minView.showAnalysis(true);
        // The single result value starts at "0" until the AverageText callback passes the view
        // model's text.
        minView.setOneResult(getString(R.string.heart_average_perday_min), "0");
        minView.showLoading(false);
        ResultDeatilBean bean = new ResultDeatilBean(getString(R.string.blood_daily_high_low_min), "");
        List<ResultDeatilBean> beans = new ArrayList<>();
        beans.add(bean);
        minView.initConclusion(beans);
        //X,Y坐标
        XAxis xAxis = minView.getXAxis();
        xAxis.setHasAxis(true);
        xAxis.setHasXAxisStyle(0);
        xAxis.setHasLabelLine(false);
        xAxis.setPaddingTop(10);
        xAxis.setMinValue(0);
        // The X axis runs from 0 to 31 with 7 labels until the first data callback resets the
        // maximum to daysOfTheMonth, for example 30 in a 30-day month.
        xAxis.setMaxValue(31);
        xAxis.setLabelCount(7);
        xAxis.setColor(Color.parseColor("#666666"));
        xAxis.setTextSize(12f);
        xAxis.setMaxDisplayValue(100);
        YAxis yAxis = minView.getYAxis();
        yAxis.setHasAxis(false);
        yAxis.setHasLabelLine(true);
        yAxis.setPaddingRight(60);
        yAxis.setMinValue(0);
        // The Y axis starts at 0–150, the same range the callbacks fall back to when the data
        // maximum is 0.
        yAxis.setMaxValue(150);
        yAxis.setLabelCount(6);
        yAxis.setColor(Color.parseColor("#666666"));
        yAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        yAxis.setLineWidth(DisplayUtil.dip2px(getContext(), 0.5f));
        yAxis.setShowZeroValue(true);
        yAxis.setTextSize(12f);
        //线条
        Line.Style style = minView.getLineStyle();
        // The first style (blood_tagging_2) draws the list from minDataListHigh, and the second
        // (blood_tagging_3) draws minDataListLow. The two sets of dot colours below follow the
        // same pairing.
        style.setLineWidth(9);
        style.setMode(2);
        style.setColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_2));
        style.setHasShadow(false);
        Line.Style secondStyle = minView.getSecondLineStyle();
        secondStyle.setLineWidth(9);
        secondStyle.setMode(2);
        secondStyle.setColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
        secondStyle.setHasShadow(false);
        //圆点
        Circle circle = minView.getCircle();
        circle.setCircleFillColor(Color.parseColor("#FFFFFF"));
        circle.setCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_2));
        circle.setCircleR(12);
        circle.setCircleStrokeWidth(9);
        circle.setCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tip_selector));
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));
        //圆点2
        circle.setmSecondCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));
        circle.setmSecondCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
        circle.setmSecondCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tip_selector));

        //graph
        PmpdLinegraphView graphView = minView.getPmpdLinegraphView();
        graphView.setLineNewMode(true);
        graphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        graphView.setShowPoint(true);
        graphView.setSkipEmptyValue(true);
        graphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        //底色
        graphView.setmShowTargetZone(true);
        graphView.setmTargetZoneColor(ContextCompat.getColor(getContext(), R.color.blood_back_color_1));
        // Two bands are drawn behind the lines: 90 to 140 in blood_back_color_1 and 60 to 90 in
        // blood_back_color_2. They meet at 90, and both fit inside the default Y range of 0–150.
        graphView.setmTargetZoneBottom(90);
        graphView.setmTargetZoneTop(140);
        graphView.setmShowSecondTargetZone(true);
        graphView.setmSecondTargetZoneColor(ContextCompat.getColor(getContext(), R.color.blood_back_color_2));
        graphView.setmSecondTargetZoneBottom(60);
        graphView.setmSecondTargetZoneTop(90);
        // Second-line drawing is switched on; without it, the list passed to updateSecondGraph in
        // the callback would have no visible line.
        graphView.setmShowSecondLine(true);
        //xy坐标转换
        graphView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float v) {
                // An axis label is the value truncated toward zero, so 12.7 becomes "12". Each
                // call also logs the raw value.
                Log.e("Xposition=",""+v);
                return String.valueOf((int) (v));
            }
        });
        graphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float v) {
                Log.e("Yposition=",""+v);
                return String.valueOf((int) (v));
            }
        });
    }

    /**
     * Builds the max chart with the same steps and values as the min chart; only the title, the
     * result label and the conclusion label differ.
     */
    private void initBloodPressureMax() {
        maxView = mBinding.pmpdMaxAnalysis;
        CommonOpition opition = new CommonOpition();
        opition.setTitle(getString(R.string.blood_week_max_title));
        //脚标
        setFootnoteView(opition);
        opition.setUnit(getString(R.string.blood_unit));
        opition.setHasConclusion(false);
        maxView.init(opition);
        maxView.showAnalysis(true);
        maxView.setOneResult(getString(R.string.heart_average_perday_max), "0");
        maxView.showLoading(false);
        ResultDeatilBean bean = new ResultDeatilBean(getString(R.string.blood_daily_high_low_max), "");
        List<ResultDeatilBean> beans = new ArrayList<>();
        beans.add(bean);
        // Provides one conclusion row, filled later by the maxBloodPressureAverageText callback.
        maxView.initConclusion(beans);
        //X,Y坐标
        XAxis xAxis = maxView.getXAxis();
        xAxis.setHasAxis(true);
        xAxis.setHasXAxisStyle(0);
        xAxis.setHasLabelLine(false);
        xAxis.setPaddingTop(10);
        xAxis.setMinValue(0);
        xAxis.setMaxValue(31);
        xAxis.setLabelCount(7);
        xAxis.setColor(Color.parseColor("#666666"));
        xAxis.setTextSize(12f);
        xAxis.setMaxDisplayValue(100);
        YAxis yAxis = maxView.getYAxis();
        yAxis.setHasAxis(false);
        yAxis.setHasLabelLine(true);
        yAxis.setPaddingRight(60);
        yAxis.setMinValue(0);
        yAxis.setMaxValue(150);
        yAxis.setLabelCount(6);
        yAxis.setColor(Color.parseColor("#666666"));
        yAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        yAxis.setLineWidth(DisplayUtil.dip2px(getContext(), 0.5f));
        yAxis.setShowZeroValue(true);
        yAxis.setTextSize(12f);
        //线条
        Line.Style style = maxView.getLineStyle();
        style.setLineWidth(9);
        style.setMode(2);
        style.setColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_2));
        style.setHasShadow(false);
        Line.Style secondStyle = maxView.getSecondLineStyle();
        secondStyle.setLineWidth(9);
        secondStyle.setMode(2);
        secondStyle.setColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
        secondStyle.setHasShadow(false);
        //圆点
        Circle circle = maxView.getCircle();
        circle.setCircleFillColor(Color.parseColor("#FFFFFF"));
        circle.setCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_2));
        circle.setCircleR(12);
        circle.setCircleStrokeWidth(9);
        circle.setCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tip_selector));
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));
        //圆点2
        circle.setmSecondCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));
        circle.setmSecondCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
        circle.setmSecondCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tip_selector));

        //graph
        PmpdLinegraphView graphView = maxView.getPmpdLinegraphView();
        graphView.setLineNewMode(true);
        graphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        graphView.setShowPoint(true);
        graphView.setSkipEmptyValue(true);
        graphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        //底色
        graphView.setmShowTargetZone(true);
        graphView.setmTargetZoneColor(ContextCompat.getColor(getContext(), R.color.blood_back_color_1));
        // Uses the same 90–140 and 60–90 bands as the other line charts, so all three can be read
        // against the same ranges.
        graphView.setmTargetZoneBottom(90);
        graphView.setmTargetZoneTop(140);
        graphView.setmShowSecondTargetZone(true);
        graphView.setmSecondTargetZoneColor(ContextCompat.getColor(getContext(), R.color.blood_back_color_2));
        graphView.setmSecondTargetZoneBottom(60);
        graphView.setmSecondTargetZoneTop(90);
        graphView.setmShowSecondLine(true);
        //xy坐标转换
        graphView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float v) {
                Log.e("Xposition=",""+v);
                return String.valueOf((int) (v));
            }
        });
        graphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float v) {
                Log.e("Yposition=",""+v);
                return String.valueOf((int) (v));
            }
        });
    }

    /**
     * Builds the average chart. It matches the max and min charts except for its own strings and a
     * Y dash colour.
     */
    private void initAverageAnalysis() {
        analysisView = mBinding.pmpdAverageAnalysis;
        CommonOpition opition = new CommonOpition();
        opition.setTitle(getString(R.string.blood_week_analysis_title));
        //脚标
        setFootnoteView(opition);
        opition.setUnit(getString(R.string.blood_unit));
        opition.setHasConclusion(false);
        analysisView.init(opition);
        analysisView.showAnalysis(true);
        analysisView.setOneResult(getString(R.string.heart_average_perday_rest), "0");
        analysisView.showLoading(false);
        ResultDeatilBean bean = new ResultDeatilBean(getString(R.string.blood_daily_blood), "");
        List<ResultDeatilBean> beans = new ArrayList<>();
        beans.add(bean);
        analysisView.initConclusion(beans);
        //X,Y坐标
        XAxis xAxis = analysisView.getXAxis();
        xAxis.setHasAxis(true);
        xAxis.setHasXAxisStyle(0);
        xAxis.setHasLabelLine(false);
        xAxis.setPaddingTop(10);
        xAxis.setMinValue(0);
        xAxis.setMaxValue(31);
        xAxis.setLabelCount(7);
        xAxis.setColor(Color.parseColor("#666666"));
        xAxis.setTextSize(12f);
        xAxis.setMaxDisplayValue(100);
        YAxis yAxis = analysisView.getYAxis();
        yAxis.setHasAxis(false);
        yAxis.setHasLabelLine(true);
        yAxis.setPaddingRight(60);
        yAxis.setMinValue(0);
        yAxis.setMaxValue(150);
        yAxis.setLabelCount(6);
        yAxis.setColor(Color.parseColor("#666666"));
        yAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        yAxis.setLineWidth(DisplayUtil.dip2px(getContext(), 0.5f));
        yAxis.setShowZeroValue(true);
        yAxis.setTextSize(12f);
        // Only this chart sets a Y dash colour, and it reuses the low-line colour blood_tagging_3.
        yAxis.setmYDashColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
        //线条
        Line.Style style = analysisView.getLineStyle();
        style.setLineWidth(9);
        style.setMode(2);
        style.setColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_2));
        style.setHasShadow(false);
        Line.Style secondStyle = analysisView.getSecondLineStyle();
        secondStyle.setLineWidth(9);
        secondStyle.setMode(2);
        secondStyle.setColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
        secondStyle.setHasShadow(false);
        //圆点
        Circle circle = analysisView.getCircle();
        circle.setCircleFillColor(Color.parseColor("#FFFFFF"));
        circle.setCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_2));
        circle.setCircleR(12);
        circle.setCircleStrokeWidth(9);
        circle.setCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tip_selector));
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));
        //圆点2
        circle.setmSecondCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));
        circle.setmSecondCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
        circle.setmSecondCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tip_selector));
        //graph
        PmpdLinegraphView graphView = analysisView.getPmpdLinegraphView();
        graphView.setLineNewMode(true);
        graphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        graphView.setShowPoint(true);
        graphView.setSkipEmptyValue(true);
        graphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        //底色
        graphView.setmShowTargetZone(true);
        graphView.setmTargetZoneColor(ContextCompat.getColor(getContext(), R.color.blood_back_color_1));
        graphView.setmTargetZoneBottom(90);
        graphView.setmTargetZoneTop(140);
        graphView.setmShowSecondTargetZone(true);
        graphView.setmSecondTargetZoneColor(ContextCompat.getColor(getContext(), R.color.blood_back_color_2));
        graphView.setmSecondTargetZoneBottom(60);
        graphView.setmSecondTargetZoneTop(90);
        graphView.setmShowSecondLine(true);
        //xy坐标转换
        graphView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float v) {
                Log.e("Xposition=",""+v);
                return String.valueOf((int) (v));
            }
        });
        graphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float v) {
                Log.e("Yposition=",""+v);
                return String.valueOf((int) (v));
            }
        });
    }

    private void setFootnoteView(CommonOpition opition) {
        // A new legend view is inflated, without a parent, on each call, because one View instance
        // can sit in only one parent and each of the three charts shows its own legend.
        View respinfo = View.inflate(getContext(), R.layout.legend_blood_pressure, null);
        opition.setLegendResV(respinfo);
    }

    private void initPmpdCalenderView() {
        // dates keeps only what getEffectiveDate returns, while daysOfTheMonth keeps the full
        // period length. This way the X axis spans the whole period even when fewer dates are
        // loaded.
        dates = DataUtil.getEffectiveDate
                (thisPeriod());
        daysOfTheMonth = thisPeriod().length;
        // The calendar mode comes from displayMode(), so a subclass that overrides it gets its
        // calendar in a different mode.
        mBinding.pmpdCalenderView.toggleDisplayMode(displayMode());
        mBinding.pmpdCalenderView.setOnPmpdCalendarClickListener(new PmpdCalendarView.OnPmpdCalendarClickListener() {
            @Override
            public void onPmpdCalendarClick(Date[] dates, int menstrualPeriodIndex) {
                // Picking a period shows the bar spinner, which the loadEnd callback hides once
                // loading ends. The listener then stores the filtered dates and loads them. The
                // parameter named dates shadows the field, which is why the field is reached
                // through MonthBloodPressureFragment.this.
                bargrapView.showLoading(true);
                MonthBloodPressureFragment.this.dates = DataUtil.getEffectiveDate(dates);
                // Like the initial setup, this takes the length of the unfiltered period the
                // calendar passed, not the filtered one.
                daysOfTheMonth = dates.length;
                if (bargrapView != null) {
                    bargrapView.setAllowDrawFirst(true);
                }
                // The title comes from the first date after getEffectiveDate has been applied a
                // second time, to the already filtered array.
                bargrapView.updateTtile(
                        title(
                                DataUtil.getEffectiveDate(MonthBloodPressureFragment.this.dates)[0]));
                load(MonthBloodPressureFragment.this.dates);
            }
        });
    }

    private void initData() {
        // Sets up the bar chart in order: axes of 0–31 by 0–12, tip colour, a login-aware option
        // with 3 notes and the first date's title, the login action, the bar click handler, and
        // the label formatting.
        bargrapView = mBinding.bargrap;
        XAxis xAxis = bargrapView.getXAxis();
        YAxis yAxis = bargrapView.getYAxis();
        xAxis.setMinValue(0);
        xAxis.setMaxValue(31);
        xAxis.setLabelCount(7);
        xAxis.setPaddingTop(10);
        xAxis.setHasLabelLine(false);
        xAxis.setHasAxis(true);
        yAxis.setMinValue(0);
        yAxis.setMaxValue(12);
        yAxis.setLabelCount(5);
        yAxis.setHasLabelLine(true);
        yAxis.setPaddingRight(50);
        yAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        yAxis.setLineWidth(DisplayUtil.dip2px(getContext(), 0.5f));
        yAxis.setShowZeroValue(true);
        PmpdBargrapView barGraphView = bargrapView.getPmpdBargrapView();
        barGraphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.blood_tip_line_background));
        barGraphView.setNewMode(true);
        barGraphView.setShowEmptyLine(false);
        CommonOpition opition = new CommonOpition();
        opition.setUnit(getString(R.string.blood_note_unit));
        opition.setLogin(true);
        opition.setHasAnalysis(false);
        opition.setHasConclusion(false);
        opition.setHasAnalysis(false);
        opition.setNoteNum(3);
        // The initial title uses the first date of thisPeriod(), which must therefore return a
        // non-empty array.
        opition.setTitle(title(thisPeriod()[0]));
        bargrapView.initData(opition, new PmpdEncapsulatedBargrapView.LoginCallback() {
            @Override
            public void action() {
                // When the chart calls its login callback, the login screen opens through the
                // BusinessHelper service.
                BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
            }
        });
        //点击监听
        barGraphView.setPositionInterface(new PmpdBargrapView.PositionCallback() {
            @Override
            public void getPosition(int position) {
                Log.e("position=", "点击的index=" + position);
                // A tapped bar index is clamped to the last filtered date. With 28 dates, a tap at
                // index 30 shows index 27. Only the upper bound is clamped.
                if (position > DataUtil.getEffectiveDate(dates).length - 1) {
                    position = DataUtil.getEffectiveDate(dates).length - 1;
                }
                MonthBloodPressureFragment.this
                        .bargrapView.updateTtile(
                        title(
                                DataUtil.getEffectiveDate(dates)[position]));
                // The view model's main data list is indexed with the same position, so it needs
                // at least as many entries as there are filtered dates.
                bargrapView.updateNoteData(mViewModel.field.get().getMainDataList().get(position).getBargrapNotesBeans());
            }
        });
        //xy坐标转换
        barGraphView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float v) {
                return String.valueOf((int) (v));
            }
        });
        barGraphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float v) {
                return String.valueOf((int) (v));
            }
        });
    }

    /** The dates shown first: this month (the week tab: this week). */
    protected Date[] thisPeriod() {
        // Read three times during setup: for dates, for daysOfTheMonth, and for the first bar
        // title.
        return MyDateUtils.getThisMonth();
    }

    /** The calendar's mode: 2 months, 1 weeks. */
    protected int displayMode() {
        // Read once, by toggleDisplayMode in initPmpdCalenderView.
        return 2;
    }

    protected void load(Date[] dates) {
        // Results come back through the view model's observable fields, not as a return value.
        // Every load path (lazy init, visibility and calendar click) goes through this method.
        mViewModel.getMonthData(dates);
    }

    protected String title(Date date) {
        // Builds the bar chart header from one date using DataUtil; both the calendar listener and
        // the bar click handler call it.
        return DataUtil.getMonthTitleWithCompleteMonth(getContext(), date);
    }

    public static MonthBloodPressureFragment getInstance() {
        // Returns a plain instance, since the shown code reads nothing from fragment arguments.
        return new MonthBloodPressureFragment();
    }
}
