/*
 * Holds typed references to fourteen views of the fragment_edit_alarm layout and to the
 * EditAlarmViewModel bound to them. The views include a TimeSlideAllView, TextViews named for
 * weekdays, the remindLaterLl row with its switch image and a PMPDBar toolbar. Static inflate and
 * bind factories either inflate that layout or attach to a view already inflated from it.
 * Overloads without a component use DataBindingUtil's default component and delegate to the
 * @Deprecated overloads, which hand the layout id to the ViewDataBinding base. Views are fixed in
 * the constructor, and only the subclass's setModel writes the model.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.alarm.EditAlarmViewModel;

public abstract class FragmentEditAlarmBinding extends android.databinding.ViewDataBinding {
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
    public final android.widget.TextView event;
    public final android.widget.LinearLayout remindLaterLl;
    public final android.widget.ImageView remindLaterSwitchIv;
    public final com.obteto.basicres.view.PMPDBar toolbar;
    @Bindable
    protected EditAlarmViewModel mModel;

    /**
     * Parameters come in the order of the field list, not of the layout, so the subclass must cast
     * each one from the right slot of its mapped array; localFieldCount is how many observable
     * slots it listens on.
     */
    protected FragmentEditAlarmBinding(Object bindingComponent, android.view.View root_, int localFieldCount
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
        , android.widget.TextView event
        , android.widget.LinearLayout remindLaterLl
        , android.widget.ImageView remindLaterSwitchIv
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
        this.event = event;
        this.remindLaterLl = remindLaterLl;
        this.remindLaterSwitchIv = remindLaterSwitchIv;
        this.toolbar = toolbar;
    }

    public abstract void setModel(EditAlarmViewModel model);

    public EditAlarmViewModel getModel() {
        return mModel;
    }

    public static FragmentEditAlarmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditAlarmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether root becomes the parent of the inflated layout or only
        // supplies its layout params.
        return (FragmentEditAlarmBinding)android.databinding.ViewDataBinding.<FragmentEditAlarmBinding>inflateInternal(inflater, R.layout.fragment_edit_alarm, root, attachToRoot, bindingComponent);
    }

    public static FragmentEditAlarmBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditAlarmBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (FragmentEditAlarmBinding)android.databinding.ViewDataBinding.<FragmentEditAlarmBinding>inflateInternal(inflater, R.layout.fragment_edit_alarm, null, false, bindingComponent);
    }

    public static FragmentEditAlarmBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditAlarmBinding bind(android.view.View view,
        Object bindingComponent) {
        // The view must have been inflated from fragment_edit_alarm, since the layout id selects
        // which binding class is built for it.
        return (FragmentEditAlarmBinding)bind(bindingComponent, view, R.layout.fragment_edit_alarm);
    }
}
