/*
 * Declares the Business-layer sport contract for four activity kinds: run, ride, climb and swim.
 * Each kind has the same set of synchronous local operations: save returns a long id, query by id,
 * list un-uploaded and history entries, update state, and delete returning an int count. Each kind
 * also has a synchronous upload that can throw a checked Exception and a paged history fetch that
 * returns a Single. Distance, total and detail queries take an id and return Single<String>.
 */
package com.obteto.business.component;

import com.obteto.business.component.entity.sport.ClimbEntity;
import com.obteto.business.component.entity.sport.RideEntity;
import com.obteto.business.component.entity.sport.RunEntity;
import com.obteto.business.component.entity.sport.SportSimpleDetail;
import com.obteto.business.component.entity.sport.SwimEntity;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

@Component("com.obteto.business.sport.runner.SportBusinessComponent")
@Layer("Business")
public interface SportBusinessComponentService extends ComponentService {

    String VERSION_NAME = "1.0.0";

    /**
     * Run is the only kind with an asynchronous Single upload alongside the synchronous one below.
     */
    Single<String> uploadRunDetail(RunEntity entity);

    /**
     * Declares a checked Exception, so callers must catch it or rethrow it.
     */
    String uploadRunDetailSync(RunEntity entity) throws Exception;

    /**
     * Returns a long from the save, which the query-by-id methods accept.
     */
    long saveRun(RunEntity run);

    RunEntity queryRunById(long id);

    List<RunEntity> listAllRunNoUpload();

    List<RunEntity> listAllRunHistory();

    void updateRunState(RunEntity run);

    /**
     * Returns an int, unlike updateRunState, which returns nothing.
     */
    int deleteRun(RunEntity run);

    /**
     * Mixes kinds into SportSimpleDetail entries for one user and date.
     */
    List<SportSimpleDetail> querySimpleDetails(long userId, Date date);

    /**
     * The paging arguments are the request type, then the page number.
     */
    Single<String> getRunHistory(long userId, int requestType, int pageNumber);

    int deleteAllRun();

    String uploadRideDetailSync(RideEntity entity) throws Exception;

    long saveRide(RideEntity ride);

    RideEntity queryRideById(long id);

    List<RideEntity> listAllRideNoUpload();

    List<RideEntity> listAllRideHistory();

    void updateRideState(RideEntity ride);

    int deleteRide(RideEntity ride);

    Single<String> getRideHistory(long userId, int requestType, int pageNumber);

    int deleteRideAll();

    String uploadClimbDetailSync(ClimbEntity entity) throws Exception;

    long saveClimb(ClimbEntity climb);

    ClimbEntity queryClimbById(long id);

    List<ClimbEntity> listAllClimbNoUpload();

    List<ClimbEntity> listAllClimbHistory();

    void updateClimbState(ClimbEntity climb);

    int deleteClimb(ClimbEntity climb);

    Single<String> getClimbHistory(long userId, int requestType, int pageNumber);

    int deleteClimbAll();

    String uploadSwimDetailSync(SwimEntity entity) throws Exception;

    long saveSwim(SwimEntity swim);

    SwimEntity querySwimById(long id);

    List<SwimEntity> listAllSwimNoUpload();

    List<SwimEntity> listAllSwimHistory();

    /**
     * The parameter is named climb although its type is SwimEntity; the type is what counts.
     */
    void updateSwimState(SwimEntity climb);

    int deleteSwim(SwimEntity climb);

    Single<String> getSwimHistory(long userId, int requestType, int pageNumber);


    Single<String> getRunDistance(long id);
    Single<String> getRideDistance(long id);
    Single<String> getClimbDistance(long id);
    /**
     * Swim exposes a total rather than a distance query.
     */
    Single<String> getSwimTotal(long id);


    Single<String> getRunRecordDetail(long id);
    Single<String> getRideRecordDetail(long id);
    Single<String> getClimbRecordDetail(long id);

    int deleteSwimAll();
}
