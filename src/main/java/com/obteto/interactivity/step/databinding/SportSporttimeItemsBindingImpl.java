/*
 * Keeps six text views of a constraint-layout item in step with six ObservableField<String> values
 * read from a StepChildViewDataModel. setData and the per-field change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * instance lock, re-reads only the fields whose masks match, re-registers listeners on them, and
 * writes their strings to the matching views. Each mask combines one field's own bit, the model
 * bit 0x2 and the full-refresh bit 0x80, so a new model or a full invalidation refreshes all six
 * views, while a single field change refreshes one.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.interactivity.step.BR;
import com.obteto.interactivity.step.R;
import com.obteto.interactivity.step.model.StepChildViewDataModel;

public class SportSporttimeItemsBindingImpl extends SportSporttimeItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no expression take slots 7 to 13 of the mapped array; slots 0 to 6
        // hold the root and the six views that receive text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.steps_guide_iv, 7);
        sViewsWithIds.put(R.id.sofast, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.soslow, 10);
        sViewsWithIds.put(R.id.textView3, 11);
        sViewsWithIds.put(R.id.sorest, 12);
        sViewsWithIds.put(R.id.textView5, 13);
    }
    // views
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree into a 14-slot array, one slot per tagged or listed
     * view, and hands it to the private constructor.
     */
    public SportSporttimeItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SportSporttimeItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 given to the base class is the number of observable slots (0 to 6) used by
        // updateRegistration and onFieldChange; each cast assumes the layout keeps that view type
        // at that slot, otherwise construction fails with ClassCastException.
        super(bindingComponent, root, 7
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find the bound views;
        // setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.stepsFasttimeHour.setTag(null);
        this.stepsFasttimeMin.setTag(null);
        this.stepsResttimeTv.setTag(null);
        this.stepsSlowtimeTv.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before setData
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so this one bit re-reads all six
            // fields; assigning instead of OR-ing drops any single-field bits, which 0x80 already
            // covers.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, even one for a single field, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.data is accepted; any other id returns false without touching state, and a value
        // of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((StepChildViewDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(StepChildViewDataModel Data) {
        // Registering the model as slot 1 routes its own change notices to onChangeData; a null
        // model drops the previous registration.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized (this) {
            // Bit 0x2 is in all six masks, so after a new model (or null) the next pass re-reads
            // every field from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 1 is the model, 0 and 2 to 6 are
        // its six ObservableField members; an unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDataSlowHour((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeData((StepChildViewDataModel) object, fieldId);
            case 2:
                return onChangeDataFastHour((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeDataRestMin((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeDataFastMin((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeDataRestHour((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeDataSlowMin((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataSlowHour(ObservableField<String> DataSlowHour, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField sends from set) marks the
        // field dirty; returning true is what makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData(StepChildViewDataModel Data, int fieldId) {
        // For the model only BR._all counts; a notice for one named property returns false and
        // refreshes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFastHour(ObservableField<String> DataFastHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataRestMin(ObservableField<String> DataRestMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFastMin(ObservableField<String> DataFastMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataRestHour(ObservableField<String> DataRestHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataSlowMin(ObservableField<String> DataSlowMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together under the lock means a change landing during this pass
            // sets fresh bits for a later pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSlowHourGet = null;
        ObservableField<String> dataSlowHour = null;
        StepChildViewDataModel data = mData;
        java.lang.String dataFastHourGet = null;
        ObservableField<String> dataFastHour = null;
        java.lang.String dataRestMinGet = null;
        ObservableField<String> dataRestMin = null;
        java.lang.String dataFastMinGet = null;
        ObservableField<String> dataFastMin = null;
        java.lang.String dataRestHourGet = null;
        ObservableField<String> dataRestHour = null;
        java.lang.String dataSlowMinGet = null;
        ObservableField<String> dataSlowMin = null;

        // 0xff covers bits 0 to 7; when none is set every inner mask would fail too, so nothing is
        // read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: if only slowHour changed, dirtyFlags is 0x1, only 0x83 matches, and only
            // stepsSlowtimeTv is rewritten; after setData (0x2) all six masks match.
            if ((dirtyFlags & 0x83L) != 0) {

                if (data != null) {
                    // read Data.slowHour
                    dataSlowHour = data.slowHour;
                }
                // Re-registering each pass makes the listener follow whatever slowHour object the
                // model holds now; a null value drops it.
                updateRegistration(0, dataSlowHour);


                // With a null model or field the string stays null, and that null is still passed
                // to the view below.
                if (dataSlowHour != null) {
                    // read Data.slowHour.get()
                    dataSlowHourGet = dataSlowHour.get();
                }
            }
            if ((dirtyFlags & 0x86L) != 0) {

                if (data != null) {
                    // read Data.fastHour
                    dataFastHour = data.fastHour;
                }
                updateRegistration(2, dataFastHour);


                if (dataFastHour != null) {
                    // read Data.fastHour.get()
                    dataFastHourGet = dataFastHour.get();
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                if (data != null) {
                    // read Data.restMin
                    dataRestMin = data.restMin;
                }
                updateRegistration(3, dataRestMin);


                if (dataRestMin != null) {
                    // read Data.restMin.get()
                    dataRestMinGet = dataRestMin.get();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                if (data != null) {
                    // read Data.fastMin
                    dataFastMin = data.fastMin;
                }
                updateRegistration(4, dataFastMin);


                if (dataFastMin != null) {
                    // read Data.fastMin.get()
                    dataFastMinGet = dataFastMin.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                if (data != null) {
                    // read Data.restHour
                    dataRestHour = data.restHour;
                }
                updateRegistration(5, dataRestHour);


                if (dataRestHour != null) {
                    // read Data.restHour.get()
                    dataRestHourGet = dataRestHour.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (data != null) {
                    // read Data.slowMin
                    dataSlowMin = data.slowMin;
                }
                updateRegistration(6, dataSlowMin);


                if (dataSlowMin != null) {
                    // read Data.slowMin.get()
                    dataSlowMinGet = dataSlowMin.get();
                }
            }
        }
        // Each view is written under the same mask that read its value, so no view receives a
        // value that was not just read.
        if ((dirtyFlags & 0x86L) != 0) {
            TextViewBindingAdapter.setText(this.stepsFasttimeHour, dataFastHourGet);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.stepsFasttimeMin, dataFastMinGet);
        }
        // The pairing comes from the masks: stepsResttimeTv shows restHour, textView6 restMin,
        // stepsSlowtimeTv slowHour and textView4 slowMin.
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.stepsResttimeTv, dataRestHourGet);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.stepsSlowtimeTv, dataSlowHourGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.textView4, dataSlowMinGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            TextViewBindingAdapter.setText(this.textView6, dataRestMinGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.slowHour
        flag 1 (0x2L): data
        flag 2 (0x4L): data.fastHour
        flag 3 (0x8L): data.restMin
        flag 4 (0x10L): data.fastMin
        flag 5 (0x20L): data.restHour
        flag 6 (0x40L): data.slowMin
        flag 7 (0x80L): null
    flag mapping end*/
}
