package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * Redirects are switched off on its own HTTP client, so a 3xx reply reaches sendRequest and is
 * classed as Transport.
 */
public final class AuthClient {
    public static final pn3 NUMBER_PATTERN = new pn3("[0-9]+");
    public static final pn3 UUID_PATTERN =
            new pn3("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");
    public static final tl2 JSON_MEDIA_TYPE;
    public final ch0 dispatcher;
    public final wq1 validatedBaseUrl;
    public final q03 http;
    public final uz1 parser;

    static {
        JSON_MEDIA_TYPE = tj6.a("application/json; charset=utf-8");
    }

    public AuthClient(q03 client) {
        this.dispatcher = lp0.q;
        wq1 parsed;
        String scheme;
        String host;
        try {
            String trimmed = jc4.K("https://api.sampleapp.example").toString();
            String withoutTrailingSlash = jc4.M(trimmed, '/');
            vq1 urlBuilder = new vq1();
            urlBuilder.e(null, withoutTrailingSlash);
            parsed = urlBuilder.c();
            scheme = parsed.a;
            host = parsed.d;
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
        // Catches local hosts with a scheme that is neither https nor http, which the check above
        // lets through.
        if (!fx1.a(scheme, "https") && !fx1.a(scheme, "http")) {
            Preconditions.invalidArgument("A szerver c\u00edme csak https lehet.");
            throw null;
        }
        validatedBaseUrl = parsed;
        // Own client copy with redirects switched off.
        p03 builder = client.a();
        builder.i = false;
        builder.j = false;
        http = new q03(builder);
        this.parser = xf6.a(new nv1(29));
    }

    /**
     * Defaults to true when settings are null, the key is missing, the value is not a g02, d()
     * holds for it, or mz1.d gives no boolean.
     */
    public static boolean isMessageSoundEnabled(c02 settings) {
        g02 primitive = null;
        lz1 element;
        if (settings != null) {
            element = (lz1) settings.get("message_sound");
        } else {
            element = null;
        }
        g02 candidate;
        if (element instanceof g02) {
            candidate = (g02) element;
        } else {
            candidate = null;
        }
        if (candidate != null) {
            if (!candidate.d()) {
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
     * Returns text only for a g02 on which d() holds and which is not a zz1; anything else,
     * including a missing key, gives null.
     */
    public static String stringField(c02 json, String key) {
        Object value = json.get(key);
        g02 primitive;
        if (value instanceof g02) {
            primitive = (g02) value;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            if (!primitive.d()) {
                primitive = null;
            }
            if (primitive != null) {
                if (primitive instanceof zz1) {
                    return null;
                }
                return primitive.b();
            }
        }
        return null;
    }

    /**
     * Returns null on success. Rate limiting passes through unchanged. The error-code checks run
     * before the 401 check, so a 401 carrying "invalid_code" becomes InvalidCode.
     */
    public final ScreenKind postCodeRequest(String path, c02 body, String accessToken) {
        HttpOutcome outcome = sendRequest("POST", path, body, accessToken);
        if (outcome instanceof HttpSuccess) {
            return null;
        }
        if (outcome instanceof HttpFailure) {
            HttpFailure failure = (HttpFailure) outcome;
            String responseBody = failure.body;
            Integer status = failure.status;
            ScreenKind kind = failure.kind;
            if (kind != ScreenKind.RateLimited) {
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

    public final HttpOutcome sendRequest(String method, String path, c02 body, String accessToken) {
        vq1 urlBuilder = validatedBaseUrl.f();
        urlBuilder.b(jc4.C(path, "/"));
        wq1 url = urlBuilder.c();
        vq requestBuilder = new vq(9);
        requestBuilder.c_2 = url;
        requestBuilder.t("Accept", "application/json");
        requestBuilder.t("User-Agent", "Sampleapp-Android/0.1");
        if (accessToken != null) {
            requestBuilder.t("Authorization", "Bearer ".concat(accessToken));
        }
        if (method.equals("GET")) {
            requestBuilder.v("GET", null);
        } else {
            if (body == null) {
                // Every non-GET request carries a JSON body, built from an empty map when none is
                // given.
                LinkedHashMap map = new LinkedHashMap<>();
                body = new c02(map);
            }
            requestBuilder.v(method, vi5.g(body.toString(), JSON_MEDIA_TYPE));
        }
        ip3 response;
        try {
            response = new yl3(http, new oj(requestBuilder)).c();
        } catch (IOException e) {
            // A network failure has no status, so callers see a null status.
            return new HttpFailure(null);
        }
        Throwable failure = null;
        try {
            int status = response.x;
            // The account deletion endpoints are settled without reading the body.
            if (an.x(new String[]{"/v1/account/delete", "/v1/account/delete/code"}).contains(path)
                    && response.Q1) {
                return new HttpSuccess(status, "");
            }
            String responseBody;
            try {
                responseBody = response.Y.m();
            } catch (IOException e) {
                // If the body cannot be read, only the status survives.
                return new HttpFailure(Integer.valueOf(response.x));
            }
            ScreenKind kind;
            // For example, 204 gives success, 302 gives Transport, 429 or "rate_limited" on a 503
            // gives RateLimited, 404 gives Rejected, and 500 gives Transport.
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
            // Retry info is built only for status 429, so a "rate_limited" code under another
            // status carries no delay.
            if (status == 429) {
                String retryAfter = response.X.b("Retry-After");
                retryAfterDelay = parseRetryInfo(responseBody, retryAfter);
            }
            return new HttpFailure(kind, status, responseBody, retryAfterDelay);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            if (failure == null) {
                response.close();
            } else {
                i96.a(response, failure);
            }
        }
    }

    /** The "result" field of a JSON reply, else its "error" field. */
    public final String errorCode(String body) {
        // A body that cannot be parsed or is not an object gives null.
        c02 json;
        try {
            lz1 element = parser.e(body);
            if (element instanceof c02) {
                json = (c02) element;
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

    public final VerificationOutcome exchangeTokens(String path, c02 body, ScreenKind unauthorizedKind) {
        HttpOutcome outcome = sendRequest("POST", path, body, null);
        if (outcome instanceof HttpFailure) {
            HttpFailure failure = (HttpFailure) outcome;
            ScreenKind kind = failure.kind;
            Integer status;
            // The caller's kind replaces the failure kind only for a Rejected 401. Every other
            // failure keeps its own kind.
            if (kind != ScreenKind.Rejected || (status = failure.status) == null || status.intValue() != 401) {
                unauthorizedKind = kind;
            }
            RangeInfo retryAfterDelay = failure.retryAfterDelay;
            return new VerificationFailure(unauthorizedKind, retryAfterDelay);
        }
        if (outcome instanceof HttpSuccess) {
            c02 json = parseJsonObject(((HttpSuccess) outcome).body);
            // All three strings must be non-empty and expires_in a non-negative number. For
            // example, expires_in of -1 or an empty token_type gives Malformed.
            TokenBundle tokens = null;
            if (json != null) {
                String access = stringField(json, "access_token");
                if (access != null) {
                    String refresh = stringField(json, "refresh_token");
                    if (refresh != null) {
                        String tokenType = stringField(json, "token_type");
                        if (tokenType != null) {
                            Object expiresValue = json.get("expires_in");
                            g02 expiresPrimitive;
                            if (expiresValue instanceof g02) {
                                expiresPrimitive = (g02) expiresValue;
                            } else {
                                expiresPrimitive = null;
                            }
                            Long expiresIn;
                            if (expiresPrimitive != null) {
                                try {
                                    expiresIn = mz1.g(expiresPrimitive);
                                } catch (jz1 e) {
                                    expiresIn = null;
                                }
                            } else {
                                expiresIn = null;
                            }
                            if (expiresIn != null) {
                                long seconds = expiresIn;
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
                return new VerificationFailure(ScreenKind.Malformed, null);
            }
            return new VerificationSuccess(tokens);
        }
        to1.x();
        return null;
    }

    /**
     * Any parse error or non-object body gives null.
     */
    public final c02 parseJsonObject(String body) {
        try {
            lz1 element = parser.e(body);
            if (element instanceof c02) {
                return (c02) element;
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    public final RangeInfo parseRetryInfo(String body, String retryAfterHeader) {
        c02 json = parseJsonObject(body);
        Integer retryAfterSeconds = null;
        String reasonText;
        if (json != null) {
            reasonText = stringField(json, "reason");
        } else {
            reasonText = null;
        }
        // Unknown reason strings leave the reason null.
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
        lz1 element;
        if (json != null) {
            element = (lz1) json.get("retry_after_seconds");
        } else {
            element = null;
        }
        g02 primitive;
        if (element instanceof g02) {
            primitive = (g02) element;
        } else {
            primitive = null;
        }
        // Numeric seconds in the body win over the Retry-After header.
        if (primitive != null && !primitive.d()) {
            Long seconds = null;
            try {
                seconds = mz1.g(primitive);
            } catch (jz1 e) {
                // not a number
            }
            if (seconds != null) {
                long value = seconds.longValue();
                // Only 0 to 2147483647 fits the int. For example, 3000000000 is dropped, and the
                // header is tried instead.
                if (0L <= value && value < 2147483648L) {
                    retryAfterSeconds = (int) value;
                }
            }
        }
        // The header is used only as a fallback, and only when NUMBER_PATTERN accepts the trimmed
        // text, e.g. " 120 " gives 120.
        if (retryAfterSeconds == null && retryAfterHeader != null) {
            String trimmed = jc4.K(retryAfterHeader).toString();
            if (NUMBER_PATTERN.b(trimmed)) {
                retryAfterSeconds = qc4.o(trimmed);
            }
        }
        return new RangeInfo(reason, retryAfterSeconds);
    }
}
