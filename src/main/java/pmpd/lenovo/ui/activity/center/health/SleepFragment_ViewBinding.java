/*
 * Fills SleepFragment's five view fields from the inflated view, looking up each by id and casting
 * it to the field's type. unbind clears those fields and drops the target; a second call is
 * refused.
 */
package pmpd.lenovo.ui.activity.center.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pmpd.lenovo.R;

public class SleepFragment_ViewBinding implements Unbinder {

    private SleepFragment target;

    @UiThread
    public SleepFragment_ViewBinding(SleepFragment target, View source) {
        this.target = target;
        // The description string names the field, for the error raised when the required view is
        // absent or of another type.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.fragmentSleep_seekbar, "field 'mSeekBar'",
                SeekBar.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.fragmentSleep_tv_description, "field " +
                        "'mTvDescription'",
                TextView.class);
        target.mTvSleep = Utils.findRequiredViewAsType(source, R.id.fragmentSleep_tv_sleep, "field 'mTvSleep'",
                TextView.class);
        target.mTvSuggest = Utils.findRequiredViewAsType(source, R.id.fragmentSleep_seekbarTv_suggest, "field " +
                "'mTvSuggest'",
                TextView.class);
        target.mLayoutSuggest = Utils.findRequiredViewAsType(source, R.id.fragmentSleep_seekbarLayout_suggest,
                "field 'mLayoutSuggest'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SleepFragment target = this.target;
        // The target is nulled on the first unbind, so a repeat call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field that the constructor set, so the fragment no longer holds the views.
        target.mSeekBar = null;
        target.mTvDescription = null;
        target.mTvSleep = null;
        target.mTvSuggest = null;
        target.mLayoutSuggest = null;
    }


}
