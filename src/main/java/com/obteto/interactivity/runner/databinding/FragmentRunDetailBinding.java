/*
 * Exposes typed, non-null handles to the views of the fragment_run_detail layout, along with
 * static factories that create such a binding or attach one to an existing tree. A subclass finds
 * and casts the views and passes them through the protected constructor, which only stores them in
 * public final fields. Callers then read those fields instead of looking views up by id. The
 * inflate and bind overloads that omit a component fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the variant that takes one. That variant calls ViewDataBinding.inflateInternal
 * or the inherited bind helper with R.layout.fragment_run_detail.
 */
package com.obteto.interactivity.runner.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.basicres.view.GrabFocusView;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.runner.R;

/**
 * Abstract, so construction always goes through a subclass that maps the inflated views; this
 * class only holds them and offers the factories.
 */
public abstract class FragmentRunDetailBinding extends ViewDataBinding {
  /**
   * All view fields are final and set only in the constructor, so a binding cannot be pointed at
   * another tree; bind a new view to get a new binding.
   */
  @NonNull
  public final ConstraintLayout container1;
  @NonNull
  public final ConstraintLayout container2;
  @NonNull
  public final ConstraintLayout container3;
  @NonNull
  public final ConstraintLayout container4;
  @NonNull
  public final ConstraintLayout container7;
  @NonNull
  public final ImageView endImg;
  @NonNull
  public final GrabFocusView grabFocus;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final TextView heartRateAverage;
  @NonNull
  public final TextView heartRateQuickest;
  @NonNull
  public final TextView heartRateSlowest;
  @NonNull
  public final TextView maxSpeedAverage;
  @NonNull
  public final TextView mimSpeedAverage;
  @NonNull
  public final ImageView noMinKm;
  @NonNull
  public final ImageView noMinKm2;
  @NonNull
  public final ImageView noMinKm22;
  @NonNull
  public final TextView runAltitude;
  @NonNull
  public final TextView runCount;
  @NonNull
  public final TextView runKcal;
  @NonNull
  public final TextView runPace;
  @NonNull
  public final TextView runStepCount;
  @NonNull
  public final TextView runStride;
  @NonNull
  public final TextView runTime;
  @NonNull
  public final TextView runTimeCount;
  @NonNull
  public final TextView speedAverage;
  @NonNull
  public final TextView strideFrequencyAverage;
  @NonNull
  public final TextView strideFrequencyMax;
  @NonNull
  public final TextView strideFrequencyMin;
  /**
   * Declared as plain View, like textView19, while the other textViewNN fields are TextView;
   * calling TextView methods on it requires a cast.
   */
  @NonNull
  public final View textView16;
  @NonNull
  public final TextView textView17;
  @NonNull
  public final TextView textView18;
  @NonNull
  public final View textView19;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView20;
  @NonNull
  public final TextView textView21;
  @NonNull
  public final TextView textView24;
  @NonNull
  public final TextView textView29;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView textView30;
  @NonNull
  public final TextView textView33;
  @NonNull
  public final TextView textView333;
  @NonNull
  public final TextView textView4;
  @NonNull
  public final TextView textView44;
  @NonNull
  public final TextView textView444;
  @NonNull
  public final TextView textView6;
  @NonNull
  public final TextView textView66;
  @NonNull
  public final TextView textView666;
  @NonNull
  public final TextView textView7;
  @NonNull
  public final TextView textView77;
  @NonNull
  public final TextView textView7777;
  @NonNull
  public final TextView textView8;
  @NonNull
  public final TextView textView88;
  @NonNull
  public final TextView textView888;
  @NonNull
  public final TextView tip;
  @NonNull
  public final TextView tip2;
  /**
   * Uses the PMPDBar class from com.obteto.basicres.view; this field type, the layout element and
   * the subclass's cast must change together.
   */
  @NonNull
  public final PMPDBar toolbar;
  @NonNull
  public final View view;
  @NonNull
  public final View view2;
  @NonNull
  public final View view22;

