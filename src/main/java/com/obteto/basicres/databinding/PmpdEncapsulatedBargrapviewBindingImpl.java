/*
 * Binds a CommonModel to the bar-graph layout: it shows or hides the title, loading animation,
 * login-dependent views, result labels and three included sub-layouts, and fills in the title and
 * unit text. setModel and the field-change callbacks mark bits in mDirtyFlags. executeBindings
 * later snapshots those bits, recomputes only the affected view properties and applies them. Each
 * observable model field is registered under a local field id from 0 to 8, which onFieldChange
 * maps back to its dirty bit. The included notes, conclusion and analysis bindings are
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.obteto.basicres.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obteto.basicres.BR;
import com.obteto.basicres.R;
import com.obteto.basicres.view.PmpdBargrapView;
import com.obteto.basicres.view.data.CommonModel;

/**
 * Concrete binding whose views come from a 14-slot array: slots 10–12 hold the included layouts,
 * slot 13 holds the bar graph view, and slots 0–9 hold the other bound views.
 */
public class PmpdEncapsulatedBargrapviewBindingImpl extends PmpdEncapsulatedBargrapviewBinding {

    /**
     * Tells mapBindings that the root view at slot 0 contains three included layouts, which land
     * in slots 10, 11 and 12 in the same order as the layout names.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the bar graph view's id to slot 13, so mapBindings stores it at that index.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[]{"pmpd_encapsulated_bar_notesview", "pmpd_encapsulated_bar_conclusion", "pmpd_encapsulated_bar_analysis"},
                new int[]{10, 11, 12},
                new int[]{R.layout.pmpd_encapsulated_bar_notesview, R.layout.pmpd_encapsulated_bar_conclusion, R.layout.pmpd_encapsulated_bar_analysis});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pmpdbargrapview, 13);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept private because only this class updates them: mboundView1 shows the title, mboundView2
     * the loading animation, mboundView4 depends on login state, and mboundView9 follows the
     * conclusion section's visibility.
     */
    private final android.widget.TextView mboundView1;
    private final com.airbnb.lottie.LottieAnimationView mboundView2;
    private final android.widget.TextView mboundView4;
    private final android.view.View mboundView9;

