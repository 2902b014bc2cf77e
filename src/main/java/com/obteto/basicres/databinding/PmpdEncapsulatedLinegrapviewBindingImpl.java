/*
 * Binds a CommonModel to a linear layout that holds a title text, a Lottie loading animation,
 * login and jump texts, unit and result texts, and two included sub-layouts, "conclusion" and
 * "analysis". Model replacement, invalidation and observable changes each set bits in the shared
 * mDirtyFlags long. executeBindings takes and clears those bits under the lock, reads only the
 * model values whose bits are set, writes text and visibility to the views, and then runs both
 * included bindings. The constructor ends with invalidateAll, so the first pass fills every view.
 * Observables are registered in local slots 1–5 and 7, and onFieldChange maps those slots back to
 * their dirty bits.
 */
package com.obteto.basicres.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.basicres.BR;

public class PmpdEncapsulatedLinegrapviewBindingImpl extends PmpdEncapsulatedLinegrapviewBinding  {

    /**
     * Has 13 slots, matching the 13-element array that mapBindings fills; slot 0, the root
     * LinearLayout, includes "conclusion" at index 9 and "analysis" at index 10.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"pmpd_encapsulated_bar_conclusion", "pmpd_encapsulated_bar_analysis"},
            new int[] {9, 10},
            new int[] {com.obteto.basicres.R.layout.pmpd_encapsulated_bar_conclusion, com.obteto.basicres.R.layout.pmpd_encapsulated_bar_analysis});
        // Views that have ids but no binding expression get fixed indexes here: view3 at 11 and
        // pmpdlinegrapview at 12. The superclass constructor receives them from those indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obteto.basicres.R.id.view3, 11);
        sViewsWithIds.put(com.obteto.basicres.R.id.pmpdlinegrapview, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * The loading animation. It is shown only while loadingVisibility equals View.VISIBLE, and the
     * title text mboundView1 is then hidden, so the two are always shown opposite each other.
     */
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView2;
    /**
     * Takes the same visibility as the conclusion include's root, so it appears and disappears
     * together with the conclusion block.
     */
    @NonNull
    private final android.view.View mboundView8;

