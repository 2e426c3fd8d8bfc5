/*
 * Talks JSON over HTTP to one configured server for sign-in, token refresh, session revocation,
 * account deletion and reading the user's settings. The constructor checks the server address once
 * and keeps a redirect-free copy of the given OkHttpClient. Every endpoint method then goes
 * through sendRequest, which builds the request from that base URL, runs it synchronously and
 * sorts the reply into HttpSuccess or an HttpFailure tagged with a ScreenKind. exchangeTokens,
 * postCodeRequest and fetchSettings turn those outcomes into screen results, reading the JSON
 * replies with errorCode, stringField and parseRetryInfo.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthClient {
    /**
     * Regex.matches needs the whole input to match, so only a string made entirely of ASCII digits
     * passes. parseRetryInfo uses it so that a Retry-After header like "120" is read as seconds
     * and any other form is ignored.
     */
    public static final Regex NUMBER_PATTERN = new Regex("[0-9]+");
    /**
     * fetchSettings accepts a user id only if it fully matches this 8-4-4-4-12 hex layout, in
     * either letter case.
     */
    public static final Regex UUID_PATTERN =
            new Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");
    /**
     * Content type of every non-GET request body built in sendRequest.
     */
    public static final MediaType JSON_MEDIA_TYPE;
    public final CoroutineDispatcher dispatcher;
    /**
     * Base URL that passed the scheme and host checks in the constructor; sendRequest appends each
     * endpoint path to it.
     */
    public final HttpUrl validatedBaseUrl;
    public final OkHttpClient http;
    public final Json parser;

    static {
        JSON_MEDIA_TYPE = tj6.a("application/json; charset=utf-8");
    }

    public AuthClient(OkHttpClient client) {
        this.dispatcher = lp0.q;
        HttpUrl parsed;
        String scheme;
        String host;
        try {
            // The configured address goes through jc4.K and jc4.M before parsing. HttpUrl.get
            // throws IllegalArgumentException for text that is not an http or https URL, and that
            // is turned into the invalid-address error.
            String trimmed = jc4.K(ServerAddress.baseUrl()).toString();
            String withoutTrailingSlash = jc4.M(trimmed, '/');
            HttpUrl.Builder urlBuilder;
            parsed = HttpUrl.get(withoutTrailingSlash);
            urlBuilder = parsed.newBuilder();
            scheme = parsed.scheme();
            host = parsed.host();
        } catch (IllegalArgumentException e) {
            Preconditions.invalidArgument("A szerver c\u00edme nem \u00e9rv\u00e9nyes.");
            throw null;
        }
        // Plain http is only accepted for a local server.
        boolean isLocal = fx1.a(host, "localhost") || fx1.a(host, "127.0.0.1") || fx1.a(host, "::1");
        if (!fx1.a(scheme, "https") && !isLocal) {
            Preconditions.invalidArgument("A szerver c\u00edme csak https lehet.");
            throw null;
        }
        if (!fx1.a(scheme, "https") && !fx1.a(scheme, "http")) {
            Preconditions.invalidArgument("A szerver c\u00edme csak https lehet.");
            throw null;
        }
        validatedBaseUrl = parsed;
        // Own client copy with redirects switched off.
        OkHttpClient.Builder builder = client.newBuilder();
        // With both redirect switches off, a 3xx reply comes back as the response itself instead
        // of being followed to another URL, and sendRequest then reports it as a Transport
        // failure.
        builder.followRedirects(false);
        builder.followSslRedirects(false);
        // newBuilder leaves the caller's own client with its settings; only this copy has
        // redirects off.
        http = builder.build();
        this.parser = Json.Default;
    }

    /**
     * Defaults to true. A null settings object, a missing "message_sound" key, a value that is not
     * a primitive, a JSON string such as "false" in quotes, or a primitive that mz1.d maps to null
     * all leave the sound on. Only a non-string primitive that mz1.d turns into a Boolean decides
     * the result.
     */
    public static boolean isMessageSoundEnabled(JsonObject settings) {
        JsonPrimitive primitive = null;
        JsonElement element;
        if (settings != null) {
            element = (JsonElement) settings.get("message_sound");
        } else {
            element = null;
        }
        JsonPrimitive candidate;
        if (element instanceof JsonPrimitive) {
            candidate = (JsonPrimitive) element;
        } else {
            candidate = null;
        }
        if (candidate != null) {
            if (!candidate.isString()) {
                primitive = candidate;
            }
            if (primitive != null) {
                Boolean enabled = mz1.d(primitive);
                if (enabled != null) {
                    return enabled;
                }
            }
        }
        return true;
    }

    /**
     * Returns the text of a JSON string value under key. It returns null when the key is absent or
     * the value is an object, array, number or boolean; for example {"id":"x"} gives "x", but
     * {"id":5} gives null. json itself must not be null, since get is called on it directly.
     */
    public static String stringField(JsonObject json, String key) {
        Object value = json.get(key);
        JsonPrimitive primitive;
        if (value instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) value;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            if (!primitive.isString()) {
                primitive = null;
            }
            if (primitive != null) {
                if (primitive instanceof JsonNull) {
                    return null;
                }
                return primitive.getContent();
            }
        }
        return null;
    }

    /**
     * Returns null on any 2xx reply and otherwise a ScreenKind for the screen. Except for
     * RateLimited, the failure kind is refined in this order: status 503 with an error code
     * matched by fx1.a to "send_failed" gives SendFailed; an error code checked by r70.n against
     * "invalid_code" and "expired_code" gives InvalidCode whatever the status; any remaining 401
     * gives InvalidRefresh. Every other failure keeps the kind that sendRequest chose.
     */
    public final ScreenKind postCodeRequest(String path, JsonObject body, String accessToken) {
        HttpOutcome outcome = sendRequest("POST", path, body, accessToken);
        if (outcome instanceof HttpSuccess) {
            return null;
        }
        if (outcome instanceof HttpFailure) {
            HttpFailure failure = (HttpFailure) outcome;
            String responseBody = failure.body;
            Integer status = failure.status;
            ScreenKind kind = failure.kind;
            // A RateLimited failure is passed on unchanged, even when its body also holds one of
            // the codes below.
            if (kind != ScreenKind.RateLimited) {
                // For example, a 503 with body {"error":"send_failed"} was classed Transport by
                // sendRequest and becomes SendFailed here.
                if (status != null && status.intValue() == 503 && fx1.a(errorCode(responseBody), "send_failed")) {
                    return ScreenKind.SendFailed;
                }
                if (r70.n((Iterable) an.x(new String[]{"invalid_code", "expired_code"}), errorCode(responseBody))) {
                    return ScreenKind.InvalidCode;
                }
                if (status != null && status.intValue() == 401) {
                    return ScreenKind.InvalidRefresh;
                }
            }
            return kind;
        }
        to1.x();
        return null;
    }

    /**
     * Sets a JSON Accept header, a User-Agent and, when a token is given, a Bearer Authorization
     * header, then executes the request on the calling thread. The status decides the outcome: 2xx
     * gives HttpSuccess with the body text, 3xx gives Transport, 429 or an error code of
     * "rate_limited" gives RateLimited, other 4xx give Rejected, and anything else gives
     * Transport.
     */
    public final HttpOutcome sendRequest(String method, String path, JsonObject body, String accessToken) {
        HttpUrl.Builder urlBuilder = validatedBaseUrl.newBuilder();
        urlBuilder.addPathSegments(jc4.C(path, "/"));
        HttpUrl url = urlBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.header("Accept", "application/json");
        requestBuilder.header("User-Agent", "Sampleapp-Android/0.1");
        if (accessToken != null) {
            requestBuilder.header("Authorization", "Bearer ".concat(accessToken));
        }
        if (method.equals("GET")) {
            requestBuilder.method("GET", null);
        } else {
            // Non-GET methods always send a JSON body; a null body becomes the empty object {} so
            // the request still carries content.
            if (body == null) {
                LinkedHashMap map = new LinkedHashMap<>();
                body = new JsonObject(map);
            }
            requestBuilder.method(method, vi5.g(body.toString(), JSON_MEDIA_TYPE));
        }
        Response response;
        try {
            response = http.newCall(requestBuilder.build()).execute();
        } catch (IOException e) {
            // No response exists here, so there is nothing to close. The failure carries no
            // status, so the status-based rules in postCodeRequest, exchangeTokens and
            // fetchSettings do not match it.
            return new HttpFailure(null);
        }
        Throwable failure = null;
        try {
            int status = response.code();
            // The account deletion endpoints are settled without reading the body.
            if (an.x(new String[]{"/v1/account/delete", "/v1/account/delete/code"}).contains(path)
                    && response.isSuccessful()) {
                // The success carries an empty string as its body, and the finally block below
                // still closes the response.
                return new HttpSuccess(status, "");
            }
            String responseBody;
            try {
                responseBody = response.body().string();
            } catch (IOException e) {
                // A reply whose body cannot be read keeps its status code, but no body or kind
                // details.
                return new HttpFailure(Integer.valueOf(response.code()));
            }
            ScreenKind kind;
            // For example: 201 gives success; 302 gives Transport; 404 with
            // {"error":"rate_limited"} gives RateLimited; 403 gives Rejected; 500 gives Transport.
            // A 3xx with a rate_limited code stays Transport, because the 3xx test comes first.
            if (200 <= status && status < 300) {
                kind = null;
            } else {
                kind = ScreenKind.Transport;
                if (300 > status || status >= 400) {
                    if (status != 429 && !fx1.a(errorCode(responseBody), "rate_limited")) {
                        if (400 <= status && status < 500) {
                            kind = ScreenKind.Rejected;
                        }
                    } else {
                        kind = ScreenKind.RateLimited;
                    }
                }
            }
            if (kind == null) {
                return new HttpSuccess(status, responseBody);
            }
            RangeInfo retryAfterDelay = null;
            // Retry details are parsed only for status 429; a RateLimited failure caused by the
            // error code alone carries null here.
            if (status == 429) {
                String retryAfter = response.header("Retry-After");
                retryAfterDelay = parseRetryInfo(responseBody, retryAfter);
            }
            return new HttpFailure(kind, status, responseBody, retryAfterDelay);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            // failure is set only when the try body throws. So every return above, including the
            // early ones, closes the response normally; a throwable is handed to i96.a together
            // with the response and then propagates.
            if (failure == null) {
                response.close();
            } else {
                i96.a(response, failure);
            }
        }
    }

    /** The "result" field of a JSON reply, else its "error" field. */
    public final String errorCode(String body) {
        // Any parser error is caught and gives null instead of an exception, and a top-level array
        // or scalar also gives null. When both fields are strings, "result" wins:
        // {"result":"a","error":"b"} gives "a".
        JsonObject json;
        try {
            JsonElement element = parser.parseToJsonElement(body);
            if (element instanceof JsonObject) {
                json = (JsonObject) element;
            } else {
                json = null;
            }
        } catch (Throwable e) {
            json = null;
        }
        if (json == null) {
            return null;
        }
        String result = stringField(json, "result");
        return result == null ? stringField(json, "error") : result;
    }

    /**
     * Posts body to path without an access token and turns the reply into a TokenResult. A
     * Rejected failure with status 401 is reported as unauthorizedKind, so the caller picks which
     * screen a refused credential means. Every other failure keeps its own kind and passes on any
     * retry details. A 2xx reply succeeds only with non-empty string access_token, refresh_token
     * and token_type, plus an expires_in that mz1.g reads as zero or more; anything less gives
     * Malformed.
     */
    public final TokenResult exchangeTokens(String path, JsonObject body, ScreenKind unauthorizedKind) {
        HttpOutcome outcome = sendRequest("POST", path, body, null);
        if (outcome instanceof HttpFailure) {
            HttpFailure failure = (HttpFailure) outcome;
            ScreenKind kind = failure.kind;
            Integer status;
            if (kind != ScreenKind.Rejected || (status = failure.status) == null || status.intValue() != 401) {
                unauthorizedKind = kind;
            }
            RangeInfo retryAfterDelay = failure.retryAfterDelay;
            return new TokenResult.Failure(unauthorizedKind, retryAfterDelay);
        }
        if (outcome instanceof HttpSuccess) {
            JsonObject json = parseJsonObject(((HttpSuccess) outcome).body);
            TokenBundle tokens = null;
            if (json != null) {
                String access = stringField(json, "access_token");
                if (access != null) {
                    String refresh = stringField(json, "refresh_token");
                    if (refresh != null) {
                        String tokenType = stringField(json, "token_type");
                        if (tokenType != null) {
                            Object expiresValue = json.get("expires_in");
                            JsonPrimitive expiresPrimitive;
                            if (expiresValue instanceof JsonPrimitive) {
                                expiresPrimitive = (JsonPrimitive) expiresValue;
                            } else {
                                expiresPrimitive = null;
                            }
                            Long expiresIn;
                            if (expiresPrimitive != null) {
                                try {
                                    // A NumberFormatException from mz1.g is treated like a missing
                                    // expires_in and ends in Malformed.
                                    expiresIn = mz1.g(expiresPrimitive);
                                } catch (NumberFormatException e) {
                                    expiresIn = null;
                                }
                            } else {
                                expiresIn = null;
                            }
                            if (expiresIn != null) {
                                long seconds = expiresIn;
                                // For example,
                                // {"access_token":"a","refresh_token":"r","token_type":"Bearer","expires_in":3600}
                                // passes. The same object with "expires_in":-1 or "token_type":""
                                // gives Malformed.
                                if (access.length() != 0 && refresh.length() != 0 && tokenType.length() != 0
                                        && seconds >= 0L) {
                                    tokens = new TokenBundle(access, refresh, tokenType, expiresIn);
                                }
                            }
                        }
                    }
                }
            }
            if (tokens == null) {
                return new TokenResult.Failure(ScreenKind.Malformed, null);
            }
            return new TokenResult.Success(tokens);
        }
        to1.x();
        return null;
    }

    /**
     * Returns null for text that does not parse or whose top level is not an object, such as
     * "[1]"; every Throwable from the parser is swallowed.
     */
    public final JsonObject parseJsonObject(String body) {
        try {
            JsonElement element = parser.parseToJsonElement(body);
            if (element instanceof JsonObject) {
                return (JsonObject) element;
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Reads the rate-limit reason and the wait from a 429 reply. "reason" maps "email", "ip" and
     * "verify_ip" to RateLimitReason values and anything else to null. The wait comes from a
     * non-string retry_after_seconds within 0..2147483647, else from a digits-only Retry-After
     * header; with neither, it is null.
     */
    public final RangeInfo parseRetryInfo(String body, String retryAfterHeader) {
        JsonObject json = parseJsonObject(body);
        Integer retryAfterSeconds = null;
        String reasonText;
        if (json != null) {
            reasonText = stringField(json, "reason");
        } else {
            reasonText = null;
        }
        RateLimitReason reason = null;
        if (reasonText != null) {
            switch (reasonText) {
                case "email":
                    reason = RateLimitReason.Email;
                    break;
                case "ip":
                    reason = RateLimitReason.Ip;
                    break;
                case "verify_ip":
                    reason = RateLimitReason.VerifyIp;
                    break;
                default:
                    break;
            }
        }
        JsonElement element;
        if (json != null) {
            element = (JsonElement) json.get("retry_after_seconds");
        } else {
            element = null;
        }
        JsonPrimitive primitive;
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        // Numeric seconds in the body win over the Retry-After header.
        if (primitive != null && !primitive.isString()) {
            Long seconds = null;
            try {
                seconds = mz1.g(primitive);
            } catch (NumberFormatException e) {
                // not a number
            }
            if (seconds != null) {
                long value = seconds.longValue();
                // The bound keeps the cast to int lossless. 90 gives 90, while -5 or 3000000000
                // are dropped and the header is tried instead.
                if (0L <= value && value < 2147483648L) {
                    retryAfterSeconds = (int) value;
                }
            }
        }
        if (retryAfterSeconds == null && retryAfterHeader != null) {
            String trimmed = jc4.K(retryAfterHeader).toString();
            // The header is passed through jc4.K first and must then match the digit pattern in
            // full before qc4.o reads it.
            if (NUMBER_PATTERN.matches(trimmed)) {
                retryAfterSeconds = qc4.o(trimmed);
            }
        }
        return new RangeInfo(reason, retryAfterSeconds);
    }

    /** The dispatcher the blocking calls here are run on. */
    public final CoroutineDispatcher getIoDispatcher() {
        return dispatcher;
    }

    /** Verifies the e-mail code and returns the new tokens; a wrong or expired code gives InvalidCode. */
    public final TokenResult requestTokens(String email, String code) {
        return exchangeTokens("/v1/auth/verify", jsonBody("email", email, "code", code), ScreenKind.InvalidCode);
    }

    /** Spends the refresh token for a new pair; a refused token gives InvalidRefresh. */
    public final TokenResult refreshTokens(String refreshToken) {
        return exchangeTokens("/v1/auth/refresh", jsonBody("refresh_token", refreshToken), ScreenKind.InvalidRefresh);
    }

    /** Ends the server session of the refresh token. The outcome is not needed: the local session is gone. */
    public final void revokeSession(String refreshToken) {
        sendRequest("POST", "/v1/auth/revoke", jsonBody("refresh_token", refreshToken), null);
    }

    /** Confirms the account deletion with the e-mailed code. Null means the account is deleted. */
    public final ScreenKind submitCode(String accessToken, String code) {
        return postCodeRequest("/v1/account/delete", jsonBody("code", code), accessToken);
    }

    /**
     * The user's settings from v1/me. A refused token gives Error(InvalidRefresh), so the caller
     * refreshes once and asks again; a reply without a user id gives Error(Malformed).
     */
    public final SettingsValue fetchSettings(String accessToken) {
        HttpOutcome outcome = sendRequest("GET", "/v1/me", null, accessToken);
        if (outcome instanceof HttpFailure) {
            HttpFailure failure = (HttpFailure) outcome;
            Integer status = failure.status;
            // Any 401 maps to InvalidRefresh, whatever kind sendRequest gave; so even a 401
            // carrying a rate_limited code reads as InvalidRefresh here.
            if (status != null && status.intValue() == 401) {
                return new SettingsValue.Error(ScreenKind.InvalidRefresh);
            }
            return new SettingsValue.Error(failure.kind);
        }
        // sendRequest returns only HttpSuccess or HttpFailure, so once the failure branch is
        // passed, this cast holds.
        JsonObject json = parseJsonObject(((HttpSuccess) outcome).body);
        String userId = json != null ? stringField(json, "id") : null;
        // An id that is present but not a UUID, such as "42", is also Malformed.
        if (userId == null || !UUID_PATTERN.matches(userId)) {
            return new SettingsValue.Error(ScreenKind.Malformed);
        }
        // language is null when it is absent or not a string; the sound flag falls back to true as
        // in isMessageSoundEnabled.
        return new UserSettings(userId, stringField(json, "language"), isMessageSoundEnabled(json));
    }

    /**
     * Pairs up the arguments as key, value, key, value into string values, keeping their order:
     * ("email", e, "code", c) gives {"email":e,"code":c}. A trailing key without a value is
     * dropped by the loop bound i + 1 < length.
     */
    private static JsonObject jsonBody(String... keysAndValues) {
        LinkedHashMap<String, JsonElement> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], JsonElementKt.JsonPrimitive(keysAndValues[i + 1]));
        }
        return new JsonObject(map);
    }
}
