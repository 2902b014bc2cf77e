/*
 * Serves run, climb, ride and swim records in two ways: remote calls go to the HTTP protocol
 * service from KernelHelper, and local storage calls go to the per-type DAOs of a RunDB. onInstall
 * must run before any storage method, because getDb hands back the field that onInstall sets and
 * that onUninstall closes and clears. Each upload turns an entity into JSON with Gson, leaving out
 * fields named upload or _id, then passes the string to the HTTP service. querySimpleDetails
 * merges one day's records from all four DAOs into one list tagged with a type code.
 */
package com.obteto.business.sport.runner;

import android.content.Context;
import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.obteto.business.base.component.BaseSportBusinessComponent;
import com.obteto.business.component.entity.sport.ClimbEntity;
import com.obteto.business.component.entity.sport.RideEntity;
import com.obteto.business.component.entity.sport.RunEntity;
import com.obteto.business.component.entity.sport.SportSimpleDetail;
import com.obteto.business.component.entity.sport.SwimEntity;
import com.obteto.business.sport.runner.db.RunDB;
import com.obteto.core.KernelHelper;
import com.obteto.core.util.RxUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SportBusinessComponent extends BaseSportBusinessComponent {
    private static final String TAG = "SportBusinessComponent";
    /**
     * Every upload method applies this strategy: Gson omits any field named upload or _id, in the
     * entity itself and in any nested object it serializes, so those values never reach the
     * server; no class is skipped whole.
     */
    private ExclusionStrategy mExclusionStrategy = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getName().equals("upload")||f.getName().equals("_id");
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    };
    @Override
    public String getVersion() {
        return "1.0.0";
    }

    /**
     * onInstall sets this and onUninstall clears it. Every storage method below reads it through
     * getDb with no null check, so calling one before install or after uninstall throws
     * NullPointerException.
     */
    private RunDB mRunDB;

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public void onInstall(Context context) {
        mRunDB = RunDB.getInstance(context);
    }

    /**
     * Closes the database once and nulls the field, so a second uninstall does nothing.
     */
    @Override
    public void onUninstall(Context context) {
        if (mRunDB != null) {
            mRunDB.close();
            mRunDB = null;
        }
    }

    private RunDB getDb() {
        return mRunDB;
    }

    /**
     * Each remote read here has the same shape: the HTTP service builds the Single, and
     * RxUtils.singleSchedulers is composed on so every such call gets the same scheduler setup.
     * The date bounds pass through unchanged, and the reply comes back as a raw string with no
     * parsing here.
     */
    @Override
    public Single<String> getRunHistory(long userId, int startDate, int endDate) {
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .getRunHistory(userId,startDate,endDate)
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> getRunDistance(long userId) {
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .getRunDistance(userId)
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> getRideDistance(long userId) {
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .getRideDistance(userId)
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> getSwimTotal(long userId) {
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .getSwimTotal(userId)
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> getClimbDistance(long userId) {
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .getClimbDistance(userId)
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> getRideHistory(long userId, int startDate, int endDate) {
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .getRideHistory(userId,startDate,endDate)
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> getClimbHistory(long userId, int startDate, int endDate) {
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .getClimbHistory(userId,startDate,endDate)
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> getSwimHistory(long userId, int startDate, int endDate) {
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .getSwimHistory(userId,startDate,endDate)
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> getRunRecordDetail(long uuid) {
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .getRunRecordDetail(uuid)
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> getRideRecordDetail(long uuid) {
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .getRideRecordDetail(uuid)
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> getClimbRecordDetail(long uuid) {
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .getClimbRecordDetail(uuid)
                .compose(RxUtils.singleSchedulers());
    }


    /**
     * The JSON is built when this method is called, not at subscription, so changes made to
     * runEntity after the call but before subscribing are not sent. A new Gson is built for each
     * call.
     */
    @Override
    public Single<String> uploadRunDetail(RunEntity runEntity) {
        String s = new GsonBuilder()
                .setExclusionStrategies(mExclusionStrategy)
                .create()
                .toJson(runEntity);
        Log.i(TAG, "uploadRunDetail: "+s);
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .uploadRunDetail(s)
                .compose(RxUtils.singleSchedulers());
    }

    /**
     * Unlike uploadRunDetail, this returns the service's String result directly and lets its
     * exceptions propagate. No scheduler is applied here, so the caller decides which thread it
     * runs on.
     */
    @Override
    public String uploadRunDetailSync(RunEntity runEntity) throws Exception {
        String s = new GsonBuilder()
                .setExclusionStrategies(mExclusionStrategy)
                .create()
                .toJson(runEntity);
        Log.i(TAG, "uploadRunDetail: "+s);
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .uploadRunDetailSync(s);
    }

    /**
     * The climb, swim and ride sync uploads repeat the run sequence: serialize with the shared
     * exclusion strategy, log the JSON, and return the service's reply.
     */
    @Override
    public String uploadClimbDetailSync(ClimbEntity climbEntity) throws Exception {
        String s = new GsonBuilder()
                .setExclusionStrategies(mExclusionStrategy)
                .create()
                .toJson(climbEntity);
        Log.i(TAG, "uploadClimbDetail: "+s);
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .uploadClimbDetailSync(s);
    }

    @Override
    public String uploadSwimDetailSync(SwimEntity swimEntity) throws Exception {
        String s = new GsonBuilder()
                .setExclusionStrategies(mExclusionStrategy)
                .create()
                .toJson(swimEntity);
        Log.i(TAG, "uploadSwimDetail: "+s);
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .uploadSwimDetailSync(s);
    }

    @Override
    public String uploadRideDetailSync(RideEntity rideEntity) throws Exception {
        String s = new GsonBuilder()
                .setExclusionStrategies(mExclusionStrategy)
                .create()
                .toJson(rideEntity);
        Log.i(TAG, "uploadRunDetail: "+s);
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .uploadRideDetailSync(s);
    }

    /**
     * The local storage methods pass straight through to the RunDB DAO for each type; the row
     * selection rules live in the DAO queries, and results are returned exactly as the DAO gives
     * them.
     */
    @Override
    public List<RunEntity> listAllRunHistory() {
        return getDb().getRunEntityDao().listAllRunHistory();
    }

    @Override
    public List<RunEntity> listAllRunNoUpload() {
        return getDb().getRunEntityDao().listAllRunNoUpload();
    }

    @Override
    public RunEntity queryRunById(long id) {
        return getDb().getRunEntityDao().queryRunById(id);
    }

    @Override
    public long saveRun(RunEntity runEntity) {
        return getDb().getRunEntityDao().saveRun(runEntity);
    }

    @Override
    public int deleteRun(RunEntity runEntity) {
        return getDb().getRunEntityDao().deleteRun(runEntity);
    }

    @Override
    public int deleteAllRun() {
        return getDb().getRunEntityDao().deleteAllRun();
    }

    @Override
    public void updateRunState(RunEntity runEntity) {
        getDb().getRunEntityDao().updateRunState(runEntity);
    }

    @Override
    public List<RideEntity> listAllRideHistory() {
        return getDb().getRideEntityDao().listAllRideHistory();
    }

    @Override
    public List<RideEntity> listAllRideNoUpload() {
        return getDb().getRideEntityDao().listAllRideNoUpload();
    }

    @Override
    public RideEntity queryRideById(long id) {
        return getDb().getRideEntityDao().queryRideById(id);
    }

    @Override
    public long saveRide(RideEntity rideEntity) {
        return getDb().getRideEntityDao().saveRide(rideEntity);
    }

    @Override
    public int deleteRide(RideEntity rideEntity) {
        return getDb().getRideEntityDao().deleteRide(rideEntity);
    }

    @Override
    public int deleteRideAll() {
        return getDb().getRideEntityDao().deleteRideAll();
    }

    @Override
    public void updateRideState(RideEntity rideEntity) {
        getDb().getRideEntityDao().updateRideState(rideEntity);
    }

    @Override
    public List<ClimbEntity> listAllClimbHistory() {
        return getDb().getClimbEntityDao().listAllClimbHistory();
    }

    @Override
    public List<ClimbEntity> listAllClimbNoUpload() {
        return getDb().getClimbEntityDao().listAllClimbNoUpload();
    }

    @Override
    public ClimbEntity queryClimbById(long id) {
        return getDb().getClimbEntityDao().queryClimbById(id);
    }

    /**
     * This goes to an insert with REPLACE conflict handling, so saving a climb whose key already
     * exists overwrites that row rather than failing.
     */
    @Override
    public long saveClimb(ClimbEntity climbEntity) {
        return getDb().getClimbEntityDao().saveClimb(climbEntity);
    }

    @Override
    public int deleteClimb(ClimbEntity climbEntity) {
        return getDb().getClimbEntityDao().deleteClimb(climbEntity);
    }

    @Override
    public int deleteClimbAll() {
        return getDb().getClimbEntityDao().deleteClimbAll();
    }

    @Override
    public void updateClimbState(ClimbEntity climbEntity) {
        getDb().getClimbEntityDao().updateClimbState(climbEntity);
    }

    @Override
    public List<SwimEntity> listAllSwimHistory() {
        return getDb().getSwimEntityDao().listAllSwimHistory();
    }

    @Override
    public List<SwimEntity> listAllSwimNoUpload() {
        return getDb().getSwimEntityDao().listAllSwimNoUpload();
    }

    @Override
    public SwimEntity querySwimById(long id) {
        return getDb().getSwimEntityDao().querySwimById(id);
    }

    @Override
    public long saveSwim(SwimEntity swimEntity) {
        return getDb().getSwimEntityDao().saveSwim(swimEntity);
    }

    @Override
    public int deleteSwim(SwimEntity swimEntity) {
        return getDb().getSwimEntityDao().deleteSwim(swimEntity);
    }

    @Override
    public int deleteSwimAll() {
        return getDb().getSwimEntityDao().deleteSwimAll();
    }

    @Override
    public void updateSwimState(SwimEntity swimEntity) {
        getDb().getSwimEntityDao().updateSwimState(swimEntity);
    }

    /**
     * Collects one local day's records for a user across all four types. The passed Date is
     * changed in place and ends up holding midnight at the start of that day, so a caller that
     * reuses it must copy it first. Results come in a fixed order (run, climb, ride, swim), tagged
     * with sportType 0, 1, 2 and 3.
     */
    @Override
    public List<SportSimpleDetail> querySimpleDetails(long uid, Date day) {
        // Day bounds in seconds: end of day first, then start of day
        day.setHours(23);
        day.setMinutes(59);
        day.setSeconds(59);
        // The setters work in the default time zone and leave milliseconds untouched, and the
        // division by 1000 discards them; for example, 23:59:59.500 gives the same second as
        // 23:59:59.000.
        long endTime = day.getTime() /1000;

        // Rewinding the same Date to 00:00:00 gives startTime, which on a day with no clock change
        // is endTime minus 86399.
        day.setHours(0);
        day.setMinutes(0);
        day.setSeconds(0);
        long startTime = day.getTime() /1000;
        List<SportSimpleDetail> list = new ArrayList<>();
        List<SportSimpleDetail> runlist = getDb().getRunEntityDao().querySimpleDetails(uid, startTime, endTime);
        // Null and empty results are both skipped, so a type with no records adds nothing, and the
        // result is an empty list, not null, when all four are empty.
        if (runlist != null && runlist.size() > 0) {
            setType(runlist, 0);
            list.addAll(runlist);
        }

        List<SportSimpleDetail> climblist = getDb().getClimbEntityDao().querySimpleDetails(uid, startTime, endTime);
        if (climblist != null && climblist.size() > 0) {
            setType(climblist, 1);
            list.addAll(climblist);
        }

        List<SportSimpleDetail> ridelist = getDb().getRideEntityDao().querySimpleDetails(uid, startTime, endTime);
        if (ridelist != null && ridelist.size() > 0) {
            setType(ridelist, 2);
            list.addAll(ridelist);
        }

        List<SportSimpleDetail> swimlist = getDb().getSwimEntityDao().querySimpleDetails(uid, startTime, endTime);
        if (swimlist != null && swimlist.size() > 0) {
            setType(swimlist, 3);
            list.addAll(swimlist);
        }
        // Any record whose end time runs past 23:59:59 is cut to that second, so callers see no
        // end time beyond the day; beginTime is left as stored.
        for(int i = 0; i < list.size(); i++) {
            if (list.get(i).endTime > endTime) {
                list.get(i).endTime = endTime;
            }
        }
        return list;
    }

    /**
     * Overwrites sportType on every element in place; only the in-memory objects change, and
     * nothing is written back to the database.
     */
    private void setType(List<SportSimpleDetail> list, int type) {
        Iterator<SportSimpleDetail> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().sportType = type;
        }
    }
}
