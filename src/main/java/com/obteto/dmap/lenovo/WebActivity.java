/*
 * Shows the complete privacy text in a WebFragment. It formats the privacy URL with page 0 and
 * removes the "page_index=0&" text, if present, so no page parameter is sent. An existing fragment
 * is reused after recreation instead of being added again.
 */
package com.obteto.dmap.lenovo;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;
import com.obteto.basicres.WebFragment;
import com.obteto.business.util.ApplicationUtils;

public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebFragment fragment = findFragment(WebFragment.class);
        if (null == fragment) {
            fragment = WebFragment.getInstance(String.format(ApplicationUtils.getUserPrivacy(this), 0, getString(R.string.language)).replace("page_index=0&",""), getString(R.string.user_privacy));
            loadRootFragment(R.id.frame_layout, fragment);
        }
    }

}
