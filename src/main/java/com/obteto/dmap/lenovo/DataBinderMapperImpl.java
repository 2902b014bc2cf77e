/*
 * Data-binding mapper for the app module. Its layout tables are empty, so getDataBinder only
 * checks view tags and returns null, and bindings resolve through the module mappers that
 * collectDependencies returns. getLayoutId and convertBrIdToString translate through lazily loaded
 * static holder classes.
 */
package com.obteto.dmap.lenovo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created empty, so get returns 0 for every layoutId and the tag checks below never throw.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout registered here must be inflated with a binding tag; a null tag means it was
    // inflated some other way.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null tells the framework that this mapper has no binding, so it looks in the dependency
    // mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // For multi-root layouts only the first view's tag is checked.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any non-null tag gets 0, the value for an unknown layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for ids outside 0–25, for example 26.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 16 equals the 16 mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obteto.basicres.DataBinderMapperImpl());
    result.add(new com.obteto.interactivity.ad.DataBinderMapperImpl());
    result.add(new com.obteto.interactivity.bloodPressure.DataBinderMapperImpl());
    result.add(new com.obteto.interactivity.device.DataBinderMapperImpl());
    result.add(new com.obteto.interactivity.heart.DataBinderMapperImpl());
    result.add(new com.obteto.interactivity.home.DataBinderMapperImpl());
    result.add(new com.obteto.interactivity.login.DataBinderMapperImpl());
    result.add(new com.obteto.interactivity.mine.DataBinderMapperImpl());
    result.add(new com.obteto.interactivity.plan.DataBinderMapperImpl());
    result.add(new com.obteto.interactivity.runner.DataBinderMapperImpl());
    result.add(new com.obteto.interactivity.sleep.DataBinderMapperImpl());
    result.add(new com.obteto.interactivity.step.DataBinderMapperImpl());
    result.add(new com.obteto.interactivity.upgrade.DataBinderMapperImpl());
    result.add(new com.obteto.interactivity.weather.DataBinderMapperImpl());
    result.add(new com.obteto.protocol.ble.DataBinderMapperImpl());
    return result;
  }

  /**
   * The static block runs only when sKeys is first touched, so the table is built on the first
   * convertBrIdToString call. The keys 0–25 match the BR constants one for one.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "model");
      sKeys.put(3, "watchModel");
      sKeys.put(4, "enable");
      sKeys.put(5, "watchTipKnow");
      sKeys.put(6, "weboOpenId");
      sKeys.put(7, "wechatOpenId");
      sKeys.put(8, "phone");
      sKeys.put(9, "twitterOpenId");
      sKeys.put(10, "qqOpenId");
      sKeys.put(11, "faceBookOpenId");
      sKeys.put(12, "bindViewModel");
      sKeys.put(13, "email");
      sKeys.put(14, "photoUrl");
      sKeys.put(15, "init");
      sKeys.put(16, "data");
      sKeys.put(17, "userName");
      sKeys.put(18, "stepCount");
      sKeys.put(19, "somePerson");
      sKeys.put(20, "medalCount");
      sKeys.put(21, "countryCode");
      sKeys.put(22, "countryName");
      sKeys.put(23, "zh");
      sKeys.put(24, "runState");
      sKeys.put(25, "visitor");
    }
  }

  /**
   * Empty map; getLayoutId turns every lookup into 0.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
