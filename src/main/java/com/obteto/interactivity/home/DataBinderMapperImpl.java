/*
 * Turns an inflated layout into its generated binding class. A layout resource id is first
 * narrowed to a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching *BindingImpl is built.
 * getLayoutId runs the other way, from tag to resource id, and convertBrIdToString maps BR ids to
 * property names. Layouts not registered here get null or 0, and collectDependencies names the
 * other mappers that can resolve them.
 */
package com.obteto.interactivity.home;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.home.databinding.FragmentActivityBindingImpl;
import com.obteto.interactivity.home.databinding.FragmentHomeBindingImpl;
import com.obteto.interactivity.home.databinding.FragmentNewHomeBindingImpl;
import com.obteto.interactivity.home.databinding.ItemHomeActivityBindingImpl;
import com.obteto.interactivity.home.databinding.ItemHomeActivityDataBindingImpl;
import com.obteto.interactivity.home.databinding.ItemHomeFooterBindingImpl;
import com.obteto.interactivity.home.databinding.ItemHomeHealthBindingImpl;
import com.obteto.interactivity.home.databinding.ItemHomeHealthDataBindingImpl;
import com.obteto.interactivity.home.databinding.ItemHomePlanBindingImpl;
import com.obteto.interactivity.home.databinding.ItemHomePlanDataBindingImpl;
import com.obteto.interactivity.home.databinding.ItemHomePlanDataNologinBindingImpl;
import com.obteto.interactivity.home.databinding.ItemHomeRankBindingImpl;
import com.obteto.interactivity.home.databinding.ItemHomeRankDataBindingImpl;
import com.obteto.interactivity.home.databinding.ItemHomeSportsBindingImpl;
import com.obteto.interactivity.home.databinding.ItemHomeSportsDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTACTIVITY = 1;

  private static final int LAYOUT_FRAGMENTHOME = 2;

  private static final int LAYOUT_FRAGMENTNEWHOME = 3;

  private static final int LAYOUT_ITEMHOMEACTIVITY = 4;

  private static final int LAYOUT_ITEMHOMEACTIVITYDATA = 5;

  private static final int LAYOUT_ITEMHOMEFOOTER = 6;

  private static final int LAYOUT_ITEMHOMEHEALTH = 7;

  private static final int LAYOUT_ITEMHOMEHEALTHDATA = 8;

  private static final int LAYOUT_ITEMHOMEPLAN = 9;

  private static final int LAYOUT_ITEMHOMEPLANDATA = 10;

  private static final int LAYOUT_ITEMHOMEPLANDATANOLOGIN = 11;

  private static final int LAYOUT_ITEMHOMERANK = 12;

  private static final int LAYOUT_ITEMHOMERANKDATA = 13;

  private static final int LAYOUT_ITEMHOMESPORTS = 14;

  private static final int LAYOUT_ITEMHOMESPORTSDATA = 15;

  /**
   * Sized for the 15 layouts. It is keyed by R.layout id and holds the local code that picks a
   * switch branch in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each layout is registered once. A layout left out here gets null from both getDataBinder
    // overloads, even if it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_home, LAYOUT_FRAGMENTNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_activity, LAYOUT_ITEMHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_activity_data, LAYOUT_ITEMHOMEACTIVITYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_footer, LAYOUT_ITEMHOMEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_health, LAYOUT_ITEMHOMEHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_health_data, LAYOUT_ITEMHOMEHEALTHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_plan, LAYOUT_ITEMHOMEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_plan_data, LAYOUT_ITEMHOMEPLANDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_plan_data_nologin, LAYOUT_ITEMHOMEPLANDATANOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rank, LAYOUT_ITEMHOMERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rank_data, LAYOUT_ITEMHOMERANKDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_sports, LAYOUT_ITEMHOMESPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_sports_data, LAYOUT_ITEMHOMESPORTSDATA);
  }

  /**
   * Builds the binding for a single-root layout. Example: layoutId R.layout.item_home_plan maps to
   * 9, the tag must equal "layout/item_home_plan_0", and an ItemHomePlanBindingImpl is returned.
   * Any other tag throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here and falls through to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A matched layout with an untagged root cannot be checked, so it fails at once with a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch only sees codes 1 to 15, and each has its own case.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACTIVITY: {
          // The expected string calls equals on the tag, so a tag that is not an equal String
          // never matches and reaches the throw.
          if ("layout/fragment_activity_0".equals(tag)) {
            return new FragmentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHOME: {
          if ("layout/fragment_new_home_0".equals(tag)) {
            return new FragmentNewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEACTIVITY: {
          if ("layout/item_home_activity_0".equals(tag)) {
            return new ItemHomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEACTIVITYDATA: {
          if ("layout/item_home_activity_data_0".equals(tag)) {
            return new ItemHomeActivityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_activity_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFOOTER: {
          if ("layout/item_home_footer_0".equals(tag)) {
            return new ItemHomeFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHEALTH: {
          if ("layout/item_home_health_0".equals(tag)) {
            return new ItemHomeHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_health is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHEALTHDATA: {
          if ("layout/item_home_health_data_0".equals(tag)) {
            return new ItemHomeHealthDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_health_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPLAN: {
          if ("layout/item_home_plan_0".equals(tag)) {
            return new ItemHomePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPLANDATA: {
          if ("layout/item_home_plan_data_0".equals(tag)) {
            return new ItemHomePlanDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_plan_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPLANDATANOLOGIN: {
          if ("layout/item_home_plan_data_nologin_0".equals(tag)) {
            return new ItemHomePlanDataNologinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_plan_data_nologin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERANK: {
          if ("layout/item_home_rank_0".equals(tag)) {
            return new ItemHomeRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERANKDATA: {
          if ("layout/item_home_rank_data_0".equals(tag)) {
            return new ItemHomeRankDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_rank_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESPORTS: {
          if ("layout/item_home_sports_0".equals(tag)) {
            return new ItemHomeSportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_sports is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESPORTSDATA: {
          if ("layout/item_home_sports_data_0".equals(tag)) {
            return new ItemHomeSportsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_sports_data is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every matched case
    // either returns or throws.
    return null;
  }

  /**
   * Variant for layouts with several root views, where the tag of the first view decides. A null
   * or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the other roots are not consulted for the tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout with a tagged first view still ends at the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: maps a tag such as "layout/item_home_footer_0" to
   * R.layout.item_home_footer. It returns 0 for a null or unregistered tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an absent key, and unboxing that directly would throw, hence the
    // explicit null test.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, or null when the id is not in InnerBrLookup. For
   * example, 1 gives "handler" while 12 (bindViewModel) gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the data binding base adapters and of the com.obteto.basicres module, so
   * bindings for their layouts come from those classes rather than this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obteto.basicres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built only when convertBrIdToString first touches it.
   * Its keys match the BR constants of the same names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "model");
      sKeys.put(25, "visitor");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Each key is the same string getDataBinder expects as
   * the root tag for that layout, so this table, the switch and INTERNAL_LAYOUT_ID_LOOKUP must
   * change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/fragment_activity_0", R.layout.fragment_activity);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_new_home_0", R.layout.fragment_new_home);
      sKeys.put("layout/item_home_activity_0", R.layout.item_home_activity);
      sKeys.put("layout/item_home_activity_data_0", R.layout.item_home_activity_data);
      sKeys.put("layout/item_home_footer_0", R.layout.item_home_footer);
      sKeys.put("layout/item_home_health_0", R.layout.item_home_health);
      sKeys.put("layout/item_home_health_data_0", R.layout.item_home_health_data);
      sKeys.put("layout/item_home_plan_0", R.layout.item_home_plan);
      sKeys.put("layout/item_home_plan_data_0", R.layout.item_home_plan_data);
      sKeys.put("layout/item_home_plan_data_nologin_0", R.layout.item_home_plan_data_nologin);
      sKeys.put("layout/item_home_rank_0", R.layout.item_home_rank);
      sKeys.put("layout/item_home_rank_data_0", R.layout.item_home_rank_data);
      sKeys.put("layout/item_home_sports_0", R.layout.item_home_sports);
      sKeys.put("layout/item_home_sports_data_0", R.layout.item_home_sports_data);
    }
  }
}
