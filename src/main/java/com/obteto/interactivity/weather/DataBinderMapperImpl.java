/*
 * Builds binding objects for this module's two data-bound layouts and answers the reverse lookups
 * the data-binding runtime asks of a mapper. A layout resource id is first turned into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the
 * expected "layout/<name>_0" string before the matching binding class is created. getLayoutId and
 * convertBrIdToString go the other way, from tag to resource id and from property id to name.
 */
package com.obteto.interactivity.weather;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.weather.databinding.FragmentWeatherBindingImpl;
import com.obteto.interactivity.weather.databinding.WeatherLinearLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTWEATHER = 1;

  private static final int LAYOUT_WEATHERLINEARLAYOUT = 2;

  /**
   * Holds the local constants 1 and 2. SparseIntArray.get returns 0 for an absent key, so 0 is
   * kept free to mean "not this module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.weather.R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obteto.interactivity.weather.R.layout.weather_linear_layout, LAYOUT_WEATHERLINEARLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout not registered here gives 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be checked, so this is an error rather than a
      // quiet miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERLINEARLAYOUT: {
          if ("layout/weather_linear_layout_0".equals(tag)) {
            // This binding class takes an array of root views, so the single view is wrapped in a
            // one-element array.
            return new WeatherLinearLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for weather_linear_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is read, so a null or empty array has nothing to check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Only weather_linear_layout accepts several root views; a fragment_weather id leaves the
        // switch and returns null.
        case  LAYOUT_WEATHERLINEARLAYOUT: {
          if ("layout/weather_linear_layout_0".equals(tag)) {
            return new WeatherLinearLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for weather_linear_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverses the tag check above, from tag to resource id; unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0, 1 and 2 are registered, so any other id, such as 12, yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_weather_0", com.obteto.interactivity.weather.R.layout.fragment_weather);
      sKeys.put("layout/weather_linear_layout_0", com.obteto.interactivity.weather.R.layout.weather_linear_layout);
    }
  }
}
