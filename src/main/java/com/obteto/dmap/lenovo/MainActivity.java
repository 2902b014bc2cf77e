/*
 * Entry activity that registers with GuideUtil and hands off to nextStep, which finishes it in
 * every branch except the visitor-account request; onDestroy unregisters.
 */
package com.obteto.dmap.lenovo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuideUtil.getInstance().register(this);
        GuideUtil.getInstance().nextStep(this);
    }

    @Override
    protected void onDestroy() {
        GuideUtil.getInstance().unregister(this);
        super.onDestroy();
    }
}
