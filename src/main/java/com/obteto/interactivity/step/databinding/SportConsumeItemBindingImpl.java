/*
 * Binds a StepChildViewDataModel to the sport consumption item layout. Of the model's observable
 * strings, consumeUrl goes to an image loader and three others go to text views, while two
 * observable ints set the visibility of two LinearLayouts. setData and the per-field change
 * callbacks only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads and re-registers only the fields
 * whose own bit, the data bit 0x10 or the full-refresh bit 0x80 is set, and writes them to the
 * matching views.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obteto.basicres.util.ImageUtils;
import com.obteto.interactivity.step.BR;
import com.obteto.interactivity.step.R;

public class SportConsumeItemBindingImpl extends SportConsumeItemBinding {

    /**
     * Stays null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array, so
     * mapBindings can still place them.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 follow slots 0 to 6, which hold the root and the views that carry binding
        // expressions.
        sViewsWithIds.put(R.id.steps_guide_iv, 7);
        sViewsWithIds.put(R.id.steps_guide_sportmails_tv, 8);
        sViewsWithIds.put(R.id.steps_guide_sportmails_unit_tv, 9);
    }

    public SportConsumeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 10 slots: slots 0 to 6 are found by binding tag and slots 7 to 9 by
        // the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SportConsumeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching local field ids 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, leaving the tags free
        // for other use.
        this.mboundView0.setTag(null);
        this.stepsGuideOrangeIv.setTag(null);
        this.stepsGuideSportmailsNumTv.setTag(null);
        this.stepsGuideSportmailsOrangenumTv.setTag(null);
        this.stepsGuideSportorangelengthTv.setTag(null);
        this.stepsHasloginLlConsume.setTag(null);
        this.stepsNologinLl.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Forces a first bind of every view, even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 is contained in every mask in
                // executeBindings (0x91, 0x92, 0x94, 0x98, 0xb0, 0xd0), so it already refreshes
                // all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the -1 held before construction finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the data variable is known here; any other id returns false without changing state.
        if (BR.data == variableId) {
            setData((com.obteto.interactivity.step.model.StepChildViewDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.obteto.interactivity.step.model.StepChildViewDataModel Data) {
        // Moves slot 4's listener from the previous model to this one, or removes it when Data is
        // null, so a whole-model change later marks bit 0x10.
        updateRegistration(4, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x10 appears in every mask, so a new model refreshes every bound view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true means a bit was set
        // and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataSportconsumelikeNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataStatisticalDataVisibility((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataNoLoginDayVisibility((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeDataSportconsumelike((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeData((com.obteto.interactivity.step.model.StepChildViewDataModel) object, fieldId);
            case 5 :
                return onChangeDataSportconsumenum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataConsumeUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSportconsumelikeNum(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        // Only BR._all changes count, which is what ObservableField and ObservableInt send when
        // their value is set; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatisticalDataVisibility(android.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataNoLoginDayVisibility(android.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSportconsumelike(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires for slot 4, the model itself, and sets the same bit as setData.
     */
    private boolean onChangeData(com.obteto.interactivity.step.model.StepChildViewDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSportconsumenum(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataConsumeUrl(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataStatisticalDataVisibilityGetValue = 0;
        int dataNoLoginDayVisibilityGetValue = 0;
        android.databinding.ObservableField<java.lang.String> dataConsumeUrl = null;
        java.lang.String dataConsumeUrlGet = null;
        android.databinding.ObservableField<java.lang.String> dataSportconsumelikeNum = null;
        com.obteto.interactivity.step.model.StepChildViewDataModel data = mData;
        java.lang.String dataSportconsumelikeNumGet = null;
        android.databinding.ObservableInt dataStatisticalDataVisibility = null;
        android.databinding.ObservableField<java.lang.String> dataSportconsumelike = null;
        java.lang.String dataSportconsumelikeGet = null;
        android.databinding.ObservableField<java.lang.String> dataSportconsumenum = null;
        android.databinding.ObservableInt dataNoLoginDayVisibility = null;
        java.lang.String dataSportconsumenumGet = null;

        // 0xff covers all eight flags, so this skips every read when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x91 is sportconsumelikeNum (0x1) plus data (0x10) plus full refresh (0x80); if only
            // that field changed, dirtyFlags is 0x01, and only this block and its matching write
            // below run.
            if ((dirtyFlags & 0x91L) != 0) {
                    if (data != null) {
                        // read data.sportconsumelikeNum
                        dataSportconsumelikeNum = data.sportconsumelikeNum;
                    }
                    // Registers slot 0 on the current observable, or drops the old registration
                    // when it is null, so an outgoing model's field stops triggering rebinds.
                    updateRegistration(0, dataSportconsumelikeNum);


                    if (dataSportconsumelikeNum != null) {
                        // read data.sportconsumelikeNum.get()
                        dataSportconsumelikeNumGet = dataSportconsumelikeNum.get();
                    }
            }
            // 0x92 adds the StatisticalDataVisibility bit 0x2 to data and full refresh.
            if ((dirtyFlags & 0x92L) != 0) {
                    if (data != null) {
                        // read data.StatisticalDataVisibility
                        dataStatisticalDataVisibility = data.StatisticalDataVisibility;
                    }
                    updateRegistration(1, dataStatisticalDataVisibility);


                    // With a null model or field, the visibility stays 0, which is View.VISIBLE.
                    if (dataStatisticalDataVisibility != null) {
                        // read data.StatisticalDataVisibility.get()
                        dataStatisticalDataVisibilityGetValue = dataStatisticalDataVisibility.get();
                    }
            }
            // 0x94 adds the noLoginDayVisibility bit 0x4 to data and full refresh.
            if ((dirtyFlags & 0x94L) != 0) {
                    if (data != null) {
                        // read data.noLoginDayVisibility
                        dataNoLoginDayVisibility = data.noLoginDayVisibility;
                    }
                    updateRegistration(2, dataNoLoginDayVisibility);


                    if (dataNoLoginDayVisibility != null) {
                        // read data.noLoginDayVisibility.get()
                        dataNoLoginDayVisibilityGetValue = dataNoLoginDayVisibility.get();
                    }
            }
            // 0x98 adds the sportconsumelike bit 0x8 to data and full refresh.
            if ((dirtyFlags & 0x98L) != 0) {
                    if (data != null) {
                        // read data.sportconsumelike
                        dataSportconsumelike = data.sportconsumelike;
                    }
                    updateRegistration(3, dataSportconsumelike);


                    if (dataSportconsumelike != null) {
                        // read data.sportconsumelike.get()
                        dataSportconsumelikeGet = dataSportconsumelike.get();
                    }
            }
            // 0xb0 is sportconsumenum (0x20), data (0x10) and full refresh (0x80).
            if ((dirtyFlags & 0xb0L) != 0) {
                    if (data != null) {
                        // read data.sportconsumenum
                        dataSportconsumenum = data.sportconsumenum;
                    }
                    updateRegistration(5, dataSportconsumenum);


                    if (dataSportconsumenum != null) {
                        // read data.sportconsumenum.get()
                        dataSportconsumenumGet = dataSportconsumenum.get();
                    }
            }
            // 0xd0 is consumeUrl (0x40), data (0x10) and full refresh (0x80).
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (data != null) {
                        // read data.consumeUrl
                        dataConsumeUrl = data.consumeUrl;
                    }
                    updateRegistration(6, dataConsumeUrl);


                    if (dataConsumeUrl != null) {
                        // read data.consumeUrl.get()
                        dataConsumeUrlGet = dataConsumeUrl.get();
                    }
            }
        }
        // Each write uses the same mask as its read block, so a view is only touched when its
        // value was read; otherwise the null or 0 default would overwrite the view.
        if ((dirtyFlags & 0xd0L) != 0) {

            // The URL may be null here when the model or its consumeUrl field is null.
            ImageUtils.imageCaloriesUrl(this.stepsGuideOrangeIv, dataConsumeUrlGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // A null string reaches setText unchanged when the model or field is null.
            TextViewBindingAdapter.setText(this.stepsGuideSportmailsNumTv, dataSportconsumenumGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.stepsGuideSportmailsOrangenumTv, dataSportconsumelikeNumGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            TextViewBindingAdapter.setText(this.stepsGuideSportorangelengthTv, dataSportconsumelikeGet);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // The int from the model is used directly as a View visibility constant.
            this.stepsHasloginLlConsume.setVisibility(dataStatisticalDataVisibilityGetValue);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // This is the same default-0 rule as the other visibility, applied to the
            // not-logged-in row.
            this.stepsNologinLl.setVisibility(dataNoLoginDayVisibilityGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.sportconsumelikeNum
        flag 1 (0x2L): data.StatisticalDataVisibility
        flag 2 (0x4L): data.noLoginDayVisibility
        flag 3 (0x8L): data.sportconsumelike
        flag 4 (0x10L): data
        flag 5 (0x20L): data.sportconsumenum
        flag 6 (0x40L): data.consumeUrl
        flag 7 (0x80L): null
        flag mapping end*/
}
