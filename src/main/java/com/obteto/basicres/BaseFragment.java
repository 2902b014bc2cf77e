/*
 * Base for data-bound fragments: subclasses name a layout and set up their views, while this class
 * inflates the layout, binds it and then calls initView with the binding already in mBinding. It
 * also carries shared UI helpers used through the view interface: one reusable progress dialog,
 * toasts built from a shared layout for plain and error messages, alert dialogs, and dialogs that
 * send the user to the app's settings page. A lazily made disposable container collects RxJava
 * subscriptions and is cleared, together with the dialog, when the view is destroyed.
 */
package com.obteto.basicres;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseView;
import com.obteto.basicres.mvvm.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * fragment base
 */

public abstract class BaseFragment<VB extends ViewDataBinding, C extends BaseViewModel> extends SupportFragment implements BaseView {

    /** The m binding. */
    protected VB mBinding;
    /**
     * Created on the first getDisposable call and cleared, not disposed, in onDestroyView, so the
     * same container accepts new subscriptions if the view is created again.
     */
    private CompositeDisposable disposable;
    protected ProgressDialog mProgressDialog;

    @NonNull
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the framework attaches the returned
        // view itself; the method is final so every subclass goes through getLayoutId.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding must exist before initView runs, since subclasses read mBinding there; it
        // stays null before onViewCreated.
        mBinding = DataBindingUtil.bind(view);

        initView(view);

    }

    /**
     * Get the disposable manage the life cycle of rxjava
     *
     * @return disposable
     */
    public CompositeDisposable getDisposable() {
        if (disposable == null) {
            disposable = new CompositeDisposable();
        }
        return disposable;
    }

    /**
     * setup content layout
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * init view
     *
     * @param view layout view
     */
    protected abstract void initView(View view);


    @Override
    public void onDestroyView() {
        // Subscriptions are cleared and the dialog closed before super, so nothing keeps working
        // against a view that is going away.
        if (disposable != null) {
            disposable.clear();
        }
        dismissProgressDialog();
        try {
            ImmersionBar.with(this).destroy();
        } catch (Exception e) {

        }
        super.onDestroyView();
    }

    @Override
    public void showProgressDialog(int messageRes) {
        showProgressDialog(getString(messageRes));
    }

    @Override
    public void showProgressDialog(String message) {
        if (getActivity() == null) {
            return;
        }

        // An empty or null message closes the dialog instead of showing a blank one.
        if (TextUtils.isEmpty(message)) {
            dismissProgressDialog();
            return;
        }
        // One dialog is kept and reused, so repeated calls only replace its message; back can
        // cancel it but a touch outside cannot.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Closes only a dialog that is showing, so calling this when none was ever created does
        // nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showMsg(int identifier) {
        showMsg(getString(identifier));
    }

    @Override
    public void showMsg(final String message) {
        if (getContext() == null || TextUtils.isEmpty(message)) {
            return;
        }
        // The toast uses the shared toast layout centred on screen; its image is left as the
        // layout defines it, unlike showError, which shows an error icon.
        Toast toast = new Toast(getContext());
        View view = getLayoutInflater().inflate(R.layout.layout_toast,null);
        TextView textView = view.findViewById(R.id.toast_tv);
        ImageView imageView = view.findViewById(R.id.toast_iv);
        textView.setText(message);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
    @Override
    public void showError(String message) {
        if (getContext() == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = new Toast(getContext());
        View view = getLayoutInflater().inflate(R.layout.layout_toast,null);
        TextView textView = view.findViewById(R.id.toast_tv);
        ImageView imageView = view.findViewById(R.id.toast_iv);
        // The only difference from showMsg: the image view is made visible with the error icon.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.icon_error);
        textView.setText(message);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showError(int messageRes) {
        // Resolves the text through the context, so a detached fragment returns quietly.
        if (getContext() == null) {
            return;
        }
        showError(getContext().getString(messageRes));
    }

    @Override
    public void pop() {
        // Goes through the activity's back handling rather than popping directly, so whatever that
        // activity does on back applies.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Closes the whole host activity, not only this fragment.
        Activity act = getActivity();
        if (act != null) {
            act.finish();
        }
    }

    @Override
    public AlertDialog.Builder buildAlertDialog() {
        return new AlertDialog.Builder(getContext());
    }

    public void showRequestPermissionDialog(String permissionName, String permissionMsg) {

        if (getContext() == null) {
            return;
        }

        // The dialog cannot be dismissed by back or by an outside touch; its message fills the
        // permission template with the app name, the permission name and the explanation passed
        // in.
        buildAlertDialog().setPositiveButton(getContext().getString(R.string.permission_go_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system settings page for this app's own package in a new task.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getContext().getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                dialog.dismiss();

            }
        }).setNegativeButton(getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false).setMessage(getString(R.string.permission_msg, getString(R.string.app_name), permissionName, permissionMsg)).setTitle(R.string.permission_title).show();
    }

    /**
     * Same flow as showRequestPermissionDialog, but the title and message come from fixed
     * location-service resources.
     */
    public void showRequestPermissionWeatherDialog(String permissionName, String permissionMsg) {

        if (getContext() == null) {
            return;
        }

        buildAlertDialog().setPositiveButton(getContext().getString(R.string.permission_go_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getContext().getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                dialog.dismiss();

            }
        }).setNegativeButton(getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false).setMessage(getString(R.string.weather_location_permission))
                .setTitle(R.string.weather_open_location_service).show();
    }

}
