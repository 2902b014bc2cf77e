/*
 * Shows and hides a single loading dialog for sport main screens, created on first use and reused
 * on every later call.
 */
package com.obteto.interactivity.runner.ui.common.base;

import android.databinding.ViewDataBinding;

import com.obteto.basicres.BaseFragment;
import com.obteto.basicres.base.LoadingDialog;
import com.obteto.basicres.mvvm.BaseViewModel;

public abstract class BaseSportMainFragment<VB extends ViewDataBinding, C extends BaseViewModel> extends BaseFragment<VB, C> {
    private LoadingDialog mLoadingDialog;

    public BaseSportMainFragment() {
        super();
    }

    @Override
    public void showProgressDialog(String message) {
        if (mLoadingDialog == null) {
            initDlg();
        }
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
        mLoadingDialog.setMessage(message);
    }

    private void initDlg() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
    }

    @Override
    public void showProgressDialog(int id) {
        showProgressDialog(getString(id));
    }

    @Override
    public void dismissProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
