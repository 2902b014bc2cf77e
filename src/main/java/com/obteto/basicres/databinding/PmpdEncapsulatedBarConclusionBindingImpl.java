/*
 * Shows or hides nine included item bindings, held in three LinearLayout groups of three, plus two
 * plain Views, according to the integer in the model's conclusionNum. A setModel or invalidateAll
 * call sets flag bits and requests a rebind. The later executeBindings pass reads conclusionNum
 * and registers a listener on it as local field 4, so later changes come back through
 * onFieldChange. It then sets each view's visibility from a threshold on that number.
 * Invalidation, pending checks, the lifecycle owner and binding passes are forwarded to the nine
 * item bindings, and a whole-object change in any of them marks its own bit.
 */
package com.obteto.basicres.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obteto.basicres.BR;
import com.obteto.basicres.R;
import com.obteto.basicres.view.data.CommonModel;

public class PmpdEncapsulatedBarConclusionBindingImpl extends PmpdEncapsulatedBarConclusionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots: 0 is the root, 1, 3 and 5 are the LinearLayouts that each host
        // three copies of the item layout, 2 and 4 are plain Views, and 6–14 receive the nine
        // included item bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"pmpd_encapsulated_bar_conclusion_item2", "pmpd_encapsulated_bar_conclusion_item2", "pmpd_encapsulated_bar_conclusion_item2"},
            new int[] {6, 7, 8},
            new int[] {R.layout.pmpd_encapsulated_bar_conclusion_item2, R.layout.pmpd_encapsulated_bar_conclusion_item2, 
                R.layout.pmpd_encapsulated_bar_conclusion_item2});
        sIncludes.setIncludes(3, 
            new String[] {"pmpd_encapsulated_bar_conclusion_item2", "pmpd_encapsulated_bar_conclusion_item2", "pmpd_encapsulated_bar_conclusion_item2"},
            new int[] {9, 10, 11},
            new int[] {R.layout.pmpd_encapsulated_bar_conclusion_item2, R.layout.pmpd_encapsulated_bar_conclusion_item2, 
                R.layout.pmpd_encapsulated_bar_conclusion_item2});
        sIncludes.setIncludes(5, 
            new String[] {"pmpd_encapsulated_bar_conclusion_item2", "pmpd_encapsulated_bar_conclusion_item2", "pmpd_encapsulated_bar_conclusion_item2"},
            new int[] {12, 13, 14},
            new int[] {R.layout.pmpd_encapsulated_bar_conclusion_item2, R.layout.pmpd_encapsulated_bar_conclusion_item2, 
                R.layout.pmpd_encapsulated_bar_conclusion_item2});
        // Null because every slot is filled from a binding tag or an include, so no view has to be
        // found by id.
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1–0x200 are 1 << localFieldId for the ten watched fields, 0x400 means a new model and
     * 0x800 a full invalidation; -1 counts as dirty until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final View mboundView2;
    private final LinearLayout mboundView3;
    private final View mboundView4;
    private final LinearLayout mboundView5;

    public PmpdEncapsulatedBarConclusionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the 15-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PmpdEncapsulatedBarConclusionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local fields onFieldChange handles: the nine item bindings plus
        // conclusionNum. Item bindings from slots 6–14 go to the base constructor in index order.
        super(bindingComponent, root, 10
            , (PmpdEncapsulatedBarConclusionItem2Binding) bindings[6]
            , (PmpdEncapsulatedBarConclusionItem2Binding) bindings[7]
            , (PmpdEncapsulatedBarConclusionItem2Binding) bindings[8]
            , (PmpdEncapsulatedBarConclusionItem2Binding) bindings[9]
            , (PmpdEncapsulatedBarConclusionItem2Binding) bindings[10]
            , (PmpdEncapsulatedBarConclusionItem2Binding) bindings[11]
            , (PmpdEncapsulatedBarConclusionItem2Binding) bindings[12]
            , (PmpdEncapsulatedBarConclusionItem2Binding) bindings[13]
            , (PmpdEncapsulatedBarConclusionItem2Binding) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags exist only so mapBindings can locate these views; each is cleared once the view
        // has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so visibilities are applied even if setModel is never
        // called; with no model every threshold is false and all nine items are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending finer bits; 0x800 lies inside the
                // 0xc10 mask, so executeBindings still recomputes every visibility.
                mDirtyFlags = 0x800L;
        }
        // Each item binding is invalidated too, so its own texts are rewritten on the coming pass.
        no1.invalidateAll();
        no2.invalidateAll();
        no3.invalidateAll();
        no4.invalidateAll();
        no5.invalidateAll();
        no6.invalidateAll();
        no7.invalidateAll();
        no8.invalidateAll();
        no9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; the items are asked only if this binding
            // is clean, and the loop stops at the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (no1.hasPendingBindings()) {
            return true;
        }
        if (no2.hasPendingBindings()) {
            return true;
        }
        if (no3.hasPendingBindings()) {
            return true;
        }
        if (no4.hasPendingBindings()) {
            return true;
        }
        if (no5.hasPendingBindings()) {
            return true;
        }
        if (no6.hasPendingBindings()) {
            return true;
        }
        if (no7.hasPendingBindings()) {
            return true;
        }
        if (no8.hasPendingBindings()) {
            return true;
        }
        if (no9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false and changes nothing, and a value
        // that is not a CommonModel fails at the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(CommonModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x400 is inside the 0xc10 mask, so the next pass reads conclusionNum from the new
            // model and moves the listener to it.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to every item binding so all of them share the owner given to this one.
        super.setLifecycleOwner(lifecycleOwner);
        no1.setLifecycleOwner(lifecycleOwner);
        no2.setLifecycleOwner(lifecycleOwner);
        no3.setLifecycleOwner(lifecycleOwner);
        no4.setLifecycleOwner(lifecycleOwner);
        no5.setLifecycleOwner(lifecycleOwner);
        no6.setLifecycleOwner(lifecycleOwner);
        no7.setLifecycleOwner(lifecycleOwner);
        no8.setLifecycleOwner(lifecycleOwner);
        no9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow item order: 0 is no4, 1 no2, 2 no8, 3 no6, 4
        // conclusionNum, 5 no3, 6 no1, 7 no9, 8 no7, 9 no5. Each handler sets bit 1 <<
        // localFieldId; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNo4((PmpdEncapsulatedBarConclusionItem2Binding) object, fieldId);
            case 1 :
                return onChangeNo2((PmpdEncapsulatedBarConclusionItem2Binding) object, fieldId);
            case 2 :
                return onChangeNo8((PmpdEncapsulatedBarConclusionItem2Binding) object, fieldId);
            case 3 :
                return onChangeNo6((PmpdEncapsulatedBarConclusionItem2Binding) object, fieldId);
            case 4 :
                return onChangeModelConclusionNum((ObservableInt) object, fieldId);
            case 5 :
                return onChangeNo3((PmpdEncapsulatedBarConclusionItem2Binding) object, fieldId);
            case 6 :
                return onChangeNo1((PmpdEncapsulatedBarConclusionItem2Binding) object, fieldId);
            case 7 :
                return onChangeNo9((PmpdEncapsulatedBarConclusionItem2Binding) object, fieldId);
            case 8 :
                return onChangeNo7((PmpdEncapsulatedBarConclusionItem2Binding) object, fieldId);
            case 9 :
                return onChangeNo5((PmpdEncapsulatedBarConclusionItem2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNo4(PmpdEncapsulatedBarConclusionItem2Binding No4, int fieldId) {
        // Only a whole-object change (BR._all) counts; any specific property id returns false and
        // marks nothing. Bit 0x1 lies outside the 0xc10 mask, so the pass it triggers only runs
        // the item bindings and leaves visibilities untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo2(PmpdEncapsulatedBarConclusionItem2Binding No2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo8(PmpdEncapsulatedBarConclusionItem2Binding No8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo6(PmpdEncapsulatedBarConclusionItem2Binding No6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConclusionNum(ObservableInt ModelConclusionNum, int fieldId) {
        // Unlike the item bits, 0x10 lies inside the 0xc10 mask, so a new value in the observed
        // int re-runs every threshold.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo3(PmpdEncapsulatedBarConclusionItem2Binding No3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo1(PmpdEncapsulatedBarConclusionItem2Binding No1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo9(PmpdEncapsulatedBarConclusionItem2Binding No9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo7(PmpdEncapsulatedBarConclusionItem2Binding No7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo5(PmpdEncapsulatedBarConclusionItem2Binding No5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonModel model = mModel;
        ObservableInt modelConclusionNum = null;
        int modelConclusionNumGet = 0;
        boolean modelConclusionNumInt2 = false;
        boolean modelConclusionNumInt3 = false;
        boolean modelConclusionNumInt4 = false;
        boolean modelConclusionNumAbove4 = false;
        boolean modelConclusionNumInt5 = false;
        boolean modelConclusionNumInt6 = false;
        boolean modelConclusionNumInt7 = false;
        boolean modelConclusionNumInt8 = false;
        boolean modelConclusionNumInt9 = false;
        int modelConclusionNumInt2Visibility = 0;
        int modelConclusionNumInt3Visibility = 0;
        int modelConclusionNumInt4Visibility = 0;
        int modelConclusionNumAbove4Visibility = 0;
        int modelConclusionNumInt5Visibility = 0;
        int modelConclusionNumInt6Visibility = 0;
        int modelConclusionNumInt7Visibility = 0;
        int modelConclusionNumInt8Visibility = 0;
        int modelConclusionNumInt9Visibility = 0;

        // 0xc10 combines 0x800 (invalidateAll), 0x400 (new model) and 0x10 (conclusionNum
        // changed); a pass caused only by item bits skips this block.
        if ((dirtyFlags & 0xc10L) != 0) {

                if (model != null) {
                    // read model.conclusionNum
                    modelConclusionNum = model.conclusionNum;
                }
                // Called even when modelConclusionNum is null, so switching to a model without a
                // counter, or to no model, removes the listener from the previous ObservableInt.
                updateRegistration(4, modelConclusionNum);

                // A missing counter reads as 0, which fails every threshold below and hides all
                // nine items.
                if (modelConclusionNum != null) {
                    // read model.conclusionNum.get()
                    modelConclusionNumGet = modelConclusionNum.get();
                }
                // Example with 5: Int2, Int3, Int4, Int5 and Above4 are true, Int6–Int9 false.
                // Int9 needs exactly 9, so 10 hides no9 while no1–no8 stay visible; zero or
                // negative values hide everything.
                modelConclusionNumInt8 = modelConclusionNumGet >= 8;
                modelConclusionNumInt6 = modelConclusionNumGet >= 6;
                modelConclusionNumInt4 = modelConclusionNumGet >= 4;
                modelConclusionNumInt3 = modelConclusionNumGet >= 3;
                modelConclusionNumInt9 = modelConclusionNumGet == 9;
                modelConclusionNumAbove4 = modelConclusionNumGet > 4;
                modelConclusionNumInt7 = modelConclusionNumGet >= 7;
                modelConclusionNumInt5 = modelConclusionNumGet >= 5;
                modelConclusionNumInt2 = modelConclusionNumGet >= 2;
            // Each threshold also records its chosen branch as a bit in the local copy only; this
            // test repeats the outer one, so it holds whenever the block runs.
            if((dirtyFlags & 0xc10L) != 0) {
                if(modelConclusionNumInt8) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0xc10L) != 0) {
                if(modelConclusionNumInt6) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xc10L) != 0) {
                if(modelConclusionNumInt4) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xc10L) != 0) {
                if(modelConclusionNumInt3) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xc10L) != 0) {
                if(modelConclusionNumInt9) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xc10L) != 0) {
                if(modelConclusionNumAbove4) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xc10L) != 0) {
                if(modelConclusionNumInt7) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xc10L) != 0) {
                if(modelConclusionNumInt5) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xc10L) != 0) {
                if(modelConclusionNumInt2) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                // Hidden views use GONE rather than INVISIBLE, so they take no space in their
                // LinearLayout.
                if (modelConclusionNumInt8) {
                    modelConclusionNumInt8Visibility = View.VISIBLE;
                }
                else {
                    modelConclusionNumInt8Visibility = View.GONE;
                }
                if (modelConclusionNumInt6) {
                    modelConclusionNumInt6Visibility = View.VISIBLE;
                }
                else {
                    modelConclusionNumInt6Visibility = View.GONE;
                }
                if (modelConclusionNumInt4) {
                    modelConclusionNumInt4Visibility = View.VISIBLE;
                }
                else {
                    modelConclusionNumInt4Visibility = View.GONE;
                }
                if (modelConclusionNumInt3) {
                    modelConclusionNumInt3Visibility = View.VISIBLE;
                }
                else {
                    modelConclusionNumInt3Visibility = View.GONE;
                }
                if (modelConclusionNumInt9) {
                    modelConclusionNumInt9Visibility = View.VISIBLE;
                }
                else {
                    modelConclusionNumInt9Visibility = View.GONE;
                }
                if (modelConclusionNumAbove4) {
                    modelConclusionNumAbove4Visibility = View.VISIBLE;
                }
                else {
                    modelConclusionNumAbove4Visibility = View.GONE;
                }
                if (modelConclusionNumInt7) {
                    modelConclusionNumInt7Visibility = View.VISIBLE;
                }
                else {
                    modelConclusionNumInt7Visibility = View.GONE;
                }
                if (modelConclusionNumInt5) {
                    modelConclusionNumInt5Visibility = View.VISIBLE;
                }
                else {
                    modelConclusionNumInt5Visibility = View.GONE;
                }
                if (modelConclusionNumInt2) {
                    modelConclusionNumInt2Visibility = View.VISIBLE;
                }
                else {
                    modelConclusionNumInt2Visibility = View.GONE;
                }
        }

        if ((dirtyFlags & 0xc10L) != 0) {

            // Groups and items share thresholds: group 1 with no1 and no2 follows Int2, group 3
            // follows Int4, group 5 and View 4 follow Int7, View 2 follows Above4. With 5: groups
            // 1 and 3 and View 2 show no1–no5, while group 5 and View 4 are gone.
            this.mboundView1.setVisibility(modelConclusionNumInt2Visibility);
            this.mboundView2.setVisibility(modelConclusionNumAbove4Visibility);
            this.mboundView3.setVisibility(modelConclusionNumInt4Visibility);
            this.mboundView4.setVisibility(modelConclusionNumInt7Visibility);
            this.mboundView5.setVisibility(modelConclusionNumInt7Visibility);
            this.no1.getRoot().setVisibility(modelConclusionNumInt2Visibility);
            this.no2.getRoot().setVisibility(modelConclusionNumInt2Visibility);
            this.no3.getRoot().setVisibility(modelConclusionNumInt3Visibility);
            this.no4.getRoot().setVisibility(modelConclusionNumInt4Visibility);
            this.no5.getRoot().setVisibility(modelConclusionNumInt5Visibility);
            this.no6.getRoot().setVisibility(modelConclusionNumInt6Visibility);
            this.no7.getRoot().setVisibility(modelConclusionNumInt7Visibility);
            this.no8.getRoot().setVisibility(modelConclusionNumInt8Visibility);
            this.no9.getRoot().setVisibility(modelConclusionNumInt9Visibility);
        }
        // The item passes run on every call, even when only an item bit was dirty, so their text
        // updates apply without touching the visibilities above.
        executeBindingsOn(no1);
        executeBindingsOn(no2);
        executeBindingsOn(no3);
        executeBindingsOn(no4);
        executeBindingsOn(no5);
        executeBindingsOn(no6);
        executeBindingsOn(no7);
        executeBindingsOn(no8);
        executeBindingsOn(no9);
    }
}
