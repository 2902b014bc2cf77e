/*
 * Binds a HomeHealthModel to one home health list item: its observable fields feed the title,
 * icon, value, progress, heart-rate and blood texts, the text colors and background, and the
 * visibility of the heart-rate and blood rows. setModel and the observable listeners each set a
 * bit in mDirtyFlags. executeBindings snapshots and clears those bits, recomputes only the values
 * whose bits are set, and writes them into the views. Bits 0x1 to 0x2000 match registration slots
 * 0 to 13, which are the model and then its thirteen observables; 0x4000 marks a visitor change
 * and 0x8000 a full invalidation. Higher bits exist only in the local copy and record which branch
 * each conditional took, because the progressTv and progressTipTv visibilities combine several
 * fields, so a change to one field can force reads of others later in the same pass.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.basicres.util.ImageUtils;
import com.obteto.interactivity.home.BR;
import com.obteto.interactivity.home.R;
import com.obteto.interactivity.home.health.HomeHealthModel;

public class ItemHomeHealthDataBindingImpl extends ItemHomeHealthDataBinding {

    /**
     * Both are null: there are no included layouts and no views mapped by id alone, so mapBindings
     * fills the 14-entry view array from the layout's tagged views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * mboundView10, 11, 13 and 8 are bound views kept only in this class; 10 and 8 follow the
     * heart-rate visibility, 11 and 13 the blood visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings returns the 14-slot view array that the private constructor unpacks by index;
     * slot 0 holds a ConstraintLayout.
     */
    public ItemHomeHealthDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemHomeHealthDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 14 is the number of observable registration slots (0 to 13 in onFieldChange), a
        // different quantity from the 14 views passed to mapBindings.
        super(bindingComponent, root, 14
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        // Each captured view has its tag cleared once it is held in a field.
        this.heartRate.setTag(null);
        this.iconIv.setTag(null);
        this.id3.setTag(null);
        this.id4.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.numTv.setTag(null);
        this.progressTipTv.setTag(null);
        this.progressTv.setTag(null);
        this.titleLayout.setTag(null);
        this.titleTv.setTag(null);
        this.touchRv.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then replaces the all-ones
        // field initializer with 0x8000 and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x8000, which every mask in executeBindings includes, so the next pass
     * recomputes and rewrites every view; overwriting other pending bits loses nothing because
     * 0x8000 already covers every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, from invalidateAll or a field change until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.model and routes it through setModel; any other id changes nothing and
     * returns false, and a value that is not a HomeHealthModel throws ClassCastException on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.home.health.HomeHealthModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the slot-0 listener to the new model, or drops it on null,
     * before the field is stored; bit 0x1, present in every mask, then forces all model-derived
     * values to be recomputed, even when the same model is passed again.
     */
    @Override
    public void setModel(@Nullable com.obteto.interactivity.home.health.HomeHealthModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than binding immediately, so several
        // setModel calls before the pass share one rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Dispatches a change from registration slot localFieldId to its handler; each cast must match
     * what executeBindings or setModel registered in that slot, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.home.health.HomeHealthModel) object, fieldId);
            case 1 :
                return onChangeModelIsHeartRate((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelMTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMIconRes((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelMValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelMProgressText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelMHeartRate((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeModelMTopRes((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeModelMNumColorRes((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeModelMBloodTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelIsBlood((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeModelMBlood((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeModelMProgressColorRes((android.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeModelMHeartRateTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * On the model itself, BR._all re-dirties everything via 0x1, while BR.visitor sets only
     * 0x4000, which reaches just the 0xc001 and 0xc003 masks, that is the tip text and progressTv
     * visibility; any other property id returns false.
     */
    private boolean onChangeModel(com.obteto.interactivity.home.health.HomeHealthModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.visitor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like each handler below, reacts only to BR._all, the id an Observable field or primitive
     * reports from set(), and marks its own slot bit (here 0x2); a true result means a flag was
     * set.
     */
    private boolean onChangeModelIsHeartRate(android.databinding.ObservableBoolean ModelIsHeartRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMTitle(android.databinding.ObservableField<java.lang.String> ModelMTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMIconRes(android.databinding.ObservableInt ModelMIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMValue(android.databinding.ObservableField<java.lang.String> ModelMValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMProgressText(android.databinding.ObservableField<java.lang.String> ModelMProgressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMHeartRate(android.databinding.ObservableInt ModelMHeartRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMTopRes(android.databinding.ObservableField<android.graphics.drawable.Drawable> ModelMTopRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMNumColorRes(android.databinding.ObservableInt ModelMNumColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMBloodTime(android.databinding.ObservableField<java.lang.String> ModelMBloodTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsBlood(android.databinding.ObservableBoolean ModelIsBlood, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMBlood(android.databinding.ObservableField<java.lang.String> ModelMBlood, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMProgressColorRes(android.databinding.ObservableInt ModelMProgressColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMHeartRateTime(android.databinding.ObservableField<java.lang.String> ModelMHeartRateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change arriving mid-pass sets fresh bits
     * for the next pass instead of being lost; the local copy then also collects branch bits above
     * 0xffff.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every observable stays null and each read keeps its default (null
        // strings, 0 ints, false booleans), so the heart and blood rows become GONE and both
        // progress views VISIBLE.
        HomeHealthModel model = mModel;
        boolean modelVisitor = false;
        String modelVisitorProgressTipText = null;
        ObservableBoolean modelIsHeartRate = null;
        boolean modelIsHeartRateGet = false;
        int modelIsHeartRateGetVisibility = 0;
        ObservableField<String> modelMTitle = null;
        String modelMTitleGet = null;
        ObservableInt modelMIconRes = null;
        int modelMIconResGet = 0;
        ObservableField<String> modelMValue = null;
        String modelMValueGet = null;
        String stringValueOfModelMValueGet = null;
        ObservableField<String> modelMProgressText = null;
        String modelMProgressTextGet = null;
        ObservableInt modelMHeartRate = null;
        int modelMHeartRateGet = 0;
        String stringValueOfModelMHeartRateGet = null;
        ObservableField<Drawable> modelMTopRes = null;
        Drawable modelMTopResGet = null;
        ObservableInt modelMNumColorRes = null;
        int modelMNumColorResGet = 0;
        ObservableField<String> modelMBloodTime = null;
        String modelMBloodTimeGet = null;
        ObservableBoolean modelIsBlood = null;
        boolean modelIsBloodGet = false;
        int modelIsBloodGetVisibility = 0;
        ObservableField<String> modelMBlood = null;
        String modelMBloodGet = null;
        ObservableInt modelMProgressColorRes = null;
        int modelMProgressColorResGet = 0;
        ObservableField<String> modelMHeartRateTime = null;
        String modelMHeartRateTimeGet = null;
        boolean modelVisitorModelIsHeartRateGet = false;
        int progressTvVisibility = 0;
        boolean modelIsHeartRateGetModelIsBloodGet = false;
        int progressTipTvVisibility = 0;

        // Only bits 0x1 to 0x8000 are set from outside; the higher bits are added during this
        // pass.
        if ((dirtyFlags & 0xffffL) != 0) {

                // Visitor is read when the model, isHeartRate (0x2), a visitor change (0x4000) or
                // invalidation is pending, because progressTv visibility combines visitor with
                // isHeartRate.
                if ((dirtyFlags & 0xc003L) != 0) {

                        if (model != null) {
                            // read model.visitor
                            modelVisitor = model.isVisitor();
                        }
                    // Branch bits record which side was taken: 0x800000/0x400000 for the tip text
                    // and 0x2000000/0x1000000 for progressTv visibility, where 0x1000000 later
                    // forces an isHeartRate read.
                    if ((dirtyFlags & 0xc001L) != 0) {
                        if (modelVisitor) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // 0xc001 differs from 0xc003 only by leaving out isHeartRate, so an
                    // isHeartRate-only change re-reads visitor for the visibility but does not
                    // reload the tip text.
                    if ((dirtyFlags & 0xc003L) != 0) {
                        if (modelVisitor) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // The chosen string id is resolved through progressTipTv's Resources.
                    if ((dirtyFlags & 0xc001L) != 0) {
                        // read model.visitor ? R.string.home_after_login_setting_goals : R.string.home_plan_finished_per
                        modelVisitorProgressTipText = progressTipTv.getResources().getString(modelVisitor ? R.string.home_after_login_setting_goals : R.string.home_plan_finished_per);
                    }
                }

                // Mask 0x8403 includes isBlood (0x400) because progressTipTv visibility combines
                // isHeartRate with isBlood, so a blood change also needs the current heart-rate
                // flag.
                if ((dirtyFlags & 0x8403L) != 0) {

                        if (model != null) {
                            // read model.isHeartRate
                            modelIsHeartRate = model.isHeartRate;
                        }
                        // Re-registers slot 1 on whichever ObservableBoolean the model now holds,
                        // or unregisters on null, so later set() calls arrive as onFieldChange
                        // case 1; each updateRegistration below does the same for its own slot.
                        updateRegistration(1, modelIsHeartRate);

                        if (modelIsHeartRate != null) {
                            // read model.isHeartRate.get()
                            modelIsHeartRateGet = modelIsHeartRate.get();
                        }
                    // 0x100000 (isHeartRate false) later triggers an isBlood read;
                    // 0x8000000/0x4000000 mark the heart-row visibility branch.
                    if ((dirtyFlags & 0x8403L) != 0) {
                        if (modelIsHeartRateGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if ((dirtyFlags & 0x8003L) != 0) {
                        if (modelIsHeartRateGet) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    // Only model, isHeartRate or invalidation (0x8003) change the heart-row
                    // visibility; a blood or visitor change leaves it as it was.
                    if ((dirtyFlags & 0x8003L) != 0) {
                        // read model.isHeartRate.get() ? View.VISIBLE : View.GONE
                        modelIsHeartRateGetVisibility = ((modelIsHeartRateGet) ? (View.VISIBLE) : (View.GONE));
                    }
                }

                if ((dirtyFlags & 0x8005L) != 0) {

                        if (model != null) {
                            // read model.mTitle
                            modelMTitle = model.mTitle;
                        }
                        // A null model or null mTitle leaves the title text null.
                        updateRegistration(2, modelMTitle);

                        if (modelMTitle != null) {
                            // read model.mTitle.get()
                            modelMTitleGet = modelMTitle.get();
                        }
                }

                if ((dirtyFlags & 0x8009L) != 0) {

                        if (model != null) {
                            // read model.mIconRes
                            modelMIconRes = model.mIconRes;
                        }
                        updateRegistration(3, modelMIconRes);

                        if (modelMIconRes != null) {
                            // read model.mIconRes.get()
                            modelMIconResGet = modelMIconRes.get();
                        }
                }

                if ((dirtyFlags & 0x8011L) != 0) {

                        if (model != null) {
                            // read model.mValue
                            modelMValue = model.mValue;
                        }
                        updateRegistration(4, modelMValue);

                        // String.valueOf on a null String yields the text "null", which numTv then
                        // shows when the model or mValue is null.
                        if (modelMValue != null) {
                            // read model.mValue.get()
                            modelMValueGet = modelMValue.get();
                        }

                        // read String.valueOf(model.mValue.get())
                        stringValueOfModelMValueGet = String.valueOf(modelMValueGet);
                }

                if ((dirtyFlags & 0x8021L) != 0) {

                        if (model != null) {
                            // read model.mProgressText
                            modelMProgressText = model.mProgressText;
                        }
                        updateRegistration(5, modelMProgressText);

                        if (modelMProgressText != null) {
                            // read model.mProgressText.get()
                            modelMProgressTextGet = modelMProgressText.get();
                        }
                }

                if ((dirtyFlags & 0x8041L) != 0) {

                        if (model != null) {
                            // read model.mHeartRate
                            modelMHeartRate = model.mHeartRate;
                        }
                        updateRegistration(6, modelMHeartRate);

                        // For example, mHeartRate 72 becomes "72", and a null model or field
                        // becomes "0".
                        if (modelMHeartRate != null) {
                            // read model.mHeartRate.get()
                            modelMHeartRateGet = modelMHeartRate.get();
                        }

                        // read String.valueOf(model.mHeartRate.get())
                        stringValueOfModelMHeartRateGet = String.valueOf(modelMHeartRateGet);
                }

                if ((dirtyFlags & 0x8081L) != 0) {

                        if (model != null) {
                            // read model.mTopRes
                            modelMTopRes = model.mTopRes;
                        }
                        updateRegistration(7, modelMTopRes);

                        if (modelMTopRes != null) {
                            // read model.mTopRes.get()
                            modelMTopResGet = modelMTopRes.get();
                        }
                }

                if ((dirtyFlags & 0x8101L) != 0) {

                        if (model != null) {
                            // read model.mNumColorRes
                            modelMNumColorRes = model.mNumColorRes;
                        }
                        updateRegistration(8, modelMNumColorRes);

                        if (modelMNumColorRes != null) {
                            // read model.mNumColorRes.get()
                            modelMNumColorResGet = modelMNumColorRes.get();
                        }
                }

                if ((dirtyFlags & 0x8201L) != 0) {

                        if (model != null) {
                            // read model.mBloodTime
                            modelMBloodTime = model.mBloodTime;
                        }
                        updateRegistration(9, modelMBloodTime);

                        if (modelMBloodTime != null) {
                            // read model.mBloodTime.get()
                            modelMBloodTimeGet = modelMBloodTime.get();
                        }
                }

                if ((dirtyFlags & 0x8401L) != 0) {

                        if (model != null) {
                            // read model.isBlood
                            modelIsBlood = model.isBlood;
                        }
                        updateRegistration(10, modelIsBlood);

                        if (modelIsBlood != null) {
                            // read model.isBlood.get()
                            modelIsBloodGet = modelIsBlood.get();
                        }
                    // For example, isBlood true makes id4, mboundView11 and mboundView13 VISIBLE,
                    // and false makes them GONE.
                    if ((dirtyFlags & 0x8401L) != 0) {
                        if (modelIsBloodGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                        // read model.isBlood.get() ? View.VISIBLE : View.GONE
                        modelIsBloodGetVisibility = ((modelIsBloodGet) ? (View.VISIBLE) : (View.GONE));
                }

                if ((dirtyFlags & 0x8801L) != 0) {

                        if (model != null) {
                            // read model.mBlood
                            modelMBlood = model.mBlood;
                        }
                        updateRegistration(11, modelMBlood);

                        if (modelMBlood != null) {
                            // read model.mBlood.get()
                            modelMBloodGet = modelMBlood.get();
                        }
                }

                if ((dirtyFlags & 0x9001L) != 0) {

                        if (model != null) {
                            // read model.mProgressColorRes
                            modelMProgressColorRes = model.mProgressColorRes;
                        }
                        updateRegistration(12, modelMProgressColorRes);

                        if (modelMProgressColorRes != null) {
                            // read model.mProgressColorRes.get()
                            modelMProgressColorResGet = modelMProgressColorRes.get();
                        }
                }

                if ((dirtyFlags & 0xa001L) != 0) {

                        if (model != null) {
                            // read model.mHeartRateTime
                            modelMHeartRateTime = model.mHeartRateTime;
                        }
                        updateRegistration(13, modelMHeartRateTime);

                        if (modelMHeartRateTime != null) {
                            // read model.mHeartRateTime.get()
                            modelMHeartRateTimeGet = modelMHeartRateTime.get();
                        }
                }
        }
        // model.isHeartRate is also read when the visitor flag is false
        if ((dirtyFlags & 0x1000000L) != 0) {

                // For example, with only 0x4000 pending and visitor false, the 0x8403 block above
                // did not run, so isHeartRate is fetched here for the progressTv conditional.
                if (model != null) {
                    // read model.isHeartRate
                    modelIsHeartRate = model.isHeartRate;
                }
                updateRegistration(1, modelIsHeartRate);

                if (modelIsHeartRate != null) {
                    // read model.isHeartRate.get()
                    modelIsHeartRateGet = modelIsHeartRate.get();
                }
            // These re-tests match only if the earlier block already ran; with only 0x4000 pending
            // no new branch bits are added, so no isBlood read follows.
            if ((dirtyFlags & 0x8403L) != 0) {
                if (modelIsHeartRateGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x8003L) != 0) {
                if (modelIsHeartRateGet) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }

        // For example, visitor true, or visitor false with isHeartRate true, gives INVISIBLE; only
        // both false gives VISIBLE.
        if ((dirtyFlags & 0xc003L) != 0) {

                // read model.visitor ? true : model.isHeartRate.get()
                modelVisitorModelIsHeartRateGet = ((modelVisitor) ? (true) : (modelIsHeartRateGet));
            if ((dirtyFlags & 0xc003L) != 0) {
                if (modelVisitorModelIsHeartRateGet) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                // read (model.visitor ? true : model.isHeartRate.get()) ? View.INVISIBLE : View.VISIBLE
                progressTvVisibility = ((modelVisitorModelIsHeartRateGet) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // model.isBlood is also read when model.isHeartRate is false
        if ((dirtyFlags & 0x100000L) != 0) {

                // For example, with only 0x2 pending and isHeartRate false, the isBlood block
                // above was skipped because 0x8401 misses 0x2, so the current isBlood is read here
                // for the progressTipTv conditional.
                if (model != null) {
                    // read model.isBlood
                    modelIsBlood = model.isBlood;
                }
                updateRegistration(10, modelIsBlood);

                if (modelIsBlood != null) {
                    // read model.isBlood.get()
                    modelIsBloodGet = modelIsBlood.get();
                }
            if ((dirtyFlags & 0x8401L) != 0) {
                if (modelIsBloodGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }

        // progressTipTv becomes INVISIBLE when heart rate or blood is true; only both false gives
        // VISIBLE.
        if ((dirtyFlags & 0x8403L) != 0) {

                // read model.isHeartRate.get() ? true : model.isBlood.get()
                modelIsHeartRateGetModelIsBloodGet = ((modelIsHeartRateGet) ? (true) : (modelIsBloodGet));
            if ((dirtyFlags & 0x8403L) != 0) {
                if (modelIsHeartRateGetModelIsBloodGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read (model.isHeartRate.get() ? true : model.isBlood.get()) ? View.INVISIBLE : View.VISIBLE
                progressTipTvVisibility = ((modelIsHeartRateGetModelIsBloodGet) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x8041L) != 0) {
            // Each view write uses the same mask as the value it reads, so a view is touched only
            // when one of its inputs or the model changed, or on invalidation.
            TextViewBindingAdapter.setText(heartRate, stringValueOfModelMHeartRateGet);
        }
        // All four heart-rate views share one visibility value.
        if ((dirtyFlags & 0x8003L) != 0) {
            heartRate.setVisibility(modelIsHeartRateGetVisibility);
            id3.setVisibility(modelIsHeartRateGetVisibility);
            mboundView10.setVisibility(modelIsHeartRateGetVisibility);
            mboundView8.setVisibility(modelIsHeartRateGetVisibility);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            // Passes the raw int from mIconRes to ImageUtils, 0 when the model or field is null.
            ImageUtils.setImageViewResource(iconIv, modelMIconResGet);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            id4.setVisibility(modelIsBloodGetVisibility);
            mboundView11.setVisibility(modelIsBloodGetVisibility);
            mboundView13.setVisibility(modelIsBloodGetVisibility);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            TextViewBindingAdapter.setText(mboundView10, modelMHeartRateTimeGet);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            TextViewBindingAdapter.setText(mboundView11, modelMBloodGet);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            TextViewBindingAdapter.setText(mboundView13, modelMBloodTimeGet);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            TextViewBindingAdapter.setText(numTv, stringValueOfModelMValueGet);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            // The int goes straight to setTextColor(int), which treats it as an ARGB color; a null
            // model gives 0.
            numTv.setTextColor(modelMNumColorResGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // The text is the visitor-dependent string computed in the 0xc001 block.
            TextViewBindingAdapter.setText(progressTipTv, modelVisitorProgressTipText);
        }
        if ((dirtyFlags & 0x8403L) != 0) {
            progressTipTv.setVisibility(progressTipTvVisibility);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            TextViewBindingAdapter.setText(progressTv, modelMProgressTextGet);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            // Same handling as numTv: the mProgressColorRes int is passed as a color, 0 when null.
            progressTv.setTextColor(modelMProgressColorResGet);
        }
        if ((dirtyFlags & 0xc003L) != 0) {
            progressTv.setVisibility(progressTvVisibility);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            // The mTopRes Drawable replaces titleLayout's background, and null is passed through
            // as is.
            ViewBindingAdapter.setBackground(titleLayout, modelMTopResGet);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            TextViewBindingAdapter.setText(titleTv, modelMTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
