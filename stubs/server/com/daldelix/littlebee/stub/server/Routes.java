/*
 * Stand-in for the app's own backend (the replacement server in stubs/server; not the real service).
 * Routes: every endpoint the app calls, by path, each computing its answer from the state in Store.
 * Answers use the app's envelope {code, msg, data, messageData, tipsMsg}; refusals carry the codes
 * the app handles. For the request beans the first commit lacks, the paths named here are the ones to use.
 */
package com.daldelix.littlebee.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.daldelix.littlebee.stub.server.Store.Change;
import com.daldelix.littlebee.stub.server.Store.Dispute;
import com.daldelix.littlebee.stub.server.Store.Hold;
import com.daldelix.littlebee.stub.server.Store.Message;
import com.daldelix.littlebee.stub.server.Store.Order;
import com.daldelix.littlebee.stub.server.Store.Tagging;
import com.daldelix.littlebee.stub.server.Store.Task;
import com.daldelix.littlebee.stub.server.Store.Token;
import com.daldelix.littlebee.stub.server.Store.User;
import com.daldelix.littlebee.stub.server.Store.Wifi;
import com.daldelix.littlebee.stub.server.StubServer.Req;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.daldelix.littlebee.stub.server.Store.filter;
import static com.daldelix.littlebee.stub.server.Store.obj;

final class Routes {
    /** A refusal: the envelope's code and msg, with optional data and tipsMsg. */
    static final class Refusal extends RuntimeException {
        final int code;
        final Object data;
        String tips;

        Refusal(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }

        Refusal tips(String t) {
            tips = t;
            return this;
        }
    }

    /** A success that also carries messageData (the task lists' query_time). */
    static final class Listing {
        final Object data, messageData;

        Listing(Object data, Object messageData) {
            this.data = data;
            this.messageData = messageData;
        }
    }

    /** An answer outside the envelope (ads host, IP lookup). */
    static final class Raw {
        final int status;
        final String type, body;

        Raw(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Req r, User me);
    }

    private static final String[] KINDS = {"mark_url_token", "wifi_token", "push_ad_token", "mark_ad_token", "sign_in_ad_token",
            "invite_token", "invite_bonus", "used_cash_token", "used_phone_token", "used_weixin_token", "used_invite_token",
            "used_sign_in_ad_token", "switch_device_token", "labor_fee", "network_detection_token", "war_token", "dispute_token"};
    private final Store s;
    private final Map<String, Handler> open = new HashMap<>(), authed = new HashMap<>();
    private final Random random = new Random();
    int apkSize;

    Routes(Store store) {
        s = store;
        account();
        user();
        photo();
        tasks();
        war();
        shop();
        wifiAndMore();
    }

    // ---------------------------------------------------------------- dispatch

    Object call(Req r) {
        if (r.path.startsWith("api/ads/")) {
            return ads(r);
        }
        if (r.path.matches("(ipv[46]/)?(remote/ip|ip)|ipv[46]")) {
            String ip = r.remote;
            boolean v6 = r.path.startsWith("ipv6");
            return new Raw(200, "text/plain", v6 && !ip.contains(":") ? "::ffff:" + ip : ip);
        }
        if (r.path.equals("remote/ip_location")) {
            // where the caller's address is: this lookup knows only the reserved ranges
            String where = r.remote.startsWith("127.") || r.remote.matches("(0:)*:?:?1") ? "本机" : r.remote.matches("(10|192\\.168)\\..*") ? "局域网" : "";
            return new Raw(where.isEmpty() ? 404 : 200, "application/json", obj("ip", r.remote, "country", where, "province", "").toJSONString());
        }
        try {
            checkClient(r);
            Handler h = open.get(r.path);
            User me = null;
            if (h == null) {
                h = authed.get(r.path);
                if (h == null) {
                    StubServer.log("no endpoint for /" + r.path + " " + r.params);
                    throw new Refusal(404, "API_NOT_FOUND", "");
                }
                me = session(r);
            } else if (s.st.tokens.containsKey(r.header("access-token"))) {
                Token t = s.st.tokens.get(r.header("access-token"));
                me = "ok".equals(t.state) ? s.user(t.user_id) : null;
            }
            Object out = h.handle(r, me);
            if (out instanceof Listing) {
                return envelope(200, "SUCCESS", ((Listing) out).data, ((Listing) out).messageData, null);
            }
            return envelope(200, "SUCCESS", out, null, null);
        } catch (Refusal f) {
            return envelope(f.code, f.getMessage(), f.data, null, f.tips);
        }
    }

    private static JSONObject envelope(int code, String msg, Object data, Object messageData, String tips) {
        JSONObject o = obj("code", code, "msg", msg, "data", data == null ? "" : data);
        if (messageData != null) {
            o.put("messageData", messageData);
        }
        if (tips != null) {
            o.put("tipsMsg", tips);
        }
        return o;
    }

    /** Refusals that depend on the client itself: an old system, a forbidden device type, an old app. */
    private void checkClient(Req r) {
        int sdk = parseInt(r.header("os-version-str"), 0);
        if (sdk > 0 && sdk < s.cfgInt("min_os_sdk")) {
            throw "login_check".equals(r.path) ? refuse("OS_VERSION_TOO_LOW")
                    : new Refusal(444, "OS_VERSION_TOO_LOW", obj("android_min_os_version", String.valueOf(s.cfgInt("min_os_sdk"))));
        }
        JSONArray forbidden = s.cfg.getJSONArray("device_type_blacklist");
        if (forbidden.contains(r.header("device-model"))) {
            throw new Refusal(444, "DEVICE_TYPE_IN_BLACKLIST", obj("currentDevice", r.header("device-model"), "forbiddenDevices", forbidden));
        }
        String min = s.cfg.getString("min_api_version"), api = r.header("api-version");
        if (!min.isEmpty() && !api.isEmpty() && compareVersions(api, min) < 0) {
            throw refuse("API_VERSION_NOT_SUPPORT");
        }
    }

    /** The user behind the access-token header, or the refusal the app handles for it. */
    private User session(Req r) {
        Token t = s.st.tokens.get(r.header("access-token"));
        User u = t == null ? null : s.user(t.user_id);
        if (u == null || u.logoff || "out".equals(t.state)) {
            throw new Refusal(403, "LOG_WRONG_ACCESS_TOKEN", "");
        }
        if ("expired".equals(t.state) || Store.now() - t.created > s.cfgInt("token_days") * 86400000L) {
            throw new Refusal(403, "LOG_EXPIRES", "");
        }
        if ("other".equals(t.state)) {
            throw refuse("LOGIN_ON_OTHER_DEVICE");
        }
        if (u.black) {
            throw refuse("LOGIN_USER_BLACK");
        }
        if (s.st.black_devices.contains(r.header("device-unique-id"))) {
            throw refuse("DEVICE_BLACK");
        }
        return u;
    }

    private void open(String path, Handler h) {
        open.put(path, h);
    }

    private void on(String path, Handler h) {
        authed.put(path, h);
    }

    static Refusal refuse(String msg) {
        return new Refusal(200, msg, "");
    }

    static Refusal refuse(String msg, Object data) {
        return new Refusal(200, msg, data);
    }

    static void need(boolean ok, String msg) {
        if (!ok) {
            throw refuse(msg);
        }
    }

    private static void noCaptcha(User me) {
        need(!me.captcha, "NEED_SHOW_GEETEST");
    }

