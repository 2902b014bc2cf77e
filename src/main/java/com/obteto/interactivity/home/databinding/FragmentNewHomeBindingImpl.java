/*
 * Connects a NewHomeViewModel to the home screen's views through Android data binding. setModel
 * and each observable field of the model are registered under local slots 0 to 13. A change
 * reported on slot N sets bit 1 << N in mDirtyFlags, and invalidateAll sets bit 0x4000 to force
 * every value. executeBindings takes and clears those bits under the lock, recomputes only the
 * values whose masks match, and then writes them into the views. The visitor flag switches several
 * views: it fixes the progress at 100 and the nickname at a string resource instead of reading
 * mood and userName.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obteto.basicres.view.CircleImageView;
import com.obteto.basicres.view.ShadowConstraintLayout;
import com.obteto.interactivity.home.BR;
import com.obteto.interactivity.home.NewHomeViewModel;
import com.obteto.interactivity.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps direct references to bound views that have no id, next to those exposed by the parent
 * binding; every change to mDirtyFlags happens inside synchronized(this).
 */
public class FragmentNewHomeBindingImpl extends FragmentNewHomeBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have an id but no binding expression to their index in the
     * bindings array (17 to 36). Indices 0 to 16 are the views that carry binding expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_iv, 17);
        sViewsWithIds.put(R.id.home_step_layout, 18);
        sViewsWithIds.put(R.id.help_img1, 19);
        sViewsWithIds.put(R.id.step_rank, 20);
        sViewsWithIds.put(R.id.help_tv1, 21);
        sViewsWithIds.put(R.id.home_sleep_layout, 22);
        sViewsWithIds.put(R.id.help_tv3, 23);
        sViewsWithIds.put(R.id.help_tv2, 24);
        sViewsWithIds.put(R.id.home_mood_layout, 25);
        sViewsWithIds.put(R.id.home_hr_layout, 26);
        sViewsWithIds.put(R.id.home_blood_press, 27);
        sViewsWithIds.put(R.id.home_sport_layout, 28);
        sViewsWithIds.put(R.id.home_sport_icon, 29);
        sViewsWithIds.put(R.id.home_device_layout, 30);
        sViewsWithIds.put(R.id.imageView3, 31);
        sViewsWithIds.put(R.id.textView5, 32);
        sViewsWithIds.put(R.id.home_plan_layout, 33);
        sViewsWithIds.put(R.id.help_tv4, 34);
        sViewsWithIds.put(R.id.plan_rv, 35);
        sViewsWithIds.put(R.id.home_activity_rv, 36);
    }
    /**
     * Pending work as a bit set. Bits 0x1 to 0x2000 match local slots 0 to 13 (the model, then
     * each of its observable fields), and 0x4000 means rebind everything. It starts as all ones,
     * and the constructor's call to invalidateAll replaces that with 0x4000.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views with binding expressions but no id, reachable only through these fields; the number in
     * each name is the view's index in the bindings array.
     */
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final ProgressBar mboundView9;

    public FragmentNewHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 37 is the size of the bindings array, which covers indices 0 to 36 as used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentNewHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable slots: 0 for the model and 1 to 13 for its fields,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 14
            , (CircleImageView) bindings[17]
            , (ImageView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[34]
            , (RecyclerView) bindings[36]
            , (LinearLayout) bindings[27]
            , (ShadowConstraintLayout) bindings[30]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[25]
            , (ConstraintLayout) bindings[33]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[22]
            , (TextView) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[29]
            , (ShadowConstraintLayout) bindings[28]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[2]
            , (ImageView) bindings[31]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[35]
            , (SmartRefreshLayout) bindings[0]
            , (TextView) bindings[20]
            , (TextView) bindings[32]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.homeSleepHour.setTag(null);
        this.homeSleepMinute.setTag(null);
        this.homeSportAnimation.setTag(null);
        this.homeSportText.setTag(null);
        this.homeStepNum.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.nickTv.setTag(null);
        this.refreshLayout.setTag(null);
        // Links this binding to the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x4000 is part of every mask that executeBindings tests
        // against the stored flags, so it already covers any earlier bits.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4000 left by the constructor, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.model is accepted; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((NewHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(NewHomeViewModel Model) {
        // Slot 0 listens to the model object itself, so its notifications reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every per-field mask in executeBindings, so a new model makes
            // every field be read again and registered again.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's listeners that the model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Each case casts the object
        // to the type registered in that slot and marks bit 1 << localFieldId. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((NewHomeViewModel) object, fieldId);
            case 1 :
                return onChangeModelMSleepTargetComplete((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelMStepTargetComplete((ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelMSleepHour((ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelMSleepMinute((ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelUserName((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModelMHeartRate((ObservableInt) object, fieldId);
            case 7 :
                return onChangeModelMBloodTime((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeModelMInSportMode((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModelMMood((ObservableDouble) object, fieldId);
            case 10 :
                return onChangeModelMBlood((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeModelIsVisitor((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeModelMOneDayStepNums((ObservableInt) object, fieldId);
            case 13 :
                return onChangeModelMHeartRateTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(NewHomeViewModel Model, int fieldId) {
        // Only whole-object notifications (BR._all) mark a slot dirty. A notification that names a
        // single property returns false and triggers no rebind; every handler below follows this
        // rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMSleepTargetComplete(ObservableInt MSleepTargetComplete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMStepTargetComplete(ObservableInt MStepTargetComplete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMSleepHour(ObservableInt MSleepHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMSleepMinute(ObservableInt MSleepMinute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is tested only within masks 0x4a21 and 0x4821, so a user name change also re-reads
     * the visitor flag before the name is used.
     */
    private boolean onChangeModelUserName(ObservableField<String> UserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMHeartRate(ObservableInt MHeartRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMBloodTime(ObservableField<String> MBloodTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMInSportMode(ObservableBoolean MInSportMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is tested only within masks 0x4a21 and 0x4a01, so a mood change re-reads the
     * visitor flag before deciding whether to read the mood.
     */
    private boolean onChangeModelMMood(ObservableDouble MMood, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMBlood(ObservableField<String> MBlood, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsVisitor(ObservableBoolean IsVisitor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMOneDayStepNums(ObservableInt MOneDayStepNums, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMHeartRateTime(ObservableField<String> MHeartRateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the bind
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewHomeViewModel model = mModel;
        String modelMSleepTargetCompleteGetValueResource = null;
        String modelMStepTargetCompleteGetValueResource = null;
        String modelMSleepHourJavaLangStringObjModelMSleepHour = null;
        String modelMSleepMinuteJavaLangStringObjModelMSleepMinute = null;
        String modelMHeartRateJavaLangStringObjModelMHeartRate = null;
        String modelMBloodTimeGet = null;
        String modelInSportHomeSportTextAndroidStringHomeInSportHomeSportTextAndroidStringHomeStartSport = null;
        int modelInSportViewVISIBLEViewINVISIBLE = 0;
        String modelMBloodGet = null;
        boolean modelIsVisitor = false;
        int isVisitorViewVISIBLEViewINVISIBLE = 0;
        int isVisitorViewINVISIBLEViewVISIBLE = 0;
        String modelMOneDayStepNumsJavaLangStringObjModelMOneDayStepNums = null;
        String modelMHeartRateTimeGet = null;
        String userNameModelUserName = null;
        int modelMoodInt0 = 0;

        // 0x7fff covers bits 0x1 to 0x4000. If none of them is set, no value is recomputed, the
        // derived bits stay clear, and no view is written.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Example: a sleep target change sets 0x2, and 0x2 & 0x4003 is non-zero, so only this
            // block and the matching write to mboundView8 run. Each block below follows the same
            // pattern: its own bit plus 0x4000 and 0x1.
            if ((dirtyFlags & 0x4003L) != 0) {
                ObservableInt modelMSleepTargetComplete = null;
                if (model != null) {
                    modelMSleepTargetComplete = model.mSleepTargetComplete;
                }
                // Registering slot 1 again with the current field means that, after the model is
                // replaced, changes to the new field still reach onFieldChange.
                updateRegistration(1, modelMSleepTargetComplete);
                // A missing model or field yields 0, so the formatted text still shows a number.
                int sleepTargetComplete = modelMSleepTargetComplete != null ? modelMSleepTargetComplete.get() : 0;
                // Formats the home_target_completion string with the integer, using the resources
                // of the view that shows it.
                modelMSleepTargetCompleteGetValueResource = mboundView8.getResources().getString(R.string.home_target_completion, Integer.valueOf(sleepTargetComplete));
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                ObservableInt modelMStepTargetComplete = null;
                if (model != null) {
                    modelMStepTargetComplete = model.mStepTargetComplete;
                }
                updateRegistration(2, modelMStepTargetComplete);
                int stepTargetComplete = modelMStepTargetComplete != null ? modelMStepTargetComplete.get() : 0;
                modelMStepTargetCompleteGetValueResource = mboundView4.getResources().getString(R.string.home_target_completion, Integer.valueOf(stepTargetComplete));
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                ObservableInt sleepHour = null;
                if (model != null) {
                    sleepHour = model.mSleepHour;
                }
                updateRegistration(3, sleepHour);
                // String.valueOf gives the plain decimal, for example 7 becomes "7"; a null model
                // or field gives "0".
                modelMSleepHourJavaLangStringObjModelMSleepHour = String.valueOf(sleepHour != null ? sleepHour.get() : 0);
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                ObservableInt sleepMinute = null;
                if (model != null) {
                    sleepMinute = model.mSleepMinute;
                }
                updateRegistration(4, sleepMinute);
                modelMSleepMinuteJavaLangStringObjModelMSleepMinute = String.valueOf(sleepMinute != null ? sleepMinute.get() : 0);
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                ObservableInt modelMHeartRate = null;
                if (model != null) {
                    modelMHeartRate = model.mHeartRate;
                }
                updateRegistration(6, modelMHeartRate);
                modelMHeartRateJavaLangStringObjModelMHeartRate = String.valueOf(modelMHeartRate != null ? modelMHeartRate.get() : 0);
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                ObservableField<String> modelMBloodTime = null;
                if (model != null) {
                    modelMBloodTime = model.mBloodTime;
                }
                updateRegistration(7, modelMBloodTime);
                // With a null field the text stays null and is passed to setText as null.
                if (modelMBloodTime != null) {
                    modelMBloodTimeGet = modelMBloodTime.get();
                }
            }
            if ((dirtyFlags & 0x4101L) != 0) {
                ObservableBoolean inSportMode = null;
                if (model != null) {
                    inSportMode = model.mInSportMode;
                }
                updateRegistration(8, inSportMode);
                boolean isInSport = false;
                if (inSportMode != null) {
                    isInSport = inSportMode.get();
                }
                if((dirtyFlags & 0x4101L) != 0) {
                    if(isInSport) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // In sport mode the text is home_in_sport and the animation is VISIBLE. Otherwise
                // the text is home_start_sport and the animation is INVISIBLE, which keeps its
                // space in the layout.
                modelInSportHomeSportTextAndroidStringHomeInSportHomeSportTextAndroidStringHomeStartSport = ((isInSport) ? (homeSportText.getResources().getString(R.string.home_in_sport)) : (homeSportText.getResources().getString(R.string.home_start_sport)));
                modelInSportViewVISIBLEViewINVISIBLE = ((isInSport) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                ObservableField<String> modelMBlood = null;
                if (model != null) {
                    modelMBlood = model.mBlood;
                }
                updateRegistration(10, modelMBlood);
                if (modelMBlood != null) {
                    modelMBloodGet = modelMBlood.get();
                }
            }
            // 0x4a21 joins the masks of the three results that depend on the visitor flag: the
            // visibility switches (0x4801), the progress (0x4a01, which adds mood 0x200) and the
            // nickname (0x4821, which adds userName 0x20).
            if ((dirtyFlags & 0x4a21L) != 0) {
                ObservableBoolean isVisitor = null;
                if (model != null) {
                    isVisitor = model.isVisitor;
                }
                updateRegistration(11, isVisitor);
                if (isVisitor != null) {
                    modelIsVisitor = isVisitor.get();
                }
                if((dirtyFlags & 0x4801L) != 0) {
                    if(modelIsVisitor) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // the mood value is only read for non-visitors
                if((dirtyFlags & 0x4a01L) != 0) {
                    if(modelIsVisitor) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // the user name is only read for non-visitors
                if((dirtyFlags & 0x4821L) != 0) {
                    if(modelIsVisitor) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x4801L) != 0) {
                    // Two opposite visibilities: mboundView3, mboundView7 and mboundView10 show
                    // only for visitors, while mboundView4 and mboundView8 show only when the
                    // visitor flag is false.
                    isVisitorViewVISIBLEViewINVISIBLE = ((modelIsVisitor) ? (View.VISIBLE) : (View.INVISIBLE));
                    isVisitorViewINVISIBLEViewVISIBLE = ((modelIsVisitor) ? (View.INVISIBLE) : (View.VISIBLE));
                }
            }
            // 0x5001 reacts to the step count bit 0x1000, a new model or a full rebind.
            if ((dirtyFlags & 0x5001L) != 0) {
                ObservableInt modelMOneDayStepNums = null;
                if (model != null) {
                    modelMOneDayStepNums = model.mOneDayStepNums;
                }
                updateRegistration(12, modelMOneDayStepNums);
                modelMOneDayStepNumsJavaLangStringObjModelMOneDayStepNums = String.valueOf(modelMOneDayStepNums != null ? modelMOneDayStepNums.get() : 0);
            }
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableField<String> modelMHeartRateTime = null;
                if (model != null) {
                    modelMHeartRateTime = model.mHeartRateTime;
                }
                updateRegistration(13, modelMHeartRateTime);
                if (modelMHeartRateTime != null) {
                    modelMHeartRateTimeGet = modelMHeartRateTime.get();
                }
            }
        }
        // Slot 5 is registered only here. While the visitor flag is true, the userName slot keeps
        // whatever registration it had from the last pass that had the flag false.
        if ((dirtyFlags & 0x800000L) != 0) {
            ObservableField<String> userName = null;
            if (model != null) {
                userName = model.userName;
            }
            updateRegistration(5, userName);
            if (userName != null) {
                userNameModelUserName = userName.get();
            }
        }
        // Slot 9 for the mood is likewise registered again only when the visitor flag is false.
        if ((dirtyFlags & 0x20000L) != 0) {
            ObservableDouble modelMMood = null;
            if (model != null) {
                modelMMood = model.mMood;
            }
            updateRegistration(9, modelMMood);
            double modelMoodGet = 0.0;
            if (modelMMood != null) {
                modelMoodGet = modelMMood.get();
            }
            // The cast truncates toward zero: 72.9 gives 72, and -0.5 gives 0.
            modelMoodInt0 = (int) (modelMoodGet);
        }

        // When 0x4a01 is clear this 0 is never used, because the progress write checks the same
        // mask. Example: visitor true gives 100 whatever the mood; visitor false with mood 72.9
        // gives 72.
        int progress = ((dirtyFlags & 0x4a01L) != 0) ? ((modelIsVisitor) ? (100) : (modelMoodInt0)) : 0;
        // Visitors see a fixed string resource; otherwise the user name is shown, which is null if
        // the model or field is missing. Null is likewise unused when 0x4821 is clear.
        String nickTvAndroidStringHomeMyLenovoWatchNickTvAndroidStringHomeMyLenovoWatchUserName = ((dirtyFlags & 0x4821L) != 0) ? ((modelIsVisitor) ? (nickTv.getResources().getString(R.string.home_my_lenovo_watch)) : (userNameModelUserName)) : null;

        if ((dirtyFlags & 0x4009L) != 0) {
            TextViewBindingAdapter.setText(this.homeSleepHour, modelMSleepHourJavaLangStringObjModelMSleepHour);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.homeSleepMinute, modelMSleepMinuteJavaLangStringObjModelMSleepMinute);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            this.homeSportAnimation.setVisibility(modelInSportViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.homeSportText, modelInSportHomeSportTextAndroidStringHomeInSportHomeSportTextAndroidStringHomeStartSport);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            TextViewBindingAdapter.setText(this.homeStepNum, modelMOneDayStepNumsJavaLangStringObjModelMOneDayStepNums);
        }
        // mboundView4 and mboundView8 also receive the target completion text below; their
        // visibility is set here independently of that text.
        if ((dirtyFlags & 0x4801L) != 0) {
            this.mboundView10.setVisibility(isVisitorViewVISIBLEViewINVISIBLE);
            this.mboundView3.setVisibility(isVisitorViewVISIBLEViewINVISIBLE);
            this.mboundView4.setVisibility(isVisitorViewINVISIBLEViewVISIBLE);
            this.mboundView7.setVisibility(isVisitorViewVISIBLEViewINVISIBLE);
            this.mboundView8.setVisibility(isVisitorViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, modelMHeartRateJavaLangStringObjModelMHeartRate);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, modelMHeartRateTimeGet);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, modelMBloodGet);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, modelMBloodTimeGet);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, modelMStepTargetCompleteGetValueResource);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, modelMSleepTargetCompleteGetValueResource);
        }
        if ((dirtyFlags & 0x4a01L) != 0) {
            // The truncated mood, or 100 for visitors, goes straight to the ProgressBar with no
            // range check here.
            this.mboundView9.setProgress(progress);
        }
        if ((dirtyFlags & 0x4821L) != 0) {
            TextViewBindingAdapter.setText(this.nickTv, nickTvAndroidStringHomeMyLenovoWatchNickTvAndroidStringHomeMyLenovoWatchUserName);
        }
    }

}
