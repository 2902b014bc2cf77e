/*
 * Checks which language the about page's help link loads in. Each test may first save a "language"
 * preference, then starts MineActivity under a Chinese device locale and taps from the mine page
 * to about and then to the help row. It then reads the URL the WebView last loaded and takes that
 * URL's final two characters as the language code.
 */
package com.obteto.interactivity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obteto.TestSteps;
import com.obteto.basicres.WebFragment;

import me.yokeyword.fragmentation.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The "language" preference, else the phone's locale, picks values/ or values-zh/ for the screens (here the about page's help link). */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest extends TestSteps {

    /**
     * Polls until the activity's top fragment is an instance of cls and has a view, then returns
     * that view. The view check matters because a fragment can be on top before its view has been
     * created.
     */
    private static View page(Activity activity, Class<?> cls) {
        waitUntil(cls.getSimpleName(), () -> {
            Fragment top = (Fragment) ((SupportActivity) activity).getTopFragment();
            return cls.isInstance(top) && top.getView() != null;
        });
        return ((Fragment) ((SupportActivity) activity).getTopFragment()).getView();
    }

    /**
     * Depth-first search that returns the first WebView, visiting children in index order. A view
     * that is neither a WebView nor a group ends its branch, and null comes back when the tree has
     * none.
     */
    private static WebView web(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = web(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The help page the about screen opens, with language saved first unless it is null. */
    private static String helpPage(String language) {
        // commit() writes synchronously, so the choice is stored before the activity below is
        // built. A null language skips the write and leaves the device locale to decide.
        if (language != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("language", Context.MODE_PRIVATE)
                    .edit().putString("language", language).commit();
        }
        Activity activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        page(activity, MineFragment.class).findViewById(R.id.about_layout).performClick();
        page(activity, AboutUsFragment.class).findViewById(R.id.problem_layout).performClick();
        return shadowOf(web(page(activity, WebFragment.class))).getLastLoadedUrl();
    }

    @Test
    @Config(qualifiers = "zh")
    public void theSavedLanguageWinsOverThePhones() {
        String en = helpPage("en");
        // Only the last two characters count, so a URL ending in "en" passes whatever comes before
        // it.
        assertEquals("en", en.substring(en.length() - 2));
        // The second call overwrites the preference and builds a fresh activity, so a later save
        // must replace an earlier one.
        String zh = helpPage("zh");
        assertEquals("zh", zh.substring(zh.length() - 2));
    }

    @Test
    @Config(qualifiers = "zh")
    public void withoutASavedLanguageThePhonesDecides() {
        String zh = helpPage(null);
        assertEquals("zh", zh.substring(zh.length() - 2));
    }
}
