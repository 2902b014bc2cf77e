/*
 * Turns the model's observable note count into row visibility. The single item shows only for a
 * count of one, the two-item row only for two, the three-item row from three up, the second
 * three-item row only above three, and the slot-3 view for two or three. setModel, invalidateAll
 * and the field-change handlers each set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock, recomputes visibility when the model, its
 * count or everything is dirty, then runs each included item binding. The flag mapping at the end
 * names every bit.
 */
package com.obteto.basicres.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.basicres.BR;

public class PmpdEncapsulatedBarNotesviewBindingImpl extends PmpdEncapsulatedBarNotesviewBinding  {

    /**
     * Include table for 15 binding slots. Slot 0 (the root) holds item1 at slot 6, slot 1 holds
     * item2 at 7 and 8, slot 2 holds item2 at 9 to 11, and slot 5 holds item2 at 12 to 14. The
     * private constructor's casts depend on these indexes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"pmpd_encapsulated_bar_notesview_item1"},
            new int[] {6},
            new int[] { com.obteto.basicres.R.layout.pmpd_encapsulated_bar_notesview_item1});
        sIncludes.setIncludes(1, 
            new String[] {"pmpd_encapsulated_bar_notesview_item2", "pmpd_encapsulated_bar_notesview_item2"},
            new int[] {7, 8},
            new int[] { com.obteto.basicres.R.layout.pmpd_encapsulated_bar_notesview_item2, com.obteto.basicres.R.layout.pmpd_encapsulated_bar_notesview_item2});
        sIncludes.setIncludes(2, 
            new String[] {"pmpd_encapsulated_bar_notesview_item2", "pmpd_encapsulated_bar_notesview_item2", "pmpd_encapsulated_bar_notesview_item2"},
            new int[] {9, 10, 11},
            new int[] { com.obteto.basicres.R.layout.pmpd_encapsulated_bar_notesview_item2, com.obteto.basicres.R.layout.pmpd_encapsulated_bar_notesview_item2, com.obteto.basicres.R.layout.pmpd_encapsulated_bar_notesview_item2});
        sIncludes.setIncludes(5, 
            new String[] {"pmpd_encapsulated_bar_notesview_item2", "pmpd_encapsulated_bar_notesview_item2", "pmpd_encapsulated_bar_notesview_item2"},
            new int[] {12, 13, 14},
            new int[] { com.obteto.basicres.R.layout.pmpd_encapsulated_bar_notesview_item2, com.obteto.basicres.R.layout.pmpd_encapsulated_bar_notesview_item2, com.obteto.basicres.R.layout.pmpd_encapsulated_bar_notesview_item2});
        // Null because every view here is found through its binding tag rather than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Plain view at slot 3, made visible only when the note count is 2 or 3.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * Bit set of pending changes, guarded by synchronizing on this. The constructor's call to
     * invalidateAll replaces the initial -1 with the full-invalidate bit.
     */
    private long mDirtyFlags = -1L;
    public PmpdEncapsulatedBarNotesviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-entry array by slot, including the
        // nested item bindings that sIncludes describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PmpdEncapsulatedBarNotesviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable registration slots, matching the ten cases in
        // onFieldChange. Slots 7 and 8 become no1 and no2, 9 to 11 become no3 to no5, 12 to 14
        // become no6 to no8, 6 becomes the single item, and 1, 2 and 4 become the twoItem,
        // threeItem and secondThreeItem rows.
        super(bindingComponent, root, 10
            , (com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) bindings[7]
            , (com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) bindings[8]
            , (com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) bindings[9]
            , (com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) bindings[10]
            , (com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) bindings[11]
            , (com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) bindings[12]
            , (com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) bindings[13]
            , (com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) bindings[14]
            , (com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem1Binding) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find each view, now that the references are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.secondThreeItem.setTag(null);
        this.threeItem.setTag(null);
        this.twoItem.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // Schedules the first full pass. Without it, the rows keep the visibility the layout
        // declares until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 11 alone is enough, because executeBindings treats
                // it like a model change and recomputes every visibility.
                mDirtyFlags = 2048L;
        }
        // Each included binding is invalidated too, so the whole tree is redrawn and not only this
        // level.
        oneItem.invalidateAll();
        no1.invalidateAll();
        no2.invalidateAll();
        no3.invalidateAll();
        no4.invalidateAll();
        no5.invalidateAll();
        no6.invalidateAll();
        no7.invalidateAll();
        no8.invalidateAll();
        // Queues one pass; the base class merges repeated requests made before it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any own bit is set or if any included binding has work. The
            // checks on the children run outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (oneItem.hasPendingBindings()) {
            return true;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted, and any other id returns false so the caller knows
        // it was ignored. A value for model that is not a CommonModel fails at the cast.
        if (BR.model == variableId) {
            setModel((com.obteto.basicres.view.data.CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obteto.basicres.view.data.CommonModel Model) {
        // The field is written before the bit is set, so executeBindings, which reads mModel after
        // taking the flags, sees the new model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 10 makes the next pass reread model.noteNum and move the observer registration
            // to the new model's count.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that its model property changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        oneItem.setLifecycleOwner(lifecycleOwner);
        no1.setLifecycleOwner(lifecycleOwner);
        no2.setLifecycleOwner(lifecycleOwner);
        no3.setLifecycleOwner(lifecycleOwner);
        no4.setLifecycleOwner(lifecycleOwner);
        no5.setLifecycleOwner(lifecycleOwner);
        no6.setLifecycleOwner(lifecycleOwner);
        no7.setLifecycleOwner(lifecycleOwner);
        no8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from registration slot localFieldId to its handler. In this class only
        // slot 4 is registered, by updateRegistration for model.noteNum, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeNo4((com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) object, fieldId);
            case 1 :
                return onChangeNo2((com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) object, fieldId);
            case 2 :
                return onChangeNo8((com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) object, fieldId);
            case 3 :
                return onChangeNo6((com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) object, fieldId);
            case 4 :
                return onChangeModelNoteNum((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeNo3((com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) object, fieldId);
            case 6 :
                return onChangeOneItem((com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem1Binding) object, fieldId);
            case 7 :
                return onChangeNo1((com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) object, fieldId);
            case 8 :
                return onChangeNo7((com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) object, fieldId);
            case 9 :
                return onChangeNo5((com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNo4(com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding NO4, int fieldId) {
        // Reacts only to a whole-object change (BR._all); any specific field id returns false.
        // Returning true lets the base class request a rebind. Every handler below follows this
        // pattern with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo2(com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding NO2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo8(com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding NO8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo6(com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding NO6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNoteNum(android.databinding.ObservableInt ModelNoteNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 4 is one of the three bits executeBindings checks, so a new count leads
                    // to new row visibility. For example, a count moving from 2 to 4 hides twoItem
                    // and shows both threeItem and secondThreeItem.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo3(com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding NO3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOneItem(com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem1Binding OneItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo1(com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding NO1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo7(com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding NO7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNo5(com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding NO5, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so the whole pass works on one model even if setModel
        // runs meanwhile.
        com.obteto.basicres.view.data.CommonModel model = mModel;
        android.databinding.ObservableInt modelNoteNum = null;
        int modelNoteNumValue = 0;
        boolean modelNoteNumAtLeastThree = false;
        boolean modelNoteNumMoreThanThree = false;
        boolean modelNoteNumEqualsOne = false;
        boolean modelNoteNumEqualsTwo = false;
        boolean modelNoteNumEqualsThree = false;
        int threeItemVisibility = 0;
        int oneItemVisibility = 0;
        int secondThreeItemVisibility = 0;
        int twoItemVisibility = 0;
        int mboundView3Visibility = 0;

        // 0xc10 combines bit 4 (count changed), bit 10 (model replaced) and bit 11 (everything
        // invalidated); only these cause a visibility recompute.
        if ((dirtyFlags & 0xc10L) != 0) {

                if (model != null) {
                    // read model.noteNum
                    modelNoteNum = model.noteNum;
                }
                // Registers the current count in slot 4, or clears the slot when the model or its
                // count is null, so later changes to the ObservableInt reach onChangeModelNoteNum.
                updateRegistration(4, modelNoteNum);

                // A null model or count leaves the value at 0, which makes every comparison false
                // and hides all five views.
                if (modelNoteNum != null) {
                    // read model.noteNum.get()
                    modelNoteNumValue = modelNoteNum.get();
                }

                // read model.noteNum.get() >= 3
                modelNoteNumAtLeastThree = (modelNoteNumValue) >= (3);
                // read model.noteNum.get() > 3
                modelNoteNumMoreThanThree = (modelNoteNumValue) > (3);
                // read model.noteNum.get() == 1
                modelNoteNumEqualsOne = (modelNoteNumValue) == (1);
                // read model.noteNum.get() == 2
                modelNoteNumEqualsTwo = (modelNoteNumValue) == (2);
        if((dirtyFlags & 0xc10L) != 0) {
            if(modelNoteNumAtLeastThree) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        if((dirtyFlags & 0xc10L) != 0) {
            if(modelNoteNumMoreThanThree) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        if((dirtyFlags & 0xc10L) != 0) {
            if(modelNoteNumEqualsOne) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        // When the count is 2, bit 18 stays clear and count == 3 is never evaluated, because the
        // two-or-three test is already true.
        if((dirtyFlags & 0xc10L) != 0) {
            if(modelNoteNumEqualsTwo) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
            }
        }

                // read model.noteNum.get() >= 3 ? View.VISIBLE : View.GONE
                threeItemVisibility = ((modelNoteNumAtLeastThree) ? (View.VISIBLE) : (View.GONE));
                // read model.noteNum.get() == 1 ? View.VISIBLE : View.GONE
                oneItemVisibility = ((modelNoteNumEqualsOne) ? (View.VISIBLE) : (View.GONE));
                // read model.noteNum.get() > 3 ? View.VISIBLE : View.GONE
                secondThreeItemVisibility = ((modelNoteNumMoreThanThree) ? (View.VISIBLE) : (View.GONE));
                // read model.noteNum.get() == 2 ? View.VISIBLE : View.GONE
                twoItemVisibility = ((modelNoteNumEqualsTwo) ? (View.VISIBLE) : (View.GONE));
        }
        // model.noteNum.get() == 3 is only read when the count is not 2
        if ((dirtyFlags & 0x40000L) != 0) {
                // read model.noteNum.get() == 3
                modelNoteNumEqualsThree = (modelNoteNumValue) == (3);
        }

        // For example, count 3 gives equalsTwo false, so bit 18 is set, equalsThree becomes true
        // and mboundView3 is shown. Count 4 makes both tests false and hides it.
        if ((dirtyFlags & 0xc10L) != 0) {

                // read model.noteNum.get() == 2 ? true : model.noteNum.get() == 3
                boolean modelNoteNumEqualsTwoOrThree = ((modelNoteNumEqualsTwo) ? (true) : (modelNoteNumEqualsThree));
            if((dirtyFlags & 0xc10L) != 0) {
                if(modelNoteNumEqualsTwoOrThree) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read (model.noteNum.get() == 2 || model.noteNum.get() == 3) ? View.VISIBLE : View.GONE
                mboundView3Visibility = ((modelNoteNumEqualsTwoOrThree) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xc10L) != 0) {

            // Visibility is written only when it was recomputed, so a pass started by other bits
            // leaves these views untouched. The single item is reached through its binding's root
            // view.
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.oneItem.getRoot().setVisibility(oneItemVisibility);
            this.secondThreeItem.setVisibility(secondThreeItemVisibility);
            this.threeItem.setVisibility(threeItemVisibility);
            this.twoItem.setVisibility(twoItemVisibility);
        }
        // Included bindings run after the visibility changes, each carrying out its own pending
        // work.
        executeBindingsOn(oneItem);
        executeBindingsOn(no1);
        executeBindingsOn(no2);
        executeBindingsOn(no3);
        executeBindingsOn(no4);
        executeBindingsOn(no5);
        executeBindingsOn(no6);
        executeBindingsOn(no7);
        executeBindingsOn(no8);
    }
    /* flag mapping
        flag 0 (0x1L): no4
        flag 1 (0x2L): no2
        flag 2 (0x4L): no8
        flag 3 (0x8L): no6
        flag 4 (0x10L): model.noteNum
        flag 5 (0x20L): no3
        flag 6 (0x40L): oneItem
        flag 7 (0x80L): no1
        flag 8 (0x100L): no7
        flag 9 (0x200L): no5
        flag 10 (0x400L): model
        flag 11 (0x800L): all bindings invalidated
        flag 12 (0x1000L): noteNum == 2 is false
        flag 13 (0x2000L): noteNum == 2 is true
        flag 14 (0x4000L): noteNum == 2 || noteNum == 3 is false
        flag 15 (0x8000L): noteNum == 2 || noteNum == 3 is true
        flag 16 (0x10000L): noteNum == 1 is false
        flag 17 (0x20000L): noteNum == 1 is true
        flag 18 (0x40000L): noteNum == 2 is false
        flag 19 (0x80000L): noteNum == 2 is true
        flag 20 (0x100000L): noteNum > 3 is false
        flag 21 (0x200000L): noteNum > 3 is true
        flag 22 (0x400000L): noteNum >= 3 is false
        flag 23 (0x800000L): noteNum >= 3 is true
    flag mapping end*/
}
