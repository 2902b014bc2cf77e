/*
 * Abstract binding for the sport_mileage_items layout, holding final references to eight of its
 * views and the bindable StepChildViewDataModel, with the data binding and setData left to a
 * subclass. The static inflate and bind helpers all pass R.layout.sport_mileage_items to
 * ViewDataBinding.inflateInternal or bind, using DataBindingUtil's default component when the
 * caller gives none.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.interactivity.step.R;
import com.obteto.interactivity.step.model.StepChildViewDataModel;

public abstract class SportMileageItemsBinding extends ViewDataBinding {
    public final LinearLayout stepNologinLl;
    public final ImageView stepsGuideRmbIv;
    public final TextView stepsGuideSportmailsNumTv;
    public final TextView stepsGuideSportmailsRmbnumTv;
    public final TextView stepsGuideSportmailsTv;
    public final TextView stepsGuideSportmailsUnitTv;
    public final TextView stepsGuideSportrmblengthTv;
    public final LinearLayout stepsHasloginLlMileage;
    /**
     * Marked bindable so that changes can be announced under BR.data; subclasses assign it in
     * setData, and getData returns it.
     */
    @Bindable
    protected StepChildViewDataModel mData;

    /**
     * _localFieldCount is how many observable slots the subclass will register; the views arrive
     * already found and cast by the subclass.
     */
    protected SportMileageItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout stepNologinLl
        , ImageView stepsGuideRmbIv
        , TextView stepsGuideSportmailsNumTv
        , TextView stepsGuideSportmailsRmbnumTv
        , TextView stepsGuideSportmailsTv
        , TextView stepsGuideSportmailsUnitTv
        , TextView stepsGuideSportrmblengthTv
        , LinearLayout stepsHasloginLlMileage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepNologinLl = stepNologinLl;
        this.stepsGuideRmbIv = stepsGuideRmbIv;
        this.stepsGuideSportmailsNumTv = stepsGuideSportmailsNumTv;
        this.stepsGuideSportmailsRmbnumTv = stepsGuideSportmailsRmbnumTv;
        this.stepsGuideSportmailsTv = stepsGuideSportmailsTv;
        this.stepsGuideSportmailsUnitTv = stepsGuideSportmailsUnitTv;
        this.stepsGuideSportrmblengthTv = stepsGuideSportrmblengthTv;
        this.stepsHasloginLlMileage = stepsHasloginLlMileage;
    }
    /**
     * The implementation must store the model in mData and schedule a rebind.
     */
    public abstract void setData(StepChildViewDataModel data);
    public StepChildViewDataModel getData() {
        return mData;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static SportMileageItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SportMileageItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<SportMileageItemsBinding>inflateInternal(inflater, R.layout.sport_mileage_items, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the result is not attached anywhere.
     */
    public static SportMileageItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SportMileageItemsBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<SportMileageItemsBinding>inflateInternal(inflater, R.layout.sport_mileage_items, null, false, component);
    }
    /**
     * The view is expected to be the root of an inflated sport_mileage_items layout.
     */
    public static SportMileageItemsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SportMileageItemsBinding bind(View view, Object component) {
        return (SportMileageItemsBinding)bind(component, view, R.layout.sport_mileage_items);
    }
}
