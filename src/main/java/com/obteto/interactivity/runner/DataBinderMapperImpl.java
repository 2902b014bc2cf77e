/*
 * Turns an inflated view plus a layout resource id into the matching binding object for sixteen
 * layouts of this module, and converts between layout tags, layout ids and bindable field names. A
 * resource id is first mapped to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * switch in getDataBinder then checks the view's tag against the one string expected for that
 * layout before constructing the binding. getLayoutId runs the other way, from tag string to
 * resource id, through InnerLayoutIdLookup. All tables are static and filled once in static
 * initializers, so every lookup reads shared, fixed state.
 */
package com.obteto.interactivity.runner;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.runner.databinding.FragmentBaseSportBindingImpl;
import com.obteto.interactivity.runner.databinding.FragmentClimbBindingImpl;
import com.obteto.interactivity.runner.databinding.FragmentClimbDetailBindingImpl;
import com.obteto.interactivity.runner.databinding.FragmentPrepareBindingImpl;
import com.obteto.interactivity.runner.databinding.FragmentRideBindingImpl;
import com.obteto.interactivity.runner.databinding.FragmentRideDetailBindingImpl;
import com.obteto.interactivity.runner.databinding.FragmentRunDetailBindingImpl;
import com.obteto.interactivity.runner.databinding.FragmentRunnerBindingImpl;
import com.obteto.interactivity.runner.databinding.FragmentSportHistoryBindingImpl;
import com.obteto.interactivity.runner.databinding.FragmentSwimHistoryBindingImpl;
import com.obteto.interactivity.runner.databinding.ItemSportHistoryBindingImpl;
import com.obteto.interactivity.runner.databinding.SportTypeMainClimbBindingImpl;
import com.obteto.interactivity.runner.databinding.SportTypeMainRideBindingImpl;
import com.obteto.interactivity.runner.databinding.SportTypeMainRunBindingImpl;
import com.obteto.interactivity.runner.databinding.SportTypeMainSwimBindingImpl;
import com.obteto.interactivity.runner.databinding.TipHistoryCountBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The local constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch and InnerLayoutIdLookup must all list
 * the same layouts; a layout left out of any of them makes its lookups return 0 or null, or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 16 and must stay above 0, because SparseIntArray.get returns 0 for
   * an absent key and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTBASESPORT = 1;

  private static final int LAYOUT_FRAGMENTCLIMB = 2;

  private static final int LAYOUT_FRAGMENTCLIMBDETAIL = 3;

  private static final int LAYOUT_FRAGMENTPREPARE = 4;

  private static final int LAYOUT_FRAGMENTRIDE = 5;

  private static final int LAYOUT_FRAGMENTRIDEDETAIL = 6;

  private static final int LAYOUT_FRAGMENTRUNDETAIL = 7;

  private static final int LAYOUT_FRAGMENTRUNNER = 8;

  private static final int LAYOUT_FRAGMENTSPORTHISTORY = 9;

  private static final int LAYOUT_FRAGMENTSWIMHISTORY = 10;

  private static final int LAYOUT_ITEMSPORTHISTORY = 11;

  private static final int LAYOUT_SPORTTYPEMAINCLIMB = 12;

  private static final int LAYOUT_SPORTTYPEMAINRIDE = 13;

  private static final int LAYOUT_SPORTTYPEMAINRUN = 14;

  private static final int LAYOUT_SPORTTYPEMAINSWIM = 15;

  private static final int LAYOUT_TIPHISTORYCOUNT = 16;

  /**
   * Maps R.layout resource ids to the local numbers 1 to 16 that the switch dispatches on; the
   * initial capacity matches its 16 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put pairs a layout resource id with its local number; putting the same resource id
    // twice would overwrite the earlier entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.fragment_base_sport, LAYOUT_FRAGMENTBASESPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.fragment_climb, LAYOUT_FRAGMENTCLIMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.fragment_climb_detail, LAYOUT_FRAGMENTCLIMBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.fragment_prepare, LAYOUT_FRAGMENTPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.fragment_ride, LAYOUT_FRAGMENTRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.fragment_ride_detail, LAYOUT_FRAGMENTRIDEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.fragment_run_detail, LAYOUT_FRAGMENTRUNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.fragment_runner, LAYOUT_FRAGMENTRUNNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.fragment_sport_history, LAYOUT_FRAGMENTSPORTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.fragment_swim_history, LAYOUT_FRAGMENTSWIMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.item_sport_history, LAYOUT_ITEMSPORTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.sport_type_main_climb, LAYOUT_SPORTTYPEMAINCLIMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.sport_type_main_ride, LAYOUT_SPORTTYPEMAINRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.sport_type_main_run, LAYOUT_SPORTTYPEMAINRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.sport_type_main_swim, LAYOUT_SPORTTYPEMAINSWIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.runner.R.layout.tip_history_count, LAYOUT_TIPHISTORYCOUNT);
  }

  /**
   * Builds the binding for a single root view. Example: a layoutId equal to R.layout.fragment_ride
   * becomes local number 5, and the tag must then be exactly "layout/fragment_ride_0" for a
   * FragmentRideBindingImpl to be returned. Any other tag throws IllegalArgumentException naming
   * the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module, or any unlisted layout, yields 0 here, so the method falls
    // through to return null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known; a null tag is rejected with a
      // RuntimeException before any binding constructor runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBASESPORT: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw below.
          if ("layout/fragment_base_sport_0".equals(tag)) {
            return new FragmentBaseSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIMB: {
          if ("layout/fragment_climb_0".equals(tag)) {
            return new FragmentClimbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_climb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIMBDETAIL: {
          if ("layout/fragment_climb_detail_0".equals(tag)) {
            return new FragmentClimbDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_climb_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREPARE: {
          if ("layout/fragment_prepare_0".equals(tag)) {
            return new FragmentPrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIDE: {
          if ("layout/fragment_ride_0".equals(tag)) {
            return new FragmentRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIDEDETAIL: {
          if ("layout/fragment_ride_detail_0".equals(tag)) {
            return new FragmentRideDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ride_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNDETAIL: {
          if ("layout/fragment_run_detail_0".equals(tag)) {
            return new FragmentRunDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNNER: {
          if ("layout/fragment_runner_0".equals(tag)) {
            return new FragmentRunnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_runner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPORTHISTORY: {
          if ("layout/fragment_sport_history_0".equals(tag)) {
            return new FragmentSportHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWIMHISTORY: {
          if ("layout/fragment_swim_history_0".equals(tag)) {
            return new FragmentSwimHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_swim_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPORTHISTORY: {
          if ("layout/item_sport_history_0".equals(tag)) {
            return new ItemSportHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTTYPEMAINCLIMB: {
          if ("layout/sport_type_main_climb_0".equals(tag)) {
            return new SportTypeMainClimbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_type_main_climb is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTTYPEMAINRIDE: {
          if ("layout/sport_type_main_ride_0".equals(tag)) {
            return new SportTypeMainRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_type_main_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTTYPEMAINRUN: {
          if ("layout/sport_type_main_run_0".equals(tag)) {
            return new SportTypeMainRunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_type_main_run is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTTYPEMAINSWIM: {
          if ("layout/sport_type_main_swim_0".equals(tag)) {
            return new SportTypeMainSwimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_type_main_swim is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPHISTORYCOUNT: {
          if ("layout/tip_history_count_0".equals(tag)) {
            return new TipHistoryCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tip_history_count is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table; the switch covers every local number from 1
    // to 16, so each known id either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null, and only views[0] is checked for a tag.
   * No layout has a case here, so when the tag is present the result is still null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag such as "layout/tip_history_count_0" to
   * R.layout.tip_history_count. A null or unlisted tag returns 0, the same not-found value the
   * forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map returns a boxed Integer; testing for null before unboxing keeps an unknown tag from
    // causing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable field id. Only 0, 2 and 24 are registered, giving "_all", "model" and
   * "runState"; any other id, such as 16, makes SparseArray.get return null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new two-element list with fresh mapper instances, one from the data binding
   * base adapters library and one from the com.obteto.basicres package, in that order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obteto.basicres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM fills its table the first time convertBrIdToString reads sKeys, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 leaves room for the three names; the keys are the same numbers as the matching
     * constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "model");
      sKeys.put(24, "runState");
    }
  }

  /**
   * Holder class, initialised on first use by getLayoutId; its keys must match, character for
   * character, the tag strings compared in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sixteen entries, one per layout, each pairing a tag with the resource id that
     * INTERNAL_LAYOUT_ID_LOOKUP maps to that layout's local number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/fragment_base_sport_0", com.obteto.interactivity.runner.R.layout.fragment_base_sport);
      sKeys.put("layout/fragment_climb_0", com.obteto.interactivity.runner.R.layout.fragment_climb);
      sKeys.put("layout/fragment_climb_detail_0", com.obteto.interactivity.runner.R.layout.fragment_climb_detail);
      sKeys.put("layout/fragment_prepare_0", com.obteto.interactivity.runner.R.layout.fragment_prepare);
      sKeys.put("layout/fragment_ride_0", com.obteto.interactivity.runner.R.layout.fragment_ride);
      sKeys.put("layout/fragment_ride_detail_0", com.obteto.interactivity.runner.R.layout.fragment_ride_detail);
      sKeys.put("layout/fragment_run_detail_0", com.obteto.interactivity.runner.R.layout.fragment_run_detail);
      sKeys.put("layout/fragment_runner_0", com.obteto.interactivity.runner.R.layout.fragment_runner);
      sKeys.put("layout/fragment_sport_history_0", com.obteto.interactivity.runner.R.layout.fragment_sport_history);
      sKeys.put("layout/fragment_swim_history_0", com.obteto.interactivity.runner.R.layout.fragment_swim_history);
      sKeys.put("layout/item_sport_history_0", com.obteto.interactivity.runner.R.layout.item_sport_history);
      sKeys.put("layout/sport_type_main_climb_0", com.obteto.interactivity.runner.R.layout.sport_type_main_climb);
      sKeys.put("layout/sport_type_main_ride_0", com.obteto.interactivity.runner.R.layout.sport_type_main_ride);
      sKeys.put("layout/sport_type_main_run_0", com.obteto.interactivity.runner.R.layout.sport_type_main_run);
      sKeys.put("layout/sport_type_main_swim_0", com.obteto.interactivity.runner.R.layout.sport_type_main_swim);
      sKeys.put("layout/tip_history_count_0", com.obteto.interactivity.runner.R.layout.tip_history_count);
    }
  }
}
