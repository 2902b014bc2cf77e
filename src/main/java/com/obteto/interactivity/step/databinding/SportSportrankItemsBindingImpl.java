/*
 * Concrete binding for sport_sportrank_items that copies values from a StepChildViewDataModel into
 * four views: the text of activitynum, the visibility of stepMore, the text and colour of
 * stepNorank, and the text and visibility of textView7. A bit mask, mDirtyFlags, marks which
 * sources changed. setData and the change callbacks set bits and request a rebind. executeBindings
 * later takes and clears the mask under the object lock and refreshes only the views whose sources
 * are marked. Each observable field of the model is registered under a local id from 0 to 5, and
 * onFieldChange sends callbacks for that id to the handler that sets its bit.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.step.BR;
import com.obteto.interactivity.step.R;

public class SportSportrankItemsBindingImpl extends SportSportrankItemsBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Views that have ids but no expressions
        // take slots 5 to 13, while slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ranking, 5);
        sViewsWithIds.put(R.id.steps_guide_iv, 6);
        sViewsWithIds.put(R.id.step_rank, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.metmin, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.ranktitle, 11);
        sViewsWithIds.put(R.id.step_aboutMET1, 12);
        sViewsWithIds.put(R.id.textView, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Scans the root once to fill a 14-slot array, one slot per view. The private constructor then
     * hands those slots out as fields.
     */
    public SportSportrankItemsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SportSportrankItemsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids, matching cases 0 to 5 in onFieldChange.
        // Each cast pairs a slot with its field; for example, slot 4 becomes activitynum and slot
        // 1 becomes stepMore.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            );
        // The tags that marked the root and the four bound views for lookup are cleared once those
        // views have been found.
        this.activitynum.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepMore.setTag(null);
        this.stepNorank.setTag(null);
        this.textView7.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings to fill every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which is part of every mask tested in executeBindings (0x43,
                // 0x46, 0x4a, 0x52, 0x62). Assigning it alone makes each block run on the next
                // pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from callbacks that have not been
            // executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted. Any other id returns false and leaves the binding unchanged.
        if (BR.data == variableId) {
            setData((com.obteto.interactivity.step.model.StepChildViewDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obteto.interactivity.step.model.StepChildViewDataModel Data) {
        // Registers the new model under local id 1 so its whole-object changes reach onChangeData,
        // replacing the registration held for the previous model.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x2 is in every mask, so a new model refreshes all four views on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding first; requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and each cast must match the type
        // registered under that id in executeBindings. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataMoreThanTheCountry((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeData((com.obteto.interactivity.step.model.StepChildViewDataModel) object, fieldId);
            case 2 :
                return onChangeDataBillBoardVisibility((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeDataActivityNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataSeeMoreRankVisibility((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeDataMoreThanTheCountryText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataMoreThanTheCountry(android.databinding.ObservableField<java.lang.String> DataMoreThanTheCountry, int fieldId) {
        // Only a BR._all notification sets the bit. A change reported under a specific property id
        // returns false and triggers no refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setData, so a whole-model change refreshes every view.
     */
    private boolean onChangeData(com.obteto.interactivity.step.model.StepChildViewDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBillBoardVisibility(android.databinding.ObservableInt DataBillBoardVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataActivityNum(android.databinding.ObservableField<java.lang.String> DataActivityNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSeeMoreRankVisibility(android.databinding.ObservableInt DataSeeMoreRankVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMoreThanTheCountryText(android.databinding.ObservableField<java.lang.String> DataMoreThanTheCountryText, int fieldId) {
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
        // Copying and zeroing the mask under the lock means callbacks arriving during this pass
        // set bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every block below works on the same instance.
        com.obteto.interactivity.step.model.StepChildViewDataModel data = mData;

        // These defaults apply when the model or one of its fields is null: text becomes null and
        // visibility 0, which is View.VISIBLE.
        java.lang.String dataMoreThanTheCountry = null;
        int dataBillBoardVisibilityGetValue = 0;
        java.lang.String dataActivityNum = null;
        int dataSeeMoreRankVisibilityGetValue = 0;
        java.lang.String dataMoreThanTheCountryText = null;
        boolean dataMoreThanTheCountryTextEqualsRankMorethan = false;
        int stepNorankAndroidColorColor_text_title = 0;
        android.databinding.ObservableField<java.lang.String> dataMoreThanTheCountry1 = null;
        android.databinding.ObservableInt dataBillBoardVisibility = null;
        android.databinding.ObservableField<java.lang.String> dataActivityNum1 = null;
        android.databinding.ObservableInt dataSeeMoreRankVisibility = null;
        android.databinding.ObservableField<java.lang.String> dataMoreThanTheCountryText1 = null;

        // 0x43 covers flag 0 (moreThanTheCountry), flag 1 (model) and flag 6 (full invalidation).
        if ((dirtyFlags & 0x43L) != 0) {



                if (data != null) {
                    // read data.moreThanTheCountry
                    dataMoreThanTheCountry1 = data.moreThanTheCountry;
                }
                // Re-registering under id 0 follows the field if the model now holds a different
                // ObservableField; passing null drops the old listener.
                updateRegistration(0, dataMoreThanTheCountry1);


                if (dataMoreThanTheCountry1 != null) {
                    // read data.moreThanTheCountry.get()
                    dataMoreThanTheCountry = dataMoreThanTheCountry1.get();
                }
        }
        // 0x46 covers flag 2 (billBoardVisibility), the model and full invalidation.
        if ((dirtyFlags & 0x46L) != 0) {



                if (data != null) {
                    // read data.billBoardVisibility
                    dataBillBoardVisibility = data.billBoardVisibility;
                }
                updateRegistration(2, dataBillBoardVisibility);


                if (dataBillBoardVisibility != null) {
                    // read data.billBoardVisibility.get()
                    dataBillBoardVisibilityGetValue = dataBillBoardVisibility.get();
                }
        }
        // 0x4a covers flag 3 (activityNum), the model and full invalidation.
        if ((dirtyFlags & 0x4aL) != 0) {



                if (data != null) {
                    // read data.activityNum
                    dataActivityNum1 = data.activityNum;
                }
                updateRegistration(3, dataActivityNum1);


                if (dataActivityNum1 != null) {
                    // read data.activityNum.get()
                    dataActivityNum = dataActivityNum1.get();
                }
        }
        // 0x52 covers flag 4 (seeMoreRankVisibility), the model and full invalidation.
        if ((dirtyFlags & 0x52L) != 0) {



                if (data != null) {
                    // read data.seeMoreRankVisibility
                    dataSeeMoreRankVisibility = data.seeMoreRankVisibility;
                }
                updateRegistration(4, dataSeeMoreRankVisibility);


                if (dataSeeMoreRankVisibility != null) {
                    // read data.seeMoreRankVisibility.get()
                    dataSeeMoreRankVisibilityGetValue = dataSeeMoreRankVisibility.get();
                }
        }
        // 0x62 covers flag 5 (moreThanTheCountryText), the model and full invalidation. This block
        // also picks stepNorank's colour.
        if ((dirtyFlags & 0x62L) != 0) {



                if (data != null) {
                    // read data.moreThanTheCountryText
                    dataMoreThanTheCountryText1 = data.moreThanTheCountryText;
                }
                updateRegistration(5, dataMoreThanTheCountryText1);


                // If the text equals the rank_morethan string, the colour is color_text_title. Any
                // other value, including null, gives color_text_3th.
                if (dataMoreThanTheCountryText1 != null) {
                    // read data.moreThanTheCountryText.get()
                    dataMoreThanTheCountryText = dataMoreThanTheCountryText1.get();
                }


                // read data.moreThanTheCountryText.equals(stepNorank.getResources().getString(R.string.rank_morethan))
                dataMoreThanTheCountryTextEqualsRankMorethan = dataMoreThanTheCountryText != null ? dataMoreThanTheCountryText.equals(stepNorank.getResources().getString(R.string.rank_morethan)) : false;
            // Records the outcome of the comparison in bit 0x100 or 0x80, matching flags 8 and 7
            // in the mapping below.
            if((dirtyFlags & 0x62L) != 0) {
                if(dataMoreThanTheCountryTextEqualsRankMorethan) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read data.moreThanTheCountryText.equals(stepNorank.getResources().getString(R.string.rank_morethan)) ? @color/color_text_title : @color/color_text_3th
                stepNorankAndroidColorColor_text_title = getColorFromResource(stepNorank, dataMoreThanTheCountryTextEqualsRankMorethan ? R.color.color_text_title : R.color.color_text_3th);
        }
        // Views are written only after all values are read. Each write reuses the mask of the
        // block that read its value, so a change to activityNum alone (0x8) updates only
        // activitynum's text.
        if ((dirtyFlags & 0x4aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.activitynum, dataActivityNum);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The int goes straight to setVisibility, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.stepMore.setVisibility(dataSeeMoreRankVisibilityGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.stepNorank, dataMoreThanTheCountryText);
            // Text and colour are applied together, so the colour always matches the text just
            // set.
            this.stepNorank.setTextColor(stepNorankAndroidColorColor_text_title);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, dataMoreThanTheCountry);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // textView7's text and visibility come from two separate fields and refresh
            // independently under different masks.
            this.textView7.setVisibility(dataBillBoardVisibilityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.moreThanTheCountry
        flag 1 (0x2L): data
        flag 2 (0x4L): data.billBoardVisibility
        flag 3 (0x8L): data.activityNum
        flag 4 (0x10L): data.seeMoreRankVisibility
        flag 5 (0x20L): data.moreThanTheCountryText
        flag 6 (0x40L): null
        flag 7 (0x80L): data.moreThanTheCountryText.equals(rank_morethan) is false
        flag 8 (0x100L): data.moreThanTheCountryText.equals(rank_morethan) is true
    flag mapping end*/
}
