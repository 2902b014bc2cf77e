/*
 * Reads the band's five alarm slots one after another, keeps those in use in mAlarms, and writes
 * changes back one slot at a time. Save and delete share one write path; a delete just writes the
 * free pattern. Only loadAlarms changes mAlarms, and every successful write calls it. The list
 * therefore shows what the band last reported, never a local edit.
 */
package com.obteto.interactivity.device.alarm;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.interactivity.device.model.AlarmModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * The band's alarms: five slots; a slot written all off at 00:00 with no repeat day is free.
 * isAdd is true when no slot is free (the add button hides).
 */
public class SmartAlarmViewModel extends BaseViewModel {
    static final int SLOTS = 5;
    public ObservableArrayList<AlarmModel> mAlarms = new ObservableArrayList<>();
    public ObservableBoolean isAdd = new ObservableBoolean();

    public SmartAlarmViewModel(Context context) {
        super(context);
    }

    private DeviceBusinessComponentService device() {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService();
    }

    public void loadAlarms() {
        List<Single<AlarmModel>> reads = new ArrayList<>();
        // One read per slot, ids 0 to 4.
        for (int i = 0; i < SLOTS; i++) {
            reads.add(device().getAlarmSetting2(i).map(new Function<String, AlarmModel>() {
                @Override
                public AlarmModel apply(String s) throws Exception {
                    return fromBand(new JSONObject(s));
                }
            }));
        }
        // concat runs the reads in slot order, one at a time, and toList emits once with all five.
        // If any read or JSON parse fails, the whole load fails and mAlarms keeps its previous
        // contents.
        getDisposable().add(Single.concat(reads).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<AlarmModel>>() {
            @Override
            public void accept(List<AlarmModel> alarms) {
                // Cleared and refilled on the main thread, where the adapter observing this list
                // is drawn.
                mAlarms.clear();
                for (AlarmModel alarm : alarms) {
                    if (alarm != null && !isFree(alarm)) {
                        mAlarms.add(alarm);
                    }
                }
                // With all five slots in use, size is 5 and isAdd becomes true.
                isAdd.set(mAlarms.size() >= SLOTS);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
            }
        }));
    }

    static AlarmModel fromBand(JSONObject o) {
        AlarmModel alarm = new AlarmModel();
        // opt getters return 0 or false for missing keys: an empty object {} gives id 0, time 0,
        // repeat 0, off, which isFree treats as free, so it is dropped.
        alarm.setId(o.optInt("id"));
        alarm.setAlarmTime(o.optInt("times"));
        alarm.setRepeatTime(o.optInt("repeat"));
        alarm.setOpenType(o.optBoolean("isOpen"));
        // A type of 1 means snooze on; every other value, including a missing key, means off.
        alarm.setSnoozeSwitch(o.optInt("type") == 1);
        return alarm;
    }

    static boolean isFree(AlarmModel alarm) {
        // Only the low seven bits of repeat are checked, so an alarm that is off at 00:00 with
        // repeat 0x80 still counts as free.
        return !alarm.isOpenType() && alarm.getAlarmTime() == 0 && (alarm.getRepeatTime() & 0x7F) == 0;
    }

    /**
     * The first slot no alarm uses, or -1.
     */
    public int freeSlot() {
        // Looks only at mAlarms, which holds used slots. Example: alarms with ids 0 and 2 give 1.
        for (int i = 0; i < SLOTS; i++) {
            boolean used = false;
            for (AlarmModel alarm : mAlarms) {
                // ORs over every alarm, so duplicate ids do no harm.
                used |= alarm.getId() == i;
            }
            if (!used) {
                return i;
            }
        }
        return -1;
    }

    public void saveAlarm(AlarmModel alarm) {
        write(alarm.getId(), alarm.getAlarmTime(), alarm.isOpenType(), alarm.isSnoozeSwitch(), alarm.getRepeatTime());
    }

    public void deleteAlarm(AlarmModel alarm) {
        // Time 0, off, no snooze and no repeat make the slot match isFree, so the next load leaves
        // it out.
        write(alarm.getId(), 0, false, false, 0);
    }

    private void write(int index, int time, boolean open, boolean snooze, int repeat) {
        // The band takes hours and minutes as separate arguments with the open flag between them:
        // 450 minutes becomes 7 and 30.
        getDisposable().add(device().setAlarmSetting2(index, time / 60, open, time % 60, snooze, repeat)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Re-reads all slots instead of patching the list, so the shown state is
                        // what the band reports after the write.
                        loadAlarms();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showError(throwable);
                    }
                }));
    }
}
