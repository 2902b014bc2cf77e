// Stand-in for android.viewbinding.ViewBinding (not served; databinding's ViewDataBinding implements it).
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
