/*
 * Keeps the upgrade dialog's views in step with two inputs: setters record which input changed as
 * bits in mDirtyFlags and request a rebind, and executeBindings later reads those bits to
 * recompute only the affected values. The model supplies the version shown in the title and both
 * descriptions. The handler decides which description is shown and whether the close button and
 * the view in slot 4 are visible, and it receives clicks. Bit 0x1 marks the model, 0x2 the handler
 * and 0x4 a full refresh; bits 0x8 to 0x40 exist only inside one executeBindings pass, to pick
 * branches.
 */
package com.obteto.interactivity.upgrade.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.obteto.interactivity.upgrade.BR;
import com.obteto.interactivity.upgrade.R;
import com.obteto.interactivity.upgrade.ui.UpgradeUIActivity;

public class ActivityUpgradeUiBindingImpl extends ActivityUpgradeUiBinding implements com.obteto.interactivity.upgrade.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id and placed in slots 6 to 9 of the
        // bindings array; slots 0 to 5 hold the root and the views that the expressions update.
        sViewsWithIds.put(R.id.dialog_find_img, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.progress_layout, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View mboundView4;
    // variables
    private OnClickListenerImpl mHandlerOnUpgradeAndroidViewViewOnClickListener;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivityUpgradeUiBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the root at 0, the bound views at 1 to 5 and the id-only views at 6 to
        // 9, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradeUiBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.obteto.basicres.view.CircleProgressBar) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        // These tags only served to locate the views while mapping; they are cleared once the
        // references are held.
        this.dialogCloseIv.setTag(null);
        this.dialogContentTv.setTag(null);
        this.dialogTitleTv.setTag(null);
        this.dialogUpdateTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obteto.interactivity.upgrade.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first pass binds everything, including the close
        // listener that only bit 0x4 installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 is in every mask tested in executeBindings
                // (0x5, 0x6, 0x7), so any pending bits it overwrites are recomputed anyway.
                mDirtyFlags = 0x4L;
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
        // Returns false for ids other than model and handler and leaves state untouched, so the
        // caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.upgrade.AppVersionModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.obteto.interactivity.upgrade.ui.UpgradeUIActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.obteto.interactivity.upgrade.AppVersionModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 reaches the title (mask 0x5) and the description (mask 0x7) but not the 0x6
            // block, so a new model leaves click handlers and visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setHandler(com.obteto.interactivity.upgrade.ui.UpgradeUIActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 reaches the description and the 0x6 visibility and listener block but not
            // the title, which depends only on the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that a setter running during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNewVersionDialogTitleTvAndroidStringUpgradeFoundNewVersionModelNewVersion = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHandlerIsChina = false;
        com.obteto.interactivity.upgrade.AppVersionModel model = mModel;
        java.lang.String modelDescriptionEnglish = null;
        int androidxDatabindingViewDataBindingSafeUnboxHandlerIsForceUpgradeViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener handlerOnUpgradeAndroidViewViewOnClickListener = null;
        java.lang.String modelDescription = null;
        java.lang.String modelNewVersion = null;
        com.obteto.interactivity.upgrade.ui.UpgradeUIActivity handler = mHandler;
        boolean handlerIsForceUpgrade = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHandlerIsChina1 = false;

        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.newVersion
                    modelNewVersion = model.getNewVersion();
                }


                // read @string/upgrade_found_new_version(model.newVersion)
                modelNewVersionDialogTitleTvAndroidStringUpgradeFoundNewVersionModelNewVersion = dialogTitleTv.getResources().getString(R.string.upgrade_found_new_version, modelNewVersion);
        }
        if ((dirtyFlags & 0x7L) != 0) {



                // A null handler leaves the flag false, so the English description is chosen. The
                // result sets the temporary bit 0x10 (description) or 0x8 (descriptionEnglish), so
                // only the needed getter is called below.
                if (handler != null) {
                    // read handler.isChina
                    androidxDatabindingViewDataBindingSafeUnboxHandlerIsChina1 = handler.isChina();
                }
            androidxDatabindingViewDataBindingSafeUnboxHandlerIsChina = androidxDatabindingViewDataBindingSafeUnboxHandlerIsChina1;
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxHandlerIsChina) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener object is created once and reused, and setValue only swaps in the
            // current handler. With a null handler the listener stays null, which clears the
            // update button's click handler, and force-upgrade stays false, so both views are
            // shown.
            if (handler != null) {
                // read (handler)::onUpgrade
                mHandlerOnUpgradeAndroidViewViewOnClickListener = mHandlerOnUpgradeAndroidViewViewOnClickListener == null ? new OnClickListenerImpl() : mHandlerOnUpgradeAndroidViewViewOnClickListener;
                handlerOnUpgradeAndroidViewViewOnClickListener = mHandlerOnUpgradeAndroidViewViewOnClickListener.setValue(handler);
                // read handler.isForceUpgrade
                handlerIsForceUpgrade = handler.isForceUpgrade();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (handlerIsForceUpgrade) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read handler.isForceUpgrade ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxHandlerIsForceUpgradeViewVISIBLEViewGONE = ((handlerIsForceUpgrade) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a model change (0x1) with isChina true sets 0x10, so only getDescription runs
        // and modelDescriptionEnglish stays null.
        if ((dirtyFlags & 0x18L) != 0) {

                if (model != null) {
                    if ((dirtyFlags & 0x8L) != 0) {
                        // read model.descriptionEnglish
                        modelDescriptionEnglish = model.getDescriptionEnglish();
                    }
                    if ((dirtyFlags & 0x10L) != 0) {
                        // read model.description
                        modelDescription = model.getDescription();
                    }
                }
        }

        java.lang.String androidxDatabindingViewDataBindingSafeUnboxHandlerIsChinaModelDescriptionModelDescriptionEnglish = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read handler.isChina ? model.description : model.descriptionEnglish
            androidxDatabindingViewDataBindingSafeUnboxHandlerIsChinaModelDescriptionModelDescriptionEnglish = ((androidxDatabindingViewDataBindingSafeUnboxHandlerIsChina) ? (modelDescription) : (modelDescriptionEnglish));
        }

        // The close listener object never changes, so it is set only on a full refresh; the
        // handler it calls is looked up at click time instead.
        if ((dirtyFlags & 0x4L) != 0) {

            this.dialogCloseIv.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.dialogCloseIv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHandlerIsForceUpgradeViewVISIBLEViewGONE);
            this.dialogUpdateTv.setOnClickListener(handlerOnUpgradeAndroidViewViewOnClickListener);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHandlerIsForceUpgradeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.dialogContentTv, androidxDatabindingViewDataBindingSafeUnboxHandlerIsChinaModelDescriptionModelDescriptionEnglish);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.dialogTitleTv, modelNewVersionDialogTitleTvAndroidStringUpgradeFoundNewVersionModelNewVersion);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerNotNull = false;
        // handler
        com.obteto.interactivity.upgrade.ui.UpgradeUIActivity handler = mHandler;

        // Reads mHandler when the click happens, so a new handler takes effect without rebinding;
        // with no handler the click does nothing. The sourceId is not checked because mCallback1,
        // with id 1, is the only callback.
        handlerNotNull = (handler) != (null);
        if (handlerNotNull) {
            // handler.onBackPressed()

            handler.onBackPressed();
        }
    }
    /**
     * Reusable click adapter that holds one handler. Its setValue returns null for a null handler,
     * so no listener gets attached, and onClick forwards the clicked view to onUpgrade.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UpgradeUIActivity value;
        public OnClickListenerImpl setValue(UpgradeUIActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpgrade(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
        flag 3 (0x8L): handler.isChina ? model.description : model.descriptionEnglish
        flag 4 (0x10L): handler.isChina ? model.description : model.descriptionEnglish
        flag 5 (0x20L): handler.isForceUpgrade ? View.GONE : View.VISIBLE
        flag 6 (0x40L): handler.isForceUpgrade ? View.GONE : View.VISIBLE
    flag mapping end*/
}
