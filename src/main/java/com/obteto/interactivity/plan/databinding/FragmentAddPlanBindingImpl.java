/*
 * Concrete binding for fragment_add_plan. It finds the views, gives the four radio buttons and the
 * two text rows click callbacks with source ids 1 to 6, and forwards each click to
 * AddPlanViewModel.ChooseEventUrgency with that id. mDirtyFlags carries two bits. 0x1 means the
 * model changed, and 0x2 means the listeners must be attached. executeBindings reads and clears
 * the flags under the object's lock. A model swap only changes mModel, because every click reads
 * the current model when it happens.
 */
package com.obteto.interactivity.plan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.plan.BR;
import com.obteto.interactivity.plan.R;
import com.obteto.interactivity.plan.generated.callback.OnClickListener;

public class FragmentAddPlanBindingImpl extends FragmentAddPlanBinding implements com.obteto.interactivity.plan.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 7 to 15 of the bindings array. Slot 0 is the root, and slots 1 to
        // 6 are found by the binding tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.addplan_et, 8);
        sViewsWithIds.put(R.id.add_plan_rg, 9);
        sViewsWithIds.put(R.id.plan_switch_remind, 10);
        sViewsWithIds.put(R.id.plan_addplan_line1, 11);
        sViewsWithIds.put(R.id.plan_addplan_remindtime_ll, 12);
        sViewsWithIds.put(R.id.plan_addplan_line2, 13);
        sViewsWithIds.put(R.id.plan_addplan_repeat_ll, 14);
        sViewsWithIds.put(R.id.plan_remarks, 15);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Each callback carries its own source id, which _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentAddPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, covering slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAddPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, which is the model at local id 0. Slots 1 to 4 are the radio
        // buttons, 5 the remind-time text and 6 the repeat text.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[10]
            , (com.obteto.basicres.view.PMPDBar) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views, so they are free for other
        // use.
        this.addPlanRb1.setTag(null);
        this.addPlanRb2.setTag(null);
        this.addPlanRb3.setTag(null);
        this.addPlanRb4.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.planRemindtimeTv.setTag(null);
        this.planRepeatTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the 0x2 bit and requests a rebind, so the first executeBindings attaches all six
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them, leaving only the 0x2 bit that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted, and any other id returns false. An object of the wrong type
        // makes the cast throw ClassCastException.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.plan.model.AddPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.plan.model.AddPlanViewModel Model) {
        // Registers the model as local field 0, so its change notifications reach onFieldChange;
        // passing null removes the registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Marks the model as changed before the rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.plan.model.AddPlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.plan.model.AddPlanViewModel Model, int fieldId) {
        // Only a whole-object change marks the binding dirty; a change to one named property
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives after this point
            // sets fresh bits and triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obteto.interactivity.plan.model.AddPlanViewModel model = mModel;
        // Only the 0x2 bit is acted on; the model sets no view values here, so a pass with only
        // 0x1 changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addPlanRb1.setOnClickListener(mCallback1);
            this.addPlanRb2.setOnClickListener(mCallback2);
            this.addPlanRb3.setOnClickListener(mCallback3);
            this.addPlanRb4.setOnClickListener(mCallback4);
            this.planRemindtimeTv.setOnClickListener(mCallback5);
            this.planRepeatTv.setOnClickListener(mCallback6);
        }
    }

    /**
     * Each source passes its own id to ChooseEventUrgency: ids 1 to 4 come from the radio buttons,
     * 5 from the remind-time text and 6 from the repeat text. For example, tapping addPlanRb3
     * calls ChooseEventUrgency(3).
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.obteto.interactivity.plan.model.AddPlanViewModel model = mModel;



        switch(sourceId) {
            case 5: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // With no model bound, the click is dropped.
                if (modelJavaLangObjectNull) {




                    model.ChooseEventUrgency(5);
                }
                break;
            }
            case 6: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.ChooseEventUrgency(6);
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.ChooseEventUrgency(3);
                }
                break;
            }
            case 4: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.ChooseEventUrgency(4);
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.ChooseEventUrgency(1);
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.ChooseEventUrgency(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
