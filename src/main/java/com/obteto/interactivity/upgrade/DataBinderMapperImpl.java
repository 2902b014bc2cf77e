/*
 * Connects the upgrade screen's layout to its binding class for Android data binding. A layout
 * resource id is first mapped to a local constant, the view's tag is checked, and then the binding
 * is created. The mapper also turns tag strings back into layout ids and property ids back into
 * names. It lists the base-adapters mapper and the basicres mapper as dependencies, so their
 * layouts are looked up there as well.
 */
package com.obteto.interactivity.upgrade;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.upgrade.databinding.ActivityUpgradeUiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYUPGRADEUI = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Only activity_upgrade_ui is registered, under local id 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_ui, LAYOUT_ACTIVITYUPGRADEUI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for keys it doesn't hold, so the > 0 check turns away layouts
    // from other modules, and they fall through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUPGRADEUI: {
          // The tag must match this exact string. Any other tag on this layout throws, rather than
          // returning a binding.
          if ("layout/activity_upgrade_ui_0".equals(tag)) {
            return new ActivityUpgradeUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade_ui is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper doesn't handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases, so once the tag check passes the method always returns null for views
      // given as an array.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not registered in InnerBrLookup.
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
    /**
     * 4 is only the starting capacity. Three ids are stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_upgrade_ui_0", R.layout.activity_upgrade_ui);
    }
  }
}
