/*
 * Business-layer statistics service. It gathers common data from a Context and records an event by
 * its int type. It uploads a data string and answers through a Single.
 */
package com.obteto.business.component;

import android.content.Context;

import io.reactivex.Single;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.business.statistics.StatisticsBussinessComponent")
@Layer("Business")
public interface StatisticsBusinessComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    void collectCommonData(Context context);

    Single<String> uploadStatisticsData(String data);

    void eventType(int eventType);
}
