/*
 * Singleton that chooses the screen to open after startup. nextStep checks in order: a stored
 * guide version below GUIDE_VERSION opens the guide, an unset privacy flag opens the privacy
 * screen, and a user id of 0 or less requests a visitor account and then runs nextStep again. If
 * the device search guide was not entered and no device is connected, it opens the device screen;
 * otherwise it opens the ad screen. register and unregister hold one activity at a time for the
 * progress dialog and pending requests.
 */
package com.obteto.dmap.lenovo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obteto.business.BusinessHelper;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.core.util.SpUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

public class GuideUtil {
    /**
     * Created on first use under the class lock in getInstance.
     */
    private static GuideUtil mInstance;
    /**
     * Holds the visitor-account subscription; unregister clears it so its callbacks stop after the
     * activity goes away.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private ProgressDialog mProgressDialog;
    private Activity mActivity;

    public static GuideUtil getInstance() {
        synchronized (GuideUtil.class) {
            if (mInstance == null) {
                mInstance = new GuideUtil();
            }
            return mInstance;
        }
    }

    public synchronized void unregister(Activity activity) {
        // Compared by identity, so an unregister from an activity that was already replaced leaves
        // the newer registration alone.
        if (mActivity == activity) {
            mActivity = null;
            dismissProgressDialog();
            mProgressDialog = null;
            mDisposable.clear();
        }
    }

    public synchronized void register(Activity activity) {
        // Replacing an activity first dismisses its dialog and disposes of its pending requests.
        if (mActivity != null) {
            unregister(mActivity);
        }
        mActivity = activity;
        // The dialog is tied to the registered activity's window.
        mProgressDialog = new ProgressDialog(mActivity);
    }

    private boolean checkGuideVersion(Context context) {
        // A missing key reads as 0, so on a fresh install with GUIDE_VERSION 1 the check 0 < 1
        // opens the guide.
        int version = SpUtils.getInt(context, "guide_version", 0);
        return version < BuildConfig.GUIDE_VERSION;
    }

    private boolean checkUserPrivacy(Context context) {
        // Defaults to false, so the privacy screen opens until the flag is saved.
        return SpUtils.getBoolean(context, "user_privacy", false);
    }

    public void nextStep(Activity activity) {
        if (checkGuideVersion(activity)) {
            Intent intent = new Intent(activity, GuideActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
        }

        if (!checkUserPrivacy(activity)) {
            Intent intent = new Intent(activity, UserPrivacyActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
        }

        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        if (userId <= 0) {
            // The activity is not finished here; it stays open during the request, and onSuccess
            // runs every check again from the top.
            reqVisitorAccount(activity);
            return;
        }

        boolean intoSearchGuide = BusinessHelper.getInstance().getDeviceBusinessComponentService().getIntoSearchGuide();
        if (!intoSearchGuide && !BusinessHelper.getInstance().getDeviceBusinessComponentService().isConnected()) {
            // Each branch starts the next screen and then finishes the caller, which removes it
            // from the back stack.
            BusinessHelper.getInstance().getDeviceInteractivityComponentService().startDeviceActivity(activity, 1);
            activity.finish();
            return;
        }

        BusinessHelper.getInstance().getAdInteractivityComponentService().startAdActivity(activity);
        activity.finish();
    }

    private void reqVisitorAccount(final Activity activity) {
        // The dialog is shown before subscribing so that it covers the whole request.
        showProgressDialog(activity, activity.getString(R.string.login_please_wait));
        mDisposable.add(BusinessHelper.getInstance().getLoginBusinessComponentService()
                .reqVisitorAccount(ApplicationUtils.getVersionName(activity), ApplicationUtils.getAndroidId(activity), ApplicationUtils.getProjectId(activity))
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String value) {
                        dismissProgressDialog();
                        nextStep(activity);
                    }

                    @Override
                    public void onError(Throwable error) {
                        dismissProgressDialog();
                        // On failure the calling activity stays open and only the error toast
                        // appears.
                        showError(error.getMessage(), activity);
                    }
                }));
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showProgressDialog(Activity activity, String msg) {
        // An empty message hides the dialog instead of showing one.
        if (TextUtils.isEmpty(msg)) {
            dismissProgressDialog();
            return;
        }

        // unregister sets the dialog to null, so a new one is built here on the given activity.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(activity);
        }
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(msg);
        // Back can dismiss the dialog, but touches outside it cannot.
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    private void showError(String errorText, Context context) {
        Toast toast = new Toast(context);
        // Builds a custom toast from layout_toast, with the error icon made visible next to the
        // message.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.toast_tv);
        ImageView icon = (ImageView) view.findViewById(R.id.toast_iv);
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(R.mipmap.icon_error);
        textView.setText(errorText);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
