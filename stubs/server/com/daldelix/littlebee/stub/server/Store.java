/*
 * Stand-in for the app's own backend (the replacement server in stubs/server; not the real service).
 * Store: the state the server keeps (users, tokens, tasks and their tags, coin changes, disputes,
 * WiFi reports, orders, messages, feedback, uploaded files), the seed read from server-data.json,
 * and the rules that change the state and compute what the answers show from it.
 */
package com.daldelix.littlebee.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

final class Store {
    interface Pusher {
        void push(String userId, JSONObject data);
    }

    static final class User {
        int id;
        String user_id, phone, country_code = "86", name, avatar = "", signature = "", device_model = "", device_id = "";
        String inviter_id = "", audit_state = "1", status = "1", openid = "", logoff_code = "", extra_city = "", device_info = "";
        int pass_ad_exam, pass_url_exam, ad_task_visible = 1, url_task_visible = 1, media_task_visible = 1, level = 1, latest_pixel;
        long created;
        boolean captcha, black, logoff, renamed;
        List<double[]> footprint = new ArrayList<>();
        List<Map<String, String>> devices = new ArrayList<>();
        List<Integer> war_rewards = new ArrayList<>(), team_rewards = new ArrayList<>();
    }

    static final class Token {
        String token, user_id, device = "", state = "ok"; // ok | other (logged in on another device) | expired | out
        long created;
    }

    static final class Tagging {
        int utt_id;
        String user_id, tag_ids = "", reason = "", ad_score = "", content_score = "";
        long time;
    }

    static final class Task {
        String task_id, owner, title = "", url = "", image = "", ua = "", tag_set = "", tag_type = "", domain_ip = "";
        String region_point = "", city_code = "", city_name = "", ad_code = "", address = "", device_model = "";
        String light = "", pressure = "", altitude = "", proximity = "", disputed_from = "", disputer = "";
        String pic_info = "", photo_hash = "", photo_digest = "", content_score = "";
        int task_type, film_location;
        double lat, lon, lat_sys, lon_sys;
        long created;
        List<Tagging> tags = new ArrayList<>();
    }

    static final class Change {
        int change_id, score;
        String user_id, kind, reason, task_id = "", from = ""; // from: the invitee whose earning paid an invite bonus
        long time;
        boolean read;
    }

    static final class Order {
        int order_id, number, cost;
        String user_id, goods_id, goods_name, kind, openid = "", ext = "";
        double lat, lon;
        long time;
    }

    static final class Wifi {
        int id, token;
        String user_id, ssid = "", bssid = "", ip = "", gps = "", cellid = "", cityCode = "", cityName = "";
        String strength = "", light = "", pressure = "", proximity = "", direction = "", electricity = "", charge_state = "";
        double latitude, longitude, altitude;
        long time;
    }

    static final class Message {
        int id;
        String user_id = "", title = "", content = "", target = "", jump_link = "";
        long time;
        List<String> read_by = new ArrayList<>();
    }

    static final class Feedback {
        int id;
        String user_id, type, content;
        List<String> images = new ArrayList<>();
        long time;
    }

    static final class Dispute {
        int id, result, score; // result: 0 pending, 1 agreed, 2 refused
        String user_id, task_id, new_task_id;
        long time;
        boolean read;
    }

    static final class Sms {
        String code, day;
        long time;
        int count;
    }

    /** Area exclusivity: the first collector who reports a tile holds it for a while. */
    static final class Hold {
        String user_id;
        long until;
    }

    static final class State {
        Map<String, Integer> seqs = new HashMap<>();
        Map<String, User> users = new LinkedHashMap<>();
        Map<String, Token> tokens = new HashMap<>();
        Map<String, Task> tasks = new LinkedHashMap<>();
        List<Change> changes = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Wifi> wifis = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Feedback> feedbacks = new ArrayList<>();
        List<Dispute> disputes = new ArrayList<>();
        Map<String, Sms> sms = new HashMap<>();
        Map<String, Hold> holds = new HashMap<>();
        Map<String, String> challenges = new HashMap<>();
        List<String> black_devices = new ArrayList<>();
        Map<String, String> qr_logins = new HashMap<>();
        Map<String, Integer> hits = new HashMap<>();
        String last_sms = "";
        transient Map<String, byte[]> files = new HashMap<>();
    }

