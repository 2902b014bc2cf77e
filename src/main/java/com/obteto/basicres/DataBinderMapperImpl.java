/*
 * Turns an inflated view into its typed binding object for the eleven binding layouts of this
 * module, checking each root view's tag before choosing a binding class. A layout resource id is
 * first mapped to a small internal number, and a switch on that number picks the class. The tag
 * must equal the layout's name plus the _0 suffix. It also answers the reverse tag-to-resource
 * question and names two BR ids. Finally, it lists the base adapters mapper so the data binding
 * library can fall back to it for layouts not known here.
 */
package com.obteto.basicres;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.basicres.databinding.FragmentWebBindingImpl;
import com.obteto.basicres.databinding.PmpdEncapsulatedBarAnalysisBindingImpl;
import com.obteto.basicres.databinding.PmpdEncapsulatedBarConclusionBindingImpl;
import com.obteto.basicres.databinding.PmpdEncapsulatedBarConclusionItem2BindingImpl;
import com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewBindingImpl;
import com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem1BindingImpl;
import com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2BindingImpl;
import com.obteto.basicres.databinding.PmpdEncapsulatedBargrapviewBindingImpl;
import com.obteto.basicres.databinding.PmpdEncapsulatedLinegrapviewBindingImpl;
import com.obteto.basicres.databinding.PmpdEncapsulatedProgressviewBindingImpl;
import com.obteto.basicres.databinding.PmpdEncapsulatedProgressviewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers 1 to 11, one per layout; they are all positive because the lookup below
   * returns 0 for a resource id it does not hold.
   */
  private static final int LAYOUT_FRAGMENTWEB = 1;

  private static final int LAYOUT_PMPDENCAPSULATEDBARANALYSIS = 2;

  private static final int LAYOUT_PMPDENCAPSULATEDBARCONCLUSION = 3;

  private static final int LAYOUT_PMPDENCAPSULATEDBARCONCLUSIONITEM2 = 4;

  private static final int LAYOUT_PMPDENCAPSULATEDBARNOTESVIEW = 5;

  private static final int LAYOUT_PMPDENCAPSULATEDBARNOTESVIEWITEM1 = 6;

  private static final int LAYOUT_PMPDENCAPSULATEDBARNOTESVIEWITEM2 = 7;

  private static final int LAYOUT_PMPDENCAPSULATEDBARGRAPVIEW = 8;

  private static final int LAYOUT_PMPDENCAPSULATEDLINEGRAPVIEW = 9;

  private static final int LAYOUT_PMPDENCAPSULATEDPROGRESSVIEW = 10;

  private static final int LAYOUT_PMPDENCAPSULATEDPROGRESSVIEWITEM = 11;

  /**
   * Resource id to internal number; adding a layout needs an entry here, a case in getDataBinder
   * and a tag in InnerLayoutIdLookup, all three kept in step.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // The capacity of 11 matches the eleven entries put below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pmpd_encapsulated_bar_analysis, LAYOUT_PMPDENCAPSULATEDBARANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pmpd_encapsulated_bar_conclusion, LAYOUT_PMPDENCAPSULATEDBARCONCLUSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pmpd_encapsulated_bar_conclusion_item2, LAYOUT_PMPDENCAPSULATEDBARCONCLUSIONITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pmpd_encapsulated_bar_notesview, LAYOUT_PMPDENCAPSULATEDBARNOTESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pmpd_encapsulated_bar_notesview_item1, LAYOUT_PMPDENCAPSULATEDBARNOTESVIEWITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pmpd_encapsulated_bar_notesview_item2, LAYOUT_PMPDENCAPSULATEDBARNOTESVIEWITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pmpd_encapsulated_bargrapview, LAYOUT_PMPDENCAPSULATEDBARGRAPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pmpd_encapsulated_linegrapview, LAYOUT_PMPDENCAPSULATEDLINEGRAPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pmpd_encapsulated_progressview, LAYOUT_PMPDENCAPSULATEDPROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pmpd_encapsulated_progressview_item, LAYOUT_PMPDENCAPSULATEDPROGRESSVIEWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.fragment_web gives 1, so the fragment_web case runs; an unknown id gives 0
    // and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so it is rejected for any
      // layout this mapper knows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTWEB: {
          // The tag must be exactly layout/fragment_web_0; a view carrying any other tag for this
          // layout throws rather than bind to the wrong class.
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_PMPDENCAPSULATEDBARANALYSIS: {
          // Each remaining case repeats the same test: an exact tag match builds the matching
          // binding, and anything else throws IllegalArgumentException naming the layout.
          if ("layout/pmpd_encapsulated_bar_analysis_0".equals(tag)) {
            return new PmpdEncapsulatedBarAnalysisBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pmpd_encapsulated_bar_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_PMPDENCAPSULATEDBARCONCLUSION: {
          if ("layout/pmpd_encapsulated_bar_conclusion_0".equals(tag)) {
            return new PmpdEncapsulatedBarConclusionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pmpd_encapsulated_bar_conclusion is invalid. Received: " + tag);
        }
        case  LAYOUT_PMPDENCAPSULATEDBARCONCLUSIONITEM2: {
          if ("layout/pmpd_encapsulated_bar_conclusion_item2_0".equals(tag)) {
            return new PmpdEncapsulatedBarConclusionItem2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pmpd_encapsulated_bar_conclusion_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PMPDENCAPSULATEDBARNOTESVIEW: {
          if ("layout/pmpd_encapsulated_bar_notesview_0".equals(tag)) {
            return new PmpdEncapsulatedBarNotesviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pmpd_encapsulated_bar_notesview is invalid. Received: " + tag);
        }
        case  LAYOUT_PMPDENCAPSULATEDBARNOTESVIEWITEM1: {
          if ("layout/pmpd_encapsulated_bar_notesview_item1_0".equals(tag)) {
            return new PmpdEncapsulatedBarNotesviewItem1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pmpd_encapsulated_bar_notesview_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_PMPDENCAPSULATEDBARNOTESVIEWITEM2: {
          if ("layout/pmpd_encapsulated_bar_notesview_item2_0".equals(tag)) {
            return new PmpdEncapsulatedBarNotesviewItem2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pmpd_encapsulated_bar_notesview_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PMPDENCAPSULATEDBARGRAPVIEW: {
          if ("layout/pmpd_encapsulated_bargrapview_0".equals(tag)) {
            return new PmpdEncapsulatedBargrapviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pmpd_encapsulated_bargrapview is invalid. Received: " + tag);
        }
        case  LAYOUT_PMPDENCAPSULATEDLINEGRAPVIEW: {
          if ("layout/pmpd_encapsulated_linegrapview_0".equals(tag)) {
            return new PmpdEncapsulatedLinegrapviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pmpd_encapsulated_linegrapview is invalid. Received: " + tag);
        }
        case  LAYOUT_PMPDENCAPSULATEDPROGRESSVIEW: {
          if ("layout/pmpd_encapsulated_progressview_0".equals(tag)) {
            return new PmpdEncapsulatedProgressviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pmpd_encapsulated_progressview is invalid. Received: " + tag);
        }
        case  LAYOUT_PMPDENCAPSULATEDPROGRESSVIEWITEM: {
          if ("layout/pmpd_encapsulated_progressview_item_0".equals(tag)) {
            return new PmpdEncapsulatedProgressviewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pmpd_encapsulated_progressview_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not know the layout, so another mapper may be tried.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root variant; with no views there is nothing to read a tag from, so null is returned
    // at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view ends in null;
      // only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from a root tag to its layout resource id; 0 stands for a null or unknown
    // tag, e.g. layout/fragment_web_0 gives R.layout.fragment_web.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the map, which is turned into 0 here instead of failing on
    // unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 2 have names here, matching BR._all and BR.model; any other id yields null
    // from the sparse array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is listed so its bindings are found alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Id-to-name table consulted by convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids absent from this table, such as 1 or 3, make convertBrIdToString return null.
      sKeys.put(0, "_all");
      sKeys.put(2, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag-to-resource table for getLayoutId; every key is one of the tags checked in
     * getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Keys follow the pattern layout/name_0; a root tag with another suffix is not found and
      // maps to 0.
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/pmpd_encapsulated_bar_analysis_0", R.layout.pmpd_encapsulated_bar_analysis);
      sKeys.put("layout/pmpd_encapsulated_bar_conclusion_0", R.layout.pmpd_encapsulated_bar_conclusion);
      sKeys.put("layout/pmpd_encapsulated_bar_conclusion_item2_0", R.layout.pmpd_encapsulated_bar_conclusion_item2);
      sKeys.put("layout/pmpd_encapsulated_bar_notesview_0", R.layout.pmpd_encapsulated_bar_notesview);
      sKeys.put("layout/pmpd_encapsulated_bar_notesview_item1_0", R.layout.pmpd_encapsulated_bar_notesview_item1);
      sKeys.put("layout/pmpd_encapsulated_bar_notesview_item2_0", R.layout.pmpd_encapsulated_bar_notesview_item2);
      sKeys.put("layout/pmpd_encapsulated_bargrapview_0", R.layout.pmpd_encapsulated_bargrapview);
      sKeys.put("layout/pmpd_encapsulated_linegrapview_0", R.layout.pmpd_encapsulated_linegrapview);
      sKeys.put("layout/pmpd_encapsulated_progressview_0", R.layout.pmpd_encapsulated_progressview);
      sKeys.put("layout/pmpd_encapsulated_progressview_item_0", R.layout.pmpd_encapsulated_progressview_item);
    }
  }
}
