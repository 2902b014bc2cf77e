package pmpd.lenovo.ui.activity.login.countrycode;

import android.content.Context;
import android.util.AttributeSet;

/** The older screens' name for the newer tree's A-Z index (same listener). */
public class SideBar extends com.obteto.interactivity.login.view.SideBar {

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
