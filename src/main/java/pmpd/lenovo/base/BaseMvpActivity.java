/*
 * Base for MVP screens. onCreate builds the presenter through createPresenter and attaches the
 * screen; onDestroy dismisses any dialog and detaches it, so the presenter only calls back while
 * the screen lives. Navigation and the loading dialog go through BaseActivity's static helpers.
 * One DialogFactory is created lazily and reused by every show* method: show inflates the layout,
 * text and title are set on views found in it, and button listeners are attached last. Some
 * navigation first checks SmartManager.isDiscovery.
 */
package pmpd.lenovo.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.smartble.SmartManager;
import com.smart.smartui.dialog.DialogFactory;

import java.io.Serializable;

import pmpd.lenovo.R;
import pmpd.lenovo.manager.SnackBarManager;

/**
 * Base of the older MVP screens (Mosby 2): creates the presenter and attaches the screen in
 * onCreate, detaches it in onDestroy; navigation, dialogs and the loading dialog.
 */
public abstract class BaseMvpActivity<P extends MvpPresenter> extends AppCompatActivity implements MvpView {

    protected P presenter;
    /**
     * Set in onCreate, so it is null before onCreate has run.
     */
    protected InputMethodManager mImm;
    /**
     * Created on the first dialog shown and reused for every later one of this screen; null until
     * then.
     */
    protected DialogFactory mDialogFactory;

