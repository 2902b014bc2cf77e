/*
 * Holds typed references to eleven views of the fragment_edit_blood_pressure_alarm layout and to
 * the EditBloodPressureAlarmViewModel bound to them. The views are a TimeSlideAllView, TextViews
 * named for the time, AM/PM and seven weekdays, and a PMPDBar toolbar. Static inflate and bind
 * factories build the binding either by inflating that layout or by attaching to a view already
 * inflated from it. Those without a component argument forward DataBindingUtil's default component
 * to their @Deprecated siblings, which give the layout id to the ViewDataBinding base. Views are
 * fixed at construction, and the model field is written only through the abstract setModel.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.blood.pressure.measure.EditBloodPressureAlarmViewModel;

public abstract class FragmentEditBloodPressureAlarmBinding extends android.databinding.ViewDataBinding {
    public final com.obteto.basicres.view.alarm.TimeSlideAllView alarmEditSlideAllView;
    public final android.widget.TextView alarmFriTv;
    public final android.widget.TextView alarmMonTv;
    public final android.widget.TextView alarmSatTv;
    public final android.widget.TextView alarmSunTv;
    public final android.widget.TextView alarmThuTv;
    public final android.widget.TextView alarmTimeAmPmTv;
    public final android.widget.TextView alarmTimeTv;
    public final android.widget.TextView alarmTueTv;
    public final android.widget.TextView alarmWedTv;
    public final com.obteto.basicres.view.PMPDBar toolbar;
    /**
     * Null until setModel runs; getModel simply returns it.
     */
    @Bindable
    protected EditBloodPressureAlarmViewModel mModel;

    /**
     * Arguments follow field order, not layout order; localFieldCount tells the base how many
     * observable slots the subclass uses.
     */
    protected FragmentEditBloodPressureAlarmBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.alarm.TimeSlideAllView alarmEditSlideAllView
        , android.widget.TextView alarmFriTv
        , android.widget.TextView alarmMonTv
        , android.widget.TextView alarmSatTv
        , android.widget.TextView alarmSunTv
        , android.widget.TextView alarmThuTv
        , android.widget.TextView alarmTimeAmPmTv
        , android.widget.TextView alarmTimeTv
        , android.widget.TextView alarmTueTv
        , android.widget.TextView alarmWedTv
        , com.obteto.basicres.view.PMPDBar toolbar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.alarmEditSlideAllView = alarmEditSlideAllView;
        this.alarmFriTv = alarmFriTv;
        this.alarmMonTv = alarmMonTv;
        this.alarmSatTv = alarmSatTv;
        this.alarmSunTv = alarmSunTv;
        this.alarmThuTv = alarmThuTv;
        this.alarmTimeAmPmTv = alarmTimeAmPmTv;
        this.alarmTimeTv = alarmTimeTv;
        this.alarmTueTv = alarmTueTv;
        this.alarmWedTv = alarmWedTv;
        this.toolbar = toolbar;
    }

    public abstract void setModel(EditBloodPressureAlarmViewModel model);

    public EditBloodPressureAlarmViewModel getModel() {
        return mModel;
    }

    public static FragmentEditBloodPressureAlarmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditBloodPressureAlarmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id here fixes which binding class the base builds; attachToRoot decides
        // whether root becomes the parent or only supplies layout params.
        return (FragmentEditBloodPressureAlarmBinding)android.databinding.ViewDataBinding.<FragmentEditBloodPressureAlarmBinding>inflateInternal(inflater, R.layout.fragment_edit_blood_pressure_alarm, root, attachToRoot, bindingComponent);
    }

    public static FragmentEditBloodPressureAlarmBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditBloodPressureAlarmBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the inflated root is left unattached for the caller to add.
        return (FragmentEditBloodPressureAlarmBinding)android.databinding.ViewDataBinding.<FragmentEditBloodPressureAlarmBinding>inflateInternal(inflater, R.layout.fragment_edit_blood_pressure_alarm, null, false, bindingComponent);
    }

    public static FragmentEditBloodPressureAlarmBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditBloodPressureAlarmBinding bind(android.view.View view,
        Object bindingComponent) {
        // The view must come from fragment_edit_blood_pressure_alarm, as the layout id picks the
        // binding class.
        return (FragmentEditBloodPressureAlarmBinding)bind(bindingComponent, view, R.layout.fragment_edit_blood_pressure_alarm);
    }
}
