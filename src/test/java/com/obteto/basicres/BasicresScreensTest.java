/*
 * Drives real screens and widgets of the shared UI layer in Robolectric. A host activity loads
 * fragments, and the tests check that their layouts bind, that view-model messages become custom
 * toasts and a progress dialog, and that the pickers and the start/end time dialog hand back what
 * was chosen. open builds and sets up a HostActivity, puts the fragment into its frame and idles
 * the main looper, so the fragment's views exist before any assertion. The picker tests build a
 * host and call show or returnData directly, and the last test measures and draws a line view made
 * in code.
 */
package com.obteto.basicres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obteto.basicres.databinding.FragmentWebBinding;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.basicres.util.dialog.ChooseTimeDialog;
import com.obteto.basicres.view.blood.BloodPressureLineView;
import com.obteto.basicres.view.pickerpkg.builder.OptionsPickerBuilder;
import com.obteto.basicres.view.pickerpkg.builder.TimePickerBuilder;
import com.obteto.basicres.view.pickerpkg.listener.OnOptionsSelectListener;
import com.obteto.basicres.view.pickerpkg.listener.OnTimeSelectListener;
import com.obteto.basicres.view.pickerpkg.view.OptionsPickerView;
import com.obteto.basicres.view.pickerpkg.view.TimePickerView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Screens standing on basicres open with their bindings, show the view model's messages, and pick. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasicresScreensTest {
    /**
     * Captured so that restoreLocale can put the default back if a screen switches language.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * A minimal BaseActivity whose only content is a frame with id android.R.id.custom, the
     * container that open loads fragments into.
     */
    public static class HostActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(android.R.id.custom);
            setContentView(frame);
        }
    }

    /**
     * Adds nothing to BaseViewModel, so the message and progress calls in the tests run the base
     * class's own code.
     */
    public static class MessagesViewModel extends BaseViewModel {
        public MessagesViewModel(Context context) {
            super(context);
        }
    }

    /**
     * Uses the fragment_web layout only for its toolbar; onBindingView sets a title so the test
     * can see that binding ran, and model exposes the view model the base class got from
     * initViewModel.
     */
    public static class MessagesFragment extends com.obteto.basicres.mvvm.BaseFragment<FragmentWebBinding, MessagesViewModel> {
        @Override
        protected int getLayoutId() {
            return R.layout.fragment_web;
        }

        @Override
        protected void onBindingView() {
            mBinding.toolBar.setTitle("messages");
        }

        @Override
        protected MessagesViewModel initViewModel() {
            return new MessagesViewModel(getContext());
        }

        MessagesViewModel model() {
            return mViewModel;
        }
    }

    private static HostActivity open(com.obteto.basicres.BaseFragment<?, ?> fragment) {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.loadRootFragment(android.R.id.custom, fragment);
        // Runs the queued fragment transaction and lifecycle steps, so that getView is set when
        // the test reads it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void webFragmentOpensWithItsBindingInTheSavedLanguageAndLoadsThePage() {
        // The language is stored with commit before the activity is built, so it is already saved
        // when the activity starts, and the activity's resources are then expected in Chinese.
        RuntimeEnvironment.getApplication().getSharedPreferences("language", Context.MODE_PRIVATE)
                .edit().putString("language", "zh").commit();
        // getInstance takes the page address first and the toolbar title second.
        WebFragment fragment = WebFragment.getInstance("https://agreement.example/terms", "Terms");
        HostActivity activity = open(fragment);

        assertEquals("zh", activity.getString(R.string.language));
        View root = fragment.getView();
        assertNotNull(root);
        assertEquals("Terms", ((TextView) root.findViewById(R.id.center_tv)).getText().toString());
        // web_view may be a WebView or a container holding one, so the search goes down through
        // its children.
        WebView web = findWebView(root.findViewById(R.id.web_view));
        assertNotNull(web);
        assertEquals("https://agreement.example/terms", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }

    /**
     * A depth-first search that returns the first WebView it meets, the view itself included, or
     * null when there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void viewModelErrorSuccessAndProgressReachTheScreen() {
        MessagesFragment fragment = new MessagesFragment();
        open(fragment);
        // The title set in onBindingView shows in center_tv, which proves the binding was inflated
        // and handed to the fragment.
        assertEquals("messages", ((TextView) fragment.getView().findViewById(R.id.center_tv)).getText().toString());

        // An error toast uses the custom layout with its icon visible, and a plain message uses
        // the same layout with the icon gone.
        fragment.model().showError("Network error");
        Toast error = ShadowToast.getLatestToast();
        assertEquals("Network error", ((TextView) error.getView().findViewById(R.id.toast_tv)).getText().toString());
        assertEquals(View.VISIBLE, error.getView().findViewById(R.id.toast_iv).getVisibility());

        fragment.model().showMsg("Saved");
        Toast msg = ShadowToast.getLatestToast();
        assertEquals("Saved", ((TextView) msg.getView().findViewById(R.id.toast_tv)).getText().toString());
        assertEquals(View.GONE, msg.getView().findViewById(R.id.toast_iv).getVisibility());

        // The same text again still yields a third toast, so repeated messages are not suppressed.
        fragment.model().showMsg("Saved");
        assertEquals(3, ShadowToast.shownToastCount());

        // The dialog lives in the fragment's mProgressDialog and is shown and dismissed through
        // calls on the view model.
        fragment.model().showProgressDialog("Please wait");
        assertTrue(fragment.mProgressDialog.isShowing());
        fragment.model().dismissProgressDialog();
        assertFalse(fragment.mProgressDialog.isShowing());
    }

    @Test
    public void optionPickerReturnsTheChosenPositions() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        final int[] picked = new int[3];
        // setSelectOptions(1, 0, 0) preselects index 1 on the first wheel, which the test never
        // moves.
        OptionsPickerView picker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                picked[0] = options1;
                picked[1] = options2;
                picked[2] = options3;
            }
        }).setLayoutRes(R.layout.customer_opitionpicker_view, null).setSelectOptions(1, 0, 0).build();
        // A null third list leaves the third wheel hidden.
        picker.setNPicker(Arrays.asList("every", "each"), Arrays.asList("1", "2", "3"), null);
        picker.show();
        assertEquals(View.GONE, picker.getWheel(2).getVisibility());
        // Only the second wheel moves, to index 2; returnData reports the wheel positions, 1 and
        // 2.
        picker.getWheel(1).selectItem(2);
        picker.returnData();
        assertEquals(1, picked[0]);
        assertEquals(2, picked[1]);
    }

    @Test
    public void twelveHourTimePickerHandsOnTheHourAsReadAndTheHalfOfTheDay() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Holds the Date and the half-of-day index given to the listener.
        final Object[] result = new Object[2];
        Calendar start = Calendar.getInstance();
        start.set(2020, Calendar.JANUARY, 1, 0, 0);
        Calendar end = Calendar.getInstance();
        end.set(2030, Calendar.DECEMBER, 31, 23, 59);
        Calendar date = Calendar.getInstance();
        date.set(2024, Calendar.FEBRUARY, 29, 15, 30);
        // The sixth type flag is false, and setTimeUnit(12) puts the hour wheel on a twelve-hour
        // clock.
        TimePickerView picker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date d, View v, int index) {
                result[0] = d;
                result[1] = index;
            }
        }).setLayoutRes(R.layout.customer_timepicker_view, null).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(start, end).setDate(date).setTimeUnit(12).build();
        // With no touch, returnData hands over the current wheel values: 15:30 comes back as hour
        // 3 with INDEX_PM, so the Date carries the hour as read on the twelve-hour face and the
        // caller has to apply the half of the day.
        picker.returnData();
        Calendar got = Calendar.getInstance();
        got.setTime((Date) result[0]);
        assertEquals(TimePickerView.INDEX_PM, result[1]);
        assertEquals(3, got.get(Calendar.HOUR_OF_DAY));
        assertEquals(29, got.get(Calendar.DAY_OF_MONTH));
        assertEquals(30, got.get(Calendar.MINUTE));

        // Hour wheel item 11 comes back as hour of day 12.
        picker.getHourWheel().selectItem(11);
        picker.returnData();
        got.setTime((Date) result[0]);
        assertEquals(12, got.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void chooseTimeDialogReportsStartThenEndAndCloses() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        final String[] times = new String[2];
        final boolean[] dismissed = {false};
        // Start and end are minutes since midnight: 22 × 60 + 30 is 22:30 and 7 × 60 is 07:00.
        ChooseTimeDialog dialog = com.obteto.basicres.util.DialogUtils.startTimePicker(activity, 22 * 60 + 30, 7 * 60, 1)
                .setChooseTimeClickListener(new ChooseTimeDialog.ChooseTimeClickListener() {
                    @Override
                    public void startConfirm(String hour, String minutes, String extra) {
                        times[0] = hour + ":" + minutes;
                    }

                    @Override
                    public void endConfirm(String hour, String minutes, String extra) {
                        times[1] = hour + ":" + minutes;
                    }
                }).setDismissListener(d -> dismissed[0] = true);
        dialog.show();
        // The first confirm reports the start; minute item 15 is then chosen, and the second
        // confirm reports the end as 07:15, with the hour zero-padded to two digits, and closes
        // the dialog.
        dialog.confirm();
        dialog.getMinuteWheel().selectItem(15);
        dialog.confirm();
        // Lets queued main-looper work such as the dismissal run before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals("22:30", times[0]);
        assertEquals("07:15", times[1]);
        assertTrue(dismissed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bloodPressureLineMadeInCodeMeasuresAndDraws() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Built through the one-argument constructor, as code rather than a layout would.
        BloodPressureLineView line = new BloodPressureLineView(activity);
        line.setData(120, 0, 0xFFFF0000);
        // A height spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so the view picks its own
        // height, 60 px, the height of the bitmap drawn into below.
        line.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        line.layout(0, 0, 600, line.getMeasuredHeight());
        line.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(600, 60, android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals(60, line.getMeasuredHeight());
    }
}
