/*
 * Drives the not-disturb screen: it shows either notDisturbRv or the TextView mboundView2,
 * depending on the model's mNotDisturbMode flag, and forwards taps on notDisturbIv to the model's
 * changeNotDisturbMode. setModel and change notifications from the model or that flag each OR a
 * bit into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and applies the visibilities. The click listener is built once in the constructor
 * but attached only on a full rebind, and the click handler reads mModel at the moment of the tap.
 */
package com.obteto.interactivity.device.databinding;

import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.disturb.WatchModeViewModel;

public class FragmentDisturbBindingImpl extends FragmentDisturbBinding implements com.obteto.interactivity.device.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 are found by view id, and slots 0 to 3 through binding tags, which makes
        // the 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.green_mode_iv, 5);
        sViewsWithIds.put(R.id.add_not_disturb_tv, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.view.View.OnClickListener mCallback1;

    public FragmentDisturbBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDisturbBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots: 0 for the model and 1 for its mNotDisturbMode, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.obteto.basicres.view.PMPDBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.notDisturbIv.setTag(null);
        this.notDisturbRv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obteto.interactivity.device.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 alone passes every 0x7 and 0x4 test in executeBindings, so
                // no other pending bit is needed.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((WatchModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(WatchModeViewModel Model) {
        // Moves slot 0's listener from the old model to the new one so its notifications reach
        // onChangeModel; a null model leaves the slot unregistered.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((WatchModeViewModel) object, fieldId);
            case 1 :
                return onChangeModelMNotDisturbMode((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(WatchModeViewModel Model, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; notifications for single
        // properties return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMNotDisturbMode(android.databinding.ObservableBoolean ModelMNotDisturbMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 makes the next executeBindings reread the flag and swap both
                    // visibilities.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views update sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelMNotDisturbModeVisibleGone = 0;
        int modelMNotDisturbModeGoneVisible = 0;
        com.obteto.interactivity.device.disturb.WatchModeViewModel model = mModel;
        boolean modelMNotDisturbModeGet = false;
        android.databinding.ObservableBoolean modelMNotDisturbMode = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelMNotDisturbMode = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.mNotDisturbMode
                    modelMNotDisturbMode = model.mNotDisturbMode;
                }
                // Re-registered on every pass, so replacing the model moves slot 1's listener to
                // the new model's flag; with a null model or field the listener is dropped and the
                // flag reads false.
                updateRegistration(1, modelMNotDisturbMode);


                if (modelMNotDisturbMode != null) {
                    // read model.mNotDisturbMode.get()
                    modelMNotDisturbModeGet = modelMNotDisturbMode.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(modelMNotDisturbModeGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read android.databinding.ViewDataBinding.safeUnbox(model.mNotDisturbMode.get())
                androidxDatabindingViewDataBindingSafeUnboxModelMNotDisturbMode = android.databinding.ViewDataBinding.safeUnbox(modelMNotDisturbModeGet);
            if ((dirtyFlags & 0x7L) != 0) {

                // Example: a true flag gives notDisturbRv VISIBLE and mboundView2 GONE; false,
                // including a null model or field, gives the reverse, so exactly one of the two
                // shows.
                modelMNotDisturbModeVisibleGone = androidxDatabindingViewDataBindingSafeUnboxModelMNotDisturbMode ? View.VISIBLE : View.GONE;
                modelMNotDisturbModeGoneVisible = androidxDatabindingViewDataBindingSafeUnboxModelMNotDisturbMode ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(modelMNotDisturbModeGoneVisible);
            this.notDisturbRv.setVisibility(modelMNotDisturbModeVisibleGone);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind (0x4); setting or changing the model does not reattach
            // the listener.
            this.notDisturbIv.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.obteto.interactivity.device.disturb.WatchModeViewModel model = mModel;


        // mModel is read once into a local; with no model at tap time the click does nothing, and
        // sourceId is not consulted.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.changeNotDisturbMode();
        }
    }
    // dirty flag: 0x1L model, 0x2L model.mNotDisturbMode, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
