// Stand-in for the app's backend API (AppConfig.hostUrl), which can't be had here: a loopback HTTP
// server answering every path of com.calritix.educate.mvp.constant.HttpService with real logic over
// the seed data in mockserver/seed.json (classpath; its images, plain placeholders, in
// mockserver/images) and state kept in memory. Replies are
// {code, msg, data}; 200 is success, a refused request carries its own code (10401 = login needed).
package mockserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    public static final int OK = 200, BAD_REQUEST = 400, NOT_FOUND = 404, WRONG_CODE = 10002,
            NEED_LOGIN = 10401, CONFLICT = 10409;
    /** Page size when a request names none. */
    public static final int PAGE_SIZE = 5;
    private static final List<String> ORG_FIELDS = List.of("org_name", "org_type", "contact", "tel", "email",
            "address", "province_id", "city_id", "area_id", "avatar", "cert_photo", "intro_photo",
            "id_front_photo", "id_back_photo");
    private static final List<String> PROFILE_FIELDS = List.of("avatar", "email", "sex", "birthday",
            "founded_time", "org_type");

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final JsonArray categories;
    private final Map<String, Set<String>> cateScope = new HashMap<>(); // category id -> itself + children
    private final Map<String, String> cateNames = new HashMap<>();
    private final Map<String, JsonObject> orgs = new LinkedHashMap<>(), videos = new LinkedHashMap<>();
    private final Map<String, JsonObject> events = new HashMap<>(), eventOrg = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>(); // mobile -> verify code not yet used
    private final Map<String, JsonObject> users = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>(), likes = new HashMap<>(); // user id ->
    private final Map<String, Map<String, JsonObject>> claims = new HashMap<>(); // user id -> event id ->
    private final List<byte[]> images = new ArrayList<>();
    private int nextUserId = 1001;
    private boolean echo;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        // Seed images are addressed on this server ("{base}"), so clients fetch nothing elsewhere
        try (var in = ApiServer.class.getResourceAsStream("/mockserver/seed.json")) {
            seed = JsonParser.parseString(new String(in.readAllBytes(), UTF_8).replace("{base}", baseUrl())).getAsJsonObject();
        }
        categories = seed.getAsJsonArray("categories");
        JsonArray all = new JsonArray();
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            Set<String> scope = cateScope.computeIfAbsent(str(c, "id"), k -> new HashSet<>(Set.of(k)));
            if (c.has("children")) for (JsonElement child : c.getAsJsonArray("children")) {
                String id = str(child.getAsJsonObject(), "id");
                scope.add(id);
                cateScope.put(id, Set.of(id));
                cateNames.put(id, str(child.getAsJsonObject(), "name"));
                all.add(child);
            }
        }
        categories.get(0).getAsJsonObject().add("children", all); // the first entry, id -1, is "all"
        for (JsonElement e : seed.getAsJsonArray("orgs")) {
            JsonObject o = e.getAsJsonObject();
            orgs.put(str(o, "id"), o);
            if (o.has("events")) for (JsonElement ev : o.getAsJsonArray("events")) {
                events.put(str(ev.getAsJsonObject(), "id"), ev.getAsJsonObject());
                eventOrg.put(str(ev.getAsJsonObject(), "id"), o);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("videos")) videos.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
    }

    /** Starts a server with fresh state; port 0 picks a free one. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The verify code last sent to this mobile, or null when none is pending (a login uses it up). */
    public synchronized String lastCode(String mobile) {
        return outbox.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.echo = true;
        System.out.println(s.baseUrl());
    }

    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("images/")) {
                serveImage(ex, path.substring("images/".length()));
                return;
            }
            JsonObject reply = new JsonObject();
            try {
                String token = ex.getRequestHeaders().getFirst("token");
                JsonElement data = route(path, params(ex), token, tokens.get(token));
                reply.addProperty("code", OK);
                reply.addProperty("msg", "ok");
                reply.add("data", data);
            } catch (Refused r) {
                reply.addProperty("code", r.code);
                reply.addProperty("msg", r.getMessage());
            } catch (RuntimeException e) {
                reply.addProperty("code", BAD_REQUEST);
                reply.addProperty("msg", "bad request: " + e);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String path, JsonObject in, String token, JsonObject user) {
        return switch (path) {
            case "verifyCode" -> verifyCode(in);
            case "login" -> login(in);
            case "config" -> seed.get("config");
            case "homeData" -> obj("banner", seed.get("banners"), "category_list", categories);
            case "categoryList" -> categories;
            case "searchOrganizationList" -> page(in, searchOrgs(in, user), "data");
            case "orgDetail" -> orgDetail(in, user);
            case "videoList" -> videoPage(in, user, v -> true);
            case "notices" -> notices(in);
            case "userinfo" -> withCounts(me(user));
            case "refreshToken" -> refreshToken(token, me(user));
            case "focusOrganizationList" -> page(in, followedOrgs(me(user)), "data");
            case "orgCollectList" -> page(in, followedOrgs(me(user)), "list");
            case "orgCollect" -> orgCollect(in, me(user));
            case "eventCollect" -> eventCollect(in, me(user));
            case "eventCollection" -> eventCollection(in, me(user));
            case "setUsed" -> setUsed(in, me(user));
            case "videoCollect" -> videoCollect(in, me(user));
            case "myVideoCollect" -> videoPage(in, me(user), v -> set(likes, user).contains(str(v, "id")));
            case "myVideoList" -> videoPage(in, me(user), v -> str(v, "user_id").equals(str(user, "id")));
            case "uploadImage" -> uploadImage(in, me(user));
            case "createOrganization" -> createOrganization(in, me(user));
            case "updateUserInfo" -> updateUserInfo(in, me(user));
            default -> throw new Refused(NOT_FOUND, "no such path: " + path);
        };
    }

    private static JsonObject me(JsonObject user) {
        if (user == null) throw new Refused(NEED_LOGIN, "请先登录");
        return user;
    }

    // ---- login ----

    private JsonElement verifyCode(JsonObject in) {
        String mobile = mobile(in);
        String code = String.format("%06d", random.nextInt(1_000_000));
        outbox.put(mobile, code);
        if (echo) System.out.println("verify code for " + mobile + ": " + code);
        return new JsonObject();
    }

    private JsonElement login(JsonObject in) {
        String mobile = mobile(in);
        if (!str(in, "code").equals(outbox.get(mobile))) throw new Refused(WRONG_CODE, "验证码错误");
        outbox.remove(mobile);
        JsonObject user = users.computeIfAbsent(mobile, this::newUser);
        return obj("token", issue(user), "user_info", withCounts(user));
    }

    private static String mobile(JsonObject in) {
        String m = str(in, "mobile");
        if (!m.matches("1\\d{10}")) throw new Refused(BAD_REQUEST, "请输入正确的手机号");
        return m;
    }

    /** A mobile listed on a seed organization logs in as that organization's (verified) user. */
    private JsonObject newUser(String mobile) {
        JsonObject org = orgs.values().stream().filter(o -> mobile.equals(str(o, "mobile"))).findFirst().orElse(null);
        JsonObject u = new JsonObject();
        u.addProperty("id", org == null ? nextUserId++ : Integer.parseInt(str(org, "id")));
        u.addProperty("mobile", mobile);
        u.addProperty("user_type", org == null ? "1" : "2");
        u.addProperty("org_status", org == null ? "0" : "1");
        if (org != null) for (String k : List.of("org_name", "avatar", "tel", "address")) u.add(k, org.get(k));
        return u;
    }

    /** The user as sent: with the follow, fan and like counts of the state now. */
    private JsonObject withCounts(JsonObject user) {
        String id = str(user, "id");
        JsonObject r = user.deepCopy();
        r.addProperty("focus_count", String.valueOf(set(follows, user).size()));
        r.addProperty("fans_count", String.valueOf(follows.values().stream().filter(s -> s.contains(id)).count()));
        r.addProperty("likes_count", String.valueOf(videos.values().stream()
                .filter(v -> str(v, "user_id").equals(id)).mapToInt(v -> v.get("likes").getAsInt()).sum()));
        return r;
    }

    private String issue(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    private JsonElement refreshToken(String token, JsonObject user) {
        tokens.remove(token);
        return obj("token", issue(user));
    }

    // ---- organizations ----

    private JsonObject org(String id) {
        JsonObject o = orgs.get(id);
        if (o == null) throw new Refused(NOT_FOUND, "机构不存在");
        return o;
    }

    private boolean followed(JsonObject user, String orgId) {
        return user != null && set(follows, user).contains(orgId);
    }

    private JsonArray cates(JsonObject org) {
        JsonArray a = new JsonArray();
        for (JsonElement id : org.getAsJsonArray("cate_ids")) a.add(obj("name", cateNames.get(id.getAsString())));
        return a;
    }

    private JsonObject orgItem(JsonObject o, JsonObject user) {
        return obj("id", o.get("id"), "name", o.get("org_name"), "avatar", o.get("avatar"), "address", o.get("address"),
                "distance", str(o, "distance") + "km", "cates", cates(o), "has_collected", followed(user, str(o, "id")));
    }

    private Stream<JsonElement> followedOrgs(JsonObject user) {
        return orgs.values().stream().filter(o -> followed(user, str(o, "id"))).map(o -> orgItem(o, user));
    }

    private Stream<JsonElement> searchOrgs(JsonObject in, JsonObject user) {
        String cate = str(in, "cate_id"), keywords = str(in, "keywords").trim(), sort = str(in, "sort_type");
        Comparator<JsonObject> order = switch (sort) {
            case "views", "likes" -> Comparator.comparingDouble(o -> -o.get(sort).getAsDouble());
            case "distance" -> Comparator.comparingDouble(o -> o.get(sort).getAsDouble());
            case "" -> (a, b) -> 0;
            default -> throw new Refused(BAD_REQUEST, "unknown sort_type: " + sort);
        };
        Set<String> scope = cate.isEmpty() || cate.equals("-1") ? null : cateScope.getOrDefault(cate, Set.of());
        return orgs.values().stream()
                .filter(o -> scope == null || o.getAsJsonArray("cate_ids").asList().stream().anyMatch(c -> scope.contains(c.getAsString())))
                .filter(o -> (str(o, "org_name") + str(o, "intro") + str(o, "address") + o.getAsJsonArray("cate_ids")
                        .asList().stream().map(c -> cateNames.get(c.getAsString())).toList()).contains(keywords))
                .sorted(order).map(o -> orgItem(o, user));
    }

    private JsonElement orgDetail(JsonObject in, JsonObject user) {
        JsonObject o = org(str(in, "org_id"));
        o.addProperty("views", o.get("views").getAsInt() + 1);
        String id = str(o, "id");
        JsonObject org = obj("cates", cates(o), "org_status", 1, "has_collected", followed(user, id));
        for (String k : List.of("org_name", "avatar", "address", "intro", "tel", "lat", "lng")) org.add(k, o.get(k));
        JsonArray evs = new JsonArray(), vids = new JsonArray();
        if (o.has("events")) for (JsonElement e : o.getAsJsonArray("events")) {
            JsonObject copy = e.getAsJsonObject().deepCopy();
            copy.addProperty("has_collected", user != null && claimsOf(user).containsKey(str(copy, "id")));
            evs.add(copy);
        }
        videos.values().stream().filter(v -> str(v, "user_id").equals(id)).forEach(v -> vids.add(video(v, user)));
        return obj("org", org, "photos", o.get("photos"), "courses", o.get("courses"), "events", evs, "videos", vids);
    }

    private JsonElement orgCollect(JsonObject in, JsonObject user) {
        String id = str(org(str(in, "org_id")), "id");
        boolean on = !"1".equals(str(in, "cancel"));
        if (on) set(follows, user).add(id); else set(follows, user).remove(id);
        return obj("has_collected", on);
    }

    // ---- events ----

    private Map<String, JsonObject> claimsOf(JsonObject user) {
        return claims.computeIfAbsent(str(user, "id"), k -> new LinkedHashMap<>());
    }

    private JsonElement eventCollect(JsonObject in, JsonObject user) {
        String id = str(in, "event_id");
        if (!events.containsKey(id)) throw new Refused(NOT_FOUND, "活动不存在");
        Map<String, JsonObject> mine = claimsOf(user);
        JsonObject claim = mine.get(id);
        if ("1".equals(str(in, "cancel"))) {
            if (claim != null && claim.get("used").getAsBoolean()) throw new Refused(CONFLICT, "活动已使用，不能取消");
            mine.remove(id);
            return obj("id", id, "has_collected", false);
        }
        if (claim != null) throw new Refused(CONFLICT, "已领取该活动");
        mine.put(id, obj("create_time", System.currentTimeMillis() / 1000, "used", false));
        return obj("id", id, "has_collected", true);
    }

    private JsonElement eventCollection(JsonObject in, JsonObject user) {
        return page(in, claimsOf(user).entrySet().stream().map(c -> {
            JsonObject e = events.get(c.getKey());
            boolean used = c.getValue().get("used").getAsBoolean();
            return obj("id", c.getKey(), "name", e.get("name"), "cover", e.get("cover"),
                    "create_time", c.getValue().get("create_time"), "can_use", !used, "status_text", used ? "已使用" : "未使用",
                    "user", obj("org_name", eventOrg.get(c.getKey()).get("org_name")));
        }), "event_list");
    }

    private JsonElement setUsed(JsonObject in, JsonObject user) {
        JsonObject claim = claimsOf(user).get(str(in, "event_id"));
        if (claim == null) throw new Refused(NOT_FOUND, "未领取该活动");
        if (claim.get("used").getAsBoolean()) throw new Refused(CONFLICT, "活动已使用");
        claim.addProperty("used", true);
        return new JsonObject();
    }

    // ---- videos ----

    private JsonObject video(JsonObject v, JsonObject user) {
        JsonObject r = v.deepCopy();
        JsonObject org = orgs.get(str(v, "user_id"));
        r.addProperty("has_collected", user != null && set(likes, user).contains(str(v, "id")));
        r.add("user", obj("org_name", org.get("org_name"), "avatar", org.get("avatar"), "org_status", 1,
                "has_collected", followed(user, str(v, "user_id"))));
        return r;
    }

    private JsonElement videoPage(JsonObject in, JsonObject user, Predicate<JsonObject> filter) {
        return page(in, videos.values().stream().filter(filter).map(v -> video(v, user)), "video_list");
    }

    private JsonElement videoCollect(JsonObject in, JsonObject user) {
        JsonObject v = videos.get(str(in, "video_id"));
        if (v == null) throw new Refused(NOT_FOUND, "视频不存在");
        boolean on = !"1".equals(str(in, "cancel"));
        Set<String> mine = set(likes, user);
        if (on ? mine.add(str(v, "id")) : mine.remove(str(v, "id"))) {
            v.addProperty("likes", v.get("likes").getAsInt() + (on ? 1 : -1));
        }
        return obj("likes", v.get("likes"), "has_collected", on);
    }

    // ---- notices, images, profile ----

    private JsonElement notices(JsonObject in) {
        String type = str(in, "type");
        JsonArray r = new JsonArray();
        for (JsonElement n : seed.getAsJsonArray("notices")) {
            if (type.isEmpty() || type.equals(str(n.getAsJsonObject(), "type"))) r.add(n);
        }
        return r;
    }

    private JsonElement uploadImage(JsonObject in, JsonObject user) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(str(in, "base64_string").replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) throw new Refused(BAD_REQUEST, "图片数据无效");
        images.add(bytes);
        return obj("url", baseUrl() + "images/" + images.size());
    }

    /** Uploads by their number; seed images (mockserver/images on the classpath) by their path. */
    private void serveImage(HttpExchange ex, String name) throws IOException {
        byte[] b = null;
        if (name.matches("\\d{1,9}")) {
            int i = Integer.parseInt(name);
            if (i >= 1 && i <= images.size()) b = images.get(i - 1);
        } else try (var in = ApiServer.class.getResourceAsStream("/mockserver/images/" + name)) {
            if (in != null) b = in.readAllBytes();
        }
        if (b == null) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(b));
        send(ex, 200, type == null ? "application/octet-stream" : type, b);
    }

    private JsonElement createOrganization(JsonObject in, JsonObject user) {
        if (str(in, "org_name").isBlank()) throw new Refused(BAD_REQUEST, "机构全称未填写");
        if ("2".equals(str(user, "user_type")) && !"2".equals(str(user, "org_status"))) {
            throw new Refused(CONFLICT, "机构已认证或正在审核");
        }
        copy(in, user, ORG_FIELDS);
        user.addProperty("user_type", "2");
        user.addProperty("org_status", "3");
        return new JsonObject();
    }

    private JsonElement updateUserInfo(JsonObject in, JsonObject user) {
        copy(in, user, PROFILE_FIELDS);
        return new JsonObject();
    }

    // ---- helpers ----

    /** Copies the named, non-null request fields into the user as strings (the user entity's type). */
    private static void copy(JsonObject in, JsonObject user, List<String> keys) {
        for (String k : keys) if (in.has(k) && !in.get(k).isJsonNull()) user.addProperty(k, str(in, k));
    }

    private static JsonObject page(JsonObject in, Stream<? extends JsonElement> items, String key) {
        List<? extends JsonElement> all = items.toList();
        int page = Math.max(1, num(in, "page", 1)), size = Math.max(1, num(in, "page_size", PAGE_SIZE));
        JsonArray a = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(a::add);
        return obj(key, a, "page", page, "page_size", size, "total", all.size());
    }

    private static Set<String> set(Map<String, Set<String>> m, JsonObject user) {
        return m.computeIfAbsent(str(user, "id"), k -> new HashSet<>());
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String k, int def) {
        try {
            return Integer.parseInt(str(o, k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A JSON object from key, value pairs; values are JsonElements, strings, numbers or booleans. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonObject params(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
        JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            String[] p = kv.split("=", 2);
            in.addProperty(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
        return in;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
