/*
 * Runs record syncs with the band and relays day steps, targets and UV to listeners. A sync moves
 * through fixed steps. requestContent marks the style busy and asks for the count. DataCompat
 * decodes the count into onContent and each record into onRecord, which asks for the next index
 * until the count is reached. finish then hands a copy of the records to listeners and, when
 * DataConfig.isDelete is set, queues a delete of that style. mStyle doubles as the busy flag: NONE
 * means idle, and onError, finish and a lost link during a sync put it back. Deletes are matched
 * to replies in order through the mDeleting queue.
 */
package com.smart.dataComponent;

import com.smart.dataComponent.listener.IRequestData;
import com.smart.dataComponent.listener.ITarget;
import com.smart.dataComponent.listener.IUpdateSumStep;
import com.smart.dataComponent.listener.IUv;
import com.smart.smartble.SmartManager;
import com.smart.smartble.component.AbComponent;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.SmartAction;
import com.smart.smartble.smartBle.IBleStatus;
import com.smart.smartble.utils.ByteHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Step and sleep records, day steps, targets and UV of the band (protocol in DataCompat). One sync
 * runs at a time: startRequest, requestProgress per record, requestComplete with the records, then
 * (DataConfig.isDelete) deleteComplete once the band dropped them; a failed request or a dropped
 * link ends it with requestError.
 */
public class DataComponent extends AbComponent implements IBleStatus {

    private static DataComponent sInstance;

    /**
     * DataCompat holds no state; several calls cast it to DataCompat to reach requestIndex and
     * deleteByStyle.
     */
    private final IDataCompat mCompat = new DataCompat();
    private final List<IRequestData> mRequestListeners = new CopyOnWriteArrayList<>();
    private final List<IUpdateSumStep> mSumStepListeners = new CopyOnWriteArrayList<>();
    private final List<ITarget> mTargetListeners = new CopyOnWriteArrayList<>();
    private final List<IUv> mUvListeners = new CopyOnWriteArrayList<>();

    /**
     * NONE while idle, otherwise the style of the running sync.
     */
    private DataStyle mStyle = DataStyle.NONE;
    /**
     * The record count the band reported for the running sync.
     */
    private int mCount;
    private final List<WatchBean> mRecords = new ArrayList<>();
    /**
     * Styles whose delete is awaited, oldest first; each delete reply or failure takes the head.
     */
    private final List<DataStyle> mDeleting = new ArrayList<>();
    /**
     * The last target sent, reported again when the band acknowledges SET_TARGET.
     */
    private int mTarget;

    private DataComponent(SmartManager sm) {
        super(sm);
    }

    public static synchronized DataComponent getInstance(SmartManager sm) {
        if (sInstance == null || sInstance.mSmartManager != sm) {
            sInstance = new DataComponent(sm);
            sInstance.registerComponent();
        }
        return sInstance;
    }

    @Override
    protected void registerComponent() {
        mSmartManager.registerComponent(this);
        mSmartManager.getIClient().addBleStatusListener(this);
    }

    @Override
    protected void unRegisterComponent() {
        mSmartManager.unRegisterComponent(this);
        mSmartManager.getIClient().removeBleStatusListener(this);
    }

    @Override
    public void start() {
        // Each start syncs step records.
        requestContent(DataStyle.STEP);
    }

    public boolean isRequesting() {
        return mStyle != DataStyle.NONE;
    }

    /**
     * Syncs the records of a style from the band (ignored while another sync runs).
     */
    public void requestContent(DataStyle style) {
        // A second call during a sync is dropped rather than queued, and listeners hear nothing of
        // it.
        if (isRequesting() || style == DataStyle.NONE) {
            return;
        }
        mStyle = style;
        mRecords.clear();
        mCount = 0;
        for (IRequestData listener : mRequestListeners) {
            listener.startRequest(style);
        }
        mCompat.requestContent(mSmartManager, this, style);
    }

