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
import com.obteto.basicres.view.data.UnderFitGraphDataBean;
import com.obteto.basicres.view.data.XAxis;
import com.obteto.basicres.view.data.YAxis;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.bloodPressure.R;
import com.obteto.interactivity.bloodPressure.databinding.FragmentWeekBloodPressureBinding;
import com.obteto.interactivity.bloodPressure.utils.BloodPressureDocuments;
import com.obteto.interactivity.bloodPressure.utils.DataUtil;
import com.obteto.interactivity.bloodPressure.viewmodels.WeekAndMonthViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Week tab for blood pressure: the month tab's charts over the days of a week.
 */
public class WeekBloodPressureFragment extends BaseFragment<FragmentWeekBloodPressureBinding, WeekAndMonthViewModel> {
    private PmpdEncapsulatedBargrapView bargrapView;
    private PmpdEncapsulatedLinegrapView analysisView;
    private PmpdEncapsulatedLinegrapView maxView;
    private PmpdEncapsulatedLinegrapView minView;
    private PmpdEncapsulatedProgressView totalTimeView;

    private Date[] dates;
    private int daysOfTheMonth = 7;
    private boolean isFirstIn = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_week_blood_pressure;
    }

    @Override
    protected WeekAndMonthViewModel initViewModel() {
        WeekAndMonthViewModel viewModel = new WeekAndMonthViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onBindingView() {
        initPmpdCalenderView();
        initObservable();
        initScrollview();
        initData();
        initAverageAnalysis();
        initBloodPressureMax();
        initBloodPressureMin();
        initTotalTime();
    }

    private void initScrollview() {
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.bargrap.getPmpdBargrapView(),mBinding.sleepDayScrollview);
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdAverageAnalysis.getPmpdLinegraphView(),mBinding.sleepDayScrollview);
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdMaxAnalysis.getPmpdLinegraphView(),mBinding.sleepDayScrollview);
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdMinAnalsysi.getPmpdLinegraphView(),mBinding.sleepDayScrollview);
    }

    private void initTotalTime() {
        totalTimeView = mBinding.totalTimeBloodPressure;
        ProgressViewBean progressViewBean = new ProgressViewBean();
        progressViewBean.setSize(3);
        totalTimeView.setData(progressViewBean);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mViewModel.getWeekData(dates);
        isFirstIn = false;
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (bargrapView != null){
            bargrapView.setAllowDrawFirst(true);
            bargrapView.updateFirstLine();
        }
        if (!isFirstIn){
            mViewModel.getWeekData(dates);
        }
    }

    private void initObservable() {
        mViewModel.loadEnd
                .addOnPropertyChangedCallback(new Observable
                        .OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable
                                                          dataBindingObservable, int i) {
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
                        bargrapView.getXAxis().setMaxValue(daysOfTheMonth);
                        bargrapView.getYAxis().setMaxValue(((int) (mViewModel.bloodPressureMax * 1.2f)) > 12 ? ((int) (mViewModel.bloodPressureMax * 1.2f)) : 12);
                        bargrapView.updateGraph(mViewModel.field.get());
                        if (null != mViewModel.field.get().getMainDataList()) {
                            bargrapView.updateNoteData(((UnderFitGraphDataBean) mViewModel.field.get().getMainDataList().get(0)).getBargrapNotesBeans());
                        }
                    }
                });
        mViewModel.averageDataListHigh
                .addOnPropertyChangedCallback(new Observable
                        .OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable
                                                          dataBindingObservable, int i) {
                        analysisView.getXAxis().setMaxValue(daysOfTheMonth);
                        analysisView.getYAxis().setMaxValue(((int) (mViewModel.averageBloodPressureMax * 1.2f)) <= 0 ? 150 : ((int) (mViewModel.averageBloodPressureMax * 1.2f)));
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
                        String document = BloodPressureDocuments.
                                getDocument(getContext(), mViewModel.averageBloodPressureAverageHigh, mViewModel.averageBloodPressureAverageLow, 4);
                        if (mViewModel.averageBloodPressureAverageHigh == 0) {
                            analysisView.showAnalysis(false);
                        } else {
                            analysisView.showAnalysis(true);
                        }
                        analysisView.updateConclusionAndAnalysis(new String[]{mViewModel.averageBloodPressureAverageText.get()}, document);
                    }
                });
        mViewModel.maxDataListHigh
                .addOnPropertyChangedCallback(new Observable
                        .OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable
                                                          dataBindingObservable, int i) {
                        maxView.getXAxis().setMaxValue(daysOfTheMonth);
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
                minView.getXAxis().setMaxValue(daysOfTheMonth);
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
                        if (mViewModel.minBloodPressureAverageHigh == 0) {
                            minView.showAnalysis(false);
                        } else {
                            minView.showAnalysis(true);
                        }
                        minView.updateConclusionAndAnalysis(new String[]{mViewModel.minBloodPressureAverageText.get()}, document);
                    }
                });

    }

    private void initBloodPressureMin() {
        minView = mBinding.pmpdMinAnalsysi;
        CommonOpition opition = new CommonOpition();
        opition.setTitle(getString(R.string.blood_week_min_title));
        opition.setUnit(getString(R.string.blood_unit));
        opition.setHasConclusion(false);
        setFootnoteView(opition);
        minView.init(opition);
        minView.showAnalysis(true);
        minView.setOneResult(getString(R.string.heart_average_perday_min), "0");
        minView.showLoading(false);
        ResultDeatilBean bean = new ResultDeatilBean(getString(R.string.blood_daily_high_low_min), "");
        List<ResultDeatilBean> beans = new ArrayList<>();
        beans.add(bean);
        minView.initConclusion(beans);
        XAxis xAxis = minView.getXAxis();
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
        YAxis yAxis = minView.getYAxis();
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
        Line.Style style = minView.getLineStyle();
        style.setLineWidth(9);
        style.setMode(2);
        style.setColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_2));
        style.setHasShadow(false);
        Line.Style secondStyle = minView.getSecondLineStyle();
        secondStyle.setLineWidth(9);
        secondStyle.setMode(2);
        secondStyle.setColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
        secondStyle.setHasShadow(false);
        Circle circle = minView.getCircle();
        circle.setCircleFillColor(Color.parseColor("#FFFFFF"));
        circle.setCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_2));
        circle.setCircleR(12);
        circle.setCircleStrokeWidth(9);
        circle.setCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tip_selector));
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));
        circle.setmSecondCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));
        circle.setmSecondCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
        circle.setmSecondCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tip_selector));

        PmpdLinegraphView graphView = minView.getPmpdLinegraphView();
        graphView.setLineNewMode(true);
        graphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        graphView.setShowPoint(true);
        graphView.setSkipEmptyValue(true);
        graphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        graphView.setmShowTargetZone(true);
        graphView.setmTargetZoneColor(ContextCompat.getColor(getContext(), R.color.blood_back_color_1));
        graphView.setmTargetZoneBottom(90);
        graphView.setmTargetZoneTop(140);
        graphView.setmShowSecondTargetZone(true);
        graphView.setmSecondTargetZoneColor(ContextCompat.getColor(getContext(), R.color.blood_back_color_2));
        graphView.setmSecondTargetZoneBottom(60);
        graphView.setmSecondTargetZoneTop(90);
        graphView.setmShowSecondLine(true);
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

    private void initBloodPressureMax() {
        maxView = mBinding.pmpdMaxAnalysis;
        CommonOpition opition = new CommonOpition();
        opition.setTitle(getString(R.string.blood_week_max_title));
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
        maxView.initConclusion(beans);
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
        Circle circle = maxView.getCircle();
        circle.setCircleFillColor(Color.parseColor("#FFFFFF"));
        circle.setCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_2));
        circle.setCircleR(12);
        circle.setCircleStrokeWidth(9);
        circle.setCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tip_selector));
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));
        circle.setmSecondCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));
        circle.setmSecondCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
        circle.setmSecondCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tip_selector));

        PmpdLinegraphView graphView = maxView.getPmpdLinegraphView();
        graphView.setLineNewMode(true);
        graphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        graphView.setShowPoint(true);
        graphView.setSkipEmptyValue(true);
        graphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        graphView.setmShowTargetZone(true);
        graphView.setmTargetZoneColor(ContextCompat.getColor(getContext(), R.color.blood_back_color_1));
        graphView.setmTargetZoneBottom(90);
        graphView.setmTargetZoneTop(140);
        graphView.setmShowSecondTargetZone(true);
        graphView.setmSecondTargetZoneColor(ContextCompat.getColor(getContext(), R.color.blood_back_color_2));
        graphView.setmSecondTargetZoneBottom(60);
        graphView.setmSecondTargetZoneTop(90);
        graphView.setmShowSecondLine(true);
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

    private void initAverageAnalysis() {
        analysisView = mBinding.pmpdAverageAnalysis;
        CommonOpition opition = new CommonOpition();
        opition.setTitle(getString(R.string.blood_week_analysis_title));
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
        yAxis.setmYDashColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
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
        Circle circle = analysisView.getCircle();
        circle.setCircleFillColor(Color.parseColor("#FFFFFF"));
        circle.setCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_2));
        circle.setCircleR(12);
        circle.setCircleStrokeWidth(9);
        circle.setCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tip_selector));
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));
        circle.setmSecondCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));
        circle.setmSecondCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
        circle.setmSecondCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tip_selector));
        PmpdLinegraphView graphView = analysisView.getPmpdLinegraphView();
        graphView.setLineNewMode(true);
        graphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        graphView.setShowPoint(true);
        graphView.setSkipEmptyValue(true);
        graphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        graphView.setmShowTargetZone(true);
        graphView.setmTargetZoneColor(ContextCompat.getColor(getContext(), R.color.blood_back_color_1));
        graphView.setmTargetZoneBottom(90);
        graphView.setmTargetZoneTop(140);
        graphView.setmShowSecondTargetZone(true);
        graphView.setmSecondTargetZoneColor(ContextCompat.getColor(getContext(), R.color.blood_back_color_2));
        graphView.setmSecondTargetZoneBottom(60);
        graphView.setmSecondTargetZoneTop(90);
        graphView.setmShowSecondLine(true);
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
        View respinfo = View.inflate(getContext(), R.layout.legend_blood_pressure, null);
        opition.setLegendResV(respinfo);
    }

    private void initPmpdCalenderView() {
        dates = DataUtil.getEffectiveDate
                (MyDateUtils.getThisWeek());
        daysOfTheMonth = MyDateUtils.getThisWeek().length;
        mBinding.pmpdCalenderView.toggleDisplayMode(1);
        mBinding.pmpdCalenderView.setOnPmpdCalendarClickListener(new PmpdCalendarView.OnPmpdCalendarClickListener() {
            @Override
            public void onPmpdCalendarClick(Date[] dates, int menstrualPeriodIndex) {
                bargrapView.showLoading(true);
                WeekBloodPressureFragment.this.dates = DataUtil.getEffectiveDate(dates);
                daysOfTheMonth = dates.length;
                if (bargrapView != null) {
                    bargrapView.setAllowDrawFirst(true);
                }
                bargrapView.updateTtile(
                        DataUtil.getWeekTitle(getContext(),
                                DataUtil.getEffectiveDate(WeekBloodPressureFragment.this.dates)[0]));
                mViewModel.getWeekData(WeekBloodPressureFragment.this.dates);
            }
        });
    }

    private void initData() {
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
        opition.setTitle(DataUtil.getWeekTitle(getContext(), MyDateUtils.getThisWeek()[0]));
        bargrapView.initData(opition, new PmpdEncapsulatedBargrapView.LoginCallback() {
            @Override
            public void action() {
                BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
            }
        });
        barGraphView.setPositionInterface(new PmpdBargrapView.PositionCallback() {
            @Override
            public void getPosition(int position) {
                Log.e("position=", "点击的index=" + position);
                if (position > DataUtil.getEffectiveDate(dates).length - 1) {
                    position = DataUtil.getEffectiveDate(dates).length - 1;
                }
                WeekBloodPressureFragment.this
                        .bargrapView.updateTtile(
                        DataUtil.getWeekTitle(getContext(),
                                DataUtil.getEffectiveDate(dates)[position]));
                bargrapView.updateNoteData(((UnderFitGraphDataBean)
                        (mViewModel.field.get().getMainDataList().get(position))).getBargrapNotesBeans());
            }
        });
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

    public static WeekBloodPressureFragment getInstance() {
        return new WeekBloodPressureFragment();
    }
}
