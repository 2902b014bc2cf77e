/*
 * Gives typed access to the item_home_sports layout through forty view fields and a bindable
 * HomeSportModel. The view fields cover animation, text, image, layout and plain View nodes.
 * Instances come from static factories that either inflate the layout or bind a view already
 * inflated from it. The plain overloads look up DataBindingUtil's default component and forward to
 * the deprecated Object-typed ones, which end in ViewDataBinding.inflateInternal or the inherited
 * bind. The protected constructor is the only place the view fields are assigned. The model is
 * written by a subclass's setModel and read back through getModel.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obteto.basicres.view.PmpdSmileBar;
import com.obteto.basicres.view.ReboundHorizontalScrollView;
import com.obteto.basicres.view.ShadowConstraintLayout;
import com.obteto.interactivity.home.R;
import com.obteto.interactivity.home.sport.HomeSportModel;

public abstract class ItemHomeSportsBinding extends ViewDataBinding {
    /**
     * The three animation fields keep their LottieAnimationView type, so callers can drive
     * playback through its own methods without a cast.
     */
    @NonNull
    public final LottieAnimationView animationClimbView;
    @NonNull
    public final LottieAnimationView animationCyclingView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView climbTipTv;
    @NonNull
    public final TextView climbTv;
    /**
     * This field is declared as plain View, so only View methods such as visibility or click
     * listeners are reachable without a cast. The same holds for cyclingView, partingView,
     * partingView1, partingView2, runView and swimView.
     */
    @NonNull
    public final View climbView;
    @NonNull
    public final ImageView cyclingIv;
    @NonNull
    public final TextView cyclingTv;
    @NonNull
    public final TextView cyclingTvText;
    @NonNull
    public final View cyclingView;
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final ConstraintLayout frameLayout;
    @NonNull
    public final ConstraintLayout frameLayout2;
    /**
     * item1, item2, rankLayout and smellLayout all share the ShadowConstraintLayout type from the
     * basicres package, so swapping two of them in the constructor would not cause a compile
     * error.
     */
    @NonNull
    public final ShadowConstraintLayout item1;
    @NonNull
    public final ShadowConstraintLayout item2;
    @NonNull
    public final TextView numTv;
    @NonNull
    public final View partingView;
    @NonNull
    public final View partingView1;
    @NonNull
    public final View partingView2;
    @NonNull
    public final ImageView rankIv;
    @NonNull
    public final ShadowConstraintLayout rankLayout;
    @NonNull
    public final TextView runDistanceTv;
    @NonNull
    public final ImageView runIconIv;
    @NonNull
    public final TextView runTipTv;
    @NonNull
    public final View runView;
    /**
     * The scrolling container keeps its ReboundHorizontalScrollView type, so that class's own
     * methods can be called directly.
     */
    @NonNull
    public final ReboundHorizontalScrollView runningLayout;
    @NonNull
    public final ImageView smellIv;
    @NonNull
    public final ShadowConstraintLayout smellLayout;
    /**
     * This field is exposed with its concrete basicres type, so callers can use that type's
     * methods without a cast.
     */
    @NonNull
    public final PmpdSmileBar smileBar;
    @NonNull
    public final TextView startClimgingTv;
    @NonNull
    public final TextView startCyclingTv;
    @NonNull
    public final TextView startRunningTv;
    @NonNull
    public final TextView startSwimTv;
    @NonNull
    public final TextView startTv;
    @NonNull
    public final ImageView swimIv;
    @NonNull
    public final TextView swimTv;
    @NonNull
    public final TextView swimTvText;
    @NonNull
    public final View swimView;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final LinearLayout titleLl;
    @Bindable
    protected HomeSportModel mModel;

    /**
     * The parameters after _localFieldCount are in field name order, and a subclass must pass its
     * views in exactly this order. Many neighbours share a type, for instance climbTipTv and
     * climbTv or the seven plain View parameters, so a misplaced argument compiles and binds the
     * wrong view.
     */
    protected ItemHomeSportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationClimbView, LottieAnimationView animationCyclingView,
            LottieAnimationView animationView, TextView climbTipTv, TextView climbTv,
            View climbView, ImageView cyclingIv, TextView cyclingTv, TextView cyclingTvText,
            View cyclingView, TextView descriptionTv, ConstraintLayout frameLayout,
            ConstraintLayout frameLayout2, ShadowConstraintLayout item1,
            ShadowConstraintLayout item2, TextView numTv, View partingView, View partingView1,
            View partingView2, ImageView rankIv, ShadowConstraintLayout rankLayout,
            TextView runDistanceTv, ImageView runIconIv, TextView runTipTv, View runView,
            ReboundHorizontalScrollView runningLayout, ImageView smellIv,
            ShadowConstraintLayout smellLayout, PmpdSmileBar smileBar, TextView startClimgingTv,
            TextView startCyclingTv, TextView startRunningTv, TextView startSwimTv,
            TextView startTv, ImageView swimIv, TextView swimTv, TextView swimTvText, View swimView,
            TextView timeTv, LinearLayout titleLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationClimbView = animationClimbView;
        this.animationCyclingView = animationCyclingView;
        this.animationView = animationView;
        this.climbTipTv = climbTipTv;
        this.climbTv = climbTv;
        this.climbView = climbView;
        this.cyclingIv = cyclingIv;
        this.cyclingTv = cyclingTv;
        this.cyclingTvText = cyclingTvText;
        this.cyclingView = cyclingView;
        this.descriptionTv = descriptionTv;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.item1 = item1;
        this.item2 = item2;
        this.numTv = numTv;
        this.partingView = partingView;
        this.partingView1 = partingView1;
        this.partingView2 = partingView2;
        this.rankIv = rankIv;
        this.rankLayout = rankLayout;
        this.runDistanceTv = runDistanceTv;
        this.runIconIv = runIconIv;
        this.runTipTv = runTipTv;
        this.runView = runView;
        this.runningLayout = runningLayout;
        this.smellIv = smellIv;
        this.smellLayout = smellLayout;
        this.smileBar = smileBar;
        this.startClimgingTv = startClimgingTv;
        this.startCyclingTv = startCyclingTv;
        this.startRunningTv = startRunningTv;
        this.startSwimTv = startSwimTv;
        this.startTv = startTv;
        this.swimIv = swimIv;
        this.swimTv = swimTv;
        this.swimTvText = swimTvText;
        this.swimView = swimView;
        this.timeTv = timeTv;
        this.titleLl = titleLl;
    }

    /**
     * This method is abstract: storing the model and any refresh that follows are left to the
     * concrete class, since mModel is protected and this class never writes it.
     */
    public abstract void setModel(@Nullable HomeSportModel model);

    @Nullable
    public HomeSportModel getModel() {
        // The field is returned as is, so the result is null until some value has been stored.
        return mModel;
    }

    @NonNull
    public static ItemHomeSportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root immediately; false only borrows root to
        // build layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
    */
    @Deprecated
    @NonNull
    public static ItemHomeSportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeSportsBinding>inflateInternal(inflater, R.layout.item_home_sports, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeSportsBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent, so LayoutInflater discards the layout_ size attributes of
        // the root and the caller must supply params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
    */
    @Deprecated
    @NonNull
    public static ItemHomeSportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHomeSportsBinding>inflateInternal(inflater, R.layout.item_home_sports, null, false, component);
    }

    public static ItemHomeSportsBinding bind(@NonNull View view) {
        // Binding an existing view skips inflation, but that view has to be the root of
        // item_home_sports.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #bind(View)} instead.
    */
    @Deprecated
    public static ItemHomeSportsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type, which holds only for a view inflated from
        // item_home_sports.
        return (ItemHomeSportsBinding)bind(component, view, R.layout.item_home_sports);
    }
}
