/*
 * Feeds a sports card through observable fields. The constructor seeds the rank text at 0%. Each
 * onVisible call re-reads the visitor flag and the current sport type, and resets the state flags
 * and labels. Unless the user is a visitor, it then starts four independent asynchronous loads.
 * Each load parses a JSON string, reads one numeric key, and writes a formatted value on the main
 * thread. A failed load is only logged, so that field keeps its last value.
 */
package com.obteto.interactivity.home.sport;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.home.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Sports card of the older home list: total distance per sport, the running sport's state, the
 * step rank and the mood.
 */
public class HomeSportModel extends BaseViewModel {
    /**
     * Tag used when the error consumer in load logs a failure.
     */
    private static final String TAG = HomeSportModel.class.getSimpleName();
    /** Sport types as the runner module numbers them. */
    private static final int RUN = 0, RIDE = 1, CLIMB = 2;

    /**
     * Supplied by the caller and overwritten on every onVisible, so every other holder of the same
     * object sees the new visitor state.
     */
    public final ObservableBoolean mVisitor;
    /**
     * These start at "0.00" km and "0" minutes, which is what shows until a load succeeds; a
     * visitor starts no load.
     */
    public final ObservableField<String> mRunningDistance = new ObservableField<>("0.00");
    public final ObservableField<String> mCyclingDistance = new ObservableField<>("0.00");
    public final ObservableField<String> mClimbDistance = new ObservableField<>("0.00");
    public final ObservableField<String> mSwimTimeTotal = new ObservableField<>("0");
    /**
     * At most one of these three flags is true; any sport type other than 0, 1 or 2 leaves all
     * three false.
     */
    public final ObservableBoolean mRunningState = new ObservableBoolean();
    public final ObservableBoolean mRecycleState = new ObservableBoolean();
    public final ObservableBoolean mClimbState = new ObservableBoolean();
    public final ObservableField<String> mRunningStateText = new ObservableField<>();
    public final ObservableField<String> mRecycleStateText = new ObservableField<>();
    public final ObservableField<String> mClimbStateText = new ObservableField<>();
    public final ObservableField<String> mSwimStateText = new ObservableField<>();
    /**
     * Holds the coloured rank sentence built by setProportion.
     */
    public final ObservableField<SpannableString> mRankText = new ObservableField<>();
    public final ObservableDouble mMood = new ObservableDouble();

    public HomeSportModel(Context context, ObservableBoolean visitor) {
        super(context);
        mVisitor = visitor;
        // Seeding with 0 means mRankText is never null, showing "0%" before any real rank arrives.
        setProportion(0);
    }

    /** percent: the share of users whose steps today are below the user's, 0 to 100. */
    public void setProportion(double percent) {
        // Math.round returns a long, which %d accepts, so 37.4 gives "37%" and 37.5 gives "38%".
        // Locale.US keeps the digits ASCII whatever the device locale is.
        String num = String.format(Locale.US, "%d%%", Math.round(percent));
        String text = mContext.getString(R.string.home_rank_text, num);
        SpannableString span = new SpannableString(text);
        // indexOf takes the first match. start is -1 only when the template lacks the argument,
        // and then the text is shown uncoloured.
        int start = text.indexOf(num);
        if (start >= 0) {
            // Colours just the number and its percent sign, three characters for "38%". The
            // exclusive flags stop the colour spreading to text inserted at either edge.
            span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_main)), start, start + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mRankText.set(span);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Read before anything else, because the early return below depends on it.
        mVisitor.set(BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor());
        int type = BusinessHelper.getInstance().getSportInteractivityComponentService().getSportType();
        String going = mContext.getString(R.string.home_sport_going);
        mRunningState.set(type == RUN);
        mRecycleState.set(type == RIDE);
        mClimbState.set(type == CLIMB);
        // The active sport's label reads as the going text, while the others keep their own sport
        // name.
        mRunningStateText.set(type == RUN ? going : mContext.getString(R.string.home_sport_run));
        mRecycleStateText.set(type == RIDE ? going : mContext.getString(R.string.home_sport_ride));
        mClimbStateText.set(type == CLIMB ? going : mContext.getString(R.string.home_sport_climb));
        // Swimming has no running state here, so its label is always its name.
        mSwimStateText.set(mContext.getString(R.string.home_sport_swim));
        // Visitors never start a load, so the value fields keep whatever they held before.
        if (mVisitor.get()) {
            return;
        }
        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        // The four requests run independently and may finish in any order; each one writes only
        // its own field.
        load(BusinessHelper.getInstance().getSportBusinessComponentService().getRunDistance(userId), "totalDistance", mRunningDistance, true);
        load(BusinessHelper.getInstance().getSportBusinessComponentService().getRideDistance(userId), "totalDistance", mCyclingDistance, true);
        load(BusinessHelper.getInstance().getSportBusinessComponentService().getClimbDistance(userId), "totalDistance", mClimbDistance, true);
        load(BusinessHelper.getInstance().getSportBusinessComponentService().getSwimTotal(userId), "timeTotal", mSwimTimeTotal, false);
    }

    /** Distances come in metres and show in km; the swim time comes in seconds and shows in minutes. */
    private void load(Single<String> single, String key, ObservableField<String> target, boolean distance) {
        // Switching to the main thread makes the field updates run on the UI thread. The
        // subscription joins getDisposable() together with the others.
        getDisposable().add(single.observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            // optDouble falls back to 0 when the key is missing or not a number, so the field then
            // shows "0.00" or "0".
            double v = new JSONObject(s).optDouble(key, 0);
            // Example: 12340 m becomes "12.34"; 5400 s becomes "90"; 89 s is 1.48, which rounds to
            // "1".
            target.set(distance ? String.format(Locale.US, "%.2f", v / 1000) : String.valueOf(Math.round(v / 60)));
        }, throwable -> Log.w(TAG, "accept: ", throwable)));
    }
}
