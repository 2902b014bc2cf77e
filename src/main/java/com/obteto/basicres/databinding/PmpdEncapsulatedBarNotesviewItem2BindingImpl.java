/*
 * Binds one notes-detail row layout to a NotesDetailBean. A colour swatch and five text views
 * (hour, hour unit, minute, minute unit and a title showing the model's name) each track one
 * observable field of the model. Observable callbacks, setModel and invalidateAll only record
 * dirty bits and request a rebind. executeBindings consumes the bits in one pass, re-registers
 * listeners on the observables it reads and writes just the affected views. Bits 0–5 follow local
 * field ids 0–5, bit 6 is the model reference and bit 7 forces a full refresh.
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

public class PmpdEncapsulatedBarNotesviewItem2BindingImpl extends PmpdEncapsulatedBarNotesviewItem2Binding  {

    /**
     * Both tables are null, so mapBindings locates views purely through binding tags; there are no
     * included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout taken from bindings[0]; it only has its tag cleared and shows no data.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public PmpdEncapsulatedBarNotesviewItem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the inflated views: slot 0 is the root and slots
        // 1–6 the bound children, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PmpdEncapsulatedBarNotesviewItem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable fields (ids 0–5) served by onFieldChange. Here
        // slot 1 is title, 2–5 are hour, hourUnit, min and minUnit, and 6 is colorView. If the
        // layout's tagged views are reordered, this list must follow, or casts fail and values go
        // to the wrong views.
        super(bindingComponent, root, 6
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Removes the binding tags mapBindings used to find the views; setRootTag then marks the
        // root so this binding can be found again from it.
        this.colorView.setTag(null);
        this.hour.setTag(null);
        this.hourUnit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.min.setTag(null);
        this.minUnit.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the row reflects its model at once, or shows null texts
        // and colour 0 while none is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigned rather than OR-ed: 0x80 is part of every view mask in executeBindings, so on
        // its own it refreshes and re-registers all six fields, covering whatever bits were
        // pending.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true as long as some change is recorded that executeBindings has not yet taken.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the id BR.model and returns false for any other, which tells the caller the
        // variable is not used by this layout. A wrong value type under that id throws
        // ClassCastException.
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
        // Bit 0x40 appears in every view mask, so swapping the model, including to null, redraws
        // all views and moves every listener to the new model's observables.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding's model property hear about the swap before the redraw is
        // scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids here are those given to updateRegistration in executeBindings: 0 hour, 1
        // hourUnit, 2 min, 3 blockColor, 4 name, 5 minUnit. Cases and casts must stay aligned with
        // those registrations, and an unknown id returns false without scheduling anything.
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
     * A notification counts only when fieldId equals BR._all; then the field's bit is set and true
     * asks for a rebind, otherwise nothing changes. The next five handlers follow the same scheme
     * with their own bits.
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
    private boolean onChangeModelBlockColor(ObservableInt ModelBlockColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 for model.name; only the title view checks it.
     */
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
        // The flags are read and reset atomically under the lock, so a change that lands during
        // this pass sets new bits and triggers a later pass rather than vanishing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHour = null;
        java.lang.String modelMin = null;
        java.lang.String modelMinUnit = null;
        int modelBlockColor = 0;
        // The model field is read once, so all reads in this pass refer to the same model even if
        // setModel is called concurrently.
        com.obteto.basicres.view.data.NotesDetailBean model = mModel;
        java.lang.String modelName = null;
        ObservableField<java.lang.String> modelMinUnitIntMinInApplePickerConstantsPickerSportTypeSportTypesString1 = null;
        ObservableInt modelBlockColorInt0 = null;
        ObservableField<java.lang.String> modelMinInApplePickerConstantsPickerSportTypeSportTypesString1 = null;
        ObservableField<java.lang.String> modelHourInApplePickerConstantsPickerSportTypeSportTypesString1 = null;
        ObservableField<java.lang.String> modelNameNotesDetailBeanNameFromOutside = null;
        java.lang.String modelHourUnit1 = null;
        ObservableField<java.lang.String> modelHourUnitInApplePickerConstantsPickerSportTypeSportTypesString1 = null;

        // 0xff is the union of all bits; if none is set the pass does no reads, and every write
        // below is skipped too, since each needs a bit inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


            // Every mask is one field bit plus 0xc0. Example: a new model gives flags 0x40; 0x40 &
            // 0xc1 is 0x40, so hour and every other field is read and written. A lone blockColor
            // change gives 0x8, which matches only 0xc8.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.hour
                        modelHourInApplePickerConstantsPickerSportTypeSportTypesString1 = model.hour;
                    }
                    // Moves the listener for local id 0 onto the current hour observable; a null
                    // argument, from a missing model or field, just drops the previous listener.
                    updateRegistration(0, modelHourInApplePickerConstantsPickerSportTypeSportTypesString1);


                    // With no observable, modelHour stays null and the hour text gets cleared.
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
                    // Uses id 3, in line with case 3 of onFieldChange. Without a model or colour
                    // field the value stays 0, which yields a transparent background.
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
        // The writes form a second phase after all reads and reuse the read masks, so each view is
        // updated only when its field, the model or a full invalidation is pending.
        if ((dirtyFlags & 0xc8L) != 0) {

            // The colour int, alpha included, is turned into a ColorDrawable and set as the swatch
            // background.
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

            // The title view shows model.name.
            TextViewBindingAdapter.setText(this.title, modelName);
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
