/*
 * Gives item adapters a common base over BaseQuickAdapter, with the view holder type fixed to a
 * BaseViewHolder subclass; each constructor passes its layout id and/or list straight to the
 * superclass.
 */
package com.obteto.basicres.base;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<ITEM, VH extends BaseViewHolder> extends BaseQuickAdapter<ITEM, VH> {

    public BaseAdapter(int layoutResId, @Nullable List<ITEM> data) {
        super(layoutResId, data);
    }

    public BaseAdapter(@Nullable List<ITEM> data) {
        super(data);
    }

    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }

}
