/*
 * Supplies the view each page of the time-setting pager shows.
 */
package pmpd.lenovo.ui.activity.device.time;

import android.view.View;

public interface ITimeDelegate {

    View getView();
}
