/*
 * Gives data-binding fragments a view model whose lifecycle follows the fragment's. When the view
 * is created, the subclass builds the model through `initViewModel`; the fragment then watches the
 * model's error, success and progress message fields and sends each change to its own display
 * methods. Start, stop, visibility, result and view-destroy events are each passed on to the model
 * after that.
 */
package com.obteto.basicres.mvvm;

import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

/**
 * @param <VB> 视图绑定
 * @param <VM> 页面视图模型
 */
public abstract class BaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel>
        extends com.obteto.basicres.BaseFragment<VB, BaseViewModel> {
    protected VM mViewModel;

    /**
     * This method is final and empty, so subclasses cannot override it; view setup belongs in
     * `onBindingView`, which runs only once the view model exists.
     */
    @Override
    protected final void initView(View view) {

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: `initBinding` dereferences `mViewModel` at once, and `onBindingView`
        // runs last so subclasses can use both the model and its registered callbacks.
        mViewModel = initViewModel();
        initBinding();
        onBindingView();
    }

    private void initBinding() {
        // Each callback re-reads the field's current value rather than using `propertyId`, so a
        // `notifyChange` on an unchanged message shows the same text again.
        mViewModel.mErrorMsg.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                showError(mViewModel.mErrorMsg.get());
            }
        });
        mViewModel.mSuccessMsg.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                showMsg(mViewModel.mSuccessMsg.get());
            }
        });
        mViewModel.mProgressMsg.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                showProgressDialog(mViewModel.mProgressMsg.get());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mViewModel != null) {
            mViewModel.onStart();
        }
    }

    @Override
    public void onStop() {
        // The model is stopped before `super.onStop()`, which mirrors `onStart`, where the model
        // starts after the superclass.
        if (mViewModel != null) {
            mViewModel.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mViewModel != null) {
            // The model's `onDestroy` runs when the view is torn down, not when the fragment is
            // destroyed, so its subscriptions end with the view.
            mViewModel.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * 绑定视图
     */
    protected abstract void onBindingView();

    @Override
    public void onSupportVisible() {
        if (mViewModel != null) {
            mViewModel.onVisible();
        }
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        if (mViewModel != null) {
            mViewModel.onInvisible();
        }
        super.onSupportInvisible();
    }

    /**
     * This must return a non-null model, because `onViewCreated` registers callbacks on it right
     * away.
     */
    protected abstract VM initViewModel();

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (mViewModel != null) {
            mViewModel.onFragmentResult(requestCode, resultCode, data);
        }
    }
}
