package hosts;

/*
 * Stand-in endpoints of the app's own API that the home and step business components call
 * (com.obteto.business.step.StepBusinessComponent, com.obteto.business.activity.ActivityBusinessComponent):
 *   POST /v3/step/rank          {userId, type: day|week|month, period, steps} stores the user's steps for
 *                               the period; replies {maxNum: most steps of any user in it, samePeople:
 *                               other users with the same steps, rank: 1 + users with more, total}
 *   GET  /v3/step/rank/history  userId, type, period: the same reply for what is stored
 *   GET  /v3/step/calories      calorie: {number, chineseDescription, englishDescription, imageUrlMin}
 *                               how many of the nearest food in FOODS make up the calories
 *   GET  /v3/activity/hot       the campaigns in table "activities" (a test or run adds them)
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public final class HomeEndpoints implements ApiServer.Endpoints {

    /** name (zh, en) and kilocalories of one item. */
    private static final Object[][] FOODS = {
            {"苹果", "apple", 52}, {"米饭", "bowl of rice", 232}, {"汉堡", "hamburger", 540},
    };

    @Override
    public void register(ApiServer s) {
        s.route("POST", "/v3/step/rank", r -> {
            String type = r.param("type"), period = r.param("period");
            long userId = r.longParam("userId");
            long steps = r.longParam("steps", 0);
            JsonObject row = null;
            for (JsonObject o : ApiServer.table("stepRanks")) {
                if (o.get("userId").getAsLong() == userId && o.get("type").getAsString().equals(type)
                        && o.get("period").getAsString().equals(period)) {
                    row = o;
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("type", type);
                row.addProperty("period", period);
                ApiServer.table("stepRanks").add(row);
            }
            row.addProperty("steps", steps);
            return rank(userId, type, period);
        });
        s.route("GET", "/v3/step/rank/history", r -> rank(r.longParam("userId"), r.param("type"), r.param("period")));
        s.route("GET", "/v3/step/calories", r -> {
            long calorie = r.longParam("calorie", 0);
            Object[] best = FOODS[0];
            for (Object[] f : FOODS) {
                if (calorie >= (Integer) f[2]) {
                    best = f;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("number", Math.max(1, calorie / (Integer) best[2]));
            out.addProperty("chineseDescription", (String) best[0]);
            out.addProperty("englishDescription", (String) best[1]);
            out.addProperty("imageUrlMin", "");
            return out;
        });
        s.route("GET", "/v3/activity/hot", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : ApiServer.table("activities")) {
                out.add(o);
            }
            return out;
        });
    }

    private static JsonObject rank(long userId, String type, String period) {
        List<JsonObject> rows = ApiServer.table("stepRanks");
        long mine = -1, max = 0;
        for (JsonObject o : rows) {
            if (o.get("type").getAsString().equals(type) && o.get("period").getAsString().equals(period)) {
                max = Math.max(max, o.get("steps").getAsLong());
                if (o.get("userId").getAsLong() == userId) {
                    mine = o.get("steps").getAsLong();
                }
            }
        }
        int same = 0, above = 0, total = 0;
        for (JsonObject o : rows) {
            if (o.get("type").getAsString().equals(type) && o.get("period").getAsString().equals(period)) {
                total++;
                long st = o.get("steps").getAsLong();
                if (o.get("userId").getAsLong() != userId && st == mine) {
                    same++;
                }
                if (st > mine) {
                    above++;
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("maxNum", max);
        out.addProperty("samePeople", same);
        out.addProperty("rank", mine < 0 ? 0 : above + 1);
        out.addProperty("total", total);
        return out;
    }
}
