/*
 * Connects FamilyFragment.mRecyclerView to the view with id RV for Butter Knife and clears it
 * again on unbind.
 */
package pmpd.lenovo.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pmpd.lenovo.R;

public class FamilyFragment_ViewBinding implements Unbinder {
	private FamilyFragment target;

	@UiThread
	public FamilyFragment_ViewBinding(FamilyFragment target, View source) {
		this.target = target;

		// Throws, naming the field, if the layout has no RV view of that type.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RV, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FamilyFragment target = this.target;
		// A second unbind throws, since target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
	}
}
