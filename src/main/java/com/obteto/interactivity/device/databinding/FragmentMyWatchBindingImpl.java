/*
 * Binds a MyWatchViewModel to the watch screen. Five observables of the model (battery colour,
 * battery image, battery text, firmware version and watch name) drive the greenModeIv TextView and
 * the hints of the version and name rows. setModel and the per-observable callbacks each set one
 * bit in mDirtyFlags under the object's lock. executeBindings then takes and clears the bits,
 * re-reads only the observables whose own bit or the model bit is set, re-registers listeners on
 * them and updates only the affected views. invalidateAll sets bit 0x40, which every mask
 * includes, to force a complete pass.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.watch.MyWatchViewModel;

public class FragmentMyWatchBindingImpl extends FragmentMyWatchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 4 and 5. Slots 1 to 3 hold the views mapped by their layout
        // tags and slot 0 holds the root, which gives the 6 entries requested from mapBindings.
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.disconnect_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyWatchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyWatchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots: 0 for the model and 1 to 5 for its observables, matching the cases
        // of onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            , (com.obteto.basicres.view.ItemLayout) bindings[5]
            , (com.obteto.basicres.view.ItemLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.obteto.basicres.view.PMPDBar) bindings[4]
            , (com.obteto.basicres.view.ItemLayout) bindings[1]
            );
        // These views carried tags used only for mapping; the tags are cleared once the views are
        // stored.
        this.firmwareVersionLayout.setTag(null);
        this.greenModeIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.watchNameItemLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only 0x40 set. That is enough because the mask for every
        // view contains 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((MyWatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MyWatchViewModel Model) {
        // Moves the slot-0 listener from the previous model to this one, or drops it when Model is
        // null, before the reference is stored.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so the next pass re-reads all five observables from
            // the new model and moves their listeners as well.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its model property changed, then schedules the
        // pass.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MyWatchViewModel) object, fieldId);
            case 1 :
                return onChangeModelMBatteryColorRes((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelMBatteryImgRes((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelMBattery((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelMObservableVersion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelMWatchName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MyWatchViewModel Model, int fieldId) {
        // Only whole-object notifications count; a single property change on the model object
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler and the following three use the same pattern, each setting one bit: colour 0x2,
     * image 0x4, text 0x8, version 0x10, name 0x20.
     */
    private boolean onChangeModelMBatteryColorRes(android.databinding.ObservableInt ModelMBatteryColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMBatteryImgRes(android.databinding.ObservableInt ModelMBatteryImgRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMBattery(android.databinding.ObservableField<java.lang.String> ModelMBattery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMObservableVersion(android.databinding.ObservableField<java.lang.String> ModelMObservableVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMWatchName(android.databinding.ObservableField<java.lang.String> ModelMWatchName, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // updating sets a new bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the model or an observable is null: 0 for the ints and null
        // for the strings. They are then written to the views unchanged.
        int modelMBatteryColorResGet = 0;
        int modelMBatteryImgResGet = 0;
        java.lang.String modelMBatteryGet = null;
        com.obteto.interactivity.device.watch.MyWatchViewModel model = mModel;
        java.lang.String modelMObservableVersionGet = null;
        android.databinding.ObservableInt modelMBatteryColorRes = null;
        java.lang.String modelMWatchNameGet = null;
        android.databinding.ObservableField<java.lang.String> modelMBattery = null;
        android.databinding.ObservableField<java.lang.String> modelMObservableVersion = null;
        android.databinding.ObservableInt modelMBatteryImgRes = null;
        android.databinding.ObservableField<java.lang.String> modelMWatchName = null;

        // 0x7f covers bits 0 to 6. When no bit is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 = model 0x1 + colour 0x2 + invalidate-all 0x40. The later blocks combine their
            // own bit the same way: 0x45, 0x49, 0x51 and 0x61.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (model != null) {
                        // read model.mBatteryColorRes
                        modelMBatteryColorRes = model.mBatteryColorRes;
                    }
                    // Called even when the observable is null, so that a listener left in slot 1
                    // on the previous model's field is removed.
                    updateRegistration(1, modelMBatteryColorRes);


                    if (modelMBatteryColorRes != null) {
                        // read model.mBatteryColorRes.get()
                        modelMBatteryColorResGet = modelMBatteryColorRes.get();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (model != null) {
                        // read model.mBatteryImgRes
                        modelMBatteryImgRes = model.mBatteryImgRes;
                    }
                    updateRegistration(2, modelMBatteryImgRes);


                    if (modelMBatteryImgRes != null) {
                        // read model.mBatteryImgRes.get()
                        modelMBatteryImgResGet = modelMBatteryImgRes.get();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (model != null) {
                        // read model.mBattery
                        modelMBattery = model.mBattery;
                    }
                    updateRegistration(3, modelMBattery);


                    if (modelMBattery != null) {
                        // read model.mBattery.get()
                        modelMBatteryGet = modelMBattery.get();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (model != null) {
                        // read model.mObservableVersion
                        modelMObservableVersion = model.mObservableVersion;
                    }
                    updateRegistration(4, modelMObservableVersion);


                    if (modelMObservableVersion != null) {
                        // read model.mObservableVersion.get()
                        modelMObservableVersionGet = modelMObservableVersion.get();
                    }
            }
            // Example: if only mWatchName notifies, 0x20 is set. 0x20 & 0x61 is non-zero, but 0x20
            // ANDed with 0x43, 0x45, 0x49 and 0x51 is 0 in each case, so only the name is re-read
            // and only watchNameItemLayout's hint is set.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.mWatchName
                        modelMWatchName = model.mWatchName;
                    }
                    updateRegistration(5, modelMWatchName);


                    if (modelMWatchName != null) {
                        // read model.mWatchName.get()
                        modelMWatchNameGet = modelMWatchName.get();
                    }
            }
        }
        // View updates reuse the read masks, so each view is written only when a value it depends
        // on may have changed.
        if ((dirtyFlags & 0x51L) != 0) {
            this.firmwareVersionLayout.setHint(modelMObservableVersionGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The battery image value is passed to ImageUtils.setEndDrawable together with
            // greenModeIv, the same view that gets the battery text and colour.
            com.obteto.basicres.util.ImageUtils.setEndDrawable(this.greenModeIv, modelMBatteryImgResGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the text already shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.greenModeIv, modelMBatteryGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // When the model or mBatteryColorRes is null the value is 0, which setTextColor treats
            // as fully transparent.
            this.greenModeIv.setTextColor(modelMBatteryColorResGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.watchNameItemLayout.setHint(modelMWatchNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.mBatteryColorRes
        flag 2 (0x4L): model.mBatteryImgRes
        flag 3 (0x8L): model.mBattery
        flag 4 (0x10L): model.mObservableVersion
        flag 5 (0x20L): model.mWatchName
        flag 6 (0x40L): null
    flag mapping end*/
}