    /**
     * One bit per source of change: 0x1 conclusionNum, 0x2 conclusion include, 0x4 showConclusion,
     * 0x8 noteNum, 0x10 showAnalysis, 0x20 title, 0x40 analysis include, 0x80 notes include, 0x100
     * loadingVisibility, 0x200 the model itself, 0x400 invalidateAll. Every read and write happens
     * under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public PmpdEncapsulatedBargrapviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and returns 14 entries, placed at the indices
        // described by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PmpdEncapsulatedBargrapviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable field ids, matching cases 0–8 in onFieldChange; each
        // cast relies on the layout putting that view at the given slot.
        super(bindingComponent, root, 9
                , (PmpdEncapsulatedBarAnalysisBinding) bindings[12]
                , (PmpdEncapsulatedBarConclusionBinding) bindings[11]
                , (PmpdEncapsulatedBarNotesviewBinding) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (PmpdBargrapView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the bound views are cleared once mapBindings has used them to locate the
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.nologin.setTag(null);
        this.result1.setTag(null);
        this.result11.setTag(null);
        this.textView9.setTag(null);
        this.view3.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x400 alone is enough, because every mask tested in
            // executeBindings (0x600, 0x601, 0x604, 0x608, 0x610, 0x620, 0x700, 0x73d) contains
            // it.
            mDirtyFlags = 0x400L;
        }
        // The included bindings are invalidated too, so the next pass rebinds them as well.
        encapsulated.invalidateAll();
        conclusion.invalidateAll();
        analysis.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any own bit is set or any included binding still has work; the lock
            // guards only the read of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (encapsulated.hasPendingBindings()) {
            return true;
        }
        if (conclusion.hasPendingBindings()) {
            return true;
        }
        if (analysis.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false to show the variable does not
        // belong to this layout, and a non-CommonModel value throws ClassCastException at the
        // cast.
        if (BR.model == variableId) {
            setModel((CommonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(CommonModel Model) {
        // A null model is allowed and executeBindings falls back to defaults. For example,
        // loadingVisibility reads as 0, so the loading animation is shown and the title is hidden.
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x200 reruns every model-dependent branch, since each mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x200L;
        }
        // Notifies property listeners of the new model, then schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same lifecycle owner as this one.
        encapsulated.setLifecycleOwner(lifecycleOwner);
        conclusion.setLifecycleOwner(lifecycleOwner);
        analysis.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its handler: ids 1, 6 and 7 are the included bindings and
        // the others are model observables. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeModelConclusionNum((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeConclusion((PmpdEncapsulatedBarConclusionBinding) object, fieldId);
            case 2:
                return onChangeModelShowConclusion((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeModelNoteNum((android.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeModelShowAnalysis((android.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeAnalysis((PmpdEncapsulatedBarAnalysisBinding) object, fieldId);
            case 7:
                return onChangeEncapsulated((PmpdEncapsulatedBarNotesviewBinding) object, fieldId);
            case 8:
                return onChangeModelLoadingVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelConclusionNum(android.databinding.ObservableInt ModelConclusionNum, int fieldId) {
        // Only a change reported as BR._all marks the bit; a change for any other field id is
        // ignored and returns false, asking for no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConclusion(PmpdEncapsulatedBarConclusionBinding Conclusion, int fieldId) {
        // Bit 0x2 is outside the 0x73d mask, so no value of this layout is recomputed; the
        // conclusion binding rebinds itself through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelShowConclusion(android.databinding.ObservableBoolean ModelShowConclusion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelNoteNum(android.databinding.ObservableInt ModelNoteNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelShowAnalysis(android.databinding.ObservableBoolean ModelShowAnalysis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(android.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAnalysis(PmpdEncapsulatedBarAnalysisBinding Analysis, int fieldId) {
        // Like 0x2, bit 0x40 leads only to the analysis binding running its own pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEncapsulated(PmpdEncapsulatedBarNotesviewBinding Encapsulated, int fieldId) {
        // Bit 0x80 likewise only lets the notes binding run its own pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLoadingVisibility(android.databinding.ObservableInt ModelLoadingVisibility, int fieldId) {
        // Bit 0x100 feeds only the 0x700 branch, which toggles the title and the loading
        // animation.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A change that arrives while views are being updated
        // then sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelLoadingVisibilityInt0MboundView1GONEMboundView1VISIBLE = 0;
        int modelLoadingVisibilityInt0MboundView2VISIBLEMboundView2GONE = 0;
        android.databinding.ObservableBoolean modelShowAnalysis = null;
        android.databinding.ObservableInt modelConclusionNum = null;
        int modelNoteNumInt0View3GONEView3VISIBLE = 0;
        java.lang.String modelTitleGet = null;
        int conclustionResult1VISIBLEResult1GONE = 0;
        int modelShowAnalysisView1VISIBLEView1GONE = 0;
        CommonModel Model = mModel;
        java.lang.String modelUnit = null;
        int modelShowConclusionView9VISIBLEView9GONE = 0;
        int modelIsLoginTextView4GONETextView4VISIBLE = 0;
        boolean modelIsLogin = false;
        android.databinding.ObservableField<java.lang.String> modelTitle = null;
        android.databinding.ObservableBoolean modelShowConclusion = null;
        android.databinding.ObservableInt modelNoteNum = null;
        android.databinding.ObservableInt modelLoadingVisibility = null;

        // 0x73d is the union of all model-related bits plus 0x400. When only an included binding
        // changed (0x2, 0x40, 0x80), the whole computation is skipped and just the included
        // bindings run.
        if ((dirtyFlags & 0x73dL) != 0) {

            // unit and isLogin come from plain getters, not observables, so they are re-read only
            // when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {
                if (Model != null) {
                    // read model.unit
                    modelUnit = Model.getUnit();
                    // read model.isLogin
                    modelIsLogin = Model.isLogin();
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    if (modelIsLogin) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read model.isLogin ? View.GONE : View.VISIBLE
                modelIsLoginTextView4GONETextView4VISIBLE = ((modelIsLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x601L) != 0) {
                if (Model != null) {
                    // read model.conclusionNum
                    modelConclusionNum = Model.conclusionNum;
                }
                // Registers the listener for local id 0, or drops it when the field is null, so a
                // later set() on conclusionNum reaches onFieldChange.
                updateRegistration(0, modelConclusionNum);

                // Defaults to 0 when the model or field is null, which hides the result labels.
                // Only a value of exactly 1 shows them; for example, 2 hides them.
                int modelConclusionNumGet = 0;
                if (modelConclusionNum != null) {
                    // read model.conclusionNum.get()
                    modelConclusionNumGet = modelConclusionNum.get();
                }

                // read model.conclusionNum.get() == 1
                boolean modelConclusionNumInt1 = (modelConclusionNumGet) == (1);
                if ((dirtyFlags & 0x601L) != 0) {
                    if (modelConclusionNumInt1) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // read model.conclusionNum.get() == 1 ? View.VISIBLE : View.GONE
                conclustionResult1VISIBLEResult1GONE = ((modelConclusionNumInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x604L) != 0) {
                if (Model != null) {
                    // read model.showConclusion
                    modelShowConclusion = Model.showConclusion;
                }
                // Same registration pattern under id 2; showConclusion drives both the conclusion
                // include and mboundView9.
                updateRegistration(2, modelShowConclusion);

                // A null model or field reads as false, which hides both.
                boolean modelShowConclusionGet = false;
                if (modelShowConclusion != null) {
                    // read model.showConclusion.get()
                    modelShowConclusionGet = modelShowConclusion.get();
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    if (modelShowConclusionGet) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // read model.showConclusion.get() ? View.VISIBLE : View.GONE
                modelShowConclusionView9VISIBLEView9GONE = ((modelShowConclusionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x608L) != 0) {
                if (Model != null) {
                    // read model.noteNum
                    modelNoteNum = Model.noteNum;
                }
                // Registered under id 3, matching case 3 in onFieldChange.
                updateRegistration(3, modelNoteNum);

                // A noteNum of 0, or a null model or field, hides view3; any other value,
                // negatives included, shows it.
                int modelNoteNumGet = 0;
                if (modelNoteNum != null) {
                    // read model.noteNum.get()
                    modelNoteNumGet = modelNoteNum.get();
                }

                // read model.noteNum.get() == 0
                boolean modelNoteNumInt0 = (modelNoteNumGet) == (0);
                if ((dirtyFlags & 0x608L) != 0) {
                    if (modelNoteNumInt0) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // read model.noteNum.get() == 0 ? View.GONE : View.VISIBLE
                modelNoteNumInt0View3GONEView3VISIBLE = ((modelNoteNumInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x610L) != 0) {
                if (Model != null) {
                    // read model.showAnalysis
                    modelShowAnalysis = Model.showAnalysis;
                }
                // Registered under id 4.
                updateRegistration(4, modelShowAnalysis);

                // False by default, so a missing showAnalysis hides the analysis include.
                boolean modelShowAnalysisGet = false;
                if (modelShowAnalysis != null) {
                    // read model.showAnalysis.get()
                    modelShowAnalysisGet = modelShowAnalysis.get();
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    if (modelShowAnalysisGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read model.showAnalysis.get() ? View.VISIBLE : View.GONE
                modelShowAnalysisView1VISIBLEView1GONE = ((modelShowAnalysisGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x620L) != 0) {
                if (Model != null) {
                    // read model.title
                    modelTitle = Model.title;
                }
                // title has no visibility rule; a null model or field leaves modelTitleGet null.
                updateRegistration(5, modelTitle);

                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
            }

            if ((dirtyFlags & 0x700L) != 0) {
                if (Model != null) {
                    // read model.loadingVisibility
                    modelLoadingVisibility = Model.loadingVisibility;
                }
                updateRegistration(8, modelLoadingVisibility);

                // 0 equals View.VISIBLE, so a missing field counts as loading. For example,
                // loadingVisibility 8 (View.GONE) hides the animation and shows the title.
                int modelLoadingVisibilityGet = 0;
                if (modelLoadingVisibility != null) {
                    // read model.loadingVisibility.get()
                    modelLoadingVisibilityGet = modelLoadingVisibility.get();
                }

                // read model.loadingVisibility.get() == View.VISIBLE
                boolean modelLoadingVisibilityInt0 = (modelLoadingVisibilityGet) == (0);
                if ((dirtyFlags & 0x700L) != 0) {
                    if (modelLoadingVisibilityInt0) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                // the loading animation replaces the title while it is shown
                modelLoadingVisibilityInt0MboundView2VISIBLEMboundView2GONE = ((modelLoadingVisibilityInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelLoadingVisibilityInt0MboundView1GONEMboundView1VISIBLE = ((modelLoadingVisibilityInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Views are updated only for bits present in the snapshot, using the values computed
        // above.
        if ((dirtyFlags & 0x610L) != 0) {
            this.analysis.getRoot().setVisibility(modelShowAnalysisView1VISIBLEView1GONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The conclusion include and mboundView9 always share one visibility.
            this.conclusion.getRoot().setVisibility(modelShowConclusionView9VISIBLEView9GONE);
            this.mboundView9.setVisibility(modelShowConclusionView9VISIBLEView9GONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Sets the title text into mboundView1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitleGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.mboundView1.setVisibility(modelLoadingVisibilityInt0MboundView1GONEMboundView1VISIBLE);
            this.mboundView2.setVisibility(modelLoadingVisibilityInt0MboundView2VISIBLEMboundView2GONE);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // isLogin true hides both mboundView4 and nologin. The unit text shares this branch
            // because it is read together with isLogin.
            this.mboundView4.setVisibility(modelIsLoginTextView4GONETextView4VISIBLE);
            this.nologin.setVisibility(modelIsLoginTextView4GONETextView4VISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, modelUnit);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // result1 and result11 always share the conclusionNum == 1 visibility.
            this.result1.setVisibility(conclustionResult1VISIBLEResult1GONE);
            this.result11.setVisibility(conclustionResult1VISIBLEResult1GONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.view3.setVisibility(modelNoteNumInt0View3GONEView3VISIBLE);
        }
        // The included bindings run after this layout's views on every pass, even when no own bit
        // was set.
        executeBindingsOn(encapsulated);
        executeBindingsOn(conclusion);
        executeBindingsOn(analysis);
    }
}