    final JSONObject seed;
    final JSONObject cfg;
    State st = new State();
    Pusher pusher = (u, d) -> { };
    String baseUrl = "";

    Store(String seedText) {
        seed = JSON.parseObject(seedText);
        cfg = seed.getJSONObject("config");
        for (Object o : seed.getJSONArray("users")) {
            JSONObject s = (JSONObject) o;
            User u = newUser(s.getString("phone"), "86", s.getString("device_model"), "");
            u.name = s.getString("name");
            u.pass_ad_exam = s.getIntValue("pass_ad_exam");
            u.pass_url_exam = s.getIntValue("pass_url_exam");
            String inviter = s.getString("inviter");
            if (inviter != null) {
                u.inviter_id = byPhone(inviter).user_id;
            }
        }
        for (Object o : seed.getJSONArray("tasks")) {
            JSONObject s = (JSONObject) o;
            Task t = newTask(byPhone(s.getString("owner")), s.getIntValue("task_type"));
            t.title = s.getString("title");
            t.image = s.getString("image");
            t.url = s.getString("url") == null ? "" : s.getString("url");
            t.film_location = s.getIntValue("film_location");
            t.lat = t.lat_sys = s.getDoubleValue("lat");
            t.lon = t.lon_sys = s.getDoubleValue("lon");
            t.city_code = s.getString("city_code");
            t.city_name = s.getString("city_name");
            t.address = s.getString("address") == null ? "" : s.getString("address");
            t.tag_set = s.getString("tag_ids") == null ? "" : s.getString("tag_ids");
            t.device_model = byPhone(s.getString("owner")).device_model;
            for (Object g : s.getJSONArray("tags")) {
                JSONObject gs = (JSONObject) g;
                Tagging tg = new Tagging();
                tg.utt_id = next("utt");
                tg.user_id = byPhone(gs.getString("user")).user_id;
                tg.tag_ids = gs.getString("tag_ids");
                tg.content_score = gs.getString("content_score") == null ? "" : gs.getString("content_score");
                tg.time = t.created;
                t.tags.add(tg);
            }
        }
        for (Object o : seed.getJSONArray("messages")) {
            JSONObject s = (JSONObject) o;
            addMessage("", s.getString("title"), s.getString("content"), s.getString("target"), s.getString("jump_link"));
        }
    }

    // ---------------------------------------------------------------- persistence

