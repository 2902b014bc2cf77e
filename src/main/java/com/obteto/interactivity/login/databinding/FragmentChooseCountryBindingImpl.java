/*
 * Binds a ChooseCountryViewModel to the fragment_choose_country layout. The only bound value is
 * the visibility of a TextView without an id, shown while the model's mEmpty flag is true and
 * hidden otherwise. Two observables are watched: the model in slot 0 and its mEmpty
 * ObservableBoolean in slot 1. setModel and the change callbacks set bits in mDirtyFlags (0x1
 * model, 0x2 mEmpty, 0x4 full rebind). executeBindings takes a snapshot and clears it, then
 * re-registers mEmpty and sets the visibility when any of those bits is set.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.interactivity.login.BR;
import com.obteto.interactivity.login.R;

public class FragmentChooseCountryBindingImpl extends FragmentChooseCountryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * The TextView in slot 1 has no id, so it gets no public field; it is kept here for the
     * visibility binding.
     */
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots for views with ids start at 2, after the root LinearLayout (0) and the TextView
        // without an id (1).
        sViewsWithIds.put(R.id.country_toolbar, 2);
        sViewsWithIds.put(R.id.country_et_search, 3);
        sViewsWithIds.put(R.id.country_lv_list, 4);
        sViewsWithIds.put(R.id.country_sidebar, 5);
    }

    public FragmentChooseCountryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentChooseCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 for the model and slot 1 for model.mEmpty.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.ListView) bindings[4]
            , (com.obteto.interactivity.login.view.SideBar) bindings[5]
            , (com.obteto.basicres.view.PMPDBar) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 makes the next executeBindings take its full path even before any model is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.login.fragment.ChooseCountryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(com.obteto.interactivity.login.fragment.ChooseCountryViewModel Model) {
        // Registering slot 0 sends whole-model notifications to onChangeModel; mEmpty is
        // registered later in executeBindings, because the flag object has to be read from the
        // model first.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.obteto.interactivity.login.fragment.ChooseCountryViewModel) object, fieldId);
            // An ObservableBoolean reports value changes under BR._all, which onChangeModelMEmpty
            // turns into bit 0x2.
            case 1:
                return onChangeModelMEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.obteto.interactivity.login.fragment.ChooseCountryViewModel Model, int fieldId) {
        // Only whole-model notifications count here. A notification for a single model property
        // returns false and requests no rebind, because the one value used is watched through its
        // own observable.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMEmpty(ObservableBoolean MEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelMEmptyViewVISIBLEViewGONE = 0;
        boolean modelMEmptyBoolean = false;
        ObservableBoolean iModelMEmpty = null;
        com.obteto.interactivity.login.fragment.ChooseCountryViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read model.mEmpty
                iModelMEmpty = model.mEmpty;
            }
            // Runs on every pass so slot 1 follows whichever ObservableBoolean the current model
            // holds; with no model, iModelMEmpty is null and slot 1 is given null.
            updateRegistration(1, iModelMEmpty);


            if (iModelMEmpty != null) {
                // read model.mEmpty.get()
                modelMEmptyBoolean = iModelMEmpty.get();
            }
            // The 0x10 and 0x8 bits record, in the local snapshot only, which branch of mEmpty was
            // taken.
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelMEmptyBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read model.mEmpty ? View.VISIBLE : View.GONE
            modelMEmptyViewVISIBLEViewGONE = ((modelMEmptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(modelMEmptyViewVISIBLEViewGONE);
        }
    }

}
