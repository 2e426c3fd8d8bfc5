// Stand-in for the Telnoro API server, for tests and the start command: a small JDK HttpServer on 127.0.0.1 with all state (accounts, e-mail codes, tokens, users, devices and keys, messages, push tokens) in memory; mail goes to an in-memory mailbox.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern KEY = Pattern.compile("[A-Za-z0-9+/]{43}");
    private static final Pattern LANGUAGE = Pattern.compile("[A-Za-z]{2,8}(-[A-Za-z0-9]{1,8})*");
    private static final String PUBLIC_ID_ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ";
    private static final int PAGE = 100;
    private static final int REFILL_BELOW = 20;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, String> mailbox = new ConcurrentHashMap<>();
    private volatile BiConsumer<String, String> mailListener;
    private volatile PushSender pushSender;
    private volatile boolean unavailable;

    // Settings that tests may change.
    private long accessLifetimeMs = 3_600_000L;
    private long refreshLifetimeMs = 30L * 86_400_000L;
    private long codeLifetimeMs = 600_000L;
    private long codeCooldownMs = 60_000L;
    private long clockOffsetMs;
    private int retiredAnswers;
    private int maxCodeAttempts = 5;
    private int ipCodeLimitPerHour = 200;
    private int ipVerifyFailuresPer15Min = 20;
    private int claimsPerMinute = 60;
    private int maxDevicesPerUser = 10;
    private int maxOneTimeKeysStored = 500;

    // State, guarded by this.
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> userByEmail = new HashMap<>();
    private final Map<String, String> userByPublicId = new HashMap<>();
    private final Map<String, Session> sessionByRefresh = new HashMap<>();
    private final Map<String, Access> accessTokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, ArrayDeque<Long>> events = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, List<Delivery>> inboxes = new HashMap<>();

    static final class User {
        String id, publicId, email, displayName, language;
        boolean messageSound = true;
    }

    static final class Session {
        String id, userId, refreshToken;
        long refreshExpiresAt;
    }

    static final class Access {
        String sessionId, userId;
        long expiresAt;
    }

    static final class Code {
        String code;
        long sentAt, expiresAt;
        int attempts;
    }

    static final class Device {
        String id, userId, sessionId, curve25519, ed25519, fallbackKey, fallbackSignature, pushToken;
        boolean retired;
        final LinkedHashMap<String, String> oneTimeKeys = new LinkedHashMap<>();
        final Set<String> claimedKeys = new HashSet<>();
    }

    static final class Delivery {
        String id, senderDeviceId, recipientDeviceId, ciphertext, createdAt, senderUserId;
    }

    private record Request(String method, List<String> path, byte[] body, String bearer, String ip) {}

    private static final class Reply {
        final int status;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();
        final List<String> wakeTokens = new ArrayList<>();

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code mailed to the address (sign-in or account deletion), or null. */
    public String lastCode(String email) {
        return mailbox.get(normalizeEmail(email));
    }

    public void setMailListener(BiConsumer<String, String> listener) {
        mailListener = listener;
    }

    public void setPushSender(PushSender sender) {
        pushSender = sender;
    }

    public synchronized void setAccessTokenLifetimeSeconds(long seconds) {
        accessLifetimeMs = seconds * 1000L;
    }

    public synchronized void setCodeCooldownSeconds(long seconds) {
        codeCooldownMs = seconds * 1000L;
    }

    /** Makes every access token issued so far expired, so the next call answers 401. */
    public synchronized void expireAccessTokens() {
        for (Access access : accessTokens.values()) access.expiresAt = 0L;
    }

    /** Moves the server's clock forward (code windows, expiries). */
    public synchronized void advanceClock(long millis) {
        clockOffsetMs += millis;
    }

    /** While set, every request answers 503 "unavailable" (the server is down). */
    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    /** The user id of the address, or null. */
    public synchronized String userId(String email) {
        return userByEmail.get(normalizeEmail(email));
    }

    /** The public id of the address's user, or null (test accessor). */
    public synchronized String publicId(String email) {
        String id = userId(email);
        return id == null ? null : users.get(id).publicId;
    }

    /** The push token registered for one of the user's devices (retired ones too), or null (push; test accessor). */
    public synchronized String pushToken(String email) {
        String userId = userId(email);
        for (Device device : devices.values()) if (device.userId.equals(userId) && device.pushToken != null) return device.pushToken;
        return null;
    }

    /** The one-time keys stored for the user's live devices. */
    public synchronized int oneTimeKeyCount(String email) {
        int count = 0;
        for (Device device : liveDevices(email)) count += device.oneTimeKeys.size();
        return count;
    }

    /** Whether each of the user's live devices (at least one) has a fallback key. */
    public synchronized boolean hasFallbackKey(String email) {
        List<Device> live = liveDevices(email);
        return !live.isEmpty() && live.stream().allMatch(d -> d.fallbackKey != null);
    }

    /** Drops unclaimed one-time keys of the user's devices until each has at most keep left. */
    public synchronized void dropOneTimeKeys(String email, int keep) {
        for (Device device : liveDevices(email)) {
            Iterator<String> keys = device.oneTimeKeys.keySet().iterator();
            while (device.oneTimeKeys.size() > keep && keys.hasNext()) {
                keys.next();
                keys.remove();
            }
        }
    }

    /** Retires the user's live devices, as a reset of the identity elsewhere would (test accessor). */
    public synchronized void retireDevices(String email) {
        for (Device device : liveDevices(email)) device.retired = true;
    }

    /** How many requests were answered 409 identity_retired (test accessor). */
    public synchronized int retiredAnswers() {
        return retiredAnswers;
    }

    /** The identity keys (curve25519) of the user's live devices (test accessor). */
    public synchronized List<String> identityKeys(String email) {
        List<String> keys = new ArrayList<>();
        for (Device device : liveDevices(email)) keys.add(device.curve25519);
        return keys;
    }

    /** Replaces the signatures of the user's unclaimed keys by ones no key verifies (test accessor). */
    public synchronized void corruptKeySignatures(String email) {
        String bad = Base64.getEncoder().encodeToString(new byte[64]);
        for (Device device : liveDevices(email)) {
            device.oneTimeKeys.replaceAll((key, signature) -> bad);
            if (device.fallbackKey != null) device.fallbackSignature = bad;
        }
    }

    private List<Device> liveDevices(String email) {
        String userId = userByEmail.get(normalizeEmail(email));
        List<Device> live = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.userId.equals(userId) && !device.retired) live.add(device);
        }
        return live;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port);
        server.setMailListener((email, text) -> System.out.println("mailbox " + email + ": " + text));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Telnoro API stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String encoding = ex.getRequestHeaders().getFirst("Content-Encoding");
            boolean gzip = (encoding != null && encoding.toLowerCase(Locale.ROOT).contains("gzip"))
                    || (body.length > 2 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b);
            if (gzip) body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            List<String> path = new ArrayList<>();
            for (String part : ex.getRequestURI().getRawPath().split("/")) {
                if (!part.isEmpty()) path.add(URLDecoder.decode(part.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            Request request = new Request(ex.getRequestMethod().toUpperCase(Locale.ROOT), path, body, bearer,
                    ex.getRemoteAddress().getAddress().getHostAddress());
            synchronized (this) {
                try {
                    if (unavailable) throw fail(503, "unavailable");
                    reply = route(request);
                } catch (Failure f) {
                    reply = f.reply;
                }
            }
        } catch (IOException | RuntimeException e) {
            reply = new Reply(500, result("server_error"));
        }
        byte[] out = reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (reply.body != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        PushSender sender = pushSender;
        for (String token : reply.wakeTokens) {
            if (sender == null) break;
            try {
                sender.send(token, Map.of("t", "wake"));
            } catch (RuntimeException e) {
                System.err.println("push to " + token + " failed: " + e);
            }
        }
    }

    private Reply route(Request q) {
        if (is(q, "POST", "v1/auth/code")) return requestSignInCode(q);
        if (is(q, "POST", "v1/auth/verify")) return verifySignInCode(q);
        if (is(q, "POST", "v1/auth/refresh")) return refresh(q);
        if (is(q, "POST", "v1/auth/revoke")) return revoke(q);
        if (is(q, "GET", "v1/me")) return new Reply(200, ownUserJson(authenticate(q)));
        if (is(q, "PATCH", "v1/me")) return patchMe(q);
        if (is(q, "POST", "v1/me/display-name") || is(q, "PUT", "v1/me/display-name")) return setDisplayName(q);
        if (is(q, "GET", "v1/users/by-public-id/*")) return userByPublicId(q);
        if (is(q, "GET", "v1/users/*/public-id")) return userById(q);
        if (is(q, "PUT", "v1/devices/*/push-token")) return putPushToken(q);
        if (is(q, "DELETE", "v1/devices/*/push-token")) return deletePushToken(q);
        if (is(q, "POST", "v1/keys/devices")) return registerDevice(q);
        if (is(q, "GET", "v1/keys/devices")) return listDevices(q);
        if (is(q, "GET", "v1/keys/devices/*")) return new Reply(200, deviceJson(ownDevice(authenticate(q), q.path.get(3))));
        if (is(q, "PUT", "v1/keys/devices/*/prekeys")) return putPreKeys(q);
        if (is(q, "POST", "v1/keys/devices/*/one-time-keys")) return addOneTimeKeys(q);
        if (is(q, "PUT", "v1/keys/devices/*/fallback-key")) return putFallbackKey(q);
        if (is(q, "POST", "v1/keys/claim")) return claim(q);
        if (is(q, "POST", "v1/messages")) return send(q);
        if (is(q, "GET", "v1/messages/inbox/*")) return inbox(q);
        if (is(q, "DELETE", "v1/messages/inbox/*/*")) return acknowledge(q);
        if (is(q, "POST", "v1/account/delete/code")) return requestDeleteCode(q);
        if (is(q, "POST", "v1/account/delete")) return deleteAccount(q);
        throw fail(404, "no_route");
    }

    private static boolean is(Request q, String method, String pattern) {
        String[] parts = pattern.split("/");
        if (!q.method.equals(method) || parts.length != q.path.size()) return false;
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].equals("*") && !parts[i].equals(q.path.get(i))) return false;
        }
        return true;
    }

    // ---- sign-in and tokens ----

    private Reply requestSignInCode(Request q) {
        String email = normalizeEmail(string(json(q), "email"));
        if (email == null) throw fail(400, "invalid_email");
        checkCooldown("signin:" + email);
        if (!allow("code-ip:" + q.ip, ipCodeLimitPerHour, 3_600_000L)) throw rateLimited("ip", retryAfter("code-ip:" + q.ip, 3_600_000L));
        event("code-ip:" + q.ip);
        mail(email, newCode("signin:" + email), "sign-in code");
        return new Reply(204, null);
    }

    private Reply verifySignInCode(Request q) {
        JsonObject body = json(q);
        String email = normalizeEmail(string(body, "email"));
        String code = string(body, "code");
        if (email == null || code == null) throw fail(400, "invalid_request");
        String ipKey = "verify-ip:" + q.ip;
        if (!allow(ipKey, ipVerifyFailuresPer15Min, 900_000L)) throw rateLimited("verify_ip", retryAfter(ipKey, 900_000L));
        String problem = checkCode("signin:" + email, code.trim());
        if (problem != null) {
            event(ipKey);
            throw fail(401, problem);
        }
        String userId = userByEmail.get(email);
        User user = userId == null ? createUser(email) : users.get(userId);
        Session session = new Session();
        session.id = UUID.randomUUID().toString();
        session.userId = user.id;
        return new Reply(200, issueTokens(session));
    }

    private Reply refresh(Request q) {
        String refreshToken = string(json(q), "refresh_token");
        Session session = refreshToken == null ? null : sessionByRefresh.get(refreshToken);
        if (session == null || session.refreshExpiresAt <= now()) {
            if (session != null) endSession(session);
            throw fail(401, "invalid_refresh_token");
        }
        sessionByRefresh.remove(refreshToken); // refresh tokens rotate
        return new Reply(200, issueTokens(session));
    }

    private Reply revoke(Request q) {
        String refreshToken = string(json(q), "refresh_token");
        Session session = refreshToken == null ? null : sessionByRefresh.get(refreshToken);
        if (session == null) return new Reply(204, null);
        endSession(session);
        // A signed-out device is gone: its identity can't be registered again.
        for (Device device : devices.values()) if (device.sessionId.equals(session.id)) device.retired = true;
        return new Reply(204, null);
    }

    private Map<String, Object> issueTokens(Session session) {
        long now = now();
        session.refreshToken = token();
        session.refreshExpiresAt = now + refreshLifetimeMs;
        sessionByRefresh.put(session.refreshToken, session);
        Access access = new Access();
        access.sessionId = session.id;
        access.userId = session.userId;
        access.expiresAt = now + accessLifetimeMs;
        String accessToken = token();
        accessTokens.put(accessToken, access);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", accessToken);
        out.put("refresh_token", session.refreshToken);
        out.put("token_type", "Bearer");
        out.put("expires_in", accessLifetimeMs / 1000L);
        out.put("refresh_expires_in", refreshLifetimeMs / 1000L);
        out.put("user_id", session.userId);
        return out;
    }

    private void endSession(Session session) {
        sessionByRefresh.values().removeIf(s -> s.id.equals(session.id));
        accessTokens.values().removeIf(a -> a.sessionId.equals(session.id));
    }

    private Access access(Request q) {
        Access access = q.bearer == null ? null : accessTokens.get(q.bearer);
        if (access == null || access.expiresAt <= now() || !users.containsKey(access.userId)) throw fail(401, "invalid_token");
        return access;
    }

    private User authenticate(Request q) {
        return users.get(access(q).userId);
    }

    // ---- codes, mailbox and rate limits ----

    private String newCode(String key) {
        Code code = new Code();
        code.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        code.sentAt = now();
        code.expiresAt = code.sentAt + codeLifetimeMs;
        codes.put(key, code);
        return code.code;
    }

    /** Null when the code matches (and is used up), else the error result. */
    private String checkCode(String key, String given) {
        Code code = codes.get(key);
        if (code == null) return "invalid_code";
        if (code.expiresAt <= now() || code.attempts >= maxCodeAttempts) return "expired_code";
        if (!code.code.equals(given)) {
            code.attempts++;
            return "invalid_code";
        }
        codes.remove(key);
        return null;
    }

    private void checkCooldown(String key) {
        Code code = codes.get(key);
        long wait = code == null ? 0 : code.sentAt + codeCooldownMs - now();
        if (wait > 0) throw rateLimited("email", (wait + 999) / 1000);
    }

    private void mail(String email, String code, String what) {
        mailbox.put(email, code);
        BiConsumer<String, String> listener = mailListener;
        if (listener != null) listener.accept(email, what + " " + code);
    }

    private boolean allow(String key, int limit, long windowMs) {
        ArrayDeque<Long> times = events.computeIfAbsent(key, k -> new ArrayDeque<>());
        while (!times.isEmpty() && times.peekFirst() <= now() - windowMs) times.removeFirst();
        return times.size() < limit;
    }

    private void event(String key) {
        events.computeIfAbsent(key, k -> new ArrayDeque<>()).addLast(now());
    }

    private long retryAfter(String key, long windowMs) {
        Long first = events.get(key).peekFirst();
        return Math.max(1, (first + windowMs - now() + 999) / 1000);
    }

    private static Failure rateLimited(String reason, long seconds) {
        Map<String, Object> body = result("rate_limited");
        body.put("reason", reason);
        body.put("retry_after_seconds", seconds);
        Reply reply = new Reply(429, body);
        reply.headers.put("Retry-After", Long.toString(seconds));
        return new Failure(reply);
    }

    // ---- users ----

    private User createUser(String email) {
        User user = new User();
        user.id = UUID.randomUUID().toString();
        user.email = email;
        do {
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 8; i++) id.append(PUBLIC_ID_ALPHABET.charAt(RANDOM.nextInt(PUBLIC_ID_ALPHABET.length())));
            user.publicId = id.toString();
        } while (userByPublicId.containsKey(user.publicId));
        users.put(user.id, user);
        userByEmail.put(email, user.id);
        userByPublicId.put(user.publicId, user.id);
        return user;
    }

    private static Map<String, Object> publicUserJson(User user) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", user.id);
        out.put("user_id", user.id);
        out.put("public_id", user.publicId);
        out.put("display_name", user.displayName);
        return out;
    }

    private static Map<String, Object> ownUserJson(User user) {
        Map<String, Object> out = publicUserJson(user);
        out.put("email", user.email);
        out.put("language", user.language);
        out.put("message_sound", user.messageSound);
        return out;
    }

    private Reply patchMe(Request q) {
        User user = authenticate(q);
        JsonObject body = json(q);
        JsonElement language = body.get("language");
        JsonElement sound = body.get("message_sound");
        if (language != null && !language.isJsonNull()) {
            String tag = string(body, "language");
            if (tag == null || tag.length() > 35 || !LANGUAGE.matcher(tag).matches()) throw fail(400, "invalid_request");
        }
        if (sound != null && !(sound.isJsonPrimitive() && sound.getAsJsonPrimitive().isBoolean())) throw fail(400, "invalid_request");
        if (language != null) user.language = language.isJsonNull() ? null : language.getAsString();
        if (sound != null) user.messageSound = sound.getAsBoolean();
        return new Reply(200, ownUserJson(user));
    }

    private Reply setDisplayName(Request q) {
        User user = authenticate(q);
        JsonObject body = json(q);
        String name = string(body, "display_name");
        if (name == null && !(body.get("display_name") instanceof JsonNull)) throw fail(400, "invalid_request");
        name = name == null ? "" : name.trim();
        if (name.length() > 60) throw fail(400, "invalid_request");
        user.displayName = name.isEmpty() ? null : name;
        return new Reply(200, ownUserJson(user));
    }

    private Reply userByPublicId(Request q) {
        authenticate(q);
        String id = userByPublicId.get(q.path.get(3).trim().toUpperCase(Locale.ROOT));
        if (id == null) throw fail(404, "not_found");
        return new Reply(200, publicUserJson(users.get(id)));
    }

    private Reply userById(Request q) {
        authenticate(q);
        User user = users.get(q.path.get(2).trim().toLowerCase(Locale.ROOT));
        if (user == null) throw fail(404, "not_found");
        return new Reply(200, publicUserJson(user));
    }

    // ---- push tokens ----

    private Reply putPushToken(Request q) {
        Device device = ownDevice(authenticate(q), q.path.get(2));
        String raw = new String(q.body, StandardCharsets.UTF_8).trim();
        String token = raw;
        try {
            JsonElement parsed = JsonParser.parseString(raw);
            if (parsed.isJsonObject()) token = string(parsed.getAsJsonObject(), "token");
            else if (parsed.isJsonPrimitive()) token = parsed.getAsString();
        } catch (RuntimeException notJson) {
            // a bare token
        }
        if (token == null || token.isBlank() || token.length() > 4096) throw fail(400, "invalid_request");
        for (Device other : devices.values()) {
            if (token.equals(other.pushToken)) other.pushToken = null;
        }
        device.pushToken = token;
        return new Reply(204, null);
    }

    private Reply deletePushToken(Request q) {
        ownDevice(authenticate(q), q.path.get(2)).pushToken = null;
        return new Reply(204, null);
    }

    // ---- device keys ----

    private Device ownDevice(User user, String deviceId) {
        Device device = devices.get(deviceId);
        if (device == null || !device.userId.equals(user.id)) throw fail(404, "not_found");
        return device;
    }

    private Device liveDevice(User user, String deviceId) {
        Device device = ownDevice(user, deviceId);
        if (device.retired) throw retired();
        return device;
    }

    /** A retired identity's keys were replaced: its device must register a new identity. */
    private Failure retired() {
        retiredAnswers++;
        return fail(409, "identity_retired");
    }

    private static Map<String, Object> deviceJson(Device device) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("device_id", device.id);
        out.put("curve25519", device.curve25519);
        out.put("ed25519", device.ed25519);
        out.put("one_time_keys_remaining", device.oneTimeKeys.size());
        out.put("refill_needed", device.oneTimeKeys.size() < REFILL_BELOW);
        out.put("has_fallback_key", device.fallbackKey != null);
        return out;
    }

    private Reply registerDevice(Request q) {
        Access access = access(q);
        JsonObject body = json(q);
        String curve = string(body, "curve25519");
        String ed = string(body, "ed25519");
        if (curve == null || ed == null || !KEY.matcher(curve).matches() || !KEY.matcher(ed).matches()) throw fail(400, "invalid_request");
        int live = 0;
        for (Device device : devices.values()) {
            if (device.retired) {
                if (device.curve25519.equals(curve) || device.ed25519.equals(ed)) throw retired();
                continue;
            }
            if (device.curve25519.equals(curve) || device.ed25519.equals(ed)) {
                if (device.userId.equals(access.userId) && device.curve25519.equals(curve) && device.ed25519.equals(ed)) {
                    return new Reply(200, deviceJson(device));
                }
                throw fail(409, "conflict");
            }
            if (device.userId.equals(access.userId) && !device.sessionId.equals(access.sessionId)) live++;
        }
        if (live >= maxDevicesPerUser) throw fail(409, "device_limit");
        // A new identity from the same sign-in replaces that sign-in's earlier device.
        for (Device device : devices.values()) {
            if (device.userId.equals(access.userId) && device.sessionId.equals(access.sessionId)) device.retired = true;
        }
        Device device = new Device();
        device.id = UUID.randomUUID().toString();
        device.userId = access.userId;
        device.sessionId = access.sessionId;
        device.curve25519 = curve;
        device.ed25519 = ed;
        devices.put(device.id, device);
        return new Reply(201, deviceJson(device));
    }

    private Reply listDevices(Request q) {
        User user = authenticate(q);
        List<Object> list = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.userId.equals(user.id) && !device.retired) list.add(deviceJson(device));
        }
        return new Reply(200, Map.of("devices", list));
    }

    /** A {key, signature} object: a 43-character unpadded base64 key and a 64-byte base64 signature. */
    private static String[] signedKey(JsonElement element) {
        if (element == null || !element.isJsonObject()) throw fail(400, "invalid_request");
        String key = string(element.getAsJsonObject(), "key");
        String signature = string(element.getAsJsonObject(), "signature");
        boolean ok = key != null && signature != null && KEY.matcher(key).matches();
        try {
            ok = ok && Base64.getDecoder().decode(signature).length == 64;
        } catch (IllegalArgumentException e) {
            ok = false;
        }
        if (!ok) throw fail(400, "invalid_request");
        return new String[] {key, signature};
    }

    private static List<String[]> signedKeys(JsonElement element) {
        if (element == null || !element.isJsonArray()) throw fail(400, "invalid_request");
        JsonArray array = element.getAsJsonArray();
        if (array.isEmpty() || array.size() > 100) throw fail(400, "invalid_request");
        List<String[]> keys = new ArrayList<>();
        for (JsonElement item : array) keys.add(signedKey(item));
        return keys;
    }

    private Reply putPreKeys(Request q) {
        Device device = liveDevice(authenticate(q), q.path.get(3));
        JsonObject body = json(q);
        String[] fallback = signedKey(body.get("fallback_key"));
        List<String[]> keys = signedKeys(body.get("one_time_keys"));
        for (String[] key : keys) {
            if (device.claimedKeys.contains(key[0])) throw fail(409, "key_already_used");
        }
        device.fallbackKey = fallback[0];
        device.fallbackSignature = fallback[1];
        device.oneTimeKeys.clear();
        for (String[] key : keys) device.oneTimeKeys.put(key[0], key[1]);
        return uploadReply(device, device.oneTimeKeys.size(), keys.size());
    }

    private Reply addOneTimeKeys(Request q) {
        Device device = liveDevice(authenticate(q), q.path.get(3));
        List<String[]> keys = signedKeys(json(q).get("keys"));
        int fresh = 0;
        for (String[] key : keys) {
            if (device.claimedKeys.contains(key[0])) throw fail(409, "key_already_used");
            if (!device.oneTimeKeys.containsKey(key[0])) fresh++;
        }
        if (fresh == 0) throw fail(409, "conflict");
        int accepted = 0;
        for (String[] key : keys) {
            if (device.oneTimeKeys.containsKey(key[0]) || device.oneTimeKeys.size() >= maxOneTimeKeysStored) continue;
            device.oneTimeKeys.put(key[0], key[1]);
            accepted++;
        }
        return uploadReply(device, accepted, fresh);
    }

    private static Reply uploadReply(Device device, int accepted, int submitted) {
        Map<String, Object> out = deviceJson(device);
        out.put("one_time_keys_accepted", accepted);
        out.put("partial", accepted < submitted);
        return new Reply(200, out);
    }

    private Reply putFallbackKey(Request q) {
        Device device = liveDevice(authenticate(q), q.path.get(3));
        String[] fallback = signedKey(json(q));
        device.fallbackKey = fallback[0];
        device.fallbackSignature = fallback[1];
        return new Reply(200, deviceJson(device));
    }

    private Reply claim(Request q) {
        User claimer = authenticate(q);
        String userId = string(json(q), "user_id");
        if (userId == null) throw fail(400, "invalid_request");
        User target = users.get(userId.trim().toLowerCase(Locale.ROOT));
        if (target == null) throw fail(404, "not_found");
        if (target.id.equals(claimer.id)) throw fail(403, "cannot_message_self");
        String limitKey = "claim:" + claimer.id;
        if (!allow(limitKey, claimsPerMinute, 60_000L)) throw fail(429, "claim_limit_user");
        event(limitKey);
        List<Object> keys = new ArrayList<>();
        for (Device device : devices.values()) {
            if (!device.userId.equals(target.id) || device.retired) continue;
            Map<String, Object> claimed = new LinkedHashMap<>();
            claimed.put("device_id", device.id);
            claimed.put("curve25519", device.curve25519);
            claimed.put("ed25519", device.ed25519);
            Iterator<Map.Entry<String, String>> unused = device.oneTimeKeys.entrySet().iterator();
            if (unused.hasNext()) {
                Map.Entry<String, String> key = unused.next();
                unused.remove();
                device.claimedKeys.add(key.getKey());
                claimed.put("key", key.getKey());
                claimed.put("signature", key.getValue());
                claimed.put("fallback", false);
            } else if (device.fallbackKey != null) {
                claimed.put("key", device.fallbackKey);
                claimed.put("signature", device.fallbackSignature);
                claimed.put("fallback", true);
            } else {
                continue;
            }
            keys.add(claimed);
        }
        if (keys.isEmpty()) throw fail(404, "not_found");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("user_id", target.id);
        out.put("language", target.language);
        out.put("keys", keys);
        return new Reply(200, out);
    }

    // ---- messages ----

    private Reply send(Request q) {
        User user = authenticate(q);
        JsonObject body = json(q);
        Device sender = devices.get(string(body, "sender_device_id") == null ? "" : string(body, "sender_device_id"));
        if (sender == null || !sender.userId.equals(user.id)) throw fail(403, "forbidden");
        JsonElement list = body.get("envelopes");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty() || list.getAsJsonArray().size() > 16) {
            throw fail(400, "invalid_request");
        }
        List<Delivery> stored = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonElement item : list.getAsJsonArray()) {
            if (!item.isJsonObject()) throw fail(400, "invalid_request");
            String deviceId = string(item.getAsJsonObject(), "device_id");
            String ciphertext = string(item.getAsJsonObject(), "ciphertext");
            if (deviceId == null || ciphertext == null || ciphertext.isEmpty() || ciphertext.length() > 100_000 || !seen.add(deviceId)) {
                throw fail(400, "invalid_request");
            }
            Device recipient = devices.get(deviceId);
            if (recipient == null) throw fail(404, "not_found");
            // A retired device gets nothing; the batch's live devices get theirs.
            if (recipient.retired) continue;
            if (recipient.userId.equals(user.id)) throw fail(403, "cannot_message_self");
            Delivery delivery = new Delivery();
            delivery.id = UUID.randomUUID().toString();
            delivery.senderDeviceId = sender.id;
            delivery.recipientDeviceId = recipient.id;
            delivery.ciphertext = ciphertext;
            delivery.createdAt = Instant.ofEpochMilli(now()).toString();
            delivery.senderUserId = user.id;
            stored.add(delivery);
        }
        List<String> ids = new ArrayList<>();
        Set<String> tokens = new LinkedHashSet<>();
        for (Delivery delivery : stored) {
            inboxes.computeIfAbsent(delivery.recipientDeviceId, k -> new ArrayList<>()).add(delivery);
            ids.add(delivery.id);
            String token = devices.get(delivery.recipientDeviceId).pushToken;
            if (token != null) tokens.add(token);
        }
        Reply out = new Reply(201, Map.of("ids", ids));
        out.wakeTokens.addAll(tokens);
        return out;
    }

    private static Map<String, Object> deliveryJson(Delivery delivery) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", delivery.id);
        out.put("sender_device_id", delivery.senderDeviceId);
        out.put("recipient_device_id", delivery.recipientDeviceId);
        out.put("ciphertext", delivery.ciphertext);
        out.put("created_at", delivery.createdAt);
        out.put("sender_user_id", delivery.senderUserId);
        return out;
    }

    private Reply inbox(Request q) {
        Device device = ownDevice(authenticate(q), q.path.get(3));
        List<Object> page = new ArrayList<>();
        for (Delivery delivery : inboxes.getOrDefault(device.id, List.of())) {
            if (page.size() == PAGE) break;
            page.add(deliveryJson(delivery));
        }
        return new Reply(200, Map.of("deliveries", page));
    }

    private Reply acknowledge(Request q) {
        Device device = ownDevice(authenticate(q), q.path.get(3));
        String deliveryId = q.path.get(4);
        List<Delivery> box = inboxes.getOrDefault(device.id, new ArrayList<>());
        if (!box.removeIf(d -> d.id.equals(deliveryId))) throw fail(404, "not_found");
        return new Reply(204, null);
    }

    // ---- account deletion ----

    private Reply requestDeleteCode(Request q) {
        User user = authenticate(q);
        checkCooldown("delete:" + user.id);
        mail(user.email, newCode("delete:" + user.id), "account deletion code");
        return new Reply(204, null);
    }

    private Reply deleteAccount(Request q) {
        User user = authenticate(q);
        String code = string(json(q), "code");
        if (code == null) throw fail(400, "invalid_request");
        String problem = checkCode("delete:" + user.id, code.trim());
        if (problem != null) throw fail(400, problem);
        users.remove(user.id);
        userByEmail.remove(user.email);
        userByPublicId.remove(user.publicId);
        sessionByRefresh.values().removeIf(s -> s.userId.equals(user.id));
        accessTokens.values().removeIf(a -> a.userId.equals(user.id));
        Iterator<Device> it = devices.values().iterator();
        while (it.hasNext()) {
            Device device = it.next();
            if (device.userId.equals(user.id)) {
                inboxes.remove(device.id);
                it.remove();
            }
        }
        codes.remove("signin:" + user.email);
        return new Reply(204, null);
    }

    // ---- helpers ----

    private long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    private static String token() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String normalizeEmail(String email) {
        if (email == null) return null;
        String e = email.trim().toLowerCase(Locale.ROOT);
        return e.length() <= 254 && EMAIL.matcher(e).matches() ? e : null;
    }

    /** The request body as a JSON object; an empty body counts as {}. */
    private static JsonObject json(Request q) {
        String text = new String(q.body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) return element.getAsJsonObject();
        } catch (RuntimeException e) {
            // falls through
        }
        throw fail(400, "invalid_request");
    }

    /** A string member, or null when it is missing or not a JSON string. */
    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value instanceof JsonPrimitive p && p.isString()) return p.getAsString();
        return null;
    }

    private static Map<String, Object> result(String result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("result", result);
        return body;
    }

    private static Failure fail(int status, String result) {
        return new Failure(new Reply(status, result(result)));
    }
}
