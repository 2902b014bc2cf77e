/*
 * Shows a home-screen sports card backed by a HomeSportModel. The card carries running, cycling
 * and climbing distances, swim totals, the start buttons' text and style, a mood bar, and either a
 * rank or a log-in prompt. The model and its 14 observable fields each have a local id from 0 to
 * 14 and a dirty bit of 1 << id. Bit 0x8000 means "rebind everything". setModel, invalidateAll and
 * the field listeners set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings then takes the bits and clears them. It re-reads and re-registers only the
 * fields whose bits are set, and writes only the views that depend on those fields.
 */
package com.obteto.interactivity.home.databinding;

import android.view.View;

import com.obteto.interactivity.home.BR;
import com.obteto.interactivity.home.R;

/**
 * Holds no view references of its own except the root. Every other view is handed to the
 * superclass constructor, and later code reaches them through the inherited fields such as timeTv
 * and smileBar.
 */
public class ItemHomeSportsBindingImpl extends ItemHomeSportsBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no nested
     * bindings to build.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indices for views that have an id but no binding expression. These
     * take slots 15 to 40; the bound views found by their tags take slots 0 to 14.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_ll, 15);
        sViewsWithIds.put(R.id.running_layout, 16);
        sViewsWithIds.put(R.id.item_1, 17);
        sViewsWithIds.put(R.id.run_icon_iv, 18);
        sViewsWithIds.put(R.id.run_tip_tv, 19);
        sViewsWithIds.put(R.id.frameLayout, 20);
        sViewsWithIds.put(R.id.parting_view, 21);
        sViewsWithIds.put(R.id.climb_tip_tv, 22);
        sViewsWithIds.put(R.id.run_view, 23);
        sViewsWithIds.put(R.id.climb_view, 24);
        sViewsWithIds.put(R.id.item_2, 25);
        sViewsWithIds.put(R.id.cycling_iv, 26);
        sViewsWithIds.put(R.id.cycling_tv_text, 27);
        sViewsWithIds.put(R.id.frameLayout2, 28);
        sViewsWithIds.put(R.id.parting_view1, 29);
        sViewsWithIds.put(R.id.swim_iv, 30);
        sViewsWithIds.put(R.id.swim_tv_text, 31);
        sViewsWithIds.put(R.id.cycling_view, 32);
        sViewsWithIds.put(R.id.swim_view, 33);
        sViewsWithIds.put(R.id.parting_view2, 34);
        sViewsWithIds.put(R.id.smell_layout, 35);
        sViewsWithIds.put(R.id.smell_iv, 36);
        sViewsWithIds.put(R.id.description_tv, 37);
        sViewsWithIds.put(R.id.rank_layout, 38);
        sViewsWithIds.put(R.id.rank_iv, 39);
        sViewsWithIds.put(R.id.start_tv, 40);
    }
    /**
     * Bits 0x1 to 0x4000 mark changed model fields, 0x100 marks the model itself and 0x8000 means
     * rebind everything. The all-ones start value is replaced with 0x8000 as soon as the
     * constructor calls invalidateAll. Bits above 0xffff only ever appear in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root RelativeLayout at slot 0. It is kept here because the superclass is given no
     * reference to it.
     */
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Entry point used when inflating or binding an existing root view. It resolves all 41 slots
     * before delegating.
     */
    public ItemHomeSportsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 41 equals the highest slot index (40) plus one, so every view in sViewsWithIds and every
        // tagged view has a place in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the resolved views and casts each slot to the type the superclass field expects. A
     * wrong index would throw ClassCastException here at construction time.
     */
    private ItemHomeSportsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local observable ids, matching cases 0 to 14 in onFieldChange and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 15
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.support.constraint.ConstraintLayout) bindings[20]
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (com.obteto.basicres.view.ShadowConstraintLayout) bindings[17]
            , (com.obteto.basicres.view.ShadowConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[34]
            , (android.widget.ImageView) bindings[39]
            , (com.obteto.basicres.view.ShadowConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[23]
            , (com.obteto.basicres.view.ReboundHorizontalScrollView) bindings[16]
            , (android.widget.ImageView) bindings[36]
            , (com.obteto.basicres.view.ShadowConstraintLayout) bindings[35]
            , (com.obteto.basicres.view.PmpdSmileBar) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clears the tags that mapBindings used to find the bound views, so those tags do not show
        // up later through getTag.
        this.animationClimbView.setTag(null);
        this.animationCyclingView.setTag(null);
        this.animationView.setTag(null);
        this.climbTv.setTag(null);
        this.cyclingTv.setTag(null);
        // Slot 0 is always the layout root, so this cast relies on the layout's outermost element
        // being a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numTv.setTag(null);
        this.runDistanceTv.setTag(null);
        this.smileBar.setTag(null);
        this.startClimgingTv.setTag(null);
        this.startCyclingTv.setTag(null);
        this.startRunningTv.setTag(null);
        this.startSwimTv.setTag(null);
        this.swimTv.setTag(null);
        this.timeTv.setTag(null);
        // Attaches this binding to the root view, so code holding only the view can look the
        // binding up again.
        setRootTag(root);
        // Forces a first full pass even before any model is set. With no model every text becomes
        // null, the boolean states read false and the mood is 0.0.
        invalidateAll();
    }

    /**
     * Resets to the single "everything" bit. Every section mask in executeBindings includes
     * 0x8000, so the next pass recomputes and rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so the all-ones value from the field
                // initialiser is dropped; 0x8000 alone is enough to pass every mask.
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is set. Because executeBindings zeroes mDirtyFlags at its
     * start, this turns false as soon as a pass begins.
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
     * Generic setter used when the variable id is known only at run time. Returning false tells
     * the caller this layout has no variable with that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.home.sport.HomeSportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.obteto.interactivity.home.sport.HomeSportModel Model) {
        // Id 8 listens to the model object itself, so a whole-model change notification reaches
        // onChangeModel and sets the same 0x100 bit.
        updateRegistration(8, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that the model variable changed, before the rebind runs.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Called by the listener registered for a local id. It routes to the handler for that id, and
     * the cast for each case must match the type registered under that id in executeBindings. A
     * true result asks the library to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMSwimTimeTotal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelMRankText((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeModelMRecycleStateText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMClimbDistance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelMVisitor((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelMRunningDistance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelMRunningState((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelMSwimStateText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModel((com.obteto.interactivity.home.sport.HomeSportModel) object, fieldId);
            case 9 :
                return onChangeModelMCyclingDistance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelMClimbStateText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelMRunningStateText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeModelMRecycleState((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeModelMClimbState((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeModelMMood((android.databinding.ObservableDouble) object, fieldId);
        }
        // An id outside 0 to 14 marks nothing dirty, so no rebind follows.
        return false;
    }
    /**
     * Like every handler below, this only reacts to whole-value notifications (BR._all), which is
     * what set on an observable field sends. Any other field id returns false and leaves the view
     * as it is.
     */
    private boolean onChangeModelMSwimTimeTotal(android.databinding.ObservableField<java.lang.String> MSwimTimeTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 does not have a section of its own; it is part of mask 0x8112. A rank-text change
     * therefore re-runs the visitor section, which decides whether the new rank is read and shown
     * in timeTv.
     */
    private boolean onChangeModelMRankText(android.databinding.ObservableField<android.text.SpannableString> MRankText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMRecycleStateText(android.databinding.ObservableField<java.lang.String> MRecycleStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMClimbDistance(android.databinding.ObservableField<java.lang.String> MClimbDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds two masks. Mask 0x8110 covers the numTv and smileBar visibility, and mask
     * 0x8112 covers the timeTv text.
     */
    private boolean onChangeModelMVisitor(android.databinding.ObservableBoolean MVisitor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMRunningDistance(android.databinding.ObservableField<java.lang.String> MRunningDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMRunningState(android.databinding.ObservableBoolean MRunningState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMSwimStateText(android.databinding.ObservableField<java.lang.String> MSwimStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is part of every section mask, so a whole-model notification refreshes every view
     * just as setModel does.
     */
    private boolean onChangeModel(com.obteto.interactivity.home.sport.HomeSportModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMCyclingDistance(android.databinding.ObservableField<java.lang.String> MCyclingDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMClimbStateText(android.databinding.ObservableField<java.lang.String> MClimbStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMRunningStateText(android.databinding.ObservableField<java.lang.String> MRunningStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMRecycleState(android.databinding.ObservableBoolean MRecycleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMClimbState(android.databinding.ObservableBoolean MClimbState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 appears only in mask 0xc100, so a mood change re-reads mMood and calls
     * setCurrProgress on smileBar without touching any other view.
     */
    private boolean onChangeModelMMood(android.databinding.ObservableDouble MMood, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them in one locked step. A change that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass sees one model even if setModel runs on another thread
        // meanwhile. It may be null, in which case every value keeps the default below.
        com.obteto.interactivity.home.sport.HomeSportModel Model = mModel;
        // These defaults are what the views receive when the model or a field is null: null text,
        // false states, INVISIBLE for the three state-driven animation views, and 0.0 mood.
        java.lang.String modelMSwimTimeTotalGet = null;
        java.lang.String modelMRecycleStateTextGet = null;
        java.lang.String modelMClimbDistanceGet = null;
        boolean modelMVisitor = false;
        int modelMVisitorViewVISIBLEViewINVISIBLE = 0;
        int modelMVisitorViewINVISIBLEViewVISIBLE = 0;
        java.lang.String modelMRunningDistanceGet = null;
        int modelMRunningStartRunBtnColorModelMRunningColorTextProminentColorTextAntiWhite = 0;
        android.graphics.drawable.Drawable modelMRunningStartRunBtnDrawableModelMRunningShapeHomeStartRunBtnDrawableShapeHomeRunningBtn = null;
        int modelMRunningVisibility = 0;
        java.lang.String modelMSwimStateTextGet = null;
        java.lang.String modelMCyclingDistanceGet = null;
        java.lang.String modelMClimbStateTextGet = null;
        java.lang.String modelMRunningStateTextGet = null;
        android.graphics.drawable.Drawable modelMRecycleStateModelMRecycleRidingBtnDrawableModelMRecycleShapeHomeStartRunBtnDrawableShapeHomeRidingBtn = null;
        int modelMRecycleStateModelMRecycleRidingBtnColorModelMRecycleColorProminentPurpleColorTextAntiWhite = 0;
        int modelMCyclingVisibility = 0;
        android.graphics.drawable.Drawable modelMClimbStateModelMClimbClimbingBtnDrawableModelMClimbShapeHomeStartRunBtnDrawableShapeHomeClimbingBtn = null;
        int modelMClimbStateModelMClimbClimbingBtnColorModelMClimbColorProminentYellowColorTextAntiWhite = 0;
        int modelMClimbVisibility = 0;
        double modelMMood = 0.0;
        android.text.SpannableString modelMRankTextGet = null;
        java.lang.CharSequence timeTvText = null;

        // 0xffff covers all sixteen input bits. The only later work outside this block is the
        // rank-text read, whose trigger bit is set inside it.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0x8101 combines rebind-all, a new model and the swim-total field. The other sections
            // follow the same pattern with their own field bit.
            if ((dirtyFlags & 0x8101L) != 0) {
                    android.databinding.ObservableField<java.lang.String> modelMSwimTimeTotal = null;

                    if (Model != null) {
                        // read model.mSwimTimeTotal
                        modelMSwimTimeTotal = Model.mSwimTimeTotal;
                    }
                    // Called even when the field is null, so a listener left on a field of an
                    // earlier model is dropped rather than kept alive.
                    updateRegistration(0, modelMSwimTimeTotal);


                    if (modelMSwimTimeTotal != null) {
                        // read model.mSwimTimeTotal.get()
                        modelMSwimTimeTotalGet = modelMSwimTimeTotal.get();
                    }
            }
            if ((dirtyFlags & 0x8104L) != 0) {
                    android.databinding.ObservableField<java.lang.String> modelMRecycleStateText = null;

                    if (Model != null) {
                        // read model.mRecycleStateText
                        modelMRecycleStateText = Model.mRecycleStateText;
                    }
                    updateRegistration(2, modelMRecycleStateText);


                    if (modelMRecycleStateText != null) {
                        // read model.mRecycleStateText.get()
                        modelMRecycleStateTextGet = modelMRecycleStateText.get();
                    }
            }
            if ((dirtyFlags & 0x8108L) != 0) {
                    android.databinding.ObservableField<java.lang.String> modelMClimbDistance = null;

                    if (Model != null) {
                        // read model.mClimbDistance
                        modelMClimbDistance = Model.mClimbDistance;
                    }
                    updateRegistration(3, modelMClimbDistance);


                    if (modelMClimbDistance != null) {
                        // read model.mClimbDistance.get()
                        modelMClimbDistanceGet = modelMClimbDistance.get();
                    }
            }
            // Runs for a visitor, model or rank change. For example, dirtyFlags 0x2 passes here
            // because 0x2 & 0x8112 = 0x2.
            if ((dirtyFlags & 0x8112L) != 0) {
                    android.databinding.ObservableBoolean modelMVisitorField = null;

                    if (Model != null) {
                        // read model.mVisitor
                        modelMVisitorField = Model.mVisitor;
                    }
                    updateRegistration(4, modelMVisitorField);


                    if (modelMVisitorField != null) {
                        // read model.mVisitor.get()
                        modelMVisitor = modelMVisitorField.get();
                    }
                    // Excludes the rank bit, so a rank-only change (0x2 & 0x8110 = 0) leaves the
                    // numTv and smileBar visibility alone.
                    if ((dirtyFlags & 0x8110L) != 0) {
                        if(modelMVisitor) {
                                // Bits above 0xffff exist only in this local copy and record which
                                // branch was taken; they are never written back to mDirtyFlags.
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    if ((dirtyFlags & 0x8112L) != 0) {
                        if(modelMVisitor) {
                                // With the visitor flag true, the 0x1000000000 bit stays clear.
                                // The rank-text read below is then skipped and timeTv gets the
                                // log-in string instead.
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                // the rank text is only read for signed-in users
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                // numTv and smileBar get opposite values. A visitor sees numTv VISIBLE and
                // smileBar INVISIBLE, and a non-visitor sees the reverse.
                if((dirtyFlags & 0x8110L) != 0) {
                    // read model.mVisitor.get() ? View.VISIBLE : View.INVISIBLE
                    modelMVisitorViewVISIBLEViewINVISIBLE = (modelMVisitor) ? View.VISIBLE : View.INVISIBLE;
                    // read model.mVisitor.get() ? View.INVISIBLE : View.VISIBLE
                    modelMVisitorViewINVISIBLEViewVISIBLE = (modelMVisitor) ? View.INVISIBLE : View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x8120L) != 0) {
                    android.databinding.ObservableField<java.lang.String> modelMRunningDistance = null;

                    if (Model != null) {
                        // read model.mRunningDistance
                        modelMRunningDistance = Model.mRunningDistance;
                    }
                    updateRegistration(5, modelMRunningDistance);


                    if (modelMRunningDistance != null) {
                        // read model.mRunningDistance.get()
                        modelMRunningDistanceGet = modelMRunningDistance.get();
                    }
            }
            // Mask 0x8140 covers the running state. It drives the running animation's visibility
            // and the start-running button's background and text colour together.
            if ((dirtyFlags & 0x8140L) != 0) {
                    android.databinding.ObservableBoolean modelMRunningStateField = null;
                    boolean modelMRunningState = false;

                    if (Model != null) {
                        // read model.mRunningState
                        modelMRunningStateField = Model.mRunningState;
                    }
                    updateRegistration(6, modelMRunningStateField);


                    if (modelMRunningStateField != null) {
                        // read model.mRunningState.get()
                        modelMRunningState = modelMRunningStateField.get();
                    }
                    // Branch-record bits only; the actual choice is made again by the ternaries
                    // that follow.
                    if(modelMRunningState) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000000L;
                    }

                    // Resources are resolved through startRunningTv's context. A true state gives
                    // anti-white text on the running-button shape, and false gives the prominent
                    // colour on the start-run shape.
                    modelMRunningStartRunBtnColorModelMRunningColorTextProminentColorTextAntiWhite = getColorFromResource(startRunningTv, (modelMRunningState) ? R.color.color_text_anti_white : R.color.color_text_prominent);
                    modelMRunningStartRunBtnDrawableModelMRunningShapeHomeStartRunBtnDrawableShapeHomeRunningBtn = getDrawableFromResource(startRunningTv, (modelMRunningState) ? R.drawable.shape_home_running_btn : R.drawable.shape_home_start_run_btn);
                    // read View.VISIBLE : View.INVISIBLE
                    modelMRunningVisibility = (modelMRunningState) ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x8180L) != 0) {
                    android.databinding.ObservableField<java.lang.String> modelMSwimStateText = null;

                    if (Model != null) {
                        // read model.mSwimStateText
                        modelMSwimStateText = Model.mSwimStateText;
                    }
                    updateRegistration(7, modelMSwimStateText);


                    if (modelMSwimStateText != null) {
                        // read model.mSwimStateText.get()
                        modelMSwimStateTextGet = modelMSwimStateText.get();
                    }
            }
            // Mask 0x8300 covers the cycling distance text, written to cyclingTv further down.
            if ((dirtyFlags & 0x8300L) != 0) {
                    android.databinding.ObservableField<java.lang.String> modelMCyclingDistance = null;

                    if (Model != null) {
                        // read model.mCyclingDistance
                        modelMCyclingDistance = Model.mCyclingDistance;
                    }
                    updateRegistration(9, modelMCyclingDistance);


                    if (modelMCyclingDistance != null) {
                        // read model.mCyclingDistance.get()
                        modelMCyclingDistanceGet = modelMCyclingDistance.get();
                    }
            }
            if ((dirtyFlags & 0x8500L) != 0) {
                    android.databinding.ObservableField<java.lang.String> modelMClimbStateText = null;

                    if (Model != null) {
                        // read model.mClimbStateText
                        modelMClimbStateText = Model.mClimbStateText;
                    }
                    updateRegistration(10, modelMClimbStateText);


                    if (modelMClimbStateText != null) {
                        // read model.mClimbStateText.get()
                        modelMClimbStateTextGet = modelMClimbStateText.get();
                    }
            }
            if ((dirtyFlags & 0x8900L) != 0) {
                    android.databinding.ObservableField<java.lang.String> modelMRunningStateText = null;

                    if (Model != null) {
                        // read model.mRunningStateText
                        modelMRunningStateText = Model.mRunningStateText;
                    }
                    updateRegistration(11, modelMRunningStateText);


                    if (modelMRunningStateText != null) {
                        // read model.mRunningStateText.get()
                        modelMRunningStateTextGet = modelMRunningStateText.get();
                    }
            }
            // Mask 0x9100 covers the cycling ("recycle") state. The cycling button uses the
            // running section's start shape when idle but a purple text colour instead of the
            // plain prominent one.
            if ((dirtyFlags & 0x9100L) != 0) {
                    android.databinding.ObservableBoolean modelMRecycleState = null;
                    boolean modelMRecycleState1 = false;

                    if (Model != null) {
                        // read model.mRecycleState
                        modelMRecycleState = Model.mRecycleState;
                    }
                    updateRegistration(12, modelMRecycleState);


                    if (modelMRecycleState != null) {
                        // read model.mRecycleState.get()
                        modelMRecycleState1 = modelMRecycleState.get();
                    }
                    if(modelMRecycleState1) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x400000000L;
                    }

                    // On gives the riding shape and off falls back to shape_home_start_run_btn,
                    // the same idle background the running and climbing buttons use.
                    if(modelMRecycleState1) {
                            modelMRecycleStateModelMRecycleRidingBtnDrawableModelMRecycleShapeHomeStartRunBtnDrawableShapeHomeRidingBtn = getDrawableFromResource(startCyclingTv, R.drawable.shape_home_riding_btn);
                    }
                    else {
                            modelMRecycleStateModelMRecycleRidingBtnDrawableModelMRecycleShapeHomeStartRunBtnDrawableShapeHomeRidingBtn = getDrawableFromResource(startCyclingTv, R.drawable.shape_home_start_run_btn);
                    }
                    modelMRecycleStateModelMRecycleRidingBtnColorModelMRecycleColorProminentPurpleColorTextAntiWhite = getColorFromResource(startCyclingTv, (modelMRecycleState1) ? R.color.color_text_anti_white : R.color.color_text_prominent_purple);
                    // read View.VISIBLE : View.INVISIBLE
                    modelMCyclingVisibility = (modelMRecycleState1) ? View.VISIBLE : View.INVISIBLE;
            }
            // Mask 0xa100 covers the climb state. It follows the same three-part pattern of
            // animation visibility, button background and text colour, with yellow as the idle
            // colour.
            if ((dirtyFlags & 0xa100L) != 0) {
                    android.databinding.ObservableBoolean modelMClimbStateField = null;
                    boolean modelMClimbState = false;

                    if (Model != null) {
                        // read model.mClimbState
                        modelMClimbStateField = Model.mClimbState;
                    }
                    updateRegistration(13, modelMClimbStateField);


                    if (modelMClimbStateField != null) {
                        // read model.mClimbState.get()
                        modelMClimbState = modelMClimbStateField.get();
                    }
                    if(modelMClimbState) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                    }

                    if(modelMClimbState) {
                            modelMClimbStateModelMClimbClimbingBtnDrawableModelMClimbShapeHomeStartRunBtnDrawableShapeHomeClimbingBtn = getDrawableFromResource(startClimgingTv, R.drawable.shape_home_climbing_btn);
                            modelMClimbStateModelMClimbClimbingBtnColorModelMClimbColorProminentYellowColorTextAntiWhite = getColorFromResource(startClimgingTv, R.color.color_text_anti_white);
                    }
                    else {
                            modelMClimbStateModelMClimbClimbingBtnDrawableModelMClimbShapeHomeStartRunBtnDrawableShapeHomeClimbingBtn = getDrawableFromResource(startClimgingTv, R.drawable.shape_home_start_run_btn);
                            modelMClimbStateModelMClimbClimbingBtnColorModelMClimbColorProminentYellowColorTextAntiWhite = getColorFromResource(startClimgingTv, R.color.color_text_prominent_yellow);
                    }
                    // read View.VISIBLE : View.INVISIBLE
                    modelMClimbVisibility = (modelMClimbState) ? View.VISIBLE : View.INVISIBLE;
            }
            // Mask 0xc100 covers the mood. If the model or the field is null, modelMMood stays 0.0
            // and the bar is set to that.
            if ((dirtyFlags & 0xc100L) != 0) {
                    android.databinding.ObservableDouble modelMMoodField = null;

                    if (Model != null) {
                        // read model.mMood
                        modelMMoodField = Model.mMood;
                    }
                    updateRegistration(14, modelMMoodField);


                    if (modelMMoodField != null) {
                        // read model.mMood.get()
                        modelMMood = modelMMoodField.get();
                    }
            }
        }
        // This bit is set only by the visitor section when the visitor flag is false. It is tested
        // outside the 0xffff block because it never appears in mDirtyFlags, only in the local
        // copy.
        if ((dirtyFlags & 0x1000000000L) != 0) {
                android.databinding.ObservableField<android.text.SpannableString> modelMRankText = null;

                if (Model != null) {
                    // read model.mRankText
                    modelMRankText = Model.mRankText;
                }
                // Id 1 is registered only on this path, so the rank-text listener is attached once
                // the visitor section has chosen to show the rank.
                updateRegistration(1, modelMRankText);


                if (modelMRankText != null) {
                    // read model.mRankText.get()
                    modelMRankTextGet = modelMRankText.get();
                }
        }
        // Shares mask 0x8112 with the visitor section, so timeTvText is always computed in the
        // same pass as the modelMVisitor it depends on.
        if ((dirtyFlags & 0x8112L) != 0) {
                // visitors are asked to log in instead of seeing their rank
                if (modelMVisitor) {
                    // Loaded through timeTv's resources so the string follows that view's
                    // configuration and locale.
                    timeTvText = timeTv.getResources().getString(R.string.home_log_in_to_view_data);
                }
                else {
                    // Null when the model or its rank field is null, which leaves timeTv empty. A
                    // SpannableString keeps any styling the model applied.
                    timeTvText = modelMRankTextGet;
                }
        }
        // Each write block below uses the same mask as the section that computed its values. A
        // view is therefore written only with values produced in this pass, never with the
        // untouched defaults.
        if ((dirtyFlags & 0xa100L) != 0) {

            this.animationClimbView.setVisibility(modelMClimbVisibility);
            // Goes through the binding adapter rather than calling the view directly, so the
            // background is set in a way that works across platform levels.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.startClimgingTv, modelMClimbStateModelMClimbClimbingBtnDrawableModelMClimbShapeHomeStartRunBtnDrawableShapeHomeClimbingBtn);
            this.startClimgingTv.setTextColor(modelMClimbStateModelMClimbClimbingBtnColorModelMClimbColorProminentYellowColorTextAntiWhite);
        }
        // Writes the cycling animation and start-cycling button. Its text is set separately under
        // mask 0x8104, so a text-only change does not restyle the button.
        if ((dirtyFlags & 0x9100L) != 0) {

            this.animationCyclingView.setVisibility(modelMCyclingVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.startCyclingTv, modelMRecycleStateModelMRecycleRidingBtnDrawableModelMRecycleShapeHomeStartRunBtnDrawableShapeHomeRidingBtn);
            this.startCyclingTv.setTextColor(modelMRecycleStateModelMRecycleRidingBtnColorModelMRecycleColorProminentPurpleColorTextAntiWhite);
        }
        // Writes the running animation's visibility and the start-running button's background and
        // colour, all from one running-state read.
        if ((dirtyFlags & 0x8140L) != 0) {

            this.animationView.setVisibility(modelMRunningVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.startRunningTv, modelMRunningStartRunBtnDrawableModelMRunningShapeHomeStartRunBtnDrawableShapeHomeRunningBtn);
            this.startRunningTv.setTextColor(modelMRunningStartRunBtnColorModelMRunningColorTextProminentColorTextAntiWhite);
        }
        if ((dirtyFlags & 0x8108L) != 0) {

            // The text adapter compares against the current text, so an unchanged distance does
            // not reset the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.climbTv, modelMClimbDistanceGet);
        }
        if ((dirtyFlags & 0x8300L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cyclingTv, modelMCyclingDistanceGet);
        }
        // Example: dirtyFlags 0x10 with the visitor flag true gives numTv VISIBLE and smileBar
        // INVISIBLE. With the flag false the two swap.
        if ((dirtyFlags & 0x8110L) != 0) {

            this.numTv.setVisibility(modelMVisitorViewVISIBLEViewINVISIBLE);
            this.smileBar.setVisibility(modelMVisitorViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8120L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.runDistanceTv, modelMRunningDistanceGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            // Uses a static setter on the smile bar that takes the view and the double mood value.
            com.obteto.basicres.view.PmpdSmileBar.setCurrProgress(this.smileBar, modelMMood);
        }
        // Mask 0x8500 writes the climb button's text apart from its style (mask 0xa100). Climb
        // text and climb state can then change on their own.
        if ((dirtyFlags & 0x8500L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.startClimgingTv, modelMClimbStateTextGet);
        }
        if ((dirtyFlags & 0x8104L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.startCyclingTv, modelMRecycleStateTextGet);
        }
        if ((dirtyFlags & 0x8900L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.startRunningTv, modelMRunningStateTextGet);
        }
        if ((dirtyFlags & 0x8180L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.startSwimTv, modelMSwimStateTextGet);
        }
        // Shows the swim total read under mask 0x8101, or null when no model is set.
        if ((dirtyFlags & 0x8101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.swimTv, modelMSwimTimeTotalGet);
        }
        // Runs on the visitor, model, rank or rebind-all bits, so timeTv switches between the
        // log-in prompt and the rank whenever any of them changes.
        if ((dirtyFlags & 0x8112L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, timeTvText);
        }
    }
}
