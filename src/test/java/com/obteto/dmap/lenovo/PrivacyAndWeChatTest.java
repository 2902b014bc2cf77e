/*
 * Robolectric tests for two flows. The first presses the privacy screen's agree view twice, taps
 * the full-text word in the read text, builds the WebActivity that was started, and checks its
 * WebView URL against the address returned by hosts.ApiServer.start(). The second feeds
 * WXEntryActivity messages and checks which ones start MainActivity or show a toast. Shared
 * helpers drain the main looper, turn a word into a touch point through the text layout, and
 * search a view tree for a view of a class.
 */
package com.obteto.dmap.lenovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.obteto.dmap.lenovo.wxapi.WXEntryActivity;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The privacy page's full-text link, and what the WeChat entry does with the messages handed to it. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAndWeChatTest {

    /**
     * Runs every task already due on the main looper, so posted work such as a started activity or
     * a page load is finished before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(TextView view, String word) {
        Layout layout = view.getLayout();
        // Aims at the middle character of the word's first occurrence: a 6-character word at index
        // 10 gives offset 13.
        int offset = view.getText().toString().indexOf(word) + word.length() / 2;
        int line = layout.getLineForOffset(offset);
        // Layout coordinates are relative to the text area, so the total padding is added; y is
        // the vertical middle of that line.
        float x = layout.getPrimaryHorizontal(offset) + view.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theFullTextLinkOpensThePrivacyPage() {
        String server = hosts.ApiServer.start();
        UserPrivacyActivity privacy = Robolectric.buildActivity(UserPrivacyActivity.class).setup().get();
        View agree = privacy.findViewById(R.id.agree_tv);
        agree.performClick();
        agree.performClick();
        idle();
        tap(privacy.findViewById(R.id.read_tv), privacy.getString(R.string.user_privacy));

        // Robolectric only records the started intent, so the next activity has to be built from
        // it by hand.
        Intent next = shadowOf(privacy).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        idle();
        WebView page = find(web.findViewById(R.id.frame_layout), WebView.class);
        assertEquals(server + "web/privacy.html?language=en", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void weChatMessagesOpenTheAppAndShowTheirExtraInfo() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A null message starts nothing, while an empty WXMediaMessage opens MainActivity.
        entry.onGetMessageFromWXReq(null);
        assertNull(shadowOf(entry).getNextStartedActivity());
        entry.onGetMessageFromWXReq(new WXMediaMessage());
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = "text";
        entry.onShowMessageFromWXReq(message);
        // A mediaObject that is not a WXAppExtendObject shows no toast; one that is shows its
        // extInfo as the toast text.
        assertNull(ShadowToast.getLatestToast());
        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "plan=7";
        message.mediaObject = extend;
        entry.onShowMessageFromWXReq(message);
        assertEquals("plan=7", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first and pre-order: returns the view itself if it matches, else the first match among
     * its children in index order, or null.
     */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
