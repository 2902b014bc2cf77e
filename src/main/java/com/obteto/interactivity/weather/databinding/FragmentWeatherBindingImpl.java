/*
 * Concrete binding for fragment_weather: it resolves every view once into a slot array, passes the
 * slots to the parent constructor and keeps the root layout itself. The layout declares no
 * variables and watches no observable fields. The dirty-flag cycle still runs: invalidateAll
 * marks, requestRebind schedules and executeBindings clears. No view is ever updated by it.
 */
package com.obteto.interactivity.weather.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.weather.R;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(R.id.weather_type_iv, 3);
        sViewsWithIds.put(R.id.weather_des_tv, 4);
        sViewsWithIds.put(R.id.sunrise_ly, 5);
        sViewsWithIds.put(R.id.sunrise_tv, 6);
        sViewsWithIds.put(R.id.sunset_ly, 7);
        sViewsWithIds.put(R.id.sunset_tv, 8);
        sViewsWithIds.put(R.id.location_ly, 9);
        sViewsWithIds.put(R.id.location_tv, 10);
        sViewsWithIds.put(R.id.suggestion_tv, 11);
        sViewsWithIds.put(R.id.image1, 12);
        sViewsWithIds.put(R.id.weather_layout, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWeatherBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array, so later field access needs no
        // findViewById.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.obteto.interactivity.weather.view.WeatherLinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            );
        // The root's layout tag is cleared here; setRootTag then stores this binding on the root,
        // which is how bind finds it again later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
