/*
 * Collects a plan task's name, priority level, reminder date and time, repeat rule and remark,
 * then passes the assembled NewPlanBean to the presenter to insert or update. The intent extras
 * set the mode: a "NEWPLANBEAN" extra opens the screen in edit mode and prefills every field from
 * it, otherwise a new task is created under the list given by "PLAN_LIST_ITEM" or "PLAN_LIST_Id".
 * The date and time pickers report back through the DialogClickListener callbacks into shared
 * fields. The repeat choice returns from AgainActivity through onActivityResult. The toolbar's
 * confirm view reads all of that state when tapped, and addPlanSuccess closes the screen with
 * RESULT_OK.
 */
package pmpd.lenovo.plan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.dialog.DialogDataUtils;
import com.smart.smartui.stateUi.PlanListItemView;
import com.smart.smartui.stateUi.SmartWheelSelectDate;
import com.smart.smartui.stateUi.wheel.TimeWheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.plan.bean.NewPlanBean;
import pmpd.lenovo.plan.bean.PlanListBean;
import pmpd.lenovo.plan.bean.WeekRepeat;
import pmpd.lenovo.plan.utils.DialogDeviceUtils;
import pmpd.lenovo.presenter.AddPlanContract;
import pmpd.lenovo.utils.DateHelper;
import pmpd.lenovo.utils.ToastUtils;

