/*
 * Binds the backup login layout without any data. The root view and its 19 id-bearing children are
 * mapped into a 20-slot array, and those views are handed to the superclass. Invalidation only
 * raises one dirty bit, and running the bindings just clears it, so this class never writes to any
 * view.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obteto.basicres.view.ShadowTextView;
import com.obteto.interactivity.login.R;

public class FragmentLoginBackupBindingImpl extends FragmentLoginBackupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which is
     * why the constructor casts bindings[0] to RelativeLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_iv, 1);
        sViewsWithIds.put(R.id.slogan_tv, 2);
        sViewsWithIds.put(R.id.phone_tv, 3);
        sViewsWithIds.put(R.id.account_edt, 4);
        sViewsWithIds.put(R.id.password_tv, 5);
        sViewsWithIds.put(R.id.visible_password_iv, 6);
        sViewsWithIds.put(R.id.password_edt, 7);
        sViewsWithIds.put(R.id.forget_tv, 8);
        sViewsWithIds.put(R.id.login_tv, 9);
        sViewsWithIds.put(R.id.register_ll, 10);
        sViewsWithIds.put(R.id.register_tv, 11);
        sViewsWithIds.put(R.id.other_tv_ll, 12);
        sViewsWithIds.put(R.id.other_tv, 13);
        sViewsWithIds.put(R.id.other_ll, 14);
        sViewsWithIds.put(R.id.wechat_iv, 15);
        sViewsWithIds.put(R.id.qq_iv, 16);
        sViewsWithIds.put(R.id.weibo_iv, 17);
        sViewsWithIds.put(R.id.facebook_iv, 18);
        sViewsWithIds.put(R.id.twitter_iv, 19);
    }

    /**
     * Starts with all bits set so a binding counts as pending before the first invalidateAll;
     * after that only bit 0x1 is ever raised.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginBackupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 20 must be one more than the highest slot in sViewsWithIds (19) so every mapped view
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBackupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, so no field change can mark
        // this binding dirty.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (ImageView) bindings[18]
            , (TextView) bindings[8]
            , (ShadowTextView) bindings[9]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[12]
            , (EditText) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[19]
            , (ImageView) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[17]
            );
        // Clears the tag left on the root by the inflated layout before setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock; no bound expressions read them, so a
        // rebind only makes hasPendingBindings return false again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
