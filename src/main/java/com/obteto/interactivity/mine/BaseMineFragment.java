package com.obteto.interactivity.mine;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.BaseFragment;
import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * Base of the mine screens without a view model: puts the status bar over the screen's toolbar.
 */
public abstract class BaseMineFragment<VB extends ViewDataBinding> extends BaseFragment<VB, BaseViewModel> {

    protected abstract View getToolBarView();

    protected boolean isDarkFont() {
        return false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).titleBar(getToolBarView()).statusBarDarkFont(isDarkFont(), 0.5f).init();
    }
}
