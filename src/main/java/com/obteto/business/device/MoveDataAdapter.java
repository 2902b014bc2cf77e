/*
 * Saves each value row delivered through the DbUtils.ValuesAdapter callback into the package
 * database for one user; the Observable constructor reports per-row progress and completion, the
 * Single constructor only a result at the end, and the unused emitter stays null.
 */
package com.obteto.business.device;

import android.content.Context;

import com.obteto.business.device.db.PackageDbManager;
import com.obteto.business.util.DbUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.SingleEmitter;

public class MoveDataAdapter implements DbUtils.ValuesAdapter {

    private Context mContext;
    private SingleEmitter<String> mEmitter;
    private ObservableEmitter<Float> mFlowableEmitter;
    private long mUserId;

    public MoveDataAdapter(Context context, SingleEmitter<String> emitter, long userId) {
        mContext = context;
        mEmitter = emitter;
        mUserId = userId;
    }

    public MoveDataAdapter(Context context, ObservableEmitter<Float> emitter, long userId) {
        mContext = context;
        mFlowableEmitter = emitter;
        mUserId = userId;
    }

    @Override
    public void onValues(Object[] objects, float percent) {
        // Expects a Long millisecond timestamp, a Long value, a hex String and a decimal length
        // String; other types or a non-numeric length throw before anything is stored.
        long timeStamp = (long) objects[0];
        long value = (long) objects[1];
        String hexValue = (String) objects[2];
        String valueLen = (String) objects[3];
        // Dividing by 1000 stores seconds, so 5500 ms becomes 5.
        PackageDbManager.getInstance(mContext).insertDbWatchBean(mUserId, timeStamp / 1000, 0, (int) value, hexValue, Integer.parseInt(valueLen));
        if (mFlowableEmitter != null) {
            mFlowableEmitter.onNext(percent);
        }
    }

    @Override
    public void onComplete() {
        if (mFlowableEmitter != null) {
            mFlowableEmitter.onComplete();
        }
        if (mEmitter != null) {
            mEmitter.onSuccess("Success");
        }
    }

}
