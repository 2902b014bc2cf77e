/*
 * Connects the views of the fragment_improve_info layout to the typed fields of
 * FragmentImproveInfoBinding. The public constructor has mapBindings fill a 9-slot array using the
 * id table built in the static block. The private constructor then hands those slots to the base
 * class. There are no observed fields or variables, so a rebind only clears the dirty flag, and
 * the views are filled elsewhere.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obteto.interactivity.mine.R;

/** Binding of fragment_improve_info: locates its views; the fragment sets them. */
public class FragmentImproveInfoBindingImpl extends FragmentImproveInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root
        // LinearLayout, which needs no entry, so the eight ids take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nick_edt, 2);
        sViewsWithIds.put(R.id.nick_prompt_tv, 3);
        sViewsWithIds.put(R.id.gender_rg, 4);
        sViewsWithIds.put(R.id.male_rb, 5);
        sViewsWithIds.put(R.id.female_rb, 6);
        sViewsWithIds.put(R.id.date_picker_layout, 7);
        sViewsWithIds.put(R.id.next_tv, 8);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentImproveInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentImproveInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts follow the base constructor's parameter order rather
        // than slot order, so the date picker from slot 7 comes first and the toolbar from slot 1
        // comes last.
        super(bindingComponent, root, 0
            , (com.obteto.interactivity.mine.completion.picker.DatePickerLayout) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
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
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, so
     * hasPendingBindings stays true until the first executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
