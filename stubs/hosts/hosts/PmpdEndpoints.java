/*
 * Routes register on the given ApiServer and keep all state in its shared named tables, so one
 * route's effect shows up in later requests of the same run: the code sendCode stores is what
 * checkCode compares, the token the qiniu token route issues is what the form upload looks up, and
 * the file that upload keeps is what /files/ serves.
 */
package hosts;

/*
 * Stand-in endpoints of the older version's server (pmpd.lenovo): the HttpService calls under
 * /smart/ (accounts, verification codes, profile, versions, band records, calories, feedback,
 * upload token) in the {code, msg, data} envelope, and the ApiService calls that live screens make
 * under /app/ in that API's own envelope {code: "00000000", info, object}. Tables: smartUsers,
 * smartCodes (the last code sent to each phone or e-mail; a test reads it from here), smartSensor
 * (records {userId, time (s), type, value, sn}), smartUploads ({userId, time}: the last day
 * uploaded), smartQiniuTokens / smartQiniuFiles (upload tokens issued and files taken by the Qiniu
 * form-upload route POST /, which answers {hash, key} as Qiniu does and keeps the file's bytes as
 * "base64", served at GET /files/KEY), smartVersions ({type, key, newVersion, newVersionCode, minVersion, minVersionCode, url,
 * description, descriptionEnglish}; none unless a run adds them), smartFeedback, smartSteps.
 * Error codes are the ones ApiCodeUtils knows: 11001 wrong account or password, 11002 account
 * exists, 11004 code check failed, 11006 no such user, 11007 bound by another account, 11014
 * feedback failed.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PmpdEndpoints implements ApiServer.Endpoints {

    private static final String[] PLATFORMS = {"", "qq", "wechat", "webo", "lenovo"};
    private static final String[] PROFILE = {"nickname", "profession", "sex", "age", "height", "weight", "portrait"};
    private static final Random RANDOM = new Random();

    @Override
    public void register(ApiServer s) {
        s.route("POST", "/smart/user/login", r -> {
            JsonObject user = ApiServer.find("smartUsers", r.longParam("type", 2) == 1 ? "email" : "phone", r.param("account"));
            if (user == null || !str(user, "password").equals(r.param("password"))) {
                throw new ApiServer.Fail(11001, "wrong account or password");
            }
            return loginBean(user);
        });
        s.route("POST", "/smart/user/login/*", r -> {
            JsonObject user = thirdParty(r.seg(3), r.param("openId"));
            if (user == null) {
                JsonObject unbound = new JsonObject();
                unbound.addProperty("status", 1);
                return unbound;
            }
            return loginBean(user);
        });
        s.route("POST", "/smart/user/bind/*", r -> {
            String field = r.param("phone") != null && !r.param("phone").isEmpty() ? "phone" : "email";
            JsonObject user = ApiServer.find("smartUsers", field, r.param(field));
            if (user == null) {
                user = newUser(r, field);
            } else {
                user.addProperty("password", r.param("password"));
            }
            user.addProperty("platform", r.seg(3));
            user.addProperty("appId", r.param("appId"));
            user.addProperty("openId", r.param("openId"));
            return loginBean(user);
        });
        s.route("POST", "/smart/user/register/*", r -> {
            String field = r.seg(3);
            if (ApiServer.find("smartUsers", field, r.param(field)) != null) {
                throw new ApiServer.Fail(11002, "account exists");
            }
            return loginBean(newUser(r, field));
        });
        s.route("GET", "/smart/code/*", r -> {
            String field = r.seg(2);
            boolean exists = ApiServer.find("smartUsers", field, r.param(field)) != null;
            if (r.longParam("type") == 1 && exists) {
                throw new ApiServer.Fail(11002, "account exists");
            }
            if (r.longParam("type") == 2 && !exists) {
                throw new ApiServer.Fail(11006, "no such user");
            }
            sendCode(r.param(field));
            return null;
        });
        s.route("GET", "/smart/code/bind/*", r -> {
            String field = r.seg(3);
            JsonObject user = ApiServer.find("smartUsers", field, r.param(field));
            String platform = PLATFORMS[(int) r.longParam("loginType")];
            if (user != null && platform.equals(str(user, "platform"))) {
                throw new ApiServer.Fail(11007, "bound by another account");
            }
            sendCode(r.param(field));
            return null;
        });
        s.route("POST", "/smart/code/*/check", r -> {
            checkCode(r.param(r.seg(2)), r.param("code"));
            return null;
        });
        s.route("POST", "/smart/password/code/*", r -> {
            String field = r.seg(3);
            checkCode(r.param(field), r.param("code"));
            JsonObject user = ApiServer.find("smartUsers", field, r.param(field));
            if (user == null) {
                throw new ApiServer.Fail(11006, "no such user");
            }
            JsonObject out = new JsonObject();
            out.add("userId", user.get("userId"));
            return out;
        });
        s.route("POST", "/smart/password/reset", r -> {
            user(r.param("userId")).addProperty("password", r.param("password"));
            return null;
        });
        s.route("POST", "/smart/user/update", r -> {
            JsonObject user = user(r.param("userId"));
            StringBuilder saved = new StringBuilder();
            for (String field : PROFILE) {
                if (r.param(field) != null) {
                    user.addProperty(field, r.param(field));
                    saved.append(' ').append(field).append(' ').append(r.param(field));
                }
            }
            // the age field holds the birthday in epoch seconds
            System.out.println("== server: profile of user " + r.param("userId") + " saved:" + saved + (r.param("age") == null ? ""
                    : " (born " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((long) Double.parseDouble(r.param("age")) * 1000)) + ")"));
            JsonObject out = new JsonObject();
            out.add("userId", user.get("userId"));
            return out;
        });
        s.route("POST", "/smart/user/project", r -> {
            user(r.param("userId")).addProperty("projectId", r.param("projectId"));
            return null;
        });
        s.route("GET", "/smart/version/*", r -> {
            for (JsonObject v : ApiServer.table("smartVersions")) {
                if (r.seg(2).equals(str(v, "type")) && str(v, "key").equals(r.param("key"))) {
                    return v;
                }
            }
            return null;
        });
        s.route("GET", "/smart/sensor/last", r -> {
            JsonObject last = ApiServer.find("smartUploads", "userId", r.longParam("userId"));
            return last == null ? 0L : last.get("time").getAsLong();
        });
        s.route("POST", "/smart/sensor/put", r -> {
            long userId = r.longParam("userId");
            long day = r.longParam("time");
            JsonElement list = r.json().get("dataList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    putRecord(userId, e.getAsJsonObject());
                }
            }
            JsonObject last = ApiServer.find("smartUploads", "userId", userId);
            if (last == null) {
                last = new JsonObject();
                last.addProperty("userId", userId);
                last.addProperty("time", day);
                ApiServer.table("smartUploads").add(last);
            } else if (last.get("time").getAsLong() < day) {
                last.addProperty("time", day);
            }
            return day;
        });
        s.route("POST", "/smart/sensor/get", r -> {
            long userId = r.longParam("userId");
            long start = r.longParam("startTime");
            long end = r.longParam("endTime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : ApiServer.table("smartSensor")) {
                long time = o.get("time").getAsLong();
                if (o.get("userId").getAsLong() == userId && time >= start && time < end) {
                    out.add(o);
                }
            }
            return out;
        });
        s.route("GET", "/smart/calories", r -> {
            // the app sends the calories it worked out from the steps under the name "steps"
            long kcal = r.longParam("steps");
            long apples = Math.round(kcal / 52.0);
            JsonObject out = new JsonObject();
            out.addProperty("chineseDescription", "消耗" + kcal + "千卡，约" + apples + "个苹果");
            out.addProperty("englishDescription", kcal + " kcal burned, about " + apples + " apples");
            return out;
        });
        s.route("POST", "/smart/feedback", r -> {
            if (r.param("comment") == null || r.param("comment").isEmpty()) {
                throw new ApiServer.Fail(11014, "feedback failed");
            }
            JsonObject feedback = r.json();
            feedback.addProperty("id", ApiServer.nextId());
            ApiServer.table("smartFeedback").add(feedback);
            return null;
        });
        s.route("GET", "/smart/qiniu/token", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("imageUrl", System.getProperty("app.server.url") + "files");
            String policy = "{\"scope\":\"smart\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            String token = "smart-ak:" + Long.toHexString(RANDOM.nextLong()) + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            JsonObject issued = new JsonObject();
            issued.addProperty("token", token);
            ApiServer.table("smartQiniuTokens").add(issued);
            out.addProperty("uploadImageToken", token);
            return out;
        });
        s.route("POST", "/", r -> {
            // one char a byte, so the file part's bytes keep their places in the form
            String form = new String(r.bytes, StandardCharsets.ISO_8859_1);
            Matcher token = Pattern.compile("name=\"token\"[^\n]*\n(?:[^\n]+\n)*?\r?\n([^\r\n]+)").matcher(form);
            Matcher file = Pattern.compile("name=\"file\"[^\n]*\n(?:[^\n]+\n)*?\r?\n").matcher(form);
            // Qiniu itself verifies the token's signature and the deadline in its policy; this
            // stub only looks the whole token up among those it issued, so an expired token still
            // passes and the middle part is random hex, not a signature.
            if (!token.find() || ApiServer.find("smartQiniuTokens", "token", token.group(1)) == null || !file.find()) {
                throw ApiServer.Fail.http(401, "bad token");
            }
            int end = form.indexOf("\r\n--" + r.header("content-type").replaceAll(".*boundary=", ""), file.end());
            byte[] data = Arrays.copyOfRange(r.bytes, file.end(), end < 0 ? r.bytes.length : end);
            // Qiniu answers with its own URL-safe Base64 etag as the hash and uses that as the
            // default key; here both hash and key are the file's SHA-1 in lowercase hex.
            String hash = sha1(data);
            JsonObject upload = new JsonObject();
            upload.addProperty("hash", hash);
            upload.addProperty("key", hash);
            String answer = upload.toString();
            upload.addProperty("base64", Base64.getEncoder().encodeToString(data));
            ApiServer.table("smartQiniuFiles").add(upload);
            return ApiServer.raw(answer);
        });
        // the image URL (imageUrl + "/" + key) serves the uploaded file
        s.route("GET", "/files/*", r -> {
            JsonObject file = ApiServer.find("smartQiniuFiles", "key", r.seg(1));
            if (file == null) {
                throw ApiServer.Fail.http(404, "no file " + r.seg(1));
            }
            return ApiServer.raw(Base64.getDecoder().decode(file.get("base64").getAsString()), "image/jpeg");
        });

        s.route("POST", "/app/cuserProfile/message/getcuserprofilelist", r -> {
            JsonArray list = new JsonArray();
            JsonObject user = ApiServer.find("smartUsers", "userId", r.param("cuserId"));
            if (user != null) {
                JsonObject profile = new JsonObject();
                profile.add("cuserId", user.get("userId"));
                profile.addProperty("icon", str(user, "portrait"));
                profile.addProperty("nickname", str(user, "nickname"));
                profile.addProperty("profession", str(user, "profession"));
                profile.addProperty("gender", number(user, "sex"));
                profile.addProperty("birthday", number(user, "age"));
                profile.addProperty("height", number(user, "height"));
                profile.addProperty("weight", number(user, "weight"));
                list.add(profile);
            }
            return entity(list);
        });
        s.route("POST", "/app/cuserProfile/message/updatecuserprofile", r -> {
            JsonObject user = ApiServer.find("smartUsers", "userId", r.param("cuserId"));
            if (user == null) {
                return ApiServer.raw("{\"code\":\"10010001\",\"info\":\"no such user\",\"object\":null}");
            }
            String[][] fields = {{"nickname", "nickname"}, {"profession", "profession"}, {"gender", "sex"},
                    {"birthday", "age"}, {"height", "height"}, {"weight", "weight"}};
            for (String[] f : fields) {
                if (r.param(f[0]) != null) {
                    user.addProperty(f[1], r.param(f[0]));
                }
            }
            return entity(JsonNull.INSTANCE);
        });
        s.route("POST", "/app/health/manage/addHealthCountStep", r -> {
            for (JsonElement e : r.jsonBody().getAsJsonArray()) {
                ApiServer.table("smartSteps").add(e.getAsJsonObject());
            }
            return entity(JsonNull.INSTANCE);
        });
        s.route("POST", "/app/plan/manage/getTodayPlanList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject plan : ApiServer.table("smartPlans")) {
                if (str(plan, "cuserId").equals(r.param("cuserId"))) {
                    list.add(plan);
                }
            }
            return entity(list);
        });
        s.route("POST", "/app/cuserProfile/message/photoUpload", r -> {
            Matcher id = Pattern.compile("name=\"cuserId\"[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n(\\d+)").matcher(r.body);
            Matcher file = Pattern.compile("filename=\"([^\"]+)\"").matcher(r.body);
            if (!id.find() || !file.find()) {
                return ApiServer.raw("{\"code\":\"00990008\",\"info\":\"missing part\",\"object\":null}");
            }
            String url = System.getProperty("app.server.url") + "files/" + id.group(1) + "/" + file.group(1);
            JsonObject user = ApiServer.find("smartUsers", "userId", id.group(1));
            if (user != null) {
                user.addProperty("portrait", url);
            }
            JsonArray list = new JsonArray();
            list.add(url);
            return entity(list);
        });
    }

    private static String sha1(byte[] data) throws Exception {
        StringBuilder out = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    private static JsonObject newUser(ApiServer.Request r, String field) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", ApiServer.nextId());
        user.addProperty(field, r.param(field));
        user.addProperty("password", r.param("password"));
        user.addProperty("countryCode", r.param("countryCode"));
        user.addProperty("countryName", r.param("countryName"));
        user.addProperty("projectId", r.param("projectId") == null ? "" : r.param("projectId"));
        user.addProperty("nickname", "");
        user.addProperty("portrait", "");
        user.addProperty("sex", "3");
        user.addProperty("age", "0");
        user.addProperty("profession", "");
        user.addProperty("height", "");
        user.addProperty("weight", "");
        ApiServer.table("smartUsers").add(user);
        return user;
    }

    private static JsonObject loginBean(JsonObject user) {
        JsonObject bean = new JsonObject();
        bean.add("userId", user.get("userId"));
        for (String field : PROFILE) {
            bean.addProperty(field, str(user, field));
        }
        bean.addProperty("projectId", str(user, "projectId"));
        bean.addProperty("status", 2);
        return bean;
    }

    private static JsonObject thirdParty(String platform, String openId) {
        for (JsonObject user : ApiServer.table("smartUsers")) {
            if (platform.equals(str(user, "platform")) && str(user, "openId").equals(openId)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject user(String userId) {
        JsonObject user = ApiServer.find("smartUsers", "userId", userId);
        if (user == null) {
            throw new ApiServer.Fail(11006, "no such user");
        }
        return user;
    }

    private static void sendCode(String target) {
        JsonObject code = ApiServer.find("smartCodes", "target", target);
        if (code == null) {
            code = new JsonObject();
            code.addProperty("target", target);
            ApiServer.table("smartCodes").add(code);
        }
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
    }

    private static void checkCode(String target, String given) {
        JsonObject code = ApiServer.find("smartCodes", "target", target);
        if (code == null || !str(code, "code").equals(given)) {
            throw new ApiServer.Fail(11004, "code check failed");
        }
    }

    /** A record kept once per user, time and type; a later upload replaces the value. */
    private static void putRecord(long userId, JsonObject record) {
        long time = record.get("time").getAsLong();
        int type = record.get("type").getAsInt();
        for (JsonObject o : ApiServer.table("smartSensor")) {
            if (o.get("userId").getAsLong() == userId && o.get("time").getAsLong() == time && o.get("type").getAsInt() == type) {
                o.add("value", record.get("value"));
                return;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("time", time);
        row.addProperty("type", type);
        row.add("value", record.get("value"));
        row.add("sn", record.get("sn"));
        ApiServer.table("smartSensor").add(row);
    }

    private static ApiServer.Raw entity(JsonElement object) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "00000000");
        o.addProperty("info", "success");
        o.add("object", object);
        return ApiServer.raw(o.toString());
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double number(JsonObject o, String field) {
        String v = str(o, field);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }
}
