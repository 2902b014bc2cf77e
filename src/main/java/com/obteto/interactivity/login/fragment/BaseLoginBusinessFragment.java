package com.obteto.interactivity.login.fragment;

import android.databinding.ViewDataBinding;

import com.obteto.basicres.BaseFragment;
import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * Base of the login pages that talk to the login business directly, without a view model.
 */
public abstract class BaseLoginBusinessFragment<B extends ViewDataBinding> extends BaseFragment<B, BaseViewModel> {
}
