package com.obteto.basicres.tmpsmoke;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTmpTest {
    @Test
    public void allViews() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        String[] names = {"PMPDBar","PmpdCalendarView","PmpdEncapsulatedProgressView","PmpdLinegraphView","PmpdPieChart","RulerView","ShadowTextView","SmartViewPagerDot","VelocityRecycleView","WeatherChart","alarm.TimeSlideAPIView","alarm.TimeSlideAPView","alarm.TimeSlideAllView","alarm.TimeSlideView","blood.BloodPressureLineView","heart.HeartRateLineView","ruler.SmartHorRulerView","ruler.SmartVerRulerView","PmpdBargrapView","PmpdEncapsulatedBargrapView","PmpdEncapsulatedLinegrapView","AutoFitGridLayout","PmpdProgressbar","CircleImageView","CircleProgressBar","DotIndicatorView","GrabFocusView","ItemLayout","LongPressWrapper","LoweImageView","PmpdSmileBar","ReboundHorizontalScrollView","ShadowConstraintLayout","ShadowRecyclerView","ShadowRelativeLayout","BackspacePressEditText","wheel.WheelView","wheelspkg.view.WheelView"};
        StringBuilder fails = new StringBuilder();
        for (String n : names) {
            try {
                Class<?> c = Class.forName("com.obteto.basicres.view." + n);
                View v;
                try {
                    v = (View) c.getConstructor(android.content.Context.class, android.util.AttributeSet.class).newInstance(a, null);
                } catch (NoSuchMethodException e) {
                    v = (View) c.getConstructor(android.content.Context.class).newInstance(a);
                }
                v.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
                v.layout(0, 0, 600, 400);
                v.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
            } catch (Throwable t) {
                Throwable r = t;
                while (r.getCause() != null) r = r.getCause();
                fails.append(n).append(": ").append(r).append(" @ ").append(r.getStackTrace().length > 0 ? r.getStackTrace()[0] : "").append("\n");
            }
        }
        if (fails.length() > 0) throw new AssertionError(fails.toString());
    }
}
