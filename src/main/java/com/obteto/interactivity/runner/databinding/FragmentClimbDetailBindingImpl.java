/*
 * Connects the views of the climb detail layout to the fields of FragmentClimbDetailBinding. The
 * static table gives each view id a slot, mapBindings fills an array of views by those slots, and
 * the private constructor hands them to the base class in slot order. The layout has no variables
 * or expressions, so setVariable accepts nothing and executeBindings only clears the dirty flags;
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package com.obteto.interactivity.runner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.runner.BR;
import com.obteto.interactivity.runner.R;

/**
 * Binds fragment_climb_detail; the layout carries no expressions, so only the variables are kept.
 */
public class FragmentClimbDetailBindingImpl extends FragmentClimbDetailBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root
     * LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the position of its cast in the private constructor, e.g.
        // altitude_icon at slot 2 is cast to ImageView there; renumbering one without the other
        // hands a field the wrong view.
        sViewsWithIds.put(R.id.altitude_average, 1);
        sViewsWithIds.put(R.id.altitude_icon, 2);
        sViewsWithIds.put(R.id.altitude_max, 3);
        sViewsWithIds.put(R.id.altitude_min, 4);
        sViewsWithIds.put(R.id.climb_altitude, 5);
        sViewsWithIds.put(R.id.climb_count, 6);
        sViewsWithIds.put(R.id.climb_kcal, 7);
        sViewsWithIds.put(R.id.climb_speed, 8);
        sViewsWithIds.put(R.id.climb_step_count, 9);
        sViewsWithIds.put(R.id.climb_stride, 10);
        sViewsWithIds.put(R.id.climb_time, 11);
        sViewsWithIds.put(R.id.climb_time_count, 12);
        sViewsWithIds.put(R.id.container1, 13);
        sViewsWithIds.put(R.id.container2, 14);
        sViewsWithIds.put(R.id.container3, 15);
        sViewsWithIds.put(R.id.container4, 16);
        sViewsWithIds.put(R.id.container7, 17);
        sViewsWithIds.put(R.id.container77, 18);
        sViewsWithIds.put(R.id.end_img, 19);
        sViewsWithIds.put(R.id.grab_focus, 20);
        sViewsWithIds.put(R.id.guideline, 21);
        sViewsWithIds.put(R.id.heart_rate_average, 22);
        sViewsWithIds.put(R.id.heart_rate_quickest, 23);
        sViewsWithIds.put(R.id.heart_rate_slowest, 24);
        sViewsWithIds.put(R.id.max_speed_average, 25);
        sViewsWithIds.put(R.id.mim_speed_average, 26);
        sViewsWithIds.put(R.id.no_min_km, 27);
        sViewsWithIds.put(R.id.no_min_km2, 28);
        sViewsWithIds.put(R.id.no_min_km22, 29);
        sViewsWithIds.put(R.id.speed_average, 30);
        sViewsWithIds.put(R.id.stride_frequency_average, 31);
        sViewsWithIds.put(R.id.stride_frequency_max, 32);
        sViewsWithIds.put(R.id.stride_frequency_min, 33);
        sViewsWithIds.put(R.id.text_view16, 34);
        sViewsWithIds.put(R.id.text_view17, 35);
        sViewsWithIds.put(R.id.text_view18, 36);
        sViewsWithIds.put(R.id.text_view19, 37);
        sViewsWithIds.put(R.id.text_view2, 38);
        sViewsWithIds.put(R.id.text_view20, 39);
        sViewsWithIds.put(R.id.text_view21, 40);
        sViewsWithIds.put(R.id.text_view24, 41);
        sViewsWithIds.put(R.id.text_view29, 42);
        sViewsWithIds.put(R.id.text_view3, 43);
        sViewsWithIds.put(R.id.text_view30, 44);
        sViewsWithIds.put(R.id.text_view33, 45);
        sViewsWithIds.put(R.id.text_view333, 46);
        sViewsWithIds.put(R.id.text_view333333, 47);
        sViewsWithIds.put(R.id.text_view4, 48);
        sViewsWithIds.put(R.id.text_view44, 49);
        sViewsWithIds.put(R.id.text_view444, 50);
        sViewsWithIds.put(R.id.text_view4444, 51);
        sViewsWithIds.put(R.id.text_view6, 52);
        sViewsWithIds.put(R.id.text_view66, 53);
        sViewsWithIds.put(R.id.text_view666, 54);
        sViewsWithIds.put(R.id.text_view6666, 55);
        sViewsWithIds.put(R.id.text_view7, 56);
        sViewsWithIds.put(R.id.text_view77, 57);
        sViewsWithIds.put(R.id.text_view777, 58);
        sViewsWithIds.put(R.id.text_view7777, 59);
        sViewsWithIds.put(R.id.text_view8, 60);
        sViewsWithIds.put(R.id.text_view88, 61);
        sViewsWithIds.put(R.id.text_view888, 62);
        sViewsWithIds.put(R.id.text_view88888, 63);
        sViewsWithIds.put(R.id.tip, 64);
        sViewsWithIds.put(R.id.tip2, 65);
        sViewsWithIds.put(R.id.toolbar, 66);
        sViewsWithIds.put(R.id.view_box, 67);
        sViewsWithIds.put(R.id.view2, 68);
        sViewsWithIds.put(R.id.view22, 69);
    }
    /**
     * The root view, taken from slot 0 and kept here rather than as a public field of the base
     * class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentClimbDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the views under root into 70 slots, the root plus the 69 ids in the table, then
        // passes the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    private FragmentClimbDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields, as nothing observable is bound; the views
        // follow in slot order, and a slot holding a view of another class throws
        // ClassCastException on its cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (com.obteto.basicres.view.GrabFocusView) bindings[20]
            , (android.support.constraint.Guideline) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[37]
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
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (com.obteto.basicres.view.PMPDBar) bindings[66]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[68]
            , (android.view.View) bindings[69]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's own tag on the root view.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so DataBindingUtil.bind or getBinding on that view
        // can return it.
        setRootTag(root);
        // Marks the binding dirty and schedules a first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single dirty flag; with no variables there is nothing else to mark.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings has run and cleared the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is refused and false is returned.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; there are no expressions to apply afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before any
     * bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