public class AddPlanActivity extends BaseMvpActivity<AddPlanContract.AddPlanPresenter>
        implements AddPlanContract.AddPlanView, DialogDeviceUtils.DialogClickListener, TextWatcher {
    private static final String TAG = "AddPlanActivity";
    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    @BindView(R.id.pliv)
    PlanListItemView pliv;
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.iv_choose_level_1)
    ImageView iv_level_1;
    @BindView(R.id.iv_choose_level_2)
    ImageView iv_level_2;
    @BindView(R.id.iv_choose_level_3)
    ImageView iv_level_3;
    @BindView(R.id.iv_choose_level_4)
    ImageView iv_level_4;
    @BindView(R.id.pliv_date)
    PlanListItemView plivDate;
    @BindView(R.id.pliv_weak_time)
    PlanListItemView plivWeakTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.pliv_again)
    PlanListItemView plivAgain;
    @BindView(R.id.fl_choose_level_1)
    FrameLayout fl_level_1;
    @BindView(R.id.fl_choose_level_2)
    FrameLayout fl_level_2;
    @BindView(R.id.fl_choose_level_3)
    FrameLayout fl_level_3;
    @BindView(R.id.fl_choose_level_4)
    FrameLayout fl_level_4;

    /**
     * Picker state shared by the dialog callbacks, initDate and getLongTiem. Month is 1-based,
     * hour is in 12-hour form and am2pm is 0 for AM and 1 for PM. A zero date or a zero hour
     * counts as not chosen.
     */
    private int year, month, day, hour, minute, am2pm;
    private View leftView, rightView;
    private TextView tv;
    private DialogDeviceUtils deviceUtils;
    private DialogDataUtils dialogDataUtils;
    /**
     * Created once in onCreate; each confirm tap overwrites its fields before handing it to the
     * presenter.
     */
    private NewPlanBean projectBean;
    private PlanListBean planBean;
    /**
     * Holds -1 when the "PLAN_LIST_Id" extra is absent, which the confirm handler checks for.
     */
    private long planListId;
    private NewPlanBean bean;// 编辑任务
    /**
     * Repeat mode index: 0 never, 1 daily, 2 weekly, 3 monthly, 4 yearly, 5 custom. The two custom
     * fields below are used only when this is 5; their unit is 0 day, 1 week, 2 month, 3 year.
     */
    private int choose;//记录选择
    private int customChooseSum;
    private int customChooseUnit;
    // 重复设置的请求码
    private final int AGAIN_CODE = 100;
    /**
     * Stays 0 until one of the four level frames is tapped or an edited bean supplies a level.
     */
    private int level;//等级

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_plan);
        ButterKnife.bind(this);

        planBean = getIntent().getParcelableExtra("PLAN_LIST_ITEM");
        planListId = getIntent().getLongExtra("PLAN_LIST_Id", -1);
        bean = getIntent().getParcelableExtra("NEWPLANBEAN");
        deviceUtils = new DialogDeviceUtils(this);
        deviceUtils.setDialogClickListener(this);
        dialogDataUtils = DialogDataUtils.getInstance();

        // Must exist before initToolBar, because the confirm listener registered there fills it
        // in.
        projectBean = new NewPlanBean();
        // The order matters: initToolBar creates rightView, tv and leftView, and initView and
        // initListener dereference them.
        initToolBar();
        initView();
        initListener();
    }

    private void initToolBar() {
        leftView = inflate(R.layout.item_toolbar_text_state);
        toolbar.addBackView(leftView);
        toolbar.setTittle(getString(R.string.add_task));
        rightView = inflate(R.layout.item_toolbar_text_state);

        tv = rightView.findViewById(R.id.tv);
        tv.setText(getString(R.string.confirm));
        toolbar.addRightView(rightView);
        // Confirm starts disabled. It is enabled by typing a name, by tapping a picker row or
        // level, or by remark edits in edit mode.
        rightView.setEnabled(false);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is required. An empty or whitespace-only name shows a tip and saves
                // nothing.
                String name = pliv.getEtString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showDefault(AddPlanActivity.this, getString(R.string.plan_name_tips));
                } else {
                    projectBean.setPlanName(name);
                    // Picks the list id source. The numeric extra is used only when neither bean
                    // was passed, then planBean, then the edited bean. If both beans are present,
                    // no branch runs and projectBean keeps the list id it already had.
                    if (planBean == null && bean == null && planListId != -1) {
                        projectBean.setPlanListId((int) planListId);
                    } else if (planBean != null && bean == null) {
                        projectBean.setPlanListId(planBean.getPlanListId());
                    } else if (planBean == null && bean != null) {
                        projectBean.setPlanListId(bean.getPlanListId());
                    }
                    projectBean.setLevel(level);
                    projectBean.setPlanCreateTime(System.currentTimeMillis());
                    // Returns 0 when neither a date nor an hour was picked, as traced in
                    // getLongTiem.
                    projectBean.setReminderTime(getLongTiem(year, month, day, am2pm, hour, minute));
                    projectBean.setRemark(etRemark.getText().toString().trim());

                    // Holds a single WeekRepeat whose field for the chosen mode is "y". For custom
                    // mode, userDefined is "y" and the unit's field carries the count, e.g. every
                    // 3 weeks sets weekly to "3".
                    List<WeekRepeat> itemWeeks = new ArrayList<>();
                    WeekRepeat repeat = new WeekRepeat();
                    if (choose == 0) {
                        repeat.setNever("y");
                    } else if (choose == 1) {
                        repeat.setEveryday("y");
                    } else if (choose == 2) {
                        repeat.setWeekly("y");
                    } else if (choose == 3) {
                        repeat.setMonthly("y");
                    } else if (choose == 4) {
                        repeat.setYearly("y");
                    } else if (choose == 5) {
                        repeat.setUserDefined("y");
                        if (customChooseUnit == 0) {
                            repeat.setEveryday(String.valueOf(customChooseSum));
                        } else if (1 == customChooseUnit) {
                            repeat.setWeekly(String.valueOf(customChooseSum));
                        } else if (2 == customChooseUnit) {
                            repeat.setMonthly(String.valueOf(customChooseSum));
                        } else if (3 == customChooseUnit) {
                            repeat.setYearly(String.valueOf(customChooseSum));
                        }
                    }
                    itemWeeks.add(repeat);
                    projectBean.setRepeats(itemWeeks);
                    // Encodes the repeat as a plain index such as "2", or as "choose,sum,unit" for
                    // custom, e.g. "5,3,1" for every 3 weeks. initView parses this same format
                    // back.
                    if (choose == 5) {
                        projectBean.setRepeat(choose + "," + customChooseSum + "," + customChooseUnit);
                    } else {
                        projectBean.setRepeat(String.valueOf(choose));
                    }

                    // Editing keeps the original planId so the presenter updates that task instead
                    // of inserting a new one.
                    if (bean != null) {
                        projectBean.setPlanId(bean.getPlanId());
                        presenter.updatePlanTask(projectBean);
                    } else {
                        presenter.insertPlanTask(projectBean);
                    }
                }
            }
        });
    }

    private void initView() {
        // Starts in the inactive colour; it switches to the theme colour when a name is typed or
        // setEnabledConfirm runs.
        tv.setTextColor(getResources().getColor(R.color.color_font_level_3));
        if (TextUtils.isEmpty(pliv.getEtString().trim())) {
            rightView.setEnabled(false);
        } else {
            rightView.setEnabled(true);
        }

        if (bean != null) {
            toolbar.setTittle(getString(R.string.edit_plan));
            level = bean.getLevel();
            pliv.setEt(bean.getPlanName());
            // Puts the raw repeat string in the row briefly; setPlivAgainText below replaces it
            // with readable text.
            plivAgain.setTvChoiceText(bean.getRepeat());
            setlevelImg(level);
            etRemark.setText(bean.getRemark());
            // A repeat string shorter than 3 characters is a single index. A longer one is custom
            // "choose,sum,unit", so "5,10,2" gives choose 5, sum 10 and unit 2. A string of
            // exactly 3 characters matches neither branch, so choose stays 0.
            if (bean.getRepeat().length() < 3) {
                choose = Integer.valueOf(bean.getRepeat());
            } else if (bean.getRepeat().length() > 3) {
                String[] chooses = bean.getRepeat().split(",");
                choose = Integer.valueOf(chooses[0]);
                customChooseSum = Integer.valueOf(chooses[1]);
                customChooseUnit = Integer.valueOf(chooses[2]);
            }
            setPlivAgainText(choose, customChooseSum, customChooseUnit);
            initDate();
        } else {
            // add plan
            setPlivAgainText(choose, customChooseSum, customChooseUnit);
        }

        // This listener only ever enables confirm; clearing the name does not disable it, so the
        // confirm handler checks for an empty name again.
        pliv.setOnTextChangedListener(new PlanListItemView.OnTextChangedListener() {
            @Override
            public void onTextChanged() {
                String name = pliv.getEtString().trim();
                if (!TextUtils.isEmpty(name)) {
                    rightView.setEnabled(true);
                    tv.setTextColor(getResources().getColor(R.color.lenovo_theme_color));
                }
            }
        });
    }

    private void initDate() {
        // A reminder time of 0 means no deadline. The picker fields then stay 0, and the date and
        // time rows keep their current text.
        if (0 == bean.getReminderTime()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bean.getReminderTime());
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        // Converts the hour to the picker's 12-hour form: 15:30 becomes hour 3 with am2pm 1. Hour
        // 12 stays 12 with am2pm 0.
        if (hour > 12) {
            am2pm = 1;
            hour -= 12;
        }

        // Splits the "yyyy-MM-dd HH:mm" form into three display cases. A time of 00:00 is shown as
        // date only, with the time row cleared. A date of 1970-01-01 is shown as time only, with
        // the date row cleared. Anything else shows both, with today's date replaced by the
        // "today" string.
        if (0 != bean.getReminderTime()) {// 不是无截止时间
            String[] datetimeStr = DateHelper.getTimeStampToDateStr(bean.getReminderTime(), "yyyy-MM-dd HH:mm").split(" ");
            if ("00:00".equals(datetimeStr[1])) {// 无时间的题
                String todayStr = DateHelper.getDateString(new Date(), "yyyy-MM-dd");
                if (todayStr.equals(datetimeStr[0])) {
                    plivDate.setTvChoiceText(getString(R.string.today));
                } else {
                    plivDate.setTvChoiceText(datetimeStr[0]);
                }
                plivWeakTime.setTvChoiceText("");
            } else if ("1970-01-01".equals(datetimeStr[0])) {
                String[] times = datetimeStr[1].split(":");
                int hour = Integer.valueOf(times[0]);
                plivDate.setTvChoiceText("");
                // For example, "14:05" is shown as "2:05 PM". Because the test is hour > 12,
                // "12:30" is shown as "12:30 AM".
                plivWeakTime.setTvChoiceText((hour > 12 ? (hour - 12) : hour) + ":" + times[1] + (hour > 12 ? " PM" : " AM"));
            } else {
                String todayStr = DateHelper.getDateString(new Date(), "yyyy-MM-dd");
                String[] times = datetimeStr[1].split(":");
                int hour = Integer.valueOf(times[0]);
                String timeStr = (hour > 12 ? (hour - 12) : hour) + ":" + times[1] + (hour > 12 ? " PM" : " AM");
                if (todayStr.equals(datetimeStr[0])) {
                    plivDate.setTvChoiceText(getString(R.string.today));
                } else {
                    plivDate.setTvChoiceText(datetimeStr[0]);
                }
                plivWeakTime.setTvChoiceText(timeStr);
            }
        }
    }

    private void initListener() {
        etRemark.addTextChangedListener(this);
        // The back view also returns RESULT_OK, the same result a successful save sends.
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected AddPlanContract.AddPlanPresenter createPresenter() {
        return new AddPlanContract.AddPlanPresenter();
    }

    @OnClick({R.id.pliv_date, R.id.pliv_weak_time, R.id.pliv_again
            , R.id.fl_choose_level_1, R.id.fl_choose_level_2, R.id.fl_choose_level_3, R.id.fl_choose_level_4})
    public void onViewClicked(View view) {
        // Any tap on these rows enables confirm, but only the level cases also switch the text
        // colour, through setEnabledConfirm.
        rightView.setEnabled(true);
        // PlanListItemView textclick
        switch (view.getId()) {
            case R.id.pliv_date:
                showDateDialog();
                break;
            case R.id.pliv_weak_time:
                showTimeDialog();
                break;
            case R.id.pliv_again:
                // Sends the current repeat text and index so AgainActivity can show the current
                // choice. Its answer comes back to onActivityResult under AGAIN_CODE.
                Intent intent = new Intent(AddPlanActivity.this, AgainActivity.class);
                String tvChoiceText = plivAgain.getTvChoiceText().trim();
                intent.putExtra("SELECTED", tvChoiceText);
                intent.putExtra("SEL", choose);
                startActivityForResult(intent, AGAIN_CODE);
                break;
            case R.id.fl_choose_level_1:
                level = 1;
                setlevelImg(level);
                setEnabledConfirm();
                break;
            case R.id.fl_choose_level_2:
                level = 2;
                setlevelImg(level);
                setEnabledConfirm();
                break;
            case R.id.fl_choose_level_3:
                level = 3;
                setlevelImg(level);
                setEnabledConfirm();
                break;
            case R.id.fl_choose_level_4:
                level = 4;
                setlevelImg(level);
                setEnabledConfirm();
                break;
            default:
                break;
        }
    }

    private void setEnabledConfirm() {
        rightView.setEnabled(true);
        tv.setTextColor(getResources().getColor(R.color.lenovo_theme_color));
    }

    /**
     * Shows only the tick for the given level. Any other value, such as 0 for a new plan, leaves
     * the ticks as they are.
     */
    private void setlevelImg(int level) {
        if (1 == level) {
            iv_level_1.setVisibility(View.VISIBLE);
            iv_level_2.setVisibility(View.GONE);
            iv_level_3.setVisibility(View.GONE);
            iv_level_4.setVisibility(View.GONE);
        } else if (2 == level) {
            iv_level_1.setVisibility(View.GONE);
            iv_level_2.setVisibility(View.VISIBLE);
            iv_level_3.setVisibility(View.GONE);
            iv_level_4.setVisibility(View.GONE);
        } else if (3 == level) {
            iv_level_1.setVisibility(View.GONE);
            iv_level_2.setVisibility(View.GONE);
            iv_level_3.setVisibility(View.VISIBLE);
            iv_level_4.setVisibility(View.GONE);
        } else if (4 == level) {
            iv_level_1.setVisibility(View.GONE);
            iv_level_2.setVisibility(View.GONE);
            iv_level_3.setVisibility(View.GONE);
            iv_level_4.setVisibility(View.VISIBLE);
        }
    }

    // Date
    private void showDateDialog() {
        SmartWheelSelectDate swsd = new SmartWheelSelectDate(this);
        deviceUtils.showDateDialog(swsd, 600);
    }

    //Time
    private void showTimeDialog() {
        TimeWheelView twv = new TimeWheelView(this);
        // The hour and minute wheels take their items from DialogDataUtils lists 3 and 2, and the
        // third wheel offers AM and PM. dialogTime treats am2pm 0 as AM and any other value as PM.
        List<String> hourLists = dialogDataUtils.getDialogData(3);
        List<String> minuteLists = dialogDataUtils.getDialogData(2);
        List<String> modeType = new ArrayList<>();
        modeType.add("AM");
        modeType.add("PM");
        deviceUtils.setDialogData(hourLists, minuteLists, modeType);
        twv.setTitleText(getString(R.string.time));
        deviceUtils.showTimeDialog(twv, 600, 0, 0, 0);
    }

    @Override
    public void dialogDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;

        Calendar calendar = Calendar.getInstance();
        int toYear = calendar.get(Calendar.YEAR);
        int toMonth = calendar.get(Calendar.MONTH) + 1;
        int toDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (toYear == year && toMonth == month && toDay == day) {
            plivDate.setTvChoiceText(getString(R.string.today));
        } else {
            plivDate.setTvChoiceText(year + getString(R.string.year) + month + getString(R.string.month) + day + getString(R.string.date_per));
        }
    }

    @Override
    public void dialogTime(int hour, int minute, int am2pm) {
        this.hour = hour;
        this.minute = minute;
        this.am2pm = am2pm;
        // Pads the minute with a leading zero: hour 3, minute 7 and am2pm 1 give "3:07 PM".
        String weakTime = hour + ":" + (minute < 10 ? ("0" + minute) : minute) + " " + (am2pm == 0 ? "AM" : "PM");
        plivWeakTime.setTvChoiceText(weakTime);
    }

    @Override
    public void dialogConfirm(int firstIndex, int secondIndex, int thridIndex) {

    }

    /**
     * Picks one of three cases. Date only (all time fields zero) gives midnight of that date. Time
     * only (no date, non-zero hour) parses "HH:mm", e.g. hour 3, am2pm 1, minute 5 gives "15:5".
     * Date plus hour parses the full form. Any other combination, such as a date with a minute but
     * hour 0, returns 0.
     */
    private long getLongTiem(int year, int month, int day, int am2pm, int hour, int minute) {
        long longTime = 0;
        if (year != 0 && month != 0 && day != 0 && am2pm == 0 && hour == 0 && minute == 0) { // 只选择了日期
            longTime = DateHelper.getDateToTimeStamp(year + "-" + month + "-" + day, "yyyy-MM-dd");
        } else if (year == 0 && month == 0 && day == 0 && hour != 0) {// 只选择了时间
            longTime = DateHelper.getDateToTimeStamp((hour + (am2pm == 1 ? 12 : 0)) + ":" + minute, "HH:mm");
        } else if (year != 0 && month != 0 && day != 0 && hour != 0) {
            // An hour below 13 is shifted by 12 for PM; an hour of 13 or above is used as it is.
            longTime = DateHelper.getDateToTimeStamp(year + "-" + month + "-" + day + " " + (hour < 13 ? hour + (am2pm == 1 ? 12 : 0) : hour) + ":" + minute, "yyyy-MM-dd HH:mm");
        }
        return longTime;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 50 from AgainActivity is applied. Any other result leaves the repeat
        // choice unchanged. The custom count and unit are read only for choice 5 and default to -1
        // when missing.
        if (requestCode == AGAIN_CODE && resultCode == 50) {
            choose = data.getIntExtra("SEL", -1);
            if (5 == choose) {
                customChooseSum = data.getIntExtra("customChooseSum", -1);
                customChooseUnit = data.getIntExtra("customChooseUnit", -1);
            }
            setPlivAgainText(choose, customChooseSum, customChooseUnit);
        }
    }

    /**
     * Builds the readable repeat label. For custom, sum 3 with unit 1 gives the "every" string,
     * then "3", then the "week" string. A choice outside 0–5 leaves the row unchanged, and an
     * unknown custom unit sets null text.
     */
    private void setPlivAgainText(int choose, int customChooseSum, int customChooseUnit) {
        if (choose == 0) {
            plivAgain.setTvChoiceText(getString(R.string.never));
        } else if (1 == choose) {
            plivAgain.setTvChoiceText(getString(R.string.every_day));
        } else if (2 == choose) {
            plivAgain.setTvChoiceText(getString(R.string.every_week));
        } else if (3 == choose) {
            plivAgain.setTvChoiceText(getString(R.string.every_month));
        } else if (4 == choose) {
            plivAgain.setTvChoiceText(getString(R.string.every_year));
        } else if (5 == choose) {
            String selStr = null;
            if (customChooseUnit == 0) {
                selStr = getString(R.string.every) + customChooseSum + getString(R.string.day);
            } else if (customChooseUnit == 1) {
                selStr = getString(R.string.every) + customChooseSum + getString(R.string.week);
            } else if (customChooseUnit == 2) {
                selStr = getString(R.string.every) + customChooseSum + getString(R.string.month);
            } else if (customChooseUnit == 3) {
                selStr = getString(R.string.every) + customChooseSum + getString(R.string.year);
            }
            plivAgain.setTvChoiceText(selStr);
        }
    }

    @Override
    public void showPLoading() {
        showLoading();
    }

    @Override
    public void closePLoading() {
        closeLoading();
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void addPlanSuccess(String msg) {
        ToastUtils.showSuccess(this, msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Remark edits enable confirm only in edit mode. The listener is attached in initListener,
        // after initView has set the remark text.
        if (bean != null && rightView != null) {
            setEnabledConfirm();
        }
    }
}
