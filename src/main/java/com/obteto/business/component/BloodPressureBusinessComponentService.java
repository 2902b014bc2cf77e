/*
 * Business-layer blood-pressure service. Day, week and month readings come back as strings through
 * RxJava Singles, and the week and month queries take arrays of dates rather than one date.
 * insertBloodPressure reports success as a Boolean, and the package request also answers as a
 * string.
 */
package com.obteto.business.component;

import java.util.Date;

import io.reactivex.Single;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.business.bloodPressure.BloodPressureBusinessComponent")
@Layer("Business")
public interface BloodPressureBusinessComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    Single<String> getBloodPressureForDay(Date date);

    Single<String> getBloodPressureForWeek(Date[] date);

    Single<String> getBloodPressureForMonth(Date[] date);

    Single<Boolean> insertBloodPressure(int highPressure, int lowPressure, long time, int type);

    Single<String> reqBloodPressurePackage();
}
