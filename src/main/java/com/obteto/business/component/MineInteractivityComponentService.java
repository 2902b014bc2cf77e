/*
 * Declares an Interactivity-layer contract that opens a screen with a visitor flag and exposes a
 * fragment class.
 */
package com.obteto.business.component;

import android.app.Activity;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.interactivity.mine.MineInteractivityComponent")
@Layer("Interactivity")
public interface MineInteractivityComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    void startMineActivity(Activity context, boolean isVisitor);

    /**
     * Returns a raw Class, so callers must instantiate it themselves.
     */
    Class getSettingFragmentClass();
}
