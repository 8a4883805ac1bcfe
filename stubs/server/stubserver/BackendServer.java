/*
 * Stand-in for the app's backend and its Aliyun OSS avatar store, which can't be had here.
 * Serves /api/<name> for every http.API address, PUT of OSS objects (bucket yan-jia), GET
 * /oss/yan-jia/<key> and GET /download/<file> (the update file). State is kept in a Store.
 * Start: BackendServer.start(port) in a test, or `main [port [data file]]`: the backend on a free port behind
 * the PK stand-in (PkServer), which listens on 127.0.0.1:port (18080, API.HOST's) and forwards it the rest.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.HexFormat;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store;

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with stubs/server/backend-data.json, or the file named by -Dstubserver.data. */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("stubserver.data", "stubs/server/backend-data.json")));
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        return new BackendServer(port, new Store(dataFile));
    }

    public Store store() {
        return store;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = args.length > 1 ? start(0, Paths.get(args[1])) : start(0);
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        PkServer.start(s.store(), port, "http://127.0.0.1:" + s.port());
        System.out.println("stand-in backend and PK server on http://127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (ex.getRequestMethod().equals("PUT")) {
                putObject(ex, path);
            } else if (path.startsWith("/oss/yan-jia/")) {
                Object[] o = store.getObject(path.substring(13));
                if (o == null) {
                    send(ex, 404, "text/plain", "no such object".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, (String) o[1], (byte[]) o[0]);
                }
            } else if (path.equals("/download/" + store.data.getAsJsonObject("version").get("file").getAsString())) {
                send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(store.dataDir.resolve(path.substring(10))));
            } else {
                message(ex, 404, "not found");
            }
        } catch (RuntimeException e) {
            message(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        if (name.equals("payNotify")) { // the billing stand-in's notice that order billNo is paid
            int coins = store.payOrder(body.get("billNo").getAsString());
            if (coins < 0) {
                message(ex, 404, "订单不存在");
            } else {
                json(ex, 200, obj("remainCoins", coins));
            }
            return;
        }
        if (name.equals("Config") || name.equals("updateVersion") || name.equals("getCoinsList")) {
            JsonObject o = new JsonObject();
            synchronized (store) {
                if (name.equals("Config")) {
                    o.add("config", store.data.get("config").deepCopy());
                } else if (name.equals("getCoinsList")) {
                    o.add("config", store.data.get("coinPackages").deepCopy());
                } else {
                    JsonObject v = store.data.getAsJsonObject("version");
                    for (String k : new String[]{"latestVersion", "forceUpdate", "desc"}) {
                        o.add(k, v.get(k));
                    }
                    o.addProperty("appUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + "/download/" + v.get("file").getAsString());
                }
            }
            json(ex, 200, o);
            return;
        }
        Store.User u = store.user(ex.getRequestHeaders().getFirst("Authorization"), ex.getRequestHeaders().getFirst("app-key"));
        if (u == null) {
            message(ex, 401, "未登录");
            return;
        }
        switch (name) {
            case "launch":
                json(ex, 200, obj("token", u.token));
                break;
            case "getUserInfo":
                json(ex, 200, store.userJson(u));
                break;
            case "UpdateUserInfo":
                store.updateUser(u, body);
                json(ex, 200, store.userJson(u));
                break;
            case "GetDailyCoins": {
                String day = Store.has(body, "todayDate") ? body.get("todayDate").getAsString() : LocalDate.now().toString();
                int added = store.claimDaily(u, day);
                if (added == 0) {
                    message(ex, 400, "今天的金币已经领取过了");
                } else {
                    JsonObject o = obj("dailyCoin", added);
                    o.addProperty("remainCoins", u.remainCoins);
                    json(ex, 200, o);
                }
                break;
            }
            case "consumeCoins": {
                boolean ok = store.consumePk(u, body.get("coins").getAsInt());
                JsonObject o = obj("remainCoins", u.remainCoins);
                if (!ok) {
                    o.addProperty("message", "PK币不足");
                }
                json(ex, ok ? 200 : 400, o);
                break;
            }
            case "createOrder": {
                String number = store.createOrder(u, body.get("totalAmount").getAsInt());
                if (number == null) {
                    message(ex, 400, "没有这个价格的套餐");
                } else {
                    JsonObject o = new JsonObject();
                    o.addProperty("orderNumber", number);
                    json(ex, 200, o);
                }
                break;
            }
            case "getOSSToken":
                json(ex, 200, store.issueOssToken());
                break;
            case "AddRecord":
                store.addRecord(u, body.get("amount").getAsInt(), body.get("pattern").getAsString(), body.get("duration").getAsLong());
                json(ex, 200, obj("message", "ok"));
                break;
            case "rankList":
            case "PKrankList": {
                int amount = body.get("amount").getAsInt();
                String pattern = body.get("pattern").getAsString();
                JsonObject o = new JsonObject();
                o.add("listData", name.equals("rankList") ? store.rankList(amount, pattern) : store.pkRankList(amount, pattern));
                json(ex, 200, o);
                break;
            }
            default:
                message(ex, 404, "no api " + name);
        }
    }

    /**
     * OSS PutObject. With the endpoint http://localhost:port the SDK sends PUT /<key> (no bucket in
     * the path); a path-style /yan-jia/<key> is taken as well. Needs a token from getOSSToken.
     */
    private void putObject(HttpExchange ex, String path) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String requestId = UUID.randomUUID().toString();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        // Only the key id at the start of the Authorization header is compared here, and the
        // signature after the colon is never checked, unlike OSS, which answers 403 to a request
        // whose signature does not match.
        if (!store.ossAllowed(ex.getRequestHeaders().getFirst("x-oss-security-token"), ex.getRequestHeaders().getFirst("Authorization"))) {
            send(ex, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code>"
                    + "<Message>The security token is not valid.</Message><RequestId>" + requestId
                    + "</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = path.replaceFirst("^/+", "").replaceFirst("^yan-jia/", "");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        store.putObject(key, bytes, type == null ? "application/octet-stream" : type);
        try {
            ex.getResponseHeaders().set("ETag", "\"" + HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(bytes)) + "\"");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        ex.sendResponseHeaders(200, -1);
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
        return o;
    }

    private static void message(HttpExchange ex, int status, String message) throws IOException {
        json(ex, status, obj("message", message));
    }

    private static void json(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
