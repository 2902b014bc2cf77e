/*
 * Concrete binding for weather_linear_layout, whose constructor takes an array of top-level root
 * views rather than a single root, with roots[0] serving as the binding root. It maps every view
 * once into a slot array, passes the slots to the parent constructor and keeps two plain
 * LinearLayouts itself. No variables or observable fields exist, so the dirty-flag cycle runs
 * without updating any view.
 */
package com.obteto.interactivity.weather.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.weather.R;

public class WeatherLinearLayoutBindingImpl extends WeatherLinearLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.one_day_tv, 3);
        sViewsWithIds.put(R.id.one_day_date_tv, 4);
        sViewsWithIds.put(R.id.one_day_high_iv, 5);
        sViewsWithIds.put(R.id.two_day_tv, 6);
        sViewsWithIds.put(R.id.two_day_date_tv, 7);
        sViewsWithIds.put(R.id.two_day_high_iv, 8);
        sViewsWithIds.put(R.id.three_day_tv, 9);
        sViewsWithIds.put(R.id.three_day_date_tv, 10);
        sViewsWithIds.put(R.id.three_day_high_iv, 11);
        sViewsWithIds.put(R.id.one_day_low_iv, 12);
        sViewsWithIds.put(R.id.two_day_low_iv, 13);
        sViewsWithIds.put(R.id.three_day_low_iv, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public WeatherLinearLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings scans every root in the array and fills the shared slot array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 15, sIncludes, sViewsWithIds));
    }
    private WeatherLinearLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root; the chart comes from tag-based slot 1.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.obteto.basicres.view.WeatherChart) bindings[1]
            );
        // Views found through layout tags have those tags reset to null once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.weatherChartView.setTag(null);
        // Stores this binding on each root so bind can find it again from any of them.
        setRootTag(roots);
        // Marks the binding dirty so the first scheduled rebind actually runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; this replaces the field's all-ones starting value as
                // soon as the constructor calls it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the local field count is 0: there are no observables to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock so an invalidateAll racing with this call is
            // not lost; nothing is applied afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