    /**
     * May return null; the screen then runs without a presenter, since both attach and detach
     * check for null.
     */
    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses first, so no dialog stays on the window of a destroyed screen.
        hideDialog();
        if (presenter != null) {
            // Mosby's argument says whether the presenter instance is retained; false means it is
            // not.
            presenter.detachView(false);
        }
        super.onDestroy();
    }

    public void showLoading() {
        // Uses BaseActivity's static dialog, so it replaces a loading dialog shown by any other
        // screen.
        BaseActivity.showLoading(this);
    }

    public void closeLoading() {
        BaseActivity.closeLoadingDialog();
    }

    protected void setToolbarColor(int color) {
        BaseActivity.setStatusBarColor(this, color);
    }

    protected View inflate(int layoutId) {
        return LayoutInflater.from(this).inflate(layoutId, null);
    }

    protected void toActivity(@NonNull Class activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    protected void toActivity(@NonNull Class activityClass, String key, int value) {
        startActivity(new Intent(this, activityClass).putExtra(key, value));
    }

    protected void toActivity(@NonNull Class activityClass, String key, Serializable value) {
        startActivity(BaseActivity.intent(this, activityClass, key, value));
    }

    protected void toActivityResult(@NonNull Class activityClass, int requestCode) {
        startActivityForResult(new Intent(this, activityClass), requestCode);
    }

    protected void toActivityResult(@NonNull Class activityClass, String[] keys, Serializable[] values, int requestCode) {
        startActivityForResult(BaseActivity.intent(this, activityClass, keys, values), requestCode);
    }

    /** Opens the screen only while the band is connected, else says it is not. */
    protected void toActivityCheckConnected(@NonNull Class activityClass) {
        // When isDiscovery is false, the target screen is not opened and only the snackbar
        // appears.
        if (SmartManager.isDiscovery()) {
            toActivity(activityClass);
        } else {
            // The snackbar is anchored on the decor view and lasts 2000 ms.
            SnackBarManager.showSnackBar(getWindow().getDecorView(), getString(R.string.device_tip_disconnect), 2000);
        }
    }

    protected void toActivityCheckConnected(@NonNull Class activityClass, int value) {
        if (SmartManager.isDiscovery()) {
            // The int goes under the "TYPE" extra key, which the target screen must read with the
            // same key.
            toActivity(activityClass, "TYPE", value);
        } else {
            SnackBarManager.showSnackBar(getWindow().getDecorView(), getString(R.string.device_tip_disconnect), 2000);
        }
    }

    protected void toActivityCheckSleep(@NonNull Class activityClass) {
        toActivity(activityClass);
    }

    public DialogFactory getDialogFactory() {
        return mDialogFactory;
    }

    public View findViewByDialog(int id) {
        // Null before any dialog was shown.
        return mDialogFactory == null ? null : mDialogFactory.findViewById(id);
    }

    public void hideDialog() {
        // The factory itself is kept, so the next dialog reuses it.
        if (mDialogFactory != null) {
            mDialogFactory.dismiss();
        }
    }

    private Dialog show(int layoutId) {
        if (mDialogFactory == null) {
            // Built lazily with this activity, then reused by all later dialogs of the screen.
            mDialogFactory = new DialogFactory(this);
        }
        Dialog dialog = mDialogFactory.show(layoutId);
        mDialogFactory.setLayoutParams();
        return dialog;
    }

    private Dialog show(int layoutId, CharSequence text, int textViewId) {
        Dialog dialog = show(layoutId);
        // The lookup goes through the factory, i.e. in the dialog just shown.
        View view = mDialogFactory.findViewById(textViewId);
        // If the id is missing or is not a TextView, the text is dropped and the dialog still
        // shows.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return dialog;
    }

    public void showOneBtnDialog(int layoutId, View.OnClickListener listener, int buttonId) {
        show(layoutId);
        // show must run first: on the first dialog it creates mDialogFactory, which would
        // otherwise be null here.
        mDialogFactory.setOnClickListener(listener, buttonId);
    }

    public void showOneBtnDialog(int layoutId, int textId, int textViewId, View.OnClickListener listener, int buttonId) {
        show(layoutId, getString(textId), textViewId);
        mDialogFactory.setOnClickListener(listener, buttonId);
    }

    public void showOneBtnDialog(int layoutId, int textId, int textViewId, View.OnClickListener listener, int buttonId,
                                 boolean cancelable) {
        // setCancelable on the returned Dialog decides whether back or an outside touch closes it.
        show(layoutId, getString(textId), textViewId).setCancelable(cancelable);
        mDialogFactory.setOnClickListener(listener, buttonId);
    }

    public void showTwoBtnDialog(int layoutId, int textId, int textViewId, View.OnClickListener listener, int leftId, int rightId) {
        // Resolves the string id and delegates, so both overloads build the same dialog.
        showTwoBtnDialog(layoutId, getString(textId), textViewId, listener, leftId, rightId);
    }

    public void showTwoBtnDialog(int layoutId, String text, int textViewId, View.OnClickListener listener, int leftId, int rightId) {
        show(layoutId, text, textViewId);
        // One listener is attached to both buttons, so the caller tells them apart by the clicked
        // view's id.
        mDialogFactory.setOnClickListener(listener, leftId, rightId);
    }

    /** A forced dialog can't be cancelled by back or a touch outside. */
    public void showTwoBtnHaveTitleDialog(int layoutId, String text, int textViewId, View.OnClickListener listener,
                                          int leftId, int rightId, int titleViewId, int titleId, boolean forced) {
        // E.g. forced true gives setCancelable(false).
        show(layoutId, text, textViewId).setCancelable(!forced);
        View title = mDialogFactory.findViewById(titleViewId);
        if (title instanceof TextView) {
            ((TextView) title).setText(titleId);
        }
        mDialogFactory.setOnClickListener(listener, leftId, rightId);
    }

    public void showTwoBtnNoMsgDialog(int layoutId, View.OnClickListener listener, int leftId, int rightId, boolean cancelable) {
        show(layoutId).setCancelable(cancelable);
        mDialogFactory.setOnClickListener(listener, leftId, rightId);
    }

    public void showNoneBtnDialog(int layoutId, int textId, int textViewId) {
        // Not cancellable and without buttons, so only hideDialog or onDestroy closes it.
        show(layoutId, getString(textId), textViewId).setCancelable(false);
    }

    /** True when the touch falls outside the focused EditText, so the keyboard may close. */
    public boolean inputIsShow(View view, MotionEvent event) {
        if (view instanceof EditText) {
            // getLocationInWindow fills this array with the view's top-left x and y in window
            // coordinates.
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            // The comparisons are strict, so a touch exactly on an edge counts as outside. E.g.
            // left 100 and width 200: x 300 is not below 300, so the result is true.
            return !(event.getX() > left && event.getX() < left + view.getWidth()
                    && event.getY() > top && event.getY() < top + view.getHeight());
        }
        // Any view that is not an EditText, null included, gives false.
        return false;
    }
}
