/*
 * Builds the unit-setting binding: a static table gives the toolbar, the two radio groups and the
 * four buttons slots 1 to 7. mapBindings gathers them with the root into an eight-slot array, and
 * the private constructor casts each one and passes it to the parent in its parameter order. A
 * dirty-flag word under the object lock tracks pending rebinds. executeBindings resets it without
 * setting any checked state.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obteto.interactivity.mine.R;

/** Binding of fragment_setting_unit_setting: locates its views; the fragment sets them. */
public class FragmentSettingUnitSettingBindingImpl extends FragmentSettingUnitSettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // unit_rg takes slot 2, metric_rb 3 and inch_rb 4; time_rg takes 5, time_24_rb 6 and
        // time_12_rb 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.unit_rg, 2);
        sViewsWithIds.put(R.id.metric_rb, 3);
        sViewsWithIds.put(R.id.inch_rb, 4);
        sViewsWithIds.put(R.id.time_rg, 5);
        sViewsWithIds.put(R.id.time_24_rb, 6);
        sViewsWithIds.put(R.id.time_12_rb, 7);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingUnitSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots hold the root in slot 0 plus seven IDs in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettingUnitSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 4 (inch_rb) fills the first parameter and slot 7 (time_12_rb) the
        // third, matching the parent's field order.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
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
