/*
 * Imitates the app's /v3 plan, sport, sleep and statistics routes with in-memory rows kept in
 * ApiServer's shared named tables, so what one route stores is what later routes on the same
 * tables read back. Plan and plan-list lookups match both the id and the userId, and they throw
 * ApiServer.Fail with code 10004 when nothing matches. Sport history and totals list a user's
 * records with the newest startTime first and page them from page 1. Sleep rows are matched by
 * user and calendar day, whether the date is given in seconds or in milliseconds.
 */
package hosts;

/*
 * Stand-in endpoints of the app's own API that com.obteto.protocol.http.HttpProtocolComponent calls
 * (under /v3/): plan lists and plans, run/ride/climb/swim records, sleep analysis and diary,
 * statistics. Replies ("data"):
 *   plan lists   {planListBoList: [{id, userId, name}]}
 *   plans        {planBoList: [{id, planListId, level, name, note, remind, remindTime, repeatNumber,
 *                 repeatType, status}]}  (status 2 = open, as added; today = remindTime, in seconds, today)
 *   history      {runNum|ridingNum|climbingNum|swimNum, distanceTotal, timeTotal, calorie, speedAverage,
 *                 strokeNumber, runRecordSimpleList|ridingRecordSimpleList|climbingRecordSimpleList|
 *                 swimRecordSimpleList: [record without trackList + distance + runRecordId|ridingRecordId|
 *                 climbingRecordId]}  newest first, page 1.. of size
 *   distance     {totalDistance}; swim total as history without the list
 *   detail       the uploaded record + its id field
 *   sleep        the record sent (user_Id, Date, g ... d_e); diary {dreamState: m, sleepDiary: u_o}
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class AppApiEndpoints implements ApiServer.Endpoints {

    /** sport, its id field, count field and list field (swim records carry ridingRecordId). */
    private static final String[][] SPORTS = {
            {"run", "runRecordId", "runNum", "runRecordSimpleList"},
            {"ride", "ridingRecordId", "ridingNum", "ridingRecordSimpleList"},
            {"climb", "climbingRecordId", "climbingNum", "climbingRecordSimpleList"},
            {"swim", "ridingRecordId", "swimNum", "swimRecordSimpleList"},
    };

    @Override
    public void register(ApiServer s) {
        s.route("POST", "/v3/plan/list/add", r -> {
            JsonObject list = new JsonObject();
            list.addProperty("id", ApiServer.nextId());
            list.addProperty("userId", r.longParam("userId"));
            list.addProperty("name", r.param("name"));
            ApiServer.table("planLists").add(list);
            return list;
        });
        s.route("POST", "/v3/plan/list/update", r -> {
            JsonObject list = planList(r);
            list.addProperty("name", r.param("name"));
            return list;
        });
        s.route("POST", "/v3/plan/list/delete", r -> {
            JsonObject list = planList(r);
            ApiServer.table("planLists").remove(list);
            ApiServer.table("plans").removeAll(plans(r.longParam("userId"), list.get("id").getAsLong()));
            return list.get("id");
        });
        s.route("GET", "/v3/plan/list", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : ApiServer.table("planLists")) {
                if (o.get("userId").getAsLong() == r.longParam("userId")) {
                    mine.add(o);
                }
            }
            JsonObject out = new JsonObject();
            out.add("planListBoList", page(mine, r, 20));
            return out;
        });
        s.route("POST", "/v3/plan/add", r -> {
            JsonObject plan = r.json();
            plan.addProperty("id", ApiServer.nextId());
            if (!plan.has("status")) {
                plan.addProperty("status", 2);
            }
            ApiServer.table("plans").add(plan);
            return plan;
        });
        s.route("POST", "/v3/plan/update", r -> {
            JsonObject plan = plan(r);
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                plan.add(e.getKey(), e.getValue());
            }
            return plan;
        });
        s.route("POST", "/v3/plan/delete", r -> {
            JsonObject plan = plan(r);
            ApiServer.table("plans").remove(plan);
            return plan.get("id");
        });
        s.route("GET", "/v3/plan/plans", r -> planPage(plans(r.longParam("userId"), r.longParam("planListId")), r));
        s.route("GET", "/v3/plan/today", r -> planPage(today(r.longParam("userId")), r));
        s.route("GET", "/v3/plan/today/size", r -> today(r.longParam("userId")).size());

        for (final String[] sport : SPORTS) {
            final String table = "sport_" + sport[0];
            s.route("POST", "/v3/sport/" + sport[0] + "/upload", r -> {
                JsonObject record = r.json();
                long id = ApiServer.nextId();
                record.addProperty(sport[1], id);
                ApiServer.table(table).add(record);
                JsonObject out = new JsonObject();
                out.addProperty(sport[1], id);
                return out;
            });
            s.route("GET", "/v3/sport/" + sport[0] + "/detail", r -> {
                JsonObject record = ApiServer.find(table, sport[1], r.longParam("id"));
                if (record == null) {
                    throw new ApiServer.Fail(10004, "no record " + r.param("id"));
                }
                return record;
            });
            s.route("GET", "/v3/sport/" + sport[0] + "/history", r -> {
                List<JsonObject> records = records(table, r.longParam("userId"));
                JsonObject out = totals(records, sport[2]);
                JsonArray items = new JsonArray();
                for (JsonElement e : page(records, r, (int) r.longParam("size", 15))) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.remove("trackList");
                    if (item.has("distanceTotal")) {
                        item.add("distance", item.get("distanceTotal"));
                    }
                    items.add(item);
                }
                out.add(sport[3], items);
                return out;
            });
            s.route("GET", "/v3/sport/" + sport[0] + (sport[0].equals("swim") ? "/total" : "/distance"), r -> {
                JsonObject out = totals(records(table, r.longParam("userId")), sport[2]);
                out.add("totalDistance", out.get("distanceTotal"));
                return out;
            });
        }

        s.route("POST", "/v3/sleep/analysis/set", r -> {
            JsonObject record = sleep(r.longParam("user_Id"), r.longParam("Date"));
            if (record == null) {
                record = new JsonObject();
                ApiServer.table("sleepAnalysis").add(record);
            }
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                record.add(e.getKey(), e.getValue());
            }
            System.out.println("== server: sleep analysis of user " + r.longParam("user_Id") + " for the day " + day(r.longParam("Date")));
            return record;
        });
        s.route("GET", "/v3/sleep/analysis", r -> {
            JsonObject record = sleep(r.longParam("user_Id"), r.longParam("Date"));
            if (record == null) {
                throw new ApiServer.Fail(10004, "no sleep analysis for that day");
            }
            return record;
        });
        s.route("GET", "/v3/sleep/diary", r -> {
            JsonObject record = sleep(r.longParam("userId"), r.longParam("date"));
            JsonObject out = new JsonObject();
            out.addProperty("dreamState", record == null || !record.has("m") ? 0 : record.get("m").getAsInt());
            out.addProperty("sleepDiary", record == null || !record.has("u_o") ? "" : record.get("u_o").getAsString());
            return out;
        });
        s.route("POST", "/v3/statistics/upload", r -> {
            JsonObject row = new JsonObject();
            row.addProperty("time", System.currentTimeMillis());
            row.add("data", r.jsonBody());
            ApiServer.table("statistics").add(row);
            return ApiServer.table("statistics").size();
        });
    }

    private static JsonObject planList(ApiServer.Request r) {
        JsonObject list = ApiServer.find("planLists", "id", r.longParam("planListId"));
        if (list == null || list.get("userId").getAsLong() != r.longParam("userId")) {
            throw new ApiServer.Fail(10004, "no plan list " + r.param("planListId"));
        }
        return list;
    }

    private static JsonObject plan(ApiServer.Request r) {
        JsonObject plan = ApiServer.find("plans", "id", r.longParam("id"));
        if (plan == null || plan.get("userId").getAsLong() != r.longParam("userId")) {
            throw new ApiServer.Fail(10004, "no plan " + r.param("id"));
        }
        return plan;
    }

    private static List<JsonObject> plans(long userId, long planListId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : ApiServer.table("plans")) {
            if (o.get("userId").getAsLong() == userId && o.has("planListId")
                    && o.get("planListId").getAsLong() == planListId) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonObject> today(long userId) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long start = c.getTimeInMillis() / 1000;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : ApiServer.table("plans")) {
            long time = o.has("remindTime") ? o.get("remindTime").getAsLong() : -1;
            if (o.get("userId").getAsLong() == userId && time >= start && time < start + 24 * 3600) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject planPage(List<JsonObject> plans, ApiServer.Request r) {
        JsonObject out = new JsonObject();
        out.add("planBoList", page(plans, r, (int) r.longParam("size", 20)));
        return out;
    }

    /** Page r's "page" (from 1) of the given size. */
    private static JsonArray page(List<JsonObject> rows, ApiServer.Request r, int size) {
        int from = (int) (r.longParam("page", 1) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** A user's records, newest first. */
    private static List<JsonObject> records(String table, long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : ApiServer.table(table)) {
            if (o.has("userId") && o.get("userId").getAsLong() == userId) {
                out.add(o);
            }
        }
        Collections.sort(out, (a, b) -> Long.compare(num(b, "startTime"), num(a, "startTime")));
        return out;
    }

    private static JsonObject totals(List<JsonObject> records, String countField) {
        long distance = 0, time = 0, calorie = 0, strokes = 0, speed = 0, speeds = 0;
        for (JsonObject o : records) {
            distance += Math.max(num(o, "distanceTotal"), 0);
            time += Math.max(num(o, "timeTotal"), 0);
            calorie += Math.max(num(o, "calorie"), 0);
            strokes += Math.max(num(o, "strokeNumber"), 0);
            if (num(o, "speedAverage") > 0) {
                speed += num(o, "speedAverage");
                speeds++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty(countField, records.size());
        out.addProperty("distanceTotal", distance);
        out.addProperty("timeTotal", time);
        out.addProperty("calorie", calorie);
        out.addProperty("strokeNumber", strokes);
        out.addProperty("speedAverage", speeds == 0 ? 0 : speed / speeds);
        return out;
    }

    private static long num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** A user's sleep record of the day of date (seconds or milliseconds). */
    private static JsonObject sleep(long userId, long date) {
        for (JsonObject o : ApiServer.table("sleepAnalysis")) {
            if (o.get("user_Id").getAsLong() == userId && day(o.get("Date").getAsLong()).equals(day(date))) {
                return o;
            }
        }
        return null;
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time < 100000000000L ? time * 1000 : time));
    }
}
