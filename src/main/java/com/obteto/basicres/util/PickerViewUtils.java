/*
 * Builds and immediately shows wheel pickers: a date-and-time picker whose range and default
 * depend on showType, and option pickers with two or three independent wheels filled from arrays.
 * Each public method builds its picker through a builder and keeps it in a field. It wires a
 * custom layout whose cancel button dismisses the picker and whose finish button calls returnData
 * and then dismiss. The choice reaches the caller through one of the two nested listener
 * interfaces. The time picker also watches wheel changes and moves the wheels back into range when
 * a time lands on the wrong side of the moment the picker was opened, while the option pickers
 * share three list fields that showNoLinkData clears and refills.
 */
package com.obteto.basicres.util;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.basicres.R;
import com.obteto.basicres.view.pickerpkg.builder.OptionsPickerBuilder;
import com.obteto.basicres.view.pickerpkg.builder.TimePickerBuilder;
import com.obteto.basicres.view.pickerpkg.listener.CustomListener;
import com.obteto.basicres.view.pickerpkg.listener.OnOptionsSelectListener;
import com.obteto.basicres.view.pickerpkg.listener.OnTimeSelectChangeListener;
import com.obteto.basicres.view.pickerpkg.listener.OnTimeSelectListener;
import com.obteto.basicres.view.pickerpkg.view.OptionsPickerView;
import com.obteto.basicres.view.pickerpkg.view.TimePickerView;
import com.obteto.basicres.view.wheelspkg.view.WheelView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PickerViewUtils {

    /**
     * Kept in a field because the layout's click handlers read it only when clicked, so a second
     * TimePicker call on this instance before the first dialog closes makes the first dialog's
     * buttons act on the new picker.
     */
    private TimePickerView timePickerView;
    /**
     * Read at click time like timePickerView, so the same rule applies across OpitionPicker and
     * RunningZoneCustomerDistancePicker calls on one instance.
     */
    private OptionsPickerView optionsPickerView ;
    /**
     * These three Calendars are overwritten by each TimePicker call; Calendar.set with five fields
     * leaves seconds and milliseconds as they were when the instance was created.
     */
    private Calendar startDate = Calendar.getInstance();
    private Calendar defaultSelectedDate = Calendar.getInstance();
    private Calendar endDate = Calendar.getInstance();
    public static final int  SHOW_ALL_TIME =0;
    /*
         SHOW_ALL_TIME : all time ;
        SHOW_AFTER_TIME : after time;
        SHOW_BEFORE_TIME : before time;
    */
    public final static int ONLY_PICK_BEFORE = 0;
    public final static int ONLY_PICK_AFTER_NOW_AND_1HOUR = 1;
    /**
     * TimePicker gives only SHOW_AFTER_TIME a range that runs forward from now; SHOW_ALL_TIME and
     * SHOW_BEFORE_TIME both get the ten years up to now.
     */
    public static final int  SHOW_AFTER_TIME =1;
    public static final int  SHOW_BEFORE_TIME =2;
    Context context;
    /**
     * These lists are cleared and refilled by each option-picker call on one instance.
     */
    private ArrayList<String> every = new ArrayList<>();
    private ArrayList<String> number = new ArrayList<>();
    private ArrayList<String> label = new ArrayList<>();


    public PickerViewUtils(){

    }
    @IntDef({ONLY_PICK_BEFORE,ONLY_PICK_AFTER_NOW_AND_1HOUR})
    @Retention(RetentionPolicy.SOURCE)
    @interface dataType{

    }
    /**
     * Limits showType arguments to the three SHOW_ constants at compile time only, since SOURCE
     * retention keeps the annotation out of the class file.
     */
    @IntDef({SHOW_ALL_TIME,SHOW_AFTER_TIME,SHOW_BEFORE_TIME})
    @Retention(RetentionPolicy.SOURCE)
    @interface showType{

    }

     /**
      * When timeUnit equals 12, the change handler converts wheel hours by the reported index and
      * checks only showType; otherwise it checks type. The dialog is already showing when this
      * returns, and the result arrives through selectedTimeListener.
      */
     public void TimePicker(final Context context, final String title, final int timeUnit, final  int type, @showType final int showType, final SelectedTimeListener selectedTimeListener){
         this.context =context;
         // The current time is read once here, and the change handler compares against these
         // captured values, not against the moment the wheels move.
         final int yearnumber = GetSystemTimeUtils.getSystemYear();
         // Lowered by one before going into Calendar.set, which counts months from 0.
         final int monthnumber = GetSystemTimeUtils.getSystemMonth()-1;
         final int day = GetSystemTimeUtils.getSystemDay();
         final int hour = GetSystemTimeUtils.getSystemHour();
         final int minutes = GetSystemTimeUtils.getSystemMinute();

         // Forward range: from now to ten years after the next hour, defaulting to the next hour
         // with the current minute. Example: opened at 14:25, the default is 15:25 and scrolling
         // is allowed back only to 14:25.
         if(showType==SHOW_AFTER_TIME){
             // nextHour holds the year, month, day and hour of the next hour, with the month counted
             // like getSystemMonth, so the next line shifts it as well.
             int[] nextHour =TimeSetUtils.getNextHour(GetSystemTimeUtils.getSystemYear(),GetSystemTimeUtils.getSystemMonth(),GetSystemTimeUtils.getSystemDay(),GetSystemTimeUtils.getSystemHour());
             int newyear = nextHour[0];
             int newMonth = nextHour[1]-1;
             int newDay = nextHour[2];
             int newHour = nextHour[3];
             int newMinutes = GetSystemTimeUtils.getSystemMinute();
             startDate.set(yearnumber,monthnumber,day,hour,minutes);
             endDate.set(newyear+10,newMonth,newDay,newHour,newMinutes);
             defaultSelectedDate.set(newyear,newMonth,newDay,newHour,newMinutes);
         }else{
              // Backward range: from ten years before now up to now, with now as the default.
              startDate.set(yearnumber-10,monthnumber,day,hour,minutes);
              endDate.set(yearnumber,monthnumber,day,hour,minutes);
              defaultSelectedDate.set(yearnumber,monthnumber,day,hour,minutes);
         }
         // The picked Date is turned into a Calendar and passed on with the library's index. The
         // builder below shows year, month, day, hour and minute wheels, hides the sixth, and puts
         // a colon label after the hour wheel.
         timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
             @Override
             public void onTimeSelect(Date date, View v, int index) {
                 selectedTimeListener.getTime(DateAndCalenderUtils.dataToCalendar(date),index);
             }
         }).isDialog(true).setLayoutRes(R.layout.customer_timepicker_view, new CustomListener() {
             @Override
             public void customLayout(View v) {
                 ImageView cancel = v.findViewById(R.id.iv_cancel);
                 ImageView submitTextView = v.findViewById(R.id.tv_finish);
                 final TextView titletextView = v.findViewById(R.id.plan_pickerstitle);
                 titletextView.setText(title);
                 cancel.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         timePickerView.dismiss();
                     }
                 });
                 //确定
                 submitTextView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // returnData runs before dismiss so the selection is handed on while the
                         // picker still holds it.
                         timePickerView.returnData();
                         timePickerView.dismiss();
                     }
                 });
             }
         }).setType(new boolean[]{true, true, true, true, true, false})
                 .setLabel("","","","   :","","")
                 .setDividerColor(Color.DKGRAY)
                 .setDividerColor(ContextCompat.getColor(context,R.color.color_module_bg))
                 .setContentTextSize(17)
                 .setDate(defaultSelectedDate)
                 .isCenterLabel(true)
                 .setTextColorCenter(ContextCompat.getColor(context,R.color.color_totalandaveragesteps))
                 .setTextColorOut(ContextCompat.getColor(context,R.color.color_picker_outtextcolor))
                 .setRangDate(startDate,endDate)
                 .setBgColor(ContextCompat.getColor(context,R.color.color_ffffff))
                 .setDividerType(WheelView.DividerType.FILL)
                 .setOutSideCancelable(true)
                 .setLineSpacingMultiplier(2.0f)
                 .setTimeUnit(timeUnit)
                 .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                     @Override
                     public void onTimeSelectChanged(Date date, int index) {
                         Calendar selectDate = DateAndCalenderUtils.dataToCalendar(date);
                         long time;
                         long currentTime;
                         // newDate is reused for both the picked time and the reference time, so
                         // their seconds and milliseconds match and the comparison counts only
                         // whole minutes.
                         Calendar newDate = Calendar.getInstance();
                         // In 12-hour mode the wheel hour becomes a 24-hour value before
                         // comparing. With index 12, hour 12 maps to 0 and other hours stay as
                         // they are; with any other index, every hour except 12 gains 12. Example:
                         // hour 3 with another index becomes 15, and hour 12 with index 12 becomes
                         // 0.
                         if (timeUnit==12 ){
                             if (index==12){
                                 if(selectDate.get(Calendar.HOUR_OF_DAY)==12){
                                     newDate.set(selectDate.get(Calendar.YEAR),selectDate.get(Calendar.MONTH),selectDate.get(Calendar.DAY_OF_MONTH),0 ,selectDate.get(Calendar.MINUTE));
                                     time = newDate.getTimeInMillis();
                                 }else{
                                     newDate.set(selectDate.get(Calendar.YEAR),selectDate.get(Calendar.MONTH),selectDate.get(Calendar.DAY_OF_MONTH),selectDate.get(Calendar.HOUR_OF_DAY), selectDate.get(Calendar.MINUTE));
                                     time = newDate.getTimeInMillis();
                                 }
                                 newDate.set(yearnumber,monthnumber,day,hour,minutes);
                                 currentTime = newDate.getTimeInMillis();
                                 Log.e("pickerview","time="+time+"  ,currentTime="+currentTime);
                                 // In 12-hour mode with SHOW_AFTER_TIME, any time before now snaps
                                 // back to startDate, whatever type is.
                                 if(showType==SHOW_AFTER_TIME && time<currentTime){
                                     timePickerView.setDate(startDate);
                                 }
                             }else{
                                 if(selectDate.get(Calendar.HOUR_OF_DAY)==12){
                                     newDate.set(selectDate.get(Calendar.YEAR),selectDate.get(Calendar.MONTH),selectDate.get(Calendar.DAY_OF_MONTH),selectDate.get(Calendar.HOUR_OF_DAY), selectDate.get(Calendar.MINUTE));
                                     time = newDate.getTimeInMillis();
                                 }else {
                                     newDate.set(selectDate.get(Calendar.YEAR),selectDate.get(Calendar.MONTH),selectDate.get(Calendar.DAY_OF_MONTH),selectDate.get(Calendar.HOUR_OF_DAY)+12, selectDate.get(Calendar.MINUTE));
                                     time = newDate.getTimeInMillis();
                                 }
                                 newDate.set(yearnumber,monthnumber,day,hour,minutes);
                                 currentTime = newDate.getTimeInMillis();
                                 Log.e("pickerview1","time="+time+"  ,currentTime="+currentTime);
                                 if(showType==SHOW_AFTER_TIME && time<currentTime){
                                     timePickerView.setDate(startDate);
                                 }
                             }
                         }else {
                             // In 24-hour mode the check follows type. A time before the opening
                             // moment snaps to startDate when type is SHOW_AFTER_TIME, a time
                             // after it snaps to endDate when type is SHOW_BEFORE_TIME, and any
                             // other type leaves the wheels alone.
                             newDate.set(selectDate.get(Calendar.YEAR),selectDate.get(Calendar.MONTH),selectDate.get(Calendar.DAY_OF_MONTH),selectDate.get(Calendar.HOUR_OF_DAY), selectDate.get(Calendar.MINUTE));
                             time = newDate.getTimeInMillis();
                             newDate.set(yearnumber,monthnumber,day,hour,minutes);
                             currentTime = newDate.getTimeInMillis();
                             if(type==SHOW_AFTER_TIME) {
                                 if(time<currentTime){
                                     timePickerView.setDate(startDate);
                                 }
                             }else if(type==SHOW_BEFORE_TIME){
                                 if(time>currentTime){
                                     timePickerView.setDate(endDate);
                                 }
                             }
                         }
                     }
                 })
                 .build();

         // Shown straight after build; the caller holds no reference to it, so it closes only
         // through its own buttons or an outside touch.
         timePickerView.show();
    }

    /**
     * Three unlinked wheels, each starting at its first item, with secondnuit values shown as
     * decimal text. The listener receives positions, not values, so callers index their own
     * arrays.
     */
    public void OpitionPicker(final Context context, final String title, String[] firstunit, int[] secondnuit, String[] units, final SelectedOpitionListener selectedOpitionListener){
        this.context =context;
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectedOpitionListener.getOpition(options1,option2,options3);
            }
        }).setLayoutRes(R.layout.customer_opitionpicker_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ImageView cancel = v.findViewById(R.id.iv_cancel);
                ImageView submitTextView = v.findViewById(R.id.tv_finish);
                final TextView titletextView = v.findViewById(R.id.plan_pickerstitle);
                titletextView.setText(title);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerView.dismiss();
                    }
                });
                //确定
                submitTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
            }
        })
           .setSelectOptions(0,0,0)
           .setDividerColor(Color.DKGRAY)
           .setDividerColor(ContextCompat.getColor(context,R.color.color_module_bg))
           .setContentTextSize(20)
           .setTextColorCenter(ContextCompat.getColor(context,R.color.color_totalandaveragesteps))
           .setTextColorOut(ContextCompat.getColor(context,R.color.color_picker_outtextcolor))
           .setBgColor(ContextCompat.getColor(context,R.color.color_ffffff))
           .setOutSideCancelable(true)
           .isRestoreItem(true)
           .setDividerType(WheelView.DividerType.FILL)
           .setLineSpacingMultiplier(2.0f)
           .build();
        // Must run after build, because it fills and shows the picker just stored in
        // optionsPickerView.
        showNoLinkData(firstunit,secondnuit,units);
    }

    /**
     * A null array throws in its for-each loop, and an empty array gives an empty wheel. The same
     * three list objects are handed to every picker this instance builds.
     */
    private void showNoLinkData(String[] firstunit, int[] secondnuit, String[] units) {
        every.clear();
        number.clear();
        label.clear();
        for (String fir:firstunit){
            every.add(fir);
        }
        for(int sec:secondnuit){
            number.add(sec+"");
        }
        for(String thi:units){
            label.add(thi);
        }
        optionsPickerView.setNPicker(every,number,label);
        optionsPickerView.show();
    }

    /**
     * Same as the three-array form, but label stays empty and null goes in as the third list, so
     * only two wheels receive items.
     */
    private void showNoLinkData(String[] firstunit, int[] secondnuit ) {
        every.clear();
        number.clear();
        label.clear();
        for (String fir:firstunit){
            every.add(fir);
        }
        for(int sec:secondnuit){
            number.add(sec+"");
        }
        optionsPickerView.setNPicker(every,number,null);
        optionsPickerView.show();
    }
    /**
     * Receives the picked time as a Calendar, plus the index the picker reports with it.
     */
    public  interface SelectedTimeListener {
        void getTime(Calendar date, int index);
    }
    /**
     * Positions are zero-based indexes into the arrays the caller passed, in wheel order.
     */
    public interface SelectedOpitionListener{
        void getOpition(int firstposition, int secondposition,int thirdposition);
    }


    /**
     * Two-wheel distance picker: the first wheel is labelled with a dot and the second with the
     * running_km string. Example: first item "5" and second value 3 read as 5, dot, 3, then that
     * label.
     */
    public void RunningZoneCustomerDistancePicker(final Context context, final String title, String[] firstunit, int[] secondnuit, final SelectedOpitionListener selectedOpitionListener){
        this.context =context;
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectedOpitionListener.getOpition(options1,option2,options3);
            }
        }).setLayoutRes(R.layout.customer_opitionpicker_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ImageView cancel = v.findViewById(R.id.iv_cancel);
                ImageView submitTextView = v.findViewById(R.id.tv_finish);
                final TextView titletextView = v.findViewById(R.id.plan_pickerstitle);
                titletextView.setText(title);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerView.dismiss();
                    }
                });
                //确定
                submitTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
            }
        })
                .setSelectOptions(0,0,0)
                .setLabels(".",context.getResources().getString(R.string.running_km),"").isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setDividerColor(ContextCompat.getColor(context,R.color.color_module_bg))
                .setContentTextSize(20)
                .setTextColorCenter(ContextCompat.getColor(context,R.color.color_totalandaveragesteps))
                .setTextColorOut(ContextCompat.getColor(context,R.color.color_picker_outtextcolor))
                .setBgColor(ContextCompat.getColor(context,R.color.color_ffffff))
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(2.0f)
                .build();
        // Uses the two-array form, so no third wheel is filled.
        showNoLinkData(firstunit,secondnuit);
    }
}
