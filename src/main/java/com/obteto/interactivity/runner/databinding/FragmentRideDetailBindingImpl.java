/*
 * Supplies the concrete binding for fragment_ride_detail. It maps the inflated view tree into
 * numbered slots, casts each slot to the expected view type, hands the views to the abstract
 * parent, then tags the root and schedules a first bind pass. The static sViewsWithIds table links
 * each view id to a slot, mapBindings fills a 60-entry array from it, and the private constructor
 * reads that array by index. Nothing here stores variables or observes fields, so the rebind cycle
 * only sets and clears a single dirty bit under this object's monitor.
 */
package com.obteto.interactivity.runner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.runner.R;

public class FragmentRideDetailBindingImpl extends FragmentRideDetailBinding {

  /**
   * Passed to mapBindings as null, so no slots are set aside for included-layout bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each put maps a view id to its slot in the bindings array. For example,
    // R.id.average_altitude maps to 44, and the private constructor passes bindings[44] as the
    // averageAltitude argument. Slot 0 is not listed; the constructor reads it as the root
    // LinearLayout. Slots must stay unique and below 60, the size given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.grab_focus, 2);
    sViewsWithIds.put(R.id.end_img, 3);
    sViewsWithIds.put(R.id.container1, 4);
    sViewsWithIds.put(R.id.ride_count, 5);
    sViewsWithIds.put(R.id.textView2, 6);
    sViewsWithIds.put(R.id.guideline, 7);
    sViewsWithIds.put(R.id.view, 8);
    sViewsWithIds.put(R.id.textView21, 9);
    sViewsWithIds.put(R.id.ride_pace, 10);
    sViewsWithIds.put(R.id.textView17, 11);
    sViewsWithIds.put(R.id.textView16, 12);
    sViewsWithIds.put(R.id.textView18, 13);
    sViewsWithIds.put(R.id.textView19, 14);
    sViewsWithIds.put(R.id.textView20, 15);
    sViewsWithIds.put(R.id.ride_kcal, 16);
    sViewsWithIds.put(R.id.ride_time_count, 17);
    sViewsWithIds.put(R.id.ride_time, 18);
    sViewsWithIds.put(R.id.container2, 19);
    sViewsWithIds.put(R.id.ride_up_count, 20);
    sViewsWithIds.put(R.id.ride_up, 21);
    sViewsWithIds.put(R.id.ride_dowm, 22);
    sViewsWithIds.put(R.id.textView24, 23);
    sViewsWithIds.put(R.id.textView30, 24);
    sViewsWithIds.put(R.id.textView29, 25);
    sViewsWithIds.put(R.id.container3, 26);
    sViewsWithIds.put(R.id.no_min_km, 27);
    sViewsWithIds.put(R.id.textView3, 28);
    sViewsWithIds.put(R.id.textView44, 29);
    sViewsWithIds.put(R.id.view2, 30);
    sViewsWithIds.put(R.id.textView7, 31);
    sViewsWithIds.put(R.id.textView6, 32);
    sViewsWithIds.put(R.id.textView8, 33);
    sViewsWithIds.put(R.id.speed_average, 34);
    sViewsWithIds.put(R.id.max_speed_average, 35);
    sViewsWithIds.put(R.id.mim_speed_average, 36);
    sViewsWithIds.put(R.id.container4, 37);
    sViewsWithIds.put(R.id.no_min_km2, 38);
    sViewsWithIds.put(R.id.textView33, 39);
    sViewsWithIds.put(R.id.textView4, 40);
    sViewsWithIds.put(R.id.textView77, 41);
    sViewsWithIds.put(R.id.textView66, 42);
    sViewsWithIds.put(R.id.textView88, 43);
    sViewsWithIds.put(R.id.average_altitude, 44);
    sViewsWithIds.put(R.id.max_altitude, 45);
    sViewsWithIds.put(R.id.min_altitude, 46);
    sViewsWithIds.put(R.id.container7, 47);
    sViewsWithIds.put(R.id.no_min_km22, 48);
    sViewsWithIds.put(R.id.textView333, 49);
    sViewsWithIds.put(R.id.textView444, 50);
    sViewsWithIds.put(R.id.view22, 51);
    sViewsWithIds.put(R.id.textView7777, 52);
    sViewsWithIds.put(R.id.textView666, 53);
    sViewsWithIds.put(R.id.textView888, 54);
    sViewsWithIds.put(R.id.heart_rate_average, 55);
    sViewsWithIds.put(R.id.heart_rate_quickest, 56);
    sViewsWithIds.put(R.id.heart_rate_slowest, 57);
    sViewsWithIds.put(R.id.tip2, 58);
    sViewsWithIds.put(R.id.tip, 59);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings walks root once and fills an Object array of 60 slots (0 through 59) with the
   * views whose ids appear in sViewsWithIds. The array goes straight to the private constructor,
   * so the tree is walked only once per binding.
   */
  public FragmentRideDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
  }
  private FragmentRideDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields, which matches onFieldChange never having
    // anything to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[44]
        , (android.support.constraint.ConstraintLayout) bindings[4]
        , (android.support.constraint.ConstraintLayout) bindings[19]
        , (android.support.constraint.ConstraintLayout) bindings[26]
        , (android.support.constraint.ConstraintLayout) bindings[37]
        , (android.support.constraint.ConstraintLayout) bindings[47]
        , (android.widget.ImageView) bindings[3]
        , (com.obteto.basicres.view.GrabFocusView) bindings[2]
        , (android.support.constraint.Guideline) bindings[7]
        , (android.widget.TextView) bindings[55]
        , (android.widget.TextView) bindings[56]
        , (android.widget.TextView) bindings[57]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[46]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.ImageView) bindings[48]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[34]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[53]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[54]
        , (android.widget.TextView) bindings[59]
        , (android.widget.TextView) bindings[58]
        , (com.obteto.basicres.view.PMPDBar) bindings[1]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[30]
        , (android.view.View) bindings[51]
        );
    // The root LinearLayout sits in slot 0 and is kept privately, because the parent has no field
    // for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the root's marker tag now that mapping is finished, leaving the view's own tag slot
    // empty.
    this.mboundView0.setTag(null);
    // Records this binding on root, so a later bind or DataBindingUtil.getBinding on the same view
    // returns this instance instead of building another.
    setRootTag(root);
    // Must run after every field is set: it marks the binding dirty and requests a rebind, so
    // executeBindings runs later or on executePendingBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them. 0x1 is the only bit this binding tracks,
        // and during construction it overwrites the all-ones initial value of mDirtyFlags.
        mDirtyFlags = 0x1L;
    }
    // Called after the monitor is released; requestRebind schedules the pass instead of running
    // executeBindings inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still owed. This is true from construction or invalidateAll
      // until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Matches no variable id and stores nothing; for any id passed, the result is true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always answers false, matching the zero local-field count given to the parent.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags together under the lock, so an invalidateAll that lands after
    // this point sets the bit again for the next pass. The snapshot is not read afterwards because
    // the method binds no view.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
