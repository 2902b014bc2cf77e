/*
 * Turns a layout resource id plus its inflated root view into the matching binding object for this
 * module's five layouts, and maps layout tag strings back to resource ids.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout id into a local id from 1 to 5, which picks a
 * switch case. The root view's tag must then equal that layout's expected tag string before the
 * binding is built. Unknown layout ids yield null, the tag lookups yield 0 or null, and
 * collectDependencies names the two other mappers used alongside this one.
 */
package com.obteto.interactivity.plan;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.plan.databinding.FragmentAddPlanBindingImpl;
import com.obteto.interactivity.plan.databinding.FragmentCreatenewplanlistBindingImpl;
import com.obteto.interactivity.plan.databinding.FragmentMyFirstPlanListBindingImpl;
import com.obteto.interactivity.plan.databinding.FragmentRepeatItemBindingImpl;
import com.obteto.interactivity.plan.databinding.FragmentTodayPlanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the plan module's layout ids and view tags to their binding classes, in the form of the
 * other modules' mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean the layout does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTADDPLAN = 1;
  private static final int LAYOUT_FRAGMENTCREATENEWPLANLIST = 2;
  private static final int LAYOUT_FRAGMENTMYFIRSTPLANLIST = 3;
  private static final int LAYOUT_FRAGMENTREPEATITEM = 4;
  private static final int LAYOUT_FRAGMENTTODAYPLAN = 5;

  /**
   * The initial capacity matches the five entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.plan.R.layout.fragment_add_plan, LAYOUT_FRAGMENTADDPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.plan.R.layout.fragment_createnewplanlist, LAYOUT_FRAGMENTCREATENEWPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.plan.R.layout.fragment_my_first_plan_list, LAYOUT_FRAGMENTMYFIRSTPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.plan.R.layout.fragment_repeat_item, LAYOUT_FRAGMENTREPEATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.plan.R.layout.fragment_today_plan, LAYOUT_FRAGMENTTODAYPLAN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of a layout from another module is not in the table, so get yields 0, the if
    // is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched against the expected tag string, so it fails before
      // the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADDPLAN: {
          // equals is called on the constant, so a tag that is not this exact String fails the
          // match and reaches the throw.
          if ("layout/fragment_add_plan_0".equals(tag)) {
            return new FragmentAddPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATENEWPLANLIST: {
          if ("layout/fragment_createnewplanlist_0".equals(tag)) {
            return new FragmentCreatenewplanlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_createnewplanlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFIRSTPLANLIST: {
          if ("layout/fragment_my_first_plan_list_0".equals(tag)) {
            return new FragmentMyFirstPlanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_first_plan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPEATITEM: {
          if ("layout/fragment_repeat_item_0".equals(tag)) {
            return new FragmentRepeatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repeat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODAYPLAN: {
          if ("layout/fragment_today_plan_0".equals(tag)) {
            return new FragmentTodayPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_today_plan is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so the method returns null
    // early.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case here builds a binding from several views, so
      // every path that does not throw ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags absent from InnerLayoutIdLookup both give 0, the same not-found value
    // that INTERNAL_LAYOUT_ID_LOOKUP uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id not registered in InnerBrLookup gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These two mappers cover layouts and variables from outside this module; this class resolves
    // only the plan layouts listed above.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obteto.basicres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable ids paired with their names; id 0 is the '_all' entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "model");
    }
  }

  /**
   * The inverse direction of the switch in getDataBinder: it turns the same tag strings back into
   * layout resource ids, so both tables must list the same five layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_add_plan_0", com.obteto.interactivity.plan.R.layout.fragment_add_plan);
      sKeys.put("layout/fragment_createnewplanlist_0", com.obteto.interactivity.plan.R.layout.fragment_createnewplanlist);
      sKeys.put("layout/fragment_my_first_plan_list_0", com.obteto.interactivity.plan.R.layout.fragment_my_first_plan_list);
      sKeys.put("layout/fragment_repeat_item_0", com.obteto.interactivity.plan.R.layout.fragment_repeat_item);
      sKeys.put("layout/fragment_today_plan_0", com.obteto.interactivity.plan.R.layout.fragment_today_plan);
    }
  }
}
