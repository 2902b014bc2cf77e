/*
 * Fills step charts and the shared StepChildViewDataModel from a SportInfoBean, with one branch
 * each for a day line graph, a week bar graph and a month bar graph. initLinegraph and
 * drawStepChart set up axes, colours and label evaluators. setGraphic then feeds the data points
 * and axis maxima into the chart and writes totals and averages into the model. When the bean has
 * distance and the user is not a visitor, it also derives distance, calories, money text, honour
 * level, walking-scene durations, activity amount and goal percentage; otherwise it resets those
 * fields to placeholders. The scene array is a static field shared by all calls.
 */
package com.obteto.interactivity.step.utils;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.obteto.basicres.model.UnitTimeSportBean;
import com.obteto.basicres.util.CurrentSystemLanguageUtil;
import com.obteto.basicres.util.MyDateUtils;
import com.obteto.basicres.view.PmpdBargrapView;
import com.obteto.basicres.view.PmpdLinegraphView;
import com.obteto.basicres.view.base.SmartBaseChart2;
import com.obteto.basicres.view.data.Circle;
import com.obteto.basicres.view.data.ColorBarData;
import com.obteto.basicres.view.data.Line;
import com.obteto.basicres.view.data.LineData;
import com.obteto.basicres.view.data.XAxis;
import com.obteto.basicres.view.data.YAxis;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.step.R;
import com.obteto.basicres.model.SportInfoBean;
import com.obteto.interactivity.step.model.StepChildViewDataModel;
import com.obteto.interactivity.step.model.TotalStepsInPerHour;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SetStepData {
    /**
     * Six strings holding fast, slow and rest hours and minutes, in that order. They are replaced
     * on each setGraphic call that has data, so concurrent callers would share this array.
     */
    private static String[] sportScene = new String[6];


    /**
     * 设置图像
     *
     * @param context
     * @param days
     * @param sportInfoBean
     * @param totalStepsInPerHour
     * @param graphType
     * @param view
     * @param target
     * @param childViewDataModel
     */
    public static void setGraphic(Context context, int days, ObservableField<SportInfoBean> sportInfoBean, ObservableField<List<TotalStepsInPerHour>> totalStepsInPerHour, int graphType, View view, int target, StepChildViewDataModel childViewDataModel) {
        // A null Context makes the call a no-op, because every branch needs resources for labels
        // and colours.
        if (context == null) {
            return;
        }
        // graphType 0 selects the day line graph, 1 the week bar graph, and any other value the
        // month bar graph; the view is cast to the matching chart class.
        if (graphType == 0) { //天
            PmpdLinegraphView linegraphView = (PmpdLinegraphView) view;
            List<LineData> mDataList = new ArrayList<>();
            long maxSteps = 0;
            // A null bean and a zero total both take the no-data path. In that case mDataList
            // stays empty, so the line graph is given no points.
            if (sportInfoBean.get() != null && sportInfoBean.get().getTotalSteps() != 0) {
                //当天总步数
                childViewDataModel.totalStepsNumDay.set(sportInfoBean.get().getTotalSteps() + "");
                //分析数据
                getEveryHourSportInfo(totalStepsInPerHour, sportInfoBean.get().getDataList());
                List<TotalStepsInPerHour> mList = totalStepsInPerHour.get();
                for (int i = 0; i < 24; i++) {
                    //找到一天步数最大的
                    if (mList.get(i).getSteps() > maxSteps) {
                        maxSteps = mList.get(i).getSteps();
                    }
                    LineData mData = new LineData();
                    mData.setPointX(mList.get(i).getHour()); //hour时
                    mData.setPointY(mList.get(i).getSteps()); //该时点的步数
                    // Tooltip range text; for example, hour 9 gives "9:00-10:00".
                    mData.setTime(mList.get(i).getHour() + ":00-" + (mList.get(i).getHour() + 1) + ":00");
                    mData.setTip(String.format(context.getResources().getString(R.string.steps_hasgo), mList.get(i).getSteps()));
                    Log.d("数据", " hour" + mList.get(i).getHour());
                    Log.d("数据", " Steps" + mList.get(i).getSteps());
                    Log.d("添加数据", "时间=" + mList.get(i).getHour() + ",步数=" + mList.get(i).getSteps() + "步");
                    mDataList.add(mData);
                }
            } else {
                childViewDataModel.totalStepsNumDay.set("0");
                List<TotalStepsInPerHour> mList = new ArrayList<>();
                for (int i = 0; i < 24; i++) {
                    TotalStepsInPerHour mTotalStepsInPerHour = new TotalStepsInPerHour();
                    mTotalStepsInPerHour.setHour(i);
                    mTotalStepsInPerHour.setSteps(0);
                    mList.add(mTotalStepsInPerHour);
                }

            }
            YAxis axis = linegraphView.getYAxis();
            axis.setMinValue(0);
            // The Y axis is scaled to the busiest hour, or to 1500 when every hour is zero. This
            // matches the default that initLinegraph sets.
            axis.setMaxValue((int) ((maxSteps == 0 ? 1500 : maxSteps)));
            // A target of 0 means no goal line, but the target value is still passed to the chart.
            if (target == 0) {
                linegraphView.setShowTargetLine(false);
            } else {
                linegraphView.setShowTargetLine(true);
            }
            linegraphView.setTargetValue(target);
            linegraphView.setLineData(mDataList);
            linegraphView.invalidate();
        } else if (graphType == 1) { //周
            PmpdBargrapView barGraph = (PmpdBargrapView) view;
            childViewDataModel.totalStepsNumWeek.set(sportInfoBean.get().getTotalSteps() + "");
            // The average uses integer division of the total by days, so days must not be zero;
            // for example, 42000 over 7 days gives "6000".
            childViewDataModel.aDayStepsOfWeek.set((sportInfoBean.get().getTotalSteps()) / days + "");
            int size = sportInfoBean.get().getDataList().size();
            List<ColorBarData> barDataList = barGraph.mallocData();
            long maxSteps = 0;
            // The loop walks the bars the chart allocated and reads the data entry at the same
            // index, so the bean's list must be at least as long as the bar list.
            for (int i = 0; i < barDataList.size(); i++) {
                ColorBarData colorBarData = barDataList.get(i);
                colorBarData.setValues(new float[]{5});
                colorBarData.setPointX(i);
                colorBarData.setPointY(sportInfoBean.get().getDataList().get(i).getValue());
                if (sportInfoBean.get().getDataList().get(i).getValue() > maxSteps) {
                    maxSteps = sportInfoBean.get().getDataList().get(i).getValue();
                }
                colorBarData.setColors(new int[]{ContextCompat.getColor(context, R.color.color_main)});
                long time = sportInfoBean.get().getDataList().get(i).getTime();
                // Dates are formatted with "MM" and "dd" joined by localised month and day
                // suffixes taken from resources.
                colorBarData.setTime(MyDateUtils.StringToTime(time + "", "MM" + context.getResources().getString(R.string.steps_month_format) + "dd" + context.getResources().getString(R.string.picker_day)));
                colorBarData.setTip(context.getResources().getString(R.string.steps_total) + sportInfoBean.get().getDataList().get(i).getValue() + context.getResources().getString(R.string.steps_step));
            }
            YAxis yAxis = barGraph.getYAxis();
            yAxis.setMinValue(0);
            // A week with no steps scales the axis to 15000 so empty bars still have a sensible
            // range.
            yAxis.setMaxValue((int) (maxSteps == 0 ? 150 * 100 : maxSteps));
            barGraph.setTargetValue(target);
            barGraph.setBarData(barDataList);
            barGraph.invalidate();
        } else { //月
            PmpdBargrapView barGraph = (PmpdBargrapView) view;
            if (sportInfoBean.get() != null) {
                childViewDataModel.totalStepsNumMonth.set(sportInfoBean.get().getTotalSteps() + "");
                childViewDataModel.aDayStepsOfMonth.set((sportInfoBean.get().getTotalSteps()) / days + "");
            } else {
                childViewDataModel.totalStepsNumMonth.set("0");
                childViewDataModel.aDayStepsOfMonth.set("0");
            }
            int size = sportInfoBean.get() == null ? 0 : sportInfoBean.get().getDataList().size();
            Log.d("cnq size", "" + size);
            // Configures the month X axis from 1 to the number of daily entries, with 6 labels. A
            // null date array makes labels plain numbers; the target value set here is overwritten
            // by the setTargetValue call below.
            drawStepChart(context, barGraph, 1, size, 6, null);
            List<ColorBarData> barDataList = barGraph.mallocData();
            Log.d("cnq mData", "" + barDataList.size());
            long maxSteps = 0;
            // Only the first size bars are filled, one per day in the bean's list, so barDataList
            // must hold at least size items.
            for (int i = 0; i < size; i++) {
                ColorBarData colorBarData = barDataList.get(i);
                colorBarData.setValues(new float[]{5});
                colorBarData.setPointX(i);
                colorBarData.setPointY(sportInfoBean.get().getDataList().get(i).getValue());
                if (sportInfoBean.get().getDataList().get(i).getValue() > maxSteps) {
                    maxSteps = sportInfoBean.get().getDataList().get(i).getValue();
                }
                colorBarData.setColors(new int[]{ContextCompat.getColor(context, R.color.color_main)});
                long time = sportInfoBean.get().getDataList().get(i).getTime();
                colorBarData.setTime(MyDateUtils.StringToTime(time + "", "MM" + context.getResources().getString(R.string.steps_month_format) + "dd" + context.getResources().getString(R.string.picker_day)));
                colorBarData.setTip(context.getResources().getString(R.string.steps_total) + sportInfoBean.get().getDataList().get(i).getValue() + context.getResources().getString(R.string.steps_step));
            }
            YAxis yAxis = barGraph.getYAxis();
            yAxis.setMinValue(0);
            yAxis.setMaxValue((int) (maxSteps == 0 ? 150 * 100 : maxSteps));
            if (target == 0) {
                barGraph.setHasTargetLine(false);
            } else {
                barGraph.setHasTargetLine(true);
            }
            barGraph.setTargetValue(target);
            barGraph.setBarData(barDataList);
            barGraph.invalidate();
        }
        // Derived statistics need a bean with non-zero distance and a logged-in, non-visitor user;
        // any other case falls through to the reset branch.
        if (sportInfoBean.get() != null && sportInfoBean.get().getDistance() != 0 && isLogin()) {
            if (graphType == 0) {
                // Day data and week/month data use different scene calculations, but both return
                // the six-entry hour/minute array read below.
                sportScene = StepCalculation.getSportsSceneData(sportInfoBean.get());
            } else {
                sportScene = StepCalculation.getWeekAndMonthSportsSceneData(sportInfoBean.get());
            }
            float distance;
            // Distance arrives in metres; the metric path divides by 1000 to get kilometres.
            if (StepDataUtil.isKm(context)) {
                distance = sportInfoBean.get().getDistance() / 1000;// 公里
                childViewDataModel.distanceUnits.set(context.getResources().getString(R.string.steps_sports_mileunit));
            } else {
                childViewDataModel.distanceUnits.set(context.getResources().getString(R.string.steps_sports_mileunit2));
                // Converts metres to miles; for example, 5000 m × 0.6213 / 1000 = 3.1065, which is
                // displayed as "3.11".
                distance = sportInfoBean.get().getDistance() * 0.6213f / 1000;// 英里
                childViewDataModel.distanceUnits.set(context.getResources().getString(R.string.steps_sports_mileunit2));
            }

            // Negative distance or calories are clamped to zero before rounding half-up to two
            // decimals.
            BigDecimal distanceDecimal = distance < 0 ? new BigDecimal(0) : new BigDecimal(distance);
            BigDecimal caloriesDecimal = sportInfoBean.get().getCalories() < 0 ? new BigDecimal(0) : new BigDecimal(sportInfoBean.get().getCalories());
            childViewDataModel.sportmileagenum.set(distanceDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());// 运动里程
            childViewDataModel.sportconsumenum.set(caloriesDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());// 运动消耗
            // getMoney must hold a numeric string, because Float.parseFloat throws
            // NumberFormatException otherwise. The same converted number feeds both the "×" count
            // and the formatted sentence.
            childViewDataModel.sportmileageRMBNum.set("×" + getRMBNumber(context, Float.parseFloat(sportInfoBean.get().getMoney())));
            childViewDataModel.sportmileageRMB.set(String.format(context.getResources().getString(R.string.steps_sports_mileRMBlength), getRMBNumber(context, Float.parseFloat(sportInfoBean.get().getMoney()))));
            setHonorLevel(childViewDataModel, context, sportInfoBean.get().getTotalSteps()); //设置荣誉处
            childViewDataModel.fastHour.set(sportScene[0]);
            childViewDataModel.fastMin.set(sportScene[1]);
            childViewDataModel.slowHour.set(sportScene[2]);
            childViewDataModel.slowMin.set(sportScene[3]);
            childViewDataModel.restHour.set(sportScene[4]);
            childViewDataModel.restMin.set(sportScene[5]);
            childViewDataModel.activityNum.set(getMETmin(sportInfoBean.get()));
            // getGoalCompletion yields the whole-number percentage that fills the resource
            // template.
            childViewDataModel.goalCompletion.set(String.format(context.getResources().getString(R.string.steps_howmanyfinished), getGoalCompletion(sportInfoBean)));// 目标完成
        } else {
            // Resets every derived field to the same placeholders the model's constructor uses, so
            // stale values from an earlier date do not remain.
            childViewDataModel.sportmileagenum.set("0");
            childViewDataModel.sportconsumenum.set("0");
            childViewDataModel.sportmileageRMBNum.set("×0" + context.getResources().getString(R.string.steps_page));
            childViewDataModel.sportmileageRMB.set(context.getResources().getString(R.string.steps_sports_mileRMBlength_empty));
            childViewDataModel.sportconsumelikeNum.set("×1" + context.getResources().getString(R.string.step_ge));
            childViewDataModel.sportconsumelike.set(context.getResources().getString(R.string.steps_sports_sportsuchas_empty));
            childViewDataModel.goalCompletion.set(context.getResources().getString(R.string.sleep_nodatayet));
            childViewDataModel.consumeUrl.set("0");
            childViewDataModel.dayHonorVisibility.set(View.GONE);
            childViewDataModel.activityNum.set("0");
            childViewDataModel.fastHour.set("0");
            childViewDataModel.fastMin.set("0");
            childViewDataModel.slowHour.set("0");
            childViewDataModel.slowMin.set("0");
            childViewDataModel.restHour.set("0");
            childViewDataModel.restMin.set("0");
        }
    }

    /**
     * Picks the honour text from today's steps in bands: below 3000 hides it, and the bands 3000,
     * 6000, 12000, 20000 and 30000 and above select levels 1 to 5. For example, 8500 steps shows
     * level 2.
     */
    private static void setHonorLevel(StepChildViewDataModel childViewDataModel, Context context, int todaySteps) {
        if (todaySteps < 3000) {
            childViewDataModel.dayHonorVisibility.set(View.GONE);
            childViewDataModel.honorTv.set("");
        } else if (todaySteps >= 3000 && todaySteps < 6000) {
            childViewDataModel.dayHonorVisibility.set(View.VISIBLE);
            childViewDataModel.honorTv.set(context.getResources().getString(R.string.steps_level1));
            childViewDataModel.dayHonorVisibility.set(View.VISIBLE);
        } else if (todaySteps >= 6000 && todaySteps < 12000) {
            childViewDataModel.honorTv.set(context.getResources().getString(R.string.steps_level2));
            childViewDataModel.dayHonorVisibility.set(View.VISIBLE);
        } else if (todaySteps >= 12000 && todaySteps < 20000) {
            childViewDataModel.honorTv.set(context.getResources().getString(R.string.steps_level3));
            childViewDataModel.dayHonorVisibility.set(View.VISIBLE);
        } else if (todaySteps >= 20000 && todaySteps < 30000) {
            childViewDataModel.honorTv.set(context.getResources().getString(R.string.steps_level4));
            childViewDataModel.dayHonorVisibility.set(View.VISIBLE);
        } else {
            childViewDataModel.honorTv.set(context.getResources().getString(R.string.steps_level5));
            childViewDataModel.dayHonorVisibility.set(View.VISIBLE);
        }
    }

    /**
     * Prepares the day line graph once: an hour axis from 0 to 24 with 5 labels, and a step axis
     * from 0 to 1500 with 4 labels. It also sets the point styling, whose stroke colour changes
     * when a point is selected. lineStyle is passed to the line mode unchanged.
     */
    public static void initLinegraph(Context context, PmpdLinegraphView lineGraph, int lineStyle, boolean isPoint) {
        XAxis xAxis = lineGraph.getXAxis();
        xAxis.setMinValue(0);//设置开始值
        xAxis.setMaxValue(24);//设置结束值
        xAxis.setLabelCount(5);//设置标签的个数 1 6 12 24不然就空了
        xAxis.setHasAxis(true);//设置轴是否有颜色显示，
        xAxis.setHasLabelLine(false);
        xAxis.setPaddingTop(5);
        xAxis.setColor(Color.parseColor("#666666"));
        xAxis.setTextSize(12);
        xAxis.setLineWidth(4);//轴线宽度
        xAxis.setFullAll(true);
        xAxis.setLineColor(Color.parseColor("#FFE6E6E6"));
        //Y轴
        YAxis yAxis = lineGraph.getYAxis();
        yAxis.setMinValue(0);
        yAxis.setMaxValue(1500);
        yAxis.setLabelCount(4);
        yAxis.setHasAxis(false);//设置轴是否有颜色显示，
        yAxis.setHasLabelLine(false);//设置轴上的箭头是否显示
        yAxis.setPaddingRight(20);// 设置Y单位padding right
        yAxis.setColor(Color.parseColor("#666666"));
        yAxis.setTextSize(12);
        yAxis.setShowOriginValue(false);
        Circle circle = lineGraph.getCircle();
        circle.setCircleFillColor(Color.parseColor("#FFFFFF"));
        circle.setCircleStrokeColor(Color.parseColor("#847FFD"));
        circle.setCircleR(8);
        circle.setCircleStrokeWidth(6);
        circle.setCircleFillColorSelecter(Color.parseColor("#FFFFFF"));//选中状态的实心颜色
        circle.setCircleStrokeColorSelecter(Color.parseColor("#FFD039"));//选中状态的空心颜色
        Line.Style style = lineGraph.getLineStyle();
        style.setLineWidth(6);
        style.setMode(lineStyle);

        style.setHasShadow(true); // 设置是否有阴影
        lineGraph.setShowPoint(isPoint);
        // Y labels are shortened to thousands and X labels are formatted as hours, using the
        // evaluators defined below.
        lineGraph.setEvaluatorY(getEvaluatorYOfK());
        lineGraph.setEvaluatorX(getEvaluatorXOfDay());
        lineGraph.setTipBackground(ContextCompat.getColor(context, R.color.color_main));
    }

    //将每小时步数装进一个列表并返回
    public static void getEveryHourSportInfo(ObservableField<List<TotalStepsInPerHour>> totalStepsInPerHourList, List<UnitTimeSportBean> listData) {
        totalStepsInPerHourList.set(StepCalculation.getPerHourSteps(listData));
    }

    /**
     * Logged in means the login service does not report a visitor session.
     */
    public static boolean isLogin() {
        return !BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor();
    }

    /**
     * Sets up a bar chart's axes, target line and label evaluators. XDateList, when given,
     * supplies X labels by index, so every axis value the chart asks about must fall inside that
     * array.
     */
    public static void drawStepChart(Context context, PmpdBargrapView pmpdBargrapView, int minValueX, int maxValueX, int labelCount, String[] XDateList) {

        //X轴
        XAxis xAxis = pmpdBargrapView.getXAxis();
        xAxis.setMinValue(minValueX);//设置开始值
        xAxis.setMaxValue(maxValueX);//设置结束值
        xAxis.setLabelCount(labelCount);//设置标签的个数 1 6 12 24不然就空了
        xAxis.setHasAxis(false);//设置轴是否有颜色显示，
        xAxis.setHasLabelLine(false);//设置轴上的箭头是否显示
        xAxis.setPaddingTop(10);//设置轴上的字与图形的的距离
        xAxis.setColor(Color.parseColor("#666666"));
        xAxis.setTextSize(12);

        //Y轴
        YAxis yAxis = pmpdBargrapView.getYAxis();
        yAxis.setMinValue(0);//设置开始值
        yAxis.setHasAxis(false);//设置轴是否有颜色显示，
        yAxis.setHasLabelLine(false);//设置轴上的箭头是否显示
        yAxis.setPaddingRight(50);// 设置Y单位padding right
        yAxis.setColor(Color.parseColor("#666666"));
        yAxis.setTextSize(12);
        // The target line is turned on with a value of 8 here; setGraphic overrides the value, and
        // turns the line off for a zero target in the month branch.
        pmpdBargrapView.setHasTargetLine(true);

        pmpdBargrapView.setTargetValue(8);
        pmpdBargrapView.setTipBackground(ContextCompat.getColor(context, R.color.color_main));
        pmpdBargrapView.setEvaluatorX(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float v) {
                return XDateList != null ? XDateList[(int) v] : String.format("%.0f", v);
            }
        });
        pmpdBargrapView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float v) {
                // Values under 1000 print as whole numbers and larger ones as thousands with one
                // decimal; for example, 2500 gives "2.5k".
                return v < 1000 ? String.format("%.0f", v) : String.format("%.1fk", v / 1000);
            }
        });
    }

    private static SmartBaseChart2.Evaluator getEvaluatorXOfDay() {
        return new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float v) {
                // Pads the hour to two digits; for example, 7 gives "07:00".
                return String.format("%02.0f:00", v);
            }
        };
    }

    private static SmartBaseChart2.Evaluator getEvaluatorYOfK() {
        return new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float v) {
                Log.d("cnq", "" + v);
                return v < 1000 ? String.format("%.0f", v) : String.format("%.1fk", v / 1000);
            }
        };
    }

    private static String getRMBNumber(Context context, float money) {
        // Amounts under 1 are scaled by 10000 and truncated; for example, 0.35 gives 3500 followed
        // by the unit string.
        if (money < 1) {
            return  ((int) (money * 10000)) + context.getResources().getString(R.string.steps_page);
        } else {
            // For amounts of 1 or more, simplified Chinese formats the value as given, and other
            // languages format ten times the value into the same template; for example, 2.5
            // becomes 25.
            return CurrentSystemLanguageUtil.isSimplifiedChinese(context) ? String.format(context.getResources().getString(R.string.steps_wanpage), money) : String.format(context.getResources().getString(R.string.steps_wanpage), money * 10);
        }
    }

    private static String getMETmin(SportInfoBean bean) {
        // Negative effective activity is clamped to 0, then rounded half-up to two decimals; for
        // example, 3.5 gives "3.50".
        BigDecimal mBigDecimal = new BigDecimal(bean.getEffectiveActivity() < 0 ? 0 : bean.getEffectiveActivity());
        return mBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    private static String getGoalCompletion(ObservableField<SportInfoBean> sportInfoBean) {
        long todaySteps = sportInfoBean.get().getTotalSteps();
        long targetSteps = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserStepGoal();
        // A zero total or zero goal returns "0%" directly, which also avoids dividing by zero.
        if (todaySteps == 0 || targetSteps == 0) {
            return "0%";
        } else {
            // Integer percentage, truncated rather than rounded; for example, 7500 steps against a
            // 10000 goal gives "75%", and results can exceed 100%.
            return todaySteps * 100 / targetSteps + "%";
        }
    }
}
