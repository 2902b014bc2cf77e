package hosts;

import com.google.gson.JsonObject;

/*
 * Stand-in endpoints of the update server for the app: the newest app version per package
 * (table "appVersions": packageName, versionCode, newVersion, url, description,
 * descriptionEnglish, force) and the published files, APKs and firmware zips (table "files":
 * name, content as text, or its bytes as "base64"). Firmware versions are the SDK endpoints' table("firmware").
 */
public final class UpgradeEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer s) {
        s.route("GET", "/update/app/*/update.json", r -> {
            JsonObject row = ApiServer.find("appVersions", "packageName", r.seg(2));
            if (row == null) {
                throw new ApiServer.Fail(10004, "no version for " + r.seg(2));
            }
            return row;
        });
        s.route("GET", "/update/files/*", r -> {
            JsonObject file = ApiServer.find("files", "name", r.seg(2));
            if (file == null) {
                throw ApiServer.Fail.http(404, "no file " + r.seg(2));
            }
            if (file.has("base64")) {
                return ApiServer.raw(java.util.Base64.getDecoder().decode(file.get("base64").getAsString()), "application/octet-stream");
            }
            return ApiServer.raw(file.get("content").getAsString());
        });
    }
}
