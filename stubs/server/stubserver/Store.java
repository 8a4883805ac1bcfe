/*
 * Stand-in for the app's backend, which can't be had here: the shared in-memory state of
 * BackendServer (users, tokens, orders, records, PK results, OSS objects), also used by PkServer.
 * Settings and starting data come from backend-data.json; nothing is kept on disk.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /**
     * A user. id is a decimal string, token is what launch hands out (sent back as Authorization),
     * appKey is the device's app-key header. bornDate "yyyy-MM-dd", gender "0" boy / "1" girl.
     */
    public static class User {
        public final String id;
        public final String token;
        public final String appKey;
        public String nickname;
        public String avatar;
        public String bornDate;
        public String gender;
        public int remainCoins;
        String dailyClaimDay;

        User(String id, String appKey) {
            this.id = id;
            this.appKey = appKey;
            this.token = UUID.randomUUID().toString().replace("-", "");
        }
    }

    private static class Order {
        String userId;
        int coins;
        boolean paid;
    }

    private static class Pk {
        String winner;
        String loser;
        long winnerDuration;
        long loserDuration;
        int amount;
        String pattern;
    }

    /** Settings of backend-data.json; a test may change them while the server runs. */
    public final JsonObject data;
    /** Folder of the data file; the update file named in it is read from here. */
    public final Path dataDir;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, User> byAppKey = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    /** userId, amount, pattern, duration (ms) of each uploaded round. */
    private final List<Object[]> records = new ArrayList<>();
    private final List<Pk> pkResults = new ArrayList<>();
    /** OSS STS tokens: SecurityToken to {AccessKeyId, expiry ms}. */
    private final Map<String, Object[]> ossTokens = new HashMap<>();
    /** OSS objects of bucket yan-jia: key to {bytes, content type}. */
    private final Map<String, Object[]> objects = new HashMap<>();
    private int orderSeq;

    public Store(Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        dataDir = dataFile.toAbsolutePath().getParent();
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The user of a request: by token, else by app-key, made with the data file's newUser on its first call. */
    synchronized User user(String token, String appKey) {
        User u = userByToken(token);
        if (u != null || appKey == null || appKey.isEmpty()) {
            return u;
        }
        u = byAppKey.get(appKey);
        if (u == null) {
            u = new User(String.valueOf(users.size() + 1), appKey);
            JsonObject n = data.getAsJsonObject("newUser");
            u.nickname = n.get("nickname").getAsString() + u.id;
            u.avatar = n.get("avatar").getAsString();
            u.bornDate = n.get("bornDate").getAsString();
            u.gender = n.get("gender").getAsString();
            u.remainCoins = n.get("remainCoins").getAsInt();
            users.put(u.id, u);
            byToken.put(u.token, u);
            byAppKey.put(appKey, u);
        }
        return u;
    }

    synchronized JsonObject userJson(User u) {
        JsonObject o = person(u);
        o.addProperty("id", u.id);
        o.addProperty("remainCoins", u.remainCoins);
        return o;
    }

    private JsonObject person(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("bornDate", u.bornDate);
        o.addProperty("gender", u.gender);
        return o;
    }

    /** Stores the fields MineFragment sends (nickname, avatar, birthday, gender); absent ones stay. */
    synchronized void updateUser(User u, JsonObject body) {
        if (has(body, "nickname")) u.nickname = body.get("nickname").getAsString();
        if (has(body, "avatar")) u.avatar = body.get("avatar").getAsString();
        if (has(body, "birthday")) u.bornDate = body.get("birthday").getAsString();
        if (has(body, "gender")) u.gender = body.get("gender").getAsString();
    }

    static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    /** A value of the config list, e.g. daily_coins or pk_consume. */
    public synchronized int config(String name) {
        for (JsonElement e : data.getAsJsonArray("config")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                return e.getAsJsonObject().get("value").getAsInt();
            }
        }
        throw new IllegalStateException("no config " + name);
    }

    /** Adds daily_coins once per day; returns the coins added, or 0 when that day was claimed. */
    synchronized int claimDaily(User u, String day) {
        if (day.equals(u.dailyClaimDay)) {
            return 0;
        }
        u.dailyClaimDay = day;
        int coins = config("daily_coins");
        u.remainCoins += coins;
        return coins;
    }

    /** Takes cost (the PK cost the app cached from pk_consume) from the user's coins; false (nothing taken) when they are too few. */
    public synchronized boolean consumePk(User u, int cost) {
        if (u.remainCoins < cost) {
            return false;
        }
        u.remainCoins -= cost;
        return true;
    }

    /** A new order for the coin package whose price (money, yuan) is totalAmount fen; null if none. */
    synchronized String createOrder(User u, int totalAmount) {
        for (JsonElement e : data.getAsJsonArray("coinPackages")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("money").getAsInt() * 100 == totalAmount) {
                Order o = new Order();
                o.userId = u.id;
                o.coins = p.get("coins").getAsInt();
                String number = "OC" + System.currentTimeMillis() + (++orderSeq);
                orders.put(number, o);
                return number;
            }
        }
        return null;
    }

    /** The billing notice: credits the order's coins once. Returns the user's coins, or -1 for an unknown order. */
    public synchronized int payOrder(String number) {
        Order o = orders.get(number);
        if (o == null) {
            return -1;
        }
        User u = users.get(o.userId);
        if (!o.paid) {
            o.paid = true;
            u.remainCoins += o.coins;
        }
        return u.remainCoins;
    }

    synchronized void addRecord(User u, int amount, String pattern, long duration) {
        records.add(new Object[]{u.id, amount, pattern, duration});
    }

    /** For an amount and pattern: each user's best duration (ms, as a string), fastest first. */
    synchronized JsonArray rankList(int amount, String pattern) {
        Map<String, Long> best = new HashMap<>();
        for (Object[] r : records) {
            if ((int) r[1] == amount && r[2].equals(pattern)) {
                best.merge((String) r[0], (Long) r[3], Math::min);
            }
        }
        JsonArray list = new JsonArray();
        best.entrySet().stream().sorted(Map.Entry.comparingByValue()).forEach(en -> {
            JsonObject o = person(users.get(en.getKey()));
            o.addProperty("duration", String.valueOf(en.getValue()));
            list.add(o);
        });
        return list;
    }

    /** A finished online PK (durations in ms); PKrankList reads these. */
    public synchronized void recordPk(String winnerUserId, String loserUserId, long winnerDuration, long loserDuration, int amount, String pattern) {
        Pk p = new Pk();
        p.winner = winnerUserId;
        p.loser = loserUserId;
        p.winnerDuration = winnerDuration;
        p.loserDuration = loserDuration;
        p.amount = amount;
        p.pattern = pattern;
        pkResults.add(p);
    }

    /**
     * For an amount and pattern: users with PK results, by distinct opponents beaten, then wins,
     * then best time. the_best_duration is the user's fastest PK in seconds, win_rate "NN%".
     */
    synchronized JsonArray pkRankList(int amount, String pattern) {
        Map<String, long[]> stats = new LinkedHashMap<>(); // wins, losses, best ms
        Map<String, Set<String>> beaten = new HashMap<>();
        for (Pk p : pkResults) {
            if (p.amount != amount || !p.pattern.equals(pattern)) {
                continue;
            }
            long[] w = stats.computeIfAbsent(p.winner, k -> new long[]{0, 0, Long.MAX_VALUE});
            long[] l = stats.computeIfAbsent(p.loser, k -> new long[]{0, 0, Long.MAX_VALUE});
            w[0]++;
            w[2] = Math.min(w[2], p.winnerDuration);
            l[1]++;
            l[2] = Math.min(l[2], p.loserDuration);
            beaten.computeIfAbsent(p.winner, k -> new HashSet<>()).add(p.loser);
        }
        List<JsonObject> rows = new ArrayList<>();
        stats.forEach((id, s) -> {
            JsonObject o = person(users.get(id));
            o.addProperty("defeatAmount", beaten.getOrDefault(id, Set.of()).size());
            o.addProperty("win_times", s[0]);
            o.addProperty("lost_times", s[1]);
            o.addProperty("the_best_duration", String.format(Locale.ROOT, "%.2f", s[2] / 1000.0));
            o.addProperty("win_rate", Math.round(100.0 * s[0] / (s[0] + s[1])) + "%");
            rows.add(o);
        });
        rows.sort(Comparator.comparingInt((JsonObject o) -> -o.get("defeatAmount").getAsInt())
                .thenComparingInt(o -> -o.get("win_times").getAsInt())
                .thenComparingDouble(o -> o.get("the_best_duration").getAsDouble()));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /** New temporary OSS credentials, valid for ossTokenSeconds of the data file. */
    synchronized JsonObject issueOssToken() {
        String keyId = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String token = UUID.randomUUID().toString();
        long expires = System.currentTimeMillis() + data.get("ossTokenSeconds").getAsLong() * 1000;
        ossTokens.put(token, new Object[]{keyId, expires});
        JsonObject o = new JsonObject();
        o.addProperty("AccessKeyId", keyId);
        o.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("SecurityToken", token);
        o.addProperty("Expiration", java.time.Instant.ofEpochMilli(expires).toString());
        o.addProperty("StatusCode", 200);
        return o;
    }

    /** Whether an OSS request carries a security token issued here, unexpired, with its key id. */
    synchronized boolean ossAllowed(String securityToken, String authorization) {
        Object[] t = securityToken == null ? null : ossTokens.get(securityToken);
        return t != null && (long) t[1] > System.currentTimeMillis()
                && authorization != null && authorization.startsWith("OSS " + t[0] + ":");
    }

    synchronized void putObject(String key, byte[] bytes, String contentType) {
        objects.put(key, new Object[]{bytes, contentType});
    }

    /** {bytes, content type} of an object, or null. */
    synchronized Object[] getObject(String key) {
        return objects.get(key);
    }
}
