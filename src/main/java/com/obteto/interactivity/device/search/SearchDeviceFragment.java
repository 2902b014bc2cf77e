/*
 * Lists nearby devices found by a scan and connects to the one the user taps. Pull-to-refresh
 * clears the view model's list and starts a scan. A list callback pushes each change into the
 * adapter, and the mScanOver flag ends the refresh spinner. When mConnectSuccess becomes true, the
 * fragment moves on to authorization and passes mMark along when it is nonzero. mMark is set only
 * through getInstance(int); a value of 1 makes the screen drop the current device connection
 * before scanning.
 */
package com.obteto.interactivity.device.search;

import android.databinding.Observable;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.WebFragment;
import com.obteto.basicres.base.BaseAdapter;
import com.obteto.basicres.base.LoadingDialog;
import com.obteto.basicres.base.ViewHolder;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.SimpleOnListChangedCallback;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.core.util.SpUtils;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentSearchDeviceBinding;
import com.obteto.interactivity.device.databinding.ItemSearchDeviceBinding;
import com.obteto.interactivity.device.search.authorization.AuthorizationFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SearchDeviceFragment extends BaseFragment<FragmentSearchDeviceBinding, SearchDeviceModel> {
    LoadingDialog mLoadingDialog;
    /**
     * Entry mode, 0 by default, set by getInstance(int) before the view is bound.
     */
    public int mMark;

    @Override
    protected SearchDeviceModel initViewModel() {
        SearchDeviceModel viewModel = new SearchDeviceModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_device;
    }

    @Override
    protected void onBindingView() {
        // With mark 1 the current connection is dropped first, before the refresh at the end of
        // this method starts the first scan.
        if (1 == mMark) {
            mViewModel.disconnectDevice();
        }
        mBinding.deviceRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter uses the view model's list directly, and each row gets its own item model.
        BaseAdapter adapter = new BaseAdapter<DeviceModel, ViewHolder<ItemSearchDeviceBinding>>(R.layout.item_search_device, mViewModel.mModels) {
            @Override
            protected void convert(ViewHolder<ItemSearchDeviceBinding> holder, DeviceModel item) {
                holder.getBinding().setModel(new SearchDeviceItemModel(getContext(), item));
                // Signal icon: an RSSI above -65 shows the high icon, so -60 is high, while -65 or
                // -70 is low.
                holder.getBinding().rssiIv.setImageResource(item.getRssi() > -65 ? R.mipmap.icon_device_wifi_high : R.mipmap.icon_device_wifi_low);
            }

            @Override
            protected ViewHolder<ItemSearchDeviceBinding> onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder<>(ItemSearchDeviceBinding.bind(getLayoutInflater().inflate(R.layout.item_search_device, parent, false)));
            }

            @Override
            public int getItemCount() {
                // Caps the visible rows at 5: with 8 devices only the first 5 show, and with 3
                // devices all 3 show.
                if (super.getItemCount() < 5) {
                    return super.getItemCount();
                } else
                    return 5;
            }
        };
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old results are cleared before rescanning so that stale devices disappear; the
                // list callback updates the adapter.
                mViewModel.mModels.clear();
                mViewModel.scanDevice();
            }
        });
        mViewModel.mScanOver.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only the change to true closes the spinner, 200 ms later.
                if (mViewModel.mScanOver.get()) {

                    mBinding.refreshLayout.finishRefresh(200);
                }
            }
        });

        mBinding.deviceRcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mModels directly, because the shown rows are the list's
                // first entries. The bind start time is stored in whole seconds.
                mViewModel.connectDevice(position);
                SpUtils.putLong(getContext(), "device_start_bind_time", System.currentTimeMillis() / 1000);
            }
        });
        // Forwards the view model's list changes to the adapter, so rows appear as the scan finds
        // devices.
        mViewModel.mModels.addOnListChangedCallback(new SimpleOnListChangedCallback(adapter) {
        });
        mViewModel.mConnectSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.mConnectSuccess.get()) {
                    // Mark 0 uses the plain factory, and any other mark is passed on.
                    if (mMark == 0) {
                        start(AuthorizationFragment.getInstance());
                    } else {
                        start(AuthorizationFragment.getInstance(mMark));
                    }
                }
            }
        });
        // Fires the refresh listener above, so the first scan starts as soon as the view is bound.
        // The listeners must be attached before this call.
        mBinding.refreshLayout.autoRefresh();
        mBinding.canNotSearchTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.notSearchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help page URL is the common-problem URL with the language string appended.
                start(WebFragment.getInstance(ApplicationUtils.getCommonProblemUrl(getContext()) + getString(R.string.language), getString(R.string.mine_common_problem)));
            }
        });
    }

    @Override
    public void showProgressDialog(String message) {
        if (getActivity() == null) {
            return;
        }
        // An empty or null message is treated as a request to hide the dialog.
        if (TextUtils.isEmpty(message)) {
            dismissProgressDialog();
            return;
        }
        // One dialog is created lazily and reused for later messages.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
        mLoadingDialog.setMessage(message);
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    public static SearchDeviceFragment getInstance() {
        return new SearchDeviceFragment();
    }

    /**
     * Mark 1 comes from the second guide page.
     */
    public static SearchDeviceFragment getInstance(int mark) {
        SearchDeviceFragment fragment = new SearchDeviceFragment();
        fragment.mMark = mark;
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Forces the bars back into view, since the guide pages hide them, and then places the
        // toolbar below the status bar.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).titleBar(mBinding.toolBar)
                .statusBarDarkFont(true, 0.5f).init();
    }
}
