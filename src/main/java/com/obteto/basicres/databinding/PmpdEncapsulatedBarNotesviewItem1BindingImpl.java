/*
 * Binds one notes-detail row layout to a NotesDetailBean. A colour swatch and five text views
 * (hour, hour unit, minute, minute unit, name) each follow one observable field of the model.
 * Three things set bits in mDirtyFlags and request a rebind: change notifications from those
 * observables, a new model passed to setModel, and invalidateAll. executeBindings later snapshots
 * and clears the bits, re-reads only the affected fields, moves listeners onto the current
 * observables and pushes the values into the views. Bits 0–5 match local field ids 0–5, bit 6 is
 * the model reference and bit 7 is a full invalidation.
 */
package com.obteto.basicres.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.obteto.basicres.BR;
import com.obteto.basicres.view.data.NotesDetailBean;

public class PmpdEncapsulatedBarNotesviewItem1BindingImpl extends PmpdEncapsulatedBarNotesviewItem1Binding  {

    /**
     * With both tables null, mapBindings finds the row's views only through their binding tags;
     * there are no included sub-layouts and no id-only views to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout from bindings[0]; it receives no data and is kept only so its tag can
     * be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public PmpdEncapsulatedBarNotesviewItem1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into a 7-slot array: slot 0 is the root layout
        // and slots 1–6 are the bound children. The private constructor then casts each slot to
        // its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PmpdEncapsulatedBarNotesviewItem1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields (ids 0–5) that onFieldChange handles.
        // Slot order decides which view becomes which field: slot 1 is colorView, 2 is name, and
        // 3–6 are hour, hourUnit, min and minUnit. A layout change that reorders tagged views must
        // keep this mapping in step, or casts fail and texts land in the wrong views.
        super(bindingComponent, root, 6
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings relied on; setRootTag then marks the root so
        // the binding can later be looked up from it.
        this.colorView.setTag(null);
        this.hour.setTag(null);
        this.hourUnit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.min.setTag(null);
        this.minUnit.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the row shows the model's state right after
        // construction, or null texts and colour 0 when no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR: every view mask in executeBindings contains 0x80, so
        // this one bit already makes all six fields be re-read and re-registered, and any pending
        // bits are subsumed.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, meaning a change has been recorded but executeBindings has
        // not consumed it yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the id BR.model is accepted; any other id returns false, so the caller can tell the
        // variable does not belong to this layout. A value of another type under that id fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((NotesDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NotesDetailBean Model) {
        // Every view mask contains 0x40, so a new model, or null, refreshes all six views and
        // moves every listener to the new model's observables on the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding's own model property are told first; the rebind that actually
        // redraws the views is only scheduled afterwards.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0 hour, 1
        // hourUnit, 2 min, 3 blockColor, 4 name, 5 minUnit. The case order and the casts must stay
        // in line with those registrations. An unknown id returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHour((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelHourUnit((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMin((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelBlockColor((ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelName((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelMinUnit((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification (fieldId equal to BR._all) marks the field dirty and returns
     * true to request a rebind; any other field id is ignored. The five handlers below repeat this
     * pattern, each with its own bit.
     */
    private boolean onChangeModelHour(ObservableField<java.lang.String> ModelHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHourUnit(ObservableField<java.lang.String> ModelHourUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMin(ObservableField<java.lang.String> ModelMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 of the ObservableInt colour is checked only by the background update of colorView.
     */
    private boolean onChangeModelBlockColor(ObservableInt ModelBlockColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMinUnit(ObservableField<java.lang.String> ModelMinUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock. A change that arrives while the views are
        // being written therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHour = null;
        java.lang.String modelMin = null;
        java.lang.String modelMinUnit = null;
        int modelBlockColor = 0;
        // The model is read once into a local, so the whole pass works on one reference even if
        // setModel runs meanwhile.
        com.obteto.basicres.view.data.NotesDetailBean model = mModel;
        java.lang.String modelName = null;
        ObservableField<java.lang.String> modelMinUnitIntMinInApplePickerConstantsPickerSportTypeSportTypesString1 = null;
        ObservableInt modelBlockColorInt0 = null;
        ObservableField<java.lang.String> modelMinInApplePickerConstantsPickerSportTypeSportTypesString1 = null;
        ObservableField<java.lang.String> modelHourInApplePickerConstantsPickerSportTypeSportTypesString1 = null;
        ObservableField<java.lang.String> modelNameNotesDetailBeanNameFromOutside = null;
        java.lang.String modelHourUnit1 = null;
        ObservableField<java.lang.String> modelHourUnitInApplePickerConstantsPickerSportTypeSportTypesString1 = null;

        // 0xff covers every known bit. With none of them set, nothing is read and, since every
        // view block below also needs a bit inside 0xff, nothing is written either.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0xc0 (model replaced or full invalidation).
            // Example: after only model.min changed, the flags are 0x4; 0x4 & 0xc1 is 0, so hour
            // is skipped, while 0x4 & 0xc4 is 0x4, so min is re-read and set.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.hour
                        modelHourInApplePickerConstantsPickerSportTypeSportTypesString1 = model.hour;
                    }
                    // Listens to the current hour observable under local id 0 and replaces any
                    // earlier registration; with a null model or a null field the argument is null
                    // and the old listener is dropped.
                    updateRegistration(0, modelHourInApplePickerConstantsPickerSportTypeSportTypesString1);


                    // A null observable leaves modelHour null, which clears the hour text below.
                    if (modelHourInApplePickerConstantsPickerSportTypeSportTypesString1 != null) {
                        // read model.hour.get()
                        modelHour = modelHourInApplePickerConstantsPickerSportTypeSportTypesString1.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.hourUnit
                        modelHourUnitInApplePickerConstantsPickerSportTypeSportTypesString1 = model.hourUnit;
                    }
                    updateRegistration(1, modelHourUnitInApplePickerConstantsPickerSportTypeSportTypesString1);


                    if (modelHourUnitInApplePickerConstantsPickerSportTypeSportTypesString1 != null) {
                        // read model.hourUnit.get()
                        modelHourUnit1 = modelHourUnitInApplePickerConstantsPickerSportTypeSportTypesString1.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.min
                        modelMinInApplePickerConstantsPickerSportTypeSportTypesString1 = model.min;
                    }
                    updateRegistration(2, modelMinInApplePickerConstantsPickerSportTypeSportTypesString1);


                    if (modelMinInApplePickerConstantsPickerSportTypeSportTypesString1 != null) {
                        // read model.min.get()
                        modelMin = modelMinInApplePickerConstantsPickerSportTypeSportTypesString1.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.blockColor
                        modelBlockColorInt0 = model.blockColor;
                    }
                    // Registered under id 3 to match case 3 in onFieldChange. Without a model or
                    // field the colour stays 0, and the swatch gets a fully transparent drawable.
                    updateRegistration(3, modelBlockColorInt0);


                    if (modelBlockColorInt0 != null) {
                        // read model.blockColor.get()
                        modelBlockColor = modelBlockColorInt0.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelNameNotesDetailBeanNameFromOutside = model.name;
                    }
                    // The name observable is local id 4 with bit 0x10, and it feeds the view
                    // called name.
                    updateRegistration(4, modelNameNotesDetailBeanNameFromOutside);


                    if (modelNameNotesDetailBeanNameFromOutside != null) {
                        // read model.name.get()
                        modelName = modelNameNotesDetailBeanNameFromOutside.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.minUnit
                        modelMinUnitIntMinInApplePickerConstantsPickerSportTypeSportTypesString1 = model.minUnit;
                    }
                    updateRegistration(5, modelMinUnitIntMinInApplePickerConstantsPickerSportTypeSportTypesString1);


                    if (modelMinUnitIntMinInApplePickerConstantsPickerSportTypeSportTypesString1 != null) {
                        // read model.minUnit.get()
                        modelMinUnit = modelMinUnitIntMinInApplePickerConstantsPickerSportTypeSportTypesString1.get();
                    }
            }
        }
        // Views are written in a second phase, after all reads, with the same masks, so each view
        // is touched only when its own field, the model or a full invalidation is pending.
        if ((dirtyFlags & 0xc8L) != 0) {

            // The int colour is wrapped in a ColorDrawable and set as background; any int is
            // accepted, with its alpha byte used as given.
            ViewBindingAdapter.setBackground(this.colorView, Converters.convertColorToDrawable(modelBlockColor));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.hour, modelHour);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.hourUnit, modelHourUnit1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.min, modelMin);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.minUnit, modelMinUnit);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.name, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.hour
        flag 1 (0x2L): model.hourUnit
        flag 2 (0x4L): model.min
        flag 3 (0x8L): model.blockColor
        flag 4 (0x10L): model.name
        flag 5 (0x20L): model.minUnit
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
