/*
 * Routes share state through the ApiServer tables: bind writes sdkUsers and sdkTokens, every data
 * route first looks the request's token up in sdkTokens, the accept routes write modelData and
 * syncTimes, the select and userSynTime routes read them back, and analysis uploads are only
 * appended to analysisData.
 */
package hosts;

/*
 * Stand-in endpoints of the SDK servers (auth, data centre, firmware update) that
 * com.obteto.protocol.http.sdk.HttpSdkProtocolComponent calls. Binding gives each
 * (packageName, unique) one user id and a fresh token; the data-centre endpoints answer HTTP 401
 * to a request whose "token" header is not a live token. Model data is kept per user and type and
 * read back by time; firmware rows are put in table("firmware") by whoever publishes one
 * ({deviceNumber, ...}).
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SdkEndpoints implements ApiServer.Endpoints {

    private static final String ACCEPT = "/api/pmpd-accept-data-server/v1/";
    private static final String SELECT = "/api/pmpd-metadata-server/v4/";

    /** Upload key of each type, and the key userSynTime answers it under. */
    private static final String[][] SYNC_KEYS = {
            {"3", "heartRateSynTime", "heartRateSynTime"},
            {"1", "walkSynTime", "walkSynTime"},
            {"2", "actionRateSynTime", "actionRateSynTime"},
            {"6", "bloodPressureSynTime", "bloodPressureSyncTime"},
            {"5", "locationSynTime", "locationSynTime"},
            {"4", "runSynTime", "runSynTime"},
    };

    @Override
    public void register(ApiServer s) {
        s.route("POST", "/api/pmpd-sdk-oauth-server/oauth/android/user/binding", this::bind);
        accept(s, "metadata/physiologicalMetadata/accept/heartRateMetadata", 3);
        accept(s, "metaData/actionMetadata/accept/walkMetadata", 1);
        accept(s, "metaData/actionMetadata/accept/actionRangeMetadata", 2);
        accept(s, "metadata/physiologicalMetadata/accept/bloodPressureMetadata", 6);
        select(s, "physiologicalMetaData/select/heartRateMetadata", 3);
        select(s, "ActionMetaData/select/walkMetadata", 1);
        select(s, "ActionMetaData/select/actionRangeMetadata", 2);
        select(s, "physiologicalMetadata/select/bloodPressureMetadata", 6);
        s.route("GET", ACCEPT + "syn/get/userSynTime", r -> {
            checkToken(r);
            JsonObject out = new JsonObject();
            for (String[] k : SYNC_KEYS) {
                JsonObject row = syncRow(r.longParam("userId"), Integer.parseInt(k[0]));
                out.addProperty(k[2], row == null ? 0 : row.get("time").getAsLong());
            }
            return out;
        });
        analysis(s, "analysis/WalkingAnalysisData/accept");
        analysis(s, "analysis/sleepAnalysisData/accept");
        s.route("GET", "/update/firmware/*/update.json", r -> {
            JsonObject row = ApiServer.find("firmware", "deviceNumber", r.seg(2));
            if (row == null) {
                throw new ApiServer.Fail(10004, "no firmware for " + r.seg(2));
            }
            return row;
        });
    }

    private Object bind(ApiServer.Request r) {
        String packageName = r.param("packageName");
        String unique = r.param("unique");
        if (packageName == null || unique == null) {
            throw new ApiServer.Fail(10001, "packageName and unique are required");
        }
        String key = packageName + "/" + unique;
        JsonObject user = ApiServer.find("sdkUsers", "key", key);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("key", key);
            user.addProperty("userId", ApiServer.nextId());
            ApiServer.table("sdkUsers").add(user);
        }
        user.addProperty("version", r.param("version"));
        String token = UUID.randomUUID().toString();
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.add("userId", user.get("userId"));
        ApiServer.table("sdkTokens").add(t);
        JsonObject out = new JsonObject();
        out.add("userId", user.get("userId"));
        out.addProperty("token", token);
        return out;
    }

    /** The user id of the request's token; HTTP 401 when the token is missing or unknown. */
    static long checkToken(ApiServer.Request r) {
        JsonObject t = ApiServer.find("sdkTokens", "token", r.header("token"));
        if (t == null) {
            throw ApiServer.Fail.http(401, "token invalid");
        }
        return t.get("userId").getAsLong();
    }

    private static JsonObject syncRow(long userId, int type) {
        for (JsonObject o : ApiServer.table("syncTimes")) {
            if (o.get("userId").getAsLong() == userId && o.get("type").getAsInt() == type) {
                return o;
            }
        }
        return null;
    }

    private void accept(ApiServer s, String path, final int type) {
        s.route("POST", ACCEPT + path, r -> {
            checkToken(r);
            JsonObject body = r.json();
            long userId = body.get("userId").getAsLong();
            JsonElement data = body.get("data");
            int n = 0;
            if (data != null && data.isJsonArray()) {
                for (JsonElement group : data.getAsJsonArray()) {
                    for (JsonObject entry : entries(group.getAsJsonObject())) {
                        store(userId, type, entry);
                        n++;
                    }
                }
            }
            for (String[] k : SYNC_KEYS) {
                if (Integer.parseInt(k[0]) == type && body.has(k[1])) {
                    JsonObject row = syncRow(userId, type);
                    if (row == null) {
                        row = new JsonObject();
                        row.addProperty("userId", userId);
                        row.addProperty("type", type);
                        ApiServer.table("syncTimes").add(row);
                    }
                    row.add("time", body.get(k[1]));
                }
            }
            return n;
        });
    }

    /** A group's entries: the items of its "...List" array, each with its own time, or the group itself. */
    private static List<JsonObject> entries(JsonObject group) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> f : group.entrySet()) {
            if (f.getKey().endsWith("List") && f.getValue().isJsonArray()) {
                for (JsonElement e : f.getValue().getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    if (!item.has("time") && group.has("time")) {
                        item.add("time", group.get("time"));
                    }
                    out.add(item);
                }
            }
        }
        if (out.isEmpty()) {
            out.add(group);
        }
        return out;
    }

    /** Keeps one entry per user, type and time: a second upload of a time replaces the first. */
    private static void store(long userId, int type, JsonObject entry) {
        long time = entry.has("time") ? entry.get("time").getAsLong() : 0;
        List<JsonObject> t = ApiServer.table("modelData");
        for (int i = 0; i < t.size(); i++) {
            JsonObject o = t.get(i);
            if (o.get("userId").getAsLong() == userId && o.get("type").getAsInt() == type
                    && o.get("time").getAsLong() == time) {
                t.remove(i);
                break;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("type", type);
        row.addProperty("time", time);
        row.add("entry", new JsonParser().parse(entry.toString()));
        t.add(row);
    }

    private void select(ApiServer s, String path, final int type) {
        s.route("GET", SELECT + path, r -> {
            checkToken(r);
            long userId = r.longParam("userId");
            long start = r.longParam("startTime", Long.MIN_VALUE);
            long end = r.longParam("endTime", Long.MAX_VALUE);
            JsonArray out = new JsonArray();
            for (JsonObject o : ApiServer.table("modelData")) {
                long time = o.get("time").getAsLong();
                if (o.get("userId").getAsLong() == userId && o.get("type").getAsInt() == type
                        && time >= start && time <= end) {
                    out.add(o.get("entry"));
                }
            }
            return out;
        });
    }

    private void analysis(ApiServer s, final String path) {
        s.route("POST", ACCEPT + path, r -> {
            checkToken(r);
            JsonObject body = r.json();
            JsonArray data = body.has("data") ? body.getAsJsonArray("data") : new JsonArray();
            for (JsonElement e : data) {
                JsonObject row = new JsonObject();
                row.addProperty("path", path);
                row.add("userId", body.get("userId"));
                row.add("item", e);
                ApiServer.table("analysisData").add(row);
            }
            return data.size();
        });
    }
}
