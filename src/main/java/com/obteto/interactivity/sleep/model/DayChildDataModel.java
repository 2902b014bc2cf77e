/*
 * Holds the observable state of one sleep-day screen as public fields that layouts bind to;
 * WeekWhenwakeupViewBindingImpl, for one, reads goToWakeUpTime, wakeUpTimeUnit and
 * goToWakeUpDataTextColor. The constructor fills in defaults: zero counts, empty percentage texts,
 * 00:00 am times, the color_text_3th colour for both time rows, up-arrow indicators that start
 * hidden, and a visible loading animation. Callers then change values through set(), which
 * notifies any binding registered on that field.
 */
package com.obteto.interactivity.sleep.model;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.view.View;

import com.obteto.basicres.R;
import com.obteto.basicres.mvvm.BaseViewModel;

public class DayChildDataModel extends BaseViewModel {

    public ObservableField<String> honorTv = new ObservableField<>();
    public ObservableField<String> totalSleepHour = new ObservableField<>();
    public ObservableField<String> totalSleepMin = new ObservableField<>();
    public ObservableField<String> deepSleepHour = new ObservableField<>();
    public ObservableField<String> deepSleepMin = new ObservableField<>();
    public ObservableField<String> deepSleepPer = new ObservableField<>();
    public ObservableField<String> shadowSleepHour = new ObservableField<>();
    public ObservableField<String> shadowSleepMin = new ObservableField<>();
    public ObservableField<String> shadowSleepPer = new ObservableField<>();
    public ObservableField<String> wakeUpTimes = new ObservableField<>();
    public ObservableField<String> wakeUpTimesPer = new ObservableField<>();


    public ObservableField<String> goToSleepTime = new ObservableField<>();
    public ObservableField<String> goToSleepTimeUnit = new ObservableField<>();


    public ObservableField<String> goToWakeUpTime = new ObservableField<>();
    public ObservableField<String> wakeUpTimeUnit = new ObservableField<>();

    /**
     * goalComplation and someDayIsMuch are not set in the constructor, so they stay null until a
     * caller sets them.
     */
    public ObservableField<Spanned> goalComplation = new ObservableField<>();

    public ObservableInt dreamState = new ObservableInt();
    public ObservableBoolean isAllowClickDreamState = new ObservableBoolean();
    public ObservableField<String> dreamRecord = new ObservableField<>();
    public ObservableField<String> sleepAnalysis = new ObservableField<>();

    public ObservableInt dayNoDataViewVisibility = new ObservableInt();


    public ObservableInt goToSleepDataTextColor = new ObservableInt();//bind select color text and invisible
    /**
     * A bound view compares this value with color_text_3th: when they are equal the unit text is
     * hidden, and any other colour shows the unit and tints both texts.
     */
    public ObservableInt goToWakeUpDataTextColor = new ObservableInt();//bind select color text and invisible

    public ObservableField<String> someDayTotalSleepTimeHour = new ObservableField<>();
    public ObservableField<String> someDayTotalSleepTimeMin = new ObservableField<>();
    public ObservableField<String> someDayTotalSleepTimePer = new ObservableField<>();
    public ObservableField<String> someDayIsMuch = new ObservableField<>();

    public ObservableInt deepSleepPerTextColor = new ObservableInt();
    public ObservableInt shadowSleepPerTextColor = new ObservableInt();
    public ObservableInt wakeupSleepPerTextColor = new ObservableInt();
    public ObservableInt totalSleepLengthPerTextColor = new ObservableInt();
    /**
     * These hold mipmap resource ids rather than drawables, so a binding must resolve them to
     * images.
     */
    public ObservableInt deepSleepPerImg = new ObservableInt();
    public ObservableInt shadowSleepPerImg = new ObservableInt();
    public ObservableInt wakeupSleepPerImg = new ObservableInt();
    public ObservableInt totalSleepLengthPerImg = new ObservableInt();

    /**
     * Visibility fields hold View constants such as View.GONE and View.VISIBLE.
     */
    public ObservableInt deepSleepPerVisibility = new ObservableInt();
    public ObservableInt shadowSleepPerVisibility = new ObservableInt();
    public ObservableInt wakeupSleepPerVisibility = new ObservableInt();
    public ObservableInt totalSleepLengthPerVisibility = new ObservableInt();