  /**
   * Copies each argument into the field of the same name and performs no checks. A subclass must
   * supply views in exactly this order. Since most parameters are TextView, swapping two of them
   * compiles but can put, say, the runKcal view into runPace.
   */
  protected FragmentRunDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout container1, @NonNull ConstraintLayout container2,
      @NonNull ConstraintLayout container3, @NonNull ConstraintLayout container4,
      @NonNull ConstraintLayout container7, @NonNull ImageView endImg,
      @NonNull GrabFocusView grabFocus, @NonNull Guideline guideline,
      @NonNull TextView heartRateAverage, @NonNull TextView heartRateQuickest,
      @NonNull TextView heartRateSlowest, @NonNull TextView maxSpeedAverage,
      @NonNull TextView mimSpeedAverage, @NonNull ImageView noMinKm, @NonNull ImageView noMinKm2,
      @NonNull ImageView noMinKm22, @NonNull TextView runAltitude, @NonNull TextView runCount,
      @NonNull TextView runKcal, @NonNull TextView runPace, @NonNull TextView runStepCount,
      @NonNull TextView runStride, @NonNull TextView runTime, @NonNull TextView runTimeCount,
      @NonNull TextView speedAverage, @NonNull TextView strideFrequencyAverage,
      @NonNull TextView strideFrequencyMax, @NonNull TextView strideFrequencyMin,
      @NonNull View textView16, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull View textView19, @NonNull TextView textView2, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView textView24, @NonNull TextView textView29,
      @NonNull TextView textView3, @NonNull TextView textView30, @NonNull TextView textView33,
      @NonNull TextView textView333, @NonNull TextView textView4, @NonNull TextView textView44,
      @NonNull TextView textView444, @NonNull TextView textView6, @NonNull TextView textView66,
      @NonNull TextView textView666, @NonNull TextView textView7, @NonNull TextView textView77,
      @NonNull TextView textView7777, @NonNull TextView textView8, @NonNull TextView textView88,
      @NonNull TextView textView888, @NonNull TextView tip, @NonNull TextView tip2,
      @NonNull PMPDBar toolbar, @NonNull View view, @NonNull View view2, @NonNull View view22) {
    // Java requires the super call first; ViewDataBinding records the component and root and the
    // number of observable local fields it should track.
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container7 = container7;
    this.endImg = endImg;
    this.grabFocus = grabFocus;
    this.guideline = guideline;
    this.heartRateAverage = heartRateAverage;
    this.heartRateQuickest = heartRateQuickest;
    this.heartRateSlowest = heartRateSlowest;
    this.maxSpeedAverage = maxSpeedAverage;
    this.mimSpeedAverage = mimSpeedAverage;
    this.noMinKm = noMinKm;
    this.noMinKm2 = noMinKm2;
    this.noMinKm22 = noMinKm22;
    this.runAltitude = runAltitude;
    this.runCount = runCount;
    this.runKcal = runKcal;
    this.runPace = runPace;
    this.runStepCount = runStepCount;
    this.runStride = runStride;
    this.runTime = runTime;
    this.runTimeCount = runTimeCount;
    this.speedAverage = speedAverage;
    this.strideFrequencyAverage = strideFrequencyAverage;
    this.strideFrequencyMax = strideFrequencyMax;
    this.strideFrequencyMin = strideFrequencyMin;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView24 = textView24;
    this.textView29 = textView29;
    this.textView3 = textView3;
    this.textView30 = textView30;
    this.textView33 = textView33;
    this.textView333 = textView333;
    this.textView4 = textView4;
    this.textView44 = textView44;
    this.textView444 = textView444;
    this.textView6 = textView6;
    this.textView66 = textView66;
    this.textView666 = textView666;
    this.textView7 = textView7;
    this.textView77 = textView77;
    this.textView7777 = textView7777;
    this.textView8 = textView8;
    this.textView88 = textView88;
    this.textView888 = textView888;
    this.tip = tip;
    this.tip2 = tip2;
    this.toolbar = toolbar;
    this.view = view;
    this.view2 = view2;
    this.view22 = view22;
  }

  /**
   * Passes whatever default component DataBindingUtil holds at call time, so the result depends on
   * any earlier setDefaultComponent call.
   */
  @NonNull
  public static FragmentRunDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters,
   * as with LayoutInflater.inflate; root may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentRunDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated; the type argument only fixes the static return
    // type of inflateInternal.
    return ViewDataBinding.<FragmentRunDetailBinding>inflateInternal(inflater, R.layout.fragment_run_detail, root, attachToRoot, component);
  }

  /**
   * Builds the tree without a parent, so the caller adds getRoot() to a container afterwards.
   */
  @NonNull
  public static FragmentRunDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRunDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree with no layout parameters taken
    // from a parent.
    return ViewDataBinding.<FragmentRunDetailBinding>inflateInternal(inflater, R.layout.fragment_run_detail, null, false, component);
  }

  /**
   * For a view already inflated from fragment_run_detail; the existing tree is mapped and no
   * second inflation takes place.
   */
  public static FragmentRunDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRunDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static three-argument bind (component, view, layout id), not
    // back to the two-argument overload here, so it does not recurse; the returned binding is cast
    // to this type.
    return (FragmentRunDetailBinding)bind(component, view, R.layout.fragment_run_detail);
  }
}
