/*
 * Resolves inflated views of this module's sixteen sleep-screen layouts to their binding classes.
 * A static table turns an R.layout id into a local constant from 1 to 16; getDataBinder switches
 * on that constant, checks that the root view's tag names the expected layout, and constructs the
 * matching binding. getLayoutId runs the other way, from tag string to R.layout id, and
 * convertBrIdToString maps a few BR ids to property names. Layouts not in the table yield null,
 * and collectDependencies supplies two further mappers from other packages.
 */
package com.obteto.interactivity.sleep;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.sleep.databinding.DaySleeptimeViewBindingImpl;
import com.obteto.interactivity.sleep.databinding.FragmentDayBindingImpl;
import com.obteto.interactivity.sleep.databinding.FragmentMonthBindingImpl;
import com.obteto.interactivity.sleep.databinding.FragmentMoodTestBindingImpl;
import com.obteto.interactivity.sleep.databinding.FragmentSleepBaseBindingImpl;
import com.obteto.interactivity.sleep.databinding.FragmentSleepNotebookBindingImpl;
import com.obteto.interactivity.sleep.databinding.FragmentWeekBindingImpl;
import com.obteto.interactivity.sleep.databinding.SleepAnalysisItemBindingImpl;
import com.obteto.interactivity.sleep.databinding.SleepDreamItemBindingImpl;
import com.obteto.interactivity.sleep.databinding.SleepSituationItemBindingImpl;
import com.obteto.interactivity.sleep.databinding.SleepTimeItemBindingImpl;
import com.obteto.interactivity.sleep.databinding.SleepTimeWeekItem2BindingImpl;
import com.obteto.interactivity.sleep.databinding.SleepTimeWeekItemBindingImpl;
import com.obteto.interactivity.sleep.databinding.WeekSleeptimeViewBindingImpl;
import com.obteto.interactivity.sleep.databinding.WeekWhensleepViewBindingImpl;
import com.obteto.interactivity.sleep.databinding.WeekWhenwakeupViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays
   * free to mean that a layout id belongs to no layout here.
   */
  private static final int LAYOUT_DAYSLEEPTIMEVIEW = 1;

  private static final int LAYOUT_FRAGMENTDAY = 2;

  private static final int LAYOUT_FRAGMENTMONTH = 3;

  private static final int LAYOUT_FRAGMENTMOODTEST = 4;

  private static final int LAYOUT_FRAGMENTSLEEPBASE = 5;

  private static final int LAYOUT_FRAGMENTSLEEPNOTEBOOK = 6;

  private static final int LAYOUT_FRAGMENTWEEK = 7;

  private static final int LAYOUT_SLEEPANALYSISITEM = 8;

  private static final int LAYOUT_SLEEPDREAMITEM = 9;

  private static final int LAYOUT_SLEEPSITUATIONITEM = 10;

  private static final int LAYOUT_SLEEPTIMEITEM = 11;

  private static final int LAYOUT_SLEEPTIMEWEEKITEM = 12;

  private static final int LAYOUT_SLEEPTIMEWEEKITEM2 = 13;

  private static final int LAYOUT_WEEKSLEEPTIMEVIEW = 14;

  private static final int LAYOUT_WEEKWHENSLEEPVIEW = 15;

  private static final int LAYOUT_WEEKWHENWAKEUPVIEW = 16;

  /**
   * Maps R.layout ids to the local constants above; sized for the sixteen entries filled in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Filled once at class initialization, so the table is complete before any getDataBinder call
    // reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_sleeptime_view, LAYOUT_DAYSLEEPTIMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day, LAYOUT_FRAGMENTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month, LAYOUT_FRAGMENTMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mood_test, LAYOUT_FRAGMENTMOODTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_base, LAYOUT_FRAGMENTSLEEPBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_notebook, LAYOUT_FRAGMENTSLEEPNOTEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week, LAYOUT_FRAGMENTWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_analysis_item, LAYOUT_SLEEPANALYSISITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_dream_item, LAYOUT_SLEEPDREAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_situation_item, LAYOUT_SLEEPSITUATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_time_item, LAYOUT_SLEEPTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_time_week_item, LAYOUT_SLEEPTIMEWEEKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_time_week_item2, LAYOUT_SLEEPTIMEWEEKITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.week_sleeptime_view, LAYOUT_WEEKSLEEPTIMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.week_whensleep_view, LAYOUT_WEEKWHENSLEEPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.week_whenwakeup_view, LAYOUT_WEEKWHENWAKEUPVIEW);
  }

  /**
   * Single-view lookup: an unknown layout gives null, a missing tag throws RuntimeException, a
   * mismatched tag throws IllegalArgumentException, and otherwise a new binding wraps the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.fragment_week maps to 7, while any layout id not put in the table comes
    // back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout matched, so views of unknown layouts return null
      // even without a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag built from its own layout name with the _0 suffix; any
      // other tag throws IllegalArgumentException naming the layout and the received tag, so a
      // view inflated from a different layout is not bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_DAYSLEEPTIMEVIEW: {
          // Calling equals on the literal means a tag of any type is compared without a cast; a
          // non-String tag simply fails the match.
          if("layout/day_sleeptime_view_0".equals(tag)) {
            return new DaySleeptimeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for day_sleeptime_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAY: {
          if("layout/fragment_day_0".equals(tag)) {
            return new FragmentDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONTH: {
          if("layout/fragment_month_0".equals(tag)) {
            return new FragmentMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOODTEST: {
          if("layout/fragment_mood_test_0".equals(tag)) {
            return new FragmentMoodTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mood_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPBASE: {
          if("layout/fragment_sleep_base_0".equals(tag)) {
            return new FragmentSleepBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPNOTEBOOK: {
          if("layout/fragment_sleep_notebook_0".equals(tag)) {
            return new FragmentSleepNotebookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_notebook is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEK: {
          if("layout/fragment_week_0".equals(tag)) {
            return new FragmentWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_week is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPANALYSISITEM: {
          if("layout/sleep_analysis_item_0".equals(tag)) {
            return new SleepAnalysisItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_analysis_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPDREAMITEM: {
          if("layout/sleep_dream_item_0".equals(tag)) {
            return new SleepDreamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_dream_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPSITUATIONITEM: {
          if("layout/sleep_situation_item_0".equals(tag)) {
            return new SleepSituationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_situation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPTIMEITEM: {
          if("layout/sleep_time_item_0".equals(tag)) {
            return new SleepTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_time_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPTIMEWEEKITEM: {
          if("layout/sleep_time_week_item_0".equals(tag)) {
            return new SleepTimeWeekItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_time_week_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPTIMEWEEKITEM2: {
          if("layout/sleep_time_week_item2_0".equals(tag)) {
            return new SleepTimeWeekItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_time_week_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKSLEEPTIMEVIEW: {
          if("layout/week_sleeptime_view_0".equals(tag)) {
            return new WeekSleeptimeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for week_sleeptime_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKWHENSLEEPVIEW: {
          if("layout/week_whensleep_view_0".equals(tag)) {
            return new WeekWhensleepViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for week_whensleep_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKWHENWAKEUPVIEW: {
          if("layout/week_whenwakeup_view_0".equals(tag)) {
            return new WeekWhenwakeupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for week_whenwakeup_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for layout ids this module does not own.
    return null;
  }

  /**
   * Multi-view variant: a null or empty array returns null, and for a known layout only the first
   * view's tag is checked; no layout here gets a binding from this path, so it either throws on a
   * missing tag or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: "layout/sleep_time_item_0" returns R.layout.sleep_time_item, while
   * null or an unregistered tag returns 0, the same missing value INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test avoids unboxing a missing HashMap entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only 0, BR.model and BR.data are registered, so any other id, such as BR.phone (8), returns
   * null from the SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for its two entries: the data binding library's base
    // adapters mapper and the mapper in com.obteto.basicres.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obteto.basicres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built when the class is first used, which happens on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Key 0 is written as a literal; it equals BR._all.
      sKeys.put(0, "_all");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.data, "data");
    }
  }

  /**
   * Keys must be exactly the tag literals that getDataBinder compares against, and values the same
   * R.layout ids as INTERNAL_LAYOUT_ID_LOOKUP, or getLayoutId and getDataBinder would disagree
   * about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/day_sleeptime_view_0", R.layout.day_sleeptime_view);
      sKeys.put("layout/fragment_day_0", R.layout.fragment_day);
      sKeys.put("layout/fragment_month_0", R.layout.fragment_month);
      sKeys.put("layout/fragment_mood_test_0", R.layout.fragment_mood_test);
      sKeys.put("layout/fragment_sleep_base_0", R.layout.fragment_sleep_base);
      sKeys.put("layout/fragment_sleep_notebook_0", R.layout.fragment_sleep_notebook);
      sKeys.put("layout/fragment_week_0", R.layout.fragment_week);
      sKeys.put("layout/sleep_analysis_item_0", R.layout.sleep_analysis_item);
      sKeys.put("layout/sleep_dream_item_0", R.layout.sleep_dream_item);
      sKeys.put("layout/sleep_situation_item_0", R.layout.sleep_situation_item);
      sKeys.put("layout/sleep_time_item_0", R.layout.sleep_time_item);
      sKeys.put("layout/sleep_time_week_item_0", R.layout.sleep_time_week_item);
      sKeys.put("layout/sleep_time_week_item2_0", R.layout.sleep_time_week_item2);
      sKeys.put("layout/week_sleeptime_view_0", R.layout.week_sleeptime_view);
      sKeys.put("layout/week_whensleep_view_0", R.layout.week_whensleep_view);
      sKeys.put("layout/week_whenwakeup_view_0", R.layout.week_whenwakeup_view);
    }
  }
}
