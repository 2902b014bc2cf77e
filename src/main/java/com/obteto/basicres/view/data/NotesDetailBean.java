/*
 * A legend entry whose fields are data-binding observables, so a bound layout updates when any
 * value is set. The fields are final: the observable objects stay the same and only their values
 * change.
 */
package com.obteto.basicres.view.data;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

/** One legend entry under a bar chart: colour block, name and a duration in hours and minutes. */
public class NotesDetailBean {
    public final ObservableInt blockColor = new ObservableInt();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> hour = new ObservableField<>();
    public final ObservableField<String> hourUnit = new ObservableField<>();
    public final ObservableField<String> min = new ObservableField<>();
    public final ObservableField<String> minUnit = new ObservableField<>();

    /**
     * Leaves blockColor at 0 and every string null until set.
     */
    public NotesDetailBean() {
    }

    /**
     * Hour and minute each come as a number and its own unit text, so the two parts can be styled
     * or bound apart.
     */
    public NotesDetailBean(int color, String name, String hour, String hourUnit, String min, String minUnit) {
        blockColor.set(color);
        this.name.set(name);
        this.hour.set(hour);
        this.hourUnit.set(hourUnit);
        this.min.set(min);
        this.minUnit.set(minUnit);
    }
}
