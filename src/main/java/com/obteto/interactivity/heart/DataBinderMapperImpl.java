/*
 * Resolves data-binding objects for four heart-rate fragment layouts in this module. Layout
 * resource ids are first mapped to small internal constants. The root view's tag is then checked
 * against the expected "layout/<name>_0" string before the matching binding class is built.
 * getLayoutId runs the reverse lookup from tag to layout id, convertBrIdToString names property
 * ids 0 to 2, and collectDependencies lists two further mappers.
 */
package com.obteto.interactivity.heart;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.heart.databinding.FragmentBaseHeartRateBindingImpl;
import com.obteto.interactivity.heart.databinding.FragmentDayHeartRateBindingImpl;
import com.obteto.interactivity.heart.databinding.FragmentMonthHeartRateBindingImpl;
import com.obteto.interactivity.heart.databinding.FragmentWeekHeartRateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTBASEHEARTRATE = 1;

  private static final int LAYOUT_FRAGMENTDAYHEARTRATE = 2;

  private static final int LAYOUT_FRAGMENTMONTHHEARTRATE = 3;

  private static final int LAYOUT_FRAGMENTWEEKHEARTRATE = 4;

  /**
   * Capacity 4 matches the four layouts put in the static block. Internal values start at 1 so
   * that 0 can mean absent.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_heart_rate, LAYOUT_FRAGMENTBASEHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_heart_rate, LAYOUT_FRAGMENTDAYHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month_heart_rate, LAYOUT_FRAGMENTMONTHHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_heart_rate, LAYOUT_FRAGMENTWEEKHEARTRATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so layouts from other modules skip the
    // switch and return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag cannot be matched to any layout variant, so it fails here.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBASEHEARTRATE: {
          if ("layout/fragment_base_heart_rate_0".equals(tag)) {
            return new FragmentBaseHeartRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_heart_rate is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_day_heart_rate maps to 2, and a root tagged
        // "layout/fragment_day_heart_rate_0" yields FragmentDayHeartRateBindingImpl. Any other tag
        // throws IllegalArgumentException.
        case  LAYOUT_FRAGMENTDAYHEARTRATE: {
          if ("layout/fragment_day_heart_rate_0".equals(tag)) {
            return new FragmentDayHeartRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_heart_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONTHHEARTRATE: {
          if ("layout/fragment_month_heart_rate_0".equals(tag)) {
            return new FragmentMonthHeartRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_month_heart_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKHEARTRATE: {
          if ("layout/fragment_week_heart_rate_0".equals(tag)) {
            return new FragmentWeekHeartRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_week_heart_rate is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout passed as several root views still ends in null after
      // the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Null and unknown tags both give 0.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // SparseArray.get returns null for any id other than 0, 1 and 2.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call with the base adapters mapper and the basicres module's
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obteto.basicres.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_base_heart_rate_0", com.obteto.interactivity.heart.R.layout.fragment_base_heart_rate);
      sKeys.put("layout/fragment_day_heart_rate_0", com.obteto.interactivity.heart.R.layout.fragment_day_heart_rate);
      sKeys.put("layout/fragment_month_heart_rate_0", com.obteto.interactivity.heart.R.layout.fragment_month_heart_rate);
      sKeys.put("layout/fragment_week_heart_rate_0", com.obteto.interactivity.heart.R.layout.fragment_week_heart_rate);
    }
  }
}
