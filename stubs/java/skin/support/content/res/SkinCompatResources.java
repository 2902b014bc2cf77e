// Stand-in for skin-support's SkinCompatResources (skin.support): there are no skins here, so it hands back the app's own resources.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.content.res.AppCompatResources;

public class SkinCompatResources {
    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
