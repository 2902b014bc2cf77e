/*
 * Screen for creating or editing one plan in a list: the type flag picks which view setup runs,
 * then shared touch, observer and click handlers are attached. The plan values live in this
 * fragment's fields. They are filled from constructor values or, after recreation, from the
 * arguments bundle read in onCreate; the factory methods write both. The remind switch, the time
 * picker and the repeat picker each rewrite those fields, and the toolbar's right button sends
 * them to the view model's add or update call. When the view model flags success, the fragment
 * closes and sends a result to the page that opened it.
 */
package com.obteto.interactivity.plan;

import android.databinding.Observable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.ContainEmojiUtil;
import com.obteto.basicres.util.MyDateUtils;
import com.obteto.basicres.util.MyTouchToHideKeyboardUtils;
import com.obteto.basicres.util.PickerViewUtils;
import com.obteto.basicres.util.SystemKeyboardUtils;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.plan.databinding.FragmentAddPlanBinding;
import com.obteto.interactivity.plan.model.AddPlanViewModel;
import com.obteto.interactivity.plan.myinterface.MyOnTouchListener;

import java.util.Calendar;

import me.yokeyword.fragmentation.SupportHelper;

public class AddPlanFragment extends BaseFragment<FragmentAddPlanBinding, AddPlanViewModel> {
    /**
     * Timestamp sent with the save call; set by the remind switch through the view model and by
     * the time picker.
     */
    private long remindTime;//用来保持提醒时间的
    private long listId;//计划分组id
    private int remind = 2; //1 开启提醒 2 不开启
    /**
     * Repeat count: 0 goes with never, 1 shows as every plus the unit, and larger counts show the
     * number, e.g. 3 with repeatType 2 shows every, 3 and the week label.
     */
    private int repeatNums = 0; //重复的值
    private int repeatType = 0; //重复的类型 0 从不 1 天 2 周 3 月 4 年
    /**
     * Priority 1 to 4, matched to radio buttons addPlanRb1 to addPlanRb4 and changed by mIsTouch
     * values 1 to 4.
     */
    private int level = 1; //重要程度
    /**
     * Id of the plan being edited; only the update call sends it.
     */
    private long planid;
    //传过来的情况
    private String title = "";
    private String planname = "";
    private String remarks = "";

    private int type = 0; //0 创建计划 1 更新计划
    /**
     * Passed unchanged to updatePlan; no control on this page changes it.
     */
    private int status = 2;
    private MyOnTouchListener mTouchListener;

    /**
     * Used when the system recreates the page; the values come back from the arguments in onCreate.
     */
    public AddPlanFragment() {
    }

    /**
     * Create mode: only the list id is set, and type stays 0, so the create setup runs.
     */
    public AddPlanFragment(long listId) {
        this.listId = listId;
    }

