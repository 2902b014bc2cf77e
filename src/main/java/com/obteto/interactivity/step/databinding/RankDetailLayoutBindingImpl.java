/*
 * Keeps the rank detail views in step with a RankItemModel. It finds the layout's views once,
 * listens to the model's init, somePerson and medalCount properties, and on each pass toggles view
 * visibility and renders somePerson as HTML into a private TextView. setModel and the property
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits and touches only the views whose inputs changed. Bit 0x1 means a new model,
 * 0x2 init, 0x4 somePerson, 0x8 medalCount and 0x10 a full refresh, while higher bits live only
 * inside one binding pass.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.step.BR;
import com.obteto.interactivity.step.R;

public class RankDetailLayoutBindingImpl extends RankDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 7 are absent because mapBindings
     * finds those views by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rank_info_rl, 8);
        sViewsWithIds.put(R.id.f_u_c_k, 9);
        sViewsWithIds.put(R.id.medel_ll_1, 10);
        sViewsWithIds.put(R.id.medal05_1, 11);
        sViewsWithIds.put(R.id.medel01, 12);
        sViewsWithIds.put(R.id.medel_ll_2, 13);
        sViewsWithIds.put(R.id.medal05_2, 14);
        sViewsWithIds.put(R.id.medel02, 15);
        sViewsWithIds.put(R.id.medel_ll_3, 16);
        sViewsWithIds.put(R.id.medal05_3, 17);
        sViewsWithIds.put(R.id.medel03, 18);
        sViewsWithIds.put(R.id.medel_ll_4, 19);
        sViewsWithIds.put(R.id.medal05_4, 20);
        sViewsWithIds.put(R.id.medel04, 21);
        sViewsWithIds.put(R.id.medel_ll_5, 22);
        sViewsWithIds.put(R.id.medal05_5, 23);
        sViewsWithIds.put(R.id.medel05, 24);
    }
    /**
     * Root ScrollView and the TextView in slot 5 that shows somePerson. The parent class exposes
     * no field for either, so they are kept here.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Allocates 25 slots, one more than the highest index 24 in sViewsWithIds, then hands the
     * filled array to the private constructor.
     */
    public RankDetailLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count, so exactly one observable can be registered: the model at
     * index 0. After the parent stores the views, setTag(null) clears the binding tags from the
     * views that carried them. setRootTag links the root back to this binding, and invalidateAll
     * schedules the first full bind.
     */
    private RankDetailLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (com.obteto.basicres.view.PmpdPieChart) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rankDefaultPicture1.setTag(null);
        this.rankDefaultPicture2.setTag(null);
        this.rankDefaultText.setTag(null);
        this.rankExceed.setTag(null);
        this.rankPieChart.setTag(null);
        this.rankUpdateTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value. Every mask
                // executeBindings tests includes 0x10, so the next pass refreshes every bound
                // view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. This includes the all-ones
            // value present before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is recognised; any other id returns false, telling the caller the variable
        // does not belong to this layout. A null variable passes through the cast and clears the
        // model.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.step.RankItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.step.RankItemModel Model) {
        // Registers the new model at local field 0 and drops the previous one's listener. Its
        // property changes then arrive in onFieldChange with localFieldId 0.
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
                return onChangeModel((com.obteto.interactivity.step.RankItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its dirty bit, and BR._all counts as a whole new model.
     * Returning true reports a change that needs a rebind; unknown ids return false and leave the
     * flags alone.
     */
    private boolean onChangeModel(com.obteto.interactivity.step.RankItemModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.init) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.somePerson) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.medalCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSomePerson = null;
        boolean modelInit = false;
        com.obteto.interactivity.step.RankItemModel model = mModel;
        boolean modelJavaLangObjectNull = false;
        boolean modelMedalCountZero = false;
        boolean noMedals = false;
        boolean modelNullOrInit = false;
        int rankDefaultPicture2Visibility = 0;
        int defaultViewsVisibility = 0;
        int rankViewsVisibility = 0;

        // The masks combine cause bits. 0x1b (model, init, medalCount, full) needs the null check,
        // 0x19 drives the medal placeholder, 0x13 the init-dependent views, and 0x15 the
        // somePerson text.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1bL) != 0) {

                    // read model == null
                    modelJavaLangObjectNull = (model) == (null);
                // 0x20 and 0x80 record that a non-null model must be read for medalCount or for
                // init. 0x40 and 0x100 record the null case, in which those reads are skipped.
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(modelJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // somePerson stays null when there is no model, and that null is what reaches the HTML
            // adapter.
            if ((dirtyFlags & 0x15L) != 0) {

                if (model != null) {
                    // read model.somePerson
                    modelSomePerson = model.getSomePerson();
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (model != null) {
                    // read model.init
                    modelInit = model.getInit();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                int modelMedalCount = 0;
                if (model != null) {
                    // read model.medalCount
                    modelMedalCount = model.getMedalCount();
                }

                // read model.medalCount == 0
                modelMedalCountZero = (modelMedalCount) == (0);
        }
        // A null model counts as having no medals. With medalCount 0, noMedals is true and
        // rankDefaultPicture2 becomes VISIBLE; with medalCount 3 it becomes INVISIBLE, which still
        // keeps its space in the layout.
        if ((dirtyFlags & 0x19L) != 0) {
                // read model == null ? true : model.medalCount == 0
                noMedals = ((modelJavaLangObjectNull) ? (true) : (modelMedalCountZero));
                if(noMedals) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                rankDefaultPicture2Visibility = ((noMedals) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // A null model counts as initialised. With init true or no model, rankExceed,
        // rankPieChart, rankUpdateTime and slot 5 become VISIBLE while rankDefaultPicture1 and
        // rankDefaultText become INVISIBLE; init false swaps the two groups.
        if ((dirtyFlags & 0x13L) != 0) {
                // read model == null ? true : model.init
                modelNullOrInit = ((modelJavaLangObjectNull) ? (true) : (modelInit));
                if(modelNullOrInit) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }

                defaultViewsVisibility = ((modelNullOrInit) ? (View.INVISIBLE) : (View.VISIBLE));
                rankViewsVisibility = ((modelNullOrInit) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The adapter runs for a new model, a somePerson change or a full refresh, but not for
        // init or medalCount changes.
        if ((dirtyFlags & 0x15L) != 0) {

            com.obteto.interactivity.step.bindadapter.BindAdapter.htmlText(this.mboundView5, modelSomePerson);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView5.setVisibility(rankViewsVisibility);
            this.rankDefaultPicture1.setVisibility(defaultViewsVisibility);
            this.rankDefaultText.setVisibility(defaultViewsVisibility);
            this.rankExceed.setVisibility(rankViewsVisibility);
            this.rankPieChart.setVisibility(rankViewsVisibility);
            this.rankUpdateTime.setVisibility(rankViewsVisibility);
        }
        // The medal placeholder updates only on medal-related bits, so an init-only change leaves
        // it untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            this.rankDefaultPicture2.setVisibility(rankDefaultPicture2Visibility);
        }
    }
    /**
     * Starts as all ones, so any pass before invalidateAll would still refresh everything. The
     * other reads and writes shown all happen under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