    public void deleteByDataStyle(DataStyle style) {
        // Queued before sending, so onDeleted finds the style when the reply comes.
        mDeleting.add(style);
        ((DataCompat) mCompat).deleteByStyle(mSmartManager, style);
    }

    /**
     * Day steps now, and pushed by the band as they change.
     */
    public void requestSumStep() {
        // Opens the band's daily push first, then asks for today's total; both replies go to
        // sum-step listeners.
        mCompat.openDailySport(mSmartManager, 1);
        mSmartManager.sendAction(mSmartManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_GET_ONE_DAY));
    }

    public void pauseSumStep() {
        mCompat.openDailySport(mSmartManager, 0);
    }

    public void requestUv() {
        mSmartManager.sendAction(mSmartManager.getFactory().buildSmartAction(Action.REQUEST_ACTION_GET_UV));
    }

    public void setSportTarget(int target) {
        mTarget = target;
        mCompat.setSportTarget(mSmartManager, target);
    }

    public void getSportTarget() {
        mCompat.requestTarget(mSmartManager, this);
    }

    @Override
    public void dealAction(SmartAction smartAction) {
        switch (smartAction.getAction()) {
            case REQUEST_ACTION_GET_CONTENT:
            case REQUEST_ACTION_GET_CONTENT_MESSAGE:
                // Content and record replies outside a sync are dropped, so a late reply after an
                // error cannot restart one.
                if (isRequesting()) {
                    mCompat.contentReplay(mSmartManager, this, smartAction);
                }
                break;
            case REQUEST_ACTION_GET_DATA_BY_INDEX:
            case REQUEST_ACTION_GET_CONTENT_DATA:
                if (isRequesting()) {
                    mCompat.dataReplay(mSmartManager, this, smartAction);
                }
                break;
            case REQUEST_ACTION_DELETE_DATA_BY_STYLE:
            case REQUEST_ACTION_DELETE_DATA_BY_UTC:
                mCompat.deleteByUtcReplay(mSmartManager, this, smartAction);
                break;
            case REQUEST_ACTION_GET_UV:
                mCompat.uvReplay(mSmartManager, this, smartAction);
                break;
            case REQUEST_ACTION_GET_ONE_DAY:
            case REQUEST_ACTION_PUSH_STEPS:
                mCompat.sumStepReplay(mSmartManager, this, smartAction);
                break;
            case REQUEST_ACTION_GET_TARGET:
                // A target reply shorter than 4 bytes is ignored.
                byte[] payload = smartAction.getPayload();
                if (payload.length >= 4) {
                    onTarget((int) ByteHelper.toNumber(payload, 0, 4));
                }
                break;
            case REQUEST_ACTION_SET_TARGET:
                // The acknowledgment carries nothing that is used; the value stored by
                // setSportTarget is reported.
                onTarget(mTarget);
                break;
            case REQUEST_ACTION_CHANGE_BLE_INTERVAL:
                mCompat.bleIntervalReplay(mSmartManager, this, smartAction);
                break;
            case NONE:
                // A NONE action stands for a failed request; byte 2 of its raw bytes holds the
                // failed instruction, which onFailed compares with Action ordinals.
                onFailed(smartAction.getBytes()[2] & 0xFF);
                break;
            default:
                break;
        }
    }

    private void onFailed(int instruction) {
        if (instruction == Action.REQUEST_ACTION_GET_CONTENT.ordinal()
                || instruction == Action.REQUEST_ACTION_GET_DATA_BY_INDEX.ordinal()) {
            // A failed count or record request ends the running sync with code 1.
            onError(1, "timeout");
        } else if (instruction == Action.REQUEST_ACTION_DELETE_DATA_BY_STYLE.ordinal() && !mDeleting.isEmpty()) {
            // A failed delete drops the oldest queued style; its error goes out only when no sync
            // runs, because onError would otherwise also end that sync.
            mDeleting.remove(0);
            if (!isRequesting()) {
                onError(1, "delete failed");
            }
        }
    }

    @Override
    public void onBleStatus(Status status) {
        if (status == Status.DISCONNECTED) {
            // The delete queue is emptied when the link drops, and a running sync ends with code
            // 3.
            mDeleting.clear();
            if (isRequesting()) {
                onError(3, "disconnected");
            }
        }
    }

    void onContent(int count) {
        mCount = count;
        // Zero records end the sync at once: listeners get an empty list and, with
        // DataConfig.isDelete set, a delete still follows.
        if (count == 0) {
            finish();
        } else {
            ((DataCompat) mCompat).requestIndex(mSmartManager, mStyle, 0);
        }
    }

    void onRecord(int index, WatchBean bean) {
        // A record whose index is not the next one expected, such as a repeat, is ignored; the
        // sync waits for the right one.
        if (index != mRecords.size()) {
            return;
        }
        mRecords.add(bean);
        for (IRequestData listener : mRequestListeners) {
            listener.requestProgress(mRecords.size(), mCount);
        }
        // Example: a count of 3 asks for indexes 0, 1 and 2, reports progress 1/3, 2/3 and 3/3,
        // then finishes.
        if (mRecords.size() < mCount) {
            ((DataCompat) mCompat).requestIndex(mSmartManager, mStyle, mRecords.size());
        } else {
            finish();
        }
    }

    private void finish() {
        DataStyle style = mStyle;
        // The copy is taken before clearing, so listeners keep their list; resetting mStyle before
        // the callbacks lets a listener start the next sync from requestComplete.
        List<WatchBean> records = new ArrayList<>(mRecords);
        mStyle = DataStyle.NONE;
        mRecords.clear();
        for (IRequestData listener : mRequestListeners) {
            listener.requestComplete(style, records);
        }
        if (DataConfig.isDelete) {
            deleteByDataStyle(style);
        }
    }

    void onDeleted() {
        // A delete reply with nothing queued is ignored.
        if (mDeleting.isEmpty()) {
            return;
        }
        DataStyle style = mDeleting.remove(0);
        for (IRequestData listener : mRequestListeners) {
            listener.deleteComplete(style);
        }
    }

    void onError(int code, String name) {
        // Resets the sync so the next requestContent is accepted; the codes used are 1 for a
        // failed request, 2 for a malformed reply and 3 for a lost link.
        mStyle = DataStyle.NONE;
        mRecords.clear();
        for (IRequestData listener : mRequestListeners) {
            listener.requestError(code, name);
        }
    }

    void onUv(float uv) {
        for (IUv listener : mUvListeners) {
            listener.uv(uv);
        }
    }

    void onSumStep(int steps) {
        for (IUpdateSumStep listener : mSumStepListeners) {
            listener.sumStep(steps);
        }
    }

    void onTarget(int target) {
        for (ITarget listener : mTargetListeners) {
            listener.target(target);
        }
    }

    public void addRequestDataListener(IRequestData listener) {
        if (!mRequestListeners.contains(listener)) {
            mRequestListeners.add(listener);
        }
    }

    public void removeRequestDatapListener(IRequestData listener) {
        mRequestListeners.remove(listener);
    }

    public void addSumStepListener(IUpdateSumStep listener) {
        if (!mSumStepListeners.contains(listener)) {
            mSumStepListeners.add(listener);
        }
    }

    public void removeSumStepListener(IUpdateSumStep listener) {
        mSumStepListeners.remove(listener);
    }

    public void addTargetListener(ITarget listener) {
        if (!mTargetListeners.contains(listener)) {
            mTargetListeners.add(listener);
        }
    }

    public void removeTargetListener(ITarget listener) {
        mTargetListeners.remove(listener);
    }

    public void addIUvListener(IUv listener) {
        if (!mUvListeners.contains(listener)) {
            mUvListeners.add(listener);
        }
    }

    public void removeIUvListener(IUv listener) {
        mUvListeners.remove(listener);
    }
}
