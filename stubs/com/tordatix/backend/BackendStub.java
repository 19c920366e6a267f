/*
 * Keeps all its state in static fields, so every caller in the process shares one server, one user
 * table and one token table: start binds the server once and hands back the same port on later
 * calls, while stop clears it so a later start binds anew. A token request stores a fresh UUID
 * that expires tokenLifetimeMillis from now, and creates a user first for a non-empty account.
 * user/self first requires the sign header to equal the hex HmacSHA256, under SIGN_KEY, of the
 * timestamp, ver, pkg and requestId headers, and only then looks the token up. Tests can call
 * setVip and expireTokens between requests to change that state, and after expireTokens every
 * token issued so far has timed out.
 */
package com.tordatix.backend;

// Stand-in for the app's backend (token, user info, price list) and the music's server: a small HTTP
// server on this machine answering from its own data. The music is a silent MP3 loop for each sound it
// holds, under /花白/<name>.mp3; another name gets 404. Tests and the start runner call
// BackendStub.start(port) (0 = a free port) and point the app at http://127.0.0.1:<port>/; `main` runs it alone (port from args[0], default 8787).
// Every reply is HTTP 200 with {"code": ..., "msg": ..., "data": ...}: 200 = success, 401 = token time out,
// 403 = bad sign, 404 = not found.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BackendStub {
    public static volatile long tokenLifetimeMillis = 2 * 60 * 60 * 1000L;
    public static volatile String SIGN_KEY = "tordatix-coin";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final List<String> SOUNDS = Arrays.asList("airplane", "bell", "bubble", "cat", "cicada",
            "clock", "coffee", "dolphin", "donkey", "fan", "fire", "forest", "gear", "heartbeat", "keyboard", "lake",
            "night", "ocean", "owl", "piano", "rain", "river", "sheep", "snow", "stream", "thunder", "train",
            "waterfall", "wave", "whale", "wind");
    private static final byte[] SILENT_LOOP = silentLoop();
    private static final List<Member> MEMBERS = Arrays.asList(
            new Member("1", "永久会员", 6800, "限时特惠"),
            new Member("2", "年度会员", 3800, ""),
            new Member("3", "月度会员", 1200, " "));

    // account -> user; token -> (account, expiry). The empty account is the guest.
    private static final Map<String, User> users = new ConcurrentHashMap<>();
    private static final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private static final AtomicLong lastUserId = new AtomicLong(10000);

    private static HttpServer server;
    private static ExecutorService executor;

    public static synchronized int start(int port) {
        if (server != null) {
            return server.getAddress().getPort();
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", BackendStub::handle);
        server.createContext("/花白/", BackendStub::music);
        // The server's dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(server::start, "backend-stub-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public static void setVip(String account, int vipType, String vipExpire) {
        users.compute(account, (key, old) -> {
            User user = old != null ? old : newUser();
            return new User(user.userId, user.nickName, user.headImg, vipType, vipExpire);
        });
    }

    public static void expireTokens() {
        tokens.replaceAll((key, token) -> new Token(token.account, 0));
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("BackendStub listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Reply reply;
            if (!"GET".equals(exchange.getRequestMethod())) {
                reply = new Reply(404, "not found", null);
            } else if ("/user-info/app/token".equals(path)) {
                reply = token(query(exchange.getRequestURI().getRawQuery()));
            } else if ("/user-info/app/user/self".equals(path)) {
                reply = userSelf(exchange.getRequestHeaders());
            } else if ("/pay/app/member/list".equals(path)) {
                reply = new Reply(200, "success", MEMBERS);
            } else {
                reply = new Reply(404, "not found", null);
            }
            send(exchange, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void music(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring("/花白/".length()).replaceFirst("\\.mp3$", "");
            if (!path.endsWith(".mp3") || !SOUNDS.contains(name)) {
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
                return;
            }
            send(exchange, "audio/mpeg", SILENT_LOOP);
        } finally {
            exchange.close();
        }
    }

    /** Replies 200 with the body as the given content type. */
    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Two seconds of silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz): a header, then zeros. */
    private static byte[] silentLoop() {
        byte[] mp3 = new byte[417 * 77];
        for (int frame = 0; frame < mp3.length; frame += 417) {
            mp3[frame] = (byte) 0xFF;
            mp3[frame + 1] = (byte) 0xFB;
            mp3[frame + 2] = (byte) 0x90;
        }
        return mp3;
    }

    private static Reply token(Map<String, String> params) {
        String account = params.getOrDefault("account", "");
        if (!account.isEmpty()) {
            users.computeIfAbsent(account, key -> newUser());
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, new Token(account, System.currentTimeMillis() + tokenLifetimeMillis));
        return new Reply(200, "success", token);
    }

    private static Reply userSelf(Headers headers) {
        String message = "timestamp=" + header(headers, "timestamp") + "&ver=" + header(headers, "ver")
                + "&pkg=" + header(headers, "pkg") + "&requestId=" + header(headers, "requestId");
        if (!sign(message).equals(headers.getFirst("sign"))) {
            return new Reply(403, "bad sign", null);
        }
        Token token = tokens.get(header(headers, "token"));
        if (token == null || System.currentTimeMillis() >= token.expireAt) {
            return new Reply(401, "token time out", null);
        }
        return new Reply(200, "success", token.account.isEmpty() ? null : users.get(token.account));
    }

    private static User newUser() {
        String userId = String.valueOf(lastUserId.incrementAndGet());
        return new User(userId, "用户" + userId.substring(userId.length() - 4), "", 0, null);
    }

    private static String header(Headers headers, String name) {
        String value = headers.getFirst(name);
        return value != null ? value : "";
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals >= 0 ? pair.substring(0, equals) : pair;
                String value = equals >= 0 ? pair.substring(equals + 1) : "";
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String sign(String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private static class User {
        final String userId;
        final String nickName;
        final String headImg;
        final int vipType;
        final String vipExpire;

        User(String userId, String nickName, String headImg, int vipType, String vipExpire) {
            this.userId = userId;
            this.nickName = nickName;
            this.headImg = headImg;
            this.vipType = vipType;
            this.vipExpire = vipExpire;
        }
    }

    private static class Member {
        final String id;
        final String memberName;
        final int realPrice;
        final String angleInfo;

        Member(String id, String memberName, int realPrice, String angleInfo) {
            this.id = id;
            this.memberName = memberName;
            this.realPrice = realPrice;
            this.angleInfo = angleInfo;
        }
    }

    private static class Token {
        final String account;
        final long expireAt;

        Token(String account, long expireAt) {
            this.account = account;
            this.expireAt = expireAt;
        }
    }
}