    /**
     * Edit mode. The repeatNums and repeatType parameters follow the nums and repeatType order in
     * getInstance.
     */
    public AddPlanFragment(long listId, long id, int remind, long remindTime, int repeatNums, int repeatType, int level,
                           String title, String planName, String remarks, int type, int status) {
        this.listId = listId;
        this.planid = id;
        this.remind = remind;
        this.remindTime = remindTime;
        this.repeatNums = repeatNums;
        this.repeatType = repeatType;
        this.level = level;
        this.title = title;
        this.planname = planName;
        this.remarks = remarks;
        this.type = type;
        this.status = status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments override whatever a constructor set, so a fragment recreated through the empty
        // constructor gets the same state back. remind, level and status keep their current values
        // when their keys are missing; other missing keys read as zero or null, as with the create
        // factory, which stores only listId.
        Bundle args = getArguments();
        if (args != null) {
            listId = args.getLong("listId");
            planid = args.getLong("planid");
            remind = args.getInt("remind", remind);
            remindTime = args.getLong("remindTime");
            repeatNums = args.getInt("repeatNums");
            repeatType = args.getInt("repeatType");
            level = args.getInt("level", level);
            title = args.getString("title");
            planname = args.getString("planname");
            remarks = args.getString("remarks");
            type = args.getInt("type");
            status = args.getInt("status", status);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_plan;
    }


    /**
     * Picks the create or edit setup from type, then attaches the handlers that both modes share.
     */
    @Override
    protected void onBindingView() {
        if (type == 0) {
            initCreatePlanView();
        } else {
            initEditPlanView();
        }
        monitorGestureEvent();
        initObservable();
        initListener();
    }

    private void initListener() {
        mBinding.toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a name that is blank after trimming, emoji in the name,
                // then emoji in the remarks; the first failure shows its message and nothing is
                // sent.
                if (mBinding.addplanEt.getText().toString().trim().isEmpty()) {
                    showError(getResources().getString(R.string.plan_inputplanname));
                    return;
                }
                if (ContainEmojiUtil.isContainEmoji(mBinding.addplanEt.getText().toString())) {
                    showError(getResources().getString(R.string.plan_pleasedontinputemoji));
                    return;
                }

                if (ContainEmojiUtil.isContainEmoji(mBinding.planRemarks.getText().toString())) {
                    showError(getResources().getString(R.string.plan_pleasedontinputemoji));
                    return;
                }

                // The dialog stays up until createPlanSuccess turns true, where it is dismissed.
                showProgressDialog(getResources().getString(R.string.loading));
                // type 1 updates the existing plan using planid and status; any other type adds a
                // new plan to listId. Name and remarks are sent untrimmed.
                if(type == 1){
                    mViewModel.updatePlan(listId,planid,level,mBinding.addplanEt.getText().toString(),mBinding.planRemarks.getText().toString(),remind,remindTime,repeatNums,repeatType,status);
                }else{
                    mViewModel.addPlan(listId, level, mBinding.addplanEt.getText().toString(), mBinding.planRemarks.getText().toString(),remind, remindTime, repeatNums, repeatType);

                }
                SupportHelper.hideSoftInput(mBinding.addplanEt);
            }
        });

        mBinding.toolbar.setLeftOnClick(new PMPDBar.LeftOnClick() {
            @Override
            public void leftClick() {
                // Hides the keyboard, waits 100 ms on the calling thread, then leaves the page.
                SupportHelper.hideSoftInput(mBinding.addplanEt);
                try{
                    Thread.sleep(100);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                pop();
            }
        });
        mBinding.addplanEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                //失去焦点 收起键盘
                if (!hasFocus && view.getId() == R.id.add_new_plan_et) {
                    SystemKeyboardUtils.HideKeyboard(view);
                }
            }
        });

    }

    private void initObservable() {
        mViewModel.mIsTouch.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Values 1 to 4 set the priority. Values 5 and 6 open a picker and then set -999,
                // which only hits the default branch; without that reset, picking the same item
                // again would not be a change and no callback would fire.
                switch (mViewModel.mIsTouch.get()) {
                    case 1:
                        level = 1;
                        break;
                    case 2:
                        level = 2;
                        break;
                    case 3:
                        level = 3;
                        break;
                    case 4:
                        level = 4;
                        break;
                    case 5://时间选择器 日历
                        PickerViewUtils pickerViewUtils = new PickerViewUtils();
                        // The picked date and time go to updateTimeTextView, which stores the
                        // timestamp and refreshes the time text.
                        pickerViewUtils.TimePicker(getContext(), getResources().getString(R.string.plan_remidtime_date), MyDateUtils.getTimeUtil(getContext()), 1, 1, new PickerViewUtils.SelectedTimeListener() {
                            @Override
                            public void getTime(Calendar calendar, int type) {
                                updateTimeTextView(calendar, type);
                            }
                        });
                        mViewModel.mIsTouch.set(-999);
                        break;
                    case 6://跳重复事件选择器

                        // Request code 1; the chosen repeat comes back through onFragmentResult.
                        startForResult(RepeatItemFragment.getInstance(), 1);
                        mViewModel.mIsTouch.set(-999);
                        break;
                    default:
                        break;
                }
            }
        });

        mViewModel.createPlanSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Acts only on true: the fragment closes and passes result code 2 with no data to
                // the page that started it.
                if (mViewModel.createPlanSuccess.get()) {
                    dismissProgressDialog();
                    pop();
                    //这里通知主页面，有更新
                    setFragmentResult(2, null);

                }


            }
        });

    }

    private void monitorGestureEvent() {
        mBinding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On a press, hides the keyboard when the helper says the touch should hide it,
                // and returns false so the event is not consumed; every other action returns true.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 获得当前得到焦点的View
                    View currentFocus = getActivity().getCurrentFocus();
                    if (MyTouchToHideKeyboardUtils.isShouldHideInput(currentFocus, event)) {
                        SystemKeyboardUtils.HideKeyboard(currentFocus);
                    }
                    return false;
                } else {
                    return true;
                }

            }
        });

    }

    private void initCreatePlanView() {
        // A new plan starts at priority 1, matching the level field's default.
        mBinding.addPlanRb1.setChecked(true);
        mBinding.planSwitchRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Either way the repeat setting resets to never (count 0, type 0), and remind
                // becomes 1 when on and 2 when off. The view-model helper receives the remind
                // rows, lines and texts, and its returned timestamp becomes remindTime.
                if (isChecked) {
                    repeatNums = 0;
                    repeatType = 0;
                    remind = 1;
                } else {
                    repeatNums = 0;
                    repeatType = 0;
                    remind = 2;
                }
                remindTime=mViewModel.getTimeStampAndSettingRepeatTime(getContext(),isChecked,mBinding.planAddplanRemindtimeLl,mBinding.planAddplanRepeatLl,mBinding.planAddplanLine1,mBinding.planAddplanLine2,mBinding.planRemindtimeTv,mBinding.planRepeatTv, MyDateUtils.getTimeUtil(getContext()));
            }
        });
    }

    private void initEditPlanView() {

        // Fills the form from the passed plan; a level outside 1 to 4 leaves every priority button
        // unchecked.
        mBinding.toolbar.setTitle(title+"");
        mBinding.addplanEt.setText(planname+"");//设置内容填充
        mBinding.planRemarks.setText(remarks+"");//设置内容填充
        switch (level) {

            case 1:
                mBinding.addPlanRb1.setChecked(true);
                break;
            case 2:
                mBinding.addPlanRb2.setChecked(true);
                break;
            case 3:
                mBinding.addPlanRb3.setChecked(true);
                break;
            case 4:
                mBinding.addPlanRb4.setChecked(true);
                break;
        }

        if (remind == 1) {//开启提醒时，提醒时间和重复提醒显示，否则不显示
            // The switch is set before its listener is attached at the end of this method, so
            // restoring the saved state does not reset the repeat values or recompute the remind
            // time.
            mBinding.planSwitchRemind.setChecked(true);
            mBinding.planAddplanRemindtimeLl.setVisibility(View.VISIBLE);
            mBinding.planAddplanRepeatLl.setVisibility(View.VISIBLE);
            mBinding.planAddplanLine1.setVisibility(View.VISIBLE);
            mBinding.planAddplanLine2.setVisibility(View.VISIBLE);
            Log.e(" remindTime 2", remindTime + "");
            mBinding.planRemindtimeTv.setText(BusinessHelper.getInstance().getPlanBusinessComponentService().initRemindTvSetText(getContext(),newRemindTime(remindTime, repeatNums, repeatType), repeatType, MyDateUtils.getTimeUtil(getContext())));
            // Repeat text: a count of 1 gives every plus the unit, 0 gives never, and any other
            // count is shown, e.g. 3 with type 2 gives every, 3, then the week label.
            if (repeatNums == 1) {
                mBinding.planRepeatTv.setText(getResources().getString(R.string.plan_repeat_every)+intLabelToStringLabel(repeatType));
            } else if (repeatNums == 0) {
                mBinding.planRepeatTv.setText(getResources().getString(R.string.plan_remidtime_repeat_way_never));
            } else {
                mBinding.planRepeatTv.setText(getResources().getString(R.string.plan_repeat_every)+ repeatNums + intLabelToStringLabel(repeatType));
            }
        } else {
            mBinding.planSwitchRemind.setChecked(false);
        }
        // Same handling as in create mode: toggling clears the repeat, sets remind and takes a
        // fresh timestamp from the view model.
        mBinding.planSwitchRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    repeatNums = 0;
                    repeatType = 0;
                    remind = 1;
                } else {
                    repeatNums = 0;
                    repeatType = 0;
                    remind = 2;
                }
                remindTime = mViewModel.getTimeStampAndSettingRepeatTime(getContext(), isChecked, mBinding.planAddplanRemindtimeLl, mBinding.planAddplanRepeatLl, mBinding.planAddplanLine1, mBinding.planAddplanLine2, mBinding.planRemindtimeTv, mBinding.planRepeatTv, MyDateUtils.getTimeUtil(getContext()));
            }
        });

    }


    /**
     * 更新时间
     *
     * @param calendar
     * @param type
     */
    private void updateTimeTextView(Calendar calendar, int type) {
        // Both the stored timestamp and the shown text come from the plan service, given the same
        // calendar, picker type and time format from getTimeUtil.
        remindTime = BusinessHelper.getInstance().getPlanBusinessComponentService().getSelectedTimeStamp(getContext(), calendar, MyDateUtils.getTimeUtil(getContext()), type);
        mBinding.planRemindtimeTv.setText(BusinessHelper.getInstance().getPlanBusinessComponentService().remindTvSetText(getContext(), calendar, MyDateUtils.getTimeUtil(getContext()), type));
    }

    /**
     * 返回用于显示的提醒时间（目前原样返回）
     *
     * @param timeStamp
     * @return
     */
    private long newRemindTime(long timeStamp, int nums, int repeatType) {
        return timeStamp;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied each time the page becomes visible: the toolbar acts as the title bar,
        // status-bar icons are dark with a 0.5 fallback alpha, and keyboard handling is on.
        ImmersionBar.with(this)
                .titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .keyboardEnable(true)
                .init();
    }

    /**
     * listId also goes into the arguments so it survives recreation through the empty constructor.
     */
    public static AddPlanFragment getInstance(long listId) {
        AddPlanFragment fragment = new AddPlanFragment(listId);
        Bundle args = new Bundle();
        args.putLong("listId", listId);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Passes every value both to the constructor and into the arguments, under the keys onCreate
     * reads; nums is stored as repeatNums. The keys here and in onCreate must stay in step.
     */
    public static AddPlanFragment getInstance(long listId, long id, int remind, long remindTime, int nums, int repeatType, int level, String title,String planName, String remarks, int type, int status){
        Log.e(" remindTime",remindTime+"");
        AddPlanFragment fragment = new AddPlanFragment(listId,id,remind,remindTime,nums,repeatType,level,title,planName,remarks,type,status);
        Bundle args = new Bundle();
        args.putLong("listId", listId);
        args.putLong("planid", id);
        args.putInt("remind", remind);
        args.putLong("remindTime", remindTime);
        args.putInt("repeatNums", nums);
        args.putInt("repeatType", repeatType);
        args.putInt("level", level);
        args.putString("title", title);
        args.putString("planname", planName);
        args.putString("remarks", remarks);
        args.putInt("type", type);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AddPlanViewModel initViewModel() {
        // The view model is set on the binding before it is returned, so layout expressions bound
        // to model can reach it.
        AddPlanViewModel addPlanViewModel = new AddPlanViewModel(getContext());
        mBinding.setModel(addPlanViewModel);
        return addPlanViewModel;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Custom repeat (type 5): num counts from zero, so 1 is added, and label 0 to 3 maps to
        // repeatType 1 to 4. Example: num 2 with label 1 gives repeatNums 3, repeatType 2 and the
        // text every, 3, week label. Any other label changes nothing.
        if (resultCode == 1 && data.getInt("type") == 5) { //5 自定义 日天周月
            int nums = data.getInt("num") + 1;

            int label = data.getInt("label");//label 用来区分 是年 月 周 天
            switch (label) {
                case 0:
                    mBinding.planRepeatTv.setText(getResources().getString(R.string.plan_repeat_every) + nums + getResources().getString(R.string.plan_day_tian));
                    repeatNums = nums;
                    repeatType = 1;
                    break;
                case 1:
                    mBinding.planRepeatTv.setText(getResources().getString(R.string.plan_repeat_every) + nums + getResources().getString(R.string.plan_week));
                    repeatNums = nums;
                    repeatType = 2;
                    break;
                case 2:
                    mBinding.planRepeatTv.setText(getResources().getString(R.string.plan_repeat_every) + nums + getResources().getString(R.string.plan_month));
                    repeatNums = nums;
                    repeatType = 3;
                    break;
                case 3:
                    mBinding.planRepeatTv.setText(getResources().getString(R.string.plan_repeat_every) + nums + getResources().getString(R.string.plan_year));
                    repeatNums = nums;
                    repeatType = 4;
                    break;
            }
        } else if (resultCode == 1) {

            // Preset repeat: type 0 means never with count 0; types 1 to 4 become repeatType with
            // count 1. Other types, or any result code other than 1, leave the fields unchanged.
            switch (data.getInt("type")) {

                case 0:
                    mBinding.planRepeatTv.setText(getResources().getString(R.string.plan_remidtime_repeat_way_never));
                    repeatNums = 0;
                    repeatType = data.getInt("type");
                    break;
                case 1:
                    mBinding.planRepeatTv.setText(getResources().getString(R.string.plan_repeat_everyday));
                    repeatNums = 1;
                    repeatType = data.getInt("type");

                    break;
                case 2:
                    mBinding.planRepeatTv.setText(getResources().getString(R.string.plan_repeat_everyweek));
                    repeatNums = 1;
                    repeatType = data.getInt("type");

                    break;

                case 3:
                    mBinding.planRepeatTv.setText(getResources().getString(R.string.plan_repeat_everymonth));
                    repeatNums = 1;
                    repeatType = data.getInt("type");
                    break;

                case 4:
                    mBinding.planRepeatTv.setText(getResources().getString(R.string.plan_repeat_everyyear));
                    repeatNums = 1;
                    repeatType = data.getInt("type");
                    break;


            }
        }
    }

    /**
     * Maps repeatType to its unit label: 0 gives never, 1 to 3 give day, week and month, and every
     * other value falls through to year.
     */
    public String intLabelToStringLabel(int i) {
        if (i == 0) {
            return getResources().getString(R.string.plan_remidtime_repeat_way_never);
        } else if (i == 1) {
            return getResources().getString(R.string.plan_day);
        } else if (i == 2) {
            return getResources().getString(R.string.plan_week);
        } else if (i == 3) {
            return getResources().getString(R.string.plan_month);
        }
        return getResources().getString(R.string.plan_year);
    }
}