    /**
     * mapBindings walks the root view and places each tagged or id'd view at its array index; the
     * private constructor then casts the entries by those indexes.
     */
    public PmpdEncapsulatedLinegrapviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 is the count of observed local slots, 0 to 7, which is exactly the set of ids that
     * onFieldChange switches on. Array indexes 1, 2 and 8 become the private mboundView fields and
     * the rest go to the superclass.
     */
    private PmpdEncapsulatedLinegrapviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.obteto.basicres.databinding.PmpdEncapsulatedBarAnalysisBinding) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.obteto.basicres.databinding.PmpdEncapsulatedBarConclusionBinding) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.obteto.basicres.view.PmpdLinegraphView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            );
        // Once the views are mapped their tags are cleared, and setRootTag then ties this binding
        // to the root view.
        this.clickLogin.setTag(null);
        this.jump.setTag(null);
        this.ll.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.result1.setTag(null);
        this.result11.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x200, so the first executeBindings runs
        // every branch.
        invalidateAll();
    }

    /**
     * Assigns 0x200 (invalidate all) instead of OR-ing it in. Every mask in executeBindings
     * includes 0x200, so no earlier bits are needed. Both included bindings are invalidated as
     * well, because they keep their own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        conclusion.invalidateAll();
        analysis.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's flags are non-zero or when either included binding
     * still has its own pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (conclusion.hasPendingBindings()) {
            return true;
        }
        if (analysis.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.model is accepted, and a value of the wrong type fails the cast. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obteto.basicres.view.data.CommonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 8 (0x100). Every read mask in executeBindings includes 0x100, so a new model
     * re-reads every expression and moves each observable registration from the old model's fields
     * to the new one's.
     */
    @Override
    public void setModel(@Nullable com.obteto.basicres.view.data.CommonModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * The included bindings get the same owner, so any lifecycle-aware data they bind stops and
     * starts along with this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        conclusion.setLifecycleOwner(lifecycleOwner);
        analysis.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration, or the slot of an included binding. A
     * true result means a dirty bit was set and a rebind will follow; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConclusion((com.obteto.basicres.databinding.PmpdEncapsulatedBarConclusionBinding) object, fieldId);
            case 1 :
                return onChangeModelShowConclusion((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelShowAnalysis((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelOneResultTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelOneResultContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAnalysis((com.obteto.basicres.databinding.PmpdEncapsulatedBarAnalysisBinding) object, fieldId);
            case 7 :
                return onChangeModelLoadingVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows this pattern: only a whole-object change (BR._all), which is what the
     * observable set calls report, marks the bit. Any other field id returns false and causes no
     * rebind.
     */
    private boolean onChangeConclusion(com.obteto.basicres.databinding.PmpdEncapsulatedBarConclusionBinding Conclusion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowConclusion(android.databinding.ObservableBoolean ModelShowConclusion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowAnalysis(android.databinding.ObservableBoolean ModelShowAnalysis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOneResultTitle(android.databinding.ObservableField<java.lang.String> ModelOneResultTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(android.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOneResultContent(android.databinding.ObservableField<java.lang.String> ModelOneResultContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnalysis(com.obteto.basicres.databinding.PmpdEncapsulatedBarAnalysisBinding Analysis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to loadingVisibility sets 0x80, which drives only the 0x380 branch, so just the
     * title and animation visibility are recomputed.
     */
    private boolean onChangeModelLoadingVisibility(android.databinding.ObservableInt ModelLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags inside the lock means a change that arrives during this pass
     * sets fresh bits and triggers another pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelOneResultTitleGet = null;
        com.obteto.basicres.view.data.CommonModel model = mModel;
        int modelLoadingVisibilityGet = 0;
        int modelShowAnalysisGetVisibilityVISIBLEVisibilityGONE = 0;
        boolean modelJumpTitleNull = false;
        java.lang.String modelOneResultContentGet = null;
        boolean modelShowConclusionGet = false;
        java.lang.String modelNoLoginText = null;
        java.lang.String modelUnit = null;
        boolean modelShowAnalysisGet = false;
        int modelLoadingVisibilityGetVisibilityVISIBLEVisibilityVISIBLEVisibilityGONE = 0;
        java.lang.String modelTitleGet = null;
        int modelShowConclusionGetVisibilityVISIBLEVisibilityGONE = 0;
        java.lang.String modelJumpTitle = null;
        int modelJumpTitleNullGONEVISIBLE = 0;
        android.databinding.ObservableBoolean modelShowConclusion = null;
        android.databinding.ObservableBoolean modelShowAnalysis = null;
        android.databinding.ObservableField<java.lang.String> modelOneResultTitle = null;
        android.databinding.ObservableField<java.lang.String> modelTitle = null;
        boolean modelLoadingVisibilityGetVisibilityVISIBLE = false;
        int modelLoadingVisibilityGetVisibilityGONEVisibilityVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> modelOneResultContent = null;
        android.databinding.ObservableInt modelLoadingVisibility = null;

        // Mask 0x300 is model (0x100) or invalidate all (0x200). unit, noLoginText and jumpTitle
        // are plain getters, not observables, so only a new model or invalidateAll refreshes them.
        // With a null model all three stay null, and the jump text is then GONE.
        if ((dirtyFlags & 0x300L) != 0) {


                if (model != null) {
                    // read model.unit
                    modelUnit = model.getUnit();
                    // read model.noLoginText
                    modelNoLoginText = model.getNoLoginText();
                    // read model.jumpTitle
                    modelJumpTitle = model.getJumpTitle();
                }


                // read model.jumpTitle == null
                modelJumpTitleNull = (modelJumpTitle) == (null);
            if((dirtyFlags & 0x300L) != 0) {
                if(modelJumpTitleNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read model.jumpTitle == null ? View.GONE : View.VISIBLE
                modelJumpTitleNullGONEVISIBLE = ((modelJumpTitleNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // updateRegistration(1, …) points slot 1 at the current model's showConclusion, and
        // passing null drops the listener. For example, showConclusion.set(true) calls
        // onChangeModelShowConclusion, which sets 0x2; this branch then yields VISIBLE for both
        // the conclusion root and mboundView8. A null model or observable leaves the value false,
        // which gives GONE.
        if ((dirtyFlags & 0x302L) != 0) {


                if (model != null) {
                    // read model.showConclusion
                    modelShowConclusion = model.showConclusion;
                }
                updateRegistration(1, modelShowConclusion);


                if (modelShowConclusion != null) {
                    // read model.showConclusion.get()
                    modelShowConclusionGet = modelShowConclusion.get();
                }

            if((dirtyFlags & 0x302L) != 0) {
                if(modelShowConclusionGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read model.showConclusion.get() ? View.VISIBLE : View.GONE
                modelShowConclusionGetVisibilityVISIBLEVisibilityGONE = ((modelShowConclusionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Works the same way as showConclusion, but uses slot 2 and bit 0x4. The result controls
        // only the visibility of the analysis include's root.
        if ((dirtyFlags & 0x304L) != 0) {


                if (model != null) {
                    // read model.showAnalysis
                    modelShowAnalysis = model.showAnalysis;
                }
                updateRegistration(2, modelShowAnalysis);


                if (modelShowAnalysis != null) {
                    // read model.showAnalysis.get()
                    modelShowAnalysisGet = modelShowAnalysis.get();
                }

            if((dirtyFlags & 0x304L) != 0) {
                if(modelShowAnalysisGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read model.showAnalysis.get() ? View.VISIBLE : View.GONE
                modelShowAnalysisGetVisibilityVISIBLEVisibilityGONE = ((modelShowAnalysisGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Slots 3, 4 and 5 are text-only observables: oneResultTitle goes to result1, title to
        // mboundView1 and oneResultContent to result11. If the field is null, or the model is
        // null, the text is set to null.
        if ((dirtyFlags & 0x308L) != 0) {


                if (model != null) {
                    // read model.oneResultTitle
                    modelOneResultTitle = model.oneResultTitle;
                }
                updateRegistration(3, modelOneResultTitle);


                if (modelOneResultTitle != null) {
                    // read model.oneResultTitle.get()
                    modelOneResultTitleGet = modelOneResultTitle.get();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {


                if (model != null) {
                    // read model.title
                    modelTitle = model.title;
                }
                updateRegistration(4, modelTitle);


                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {


                if (model != null) {
                    // read model.oneResultContent
                    modelOneResultContent = model.oneResultContent;
                }
                updateRegistration(5, modelOneResultContent);


                if (modelOneResultContent != null) {
                    // read model.oneResultContent.get()
                    modelOneResultContentGet = modelOneResultContent.get();
                }
        }
        // Only an exact View.VISIBLE counts. For example, a get() of 0 (VISIBLE) shows the
        // animation and hides the title, while 4 (INVISIBLE) or 8 (GONE) hides the animation and
        // shows the title. With a null model or observable, the value keeps its default of 0,
        // which equals View.VISIBLE, so the animation is shown.
        if ((dirtyFlags & 0x380L) != 0) {


                if (model != null) {
                    // read model.loadingVisibility
                    modelLoadingVisibility = model.loadingVisibility;
                }
                updateRegistration(7, modelLoadingVisibility);


                if (modelLoadingVisibility != null) {
                    // read model.loadingVisibility.get()
                    modelLoadingVisibilityGet = modelLoadingVisibility.get();
                }


                // read model.loadingVisibility.get() == View.VISIBLE
                modelLoadingVisibilityGetVisibilityVISIBLE = (modelLoadingVisibilityGet) == (android.view.View.VISIBLE);
            if((dirtyFlags & 0x380L) != 0) {
                if(modelLoadingVisibilityGetVisibilityVISIBLE) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read model.loadingVisibility.get() == View.VISIBLE ? View.GONE : View.VISIBLE
                modelLoadingVisibilityGetVisibilityGONEVisibilityVISIBLE = ((modelLoadingVisibilityGetVisibilityVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read model.loadingVisibility.get() == View.VISIBLE ? View.VISIBLE : View.GONE
                modelLoadingVisibilityGetVisibilityVISIBLEVisibilityVISIBLEVisibilityGONE = ((modelLoadingVisibilityGetVisibilityVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {

            // All view writes come after all reads, and each is guarded by the same mask as the
            // value it uses. Views whose inputs did not change are therefore left untouched.
            this.analysis.getRoot().setVisibility(modelShowAnalysisGetVisibilityVISIBLEVisibilityGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.clickLogin, modelNoLoginText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jump, modelJumpTitle);
            this.jump.setVisibility(modelJumpTitleNullGONEVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, modelUnit);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.conclusion.getRoot().setVisibility(modelShowConclusionGetVisibilityVISIBLEVisibilityGONE);
            this.mboundView8.setVisibility(modelShowConclusionGetVisibilityVISIBLEVisibilityGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitleGet);
        }
        // mboundView1 gets its text from the title branch (0x310) and its visibility from the
        // loading branch (0x380). A change to one does not rewrite the other.
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView1.setVisibility(modelLoadingVisibilityGetVisibilityGONEVisibilityVISIBLE);
            this.mboundView2.setVisibility(modelLoadingVisibilityGetVisibilityVISIBLEVisibilityVISIBLEVisibilityGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.result1, modelOneResultTitleGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.result11, modelOneResultContentGet);
        }
        // Both included bindings run on every pass, after this binding's own views; their own
        // dirty flags decide whether they do any work.
        executeBindingsOn(conclusion);
        executeBindingsOn(analysis);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conclusion
        flag 1 (0x2L): model.showConclusion
        flag 2 (0x4L): model.showAnalysis
        flag 3 (0x8L): model.oneResultTitle
        flag 4 (0x10L): model.title
        flag 5 (0x20L): model.oneResultContent
        flag 6 (0x40L): analysis
        flag 7 (0x80L): model.loadingVisibility
        flag 8 (0x100L): model
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): model.jumpTitle == null ? View.GONE : View.VISIBLE
        flag 11 (0x800L): model.jumpTitle == null ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): model.showAnalysis.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): model.showAnalysis.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): model.showConclusion.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): model.showConclusion.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): model.loadingVisibility.get() == View.VISIBLE ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): model.loadingVisibility.get() == View.VISIBLE ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): model.loadingVisibility.get() == View.VISIBLE ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): model.loadingVisibility.get() == View.VISIBLE ? View.VISIBLE : View.GONE
    flag mapping end*/
}
