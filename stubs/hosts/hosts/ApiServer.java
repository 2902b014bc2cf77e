package hosts;

/*
 * Stand-in for the servers the app calls (the app's own API, the SDK / data-centre server, the
 * update server, the older version's API), which can't be had: one small HTTP server on 127.0.0.1
 * on a free port. It keeps what it is sent in memory and answers from it, in the
 * {code, msg, data} envelope (10000 = success). start() sets the system property app.server.url,
 * which makes the app's HTTP clients send every request here (path kept, host replaced).
 *
 * Start alone: ApiServer.main (prints the URL and serves until killed).
 *
 * HOW TO ADD ENDPOINTS (other parts): write stubs/hosts/hosts/XxxEndpoints.java
 *
 *     public final class XxxEndpoints implements ApiServer.Endpoints {
 *         public void register(ApiServer s) {
 *             s.route("POST", "/api/some/path", r -> {            // "*" matches one path segment
 *                 JsonObject user = ApiServer.find("users", "phone", r.param("phone"));
 *                 if (user == null) throw new ApiServer.Fail(10002, "no such user");
 *                 return user;                                       // -> {"code":10000,"msg":"success","data":user}
 *             });
 *         }
 *     }
 *
 * and add "new XxxEndpoints()" to ENDPOINTS below (one line). A handler returns the "data"
 * (any JsonElement, String, number, Map, List or bean; Gson writes it), or ApiServer.raw(text) (a file: raw(bytes, type))
 * for a reply outside the envelope; it throws Fail(code, msg) for an error reply, or
 * Fail.http(status, msg) for an HTTP error status. r.param(name) reads the query, a form body or a
 * top-level field of a JSON body; r.json() is the JSON body, r.bytes the body as sent; r.seg(i) a path segment.
 * Shared state: table(name) is a named in-memory list of JsonObjects (users, tokens, plans ...),
 * nextId() a fresh id. Handlers run one at a time, so they need no locking.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ApiServer {

    public static final int SUCCESS = 10000;

    /** A part's endpoints, in its own file. */
    public interface Endpoints {
        void register(ApiServer server);
    }

    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    private static final Endpoints[] ENDPOINTS = {
            new SdkEndpoints(),
            new AppApiEndpoints(),
            new PmpdEndpoints(),
            new AccountEndpoints(),
            new HomeEndpoints(),
            new WeatherEndpoints(),
            new UpgradeEndpoints(),
    };

    /** An error reply: the envelope with this code, or an HTTP error status when status != 200. */
    public static class Fail extends RuntimeException {
        public final int code;
        public final int status;

        public Fail(int code, String msg) {
            this(code, msg, 200);
        }

        private Fail(int code, String msg, int status) {
            super(msg);
            this.code = code;
            this.status = status;
        }

        public static Fail http(int status, String msg) {
            return new Fail(status, msg, status);
        }
    }

    /** A reply sent as it is, outside the envelope. */
    public static final class Raw {
        final byte[] body;
        final String type;

        Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    public static Raw raw(String body) {
        return raw(body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** A file's bytes (an APK, a firmware zip) as they are. */
    public static Raw raw(byte[] body, String type) {
        return new Raw(body, type);
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final String body;
        /** The body's bytes as sent (a file in a multipart form). */
        public final byte[] bytes;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        private JsonElement json;

        Request(String method, String path, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String seg(int i) {
            String[] s = path.substring(1).split("/");
            return i < s.length ? s[i] : null;
        }

        public JsonElement jsonBody() {
            if (json == null) {
                json = body.trim().isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(body);
            }
            return json;
        }

        public JsonObject json() {
            return jsonBody().getAsJsonObject();
        }

        public String param(String name) {
            String v = params.get(name);
            if (v == null && body.trim().startsWith("{")) {
                JsonElement e = json().get(name);
                if (e != null && !e.isJsonNull()) {
                    v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            }
            return v;
        }

        public long longParam(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) {
                throw new Fail(10001, "missing " + name);
            }
            return (long) Double.parseDouble(v);
        }

        public long longParam(String name, long def) {
            String v = param(name);
            return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
        }
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.substring(1).split("/");
            this.handler = handler;
        }

        boolean matches(String method, String path) {
            if (!this.method.equals(method)) {
                return false;
            }
            String[] p = path.substring(1).split("/");
            if (p.length != pattern.length) {
                return false;
            }
            for (int i = 0; i < p.length; i++) {
                if (!pattern[i].equals("*") && !pattern[i].equals(p[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, List<JsonObject>> TABLES = new HashMap<>();
    private static long lastId = 1000;
    private static String url;

    private final List<Route> routes = new ArrayList<>();

    private ApiServer() {
    }

    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Starts the server once per JVM, sets app.server.url and returns it (http://127.0.0.1:PORT/). */
    public static synchronized String start() {
        if (url == null) {
            try {
                final ApiServer api = new ApiServer();
                for (Endpoints e : ENDPOINTS) {
                    e.register(api);
                }
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", ex -> api.serve(ex));
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "api-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("app.server.url", url);
        return url;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("API server stand-in at " + start());
        Thread.currentThread().join();
    }

    /** A named in-memory table; handlers share it across parts. */
    public static List<JsonObject> table(String name) {
        List<JsonObject> t = TABLES.get(name);
        if (t == null) {
            t = new ArrayList<>();
            TABLES.put(name, t);
        }
        return t;
    }

    /** The first row of table whose field equals value (compared as text), or null. */
    public static JsonObject find(String table, String field, Object value) {
        for (JsonObject o : table(table)) {
            JsonElement e = o.get(field);
            if (e != null && !e.isJsonNull() && value != null && e.getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    public static long nextId() {
        return ++lastId;
    }

    public static JsonElement tree(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String out = null;
        byte[] bytes = null;
        try {
            Request r = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(), read(ex.getRequestBody()));
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            String ct = r.header("content-type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(r.body, r.params);
            }
            Handler handler = null;
            for (Route route : routes) {
                if (route.matches(r.method, r.path)) {
                    handler = route.handler;
                    break;
                }
            }
            if (handler == null) {
                throw Fail.http(404, "no endpoint " + r.method + " " + r.path);
            }
            Object data;
            synchronized (ApiServer.class) {
                data = handler.handle(r);
            }
            if (data instanceof Raw) {
                bytes = ((Raw) data).body;
                type = ((Raw) data).type;
            } else {
                out = envelope(SUCCESS, "success", data);
            }
        } catch (Fail f) {
            status = f.status;
            out = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            out = envelope(500, String.valueOf(e), null);
        }
        if (bytes == null) {
            bytes = out.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static String envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : tree(data));
        return GSON.toJson(o);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }
}
