// Stand-in for skin-support's SkinCompatTextView (skin.support): with no skins it is the plain AppCompat text view.
package skin.support.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SkinCompatTextView extends AppCompatTextView {
    public SkinCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
