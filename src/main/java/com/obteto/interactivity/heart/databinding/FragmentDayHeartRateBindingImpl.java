/*
 * Binds the day heart-rate layout to a DayViewModel: a no-login tip flag sets the visibility of an
 * image and a text view, and six string fields fill six text views. The constructor takes 29 views
 * from the inflated tree, hands 27 to the superclass, keeps two itself, then calls invalidateAll.
 * Each observable has a slot from 0 to 7 and a dirty bit from 0x1 to 0x80, and 0x100 means a full
 * refresh. setModel and the change callbacks set bits under the instance lock; executeBindings
 * reads and clears them, then refreshes only the views whose bits are set.
 */
package com.obteto.interactivity.heart.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obteto.basicres.view.PmpdCalendarView;
import com.obteto.basicres.view.PmpdEncapsulatedLinegrapView;
import com.obteto.interactivity.heart.BR;
import com.obteto.interactivity.heart.R;
import com.obteto.interactivity.heart.viewmodel.DayViewModel;

public class FragmentDayHeartRateBindingImpl extends FragmentDayHeartRateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 9 to 28; slots 0 to 8 hold the root ScrollView and the
        // views that carry bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pmpd_calender_view, 9);
        sViewsWithIds.put(R.id.pmpd_encapsulated_linegrapview, 10);
        sViewsWithIds.put(R.id.view8, 11);
        sViewsWithIds.put(R.id.view7, 12);
        sViewsWithIds.put(R.id.view6, 13);
        sViewsWithIds.put(R.id.view5, 14);
        sViewsWithIds.put(R.id.view4, 15);
        sViewsWithIds.put(R.id.view10, 16);
        sViewsWithIds.put(R.id.textView18, 17);
        sViewsWithIds.put(R.id.textView13, 18);
        sViewsWithIds.put(R.id.textView19, 19);
        sViewsWithIds.put(R.id.textView20, 20);
        sViewsWithIds.put(R.id.textView21, 21);
        sViewsWithIds.put(R.id.textView22, 22);
        sViewsWithIds.put(R.id.imageView3, 23);
        sViewsWithIds.put(R.id.textView10, 24);
        sViewsWithIds.put(R.id.textView11, 25);
        sViewsWithIds.put(R.id.iv, 26);
        sViewsWithIds.put(R.id.tv, 27);
        sViewsWithIds.put(R.id.tv2, 28);
    }
    // views
    private final ImageView mboundView1;
    private final TextView mboundView8;

    public FragmentDayHeartRateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 is the array size, covering slots 0 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentDayHeartRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching cases 0 to 7 in onFieldChange; the views
        // follow the order of the superclass parameters, not slot order.
        super(bindingComponent, root, 8
            , (ImageView) bindings[23]
            , (ImageView) bindings[26]
            , (TextView) bindings[2]
            , (PmpdCalendarView) bindings[9]
            , (PmpdEncapsulatedLinegrapView) bindings[10]
            , (ScrollView) bindings[0]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (View) bindings[16]
            , (View) bindings[15]
            , (View) bindings[14]
            , (View) bindings[13]
            , (View) bindings[12]
            , (View) bindings[11]
            );
        // Slots 1 and 8 carry bound expressions but have no id, so only this class keeps
        // references to them.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.noLoginTipTv.setTag(null);
        this.scrollview.setTag(null);
        this.textView12.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        setRootTag(root);
        // Starts with bit 0x100, which every mask in executeBindings includes, so the first pass
        // reads and sets all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any bits set earlier; 0x100 alone already
                // triggers every update block.
                mDirtyFlags = 0x100L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((DayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(DayViewModel Model) {
        // Registers the new model in slot 0 and drops the listener on any previous one, so a later
        // whole-object change on it reaches onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model re-reads all seven
            // observables and re-registers slots 1 to 7 on the new model's fields.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's model property that it changed, before the rebind is
        // queued.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each cast matches the type
        // registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DayViewModel) object, fieldId);
            case 1 :
                return onChangeModelShowHeartRateNoLoginTip((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelRateLevel1((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelRateLevel4((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelRateLevel5((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModelRateLevel2((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModelRateLevel3((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeModelRateLevel6((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DayViewModel Model, int fieldId) {
        // Only a whole-object change (BR._all) counts; a single-property notification on the model
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowHeartRateNoLoginTip(ObservableInt ModelShowHeartRateNoLoginTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 marks the tip flag in slot 1.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRateLevel1(ObservableField<String> ModelRateLevel1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Each level handler sets its own bit: rateLevel1 0x4, rateLevel4 0x8,
                    // rateLevel5 0x10, rateLevel2 0x20, rateLevel3 0x40, rateLevel6 0x80. The bits
                    // follow slot number, not level number.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRateLevel4(ObservableField<String> ModelRateLevel4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRateLevel5(ObservableField<String> ModelRateLevel5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRateLevel2(ObservableField<String> ModelRateLevel2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRateLevel3(ObservableField<String> ModelRateLevel3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRateLevel6(ObservableField<String> ModelRateLevel6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes the model reference once, and every field below is read from this reference.
        DayViewModel Model = mModel;
        // Locals keep these defaults when the model or a field is null: 0 for the visibility and
        // null for the texts.
        ObservableInt ModelShowHeartRateNoLoginTip = null;
        int ModelShowHeartRateNoLoginTipGet = 0;
        String ModelRateLevel6Get = null;
        String ModelRateLevel1Get = null;
        String ModelRateLevel4Get = null;
        ObservableField<String> ModelRateLevel3 = null;
        String ModelRateLevel5Get = null;
        ObservableField<String> ModelRateLevel1 = null;
        ObservableField<String> ModelRateLevel2 = null;
        ObservableField<String> ModelRateLevel4 = null;
        ObservableField<String> ModelRateLevel6 = null;
        String ModelRateLevel3Get = null;
        String ModelRateLevel2Get = null;
        ObservableField<String> ModelRateLevel5 = null;

        // 0x1ff covers all nine bits; a pass with none of them set skips every read.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Each mask combines one field bit with 0x1 (new model) and 0x100 (full refresh).
                // Example: if only rateLevel2 changed, dirtyFlags is 0x20; 0x20 & 0x121 is
                // nonzero, so this pass reads rateLevel2 and sets textView14, while 0x20 & 0x103
                // is zero and the tip block is skipped.
                if ((dirtyFlags & 0x103L) != 0) {

                        if (Model != null) {
                            // read model.showHeartRateNoLoginTip
                            ModelShowHeartRateNoLoginTip = Model.showHeartRateNoLoginTip;
                        }
                        // Passes the current field, possibly null, so slot 1 tracks whatever
                        // object the model now holds; passing null releases the listener on the
                        // old object.
                        updateRegistration(1, ModelShowHeartRateNoLoginTip);

                        // With a null field the value stays 0, which is View.VISIBLE.
                        if (ModelShowHeartRateNoLoginTip != null) {
                            // read model.showHeartRateNoLoginTip.get()
                            ModelShowHeartRateNoLoginTipGet = ModelShowHeartRateNoLoginTip.get();
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {

                        if (Model != null) {
                            // read model.rateLevel1
                            ModelRateLevel1 = Model.rateLevel1;
                        }
                        // Slot 2 follows rateLevel1; the other level blocks repeat this pattern
                        // with their own slot and mask.
                        updateRegistration(2, ModelRateLevel1);

                        if (ModelRateLevel1 != null) {
                            // read model.rateLevel1.get()
                            ModelRateLevel1Get = ModelRateLevel1.get();
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {

                        if (Model != null) {
                            // read model.rateLevel4
                            ModelRateLevel4 = Model.rateLevel4;
                        }
                        updateRegistration(3, ModelRateLevel4);

                        if (ModelRateLevel4 != null) {
                            // read model.rateLevel4.get()
                            ModelRateLevel4Get = ModelRateLevel4.get();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {

                        if (Model != null) {
                            // read model.rateLevel5
                            ModelRateLevel5 = Model.rateLevel5;
                        }
                        updateRegistration(4, ModelRateLevel5);

                        if (ModelRateLevel5 != null) {
                            // read model.rateLevel5.get()
                            ModelRateLevel5Get = ModelRateLevel5.get();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {

                        if (Model != null) {
                            // read model.rateLevel2
                            ModelRateLevel2 = Model.rateLevel2;
                        }
                        updateRegistration(5, ModelRateLevel2);

                        if (ModelRateLevel2 != null) {
                            // read model.rateLevel2.get()
                            ModelRateLevel2Get = ModelRateLevel2.get();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {

                        if (Model != null) {
                            // read model.rateLevel3
                            ModelRateLevel3 = Model.rateLevel3;
                        }
                        updateRegistration(6, ModelRateLevel3);

                        if (ModelRateLevel3 != null) {
                            // read model.rateLevel3.get()
                            ModelRateLevel3Get = ModelRateLevel3.get();
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {

                        if (Model != null) {
                            // read model.rateLevel6
                            ModelRateLevel6 = Model.rateLevel6;
                        }
                        updateRegistration(7, ModelRateLevel6);

                        if (ModelRateLevel6 != null) {
                            // read model.rateLevel6.get()
                            ModelRateLevel6Get = ModelRateLevel6.get();
                        }
                }
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The ObservableInt is used directly as a visibility value, so the model must store
            // View.VISIBLE, INVISIBLE or GONE in it, and both views always get the same
            // visibility.
            this.mboundView1.setVisibility(ModelShowHeartRateNoLoginTipGet);
            this.noLoginTipTv.setVisibility(ModelShowHeartRateNoLoginTipGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // rateLevel6 fills the view kept in slot 8, not one of the superclass fields.
            TextViewBindingAdapter.setText(this.mboundView8, ModelRateLevel6Get);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Levels 1 to 5 go to textView12 and textView14 to textView17 in level order; a null
            // string, from an absent model or field, is passed straight to the adapter.
            TextViewBindingAdapter.setText(this.textView12, ModelRateLevel1Get);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.textView14, ModelRateLevel2Get);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.textView15, ModelRateLevel3Get);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.textView16, ModelRateLevel4Get);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.textView17, ModelRateLevel5Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