    public ObservableInt allPerVisibility = new ObservableInt();
    public ObservableInt loadingAnimationVisibility = new ObservableInt();

    public ObservableField<String> totalSleepLengthPer = new ObservableField<>();

    /**
     * The colour lookups below use mContext, inherited from BaseViewModel, while the string lookup
     * uses the context parameter directly.
     */
    public DayChildDataModel(Context context) {
        super(context);
        // Count texts start at "0" and percentage texts at "", so bound views show a zero value
        // with no percentage.
        deepSleepHour.set("0");
        deepSleepMin.set("0");
        deepSleepPer.set("");

        shadowSleepHour.set("0");
        shadowSleepMin.set("0");
        shadowSleepPer.set("");

        wakeUpTimes.set("0");
        wakeUpTimesPer.set("");

        // dreamState starts at 5, with clicks on it disabled through isAllowClickDreamState.
        dreamState.set(5);
        totalSleepHour.set("0");
        totalSleepMin.set("0");

        dreamRecord.set("");
        isAllowClickDreamState.set(false);
        // The unqualified R here is com.obteto.basicres.R. Resources of the sleep module must be
        // named through com.obteto.interactivity.sleep.R, as below.
        sleepAnalysis.set(context.getResources().getString(R.string.sleep_noanalysis));
        dayNoDataViewVisibility.set(View.GONE);
        honorTv.set("");

        someDayTotalSleepTimeHour.set("0");
        someDayTotalSleepTimeMin.set("0");
        someDayTotalSleepTimePer.set("");

        // Both time rows start at 00:00 with an am unit; together with the default colour set
        // below, the wake-up binding hides that am unit.
        goToSleepTime.set("00:00");
        goToSleepTimeUnit.set("am");
        goToWakeUpTime.set("00:00");
        wakeUpTimeUnit.set("am");

        /**
         * The default text color of the sleep and wake-up times
         * */
        goToSleepDataTextColor.set(ContextCompat.getColor(mContext, com.obteto.interactivity.sleep.R.color.color_text_3th));
        // Both time colours start equal to color_text_3th, the value at which the wake-up binding
        // hides the unit text.
        goToWakeUpDataTextColor.set(ContextCompat.getColor(mContext, com.obteto.interactivity.sleep.R.color.color_text_3th));

        // Every per-metric indicator defaults to the up colour and the up icon but stays hidden,
        // like allPerVisibility, until a caller makes it visible.
        deepSleepPerTextColor.set(ContextCompat.getColor(mContext, com.obteto.interactivity.sleep.R.color.sleep_per_up_color));
        shadowSleepPerTextColor.set(ContextCompat.getColor(mContext, com.obteto.interactivity.sleep.R.color.sleep_per_up_color));
        wakeupSleepPerTextColor.set(ContextCompat.getColor(mContext, com.obteto.interactivity.sleep.R.color.sleep_per_up_color));
        totalSleepLengthPerTextColor.set(ContextCompat.getColor(mContext, com.obteto.interactivity.sleep.R.color.sleep_per_up_color));

        deepSleepPerImg.set(com.obteto.interactivity.sleep.R.mipmap.sleep_icon_up);
        shadowSleepPerImg.set(com.obteto.interactivity.sleep.R.mipmap.sleep_icon_up);
        wakeupSleepPerImg.set(com.obteto.interactivity.sleep.R.mipmap.sleep_icon_up);
        totalSleepLengthPerImg.set(com.obteto.interactivity.sleep.R.mipmap.sleep_icon_up);


        deepSleepPerVisibility.set(View.GONE);
        shadowSleepPerVisibility.set(View.GONE);
        wakeupSleepPerVisibility.set(View.GONE);
        totalSleepLengthPerVisibility.set(View.GONE);
        allPerVisibility.set(View.GONE);

        // The loading animation starts visible and the no-data view starts hidden, so a new model
        // shows loading until a caller changes them.
        loadingAnimationVisibility.set(View.VISIBLE);


        // totalSleepLengthPer starts empty, like the other percentage texts.
        totalSleepLengthPer.set("");
    }


}
