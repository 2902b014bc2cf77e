package com.obteto.interactivity.mine;

import android.databinding.ViewDataBinding;

/**
 * Base of the mine screens on a white page (the profile completion): dark status-bar font.
 */
public abstract class BaseMineWhiteFragment<VB extends ViewDataBinding> extends BaseMineFragment<VB> {

    @Override
    protected boolean isDarkFont() {
        return true;
    }
}
