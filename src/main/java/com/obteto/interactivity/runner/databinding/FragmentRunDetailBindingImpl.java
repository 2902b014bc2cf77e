/*
 * Locates the 59 identified views of the run-detail layout plus its root, and hands them to the
 * superclass. The layout binds no variables, so no view is ever written here. mapBindings fills a
 * 60-slot array from sViewsWithIds, and the private constructor casts each slot in argument order.
 * The dirty-flag methods only track whether a pass is pending. setVariable refuses every id, and
 * executeBindings just clears the flags.
 */
package com.obteto.interactivity.runner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.runner.BR;
import com.obteto.interactivity.runner.R;

/**
 * Binds fragment_run_detail; the layout carries no expressions, so only the variables are kept.
 */
public class FragmentRunDetailBindingImpl extends FragmentRunDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for that table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are entered in alphabetical order of their names and numbered 1 to 59 in that order.
        // Slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.container1, 1);
        sViewsWithIds.put(R.id.container2, 2);
        sViewsWithIds.put(R.id.container3, 3);
        sViewsWithIds.put(R.id.container4, 4);
        sViewsWithIds.put(R.id.container7, 5);
        sViewsWithIds.put(R.id.end_img, 6);
        sViewsWithIds.put(R.id.grab_focus, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.heart_rate_average, 9);
        sViewsWithIds.put(R.id.heart_rate_quickest, 10);
        sViewsWithIds.put(R.id.heart_rate_slowest, 11);
        sViewsWithIds.put(R.id.max_speed_average, 12);
        sViewsWithIds.put(R.id.mim_speed_average, 13);
        sViewsWithIds.put(R.id.no_min_km, 14);
        sViewsWithIds.put(R.id.no_min_km2, 15);
        sViewsWithIds.put(R.id.no_min_km22, 16);
        sViewsWithIds.put(R.id.run_altitude, 17);
        sViewsWithIds.put(R.id.run_count, 18);
        sViewsWithIds.put(R.id.run_kcal, 19);
        sViewsWithIds.put(R.id.run_pace, 20);
        sViewsWithIds.put(R.id.run_step_count, 21);
        sViewsWithIds.put(R.id.run_stride, 22);
        sViewsWithIds.put(R.id.run_time, 23);
        sViewsWithIds.put(R.id.run_time_count, 24);
        sViewsWithIds.put(R.id.speed_average, 25);
        sViewsWithIds.put(R.id.stride_frequency_average, 26);
        sViewsWithIds.put(R.id.stride_frequency_max, 27);
        sViewsWithIds.put(R.id.stride_frequency_min, 28);
        // String order, not numeric order, places text_view2 after text_view19 and text_view3
        // after text_view29.
        sViewsWithIds.put(R.id.text_view16, 29);
        sViewsWithIds.put(R.id.text_view17, 30);
        sViewsWithIds.put(R.id.text_view18, 31);
        sViewsWithIds.put(R.id.text_view19, 32);
        sViewsWithIds.put(R.id.text_view2, 33);
        sViewsWithIds.put(R.id.text_view20, 34);
        sViewsWithIds.put(R.id.text_view21, 35);
        sViewsWithIds.put(R.id.text_view24, 36);
        sViewsWithIds.put(R.id.text_view29, 37);
        sViewsWithIds.put(R.id.text_view3, 38);
        sViewsWithIds.put(R.id.text_view30, 39);
        sViewsWithIds.put(R.id.text_view33, 40);
        sViewsWithIds.put(R.id.text_view333, 41);
        sViewsWithIds.put(R.id.text_view4, 42);
        sViewsWithIds.put(R.id.text_view44, 43);
        sViewsWithIds.put(R.id.text_view444, 44);
        sViewsWithIds.put(R.id.text_view6, 45);
        sViewsWithIds.put(R.id.text_view66, 46);
        sViewsWithIds.put(R.id.text_view666, 47);
        sViewsWithIds.put(R.id.text_view7, 48);
        sViewsWithIds.put(R.id.text_view77, 49);
        sViewsWithIds.put(R.id.text_view7777, 50);
        sViewsWithIds.put(R.id.text_view8, 51);
        sViewsWithIds.put(R.id.text_view88, 52);
        sViewsWithIds.put(R.id.text_view888, 53);
        sViewsWithIds.put(R.id.tip, 54);
        sViewsWithIds.put(R.id.tip2, 55);
        // toolbar takes slot 56, which the constructor casts to PMPDBar.
        sViewsWithIds.put(R.id.toolbar, 56);
        sViewsWithIds.put(R.id.view, 57);
        sViewsWithIds.put(R.id.view2, 58);
        // The last slot is 59, so the array needs 60 entries, which is the count passed by the
        // public constructor.
        sViewsWithIds.put(R.id.view22, 59);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRunDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 is the root plus the 59 ids above. Adding an id means raising this count and adding a
        // matching cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private FragmentRunDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing observable is bound. Slot types by position: 1 to 5
        // are ConstraintLayout; 6 and 14 to 16 are ImageView; 7 is GrabFocusView; 8 is Guideline;
        // 29, 32 and 57 to 59 are plain View; 56 is PMPDBar; the rest are TextView. A layout whose
        // view at one of these ids has another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.obteto.basicres.view.GrabFocusView) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (com.obteto.basicres.view.PMPDBar) bindings[56]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[59]
            );
        // Slot 0 is the root, cast to LinearLayout. Its tag is cleared, and the root is then
        // tagged with this binding so later lookups from the view return it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit used, and it means everything must be
                // rebound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused, so a caller setting any variable here gets false and
        // nothing changes.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only takes and clears the flags under the lock. There are no views to update,
        // so afterwards hasPendingBindings reports false until the binding is invalidated again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