    private static int parseInt(String v, int def) {
        try {
            return (int) Double.parseDouble(v);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = parseInt(i < x.length ? x[i] : "0", 0) - parseInt(i < y.length ? y[i] : "0", 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** The user named by others_user_id, or the caller when it is empty. */
    private User target(Req r, User me, String... names) {
        String id = r.p(names.length == 0 ? new String[]{"others_user_id"} : names);
        if (id.isEmpty()) {
            return me;
        }
        User u = s.user(id);
        need(u != null, "USER_OTHERS_USERID_WRONG");
        return u;
    }

    private Task task(Req r, String nullMsg, String wrongMsg) {
        String id = r.p("task_id", "taskId", "taskid");
        need(!id.isEmpty(), nullMsg);
        Task t = s.st.tasks.get(id);
        need(t != null, wrongMsg);
        return t;
    }

    private static <T> List<T> page(List<T> list, int index, int size) {
        int from = Math.max(index, 0) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static <T> JSONArray array(List<T> list, Function<T, Object> f) {
        JSONArray a = new JSONArray();
        for (T t : list) {
            a.add(f.apply(t));
        }
        return a;
    }

    private String code4() {
        return String.format("%04d", random.nextInt(10000));
    }

    /** A copy of seed data with the named keys' paths made absolute URLs (nested lists included). */
    private JSONArray absolute(JSONArray seedList, String... keys) {
        JSONArray copy = JSON.parseArray(seedList.toJSONString());
        absoluteIn(copy, keys);
        return copy;
    }

    private void absolute(JSONObject o, String... keys) {
        for (Map.Entry<String, Object> e : o.entrySet()) {
            if (e.getValue() instanceof JSONArray) {
                absoluteIn((JSONArray) e.getValue(), keys);
            } else if (Arrays.asList(keys).contains(e.getKey())) {
                e.setValue(s.abs(String.valueOf(e.getValue())));
            }
        }
    }

    private void absoluteIn(JSONArray a, String... keys) {
        for (Object o : a) {
            if (o instanceof JSONObject) {
                absolute((JSONObject) o, keys);
            }
        }
    }

    private void footprint(User u, double lat, double lon) {
        if (!Double.isNaN(lat) && !Double.isNaN(lon)) {
            u.footprint.add(new double[]{lat, lon, Store.now()});
        }
    }

    // ---------------------------------------------------------------- login and account

    private void checkPhone(String phone) {
        need(!phone.isEmpty(), "AUTH_NULL_PHONE");
        need(phone.matches("\\d{5,15}"), "SMS_WRONG_PHONE_NUMBER");
        need(!s.cfg.getJSONArray("high_risk_phones").contains(phone), "SMS_HIGH_RISK_PHONE_NUMBER");
    }

    private boolean signedOff(String phone) {
        for (User u : s.st.users.values()) {
            if (u.logoff && u.phone.equals(phone)) {
                return true;
            }
        }
        return false;
    }

    /** Logs the phone's account in on this device (creating it on first login) and issues a token. */
    private JSONObject login(Req r, String phone) {
        String device = r.header("device-unique-id"), model = r.p("device_model").isEmpty() ? r.header("device-model") : r.p("device_model");
        need(device.isEmpty() || !s.st.black_devices.contains(device), "DEVICE_BLACK");
        need(!signedOff(phone) || s.byPhone(phone) != null, "USER_SIGN_OFF");
        User u = s.byPhone(phone);
        boolean first = u == null;
        if (first) {
            u = s.newUser(phone, r.p("country_code"), model, device);
        }
        need(!u.black, "LOGIN_USER_BLACK");
        boolean switched = !first && !device.isEmpty() && !u.device_id.isEmpty() && !device.equals(u.device_id);
        if (switched) {
            int cost = Math.min(s.cfgInt("switch_device_cost"), Math.max(0, s.balance(u)));
            s.credit(u, "switch_device_token", -cost, "更换设备登录", "");
        }
        if (first || switched || u.device_id.isEmpty()) {
            u.devices.add(new HashMap<>(Map.of("device_model", model, "auth_login_time", Store.time(Store.now()),
                    "city", r.p("city"))));
            u.device_id = device;
            u.device_model = model.isEmpty() ? u.device_model : model;
        }
        String token = s.issueToken(u, device);
        JSONObject info = s.userInfo(u, true);
        info.put("access_token", token);
        return info;
    }

    private void account() {
        open("login_check", (r, me) -> {
            String phone = r.p("user_phone"), device = r.header("device-unique-id");
            checkPhone(phone);
            need(device.isEmpty() || !s.st.black_devices.contains(device), "DEVICE_BLACK");
            User u = s.byPhone(phone);
            need(u != null || !signedOff(phone), "USER_SIGN_OFF");
            need(u == null || !u.black, "LOGIN_USER_BLACK");
            if (u != null && !device.isEmpty() && !u.device_id.isEmpty() && !device.equals(u.device_id)) {
                throw refuse("AUTH_CHANGE_DEVICE", "该账号已在其他设备登录，更换设备登录将扣除" + s.cfgInt("switch_device_cost") + "金币");
            }
            return "";
        });
        open("sms_code", (r, me) -> {
            String phone = r.p("user_phone");
            checkPhone(phone);
            Store.Sms sms = s.st.sms.computeIfAbsent(phone, k -> new Store.Sms());
            String today = LocalDate.now().toString();
            if (!today.equals(sms.day)) {
                sms.day = today;
                sms.count = 0;
            }
            need(sms.count < s.cfgInt("sms_daily_max"), "SMS_BUSINESS_LIMIT_CONTROL");
            sms.count++;
            sms.code = code4();
            sms.time = Store.now();
            s.st.last_sms = sms.code;
            StubServer.log("SMS to +" + (r.p("country_code").isEmpty() ? "86" : r.p("country_code")) + " " + phone + ": code " + sms.code);
            return "";
        });
        open("auth", (r, me) -> {
            String phone = r.p("user_phone"), code = r.p("sms_code");
            checkPhone(phone);
            need(!code.isEmpty(), "AUTH_NULL_SMSCODE");
            Store.Sms sms = s.st.sms.get(phone);
            need(sms != null && code.equals(sms.code), "AUTH_WRONG_SMSCODE");
            need(Store.now() - sms.time < s.cfgInt("sms_minutes") * 60000L, "AUTH_EXPIRES_SMSCODE");
            sms.code = "";
            return login(r, phone);
        });
        open("verify_mobile", (r, me) -> {
            need(!r.p("accesscode").isEmpty(), "ONEPASS_VERIFY_PARAMS_NULL");
            String phone = r.p("phone");
            need(!phone.isEmpty(), "ONEPASS_VERIFY_FAIL");
            checkPhone(phone);
            return login(r, phone);
        });
        open("api/homles", (r, me) -> {
            need(!r.p("admin_key").isEmpty(), "API_ADMIN_KEY_NULL");
            need(!r.p("data").isEmpty(), "BROWSE_DATA_NULL");
            s.st.hits.merge("homles", 1, Integer::sum);
            return "";
        });
        open("api/getLimitByViewStep", (r, me) -> s.seed.getJSONArray("user_steps"));
        open("geetest/start", (r, me) -> {
            String challenge = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            s.st.challenges.put(challenge, me == null ? "" : me.user_id);
            return obj("success", 1, "gt", "stub-geetest", "challenge", challenge, "new_captcha", true);
        });
        open("geetest/verify", (r, me) -> {
            String challenge = r.p("challenge", "geetest_challenge");
            // a challenge this server issued counts once; validate/seccode can't be signed by the SDK stand-in
            String owner = s.st.challenges.remove(challenge);
            if (owner == null) {
                throw new Refusal(444, "GEETEST_VERIFY_FAIL", "");
            }
            User u = me != null ? me : s.user(owner);
            if (u != null) {
                u.captcha = false;
            }
            return "";
        });
        on("user/logoff_confirm_code", (r, me) -> {
            me.logoff_code = code4();
            s.st.last_sms = me.logoff_code;
            StubServer.log("SMS to " + me.phone + ": account cancellation code " + me.logoff_code);
            return "";
        });
        on("user/logoff", (r, me) -> {
            String code = r.p("code", "sms_code");
            need(!code.isEmpty(), "AUTH_NULL_SMSCODE");
            need(code.equals(me.logoff_code), "BAD_VERIFICATION_CODE");
            me.logoff = true;
            for (Token t : s.st.tokens.values()) {
                if (t.user_id.equals(me.user_id)) {
                    t.state = "out";
                }
            }
            return "";
        });
        on("user/logout", (r, me) -> {
            s.st.tokens.get(r.header("access-token")).state = "out";
            return "";
        });
    }

    // ---------------------------------------------------------------- user: profile, coins, rankings, team

    private JSONObject levelInfo(User u) {
        JSONObject row = s.levelRow(u.level), next = null;
        for (Object o : s.seed.getJSONArray("levels")) {
            if (((JSONObject) o).getIntValue("level") == u.level + 1) {
                next = (JSONObject) o;
            }
        }
        JSONObject goal = next == null ? row : next;
        return obj("user_id", u.user_id, "user_name", u.name, "user_avatar", s.avatar(u), "user_level", u.level, "current_level", u.level,
                "next_level", goal.getIntValue("level"), "level_token", s.gained(u), "target_token", goal.getIntValue("min_token"),
                "tiles_count", s.tilesOwned(u).size(), "target_tiles", goal.getIntValue("min_tiles"),
                "invitee_count", s.invitees(u).size(), "target_invitee", goal.getIntValue("min_invitee"),
                "frequency", row.getIntValue("frequency"), "quota", row.getIntValue("quota"), "cycle", row.getString("cycle"));
    }

    private JSONObject tokenInfo(Change c) {
        Task t = s.st.tasks.get(c.task_id);
        JSONObject o = t == null ? new JSONObject(true) : s.findItem(t, s.user(c.user_id));
        o.put("change_id", String.valueOf(c.change_id));
        o.put("change_reason", c.reason);
        o.put("change_score", c.score);
        o.put("change_time", Store.time(c.time));
        o.put("is_read", c.read ? "1" : "0");
        o.put("user_id", c.user_id);
        return o;
    }

    private JSONArray ranking(Req r, Function<User, Integer> value) {
        List<User> list = s.ranked(value);
        int size = Math.max(1, r.i("page_size", 20)), index = r.i("page_number", 0);
        JSONArray out = new JSONArray();
        for (User u : page(list, index, size)) {
            out.add(s.rankEntity(u, list.indexOf(u) + 1, value.apply(u)));
        }
        return out;
    }

    private long cycleStart(String cycle) {
        LocalDate now = LocalDate.now();
        return "day".equals(cycle) ? Store.dayStart(now) : "month".equals(cycle) ? Store.dayStart(now.withDayOfMonth(1)) : Store.weekStart();
    }

    private void user() {
        on("user/info", (r, me) -> {
            User u = target(r, me);
            return s.userInfo(u, u == me);
        });
        on("user", (r, me) -> {
            String name = r.p("update_name"), sign = r.p("update_signature");
            need(!name.isEmpty(), "UPDATE_USER_NAME_NULL");
            need(name.length() <= s.cfgInt("name_max"), "UPDATE_USER_NAME_TOO_LONG");
            need(sign.length() <= s.cfgInt("signature_max"), "UPDATE_USER_SIGNATURE_TOO_LONG");
            for (Object w : s.cfg.getJSONArray("sensitive_words")) {
                need(!name.contains((String) w), "UPDATE_USER_NAME_SENSITIVE");
                need(!sign.contains((String) w), "UPDATE_USER_SIGNATURE_SENSITIVE");
            }
            if (!name.equals(me.name)) {
                me.renamed = true;
                me.name = name;
            }
            me.signature = sign;
            byte[] image = r.file("image_file");
            if (image != null) {
                me.avatar = s.saveFile(image, "jpg");
            }
            return s.userInfo(me, true);
        });
        on("user/modify_info", (r, me) -> obj("avatarFlag", me.avatar.isEmpty() ? 0 : 1, "nameFlag", me.renamed ? 1 : 0));
        on("user/level", (r, me) -> levelInfo(target(r, me)));
        on("user/footprint", (r, me) -> {
            List<double[]> points = new ArrayList<>(target(r, me).footprint);
            Collections.reverse(points);
            return array(points, p -> obj("lat", p[0], "lon", p[1]));
        });
        on("user/token", (r, me) -> {
            User u = target(r, me);
            long today = Store.dayStart(LocalDate.now());
            JSONObject o = obj("user_id", u.user_id, "user_name", u.name, "total_token", s.gained(u), "used_token", s.spent(u),
                    "today_token", s.sum(u, c -> c.score > 0 && c.time >= today), "useful_token", s.balance(u));
            for (String kind : KINDS) {
                o.put(kind, Math.abs(s.sum(u, c -> c.kind.equals(kind))));
            }
            int money = 0;
            for (Order od : s.st.orders) {
                money += od.user_id.equals(u.user_id) && "used_weixin_token".equals(od.kind) ? od.number : 0;
            }
            o.put("weixin_money", money);
            return o;
        });
        on("user/score", (r, me) -> {
            noCaptcha(me);
            User u = target(r, me);
            String type = r.p("select_type");
            need(type.matches("[012]?"), "SCORE_CHANGE_SELECT_TYPE_NOT_SUPPORT");
            int min = parseInt(r.p("min_id"), Integer.MAX_VALUE), size = Math.max(1, r.i("page_size", 20));
            List<Change> list = filter(s.st.changes, c -> c.user_id.equals(u.user_id) && c.change_id < (min <= 0 ? Integer.MAX_VALUE : min)
                    && ("1".equals(type) ? c.score < 0 : !"2".equals(type) || c.score > 0));
            list.sort(Comparator.comparingInt((Change c) -> c.change_id).reversed());
            list = page(list, 0, size);
            JSONArray out = array(list, this::tokenInfo);
            if (u == me) {
                list.forEach(c -> c.read = true);
            }
            return obj("change_detail", out);
        });
        on("user/disputed_score", (r, me) -> {
            noCaptcha(me);
            User u = target(r, me);
            String type = r.p("select_type");
            int min = parseInt(r.p("min_id"), Integer.MAX_VALUE), size = Math.max(1, r.i("page_size", 20));
            List<Dispute> list = filter(s.st.disputes, d -> d.user_id.equals(u.user_id) && d.id < (min <= 0 ? Integer.MAX_VALUE : min)
                    && ("1".equals(type) ? d.result == 2 : !"2".equals(type) || d.result == 1));
            list.sort(Comparator.comparingInt((Dispute d) -> d.id).reversed());
            return obj("dispute_score_detail", array(page(list, 0, size), d -> {
                JSONObject o = s.findItem(s.st.tasks.get(d.task_id), u);
                o.put("change_id", String.valueOf(d.id));
                o.put("change_reason", d.result == 0 ? "争议审核中" : d.result == 1 ? "争议成功" : "争议失败");
                o.put("change_score", d.score);
                o.put("change_time", Store.time(d.time));
                o.put("is_read", d.read ? "1" : "0");
                o.put("userDisputed", true);
                return o;
            }));
        });
        on("user/disputed_score_read", (r, me) -> {
            for (Dispute d : s.st.disputes) {
                if (String.valueOf(d.id).equals(r.p("usc_id")) && d.user_id.equals(me.user_id)) {
                    d.read = true;
                }
            }
            return "";
        });
        on("user/task_info", (r, me) -> s.findItem(task(r, "TASK_INFO_TASKID_NULL", "TASK_INFO_TASKID_WRONG"), me));
        on("user/device_switch_info", (r, me) -> {
            List<Map<String, String>> list = new ArrayList<>(target(r, me).devices);
            Collections.reverse(list);
            return array(list, m -> {
                JSONObject o = new JSONObject(true);
                o.putAll(m);
                return o;
            });
        });
        on("user/search", (r, me) -> {
            String name = r.p("search_name");
            List<User> list = filter(new ArrayList<>(s.st.users.values()), u -> !u.logoff && (u.name.contains(name) || u.user_id.equals(name)));
            list.sort(Comparator.comparing((User u) -> -s.gained(u)).thenComparingInt(u -> u.id));
            return array(page(list, r.i("page_number", 0), Math.max(1, r.i("page_size", 20))), u -> s.rankEntity(u, -1, s.gained(u)));
        });
        on("user/score_daily_ranking", (r, me) -> {
            LocalDate day = r.p("search_date").isEmpty() ? LocalDate.now().minusDays(1) : LocalDate.parse(r.p("search_date").substring(0, 10));
            return ranking(r, s.gainsBetween(Store.dayStart(day), Store.dayStart(day.plusDays(1))));
        });
        on("user/score_real_ranking", (r, me) -> {
            // the week board (周榜) shows used_score: there it is the week's gains the board ranks by
            JSONArray board = ranking(r, s.gainsBetween(Store.weekStart(), Long.MAX_VALUE));
            board.forEach(o -> ((JSONObject) o).put("used_score", ((JSONObject) o).get("score_total")));
            return board;
        });
        on("user/score_total_ranking", (r, me) -> ranking(r, s::gained));
        on("user/exchange_week_ranking", (r, me) -> ranking(r, u -> -s.sum(u, c -> c.kind.startsWith("used_") && c.time >= Store.weekStart())));
        on("user/wifi_score_ranking", (r, me) -> ranking(r, u -> s.sum(u, c -> c.kind.equals("wifi_token"))));
        on("user/adtask_score_ranking", (r, me) -> ranking(r, u -> s.sum(u, c -> c.kind.equals("push_ad_token"))));
        on("user/invite/bonus", (r, me) -> {
            User u = target(r, me);
            LocalDate day = r.p("date").isEmpty() ? LocalDate.now().minusDays(1) : LocalDate.parse(r.p("date").substring(0, 10));
            long from = Store.dayStart(day), to = Store.dayStart(day.plusDays(1));
            List<User> team = s.invitees(u);
            team.removeIf(x -> x.black);
            JSONArray list = array(team, x -> obj("user_id", x.user_id, "user_name", x.name, "user_avatar", s.avatar(x), "user_level", x.level,
                    "invite_status", s.sum(x, c -> c.score > 0 && c.time >= from && c.time < to) > 0 ? 1 : 0,
                    "invite_time", Store.time(x.created),
                    "provide_bonus", s.sum(u, c -> x.user_id.equals(c.from) && c.time >= from && c.time < to), "block_reason", ""));
            return obj("invites", team.size(), "total_bonus", s.sum(u, c -> c.kind.startsWith("invite")),
                    "yesterday_bonus", s.sum(u, c -> c.kind.startsWith("invite") && c.time >= from && c.time < to), "contribute_list", list);
        });
        on("user/invite/blacklist", (r, me) -> {
            User u = target(r, me);
            List<User> black = filter(new ArrayList<>(s.st.users.values()), x -> u.user_id.equals(x.inviter_id) && (x.black || x.logoff));
            return array(black, x -> obj("user_id", x.user_id, "user_name", x.name, "user_avatar", s.avatar(x), "user_level", x.level,
                    "invite_status", 2, "invite_time", Store.time(x.created), "provide_bonus", s.sum(u, c -> x.user_id.equals(c.from)),
                    "block_reason", x.logoff ? "账号已注销" : "账号异常"));
        });
        on("user/invite", (r, me) -> {
            JSONObject o = (JSONObject) s.seed.getJSONObject("invite").clone();
            String url = s.abs(o.getString("invite_url"));
            o.put("invite_url", url + (url.contains("?") ? "&" : "?") + "inviter=" + me.user_id);
            return o;
        });
        on("user/extra_token_city", (r, me) -> array(s.seed.getJSONArray("cities"), c -> {
            JSONObject o = (JSONObject) ((JSONObject) c).clone();
            o.put("selected", o.getString("code").equals(me.extra_city));
            o.remove("mark_area");
            return o;
        }));
        on("user/extra_token", (r, me) -> {
            me.extra_city = r.p("extra_token", "city_code", "code");
            return "";
        });
        on("user/task_state", (r, me) -> obj("ad_task_visible", me.ad_task_visible, "media_task_visible", me.media_task_visible,
                "url_task_visible", me.url_task_visible));
        on("user/task_switch_new", (r, me) -> {
            String state = r.p("task_state");
            need(!state.isEmpty() && !r.p("task_type").isEmpty(), "TASK_SWITCH_AD_TASK_NULL");
            need(state.matches("[01]") && r.p("task_type").matches("[012]"), "TASK_SWITCH_AD_TASK_WRONG");
            int v = Integer.parseInt(state);
            switch (r.p("task_type")) {
                case "0": me.url_task_visible = v; break;
                case "1": me.ad_task_visible = v; break;
                default: me.media_task_visible = v;
            }
            return obj("ad_task_visible", me.ad_task_visible, "media_task_visible", me.media_task_visible, "url_task_visible", me.url_task_visible);
        });
        on("user/feedback", (r, me) -> {
            need(!r.p("feed_back_type").isEmpty(), "FEEDBACK_TYPE_IS_NULL");
            need(!r.p("feed_back_content").isEmpty(), "FEEDBACK_CONTENT_IS_NULL");
            List<byte[]> images = r.files.getOrDefault(Req.norm("feed_back_image"), new ArrayList<>());
            need(images.size() <= s.cfgInt("feedback_images_max"), "FEEDBACK_IMAGES_NUMBER_LIMITED");
            Store.Feedback f = new Store.Feedback();
            f.id = s.next("feedback");
            f.user_id = me.user_id;
            f.type = r.p("feed_back_type");
            f.content = r.p("feed_back_content");
            f.time = Store.now();
            for (byte[] image : images) {
                f.images.add(s.saveFile(image, "jpg"));
            }
            s.st.feedbacks.add(f);
            return obj("feedback_id", f.id, "images", f.images.size());
        });
    }

    // ---------------------------------------------------------------- billboard photos (ad tasks)

    private JSONObject nearby(double lat, double lon, double radius) {
        JSONArray ad = new JSONArray(), noAd = new JSONArray(), pending = new JSONArray(), wifi = new JSONArray();
        for (Task t : s.st.tasks.values()) {
            if (t.task_type == 1 && t.disputed_from.isEmpty() && Store.distance(lat, lon, t.lat, t.lon) <= radius) {
                int status = s.taskStatus(t);
                (status == 1 ? ad : status == 2 ? noAd : pending).add(obj("latitude", t.lat, "longitude", t.lon, "task_id", t.task_id, "type", status));
            }
        }
        for (Wifi w : s.st.wifis) {
            if (Store.distance(lat, lon, w.latitude, w.longitude) <= radius) {
                wifi.add(obj("latitude", w.latitude, "longitude", w.longitude, "task_id", String.valueOf(w.id), "type", 3));
            }
        }
        return obj("isAdLocation", ad, "noAdLocation", noAd, "noAgreeAdLocation", pending, "wifiLocation", wifi);
    }

    /** region: "1" where the city marks the billboard's area on the photo (its mark_area flag), else "0". */
    private JSONObject dayReward(User me, String cityCode) {
        String region = "0";
        for (Object c : s.seed.getJSONArray("cities")) {
            if (((JSONObject) c).getString("code").equals(cityCode) && ((JSONObject) c).getBooleanValue("mark_area")) {
                region = "1";
            }
        }
        return obj("award", (double) s.cfgInt("daily_first_award"), "region", region, "is_daily_first", me == null || !s.photoToday(me));
    }

    /**
     * A photo's signature: "p" + its 8x8 grey levels in hex when it decodes as a picture, else "b" + a hash
     * of its bytes.
     */
    private static String photoHash(byte[] bytes) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img != null) {
                StringBuilder sb = new StringBuilder("p");
                for (int i = 0; i < 64; i++) {
                    int rgb = img.getRGB((i % 8) * img.getWidth() / 8, (i / 8) * img.getHeight() / 8);
                    sb.append(String.format("%02x", ((rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255)) / 3));
                }
                return sb.toString();
            }
        } catch (Throwable ignored) {
            // not a picture ImageIO reads: compared by its bytes
        }
        return "b" + Integer.toHexString(Arrays.hashCode(bytes)) + bytes.length;
    }

    /** 100 for the same picture, falling with the mean difference of the grey levels. */
    private static int similarity(String a, String b) {
        if (a.startsWith("p") && b.startsWith("p") && a.length() == b.length()) {
            int diff = 0;
            for (int i = 1; i < a.length(); i += 2) {
                diff += Math.abs(Integer.parseInt(a.substring(i, i + 2), 16) - Integer.parseInt(b.substring(i, i + 2), 16));
            }
            return 100 - Math.round(diff * 100f / (64 * 255));
        }
        return a.equals(b) ? 100 : 0;
    }

    private byte[] uploadedPhoto(Req r) {
        byte[] image = r.file();
        String path = r.p("image_path", "imagePath", "ad_path");
        if (image == null && path.contains("/files/")) {
            image = s.st.files.get(path.substring(path.lastIndexOf('/') + 1));
        }
        return image;
    }

    private void photo() {
        on("user/ad_task/support_location", (r, me) -> {
            String city = r.p("city_code", "cityCode");
            boolean first = !s.photoToday(me);
            return array(s.seed.getJSONArray("film_locations"), o -> {
                JSONObject f = (JSONObject) o;
                return obj("value", f.getIntValue("value"), "icon", s.abs(f.getString("icon")), "description", f.getString("description"),
                        "desc", f.getString("desc"), "sample_photo", s.abs(f.getString("sample_photo")),
                        "coinsNum", s.price(f.getIntValue("value"), city), "isDailyFrist", first);
            });
        });
        on("user/ad_task/daily_first", (r, me) -> dayReward(me, r.p("city_code", "cityCode")));
        open("city/query", (r, me) -> dayReward(me, r.p("city_code", "cityCode", "citycode")));
        on("user/ad_task/area_price", (r, me) -> {
            int film = parseInt(r.p("film_location", "filmLocation"), -1);
            need(s.filmLocation(film) != null, "TASK_FILM_LOCATION_NOT_SUPPORT");
            return obj("ad_picture_price", s.price(film, r.p("city_code", "cityCode")));
        });
        on("user/ad_task/location_report", (r, me) -> {
            double lat = r.d("latitude", "lat"), lon = r.d("longitude", "lon");
            need(!Double.isNaN(lat) && !Double.isNaN(lon), "USER_AD_TASK_PRE_CHECK_LOCATION_NULL");
            footprint(me, lat, lon);
            String tile = s.tileKey(lat, lon);
            Hold hold = s.holdOf(tile, me);
            if (hold != null) {
                throw refuse("AREA_EXCLUSIVE", s.exclusive(hold, tile));
            }
            s.hold(tile, me);
            String owner = s.tileOwners().get(tile);
            if (owner != null && !s.team(me).contains(s.user(owner))) {
                throw refuse("TILE_WAR_OCCUPIED", obj("tile_owner", owner)).tips("该地皮已被其他玩家占领");
            }
            return obj("exclusive", s.exclusive(s.st.holds.get(tile), tile));
        });
        on("user/ad_task/near_ad", (r, me) -> {
            double lat = r.d("latitude", "lat"), lon = r.d("longitude", "lon");
            need(!Double.isNaN(lat) && !Double.isNaN(lon), "GET_NEARBY_POSTER_CURRENT_LOCATION_NULL");
            // the photo page sends its fix's accuracy as "radius" (a few metres) and the spot map the span it
            // shows: the server searches its own radius, wider only where a map asks for more
            return nearby(lat, lon, Math.max(s.cfgInt("near_ad_radius"), parseInt(r.p("radius"), 0)));
        });
        on("user/ad_task/similarity", (r, me) -> {
            byte[] image = r.file();
            need(image != null && image.length > 0, "UPLOAD_IMAGE_NULL");
            double lat = r.d("latitude", "lat"), lon = r.d("longitude", "lon");
            String hash = photoHash(image);
            int best = 0;
            for (Task t : s.st.tasks.values()) {
                if (t.task_type == 1 && (Double.isNaN(lat) || Store.distance(lat, lon, t.lat, t.lon) <= 500)) {
                    best = Math.max(best, similarity(hash, t.photo_hash));
                }
            }
            me.latest_pixel = parseInt(r.p("pixel"), me.latest_pixel);
            // score_percent is the share of the reward the photo earns: all of it for a new billboard,
            // what is left after the likeness for one much like a photo already taken nearby
            boolean similar = best >= s.cfgInt("similar_threshold");
            return obj("score_percent", similar ? 100 - best : 100, "is_similar", similar, "ad_path", s.abs(s.saveFile(image, "jpg")));
        });
        on("user/ad_task/region", (r, me) -> {
            String points = r.p("region_point", "regionPoint", "point");
            List<Double> n = new ArrayList<>();
            JSONObject corners = points.trim().startsWith("{") ? JSON.parseObject(points) : new JSONObject();
            if (corners.keySet().containsAll(List.of("P1", "P2", "P3", "P4"))) {
                // the app names the corners P1..P4 clockwise from the top left (and sends them as P1, P2, P4, P3)
                for (String k : new String[]{"P1", "P2", "P3", "P4"}) {
                    n.add(corners.getJSONObject(k).getDoubleValue("x"));
                    n.add(corners.getJSONObject(k).getDoubleValue("y"));
                }
            } else {
                Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(points);
                while (m.find()) {
                    n.add(Double.parseDouble(m.group()));
                }
            }
            double area = 0;
            for (int i = 0; i + 1 < n.size() && n.size() >= 6; i += 2) {
                int j = (i + 2) % (n.size() - n.size() % 2);
                area += n.get(i) * n.get(j + 1) - n.get(j) * n.get(i + 1);
            }
            if (Math.abs(area) < 1e-9) {
                throw refuse("REGION_POINT_WRONG").tips("请框选完整的广告牌区域");
            }
            return "";
        });
        on("user/ad_task", (r, me) -> {
            noCaptcha(me);
            need(me.pass_ad_exam == 1, "USER_NOT_PASS_EXAM");
            JSONObject loc = JSON.parseObject(r.p("user_location", "userLocation", "location").isEmpty() ? "{}" : r.p("user_location", "userLocation", "location"));
            double lat = loc.containsKey("latitude") ? loc.getDoubleValue("latitude") : r.d("latitude"),
                    lon = loc.containsKey("longitude") ? loc.getDoubleValue("longitude") : r.d("longitude");
            need(!Double.isNaN(lat) && !Double.isNaN(lon) && (lat != 0 || lon != 0), "TASK_USER_LOCATION_NULL");
            String mock = r.p("geo_mock_json", "geoMockJson", "mock_location");
            need(mock.isEmpty() || !JSON.parseObject(mock).getBooleanValue("isFromMockProvider"), "TASK_USER_LOCATION_WRONG");
            int film = parseInt(r.p("film_location", "filmLocation"), -1);
            need(s.filmLocation(film) != null, "TASK_FILM_LOCATION_NOT_SUPPORT");
            byte[] image = uploadedPhoto(r);
            need(image != null && image.length > 0, "UPLOAD_IMAGE_NULL");
            String tile = s.tileKey(lat, lon);
            Hold hold = s.holdOf(tile, me);
            if (hold != null) {
                throw refuse("AREA_EXCLUSIVE", s.exclusive(hold, tile));
            }
            String hash = photoHash(image), digest = Integer.toHexString(Arrays.hashCode(image)) + image.length;
            for (Task t : s.st.tasks.values()) {
                need(!(t.owner.equals(me.user_id) && digest.equals(t.photo_digest)), "UPLOAD_IMAGE_AGAIN");
            }
            boolean first = !s.photoToday(me);
            Task t = s.newTask(me, 1);
            JSONObject fl = s.filmLocation(film);
            t.title = fl.getString("description") + "广告牌";
            t.film_location = film;
            t.image = s.saveFile(image, "jpg");
            t.photo_hash = hash;
            t.photo_digest = digest;
            t.lat = lat;
            t.lon = lon;
            t.lat_sys = loc.containsKey("latitude_sys") ? loc.getDoubleValue("latitude_sys") : lat;
            t.lon_sys = loc.containsKey("longitude_sys") ? loc.getDoubleValue("longitude_sys") : lon;
            t.city_code = loc.getString("city_code") == null ? r.p("city_code", "cityCode") : loc.getString("city_code");
            t.ad_code = loc.getString("ad_code") == null ? "" : loc.getString("ad_code");
            t.address = loc.getString("address") == null ? "" : loc.getString("address");
            for (Object c : s.seed.getJSONArray("cities")) {
                if (((JSONObject) c).getString("code").equals(t.city_code)) {
                    t.city_name = ((JSONObject) c).getString("cityName");
                }
            }
            t.region_point = r.p("region_point", "regionPoint");
            t.light = r.p("light", "location_hint", "locationHint");
            t.pressure = r.p("pressure", "base_station", "baseStation");
            t.proximity = r.p("proximity", "speed");
            t.altitude = r.p("altitude", "ap_info", "apInfo");
            t.device_model = me.device_model;
            footprint(me, lat, lon);
            s.hold(tile, me);
            s.credit(me, "push_ad_token", s.price(film, t.city_code), "拍摄广告牌", t.task_id);
            if (first) {
                s.credit(me, "sign_in_ad_token", s.cfgInt("daily_first_award"), "每日首拍奖励", t.task_id);
                s.pusher.push(me.user_id, obj("type", 2, "daily_first_ad_reward", true, "award_image", s.abs(s.cfg.getString("award_image"))));
            }
            s.checkWar(me);
            s.checkLevel(me);
            return obj("task_id", t.task_id, "image_path", s.abs(t.image));
        });
        on("user/ad_task/camera", (r, me) -> {
            Task t = task(r, "TASK_INFO_TASKID_NULL", "TASK_INFO_TASKID_WRONG");
            need(t.owner.equals(me.user_id), "TASK_INFO_TASKID_WRONG");
            t.pic_info = r.p("info", "pic_info");
            return "";
        });
        open("device/info", (r, me) -> {
            String info = r.p("data", "json", "info");
            need(!info.isEmpty(), "DEVICE_INFO_NULL");
            if (me != null) {
                me.device_info = info;
            }
            return "";
        });
        on("bee_lab/study", (r, me) -> me.pass_ad_exam == 1 ? "1" : "0");
        open("device/forbidden_app", (r, me) -> s.seed.getJSONArray("forbidden_apps"));
        open("user/ad_task/location_example", (r, me) -> absolute(s.seed.getJSONObject("task_examples").getJSONArray("locations"), "location_icon", "addr"));
        open("user/ad_task/reason_example", (r, me) -> absolute(s.seed.getJSONObject("task_examples").getJSONArray("reasons"), "addr"));
    }

    // ---------------------------------------------------------------- tasks: feed, tagging, results, disputes, web tasks

    private boolean visible(User u, Task t) {
        return t.task_type == 0 ? u.url_task_visible == 1 : t.task_type == 1 ? u.ad_task_visible == 1 : u.media_task_visible == 1;
    }

    private static boolean statusMatches(String type, int status) {
        return type.isEmpty() || "0".equals(type) || parseInt(type, 0) - 1 == status;
    }

    private JSONArray tagBeans(int type) {
        return array(s.tags(type), o -> obj("tag_id", ((JSONObject) o).getString("tag_id"), "tag_name", ((JSONObject) o).getString("tag_name"),
                "tag_type", ((JSONObject) o).getString("tag_type")));
    }

    private void checkWebTask(String title, String url) {
        need(!title.isEmpty(), "URL_TASK_TITLE_NULL");
        need(title.length() <= s.cfgInt("title_max"), "URL_TASK_TITLE_TOO_LONG");
        need(!url.isEmpty(), "URL_TASK_URL_NULL");
        need(url.length() <= s.cfgInt("url_max"), "URL_TASK_URLADDRESS_TOO_LONG");
        need(url.matches("(?i)https?://[^\\s/]+.*"), "URL_TASK_URLADDRESS_MISMATCH");
        for (Task t : s.st.tasks.values()) {
            need(!(t.task_type == 0 && t.url.equals(url)), "URL_TASK_ADD_AGAIN");
        }
    }

    private void checkAppointedTags(String ids) {
        if (ids.isEmpty()) {
            return;
        }
        String[] list = ids.split(",");
        need(list.length <= s.cfgInt("appoint_tag_max"), "APPOINT_TAG_SIZE_LIMITED");
        for (String id : list) {
            need(s.tag(0, id.trim()) != null, "APPOINT_TAG_WRONG");
        }
    }

    private Task webTask(User me, String title, String url, String tags, String score, String location) {
        Task t = s.newTask(me, 0);
        t.title = title;
        t.url = url;
        t.tag_set = tags;
        t.tag_type = "1";
        // the creator's stars (1 to 5); anything else is no grade
        t.content_score = score.matches("\\d+(\\.\\d+)?") ? score : "";
        t.device_model = me.device_model;
        JSONObject loc = JSON.parseObject(location.isEmpty() ? "{}" : location);
        t.lat = t.lat_sys = loc.getDoubleValue("latitude");
        t.lon = t.lon_sys = loc.getDoubleValue("longitude");
        t.address = loc.getString("address") == null ? "" : loc.getString("address");
        t.city_code = loc.getString("city_code") == null ? "" : loc.getString("city_code");
        return t;
    }

    private Listing taskList(List<Task> tasks, User viewer, int page, String queryTime) {
        int size = s.cfgInt("page_size");
        return new Listing(array(page(tasks, page, size), t -> s.findItem(t, viewer)), obj("query_time", queryTime));
    }

    private void tasks() {
        on("user/tagging_task", (r, me) -> {
            noCaptcha(me);
            int page = Math.max(parseInt(r.p("page_no", "pageNo", "page_number", "page"), 1), 1);
            String q = page == 1 || r.p("query_time", "queryTime").isEmpty() ? String.valueOf(Store.now()) : r.p("query_time", "queryTime");
            long until = Long.parseLong(q);
            List<Task> list = filter(new ArrayList<>(s.st.tasks.values()), t -> !t.owner.equals(me.user_id) && t.created <= until
                    && s.tagging(t, me.user_id) == null && s.agreed(t) == null && visible(me, t) && !me.user_id.equals(t.disputer));
            Collections.reverse(list);
            return taskList(list, me, page - 1, q);
        });
        on("user/task_tag", (r, me) -> {
            Task t = task(r, "TASK_INFO_TASKID_NULL", "TASK_INFO_TASKID_WRONG");
            JSONObject fl = s.filmLocation(t.film_location);
            return obj("location_icon", s.abs(fl == null ? t.image : fl.getString("icon")), "tag_list", tagBeans(t.task_type),
                    "reason", s.seed.getJSONArray("reasons"));
        });
        on("user/make_tag", (r, me) -> {
            noCaptcha(me);
            Task t = task(r, "MAKE_TAG_TASKID_NULL", "MAKE_TAG_TASKID_WRONG");
            need((t.task_type == 0 ? me.pass_url_exam : me.pass_ad_exam) == 1, "MAKE_TAG_USER_EXAM_NOT_PASS");
            need(s.tagging(t, me.user_id) == null, "MAKE_TAG_USER_TAGGED");
            need(s.agreed(t) == null, "MAKE_TAG_TASK_IS_AGREED");
            long today = Store.dayStart(LocalDate.now());
            int done = 0;
            for (Task x : s.st.tasks.values()) {
                Tagging g = s.tagging(x, me.user_id);
                done += g != null && g.time >= today ? 1 : 0;
            }
            need(done < s.cfgInt("max_tags_per_day"), "MAKE_TAG_NUMBER_LIMITED");
            String ids = r.p("tag_ids").replaceAll("\\s", ""), reason = r.p("reason");
            need(!ids.isEmpty(), "TASK_TAGID_NULL");
            for (String id : ids.split(",")) {
                need(s.tag(t.task_type, id) != null, "TASK_TAGID_WRONG");
            }
            if (t.task_type == 1 && "1".equals(ids)) {
                need(!reason.isEmpty(), "MAKE_TAG_REASON_NULL");
                need(s.reasonDesc(reason) != null, "MAKE_TAG_REASON_WRONG");
            }
            need(t.task_type != 0 || parseInt(r.p("content_score"), 0) > 0 || r.d("content_score") > 0, "MAKE_TAG_NOT_GRADE");
            Tagging g = new Tagging();
            g.utt_id = s.next("utt");
            g.user_id = me.user_id;
            g.tag_ids = ids;
            g.reason = reason;
            g.ad_score = r.p("ad_score");
            g.content_score = r.p("content_score");
            g.time = Store.now();
            t.tags.add(g);
            String kind = t.task_type == 0 ? "mark_url_token" : "mark_ad_token";
            s.credit(me, kind, s.seed.getJSONObject("rewards").getIntValue(kind), "审核任务", t.task_id);
            s.settleDisputes(t);
            return obj("task_id", t.task_id, "utt_id", g.utt_id, "task_is_agreed", s.agreed(t) != null);
        });
        on("user/tagged_task_info", (r, me) -> {
            Task t = task(r, "TAGGED_TASK_INFO_TASKID_NULL", "TAGGED_TASK_INFO_TASKID_WRONG");
            User u = target(r, me);
            need(s.tagging(t, u.user_id) != null || t.owner.equals(u.user_id), "TAGGED_TASK_INFO_USER_NOT_TAGGED");
            return s.agreeInfo(t, u);
        });
        on("user/tagged_task_info_current", (r, me) -> {
            Task t = task(r, "TAGGED_TASK_INFO_TASKID_NULL", "TAGGED_TASK_INFO_TASKID_WRONG");
            need(s.tagging(t, me.user_id) != null || t.owner.equals(me.user_id), "TAGGED_TASK_INFO_USER_NOT_TAGGED");
            return s.agreeInfo(t, me);
        });
        on("user/release_list", (r, me) -> {
            noCaptcha(me);
            User u = target(r, me);
            String type = r.p("type"), min = r.p("min_task_id");
            List<Task> list = filter(new ArrayList<>(s.st.tasks.values()), t -> t.owner.equals(u.user_id) && t.disputed_from.isEmpty()
                    && statusMatches(type, s.taskStatus(t)) && (min.isEmpty() || parseInt(t.task_id, 0) < parseInt(min, Integer.MAX_VALUE)));
            Collections.reverse(list);
            return taskList(list, u, min.isEmpty() ? parseInt(r.p("page_number"), 1) - 1 : 0, String.valueOf(Store.now()));
        });
        on("user/tagged_list", (r, me) -> {
            noCaptcha(me);
            User u = target(r, me);
            String type = r.p("type"), min = r.p("min_utt_id");
            List<Task> list = filter(new ArrayList<>(s.st.tasks.values()), t -> {
                Tagging g = s.tagging(t, u.user_id);
                return g != null && statusMatches(type, s.tagStatus(t, g)) && (min.isEmpty() || g.utt_id < parseInt(min, Integer.MAX_VALUE));
            });
            list.sort(Comparator.comparingInt((Task t) -> -s.tagging(t, u.user_id).utt_id));
            return taskList(list, u, min.isEmpty() ? parseInt(r.p("page_number"), 1) - 1 : 0, String.valueOf(Store.now()));
        });
        on("user/task", (r, me) -> {
            noCaptcha(me);
            String title = r.p("task_title"), url = r.p("task_url"), tags = r.p("tag_ids");
            checkWebTask(title, url);
            checkAppointedTags(tags);
            byte[] image = r.file("image_file");
            need(image != null && image.length > 0, "UPLOAD_IMAGE_NULL");
            Task t = webTask(me, title, url, tags, r.p("content_score"), r.p("user_location"));
            t.domain_ip = r.p("domain_ip");
            t.image = s.saveFile(image, "jpg");
            return obj("task_id", t.task_id);
        });
        on("user/task_url/usable", (r, me) -> {
            checkWebTask(r.p("task_title"), r.p("task_url"));
            return "";
        });
        on("user/task_create", (r, me) -> {
            noCaptcha(me);
            String url = r.p("share_url", "shareUrl", "url"), title = r.p("message", "title");
            checkWebTask(title.isEmpty() ? r.p("host") : title, url);
            checkAppointedTags(r.p("tag_id", "tagId"));
            Task t = webTask(me, title.isEmpty() ? r.p("host") : title, url, r.p("tag_id", "tagId"), r.p("content_score"), r.p("user_location"));
            t.ua = r.p("source_type", "sourceType");
            return obj("task_id", t.task_id);
        });
        on("user/tag", (r, me) -> {
            String type = r.p("tag_type"), set = r.p("tag_set");
            JSONArray list = new JSONArray();
            for (int i = 0; i <= 2; i++) {
                for (Object o : tagBeans(i)) {
                    JSONObject tag = (JSONObject) o;
                    if ((type.isEmpty() || type.equals(tag.getString("tag_type")))
                            && (set.isEmpty() || Arrays.asList(set.split(",")).contains(tag.getString("tag_id")))) {
                        list.add(tag);
                    }
                }
            }
            return obj("tag_list", list);
        });
        on("user/all_tag", (r, me) -> obj("0", tagBeans(0), "1", tagBeans(1), "2", tagBeans(2)));
        on("user/dispute_task", (r, me) -> {
            Task t = task(r, "DISPUTE_TASK_ID_NULL", "DISPUTE_TASK_ID_WRONG");
            need(t.disputed_from.isEmpty(), "DISPUTE_TASK_NOT_SUPPORT");
            Tagging mine = s.tagging(t, me.user_id);
            need(mine != null, "DISPUTE_TASK_NOT_BEING_TAGGED");
            need(s.agreed(t) != null, "DISPUTE_TASK_TAGGED_USER_COUNT_NOT_ENOUGH");
            for (Dispute d : s.st.disputes) {
                need(!(d.task_id.equals(t.task_id) && d.user_id.equals(me.user_id)), "DISPUTE_TASK_ADD_AGAIN");
            }
            need(!s.isRight(t, mine), "DISPUTE_TASK_ADD_FAIL");
            Task copy = s.newTask(s.user(t.owner), t.task_type);
            for (java.lang.reflect.Field f : Task.class.getDeclaredFields()) {
                if (!Arrays.asList("task_id", "created", "tags").contains(f.getName())) {
                    try {
                        f.set(copy, f.get(t));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            copy.disputed_from = t.task_id;
            copy.disputer = me.user_id;
            Dispute d = new Dispute();
            d.id = s.next("dispute");
            d.user_id = me.user_id;
            d.task_id = t.task_id;
            d.new_task_id = copy.task_id;
            d.time = Store.now();
            s.st.disputes.add(d);
            return obj("dispute_id", d.id, "task_id", copy.task_id);
        });
        on("user/task_barrage_count", (r, me) -> {
            Task t = task(r, "TASK_INFO_TASKID_NULL", "TASK_INFO_TASKID_WRONG");
            Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            for (Tagging g : t.tags) {
                if (!g.reason.isEmpty()) {
                    counts.merge(g.reason, 1, Integer::sum);
                }
            }
            return array(new ArrayList<>(counts.entrySet()), e -> obj("number", e.getValue(), "reason_value", e.getKey(), "reason_desc", s.reasonDesc(e.getKey())));
        });
        on("user/task_barrage", (r, me) -> {
            Task t = task(r, "TASK_INFO_TASKID_NULL", "TASK_INFO_TASKID_WRONG");
            return obj("task_tag_info", array(t.tags, g -> {
                User u = s.user(g.user_id);
                String info = !g.reason.isEmpty() ? s.reasonDesc(g.reason) : s.tagNames(t.task_type, g.tag_ids);
                return obj("user_id", u.user_id, "user_name", u.name, "user_avatar", s.avatar(u), "information", info,
                        "tag_time", Store.time(g.time));
            }));
        });
        on("user/task_err_points", (r, me) -> absolute(s.seed.getJSONArray("err_points"), "image"));
    }

    // ---------------------------------------------------------------- maps and territory war

    private JSONObject situation(User u) {
        JSONObject war = s.seed.getJSONObject("war");
        int own = s.tilesOwned(u).size(), team = s.teamTiles(u);
        User leader = s.team(u).get(0);
        return obj("all_token", s.sum(u, c -> c.kind.equals("war_token")), "pertiles_count", own, "teamtiles_count", team,
                "user_name", u.name, "user_avatar", s.avatar(u),
                "person_reward", array(war.getJSONArray("person_reward"), o -> reward((JSONObject) o, u.war_rewards)),
                "team_reward", array(war.getJSONArray("team_reward"), o -> reward((JSONObject) o, leader.team_rewards)));
    }

    private JSONObject reward(JSONObject tier, List<Integer> reached) {
        return obj("tiles", tier.getIntValue("tiles"), "token", tier.getIntValue("token"), "reward_pic", s.abs(tier.getString("pic")),
                "is_reached", reached.contains(tier.getIntValue("tiles")));
    }

    private void war() {
        on("tile_battle/situation2", (r, me) -> situation(target(r, me)));
        on("tile_battle/situation", (r, me) -> situation(target(r, me)));
        on("tile_battle/situation2_tiles", (r, me) -> {
            User u = target(r, me);
            double lat = r.d("lat", "latitude"), lon = r.d("lon", "longitude"), radius = parseInt(r.p("radius"), 3000);
            need(!Double.isNaN(lat) && !Double.isNaN(lon), "TASK_USER_LOCATION_NULL");
            List<User> team = s.team(u);
            Map<String, Integer> counts = new HashMap<>();
            for (Task t : s.st.tasks.values()) {
                if (t.task_type == 1 && t.disputed_from.isEmpty()) {
                    counts.merge(s.tileKey(t.lat, t.lon), 1, Integer::sum);
                }
            }
            JSONArray tiles = new JSONArray();
            for (Map.Entry<String, String> e : s.tileOwners().entrySet()) {
                JSONObject tile = s.tileJson(e.getKey(), e.getValue().equals(u.user_id) ? 1 : team.contains(s.user(e.getValue())) ? 2 : 3, counts.get(e.getKey()));
                JSONObject c = tile.getJSONObject("center");
                if (Store.distance(lat, lon, c.getDoubleValue("lat"), c.getDoubleValue("lon")) <= radius) {
                    tiles.add(tile);
                }
            }
            return obj("centerLat", lat, "centerLon", lon, "tiles", tiles);
        });
        on("tile_battle/leaderboard", (r, me) -> {
            String type = r.p("type");
            int index = r.i("page_number", 0), size = Math.max(1, r.i("page_size", 20));
            List<User> users;
            Function<User, Integer> value;
            if ("2".equals(type)) {
                users = filter(new ArrayList<>(s.st.users.values()), u -> !u.logoff && u.inviter_id.isEmpty());
                value = s::teamTiles;
            } else if ("3".equals(type)) {
                long from = Store.weekStart() - 7 * 86400000L, to = Store.weekStart();
                users = new ArrayList<>(s.st.users.values());
                value = u -> {
                    Set<String> tiles = new HashSet<>();
                    for (Task t : s.st.tasks.values()) {
                        if (t.owner.equals(u.user_id) && t.task_type == 1 && t.created >= from && t.created < to) {
                            tiles.add(s.tileKey(t.lat, t.lon));
                        }
                    }
                    return tiles.size();
                };
            } else {
                User u = target(r, me);
                users = s.team(u);
                if (users.size() < 2) {
                    throw refuse("TILE_BATTLE_USER_NO_INVITEE").tips("邀请好友组成团队后才有个人排行，快去邀请好友吧");
                }
                value = x -> s.tilesOwned(x).size();
            }
            users.sort(Comparator.comparing((User u) -> -value.apply(u)).thenComparingInt(u -> u.id));
            List<User> ranked = users;
            return array(page(users, index, size), u -> {
                JSONObject o = s.rankEntity(u, ranked.indexOf(u) + 1, value.apply(u));
                o.put("tile_count", value.apply(u));
                if ("2".equals(type)) {
                    o.put("user_name", u.name + "的团队");
                    o.put("member_count", s.team(u).size());
                }
                return o;
            });
        });
        open("tile_battle/rule", (r, me) -> {
            JSONObject war = s.seed.getJSONObject("war");
            JSONArray c = war.getJSONArray("example_center");
            return obj("tile_level", war.getString("tile_level"), "example_tile", s.tileJson(s.tileKey(c.getDoubleValue(0), c.getDoubleValue(1)), 1, 1));
        });
        on("map/data", (r, me) -> {
            double lat = r.d("lat", "latitude"), lon = r.d("lon", "longitude"), radius = parseInt(r.p("radius"), 3000);
            need(!Double.isNaN(lat) && !Double.isNaN(lon), "TASK_USER_LOCATION_NULL");
            String type = r.p("type").isEmpty() ? "tile" : r.p("type");
            JSONObject map = s.seed.getJSONObject("map");
            Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            JSONArray billboards = new JSONArray();
            for (Task t : s.st.tasks.values()) {
                if (t.task_type == 1 && t.disputed_from.isEmpty() && Store.distance(lat, lon, t.lat, t.lon) <= radius) {
                    counts.merge(s.tileKey(t.lat, t.lon), 1, Integer::sum);
                    billboards.add(obj("lat", t.lat, "lon", t.lon, "type", s.taskStatus(t), "taskId", t.task_id));
                }
            }
            return obj("type", type, "findTileReward", map.getIntValue("find_tile_reward"), "colorThreshHolds", map.getJSONArray("color_thresholds"),
                    "tiles", array(new ArrayList<>(counts.entrySet()), e -> s.tileJson(e.getKey(), 1, e.getValue())),
                    "billboards", "billboard".equals(type) ? billboards : new JSONArray());
        });
        on("map/check_capture", (r, me) -> {
            double lat = r.d("lat", "latitude"), lon = r.d("lon", "longitude");
            need(!Double.isNaN(lat) && !Double.isNaN(lon), "TASK_USER_LOCATION_NULL");
            String tile = s.tileKey(lat, lon);
            Hold hold = s.holdOf(tile, me);
            if (hold != null) {
                throw refuse("AREA_EXCLUSIVE", s.exclusive(hold, tile));
            }
            return "";
        });
        on("map/nearby", (r, me) -> {
            double lat = r.d("lat", "latitude"), lon = r.d("lon", "longitude"), radius = parseInt(r.p("radius"), 2000);
            need(!Double.isNaN(lat) && !Double.isNaN(lon), "GET_NEARBY_POSTER_CURRENT_LOCATION_NULL");
            JSONObject o = nearby(lat, lon, radius);
            int friends = 0;
            for (User u : s.st.users.values()) {
                if (u != me && !u.footprint.isEmpty()) {
                    double[] p = u.footprint.get(u.footprint.size() - 1);
                    friends += Store.distance(lat, lon, p[0], p[1]) <= radius ? 1 : 0;
                }
            }
            o.put("friend_count", friends);
            return o;
        });
    }

    // ---------------------------------------------------------------- shop

    private JSONObject goods(String id) {
        for (Object o : s.seed.getJSONArray("goods")) {
            if (((JSONObject) o).getString("goods_id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject goods(Req r) {
        String id = r.p("goods_id");
        need(!id.isEmpty(), "ORDER_TRADE_GOODSID_NULL");
        JSONObject g = goods(id);
        need(g != null, "ORDER_TRADE_GOODSID_WRONG");
        return g;
    }

    /** Quota of the user's level for the current cycle: {quota, used, orders}. */
    private int[] quota(User me) {
        JSONObject level = s.levelRow(me.level);
        long from = cycleStart(level.getString("cycle"));
        int used = 0, orders = 0;
        for (Order o : s.st.orders) {
            if (o.user_id.equals(me.user_id) && o.time >= from) {
                used += o.cost;
                orders++;
            }
        }
        return new int[]{level.getIntValue("quota"), used, orders};
    }

    /**
     * Exchanges need the lab exam passed: otherwise USER_NOT_PASS_EXAM with its tip, which the exchange
     * screen shows as its 未出师 view.
     */
    private static void passedExam(User me) {
        if (me.pass_ad_exam != 1) {
            throw refuse("USER_NOT_PASS_EXAM").tips("未出师，先去实验室中完成出师任务吧");
        }
    }

    private void shop() {
        on("order/goods_list", (r, me) -> array(s.seed.getJSONArray("goods"), o -> {
            JSONObject g = (JSONObject) o;
            return obj("goods_id", g.getString("goods_id"), "goods_name", g.getString("goods_name"), "goods_picture", s.abs(g.getString("goods_picture")),
                    "goods_desc", g.getString("goods_desc"), "goods_type", g.getString("goods_type"), "sponsor", g.getString("sponsor"),
                    "exchange_token", g.getIntValue("unit_price"), "unit_price", g.getIntValue("unit_price"), "units", g.getString("units"),
                    "min_number", g.getIntValue("min_number"), "min_level", g.getIntValue("min_level"));
        }));
        on("order/goods_available", (r, me) -> {
            JSONObject g = goods(r);
            passedExam(me);
            int[] q = quota(me);
            JSONObject level = s.levelRow(me.level);
            int price = g.getIntValue("unit_price"), least = price * g.getIntValue("min_number"), balance = s.balance(me);
            boolean can = me.level >= g.getIntValue("min_level") && q[2] < level.getIntValue("frequency")
                    && balance >= least && q[0] - q[1] >= least;
            return obj("goods_id", g.getString("goods_id"), "goods_name", g.getString("goods_name"), "goods_desc", g.getString("goods_desc"),
                    "account_useful", balance, "min_number", g.getIntValue("min_number"), "unit_price", price, "units", g.getString("units"),
                    "user_level", me.level, "canExchange", can, "top_limit", q[0], "used_limit", q[1], "useful_limit", Math.max(0, q[0] - q[1]));
        });
        on("order/deal", (r, me) -> {
            JSONObject g = goods(r);
            passedExam(me);
            need(me.level >= g.getIntValue("min_level"), "ORDER_TRADE_USER_LEVEL_LIMITED");
            String openid = r.p("openid");
            need(!g.getBooleanValue("need_openid") || !openid.isEmpty(), "ORDER_TRADE_OPENID_NULL");
            for (User u : s.st.users.values()) {
                need(openid.isEmpty() || u == me || !openid.equals(u.openid), "ORDER_WX_UNIONID_BLACK");
            }
            int[] q = quota(me);
            need(q[2] < s.levelRow(me.level).getIntValue("frequency"), "ORDER_TRADE_REACH_LIMITED_TIMES");
            int number = parseInt(r.p("number"), 0), cost = number * g.getIntValue("unit_price");
            need(number >= g.getIntValue("min_number") && cost <= q[0] - q[1], "ORDER_TRADE_AMOUNT_LIMITED");
            need(cost <= s.balance(me), "ORDER_TRADE_TOKEN_NOT_ENOUGH");
            Order o = new Order();
            o.order_id = s.next("order");
            o.user_id = me.user_id;
            o.goods_id = g.getString("goods_id");
            o.goods_name = g.getString("goods_name");
            o.kind = g.getString("kind");
            o.number = number;
            o.cost = cost;
            o.openid = openid;
            o.ext = r.p("order_action_ext");
            o.lat = r.d("latitude");
            o.lon = r.d("longitude");
            o.time = Store.now();
            s.st.orders.add(o);
            if (!openid.isEmpty()) {
                me.openid = openid;
            }
            s.credit(me, o.kind, -cost, "兑换" + o.goods_name, "");
            s.addMessage(me.user_id, "兑换成功", "您已成功兑换" + o.goods_name + " ×" + number + "，消耗" + cost + "金币。", "", "");
            return obj("order_id", String.valueOf(o.order_id), "goods_name", o.goods_name, "number", number, "order_cost", cost,
                    "create_time", Store.time(o.time), "tips", "兑换成功，消耗" + cost + "金币", "useful_token", s.balance(me));
        });
        on("order/trade_records", (r, me) -> {
            int min = parseInt(r.p("min_order_id"), 0), size = Math.max(1, r.i("page_size", 10));
            List<Order> list = filter(s.st.orders, o -> o.user_id.equals(me.user_id) && (min <= 0 || o.order_id < min));
            list.sort(Comparator.comparingInt((Order o) -> -o.order_id));
            return array(page(list, 0, size), o -> {
                JSONObject g = goods(o.goods_id);
                return obj("order_id", String.valueOf(o.order_id), "goods_id", o.goods_id, "goods_name", o.goods_name,
                        "goods_picture", g == null ? "" : s.abs(g.getString("goods_picture")), "sponsor", g == null ? "" : g.getString("sponsor"),
                        "number", o.number, "order_cost", o.cost, "create_time", Store.time(o.time), "status", 1);
            });
        });
        on("order/wifi_occupation", (r, me) -> {
            String bssid = r.p("bssid");
            for (Wifi w : s.st.wifis) {
                if (w.bssid.equalsIgnoreCase(bssid)) {
                    User u = s.user(w.user_id);
                    return obj("user_id", u.user_id, "user_name", u.name, "user_avatar", s.avatar(u), "is_mine", u == me);
                }
            }
            return "0";
        });
        on("order/goods/exchange_top_limit", (r, me) -> {
            int[] q = quota(me);
            return obj("top_limit", q[0], "used_limit", q[1], "useful_limit", Math.max(0, q[0] - q[1]), "cycle", s.levelRow(me.level).getString("cycle"));
        });
        // the exchange privileges of every level (the shop's level page)
        on("order/level_privilege", (r, me) -> array(s.seed.getJSONArray("levels"), o -> {
            JSONObject l = (JSONObject) o;
            return obj("level", l.getIntValue("level"), "frequency", l.getIntValue("frequency"), "quota", l.getIntValue("quota"), "cycle", l.getString("cycle"));
        }));
        on("user/exchange_limit", (r, me) -> {
            int[] q = quota(me);
            int least = Integer.MAX_VALUE;
            for (Object o : s.seed.getJSONArray("goods")) {
                least = Math.min(least, ((JSONObject) o).getIntValue("unit_price") * ((JSONObject) o).getIntValue("min_number"));
            }
            return obj("base_quota", q[0], "min_amount", least, "top_amount", Math.max(0, q[0] - q[1]),
                    "useful_invite_quota", s.invitees(me).size(), "useful_invite_token", s.sum(me, c -> c.kind.startsWith("invite")),
                    "useful_photo_token", s.sum(me, c -> c.kind.equals("push_ad_token") || c.kind.equals("sign_in_ad_token")),
                    "useful_work_token", s.sum(me, c -> c.kind.startsWith("mark_")));
        });
    }

    // ---------------------------------------------------------------- WiFi, lab, messages, version, ads

    private JSONObject wifiLimit(User me, double lat, double lon) {
        long today = Store.dayStart(LocalDate.now()), last = 0;
        int count = 0;
        for (Wifi w : s.st.wifis) {
            if (w.user_id.equals(me.user_id)) {
                last = Math.max(last, w.time);
                count += w.time >= today ? 1 : 0;
            }
        }
        long wait = Math.max(0, last + s.cfgInt("wifi_interval_seconds") * 1000L - Store.now());
        Hold hold = Double.isNaN(lat) || Double.isNaN(lon) ? null : s.holdOf(s.tileKey(lat, lon), me);
        return obj("time_span", (int) Math.ceil(wait / 1000.0), "out_max_submit", count >= s.cfgInt("wifi_daily_max") ? 1 : 0,
                "exclusive", hold == null ? null : s.exclusive(hold, s.tileKey(lat, lon)), "today_count", count);
    }

    private boolean wifiKnown(String bssid) {
        for (Wifi w : s.st.wifis) {
            if (w.bssid.equalsIgnoreCase(bssid)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject message(Message m, User me) {
        return obj("id", String.valueOf(m.id), "title", m.title, "content", m.content, "notice_time", Store.time(m.time), "target", m.target,
                "status", m.read_by.contains(me.user_id) ? 1 : 0, "jump_link", m.jump_link, "type", 3);
    }

    private int markRead(User me, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        int n = 0;
        for (Message m : s.messages(me)) {
            if ((ids.replace(",", "").trim().isEmpty() || wanted.contains(String.valueOf(m.id))) && !m.read_by.contains(me.user_id)) {
                m.read_by.add(me.user_id);
                n++;
            }
        }
        return n;
    }

    private void wifiAndMore() {
        // the web platform's QR login: the scanning user's token signs the browser's session in
        open("qr/login", (r, me) -> {
            Token t = s.st.tokens.get(r.p("token"));
            User u = t == null || !"ok".equals(t.state) ? null : s.user(t.user_id);
            if (u == null || r.p("session").isEmpty()) {
                throw new Refusal(403, "LOG_WRONG_ACCESS_TOKEN", "");
            }
            s.st.qr_logins.put(r.p("session"), u.user_id);
            return "";
        });
        on("device/wifi_limit", (r, me) -> wifiLimit(me, r.d("latitude", "lat"), r.d("longitude", "lon")));
        on("device/wifi_submit", (r, me) -> {
            String bssid = r.p("bssid");
            need(!bssid.isEmpty(), "MSG_CELLID_BSSID_REQUIRED");
            need(!wifiKnown(bssid), "WIFI_EXIST");
            need(wifiLimit(me, Double.NaN, Double.NaN).getIntValue("out_max_submit") == 0, "OUT_WIFI_SUBMIT_MAX_COUNT");
            return obj("bssid", bssid, "ssid", r.p("ssid"));
        });
        on("device/near_wifi", (r, me) -> {
            double lat = r.d("latitude", "lat"), lon = r.d("longitude", "lon"), radius = parseInt(r.p("radius"), 1000);
            need(!Double.isNaN(lat) && !Double.isNaN(lon), "WIFI_LOCATION_NULL");
            return array(filter(s.st.wifis, w -> Store.distance(lat, lon, w.latitude, w.longitude) <= radius),
                    w -> obj("id", w.id, "latitude", w.latitude, "longitude", w.longitude, "bssid", w.bssid, "ssid", w.ssid, "user_id", w.user_id));
        });
        on("device/wifi_report", (r, me) -> {
            JSONObject d = JSON.parseObject(r.p("data").isEmpty() ? "{}" : r.p("data"));
            String bssid = d.getString("bssid") == null ? "" : d.getString("bssid");
            need(!bssid.isEmpty(), "MSG_CELLID_BSSID_REQUIRED");
            double lat = d.containsKey("latitude") ? d.getDoubleValue("latitude") : Double.NaN, lon = d.containsKey("longitude") ? d.getDoubleValue("longitude") : Double.NaN;
            need(!Double.isNaN(lat) && !Double.isNaN(lon) && (lat != 0 || lon != 0), "WIFI_LOCATION_NULL");
            String mock = r.p("location");
            need(mock.isEmpty() || !JSON.parseObject(mock).getBooleanValue("isFromMockProvider"), "TASK_USER_LOCATION_WRONG");
            String tile = s.tileKey(lat, lon);
            Hold hold = s.holdOf(tile, me);
            if (hold != null) {
                throw refuse("AREA_EXCLUSIVE", s.exclusive(hold, tile));
            }
            need(!wifiKnown(bssid), "MSG_WIFI_IS_EXISTED");
            JSONObject limit = wifiLimit(me, lat, lon);
            need(limit.getIntValue("out_max_submit") == 0, "OUT_WIFI_SUBMIT_MAX_COUNT");
            need(limit.getIntValue("time_span") == 0, "NEED_OUT_TIME_SPAN");
            long today = Store.dayStart(LocalDate.now());
            int todayTokens = s.sum(me, c -> c.kind.equals("wifi_token") && c.time >= today);
            need(todayTokens < s.cfgInt("wifi_daily_token_max"), "WIFI_TOKEN_OUT_LIMIT");
            Wifi w = new Wifi();
            w.id = s.next("wifi");
            w.user_id = me.user_id;
            w.bssid = bssid;
            w.ssid = d.getString("ssid") == null ? "" : d.getString("ssid");
            w.latitude = lat;
            w.longitude = lon;
            w.altitude = d.getDoubleValue("altitude");
            w.strength = d.getString("strength");
            w.light = d.getString("light");
            w.pressure = d.getString("pressure");
            w.proximity = d.getString("proximity");
            w.direction = d.getString("direction");
            w.electricity = d.getString("electricity");
            w.charge_state = d.getString("charge_state");
            w.cellid = d.getString("cellid");
            w.gps = d.getString("gps");
            w.ip = r.p("ip").isEmpty() ? r.remote : r.p("ip");
            w.cityCode = r.header("city-code");
            w.time = Store.now();
            w.token = Math.min(s.seed.getJSONObject("rewards").getIntValue("wifi_token"), s.cfgInt("wifi_daily_token_max") - todayTokens);
            s.st.wifis.add(w);
            footprint(me, lat, lon);
            s.hold(tile, me);
            s.credit(me, "wifi_token", w.token, "上报WiFi " + w.ssid, "");
            return obj("status", "SUCCESS", "wifi_id", w.id, "token", w.token);
        });
        on("device/wifi_records", (r, me) -> {
            User u = target(r, me, "userId", "others_user_id");
            int start = parseInt(r.p("start"), 0), size = Math.max(1, r.i("size", 20));
            List<Wifi> list = filter(s.st.wifis, w -> w.user_id.equals(u.user_id) && (start <= 0 || w.id < start));
            list.sort(Comparator.comparingInt((Wifi w) -> -w.id));
            return array(page(list, 0, size), w -> obj("id", w.id, "ssid", w.ssid, "bssid", w.bssid, "ip", w.ip, "latitude", w.latitude,
                    "longitude", w.longitude, "altitude", w.altitude, "token", w.token, "strength", w.strength, "cellid", w.cellid, "gps", w.gps,
                    "light", w.light, "pressure", w.pressure, "proximity", w.proximity, "direction", parseInt(w.direction, 0),
                    "electricity", w.electricity, "charge_state", w.charge_state, "cityCode", w.cityCode, "cityName", w.cityName,
                    "userId", parseInt(w.user_id, 0), "submitTime", w.time));
        });
        open("bee_lab/list", (r, me) -> array(s.seed.getJSONObject("exam").getJSONArray("labs"), o -> {
            JSONObject lab = (JSONObject) ((JSONObject) o).clone();
            lab.put("passed", me != null && (lab.getString("flag").equals("pass_ad_exam") ? me.pass_ad_exam : me.pass_url_exam) == 1);
            lab.put("question_count", filter(s.seed.getJSONObject("exam").getJSONArray("questions"), q -> ((JSONObject) q).getString("lab").equals(lab.getString("id"))).size());
            lab.remove("flag");
            return lab;
        }));
        open("bee_lab/questions", (r, me) -> {
            String lab = r.p("lab", "lab_id", "id");
            JSONArray out = new JSONArray();
            for (Object o : s.seed.getJSONObject("exam").getJSONArray("questions")) {
                JSONObject q = (JSONObject) ((JSONObject) o).clone();
                if (lab.isEmpty() || lab.equals(q.getString("lab"))) {
                    q.remove("answer");
                    q.put("questionId", q.getString("id"));
                    out.add(q);
                }
            }
            return out;
        });
        on("bee_lab/answer", (r, me) -> {
            JSONArray answers = JSON.parseArray(r.p("answers").isEmpty() ? "[]" : r.p("answers"));
            need(!answers.isEmpty(), "EXAM_ANSWERS_NULL");
            JSONArray questions = s.seed.getJSONObject("exam").getJSONArray("questions");
            String lab = null;
            int right = 0;
            for (Object a : answers) {
                JSONObject ans = (JSONObject) a;
                for (Object o : questions) {
                    JSONObject q = (JSONObject) o;
                    if (q.getString("id").equals(ans.getString("questionId"))) {
                        lab = q.getString("lab");
                        List<String> given = ans.getJSONArray("optionId") == null ? List.of() : ans.getJSONArray("optionId").toJavaList(String.class);
                        right += new HashSet<>(given).equals(new HashSet<>(q.getJSONArray("answer").toJavaList(String.class))) ? 1 : 0;
                    }
                }
            }
            need(lab != null, "EXAM_ANSWERS_NULL");
            String labId = lab;
            int total = filter(questions, q -> ((JSONObject) q).getString("lab").equals(labId)).size();
            boolean pass = right >= Math.ceil(total * s.cfg.getDoubleValue("exam_pass_ratio"));
            if (pass) {
                for (Object o : s.seed.getJSONObject("exam").getJSONArray("labs")) {
                    if (((JSONObject) o).getString("id").equals(lab)) {
                        if ("pass_ad_exam".equals(((JSONObject) o).getString("flag"))) {
                            me.pass_ad_exam = 1;
                        } else {
                            me.pass_url_exam = 1;
                        }
                    }
                }
            }
            return obj("lab", lab, "right", right, "total", total, "pass", pass, "result", pass ? "pass" : "notpass");
        });
        on("message/list", (r, me) -> {
            int min = parseInt(r.p("min_id"), 0), size = Math.max(1, r.i("page_size", 10));
            List<Message> list = filter(s.messages(me), m -> min <= 0 || m.id < min);
            return array(page(list, min > 0 ? 0 : r.i("page_number", 0), size), m -> message(m, me));
        });
        on("message/read", (r, me) -> {
            markRead(me, r.p("ids", "id", "message_ids"));
            return obj("unread", filter(s.messages(me), m -> !m.read_by.contains(me.user_id)).size());
        });
        on("message/notice_read", (r, me) -> {
            markRead(me, r.p("id", "ids"));
            return "";
        });
        open("version/latest", (r, me) -> {
            JSONObject v = s.seed.getJSONObject("app_version");
            int code = parseInt(r.p("ver_code", "verCode", "version_code"), 0);
            if (code >= v.getIntValue("ver_code")) {
                throw refuse("GET_LATEST_VERSION_NULL");
            }
            return obj("ver_name", v.getString("ver_name"), "ver_size", String.format("%.1fKB", apkSize / 1024.0),
                    "ver_changes", v.getString("ver_changes"), "ver_url", s.abs("/download/littlebee-" + v.getString("ver_name") + ".apk"),
                    "force_update", code < v.getIntValue("min_ver_code") ? 1 : 0);
        });
        open("app/country_codes", (r, me) -> s.seed.getJSONArray("country_codes"));
        open("ads/mma_url", (r, me) -> array(s.seed.getJSONArray("mma"), pid -> obj("pid", pid,
                "impression", s.abs("/api/ads/mma/imp?pid=" + pid), "click", s.abs("/api/ads/mma/click?pid=" + pid))));
        for (String path : new String[]{"trace", "event", "device/app_list"}) {
            open(path, (r, me) -> {
                s.st.hits.merge(path, 1, Integer::sum);
                return "";
            });
        }
        open("ip/v4", (r, me) -> r.remote);
        open("ip/v6", (r, me) -> r.remote.contains(":") ? r.remote : "::ffff:" + r.remote);
    }

    /** The ads host: /api/ads/r/{appId} hands out the app's ads in turn; imp/click URLs count. */
    private Object ads(Req r) {
        String[] p = r.path.split("/");
        if (p.length >= 4 && "r".equals(p[2])) {
            JSONArray ads = filter(s.seed.getJSONArray("ads"), a -> String.valueOf(((JSONObject) a).getIntValue("app")).equals(p[3]))
                    .stream().collect(JSONArray::new, JSONArray::add, JSONArray::addAll);
            if (ads.isEmpty()) {
                return new Raw(200, "application/json", obj("code", 404, "msg", "NO_AD").toJSONString());
            }
            int n = s.st.hits.merge("ad_request_" + p[3], 1, Integer::sum);
            JSONObject ad = ads.getJSONObject((n - 1) % ads.size());
            int index = s.seed.getJSONArray("ads").indexOf(ad);
            return new Raw(200, "application/json", obj("code", 200, "msg", "SUCCESS", "data", obj("app", ad.getIntValue("app"),
                    "image", s.abs(ad.getString("image")), "clickUrl", s.abs("/api/ads/click/" + index), "impUrl", s.abs("/api/ads/imp/" + index),
                    "landingUrl", s.abs(ad.getString("landingUrl")))).toJSONString());
        }
        String key = String.join("_", Arrays.copyOfRange(p, 2, p.length)) + (r.p("pid").isEmpty() ? "" : "_" + r.p("pid"));
        int n = s.st.hits.merge(key, 1, Integer::sum);
        return new Raw(200, "application/json", obj("code", 200, "msg", "SUCCESS", "data", obj("count", n)).toJSONString());
    }
}
