/*
 * Data binding mapper for a module with no layouts. Every binding and layout lookup answers empty,
 * and the mapper only supplies BR id names and the base adapters dependency. The names come from a
 * static table built once, when InnerBrLookup is first used.
 */
package com.obteto.protocol.ble;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * This module has no layouts: it resolves none and names only its BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns null for every layout id, since no layout is mapped here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0, meaning no layout, for every tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 25 map to names; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the base adapters mapper lets the framework search that mapper too.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * A capacity of 26 holds exactly the entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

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
}
