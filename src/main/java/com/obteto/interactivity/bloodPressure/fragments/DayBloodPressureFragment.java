/*
 * Shows one day of blood-pressure readings as a two-line chart with a date picker, coloured range
 * bands and a table of nine summary values. onBindingView builds the chart and the calendar,
 * registers observers on DayViewModel and then asks for today's data. The view model answers by
 * changing observable fields, and each callback pushes the new line data, fitted points, axis
 * maximum or summary numbers into the chart. The calendar field holds the day now shown; a
 * calendar click changes it, and it is fetched again whenever the fragment becomes visible after
 * the first load. A one-time tips dialog and, for logged-in users, a follow-up guide are shown on
 * first entry.
 */
package com.obteto.interactivity.bloodPressure.fragments;

import android.content.DialogInterface;
import android.databinding.Observable;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.obteto.basicres.measure.BloodPressureTipsDialog;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.util.DrawChartUtils;
import com.obteto.basicres.util.SharedPreferencesUtils;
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
import com.obteto.interactivity.bloodPressure.R;
import com.obteto.interactivity.bloodPressure.databinding.FragmentDayBloodPressureBinding;
import com.obteto.interactivity.bloodPressure.utils.FirstIntoBloodPressureGuideUtils;
import com.obteto.interactivity.bloodPressure.viewmodels.DayViewModel;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DayBloodPressureFragment extends BaseFragment<FragmentDayBloodPressureBinding, DayViewModel>{
    private PmpdEncapsulatedLinegrapView mLineView;
    /**
     * Five labels for the x axis, one per 360 minutes; the X evaluator in initLinegrapView indexes
     * into this array, so its length must match the axis label count of 5.
     */
    private String[] xLabel=new String[]{"00:00","06:00","12:00","18:00","24:00"};
    private PmpdLinegraphView pmpdLinegraphView;
    /**
     * Stays true until initData has made the first request, so onSupportVisible does not repeat
     * that first fetch.
     */
    private boolean isFirstIn = true;
    /**
     * Midnight of the day being shown; set by initData and then by each calendar click, and reused
     * by onSupportVisible to reload that same day.
     */
    private Calendar calendar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_blood_pressure;
    }

    @Override
    protected DayViewModel initViewModel() {
        // The model is bound to the layout here, so layout expressions can read it before any data
        // arrives.
        DayViewModel mModel = new DayViewModel(getContext());
        mBinding.setModel(mModel);
        return mModel;
    }

    private FirstIntoBloodPressureGuideUtils firstIntoBloodPressureGuideUtil;
    private static final String ALLOW_SHOW_DLG = "allow_show_dlg";
    private static final String SP_KEY = "first_into_sp";

    private DialogDismissCallback dialogDismissCallback;

    private BloodPressureTipsDialog mTipsDialog;

    @Override
    protected void onBindingView() {
        //第一次进入，显示引导二
        showDlg();
        // The order matters: mLineView and pmpdLinegraphView are assigned in initLinegrapView, the
        // observers in initObservable use them, and initData runs last so the first response finds
        // every observer registered.
        initPmpdCalenderView();
        initBaseView();
        initLinegrapView();
        initObservable();
        initData();
    }

    private void showDlg() {
        // The flag defaults to true, so the dialog appears only while the stored preference is
        // unset or still true.
        boolean allow = (boolean) SharedPreferencesUtils.getParam(getContext(), ALLOW_SHOW_DLG, true);
        //如果不允许显示，直接返回
        if (!allow) return;
        // The flag is cleared before the dialog is shown, so the dialog is shown at most once for
        // as long as the preference is kept, even if it is never dismissed normally.
        SharedPreferencesUtils.setParam(getContext(), ALLOW_SHOW_DLG, false);
        mTipsDialog = new BloodPressureTipsDialog(getContext());
        mTipsDialog.show();
        mTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Tells the owner through the callback given to getInstance, then starts the
                // second guide for logged-in users only, anchored to the chart's jump view and
                // tracked under SP_KEY.
                dialogDismissCallback.dismiss();
                if (!BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
                    firstIntoBloodPressureGuideUtil = new FirstIntoBloodPressureGuideUtils();
                    firstIntoBloodPressureGuideUtil.initNewGuide(getContext(), mBinding.pmpdEncapsulatedLinegrapview.pmpdEncapsulatedLinegrapviewBinding.jump, getString(R.string.blood_new_guide_2), SP_KEY);
                }
            }
        });
    }

    private void initObservable() {
        mViewModel.loadEnd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The callback also fires for the reset below; at that point get() returns false,
                // so the nested call does nothing.
                if(mViewModel.loadEnd.get()){
                    mLineView.showLoading(false);
                    // Resetting to false makes the next true a new change, so the next load end
                    // fires this callback again.
                    mViewModel.loadEnd.set(false);
                }
            }
        });
        //数据回调修改数据源
        mViewModel.fitPointOfLineList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The y maximum is 1.2 times the highest reading, truncated to int, with 150 as
                // the fallback when that is zero or less; for a maximum of 140 the axis tops out
                // at 168.
                mLineView.getYAxis().setMaxValue((int) (mViewModel.maxBloodPressure * 1.2f)<=0 ? 150 : (int) (mViewModel.maxBloodPressure * 1.2f));
                pmpdLinegraphView.setFitPointOfLineBeans(mViewModel.fitPointOfLineList.get());
                pmpdLinegraphView.invalidate();
            }
        });
        mViewModel.mainData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The same scaling as the fitted-point callback, so the axis is rescaled whichever
                // of the two fields changes.
                mLineView.getYAxis().setMaxValue((int) (mViewModel.maxBloodPressure * 1.2f)<=0 ? 150 : (int) (mViewModel.maxBloodPressure * 1.2f));
                mLineView.updateGraph(mViewModel.mainData.get());
            }
        });

        mViewModel.secondData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The second series is drawn in the blood_tagging_3 style set in initLinegrapView.
                mLineView.updateSecondGraph(mViewModel.secondData.get());
            }
        });

        mViewModel.resultDetailList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only the getNum text of each entry is passed on, in list order, as the values of
                // the conclusion rows; the second argument is null because analysis is turned off
                // in the chart options.
                int size = mViewModel.resultDetailList.get().size();
                String[] mLineContent = new String[size];
                for (int index = 0; index < size; index++) {
                    mLineContent[index] = mViewModel.resultDetailList.get().get(index).getNum();
                }
                mLineView.updateConclusionAndAnalysis(mLineContent, null);
            }
        });
    }

    private void initData() {
        //默认获取今天的，缓存数据，方便重进页面
        calendar = Calendar.getInstance();
        // Hour, minute and second are cleared next, so the request is for the start of today.
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        mViewModel.getDayBloodPressureData(calendar.getTime());
        isFirstIn = false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every later visibility, so returning to the page reloads the day last chosen
        // instead of jumping back to today.
        if (!isFirstIn)
            mViewModel.getDayBloodPressureData(calendar.getTime());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The guide exists only after the tips dialog was dismissed by a logged-in user, hence the
        // null check.
        if (firstIntoBloodPressureGuideUtil != null) {
            firstIntoBloodPressureGuideUtil.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        if (mTipsDialog != null && mTipsDialog.isShowing()) {
            // The listener is removed first so that dismissing here does not run the callback and
            // start a guide against a view that is being destroyed.
            mTipsDialog.setOnDismissListener(null);
            mTipsDialog.dismiss();
        }
        mTipsDialog = null;
        super.onDestroyView();
    }

    private void initLinegrapView() {
        mLineView = mBinding.pmpdEncapsulatedLinegrapview;
        // Hands the inner chart and the outer scroll view to DrawChartUtils, which sets how the
        // two share touch scrolling.
        DrawChartUtils.setFatherViewDisallowScroll(mBinding.pmpdEncapsulatedLinegrapview.getPmpdLinegraphView(), mBinding.scrollview);

        CommonOpition commonOpition = new CommonOpition();
        commonOpition.setTitle(getString(R.string.blood_view_title));

        // Visitors see a prompt to log in and a login button text; logged-in users see the normal
        // jump title.
        if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
            commonOpition.setJumpTitle(getString(R.string.blood_day_login_to_see_more));
            commonOpition.setNoLoginText(getString(R.string.login));
        } else {
            commonOpition.setJumpTitle(getString(R.string.blood_day_jump_title));
        }
        commonOpition.setLegendResV(View.inflate(getContext(), R.layout.legend_res_layout_day, null));
        commonOpition.setUnit(getString(R.string.blood_unit));
        commonOpition.setHasAnalysis(false);
        mLineView.init(commonOpition);

        mLineView.showConclusion(true);
        mLineView.toLoginListener(new PmpdEncapsulatedLinegrapView.CLickToLoginInterface() {
            @Override
            public void toLogin() {
                // The login screen opens only for visitors, so a tap after logging in does
                // nothing.
                if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor())
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());

            }
        });
        // Nine conclusion rows: the first six use unit_1 and the last three use unit_2; their
        // order is the order in which resultDetailList values fill them.
        ResultDeatilBean bean = new ResultDeatilBean(getString(R.string.blood_day_conclusion_1), getString(R.string.blood_day_conclusion_unit_1));
        ResultDeatilBean bean1 = new ResultDeatilBean(getString(R.string.blood_day_conclusion_2), getString(R.string.blood_day_conclusion_unit_1));
        ResultDeatilBean bean2 = new ResultDeatilBean(getString(R.string.blood_day_conclusion_3), getString(R.string.blood_day_conclusion_unit_1));
        ResultDeatilBean bean3 = new ResultDeatilBean(getString(R.string.blood_day_conclusion_4), getString(R.string.blood_day_conclusion_unit_1));
        ResultDeatilBean bean4 = new ResultDeatilBean(getString(R.string.blood_day_conclusion_5), getString(R.string.blood_day_conclusion_unit_1));
        ResultDeatilBean bean5 = new ResultDeatilBean(getString(R.string.blood_day_conclusion_6), getString(R.string.blood_day_conclusion_unit_1));
        ResultDeatilBean bean6 = new ResultDeatilBean(getString(R.string.blood_day_conclusion_7), getString(R.string.blood_day_conclusion_unit_2));
        ResultDeatilBean bean7 = new ResultDeatilBean(getString(R.string.blood_day_conclusion_8), getString(R.string.blood_day_conclusion_unit_2));
        ResultDeatilBean bean8 = new ResultDeatilBean(getString(R.string.blood_day_conclusion_9), getString(R.string.blood_day_conclusion_unit_2));
        List<ResultDeatilBean> resultDeatilBeans = new ArrayList<ResultDeatilBean>();
        resultDeatilBeans.add(bean);
        resultDeatilBeans.add(bean1);
        resultDeatilBeans.add(bean2);
        resultDeatilBeans.add(bean3);
        resultDeatilBeans.add(bean4);
        resultDeatilBeans.add(bean5);
        resultDeatilBeans.add(bean6);
        resultDeatilBeans.add(bean7);
        resultDeatilBeans.add(bean8);
        mLineView.initConclusion(resultDeatilBeans);

        mLineView.setJumpCallback(new PmpdEncapsulatedLinegrapView.JumpCallback() {
            @Override
            public void action() {
                // Visitors are sent to login and stop there; logged-in users go to the status
                // screen if a device is connected, otherwise to the device screen.
                if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                    return;
                }
                if (BusinessHelper.getInstance().getDeviceBusinessComponentService().isConnected()) {
                    mViewModel.intentStatus(getActivity());
                } else
                    BusinessHelper.getInstance().getDeviceInteractivityComponentService().startDeviceActivity(getActivity(), 2);
            }
        });

        // The x axis counts minutes of the day from 1 to 60*24 = 1440, split into 5 labels at 0,
        // 360, 720, 1080 and 1440 minutes.
        XAxis mXAxis=mLineView.getXAxis();
        mXAxis.setHasAxis(true);
        mXAxis.setHasXAxisStyle(0);
        mXAxis.setHasLabelLine(false);
        mXAxis.setPaddingTop(10);
        mXAxis.setMinValue(1);
        mXAxis.setMaxValue(60*24);
        mXAxis.setLabelCount(5);
        mXAxis.setColor(Color.parseColor("#666666"));
        mXAxis.setTextSize(12);
        mXAxis.setMaxDisplayValue(60*24);

        // The y axis starts at 0 to 150 with 6 labels; the observers in initObservable later
        // replace the maximum from the data.
        YAxis mYAxis=mLineView.getYAxis();
        mYAxis.setHasAxis(false);
        mYAxis.setHasLabelLine(true);
        mYAxis.setPaddingRight(100);
        mYAxis.setMinValue(0);
        mYAxis.setMaxValue(150);
        mYAxis.setLabelCount(6);
        mYAxis.setColor(Color.parseColor("#666666"));
        mYAxis.setLineColor(ContextCompat.getColor(getContext(), R.color.color_parting_2nd_bg));
        mYAxis.setLineWidth(DisplayUtil.dip2px(getContext(),0.5f));
        mYAxis.setShowZeroValue(true);
        mYAxis.setTextSize(12);
        mYAxis.setmYDashColor(ContextCompat.getColor(getContext(), R.color.blood_zone_4));

        // Both lines use the same width and mode and differ only in colour: blood_tagging_2 for
        // the main series and blood_tagging_3 for the second.
        Line.Style mLineStyle=mLineView.getLineStyle();
        mLineStyle.setLineWidth(DensityUtil.dp2px(2f));
        mLineStyle.setMode(2);
        mLineStyle.setColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_2));
        mLineStyle.setHasShadow(false);

        Line.Style mLineSecondStyle=mLineView.getSecondLineStyle();
        mLineSecondStyle.setLineWidth(DensityUtil.dp2px(2f));
        mLineSecondStyle.setMode(2);
        mLineSecondStyle.setColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
        mLineSecondStyle.setHasShadow(false);

        //圆圈样式
        Circle mCircle=mLineView.getCircle();
        // Normal points have a white fill with a blood_tagging_2 ring; a selected point inverts
        // this to a coloured fill with a white ring, and the second line's points do the same with
        // blood_tagging_3.
        mCircle.setCircleFillColor(Color.parseColor("#FFFFFF"));
        mCircle.setCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_2));
        mCircle.setCircleR(10f);
        mCircle.setCircleStrokeWidth(9f);
        mCircle.setCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tagging_2));
        mCircle.setCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));
        mCircle.setmSecondCircleStrokeColorSelecter(Color.parseColor("#FFFFFF"));

        mCircle.setCircleFillColor(Color.parseColor("#FFFFFF"));
        mCircle.setmSecondCircleStrokeColor(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));
        mCircle.setmSecondCircleFillColorSelecter(ContextCompat.getColor(getContext(), R.color.blood_tagging_3));

        pmpdLinegraphView = mLineView.getPmpdLinegraphView();
        pmpdLinegraphView.setLineNewMode(true);
        pmpdLinegraphView.setmShowPointOfLine(true);
        pmpdLinegraphView.setmShowXChips(true);
        pmpdLinegraphView.setmShowColorfulBack(true);
        pmpdLinegraphView.setTipBackground(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        // Points are hidden by default, empty values are skipped and only a touched point is shown
        // selected, so a point appears only when the user touches the chart.
        pmpdLinegraphView.setShowPoint(false);
        pmpdLinegraphView.setmTipTextColor(ContextCompat.getColor(getContext(), R.color.color_text_1st));
        pmpdLinegraphView.setSkipEmptyValue(true);
        pmpdLinegraphView.setmShowSecondColorfulBack(true);
        pmpdLinegraphView.setmShowSecondLine(true);
        pmpdLinegraphView.setShowSelectedPoint(true);
        pmpdLinegraphView.setOnlyShowTouched(true);
        List<FitColorfulLineBean> fitColorfulLineBeans = new ArrayList<>();
        List<FitColorfulLineBean> fitColorfulLineBeans2 = new ArrayList<>();
        // Logged-in users get three systolic bands taken from the view model thresholds, from 0 to
        // level 1, level 1 to 2 and level 2 to 3; visitors get a single band from 0 to 150.
        if (!BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
            FitColorfulLineBean level1 = new FitColorfulLineBean(.0f, mViewModel.systolicPressureLevel1,
                    ContextCompat.getColor(getContext(), R.color.blood_zone_1));
            FitColorfulLineBean level2 = new FitColorfulLineBean(mViewModel.systolicPressureLevel1, mViewModel.systolicPressureLevel2,
                    ContextCompat.getColor(getContext(), R.color.blood_zone_2));
            FitColorfulLineBean level3 = new FitColorfulLineBean(mViewModel.systolicPressureLevel2, mViewModel.systolicPressureLevel3,
                    ContextCompat.getColor(getContext(), R.color.blood_zone_3));
            fitColorfulLineBeans.add(level1);
            fitColorfulLineBeans.add(level2);
            fitColorfulLineBeans.add(level3);
        } else {
            fitColorfulLineBeans.add(new FitColorfulLineBean(.0f, 150f,
                    ContextCompat.getColor(getContext(), R.color.blood_zone_1)));
        }
        // The same scheme for the diastolic bands, drawn behind the second line with the zone 4 to
        // 6 colours; visitors again get one band from 0 to 150.
        if (!BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
            FitColorfulLineBean level4 = new FitColorfulLineBean(.0f, mViewModel.diastolicPressureLevel1,
                    ContextCompat.getColor(getContext(), R.color.blood_zone_4));
            FitColorfulLineBean level5 = new FitColorfulLineBean(mViewModel.diastolicPressureLevel1, mViewModel.diastolicPressureLevel2,
                    ContextCompat.getColor(getContext(), R.color.blood_zone_5));
            FitColorfulLineBean level6 = new FitColorfulLineBean(mViewModel.diastolicPressureLevel2, mViewModel.diastolicPressureLevel3,
                    ContextCompat.getColor(getContext(), R.color.blood_zone_6));
            fitColorfulLineBeans2.add(level4);
            fitColorfulLineBeans2.add(level5);
            fitColorfulLineBeans2.add(level6);
        } else {
            fitColorfulLineBeans2.add(new FitColorfulLineBean(.0f, 150f,
                    ContextCompat.getColor(getContext(), R.color.blood_zone_4)));
        }

        pmpdLinegraphView.setFitColorfulLineBeans(fitColorfulLineBeans);
        pmpdLinegraphView.setFitSecondColorfulLineBeans(fitColorfulLineBeans2);
        //自定义横坐标
        pmpdLinegraphView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float value) {
                Log.e("Xposition=",""+value);
                // The raw value is in minutes and is divided by 360 to pick a label; for example
                // 720 gives index 2, which is "12:00", and 1440 gives index 4, which is "24:00".
                return xLabel[(int)(value/360)];
            }
        });
        pmpdLinegraphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float value) {
                Log.e("Yposition=",""+value);
                // The value is cut to an int, so a label of 99.8 shows as 99.
                return String.valueOf((int)value);
            }
        });
    }

    private void initPmpdCalenderView() {
        // Mode 0 is the mode this day view works in; the listener receives a date range and uses
        // only its first element as the day.
        mBinding.pmpdCalenderView.toggleDisplayMode(0);
        mBinding.pmpdCalenderView.setOnPmpdCalendarClickListener(new PmpdCalendarView.OnPmpdCalendarClickListener() {
            @Override
            public void onPmpdCalendarClick(Date[] dateRange, int dateMode) {
                // The spinner shown here is hidden by the loadEnd observer once the view model
                // reports the load is done.
                mLineView.showLoading(true);
                // The chosen day is stored so that onSupportVisible reloads it and not today.
                calendar.setTime(dateRange[0]);
                //获取点击时间的数据,按天显示
                mViewModel.getDayBloodPressureData(dateRange[0]);
            }
        });
    }

    /**
     * Implemented by the owner of this fragment and called once the first-entry tips dialog is
     * dismissed.
     */
    public interface DialogDismissCallback {
        void dismiss();
    }

    /**
     * 提供获取本fragment的方法
     */
    public static DayBloodPressureFragment getInstance(DialogDismissCallback dialogDismissCallback) {
        // The callback is kept in a plain field; showDlg's dismiss listener calls it without a
        // null check, so fragments that may show the tips dialog should be made here.
        DayBloodPressureFragment dayfragment = new DayBloodPressureFragment();

        //设置回调接口
        dayfragment.dialogDismissCallback = dialogDismissCallback;

        return dayfragment;
    }


    /**
     * Called in onBindingView between the calendar and chart setup, with an empty body.
     */
    private void initBaseView() {

    }


}
