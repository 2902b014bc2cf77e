/*
 * Builds the sleep-goal binding: sleep_num_tv, sleep_description_tv and seek_bar take slots 1 to
 * 3. mapBindings gathers them together with the root into four slots, and the private constructor
 * casts them and hands them to the parent. A dirty-flag word under the object lock reports pending
 * work. executeBindings resets it to zero and writes nothing to the seek bar or the text views.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obteto.interactivity.mine.R;

/** Binding of fragment_setting_sleep_goal: locates its views; the fragment sets them. */
public class FragmentSettingSleepGoalBindingImpl extends FragmentSettingSleepGoalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sleep_num_tv, 1);
        sViewsWithIds.put(R.id.sleep_description_tv, 2);
        sViewsWithIds.put(R.id.seek_bar, 3);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingSleepGoalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root in slot 0 plus three IDs; a new ID needs a new slot and a
        // larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSettingSleepGoalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes seekBar and slot 1 becomes sleepNumTv, matching the parent's parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings, since the flags
            // start nonzero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
