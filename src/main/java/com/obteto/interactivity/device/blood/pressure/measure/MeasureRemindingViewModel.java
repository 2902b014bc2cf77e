/*
 * Loads reminders page by page into mList and writes changes back through the device business
 * service, signalling outcomes through observable fields. Each request goes through run, which
 * delivers on the main thread, calls the optional success step and otherwise shows the error.
 * Single adds and single edits use their own service calls. Deletes and bulk edits build a full
 * list and send it as one JSON array through saveAll. fromJson and toJson convert between
 * AlarmRemindingModel and JSON, with the alarm time held as minutes after midnight.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.core.util.SpUtils;
import com.obteto.interactivity.device.model.AlarmModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Blood-pressure measurement reminders of the signed-in user, kept by the device business
 * ({userId, hour, min, timeStamp, repeat}); a reminder's id is kept as its timestamp key. The first
 * visit with none fills in the default set (firstIn).
 */
public class MeasureRemindingViewModel extends BaseViewModel {
    /**
     * Rows requested per page; a page shorter than this marks the end of the list.
     */
    static final int PAGE_SIZE = 10;
    /**
     * Preference key recording whether the empty first visit has been seen; it reads true until it
     * is cleared below.
     */
    private static final String FIRST_IN = "mesasurement_reminding_first_in";
    /**
     * getAllAlarm only appends rows here and never clears them.
     */
    public ObservableArrayList<AlarmRemindingModel> mList = new ObservableArrayList<>();
    public ObservableBoolean loadCompleted = new ObservableBoolean();
    public ObservableBoolean loadEnd = new ObservableBoolean();
    public ObservableBoolean deleteSuccess = new ObservableBoolean();
    public ObservableBoolean firstIn = new ObservableBoolean();
    public ObservableField<String> mSetAlarmSuccess = new ObservableField<>();

    public MeasureRemindingViewModel(Context context) {
        super(context);
    }

    /**
     * Looked up on each call instead of being cached.
     */
    private DeviceBusinessComponentService device() {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService();
    }

    private long userId() {
        return BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
    }

    /**
     * page is passed to the service unchanged; the firstIn check treats 1 as the first page.
     */
    public void getAllAlarm(final int page) {
        run(device().getBloodMeasureRemindingList(userId(), PAGE_SIZE, page), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONArray array = new JSONArray(s);
                for (int i = 0; i < array.length(); i++) {
                    mList.add(fromJson(array.getJSONObject(i)));
                }
                // firstIn is raised only when the first page is empty and the stored flag is still
                // at its default true. The flag is stored false first, so later empty visits do
                // not raise it again.
                if (page == 1 && array.length() == 0 && SpUtils.getBoolean(mContext, FIRST_IN, true)) {
                    SpUtils.putBoolean(mContext, FIRST_IN, false);
                    firstIn.set(true);
                }
                // Setting false and then true makes the flag fire its change callback on every
                // load, since an ObservableBoolean notifies only when its value changes.
                loadCompleted.set(false);
                loadCompleted.set(true);
                // E.g. 10 rows leaves loading open and 7 rows ends it. When the total is an exact
                // multiple of 10, a later empty page marks the end.
                loadEnd.set(array.length() < PAGE_SIZE);
            }
        });
    }

    /**
     * Missing fields fall back to 0, and open falls back to true. E.g. hour 8 and min 15 give an
     * alarm time of 495, and the id comes from timeStamp.
     */
    static AlarmRemindingModel fromJson(JSONObject o) {
        AlarmRemindingModel model = new AlarmRemindingModel();
        model.setId(o.optLong("timeStamp"));
        model.setAlarmTime(o.optInt("hour") * 60 + o.optInt("min"));
        model.setRepeatTime(o.optInt("repeat"));
        model.setOpenType(o.optBoolean("open", true));
        model.setAlarmLevel(148);
        return model;
    }

    /**
     * Does the reverse of fromJson, adding userId and leaving out the level; an alarm time of 495
     * becomes hour 8, min 15.
     */
    private JSONObject toJson(AlarmRemindingModel m) throws Exception {
        return new JSONObject().put("userId", userId()).put("hour", m.getAlarmTime() / 60).put("min", m.getAlarmTime() % 60)
                .put("timeStamp", m.getId()).put("repeat", m.getRepeatTime()).put("open", m.isOpenType());
    }

    public void addAlarm(AlarmRemindingModel model) {
        // Arguments go in the order hour, id, minute, repeat, and the open flag is not sent. No
        // success step is attached, so only errors surface.
        run(device().addBloodMeasureReminding(userId(), model.getAlarmTime() / 60, model.getId(), model.getAlarmTime() % 60, model.getRepeatTime()), null);
    }

    public void deleteAlarm(final AlarmRemindingModel model) {
        // The removal happens on a copy, so mList still holds the row after this call. remove
        // drops the first element equal to model.
        List<AlarmRemindingModel> rest = new ArrayList<>(mList);
        rest.remove(model);
        run(saveAll(rest), new Consumer<String>() {
            @Override
            public void accept(String s) {
                deleteSuccess.set(true);
            }
        });
    }

    public void updateSingleAlarm(AlarmRemindingModel model) {
        // Only the hour, the id and the minute are sent; the repeat days are not part of this
        // call.
        run(device().updateSingleBloodMeasureReminding(userId(), model.getAlarmTime() / 60, model.getId(), model.getAlarmTime() % 60), null);
    }

    public void updateMultiAlarm(List<AlarmRemindingModel> changed) {
        // Saves the whole current mList and publishes the service's reply text in
        // mSetAlarmSuccess.
        run(saveAll(mList), new Consumer<String>() {
            @Override
            public void accept(String s) {
                mSetAlarmSuccess.set(s);
            }
        });
    }

    /**
     * Every row is converted before any request is made. A JSON error therefore becomes a failed
     * Single, which run reports like a service error, and an empty list sends [].
     */
    private Single<String> saveAll(List<AlarmRemindingModel> list) {
        JSONArray array = new JSONArray();
        try {
            for (AlarmRemindingModel m : list) {
                array.put(toJson(m));
            }
        } catch (Exception e) {
            return Single.error(e);
        }
        return device().updateAllBloodMeasureReminding(array.toString());
    }

    /**
     * Builds AlarmModel copies, narrowing each long id to int.
     */
    public List<AlarmModel> transform(List<AlarmRemindingModel> list) {
        List<AlarmModel> alarms = new ArrayList<>();
        for (AlarmRemindingModel m : list) {
            alarms.add(new AlarmModel((int) m.getId(), m.getAlarmTime(), m.getRepeatTime(), m.isOpenType(), m.getAlarmLevel()));
        }
        return alarms;
    }

    /**
     * The edit page marks a repeating alarm with 0x80; the reminders keep only the day bits.
     */
    public int byteTransform(int repeatTime) {
        // E.g. 0x85 keeps 0x05, which is Sunday and Tuesday.
        return repeatTime & 0x7F;
    }

    /**
     * A null onSuccess just drops the reply. Failures of the request reach showError, and the
     * subscription joins the view model's disposables.
     */
    private void run(Single<String> request, final Consumer<String> onSuccess) {
        getDisposable().add(request.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (onSuccess != null) {
                    onSuccess.accept(s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
            }
        }));
    }
}