    void load(File dir) throws IOException {
        File f = new File(dir, "state.json");
        if (!f.isFile()) {
            return;
        }
        st = new Gson().fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), State.class);
        st.files = new HashMap<>();
        File[] files = new File(dir, "files").listFiles();
        if (files != null) {
            for (File file : files) {
                st.files.put(file.getName(), Files.readAllBytes(file.toPath()));
            }
        }
    }

    void save(File dir) throws IOException {
        File files = new File(dir, "files");
        files.mkdirs();
        for (Map.Entry<String, byte[]> e : st.files.entrySet()) {
            File f = new File(files, e.getKey());
            if (!f.exists()) {
                Files.write(f.toPath(), e.getValue());
            }
        }
        Files.write(new File(dir, "state.json").toPath(), new Gson().toJson(st).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- basics

    int next(String kind) {
        int base = "user".equals(kind) ? 10000 : "task".equals(kind) ? 1000 : 0;
        int v = st.seqs.getOrDefault(kind, base) + 1;
        st.seqs.put(kind, v);
        return v;
    }

    int cfgInt(String key) {
        return cfg.getIntValue(key);
    }

    String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return baseUrl + (path.startsWith("/") ? path : "/" + path);
    }

    /** Wall-clock time read through java.time, so that a host that fakes System's clock (Robolectric) does not shift it. */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static long dayStart(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static long weekStart() {
        return dayStart(LocalDate.now().with(DayOfWeek.MONDAY));
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lon2 - lon1) * r / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    String saveFile(byte[] bytes, String ext) {
        String name = "f" + next("file") + "." + ext;
        st.files.put(name, bytes);
        return "/files/" + name;
    }

    // ---------------------------------------------------------------- users

    User newUser(String phone, String country, String device, String deviceId) {
        User u = new User();
        u.id = next("user");
        u.user_id = String.valueOf(u.id);
        u.phone = phone;
        u.country_code = country == null || country.isEmpty() ? "86" : country;
        u.name = "小蜂" + phone.substring(Math.max(0, phone.length() - 4));
        u.device_model = device == null ? "" : device;
        u.device_id = deviceId == null ? "" : deviceId;
        u.created = now();
        st.users.put(u.user_id, u);
        return u;
    }

    User byPhone(String phone) {
        for (User u : st.users.values()) {
            if (u.phone.equals(phone) && !u.logoff) {
                return u;
            }
        }
        return null;
    }

    User user(String id) {
        return id == null ? null : st.users.get(id);
    }

    /** A new login: the user's earlier tokens end, as "logged in on another device" when that was another device. */
    String issueToken(User u, String device) {
        for (Token t : st.tokens.values()) {
            if (t.user_id.equals(u.user_id) && "ok".equals(t.state)) {
                t.state = t.device.equals(device) ? "out" : "other";
            }
        }
        Token t = new Token();
        t.token = UUID.randomUUID().toString().replace("-", "");
        t.user_id = u.user_id;
        t.device = device;
        t.created = now();
        st.tokens.put(t.token, t);
        return t.token;
    }

    List<User> invitees(User u) {
        return filter(new ArrayList<>(st.users.values()), x -> u.user_id.equals(x.inviter_id) && !x.logoff);
    }

    /** A team is an inviter and the users he invited. */
    List<User> team(User u) {
        User leader = u.inviter_id.isEmpty() ? u : user(u.inviter_id);
        List<User> team = invitees(leader);
        team.add(0, leader);
        return team;
    }

    // ---------------------------------------------------------------- coins

    /** Books a coin change, pushes it over the socket, pays the inviter's share and checks the level. */
    Change credit(User u, String kind, int score, String reason, String taskId) {
        if (score == 0) {
            return null;
        }
        Change c = new Change();
        c.change_id = next("change");
        c.user_id = u.user_id;
        c.kind = kind;
        c.score = score;
        c.reason = reason;
        c.task_id = taskId == null ? "" : taskId;
        c.time = now();
        st.changes.add(c);
        pusher.push(u.user_id, obj("type", 1, "changeScore", score));
        User inviter = user(u.inviter_id);
        if (score > 0 && inviter != null && !kind.startsWith("invite")) {
            int bonus = (int) Math.floor(score * cfg.getDoubleValue("invite_bonus_rate"));
            Change b = credit(inviter, "invite_bonus", bonus, "好友" + u.name + "的收益分成", taskId);
            if (b != null) {
                b.from = u.user_id;
            }
        }
        checkLevel(u);
        return c;
    }

    int sum(User u, Predicate<Change> p) {
        int s = 0;
        for (Change c : st.changes) {
            if (c.user_id.equals(u.user_id) && p.test(c)) {
                s += c.score;
            }
        }
        return s;
    }

    int balance(User u) {
        return sum(u, c -> true);
    }

    int gained(User u) {
        return sum(u, c -> c.score > 0);
    }

    int spent(User u) {
        return -sum(u, c -> c.score < 0);
    }

    int levelOf(User u) {
        int tiles = tilesOwned(u).size(), invites = invitees(u).size(), gained = gained(u), level = 1;
        for (Object o : seed.getJSONArray("levels")) {
            JSONObject l = (JSONObject) o;
            if (gained >= l.getIntValue("min_token") && tiles >= l.getIntValue("min_tiles") && invites >= l.getIntValue("min_invitee")) {
                level = Math.max(level, l.getIntValue("level"));
            }
        }
        return level;
    }

    JSONObject levelRow(int level) {
        JSONObject row = null;
        for (Object o : seed.getJSONArray("levels")) {
            if (((JSONObject) o).getIntValue("level") <= level) {
                row = (JSONObject) o;
            }
        }
        return row;
    }

    void checkLevel(User u) {
        int level = levelOf(u);
        if (level > u.level) {
            u.level = level;
            pusher.push(u.user_id, obj("type", 4, "upgradeLevel", level));
        }
    }

    // ---------------------------------------------------------------- tiles and territory war

    String tileKey(double lat, double lon) {
        double size = cfg.getDoubleValue("tile_size");
        return (long) Math.floor(lat / size) + ":" + (long) Math.floor(lon / size);
    }

    /** Tile -> owner: the user with the most billboard photos in it (the earliest on a tie). */
    Map<String, String> tileOwners() {
        Map<String, Map<String, Integer>> counts = new LinkedHashMap<>();
        for (Task t : st.tasks.values()) {
            if (t.task_type == 1 && t.disputed_from.isEmpty()) {
                counts.computeIfAbsent(tileKey(t.lat, t.lon), k -> new LinkedHashMap<>()).merge(t.owner, 1, Integer::sum);
            }
        }
        Map<String, String> owners = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Integer>> e : counts.entrySet()) {
            String best = null;
            for (Map.Entry<String, Integer> c : e.getValue().entrySet()) {
                if (best == null || c.getValue() > e.getValue().get(best)) {
                    best = c.getKey();
                }
            }
            owners.put(e.getKey(), best);
        }
        return owners;
    }

    List<String> tilesOwned(User u) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String> e : tileOwners().entrySet()) {
            if (e.getValue().equals(u.user_id)) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    int teamTiles(User u) {
        int n = 0;
        for (User m : team(u)) {
            n += tilesOwned(m).size();
        }
        return n;
    }

    /** Pays the territory-war tiers a user (or his team) has newly reached and pushes the reward picture. */
    void checkWar(User u) {
        JSONObject war = seed.getJSONObject("war");
        int own = tilesOwned(u).size();
        for (Object o : war.getJSONArray("person_reward")) {
            JSONObject tier = (JSONObject) o;
            int tiles = tier.getIntValue("tiles");
            if (own >= tiles && !u.war_rewards.contains(tiles)) {
                u.war_rewards.add(tiles);
                credit(u, "war_token", tier.getIntValue("token"), "地盘大战：占领" + tiles + "块地皮", "");
                pusher.push(u.user_id, obj("type", 5, "tileBattleRewardPic", abs(tier.getString("pic"))));
            }
        }
        List<User> team = team(u);
        User leader = team.get(0);
        int teamTiles = teamTiles(u);
        for (Object o : war.getJSONArray("team_reward")) {
            JSONObject tier = (JSONObject) o;
            int tiles = tier.getIntValue("tiles");
            if (team.size() > 1 && teamTiles >= tiles && !leader.team_rewards.contains(tiles)) {
                leader.team_rewards.add(tiles);
                for (User m : team) {
                    credit(m, "war_token", tier.getIntValue("token"), "地盘大战：团队占领" + tiles + "块地皮", "");
                    pusher.push(m.user_id, obj("type", 5, "tileBattleRewardPic", abs(tier.getString("pic"))));
                }
            }
        }
    }

    JSONObject tileJson(String key, int type, int count) {
        double size = cfg.getDoubleValue("tile_size");
        String[] p = key.split(":");
        double s = Long.parseLong(p[0]) * size, w = Long.parseLong(p[1]) * size, n = s + size, e = w + size;
        return obj("type", type, "count", count, "center", point(s + size / 2, w + size / 2), "sw", point(s, w),
                "se", point(s, e), "ne", point(n, e), "nw", point(n, w));
    }

    static JSONObject point(double lat, double lon) {
        return obj("lat", lat, "lon", lon);
    }

    // ---------------------------------------------------------------- tasks, tags and consensus

    Task newTask(User owner, int type) {
        Task t = new Task();
        t.task_id = String.valueOf(next("task"));
        t.owner = owner.user_id;
        t.task_type = type;
        t.created = now();
        st.tasks.put(t.task_id, t);
        return t;
    }

    JSONArray tags(int type) {
        return seed.getJSONObject("tags").getJSONArray(String.valueOf(type));
    }

    JSONObject tag(int type, String id) {
        for (Object o : tags(type)) {
            if (((JSONObject) o).getString("tag_id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    String tagNames(int type, String ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            JSONObject t = tag(type, id.trim());
            if (t != null) {
                sb.append(sb.length() > 0 ? "," : "").append(t.getString("tag_name"));
            }
        }
        return sb.toString();
    }

    String reasonDesc(String value) {
        for (Object o : seed.getJSONArray("reasons")) {
            if (((JSONObject) o).getString("value").equals(value)) {
                return ((JSONObject) o).getString("desc");
            }
        }
        return null;
    }

    Tagging tagging(Task t, String userId) {
        for (Tagging g : t.tags) {
            if (g.user_id.equals(userId)) {
                return g;
            }
        }
        return null;
    }

    Map<String, Integer> votes(Task t) {
        Map<String, Integer> votes = new LinkedHashMap<>();
        for (Tagging g : t.tags) {
            for (String id : g.tag_ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    votes.merge(id.trim(), 1, Integer::sum);
                }
            }
        }
        return votes;
    }

    /** The agreed tag once enough users tagged the task: the one most voted for; null before. */
    String agreed(Task t) {
        if (t.tags.size() < cfgInt("consensus_count")) {
            return null;
        }
        String best = null;
        for (Map.Entry<String, Integer> e : votes(t).entrySet()) {
            if (best == null || e.getValue() > votes(t).get(best)) {
                best = e.getKey();
            }
        }
        return best;
    }

    boolean isRight(Task t, Tagging g) {
        String a = agreed(t);
        return a != null && Arrays.asList(g.tag_ids.split(",")).contains(a);
    }

    /** 0 in review, 1 passed (agreed tag is a passing one), 2 refused. */
    int taskStatus(Task t) {
        String a = agreed(t);
        if (a == null) {
            return 0;
        }
        JSONObject tag = tag(t.task_type, a);
        return tag != null && tag.getBooleanValue("pass") ? 1 : 2;
    }

    /** 0 in review, 1 the user's tag agrees with the result, 2 it does not. */
    int tagStatus(Task t, Tagging g) {
        return agreed(t) == null ? 0 : isRight(t, g) ? 1 : 2;
    }

    /** Once a task opened by a dispute reaches its result, the dispute is settled from it. */
    void settleDisputes(Task t) {
        String a = agreed(t);
        if (a == null || t.disputed_from.isEmpty()) {
            return;
        }
        for (Dispute d : st.disputes) {
            if (d.new_task_id.equals(t.task_id) && d.result == 0) {
                Tagging own = tagging(st.tasks.get(d.task_id), d.user_id);
                boolean agreedWithDisputer = own != null && Arrays.asList(own.tag_ids.split(",")).contains(a);
                d.result = agreedWithDisputer ? 1 : 2;
                if (agreedWithDisputer) {
                    d.score = cfgInt("dispute_reward");
                    credit(user(d.user_id), "dispute_token", d.score, "争议成功", d.task_id);
                }
            }
        }
    }

    JSONObject findItem(Task t, User viewer) {
        User owner = user(t.owner);
        Tagging mine = viewer == null ? null : tagging(t, viewer.user_id);
        String agreed = agreed(t);
        JSONObject fl = filmLocation(t.film_location);
        JSONObject o = new JSONObject(true);
        o.put("task_id", t.task_id);
        o.put("task_type", t.task_type);
        o.put("task_title", t.title);
        o.put("task_icon", abs(t.task_type != 2 || fl == null ? t.image : fl.getString("icon")));
        o.put("task_address", abs(t.task_type == 0 ? t.url : t.image));
        o.put("ad_address", abs(t.task_type == 2 ? t.url : t.image));
        o.put("task_ua", t.ua);
        o.put("tag_set", t.tag_set);
        o.put("tag_type", t.tag_type);
        o.put("min_utt_id", mine == null ? "" : String.valueOf(mine.utt_id));
        o.put("region_point", t.region_point);
        o.put("is_read", "1");
        o.put("film_location_desc", fl == null ? "" : fl.getString("description"));
        o.put("film_location_value", t.film_location);
        o.put("device_model", t.device_model);
        o.put("proximity", t.proximity);
        o.put("light", t.light);
        o.put("pressure", t.pressure);
        o.put("altitude", t.altitude);
        o.put("task_agreed_tag", agreed == null ? "" : tagNames(t.task_type, agreed));
        o.put("user_id", t.owner);
        o.put("user_name", owner == null ? "" : owner.name);
        o.put("user_avatar", owner == null ? "" : avatar(owner));
        boolean ownerView = viewer != null && viewer.user_id.equals(t.owner);
        o.put("user_tagged_status", mine != null ? tagStatus(t, mine) : ownerView ? taskStatus(t) : 0);
        o.put("transmit_time", time(t.created));
        o.put("transmit_location", obj("latitude", t.lat, "longitude", t.lon, "latitude_sys", t.lat_sys, "longitude_sys", t.lon_sys,
                "city_code", t.city_code, "address", t.address, "ad_code", t.ad_code, "device", t.device_model));
        o.put("city_name", t.city_name);
        o.put("tagged_name", mine == null ? "" : t.task_type == 1 && "1".equals(mine.tag_ids) && reasonDesc(mine.reason) != null
                ? reasonDesc(mine.reason) : tagNames(t.task_type, mine.tag_ids));
        o.put("tagged_user_count", String.valueOf(t.tags.size()));
        o.put("created_by_disputed", t.disputed_from.isEmpty() ? "0" : "1");
        // the viewer's own tags, each with its result against the agreed tag: 0 in review, 1 right, 2 wrong
        JSONArray info = new JSONArray();
        for (String raw : mine == null ? new String[0] : mine.tag_ids.split(",")) {
            String id = raw.trim();
            if (!id.isEmpty()) {
                info.add(obj("tag_name", tagNames(t.task_type, id), "tagged_result",
                        String.valueOf(agreed == null ? 0 : agreed.equals(id) ? 1 : 2)));
            }
        }
        o.put("tagged_info", info);
        if (t.task_type == 0) {
            String host = t.url.replaceFirst("^[a-z]+://", "").replaceFirst("[/:?].*$", "");
            o.put("domain_info", obj("name", t.title, "domain", host, "type", "", "updated", time(t.created), "audit_date", "",
                    "license", "", "company", "", "user_avatar", owner == null ? "" : avatar(owner), "user_name", owner == null ? "" : owner.name));
        }
        return o;
    }

    /** TaskAgreeEntity: the task's result as the given user sees it. */
    JSONObject agreeInfo(Task t, User viewer) {
        Tagging mine = tagging(t, viewer.user_id);
        String agreed = agreed(t);
        Map<String, Integer> votes = votes(t);
        JSONObject o = new JSONObject(true);
        // a web task made from a shared page carries its creator's stars: they count with the reviewers'
        double ad = 0, content = t.content_score.isEmpty() ? 0 : Double.parseDouble(t.content_score);
        int nAd = 0, nContent = t.content_score.isEmpty() ? 0 : 1;
        for (Tagging g : t.tags) {
            if (!g.ad_score.isEmpty()) {
                ad += Double.parseDouble(g.ad_score);
                nAd++;
            }
            if (!g.content_score.isEmpty()) {
                content += Double.parseDouble(g.content_score);
                nContent++;
            }
        }
        o.put("ad_avg_grade", nAd == 0 ? "0" : String.format("%.1f", ad / nAd));
        o.put("content_avg_grade", nContent == 0 ? 0 : Math.round(content / nContent * 10) / 10.0);
        o.put("change_score_sum", String.valueOf(sum(viewer, c -> c.task_id.equals(t.task_id))));
        o.put("tag_info_list", tagInfo(t, votes, agreed, mine));
        o.put("tagged_name", mine == null ? "" : tagNames(t.task_type, mine.tag_ids));
        o.put("user_tagged_name", mine == null ? "" : tagNames(t.task_type, mine.tag_ids));
        o.put("tagged_user_count", String.valueOf(t.tags.size()));
        o.put("task_agreed_tag_name", agreed == null ? "" : tagNames(t.task_type, agreed));
        o.put("task_is_agreed", agreed != null);
        o.put("task_type", t.task_type);
        o.put("taskid", t.task_id);
        o.put("userid", viewer.user_id);
        o.put("scene", t.task_type == 0 ? "url" : "ad");
        Dispute d = null;
        for (Dispute x : st.disputes) {
            if (x.task_id.equals(t.task_id) && x.user_id.equals(viewer.user_id)) {
                d = x;
            }
        }
        o.put("have_disputed_task", d != null);
        Task dt = d == null ? null : st.tasks.get(d.new_task_id);
        o.put("disputed_task_is_agreed", d != null && d.result == 1);
        o.put("disputed_task_agreed_by_admin", 0);
        o.put("disputed_change_score_sum", String.valueOf(d == null ? 0 : d.score));
        o.put("disputed_agreed_tag_info_list", dt == null ? new JSONArray() : tagInfo(dt, votes(dt), agreed(dt), tagging(st.tasks.get(d.task_id), viewer.user_id)));
        o.put("is_reach_number_to_disputed", agreed != null);
        return o;
    }

    private JSONArray tagInfo(Task t, Map<String, Integer> votes, String agreed, Tagging mine) {
        JSONArray list = new JSONArray();
        for (Object o : tags(t.task_type)) {
            String id = ((JSONObject) o).getString("tag_id");
            int n = votes.getOrDefault(id, 0);
            list.add(obj("tag_id", id, "tag_name", ((JSONObject) o).getString("tag_name"), "tagged_count", n,
                    "tagged_per", t.tags.isEmpty() ? 0 : Math.round(n * 1000f / t.tags.size()) / 10f,
                    "tag_is_agreed", id.equals(agreed), "user_is_tagged", mine != null && Arrays.asList(mine.tag_ids.split(",")).contains(id)));
        }
        return list;
    }

    JSONObject filmLocation(int value) {
        for (Object o : seed.getJSONArray("film_locations")) {
            if (((JSONObject) o).getIntValue("value") == value) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    int price(int film, String cityCode) {
        JSONObject fl = filmLocation(film);
        Double factor = seed.getJSONObject("city_factors").getDouble(cityCode == null ? "" : cityCode);
        return fl == null ? 0 : (int) Math.round(fl.getIntValue("price") * (factor == null ? 1 : factor));
    }

    boolean photoToday(User u) {
        long today = dayStart(LocalDate.now());
        for (Task t : st.tasks.values()) {
            if (t.owner.equals(u.user_id) && t.task_type == 1 && t.created >= today) {
                return true;
            }
        }
        return false;
    }

    /** The hold on a tile, if another user still holds it. */
    Hold holdOf(String tile, User u) {
        Hold h = st.holds.get(tile);
        return h != null && h.until > now() && !h.user_id.equals(u.user_id) ? h : null;
    }

    void hold(String tile, User u) {
        Hold h = st.holds.get(tile);
        if (h == null || h.until <= now()) {
            h = new Hold();
            h.user_id = u.user_id;
            h.until = now() + cfgInt("exclusive_minutes") * 60000L;
            st.holds.put(tile, h);
        }
    }

    JSONObject exclusive(Hold h, String tile) {
        User holder = user(h.user_id);
        int photos = filter(new ArrayList<>(st.tasks.values()), t -> t.owner.equals(h.user_id) && t.task_type == 1
                && tile.equals(tileKey(t.lat, t.lon)) && t.created > h.until - cfgInt("exclusive_minutes") * 60000L).size();
        return obj("exclusive_user_id", holder.user_id, "exclusive_user_name", holder.name, "exclusive_user_avatar", avatar(holder),
                "expireTime", (int) Math.ceil((h.until - now()) / 60000.0), "timeSpan", cfgInt("exclusive_minutes"),
                "max", photos >= cfgInt("exclusive_max_tasks"));
    }

    // ---------------------------------------------------------------- messages

    Message addMessage(String userId, String title, String content, String target, String link) {
        Message m = new Message();
        m.id = next("message");
        m.user_id = userId;
        m.title = title;
        m.content = content;
        m.target = target == null ? "" : target;
        m.jump_link = link == null ? "" : link;
        m.time = now();
        st.messages.add(m);
        return m;
    }

    List<Message> messages(User u) {
        List<Message> out = filter(st.messages, m -> m.user_id.isEmpty() || m.user_id.equals(u.user_id));
        out.sort(Comparator.comparingInt((Message m) -> m.id).reversed());
        return out;
    }

    // ---------------------------------------------------------------- projections

    String avatar(User u) {
        return abs(u.avatar.isEmpty() ? cfg.getString("default_avatar") : u.avatar);
    }

    JSONObject userInfo(User u, boolean self) {
        User inviter = user(u.inviter_id);
        JSONObject o = new JSONObject(true);
        o.put("id", u.id);
        o.put("user_id", u.user_id);
        o.put("user_name", u.name);
        o.put("user_phone", self ? u.phone : "");
        o.put("user_avatar", avatar(u));
        o.put("user_signature", u.signature);
        o.put("user_level", u.level);
        o.put("user_score", String.valueOf(gained(u)));
        o.put("user_useful_score", String.valueOf(balance(u)));
        o.put("user_exchanged_score", String.valueOf(spent(u)));
        int rank = rankOf(u, gainsBetween(dayStart(LocalDate.now().minusDays(1)), dayStart(LocalDate.now())));
        o.put("daily_ranking", rank > 0 ? String.valueOf(rank) : "");
        o.put("device_model", u.device_model);
        o.put("country_code", u.country_code);
        o.put("inviter_id", u.inviter_id);
        o.put("inviter_name", inviter == null ? "" : inviter.name);
        o.put("inviter_avatar", inviter == null ? "" : avatar(inviter));
        o.put("audit_state", u.audit_state);
        o.put("status", u.status);
        o.put("modify_pass", u.renamed ? "1" : "0");
        o.put("pass_ad_exam", u.pass_ad_exam);
        o.put("pass_url_exam", u.pass_url_exam);
        o.put("ad_task_visible", u.ad_task_visible);
        o.put("url_task_visible", u.url_task_visible);
        o.put("send_task_number", filter(new ArrayList<>(st.tasks.values()), t -> t.owner.equals(u.user_id)).size());
        o.put("tagged_task_number", filter(new ArrayList<>(st.tasks.values()), t -> tagging(t, u.user_id) != null).size());
        o.put("score_change_unread", filter(st.changes, c -> c.user_id.equals(u.user_id) && !c.read).isEmpty() ? "0" : "1");
        o.put("latest_pixel", u.latest_pixel);
        o.put("wifi_count", filter(st.wifis, w -> w.user_id.equals(u.user_id)).size());
        o.put("fresh_user", now() - u.created < 86400000L);
        o.put("fresh_notice", filter(messages(u), m -> !m.read_by.contains(u.user_id)).size());
        return o;
    }

    /** Per user: the sum of gains (or of whatever the function gives) in a time window. */
    Function<User, Integer> gainsBetween(long from, long to) {
        return u -> sum(u, c -> c.score > 0 && c.time >= from && c.time < to);
    }

    List<User> ranked(Function<User, Integer> value) {
        List<User> list = filter(new ArrayList<>(st.users.values()), u -> !u.logoff && value.apply(u) > 0);
        list.sort(Comparator.comparing((User u) -> -value.apply(u)).thenComparingInt(u -> u.id));
        return list;
    }

    int rankOf(User u, Function<User, Integer> value) {
        return ranked(value).indexOf(u) + 1;
    }

    JSONObject rankEntity(User u, int sort, int value) {
        return obj("sort", sort, "user_id", u.user_id, "user_name", u.name, "user_avatar", avatar(u), "device_model", u.device_model,
                "score_total", value, "used_score", spent(u), "change_score", value, "user_level", u.level);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }
}
