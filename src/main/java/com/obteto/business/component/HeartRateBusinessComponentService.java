/*
 * Business-layer heart-rate service. Its one query takes the user's age and a week flag alongside
 * the date, and answers as a string through a Single.
 */
package com.obteto.business.component;

import java.util.Date;

import io.reactivex.Single;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.business.heart.HeartRateBusinessComponent")
@Layer("Business")
public interface HeartRateBusinessComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    Single<String> getHeartRateForDay(Date date, int age, boolean isWeek);
}
