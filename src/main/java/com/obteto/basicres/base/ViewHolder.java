/*
 * List row holder built from a databinding. The binding's root becomes the item view, and the
 * binding stays reachable through getBinding.
 */
package com.obteto.basicres.base;

import android.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/** A list row held by its databinding. */
public class ViewHolder<B extends ViewDataBinding> extends BaseViewHolder {
    private final B mBinding;

    public ViewHolder(B binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public B getBinding() {
        return mBinding;
    }
}
