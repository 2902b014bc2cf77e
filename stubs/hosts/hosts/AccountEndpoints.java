package hosts;

/*
 * Stand-in endpoints of the app's own API for the account (com.obteto.business.login.
 * LoginBusinessComponent, under /v3/): visitor accounts, phone and e-mail codes, register, login,
 * third-party login/register (binding), password, profile, avatar, privacy consent and the ad.
 * Tables: "accounts" (userId, phone, email, password, token, visitor, nickname, portrait, sex, age,
 * height, weight ...), "codes" (account, type, code, verified; a test reads a sent code there), "files" (url, file),
 * "thirdBinds" (platform, openId, userId), "ads" (imgUrl, jumpUrl, packageName, androidParam).
 * Codes: 10003 wrong account or password, 10004 no such account, 10005 already registered,
 * 10006 wrong code, 10007 not allowed, 10010 third-party account not bound.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class AccountEndpoints implements ApiServer.Endpoints {

    private static final Random RANDOM = new Random();

    @Override
    public void register(ApiServer s) {
        s.route("POST", "/v3/user/visitor", r -> {
            JsonObject user = null;
            for (JsonObject o : ApiServer.table("accounts")) {
                if (o.get("visitor").getAsBoolean() && o.get("androidId").getAsString().equals(r.param("androidId"))) {
                    user = o;
                }
            }
            if (user == null) {
                user = newAccount();
                user.addProperty("visitor", true);
                user.addProperty("androidId", String.valueOf(r.param("androidId")));
            }
            return session(user);
        });
        s.route("POST", "/v3/user/login", r -> {
            JsonObject user = ApiServer.find("accounts", "1".equals(r.param("type")) ? "email" : "phone", r.param("account"));
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(r.param("password"))) {
                throw new ApiServer.Fail(10003, "Wrong account or password");
            }
            return session(user);
        });
        s.route("POST", "/v3/user/third/login", r -> session(thirdUser(r.param("platform"), r.param("openId"))));
        s.route("POST", "/v3/user/third/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : ApiServer.table("thirdBinds")) {
                if (b.get("userId").getAsLong() == signedIn(r).get("userId").getAsLong()) {
                    list.add(b);
                }
            }
            return list;
        });
        s.route("POST", "/v3/user/third/unbind", r -> {
            long userId = signedIn(r).get("userId").getAsLong();
            ApiServer.table("thirdBinds").removeIf(b -> b.get("userId").getAsLong() == userId
                    && b.get("platform").getAsString().equals(r.param("platform")) && b.get("openId").getAsString().equals(r.param("name")));
            return null;
        });
        s.route("POST", "/v3/code/phone", r -> sendCode(r, r.param("phone")));
        s.route("POST", "/v3/code/email", r -> sendCode(r, r.param("email")));
        s.route("POST", "/v3/code/check", r -> {
            JsonObject code = code(r.param("account"), r.param("type"));
            if (code == null || !code.get("code").getAsString().equals(r.param("code"))) {
                throw new ApiServer.Fail(10006, "Wrong verification code");
            }
            code.addProperty("verified", true);
            JsonObject out = new JsonObject();
            out.addProperty("account", r.param("account"));
            JsonObject user = account(r.param("account"));
            if ("2".equals(r.param("type")) && user != null) {
                out.add("userId", user.get("userId"));
            }
            return out;
        });
        s.route("POST", "/v3/user/register/phone", r -> register(r, "phone"));
        s.route("POST", "/v3/user/register/email", r -> register(r, "email"));
        s.route("POST", "/v3/user/third/register", r -> {
            String field = empty(r.param("phone")) ? "email" : "phone";
            String account = r.param(field);
            verified(account);
            if (empty(r.param("openId")) || empty(r.param("platform"))) {
                throw new ApiServer.Fail(10001, "missing openId");
            }
            JsonObject user = account(account);
            int bindType = 2;
            if (user == null) {
                user = newAccount();
                user.addProperty(field, account);
                bindType = 1;
            }
            JsonObject bind = new JsonObject();
            bind.addProperty("platform", r.param("platform"));
            bind.addProperty("openId", r.param("openId"));
            bind.add("userId", user.get("userId"));
            ApiServer.table("thirdBinds").add(bind);
            JsonObject out = session(user);
            out.addProperty("bindType", bindType);
            return out;
        });
        s.route("POST", "/v3/user/password", r -> {
            JsonObject user = ApiServer.find("accounts", "userId", r.longParam("userId"));
            if (user == null) {
                throw new ApiServer.Fail(10004, "No such account");
            }
            boolean signedIn = user.has("token") && user.get("token").getAsString().equals(r.param("token"));
            JsonObject code = null;
            for (String field : new String[]{"phone", "email"}) {
                JsonObject c = user.has(field) ? code(user.get(field).getAsString(), "2") : null;
                if (c != null && c.get("verified").getAsBoolean()) {
                    code = c;
                }
            }
            if (!signedIn && code == null) {
                throw new ApiServer.Fail(10007, "Verify the code first");
            }
            if (!empty(r.param("oldPassword")) && !r.param("oldPassword").equals(str(user, "password"))) {
                throw new ApiServer.Fail(10003, "Wrong password");
            }
            if (empty(r.param("password"))) {
                throw new ApiServer.Fail(10001, "missing password");
            }
            ApiServer.table("codes").remove(code);
            user.addProperty("password", r.param("password"));
            return null;
        });
        s.route("POST", "/v3/user/update", r -> {
            JsonObject user = signedIn(r);
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                if (!e.getKey().equals("userId") && !e.getKey().equals("token") && !e.getKey().equals("password")) {
                    user.add(e.getKey(), e.getValue());
                }
            }
            return shown(user);
        });
        s.route("POST", "/v3/user/info", r -> shown(signedIn(r)));
        s.route("POST", "/v3/user/avatar", r -> {
            JsonObject user = signedIn(r);
            if (empty(r.param("image"))) {
                throw new ApiServer.Fail(10001, "missing image");
            }
            JsonObject avatar = new JsonObject();
            avatar.add("userId", user.get("userId"));
            avatar.addProperty("image", r.param("image"));
            avatar.addProperty("id", ApiServer.nextId());
            ApiServer.table("avatars").add(avatar);
            user.addProperty("portrait", System.getProperty("app.server.url") + "v3/user/avatar/" + user.get("userId") + "/" + avatar.get("id").getAsString());
            return shown(user);
        });
        // the portrait's URL serves the uploaded image
        s.route("GET", "/v3/user/avatar/*/*", r -> ApiServer.raw(java.util.Base64.getDecoder().decode(
                ApiServer.find("avatars", "id", r.seg(4)).get("image").getAsString()), "image/jpeg"));
        s.route("POST", "/v3/file/upload", r -> {
            if (empty(r.param("file"))) {
                throw new ApiServer.Fail(10001, "missing file");
            }
            JsonObject file = new JsonObject();
            file.addProperty("url", System.getProperty("app.server.url") + "v3/file/" + ApiServer.nextId());
            file.addProperty("file", r.param("file"));
            ApiServer.table("files").add(file);
            JsonObject out = new JsonObject();
            out.add("url", file.get("url"));
            return out;
        });
        s.route("POST", "/v3/user/feedback", r -> {
            if (empty(r.param("content"))) {
                throw new ApiServer.Fail(10001, "missing content");
            }
            JsonObject feedback = r.json();
            feedback.add("userId", signedIn(r).get("userId"));
            ApiServer.table("feedbacks").add(feedback);
            return null;
        });
        s.route("POST", "/v3/user/privacy", r -> {
            signedIn(r).addProperty("agreePrivacy", true);
            return null;
        });
        s.route("GET", "/v3/ad", r -> {
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject ad : ApiServer.table("ads")) {
                list.add(ad);
            }
            out.add("imageList", list);
            out.addProperty("imgUrl", list.size() == 0 ? "" : str(list.get(list.size() - 1).getAsJsonObject(), "imgUrl"));
            return out;
        });
    }

    private static Object sendCode(ApiServer.Request r, String account) {
        if (empty(account) || !(account.matches("\\d{5,15}") || account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
            throw new ApiServer.Fail(10001, "Malformed phone or e-mail");
        }
        String type = r.param("type");
        boolean exists = account(account) != null;
        if ("1".equals(type) && exists && !"true".equals(r.param("bind"))) {
            throw new ApiServer.Fail(10005, "Already registered");
        }
        if ("2".equals(type) && !exists) {
            throw new ApiServer.Fail(10004, "No such account");
        }
        JsonObject old = code(account, type);
        ApiServer.table("codes").remove(old);
        JsonObject code = new JsonObject();
        code.addProperty("account", account);
        code.addProperty("type", type);
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        code.addProperty("verified", false);
        ApiServer.table("codes").add(code);
        return null;
    }

    private static JsonObject register(ApiServer.Request r, String field) {
        String account = r.param(field);
        if (account(account) != null) {
            throw new ApiServer.Fail(10005, "Already registered");
        }
        verified(account);
        if (empty(r.param("password"))) {
            throw new ApiServer.Fail(10001, "missing password");
        }
        JsonObject user = newAccount();
        user.addProperty(field, account);
        user.addProperty("password", r.param("password"));
        if (!empty(r.param("countryCode"))) {
            user.addProperty("countryCode", r.param("countryCode"));
        }
        return session(user);
    }

    /** The account's checked register code, used up; else 10006. */
    private static void verified(String account) {
        JsonObject code = code(account, "1");
        if (code == null || !code.get("verified").getAsBoolean()) {
            throw new ApiServer.Fail(10006, "Verify the code first");
        }
        ApiServer.table("codes").remove(code);
    }

    private static JsonObject thirdUser(String platform, String openId) {
        for (JsonObject b : ApiServer.table("thirdBinds")) {
            if (b.get("platform").getAsString().equals(platform) && b.get("openId").getAsString().equals(openId)) {
                return ApiServer.find("accounts", "userId", b.get("userId").getAsLong());
            }
        }
        throw new ApiServer.Fail(10010, "Account not bound");
    }

    private static JsonObject newAccount() {
        JsonObject user = new JsonObject();
        user.addProperty("userId", ApiServer.nextId());
        user.addProperty("visitor", false);
        user.addProperty("nickname", "");
        user.addProperty("portrait", "");
        user.addProperty("sex", 0);
        user.addProperty("age", 0);
        user.addProperty("height", 0);
        user.addProperty("weight", 0);
        ApiServer.table("accounts").add(user);
        return user;
    }

    /** A new token for the user; the reply is the user with it. */
    private static JsonObject session(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString());
        return shown(user);
    }

    private static JsonObject shown(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    private static JsonObject signedIn(ApiServer.Request r) {
        JsonObject user = ApiServer.find("accounts", "userId", r.longParam("userId"));
        if (user == null || !user.has("token") || !user.get("token").getAsString().equals(r.param("token"))) {
            throw new ApiServer.Fail(10007, "Please log in again");
        }
        return user;
    }

    private static JsonObject account(String account) {
        JsonObject user = ApiServer.find("accounts", "phone", account);
        return user != null ? user : ApiServer.find("accounts", "email", account);
    }

    private static JsonObject code(String account, String type) {
        for (JsonObject c : ApiServer.table("codes")) {
            if (c.get("account").getAsString().equals(account) && c.get("type").getAsString().equals(type)) {
                return c;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
