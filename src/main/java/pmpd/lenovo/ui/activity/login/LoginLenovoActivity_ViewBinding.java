/*
 * Copies the five buttons from a view tree into LoginLenovoActivity's package-visible fields and
 * clears them again on unbind. ButterKnife.bind(this) in that activity creates it with the
 * activity itself as target.
 */
package pmpd.lenovo.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pmpd.lenovo.R;

public class LoginLenovoActivity_ViewBinding implements Unbinder {

    private LoginLenovoActivity target;

    @UiThread
    public LoginLenovoActivity_ViewBinding(LoginLenovoActivity target) {
        // Uses the window decor view as the root, so the lookup covers all the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginLenovoActivity_ViewBinding(LoginLenovoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a Button, and the
        // field string names the field in that error.
        target.mBtn01 = Utils.findRequiredViewAsType(source, R.id.btn_01, "field 'mBtn01'", Button.class);
        target.mBtn02 = Utils.findRequiredViewAsType(source, R.id.btn_02, "field 'mBtn02'", Button.class);
        target.mBtn03 = Utils.findRequiredViewAsType(source, R.id.btn_03, "field 'mBtn03'", Button.class);
        target.mBtn04 = Utils.findRequiredViewAsType(source, R.id.btn_04, "field 'mBtn04'", Button.class);
        target.mBtn05 = Utils.findRequiredViewAsType(source, R.id.btn_05, "field 'mBtn05'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginLenovoActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtn01 = null;
        target.mBtn02 = null;
        target.mBtn03 = null;
        target.mBtn04 = null;
        target.mBtn05 = null;
    }
}
