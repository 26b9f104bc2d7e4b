/*
 * Stand-in for the app's own backend server, which cannot be had here (the replacement server in
 * stubs/server; not the real service). One loopback port serves the API the app calls (answers in
 * the app's envelope, computed from the state in Store, seeded from server-data.json beside this
 * file), the WebSocket /ws/{token} that pushes the app's notices, the APK download, uploaded files,
 * placeholder images, the HTML pages the app opens (files under pages/ beside this file, e.g.
 * pages/bee/agreement/userRule.html), the ads host and the IP lookup.
 *
 * Start (from the project root; fastjson and gson from the pom on the class path):
 *   java -cp target/classes:<fastjson jar>:<gson jar> com.daldelix.littlebee.stub.server.StubServer [port] [dataDir]
 * Tests: StubServer.start(0) in the same JVM, then point the app's base URL setting at baseUrl().
 */
package com.daldelix.littlebee.stub.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    private static final String DATA_FILE = "server-data.json";
    private final ServerSocket front;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Routes routes;
    private final File dataDir;
    private final Map<String, List<Socket>> sockets = new ConcurrentHashMap<>();
    private final Map<Socket, String> socketTokens = new ConcurrentHashMap<>();
    private final byte[] apk;
    private volatile boolean running = true;

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        store = new Store(readSeed());
        if (dataDir != null) {
            dataDir.mkdirs();
            store.load(dataDir);
        }
        routes = new Routes(store);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 64);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        front = new ServerSocket(port, 64, InetAddress.getLoopbackAddress());
        store.baseUrl = baseUrl();
        store.pusher = this::push;
        apk = buildApk(store.seed.getJSONObject("app_version"));
        routes.apkSize = apk.length;
        http.start();
        pool.execute(this::acceptLoop);
    }

    /** Starts the server on the given loopback port (0 = any free one), state kept in memory only. */
    public static StubServer start(int port) {
        return start(port, null);
    }

    /** As start(port); the state is also loaded from and saved to dataDir when it is not null. */
    public static StubServer start(int port, File dataDir) {
        try {
            return new StubServer(port, dataDir);
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        running = false;
        try {
            front.close();
        } catch (IOException ignored) {
        }
        for (List<Socket> list : sockets.values()) {
            for (Socket s : list) {
                closeQuietly(s);
            }
        }
        http.stop(0);
        pool.shutdownNow();
        saveState();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port, args.length > 1 ? new File(args[1]) : null);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[stub-server] listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- test hooks (plain methods, no endpoint)

    /** The last SMS code the server sent (login or account cancellation), "" before any. */
    public String lastSmsCode() {
        synchronized (store) {
            return store.st.last_sms;
        }
    }

    /** The user id of the account with this phone number, null if there is none. */
    public String userId(String phone) {
        synchronized (store) {
            Store.User u = store.byPhone(phone);
            return u == null ? null : u.user_id;
        }
    }

    /**
     * Sets a state flag on a user (by phone or user id): "captcha" (requests answer NEED_SHOW_GEETEST until a
     * captcha is verified), "black" (LOGIN_USER_BLACK), "pass_ad_exam", "pass_url_exam".
     */
    public void setUserFlag(String phoneOrId, String flag, boolean on) {
        synchronized (store) {
            Store.User u = find(phoneOrId);
            switch (flag) {
                case "captcha": u.captcha = on; break;
                case "black": u.black = on; break;
                case "pass_ad_exam": u.pass_ad_exam = on ? 1 : 0; break;
                case "pass_url_exam": u.pass_url_exam = on ? 1 : 0; break;
                default: throw new IllegalArgumentException(flag);
            }
        }
    }

    /** Records that inviter brought user in (the invite page's registration): the inviter earns the invite reward. */
    public void setInviter(String phoneOrId, String inviterPhoneOrId) {
        synchronized (store) {
            Store.User u = find(phoneOrId), inviter = find(inviterPhoneOrId);
            u.inviter_id = inviter.user_id;
            store.credit(inviter, "invite_token", store.cfgInt("invite_reward"), "邀请好友" + u.name, "");
        }
    }

    private Store.User find(String phoneOrId) {
        Store.User u = store.user(phoneOrId) != null ? store.user(phoneOrId) : store.byPhone(phoneOrId);
        if (u == null) {
            throw new IllegalArgumentException("no user " + phoneOrId);
        }
        return u;
    }

    /** Lets the token expire, as after the token lifetime: requests with it get 403 LOG_EXPIRES. */
    public void expireToken(String token) {
        synchronized (store) {
            store.st.tokens.get(token).state = "expired";
        }
    }

    /** Puts a device (its device-unique-id header) on the blacklist: login and requests answer DEVICE_BLACK. */
    public void blacklistDevice(String deviceUniqueId) {
        synchronized (store) {
            store.st.black_devices.add(deviceUniqueId);
        }
    }

    /** An administrator's notice to one user ("" = everybody): stored in the message centre and pushed (type 3). */
    public void postNotice(String userId, String title, String content) {
        synchronized (store) {
            Store.Message m = store.addMessage(userId, title, content, "", "");
            JSONObject data = Store.obj("type", 3, "id", String.valueOf(m.id), "title", title, "content", content);
            if (userId.isEmpty()) {
                for (String id : sockets.keySet()) {
                    push(id, data);
                }
            } else {
                push(userId, data);
            }
        }
    }

    /** Number of WebSocket connections a user holds open. */
    public int socketCount(String userId) {
        List<Socket> list = sockets.get(userId);
        return list == null ? 0 : list.size();
    }

    // ---------------------------------------------------------------- front door: WebSocket or HTTP

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = front.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
        }
    }

    /** Reads the request head; a WebSocket upgrade is served here, anything else is piped to the HttpServer. */
    private void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b, matched = 0;
            while (matched < 4 && (b = in.read()) != -1) {
                head.write(b);
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            }
            String text = head.toString(StandardCharsets.ISO_8859_1);
            if (text.toLowerCase(Locale.ROOT).contains("upgrade: websocket")) {
                webSocket(s, text);
                return;
            }
            int eol = Math.max(text.indexOf("\r\n"), 0);
            String withRemote = text.substring(0, eol).replaceFirst(" /+", " /") + "\r\nX-Stub-Remote: " + s.getInetAddress().getHostAddress() + text.substring(eol);
            try (Socket inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
                inner.getOutputStream().write(withRemote.getBytes(StandardCharsets.ISO_8859_1));
                pool.execute(() -> pipe(in, inner));
                InputStream back = inner.getInputStream();
                OutputStream out = s.getOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = back.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            closeQuietly(s);
        }
    }

    private static void pipe(InputStream in, Socket to) {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                to.getOutputStream().write(buf, 0, n);
            }
        } catch (IOException ignored) {
        }
    }

    private void webSocket(Socket s, String head) throws IOException {
        String path = head.substring(head.indexOf(' ') + 1, head.indexOf(' ', head.indexOf(' ') + 1));
        String token = path.substring(path.lastIndexOf('/') + 1);
        String key = "";
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase(Locale.ROOT).startsWith("sec-websocket-key:")) {
                key = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        String userId;
        synchronized (store) {
            Store.Token t = store.st.tokens.get(token);
            userId = path.contains("/ws/") && t != null && "ok".equals(t.state) ? t.user_id : null;
        }
        OutputStream out = s.getOutputStream();
        if (userId == null || key.isEmpty()) {
            out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        List<Socket> list = sockets.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
        list.add(s);
        socketTokens.put(s, token);
        log("WS open user=" + userId);
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte(), opcode = b0 & 0x0F;
                long len = b1 & 0x7F;
                len = len == 126 ? in.readUnsignedShort() : len == 127 ? in.readLong() : len;
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) len];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                if (opcode == 8) {
                    frame(s, 8, payload);
                    break;
                } else if (opcode == 9) {
                    frame(s, 10, payload);
                } else if (opcode == 1) {
                    log("WS user=" + userId + " says " + new String(payload, StandardCharsets.UTF_8));
                }
            }
        } catch (IOException ignored) {
        } finally {
            list.remove(s);
            socketTokens.remove(s);
            log("WS closed user=" + userId);
        }
    }

    private static void frame(Socket s, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0x80 | opcode);
        if (payload.length < 126) {
            f.write(payload.length);
        } else if (payload.length < 65536) {
            f.write(126);
            f.write(payload.length >> 8);
            f.write(payload.length & 0xFF);
        } else {
            f.write(127);
            f.write(ByteBuffer.allocate(8).putLong(payload.length).array());
        }
        f.write(payload);
        synchronized (s) {
            s.getOutputStream().write(f.toByteArray());
            s.getOutputStream().flush();
        }
    }

    /**
     * Sends {"code":200,"msg":"SUCCESS","data":{type,...}} to every socket the user holds open; a socket whose
     * token is no longer valid (logged out, logged in elsewhere) is closed instead. Called with the store locked.
     */
    private void push(String userId, JSONObject data) {
        String text = Store.obj("code", 200, "msg", "SUCCESS", "data", data).toJSONString();
        log("WS push user=" + userId + " " + text);
        for (Socket s : sockets.getOrDefault(userId, List.of())) {
            Store.Token t = store.st.tokens.get(socketTokens.getOrDefault(s, ""));
            if (t == null || !"ok".equals(t.state)) {
                closeQuietly(s);
                continue;
            }
            try {
                frame(s, 1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                closeQuietly(s);
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    /** A request with its parameters from the query, a form, a multipart body or a JSON body. */
    static final class Req {
        final String method, path, remote;
        final Headers headers;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<byte[]>> files = new HashMap<>();

        Req(HttpExchange x, String path) throws IOException {
            this.method = x.getRequestMethod();
            this.path = path;
            this.headers = x.getRequestHeaders();
            String r = headers.getFirst("X-Stub-Remote");
            this.remote = r != null ? r : x.getRemoteAddress().getAddress().getHostAddress();
            String q = x.getRequestURI().getRawQuery();
            if (q != null) {
                form(q);
            }
            byte[] body = x.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8);
            String first = text.indexOf("\r\n") > 0 ? text.substring(0, text.indexOf("\r\n")) : "";
            if (first.startsWith("--") && !first.contains(" ")) {
                multipart(body, first);
            } else if (text.trim().startsWith("{")) {
                JSONObject json = JSONObject.parseObject(text);
                for (String k : json.keySet()) {
                    put(k, json.getString(k));
                }
            } else if (!text.isEmpty()) {
                form(text);
            }
        }

        private void form(String s) {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        private void multipart(byte[] body, String first) {
            byte[] delimiter = ("\r\n" + first).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = first.length();
            while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
                int headEnd = indexOf(body, blank, pos);
                int end = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
                if (end < 0) {
                    return;
                }
                String partHead = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
                String name = attr(partHead, "name");
                if (name != null) {
                    if (attr(partHead, "filename") != null) {
                        files.computeIfAbsent(norm(name), k -> new ArrayList<>()).add(content);
                    } else {
                        put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = end + delimiter.length;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(" " + key + "=\"");
            if (i < 0) {
                i = head.indexOf(";" + key + "=\"");
            }
            return i < 0 ? null : head.substring(i + key.length() + 3, head.indexOf('"', i + key.length() + 3));
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        /** Keys are matched loosely: case, '_', '-' and ';' do not count (city_code = cityCode = "city;"). */
        static String norm(String key) {
            return key.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        }

        private void put(String key, String value) {
            params.put(norm(key), value == null ? "" : value);
        }

        /** The first of the named parameters that is present and not empty, else "". */
        String p(String... names) {
            for (String n : names) {
                String v = params.get(norm(n));
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return "";
        }

        int i(String name, int def) {
            try {
                return (int) Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String... names) {
            try {
                return Double.parseDouble(p(names));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        /** The first uploaded file under one of the names, or under any name when none is given. */
        byte[] file(String... names) {
            for (String n : names) {
                List<byte[]> l = files.get(norm(n));
                if (l != null && !l.isEmpty()) {
                    return l.get(0);
                }
            }
            return names.length == 0 && !files.isEmpty() ? files.values().iterator().next().get(0) : null;
        }
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        try {
            if (path.startsWith("static/")) {
                staticFile(x, path.substring(7));
            } else if (path.startsWith("files/")) {
                byte[] f;
                synchronized (store) {
                    f = store.st.files.get(path.substring(6));
                }
                send(x, f == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", f == null ? new byte[0] : f);
            } else if (path.startsWith("download/")) {
                download(x);
            } else if (path.endsWith(".html")) {
                page(x, path);
            } else {
                Req r = new Req(x, path);
                Object answer;
                synchronized (store) {
                    answer = routes.call(r);
                }
                saveState();
                if (answer instanceof Routes.Raw) {
                    Routes.Raw raw = (Routes.Raw) answer;
                    send(x, raw.status, raw.type, raw.body.getBytes(StandardCharsets.UTF_8));
                } else {
                    JSONObject env = (JSONObject) answer;
                    log(r.method + " /" + path + " " + env.get("code") + " " + env.get("msg"));
                    send(x, 200, "application/json;charset=utf-8", env.toJSONString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 200, "application/json;charset=utf-8",
                    Store.obj("code", 555, "msg", "SYSTEM_ERROR", "data", "", "errors", String.valueOf(e)).toJSONString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.getResponseHeaders().set("Connection", "close");
        boolean head = "HEAD".equals(x.getRequestMethod());
        x.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            x.getResponseBody().write(body);
        }
        x.close();
    }

    /** The APK named by the version answer, with Content-Length; a Range header is honoured. */
    private void download(HttpExchange x) throws IOException {
        String range = x.getRequestHeaders().getFirst("Range");
        x.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            String[] p = range.substring(6).split("-", -1);
            int from = Integer.parseInt(p[0].trim());
            int to = p.length > 1 && !p[1].trim().isEmpty() ? Math.min(Integer.parseInt(p[1].trim()), apk.length - 1) : apk.length - 1;
            if (from < apk.length && from <= to) {
                x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + apk.length);
                send(x, 206, "application/vnd.android.package-archive", java.util.Arrays.copyOfRange(apk, from, to + 1));
                return;
            }
        }
        send(x, 200, "application/vnd.android.package-archive", apk);
    }

    /** Placeholder art for the seed's image paths: one solid PNG per name; .html names get a plain page. */
    private static void staticFile(HttpExchange x, String name) throws IOException {
        if (name.endsWith(".html")) {
            send(x, 200, "text/html;charset=utf-8", ("<html><body><h3>" + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".png") || name.endsWith(".jpg")) {
            send(x, 200, "image/png", png(name.hashCode() | 0xFF404040));
        } else {
            send(x, 404, "text/plain", new byte[0]);
        }
    }

    /** A page of the HTML site (agreement, privacy, help ...): the file of that path under pages/ beside the seed. */
    private static void page(HttpExchange x, String path) throws IOException {
        byte[] body = null;
        if (!path.contains("..")) {
            File file = new File(new File(seedFile()).getParentFile(), "pages/" + path);
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                try (InputStream in = StubServer.class.getResourceAsStream("pages/" + path)) {
                    body = in == null ? null : in.readAllBytes();
                }
            }
        }
        log("GET /" + path + " " + (body == null ? 404 : 200));
        send(x, body == null ? 404 : 200, "text/html;charset=utf-8", body != null ? body
                : ("<html><body><h3>页面不存在</h3><p>/" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static byte[] png(int rgb) throws IOException {
        int w = 64, h = 64;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int c = 0; c < w; c++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length];
        byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The update package: a zip naming the version it carries. */
    private static byte[] buildApk(JSONObject version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nversionName: " + version.getString("ver_name") + "\nversionCode: "
                    + version.getString("ver_code") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** The seed file: -Dstub.server.data, else server-data.json beside this file (run from the project root). */
    private static String seedFile() {
        String file = System.getProperty("stub.server.data");
        return file != null ? file : "stubs/server/" + StubServer.class.getPackageName().replace('.', '/') + "/" + DATA_FILE;
    }

    private static String readSeed() throws IOException {
        String file = seedFile();
        if (new File(file).isFile()) {
            return new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
        }
        try (InputStream in = StubServer.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IOException(DATA_FILE + " not found: run from the project root or set -Dstub.server.data");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void saveState() {
        if (dataDir != null) {
            synchronized (store) {
                try {
                    store.save(dataDir);
                } catch (IOException e) {
                    log("saving state failed: " + e);
                }
            }
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }
}
