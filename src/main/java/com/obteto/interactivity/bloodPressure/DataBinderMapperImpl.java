/*
 * Resolves a layout resource id plus the root view's tag to the binding object for one of five
 * blood-pressure layouts, and answers the reverse lookups the data-binding library asks for.
 * getDataBinder first turns the resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then constructs the binding only if the root tag equals the
 * expected "layout/<name>_0" string. getLayoutId goes the other way, from tag string to resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString names the two BR ids.
 * collectDependencies hands the library two further mappers besides this one.
 */
package com.obteto.interactivity.bloodPressure;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.bloodPressure.databinding.FragmentBaseBloodPressureBindingImpl;
import com.obteto.interactivity.bloodPressure.databinding.FragmentDayBloodPressureBindingImpl;
import com.obteto.interactivity.bloodPressure.databinding.FragmentHandInputBloodPressureBindingImpl;
import com.obteto.interactivity.bloodPressure.databinding.FragmentMonthBloodPressureBindingImpl;
import com.obteto.interactivity.bloodPressure.databinding.FragmentWeekBloodPressureBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the blood-pressure module's layouts, by layout id and root view tag, to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * stands for "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTBASEBLOODPRESSURE = 1;

  private static final int LAYOUT_FRAGMENTDAYBLOODPRESSURE = 2;

  private static final int LAYOUT_FRAGMENTHANDINPUTBLOODPRESSURE = 3;

  private static final int LAYOUT_FRAGMENTMONTHBLOODPRESSURE = 4;

  private static final int LAYOUT_FRAGMENTWEEKBLOODPRESSURE = 5;

  /**
   * Keys are R.layout ids and values are the local numbers above; the capacity of 5 is one entry
   * per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_blood_pressure, LAYOUT_FRAGMENTBASEBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_blood_pressure, LAYOUT_FRAGMENTDAYBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hand_input_blood_pressure, LAYOUT_FRAGMENTHANDINPUTBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month_blood_pressure, LAYOUT_FRAGMENTMONTHBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_blood_pressure, LAYOUT_FRAGMENTWEEKBLOODPRESSURE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_day_blood_pressure yields 2 and picks the day case, while a
    // layout id from another module yields 0, skips the block and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag can't be checked against its variant, so this
        // throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBASEBLOODPRESSURE: {
          // Only the "_0" tag is accepted; any other tag on a known layout throws
          // IllegalArgumentException that includes the received tag, and the other four cases
          // follow the same rule.
          if ("layout/fragment_base_blood_pressure_0".equals(tag)) {
            return new FragmentBaseBloodPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_blood_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYBLOODPRESSURE: {
          if ("layout/fragment_day_blood_pressure_0".equals(tag)) {
            return new FragmentDayBloodPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_blood_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANDINPUTBLOODPRESSURE: {
          if ("layout/fragment_hand_input_blood_pressure_0".equals(tag)) {
            return new FragmentHandInputBloodPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hand_input_blood_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONTHBLOODPRESSURE: {
          if ("layout/fragment_month_blood_pressure_0".equals(tag)) {
            return new FragmentMonthBloodPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_month_blood_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKBLOODPRESSURE: {
          if ("layout/fragment_week_blood_pressure_0".equals(tag)) {
            return new FragmentWeekBloodPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_week_blood_pressure is invalid. Received: " + tag);
        }
      }
    }
    // null means this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: none of these layouts is bound from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same "no layout" value used in getDataBinder.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than BR._all and BR.model
    // gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obteto.basicres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so the table is built only when convertBrIdToString first reads it, by Java's
   * class-initialisation rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.model, "model");
    }
  }

  /**
   * Mirror of the tag checks in getDataBinder: each tag accepted there maps here to its resource
   * id, so a new layout needs an entry in both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_base_blood_pressure_0", R.layout.fragment_base_blood_pressure);
      sKeys.put("layout/fragment_day_blood_pressure_0", R.layout.fragment_day_blood_pressure);
      sKeys.put("layout/fragment_hand_input_blood_pressure_0", R.layout.fragment_hand_input_blood_pressure);
      sKeys.put("layout/fragment_month_blood_pressure_0", R.layout.fragment_month_blood_pressure);
      sKeys.put("layout/fragment_week_blood_pressure_0", R.layout.fragment_week_blood_pressure);
    }
  }
}
