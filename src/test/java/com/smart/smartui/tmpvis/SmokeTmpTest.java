package com.smart.smartui.tmpvis;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.smart.smartui.baseView.*;
import com.smart.smartui.baseView.calendar.*;
import com.smart.smartui.baseView.message.NotificationView;
import com.smart.smartui.baseView.popuWindow.*;
import com.smart.smartui.baseView.smartClock.*;
import com.smart.smartui.baseView.smartMain.HorizontalView;
import com.smart.smartui.bean.HorItemBean;
import com.smart.smartui.dialog.ObtainMedalDialog;
import com.smart.smartui.stateUi.*;
import com.smart.smartui.stateUi.entry.EntryView;
import com.smart.smartui.stateUi.wheel.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTmpTest {
    interface Maker { Object make(Activity a) throws Exception; }
    @Test
    public void all() throws Exception {
        final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final FrameLayout root = new FrameLayout(a);
        a.setContentView(root);
        Maker[] makers = {
            x -> new TimeWheelView(x), x -> new CustomWheelView(x), x -> { SmartWheelSelectDate d = new SmartWheelSelectDate(x); d.setLimit(true); d.setInit(2020, 5, 6); return d; },
            x -> new TimeSlideAllView(x), x -> new SmartClockView(x), x -> { HorizontalView h = new HorizontalView(x); h.setHorItemBean(Arrays.asList(new HorItemBean("a", 1), new HorItemBean("b", 2), new HorItemBean("c", 3))); return h; },
            x -> new StateCircleAllView(x), x -> new SmartCalendarView(x), x -> new SmartHeadView(x), x -> new SmartDateView(x),
            x -> new FriendItemView(x), x -> new SmartItemView(x), x -> new EntryView(x, null), x -> new PlanListItemView(x, null), x -> new NoScrollSeekBar(x),
            x -> new SmartSlideView(x), x -> new SmartViewPagerDot(x), x -> new SmartTimeZoneWheel(x),
            x -> { TimeZonePopupWinDow p = new TimeZonePopupWinDow(x, null, 0); return null; },
            x -> { new TimeZonePopupWinDow(x, null, 1); return null; },
            x -> { new ChooseTimePopupWinDow(x); return null; },
            x -> { new EditTextPopupWindow(x).show(root); return null; },
            x -> { new LoginPopupWindow(x, null, android.R.color.black); return null; },
            x -> { new TimeTypePopupWindow(x, null).showPopupWindow(root); return null; },
            x -> { new SmartCalendarBoard(x).showAsDropDown(root, 0, 0); return null; },
            x -> { ObtainMedalDialog.getInstance(x).show(); return null; },
            x -> NotificationView.getInstance(x).getView(),
            x -> { ImitateIOSDialog d = new ImitateIOSDialog(x); d.setAdapter(new ArrayList<>(Arrays.asList("a", "b", "c"))); d.show(); return null; },
        };
        int i = 0;
        for (Maker m : makers) {
            try {
                Object o = m.make(a);
                if (o instanceof View) {
                    root.removeAllViews();
                    root.addView((View) o);
                    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                    root.layout(0, 0, 720, root.getMeasuredHeight());
                    root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, Math.max(1, root.getMeasuredHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
                }
                ShadowLooper.idleMainLooper();
                System.out.println("SMOKE ok " + i);
            } catch (Throwable t) {
                System.out.println("SMOKE FAIL " + i + " " + t);
                t.printStackTrace(System.out);
            }
            i++;
        }
    }
}
