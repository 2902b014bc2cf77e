/*
 * Base for the app's activities: each one is locked to portrait, drawn under a transparent status
 * bar, given a context localized from a saved language, and recorded in a shared static map keyed
 * by its class name. Through that map any code can look up, close, or close all tracked
 * activities. An activity removes its own entry when destroyed, but only if that entry still
 * points at it.
 */
package com.obteto.basicres;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.util.language.LanguageUtil;

import java.util.Collection;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        // Keyed by class name, so a newer instance of the same class replaces the older entry.
        pushStack(this.getClass().getName(),this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences sp = newBase.getSharedPreferences("language", Context.MODE_PRIVATE);
        // The saved choice lives in the private preferences file named language; when none is
        // saved an empty string is handed on.
        String language = sp.getString("language", "");
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language));
    }

    @Override
    protected void onDestroy() {
        // Compared by identity so that destroying an older instance does not drop the entry of a
        // newer one of the same class.
        if (getStack(this.getClass().getName()) == this) {
            popStack(this.getClass().getName(),false);
        }
        super.onDestroy();
        try {
            ImmersionBar.with(this).destroy();
        }catch (Exception e){

        }

    }
    private static WeakHashMap<String,Activity> mActivityStack=null;
    public static synchronized void pushStack(String key,BaseActivity activity) {
        if (mActivityStack == null) {
            mActivityStack = new WeakHashMap<>();
        }
        mActivityStack.put(key,activity);
    }

    public  static synchronized void popStack(String key,boolean isFinishActivity) {
        if (mActivityStack != null) {
            Object obj = mActivityStack.get(key);
            mActivityStack.remove(key);

            if (obj!=null&&obj instanceof BaseActivity&&isFinishActivity){
                ((BaseActivity) obj).finish();
            }
        }
    }
    public  static void finishAll() {
        if (mActivityStack != null) {
            Collection<Activity> activityCollections=mActivityStack.values();
            for (Activity act:activityCollections){
                if (act!=null&& !act.isDestroyed()) {
                    act.finish();
                }
            }
        }
    }

    public static synchronized Activity getStack(String key) {
        if (mActivityStack == null) {
            mActivityStack = new WeakHashMap<>();
        }
        return mActivityStack.get(key);
    }
}
