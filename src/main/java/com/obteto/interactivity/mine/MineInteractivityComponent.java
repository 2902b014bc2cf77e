/*
 * Exposes the profile module to the rest of the app through the business component base class. It
 * keeps the install context, reports a fixed version string, launches MineActivity with a
 * completion-info flag, and hands out the settings fragment class.
 */
package com.obteto.interactivity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obteto.business.base.component.BaseMineInteractivityComponent;
import com.obteto.interactivity.mine.setting.SettingFragment;

public class MineInteractivityComponent extends BaseMineInteractivityComponent {
    private Context mContext;

    @Override
    public void onInstall(Context context) {
        this.mContext = context;
    }

    @Override
    public void onUninstall(Context context) {
        // Cleared on uninstall so the component keeps no context reference after removal.
        this.mContext = null;
    }

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public void startMineActivity(Activity activity, boolean completionInfo) {
        Intent intent = new Intent(activity, MineActivity.class);
        // The flag travels under the key EXTRA_COMPLETION_INFO, so the receiving activity must
        // read it with exactly that key.
        intent.putExtra("EXTRA_COMPLETION_INFO", completionInfo);
        activity.startActivity(intent);
    }

    @Override
    public Class getSettingFragmentClass() {
        return SettingFragment.class;
    }
}
