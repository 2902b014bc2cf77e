/*
 * Maps this module's layout resource ids and tag strings to their binding classes, and binding
 * property ids back to their names, for the Android data binding library. getDataBinder turns a
 * layout id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected "layout/<name>_0" string, and then builds the matching binding. getLayoutId
 * works the other way, from a tag to a resource id, through InnerLayoutIdLookup.
 * collectDependencies lists the mappers of the two other modules this one relies on, so their
 * layouts can be resolved as well.
 */
package com.obteto.interactivity.step;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.step.databinding.DayStatisticsViewBindingImpl;
import com.obteto.interactivity.step.databinding.FragmentStepBindingImpl;
import com.obteto.interactivity.step.databinding.ItemStepDateDataBindingImpl;
import com.obteto.interactivity.step.databinding.ItemStepSprotdateBindingImpl;
import com.obteto.interactivity.step.databinding.MonthStatisticsViewBindingImpl;
import com.obteto.interactivity.step.databinding.RankDetailLayoutBindingImpl;
import com.obteto.interactivity.step.databinding.RankFragmentBindingImpl;
import com.obteto.interactivity.step.databinding.SportConsumeItemBindingImpl;
import com.obteto.interactivity.step.databinding.SportMileageItemsBindingImpl;
import com.obteto.interactivity.step.databinding.SportSportrankItemsBindingImpl;
import com.obteto.interactivity.step.databinding.SportSporttimeItemsBindingImpl;
import com.obteto.interactivity.step.databinding.WeekStatisticsViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_DAYSTATISTICSVIEW = 1;

  private static final int LAYOUT_FRAGMENTSTEP = 2;

  private static final int LAYOUT_ITEMSTEPDATEDATA = 3;

  private static final int LAYOUT_ITEMSTEPSPROTDATE = 4;

  private static final int LAYOUT_MONTHSTATISTICSVIEW = 5;

  private static final int LAYOUT_RANKDETAILLAYOUT = 6;

  private static final int LAYOUT_RANKFRAGMENT = 7;

  private static final int LAYOUT_SPORTCONSUMEITEM = 8;

  private static final int LAYOUT_SPORTMILEAGEITEMS = 9;

  private static final int LAYOUT_SPORTSPORTRANKITEMS = 10;

  private static final int LAYOUT_SPORTSPORTTIMEITEMS = 11;

  private static final int LAYOUT_WEEKSTATISTICSVIEW = 12;

  /**
   * Keyed by R.layout resource id, with a LAYOUT_ constant as the value; the capacity of 12
   * matches the twelve entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_statistics_view, LAYOUT_DAYSTATISTICSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step, LAYOUT_FRAGMENTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_step_date_data, LAYOUT_ITEMSTEPDATEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_step_sprotdate, LAYOUT_ITEMSTEPSPROTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.month_statistics_view, LAYOUT_MONTHSTATISTICSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_detail_layout, LAYOUT_RANKDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_fragment, LAYOUT_RANKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_consume_item, LAYOUT_SPORTCONSUMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_mileage_items, LAYOUT_SPORTMILEAGEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_sportrank_items, LAYOUT_SPORTSPORTRANKITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_sporttime_items, LAYOUT_SPORTSPORTTIMEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.week_statistics_view, LAYOUT_WEEKSTATISTICSVIEW);
  }

  /**
   * Returns null for a layout id this module does not know. Throws RuntimeException when the view
   * has no tag, and IllegalArgumentException when the tag differs from the expected string.
   * Example: R.layout.rank_fragment looks up to 7, so a view tagged "layout/rank_fragment_0"
   * yields a RankFragmentBindingImpl, while any other tag on that view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to the final return null, which
    // lets another mapper handle them.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the "_0" form of its layout name; the comparison
      // is made with equals on the literal, so a non-String tag never matches.
      switch(localizedLayoutId) {
        case  LAYOUT_DAYSTATISTICSVIEW: {
          if("layout/day_statistics_view_0".equals(tag)) {
            return new DayStatisticsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for day_statistics_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEP: {
          if("layout/fragment_step_0".equals(tag)) {
            return new FragmentStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTEPDATEDATA: {
          if("layout/item_step_date_data_0".equals(tag)) {
            return new ItemStepDateDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_step_date_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTEPSPROTDATE: {
          if("layout/item_step_sprotdate_0".equals(tag)) {
            return new ItemStepSprotdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_step_sprotdate is invalid. Received: " + tag);
        }
        case  LAYOUT_MONTHSTATISTICSVIEW: {
          if("layout/month_statistics_view_0".equals(tag)) {
            return new MonthStatisticsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for month_statistics_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKDETAILLAYOUT: {
          if("layout/rank_detail_layout_0".equals(tag)) {
            return new RankDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKFRAGMENT: {
          if("layout/rank_fragment_0".equals(tag)) {
            return new RankFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTCONSUMEITEM: {
          if("layout/sport_consume_item_0".equals(tag)) {
            return new SportConsumeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_consume_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTMILEAGEITEMS: {
          if("layout/sport_mileage_items_0".equals(tag)) {
            return new SportMileageItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_mileage_items is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSPORTRANKITEMS: {
          if("layout/sport_sportrank_items_0".equals(tag)) {
            return new SportSportrankItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_sportrank_items is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSPORTTIMEITEMS: {
          if("layout/sport_sporttime_items_0".equals(tag)) {
            return new SportSporttimeItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_sporttime_items is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKSTATISTICSVIEW: {
          if("layout/week_statistics_view_0".equals(tag)) {
            return new WeekStatisticsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for week_statistics_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for null or empty input. For a layout of this module it only checks that the
   * first view has a tag, throwing RuntimeException if not; every path that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 both for a null tag and for a tag missing from InnerLayoutIdLookup, so 0 serves as
   * the not-found value, matching the convention of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, which keeps an unknown tag from raising a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, or null when the id is not one of the entries
   * registered in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding new mapper instances on every call; the capacity of 2 matches the
   * two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obteto.basicres.DataBinderMapperImpl());
    return result;
  }

  /**
   * The static block runs on first access to sKeys under Java class initialization, so the name
   * table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Holds ten of the 26 BR ids, so for an id such as enable, phone or countryCode,
     * convertBrIdToString returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is written as a literal instead of BR._all; both have the value 0.
      sKeys.put(0, "_all");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.init, "init");
      sKeys.put(BR.medalCount, "medalCount");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.photoUrl, "photoUrl");
      sKeys.put(BR.somePerson, "somePerson");
      sKeys.put(BR.stepCount, "stepCount");
      sKeys.put(BR.userName, "userName");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the reverse direction of the lookup used by getDataBinder;
   * like InnerBrLookup, it is filled on first use, here by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each key must equal the tag string that getDataBinder checks for the same layout;
      // otherwise getLayoutId would give an id that getDataBinder then rejects with
      // IllegalArgumentException.
      sKeys.put("layout/day_statistics_view_0", com.obteto.interactivity.step.R.layout.day_statistics_view);
      sKeys.put("layout/fragment_step_0", com.obteto.interactivity.step.R.layout.fragment_step);
      sKeys.put("layout/item_step_date_data_0", com.obteto.interactivity.step.R.layout.item_step_date_data);
      sKeys.put("layout/item_step_sprotdate_0", com.obteto.interactivity.step.R.layout.item_step_sprotdate);
      sKeys.put("layout/month_statistics_view_0", com.obteto.interactivity.step.R.layout.month_statistics_view);
      sKeys.put("layout/rank_detail_layout_0", com.obteto.interactivity.step.R.layout.rank_detail_layout);
      sKeys.put("layout/rank_fragment_0", com.obteto.interactivity.step.R.layout.rank_fragment);
      sKeys.put("layout/sport_consume_item_0", com.obteto.interactivity.step.R.layout.sport_consume_item);
      sKeys.put("layout/sport_mileage_items_0", com.obteto.interactivity.step.R.layout.sport_mileage_items);
      sKeys.put("layout/sport_sportrank_items_0", com.obteto.interactivity.step.R.layout.sport_sportrank_items);
      sKeys.put("layout/sport_sporttime_items_0", com.obteto.interactivity.step.R.layout.sport_sporttime_items);
      sKeys.put("layout/week_statistics_view_0", com.obteto.interactivity.step.R.layout.week_statistics_view);
    }
  }
}
