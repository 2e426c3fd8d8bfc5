/* Stand-in for the native library telnoro_olm: the UniFFI symbols that UniffiLib and IntegrityCheckingUniffiLib bind, done with Debian's libolm. */
#define _DEFAULT_SOURCE
#include <errno.h>
#include <olm/olm.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <sys/random.h>

#define API __attribute__((visibility("default")))

/* The layouts of RustBuffer.kt, ForeignBytes.java and UniffiRustCallStatus.java. */
typedef struct { uint64_t capacity, len; uint8_t *data; } RustBuffer;
typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef void (*ContinuationCallback)(uint64_t data, int8_t poll_result);

/* OlmError variants as FfiConverterTypeOlmError reads them. */
enum { INVALID_INPUT = 1, OPERATION_FAILED = 2, INVALID_PICKLE = 3 };
enum { ACCOUNT = 0x41434354, SESSION = 0x53455353 };

/* The bindings' pickle calls take no key: the app encrypts the pickle bytes itself. */
static const char PICKLE_KEY[] = "telnoro_olm";
static const char ACCOUNT_MAGIC[4] = { 'T', 'O', 'A', '1' };
#define KEY_B64 43 /* a 32-byte key in unpadded base64 */

/* One native object behind a handle. The handle is the pointer, counted like an Arc: clone adds a
 * reference, free and each method call (which receives a clone) drop one. */
typedef struct {
    uint32_t kind;
    long refs;
    pthread_mutex_t lock;
    void *mem;
    OlmAccount *acc;
    OlmSession *ses;
    /* Accounts only: libolm does not list published one-time keys, so the stored ones are
     * mirrored here (newest first) and kept in the account pickle. */
    char (*otk)[KEY_B64 + 1];
    size_t notk, maxotk;
} Obj;

static void wipe_free(void *p, size_t n) {
    if (p) { explicit_bzero(p, n); free(p); }
}

/* ---- call status ---- */

static RustBuffer rb_new(size_t n) {
    RustBuffer b = { 0, 0, malloc(n ? n : 1) };
    if (b.data) b.capacity = b.len = n;
    return b;
}

static void set_panic(RustCallStatus *st, const char *msg) {
    size_t n = strlen(msg);
    st->code = 2;
    st->error_buf = rb_new(n);
    if (st->error_buf.data) memcpy(st->error_buf.data, msg, n);
}

static void set_error(RustCallStatus *st, int variant) {
    st->code = 1;
    st->error_buf = rb_new(4);
    if (!st->error_buf.data) { set_panic(st, "out of memory"); return; }
    for (int i = 0; i < 4; i++) st->error_buf.data[i] = (uint8_t)(variant >> (24 - 8 * i));
}

static int map_olm_error(enum OlmErrorCode e) {
    switch (e) {
    case OLM_INVALID_BASE64: case OLM_BAD_MESSAGE_VERSION: case OLM_BAD_MESSAGE_FORMAT:
    case OLM_INPUT_BUFFER_TOO_SMALL:
        return INVALID_INPUT;
    case OLM_BAD_ACCOUNT_KEY: case OLM_UNKNOWN_PICKLE_VERSION: case OLM_CORRUPTED_PICKLE:
    case OLM_BAD_LEGACY_ACCOUNT_PICKLE: case OLM_PICKLE_EXTRA_DATA:
        return INVALID_PICKLE;
    default:
        return OPERATION_FAILED;
    }
}

/* ---- serialized values (big-endian, as java.nio.ByteBuffer writes them) ---- */

typedef struct { uint8_t *p; size_t len, cap; int oom; } Out;

static void out_raw(Out *o, const void *s, size_t n) {
    if (o->oom) return;
    if (o->len + n > o->cap) {
        size_t cap = (o->len + n) * 2 + 16;
        uint8_t *q = malloc(cap);
        if (!q) { o->oom = 1; return; }
        if (o->p) memcpy(q, o->p, o->len);
        wipe_free(o->p, o->cap);
        o->p = q;
        o->cap = cap;
    }
    memcpy(o->p + o->len, s, n);
    o->len += n;
}

static void out_be(Out *o, uint64_t v, int bytes) {
    uint8_t b[8];
    for (int i = 0; i < bytes; i++) b[i] = (uint8_t)(v >> (8 * (bytes - 1 - i)));
    out_raw(o, b, bytes);
}

/* A byte array or string inside a buffer: i32 length, then the bytes. */
static void out_bytes(Out *o, const void *s, size_t n) {
    out_be(o, n, 4);
    out_raw(o, s, n);
}

static RustBuffer out_done(Out *o, RustCallStatus *st) {
    RustBuffer b = { 0, 0, NULL };
    if (!o->oom && !o->p && (o->p = calloc(1, 1))) o->cap = 1; /* never a null data pointer */
    if (o->oom || !o->p) { wipe_free(o->p, o->cap); set_panic(st, "out of memory"); return b; }
    b.capacity = o->cap;
    b.len = o->len;
    b.data = o->p;
    return b;
}

/* Argument buffers belong to the callee, which frees them. */
static void rb_release(RustBuffer b) {
    wipe_free(b.data, b.capacity);
}

/* A lowered ByteArray argument: i32 length + bytes. */
static int arg_bytes(RustBuffer b, uint8_t **p, size_t *n) {
    if (!b.data || b.len < 4) return -1;
    uint32_t len = (uint32_t)b.data[0] << 24 | (uint32_t)b.data[1] << 16 | (uint32_t)b.data[2] << 8 | b.data[3];
    if ((uint64_t)len + 4 != b.len) return -1;
    *p = b.data + 4;
    *n = len;
    return 0;
}

/* ---- base64, standard alphabet, written unpadded as libolm does ---- */

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static size_t b64_encode(const uint8_t *in, size_t n, char *out) {
    size_t o = 0;
    for (size_t i = 0; i < n; i += 3) {
        uint32_t v = (uint32_t)in[i] << 16 | (i + 1 < n ? (uint32_t)in[i + 1] << 8 : 0) | (i + 2 < n ? in[i + 2] : 0);
        out[o++] = B64[v >> 18 & 63];
        out[o++] = B64[v >> 12 & 63];
        if (i + 1 < n) out[o++] = B64[v >> 6 & 63];
        if (i + 2 < n) out[o++] = B64[v & 63];
    }
    out[o] = 0;
    return o;
}

/* Strict decode: trailing '=' allowed, anything else off the alphabet is refused. Returns the
 * decoded length or -1. */
static long b64_decode(const char *in, size_t n, uint8_t *out, size_t max) {
    while (n && in[n - 1] == '=') n--;
    if (n % 4 == 1) return -1;
    size_t o = 0;
    uint32_t acc = 0;
    for (size_t i = 0; i < n; i++) {
        const char *c = in[i] ? strchr(B64, in[i]) : NULL;
        if (!c) return -1;
        acc = acc << 6 | (uint32_t)(c - B64);
        if (i % 4 == 3) {
            if (o + 3 > max) return -1;
            out[o++] = acc >> 16; out[o++] = acc >> 8; out[o++] = acc;
            acc = 0;
        }
    }
    if (n % 4 == 2) { if (o + 1 > max) return -1; out[o++] = acc >> 4; }
    if (n % 4 == 3) { if (o + 2 > max) return -1; out[o++] = acc >> 10; out[o++] = acc >> 2; }
    return (long)o;
}

/* A curve25519 or ed25519 public key: 32 bytes in base64. Returns the unpadded length or 0. */
static size_t valid_key(const uint8_t *s, size_t n) {
    uint8_t raw[33];
    if (n > 48 || b64_decode((const char *)s, n, raw, sizeof raw) != 32) return 0;
    while (n && s[n - 1] == '=') n--;
    return n;
}

/* ---- libolm's JSON (keys and ids are base64, never escaped) ---- */

static const char *json_string(const char *j, const char *name, size_t *n) {
    const char *p = strstr(j, name);
    if (!p || !(p = strchr(p + strlen(name), '"'))) return NULL;
    const char *e = strchr(++p, '"');
    if (!e) return NULL;
    *n = (size_t)(e - p);
    return p;
}

/* The values of {"curve25519":{"id":"key",...}}, in order. Returns how many, or -1. */
static long json_keys(const char *j, const char **vals, size_t *lens, size_t max) {
    const char *p = strstr(j, "\"curve25519\"");
    if (!p || !(p = strchr(p, '{'))) return -1;
    size_t k = 0;
    for (p++;;) {
        while (*p == ' ' || *p == ',') p++;
        if (*p == '}') return (long)k;
        const char *q;
        if (*p != '"' || !(q = strchr(p + 1, '"')) || !(p = strchr(q + 1, '"'))) return -1;
        if (!(q = strchr(++p, '"'))) return -1;
        if (k < max) { vals[k] = p; lens[k] = (size_t)(q - p); }
        k++;
        p = q + 1;
    }
}

/* ---- randomness ---- */

static uint8_t *random_bytes(size_t n) {
    uint8_t *b = malloc(n ? n : 1);
    for (size_t got = 0; b && got < n;) {
        ssize_t r = getrandom(b + got, n - got, 0);
        if (r < 0 && errno != EINTR) { wipe_free(b, n); return NULL; }
        if (r > 0) got += (size_t)r;
    }
    return b;
}

/* ---- handles ---- */

static Obj *obj_new(uint32_t kind) {
    Obj *o = calloc(1, sizeof *o);
    if (!o) return NULL;
    o->mem = malloc(kind == ACCOUNT ? olm_account_size() : olm_session_size());
    if (o->mem && kind == ACCOUNT) {
        o->acc = olm_account(o->mem);
        o->maxotk = olm_account_max_number_of_one_time_keys(o->acc);
        o->otk = calloc(o->maxotk, sizeof *o->otk);
    } else if (o->mem) {
        o->ses = olm_session(o->mem);
    }
    if (!o->mem || (kind == ACCOUNT && !o->otk)) { free(o->mem); free(o); return NULL; }
    o->kind = kind;
    o->refs = 1;
    pthread_mutex_init(&o->lock, NULL);
    return o;
}

static void obj_release(Obj *o) {
    if (__atomic_sub_fetch(&o->refs, 1, __ATOMIC_ACQ_REL) != 0) return;
    if (o->acc) olm_clear_account(o->acc);
    if (o->ses) olm_clear_session(o->ses);
    wipe_free(o->mem, o->kind == ACCOUNT ? olm_account_size() : olm_session_size());
    wipe_free(o->otk, o->maxotk * sizeof *o->otk);
    pthread_mutex_destroy(&o->lock);
    o->kind = 0;
    free(o);
}

static Obj *obj_get(uint64_t handle, uint32_t kind, RustCallStatus *st) {
    Obj *o = (Obj *)(uintptr_t)handle;
    if (!o || o->kind != kind) { set_panic(st, "invalid object handle"); return NULL; }
    return o;
}

static uint64_t handle_of(Obj *o) {
    return (uint64_t)(uintptr_t)o;
}

/* A method receives a cloned handle and consumes it. */
static Obj *enter(uint64_t handle, uint32_t kind, RustCallStatus *st) {
    Obj *o = obj_get(handle, kind, st);
    if (o) pthread_mutex_lock(&o->lock);
    return o;
}

static void leave(Obj *o) {
    pthread_mutex_unlock(&o->lock);
    obj_release(o);
}

static uint64_t clone_obj(uint64_t handle, uint32_t kind, RustCallStatus *st) {
    Obj *o = obj_get(handle, kind, st);
    if (!o) return 0;
    __atomic_add_fetch(&o->refs, 1, __ATOMIC_RELAXED);
    return handle;
}

static void free_obj(uint64_t handle, uint32_t kind, RustCallStatus *st) {
    Obj *o = obj_get(handle, kind, st);
    if (o) obj_release(o);
}

/* ---- the one-time key mirror ---- */

static void otk_remove(Obj *a, const char *key) {
    for (size_t i = 0; i < a->notk; i++) {
        if (strcmp(a->otk[i], key) == 0) {
            memmove(a->otk[i], a->otk[i + 1], (a->notk - i - 1) * sizeof *a->otk);
            a->notk--;
            return;
        }
    }
}

/* The one-time key a pre-key message names: field 1 after the version byte. */
static int prekey_one_time_key(const uint8_t *m, size_t n, char *out) {
    for (size_t i = 1; i < n;) {
        uint8_t tag = m[i++];
        uint64_t v = 0;
        for (int sh = 0; ; sh += 7) {
            if (i >= n || sh > 56) return -1;
            v |= (uint64_t)(m[i] & 0x7f) << sh;
            if (!(m[i++] & 0x80)) break;
        }
        if ((tag & 7) == 0) continue;
        if ((tag & 7) != 2 || v > n - i) return -1;
        if (tag == 0x0a && v == 32) { b64_encode(m + i, 32, out); return 0; }
        i += v;
    }
    return -1;
}

/* Reads the unpublished one-time keys (or the fallback key) as JSON. */
static char *account_json(Obj *a, int fallback, RustCallStatus *st) {
    size_t n = fallback ? olm_account_unpublished_fallback_key_length(a->acc) : olm_account_one_time_keys_length(a->acc);
    char *j = malloc(n + 1);
    if (!j) { set_panic(st, "out of memory"); return NULL; }
    size_t r = fallback ? olm_account_unpublished_fallback_key(a->acc, j, n) : olm_account_one_time_keys(a->acc, j, n);
    if (r == olm_error()) { free(j); set_error(st, map_olm_error(olm_account_last_error_code(a->acc))); return NULL; }
    j[r] = 0;
    return j;
}

/* ---- rustbuffer ---- */

API RustBuffer ffi_telnoro_olm_rustbuffer_alloc(uint64_t size, RustCallStatus *st) {
    RustBuffer b = size > SIZE_MAX / 2 ? (RustBuffer){ 0, 0, NULL } : rb_new((size_t)size);
    if (!b.data) set_panic(st, "out of memory");
    else memset(b.data, 0, (size_t)size);
    return b;
}

API RustBuffer ffi_telnoro_olm_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *st) {
    size_t n = bytes.len > 0 ? (size_t)bytes.len : 0;
    RustBuffer b = rb_new(n);
    if (!b.data) set_panic(st, "out of memory");
    else if (n) memcpy(b.data, bytes.data, n);
    return b;
}

API void ffi_telnoro_olm_rustbuffer_free(RustBuffer buf, RustCallStatus *st) {
    (void)st;
    rb_release(buf);
}

API RustBuffer ffi_telnoro_olm_rustbuffer_reserve(RustBuffer buf, uint64_t additional, RustCallStatus *st) {
    if (buf.len + additional <= buf.capacity) return buf;
    RustBuffer b = rb_new((size_t)(buf.len + additional));
    if (!b.data) { set_panic(st, "out of memory"); return buf; }
    if (buf.len) memcpy(b.data, buf.data, (size_t)buf.len);
    b.len = buf.len;
    rb_release(buf);
    return b;
}

/* ---- objects ---- */

API uint64_t uniffi_telnoro_olm_fn_clone_olmaccount(uint64_t handle, RustCallStatus *st) {
    return clone_obj(handle, ACCOUNT, st);
}

API uint64_t uniffi_telnoro_olm_fn_clone_olmsession(uint64_t handle, RustCallStatus *st) {
    return clone_obj(handle, SESSION, st);
}

API void uniffi_telnoro_olm_fn_free_olmaccount(uint64_t handle, RustCallStatus *st) {
    free_obj(handle, ACCOUNT, st);
}

API void uniffi_telnoro_olm_fn_free_olmsession(uint64_t handle, RustCallStatus *st) {
    free_obj(handle, SESSION, st);
}

/* ---- top-level functions ---- */

API uint64_t uniffi_telnoro_olm_fn_func_new_account(RustCallStatus *st) {
    Obj *a = obj_new(ACCOUNT);
    size_t n = a ? olm_create_account_random_length(a->acc) : 0;
    uint8_t *r = a ? random_bytes(n) : NULL;
    if (!r || olm_create_account(a->acc, r, n) == olm_error()) {
        wipe_free(r, n);
        if (a) obj_release(a);
        set_panic(st, "cannot create an Olm account");
        return 0;
    }
    wipe_free(r, n);
    return handle_of(a);
}

/* Account pickle: "TOA1", a count byte, the stored one-time keys, then libolm's pickle. */
API uint64_t uniffi_telnoro_olm_fn_func_account_from_pickle(RustBuffer pickle, RustCallStatus *st) {
    uint8_t *p;
    size_t n;
    Obj *a = NULL;
    if (arg_bytes(pickle, &p, &n) == 0 && n > 5 && memcmp(p, ACCOUNT_MAGIC, 4) == 0) {
        if (!(a = obj_new(ACCOUNT))) {
            rb_release(pickle);
            set_panic(st, "out of memory");
            return 0;
        }
        size_t k = p[4], head = 5 + k * KEY_B64;
        if (k <= a->maxotk && n > head
            && olm_unpickle_account(a->acc, PICKLE_KEY, strlen(PICKLE_KEY), p + head, n - head) != olm_error()) {
            for (size_t i = 0; i < k; i++) memcpy(a->otk[i], p + 5 + i * KEY_B64, KEY_B64);
            a->notk = k;
            rb_release(pickle);
            return handle_of(a);
        }
        obj_release(a);
    }
    rb_release(pickle);
    set_error(st, INVALID_PICKLE);
    return 0;
}

API uint64_t uniffi_telnoro_olm_fn_func_session_from_pickle(RustBuffer pickle, RustCallStatus *st) {
    uint8_t *p;
    size_t n;
    Obj *s = NULL;
    if (arg_bytes(pickle, &p, &n) == 0 && n > 0 && (s = obj_new(SESSION))
        && olm_unpickle_session(s->ses, PICKLE_KEY, strlen(PICKLE_KEY), p, n) != olm_error()) {
        rb_release(pickle);
        return handle_of(s);
    }
    if (s) obj_release(s);
    rb_release(pickle);
    set_error(st, INVALID_PICKLE);
    return 0;
}

/* ---- OlmAccount ---- */

API RustBuffer uniffi_telnoro_olm_fn_method_olmaccount_create_inbound_session(uint64_t ptr, RustBuffer peer_curve25519,
        RustBuffer prekey_message, RustCallStatus *st) {
    RustBuffer ret = { 0, 0, NULL };
    Obj *a = enter(ptr, ACCOUNT, st), *s = NULL;
    uint8_t *msg, *pt = NULL;
    size_t n = 0, keylen = 0, b64len = 0, max = 0;
    char *b64 = NULL, otk[KEY_B64 + 1] = "";
    if (!a) goto done;
    if (arg_bytes(prekey_message, &msg, &n) != 0 || n == 0 || !(keylen = valid_key(peer_curve25519.data, peer_curve25519.len))) {
        set_error(st, INVALID_INPUT);
        goto done;
    }
    prekey_one_time_key(msg, n, otk);
    b64 = malloc(n / 3 * 4 + 8);
    if (!b64 || !(s = obj_new(SESSION))) { set_panic(st, "out of memory"); goto done; }
    b64len = b64_encode(msg, n, b64);
    /* libolm overwrites the message it reads, so each call gets a fresh copy */
    if (olm_create_inbound_session_from(s->ses, a->acc, peer_curve25519.data, keylen, b64, b64len) == olm_error()) {
        set_error(st, map_olm_error(olm_session_last_error_code(s->ses)));
        goto done;
    }
    b64_encode(msg, n, b64);
    max = olm_decrypt_max_plaintext_length(s->ses, OLM_MESSAGE_TYPE_PRE_KEY, b64, b64len);
    if (max == olm_error()) { set_error(st, map_olm_error(olm_session_last_error_code(s->ses))); goto done; }
    if (!(pt = malloc(max ? max : 1))) { set_panic(st, "out of memory"); goto done; }
    b64_encode(msg, n, b64);
    size_t len = olm_decrypt(s->ses, OLM_MESSAGE_TYPE_PRE_KEY, b64, b64len, pt, max);
    if (len == olm_error()) { set_error(st, map_olm_error(olm_session_last_error_code(s->ses))); goto done; }
    /* the one-time key is used up; a fallback key stays */
    olm_remove_one_time_keys(a->acc, s->ses);
    if (otk[0]) otk_remove(a, otk);
    Out o = { 0 };
    out_be(&o, handle_of(s), 8);
    out_bytes(&o, pt, len);
    ret = out_done(&o, st);
    if (ret.data) s = NULL; /* the handle now belongs to the caller */
done:
    if (s) obj_release(s);
    wipe_free(pt, max);
    wipe_free(b64, n / 3 * 4 + 8);
    if (a) leave(a);
    rb_release(peer_curve25519);
    rb_release(prekey_message);
    return ret;
}

API uint64_t uniffi_telnoro_olm_fn_method_olmaccount_create_outbound_session(uint64_t ptr, RustBuffer their_identity_key,
        RustBuffer their_one_time_key, RustCallStatus *st) {
    uint64_t ret = 0;
    Obj *a = enter(ptr, ACCOUNT, st), *s = NULL;
    size_t idlen = 0, otklen = 0, n = 0;
    uint8_t *r = NULL;
    if (!a) goto done;
    if (!(idlen = valid_key(their_identity_key.data, their_identity_key.len))
        || !(otklen = valid_key(their_one_time_key.data, their_one_time_key.len))) {
        set_error(st, INVALID_INPUT);
        goto done;
    }
    if (!(s = obj_new(SESSION)) || !(r = random_bytes(n = olm_create_outbound_session_random_length(s->ses)))) {
        set_panic(st, "out of memory or randomness");
        goto done;
    }
    if (olm_create_outbound_session(s->ses, a->acc, their_identity_key.data, idlen, their_one_time_key.data, otklen, r, n) == olm_error()) {
        set_error(st, map_olm_error(olm_session_last_error_code(s->ses)));
        goto done;
    }
    ret = handle_of(s);
    s = NULL;
done:
    if (s) obj_release(s);
    wipe_free(r, n);
    if (a) leave(a);
    rb_release(their_identity_key);
    rb_release(their_one_time_key);
    return ret;
}

API void uniffi_telnoro_olm_fn_method_olmaccount_generate_fallback_key(uint64_t ptr, RustCallStatus *st) {
    Obj *a = enter(ptr, ACCOUNT, st);
    if (!a) return;
    size_t n = olm_account_generate_fallback_key_random_length(a->acc);
    uint8_t *r = random_bytes(n);
    if (!r) set_panic(st, "no randomness");
    else if (olm_account_generate_fallback_key(a->acc, r, n) == olm_error())
        set_error(st, map_olm_error(olm_account_last_error_code(a->acc)));
    wipe_free(r, n);
    leave(a);
}

API void uniffi_telnoro_olm_fn_method_olmaccount_generate_one_time_keys(uint64_t ptr, uint32_t number_of_keys, RustCallStatus *st) {
    Obj *a = enter(ptr, ACCOUNT, st);
    if (!a) return;
    /* libolm keeps at most maxotk keys and drops the oldest, so more would only be discarded */
    size_t count = number_of_keys < a->maxotk ? number_of_keys : a->maxotk;
    size_t n = olm_account_generate_one_time_keys_random_length(a->acc, count);
    uint8_t *r = random_bytes(n);
    char *j = NULL;
    if (!r) {
        set_panic(st, "no randomness");
    } else if (olm_account_generate_one_time_keys(a->acc, count, r, n) == olm_error()) {
        set_error(st, map_olm_error(olm_account_last_error_code(a->acc)));
    } else if (count && (j = account_json(a, 0, st))) {
        /* the new keys come first in libolm's list */
        const char *vals[count];
        size_t lens[count];
        long k = json_keys(j, vals, lens, count);
        if (k < (long)count) {
            set_panic(st, "unexpected one-time key list");
        } else {
            size_t keep = a->notk + count > a->maxotk ? a->maxotk - count : a->notk;
            memmove(a->otk[count], a->otk[0], keep * sizeof *a->otk);
            for (size_t i = 0; i < count; i++) {
                memset(a->otk[i], 0, sizeof *a->otk);
                memcpy(a->otk[i], vals[i], lens[i] < KEY_B64 ? lens[i] : KEY_B64);
            }
            a->notk = keep + count;
        }
    }
    free(j);
    wipe_free(r, n);
    leave(a);
}

API RustBuffer uniffi_telnoro_olm_fn_method_olmaccount_identity_keys(uint64_t ptr, RustCallStatus *st) {
    RustBuffer ret = { 0, 0, NULL };
    Obj *a = enter(ptr, ACCOUNT, st);
    if (!a) return ret;
    size_t n = olm_account_identity_keys_length(a->acc), cl, el;
    char *j = malloc(n + 1);
    const char *c, *e;
    if (!j) {
        set_panic(st, "out of memory");
    } else if ((n = olm_account_identity_keys(a->acc, j, n)) == olm_error()) {
        set_error(st, map_olm_error(olm_account_last_error_code(a->acc)));
    } else {
        j[n] = 0;
        c = json_string(j, "\"curve25519\":", &cl);
        e = json_string(j, "\"ed25519\":", &el);
        if (!c || !e) {
            set_panic(st, "unexpected identity keys");
        } else {
            Out o = { 0 };
            out_bytes(&o, c, cl);
            out_bytes(&o, e, el);
            ret = out_done(&o, st);
        }
    }
    free(j);
    leave(a);
    return ret;
}

API void uniffi_telnoro_olm_fn_method_olmaccount_mark_keys_as_published(uint64_t ptr, RustCallStatus *st) {
    Obj *a = enter(ptr, ACCOUNT, st);
    if (!a) return;
    olm_account_mark_keys_as_published(a->acc);
    leave(a);
}

API RustBuffer uniffi_telnoro_olm_fn_method_olmaccount_pickle(uint64_t ptr, RustCallStatus *st) {
    RustBuffer ret = { 0, 0, NULL };
    Obj *a = enter(ptr, ACCOUNT, st);
    if (!a) return ret;
    size_t n = olm_pickle_account_length(a->acc), cap = n;
    uint8_t *p = malloc(n), k = (uint8_t)a->notk;
    if (!p) {
        set_panic(st, "out of memory");
    } else if ((n = olm_pickle_account(a->acc, PICKLE_KEY, strlen(PICKLE_KEY), p, n)) == olm_error()) {
        set_error(st, map_olm_error(olm_account_last_error_code(a->acc)));
    } else {
        Out o = { 0 };
        out_be(&o, 5 + a->notk * KEY_B64 + n, 4);
        out_raw(&o, ACCOUNT_MAGIC, 4);
        out_raw(&o, &k, 1);
        for (size_t i = 0; i < a->notk; i++) out_raw(&o, a->otk[i], KEY_B64);
        out_raw(&o, p, n);
        ret = out_done(&o, st);
    }
    wipe_free(p, cap);
    leave(a);
    return ret;
}

/* Signs the context ("demo-otk-v1" or "demo-fallback-v1") followed by the raw 32-byte key, which
 * is what VerifyClaimFunction checks. The signature is padded base64. */
API RustBuffer uniffi_telnoro_olm_fn_method_olmaccount_sign_prekey(uint64_t ptr, RustBuffer prekey_message, int8_t max_messages,
        RustCallStatus *st) {
    RustBuffer ret = { 0, 0, NULL };
    Obj *a = enter(ptr, ACCOUNT, st);
    const char *ctx = max_messages ? "demo-fallback-v1" : "demo-otk-v1";
    uint8_t msg[64];
    size_t cl = strlen(ctx);
    long kl;
    if (!a) goto done;
    memcpy(msg, ctx, cl);
    kl = prekey_message.len <= 48 ? b64_decode((const char *)prekey_message.data, prekey_message.len, msg + cl, 33) : -1;
    if (kl != 32) {
        set_error(st, INVALID_INPUT);
    } else {
        size_t sl = olm_account_signature_length(a->acc);
        char sig[sl + 4];
        if ((sl = olm_account_sign(a->acc, msg, cl + 32, sig, sl)) == olm_error()) {
            set_error(st, map_olm_error(olm_account_last_error_code(a->acc)));
        } else {
            while (sl % 4) sig[sl++] = '=';
            Out o = { 0 };
            out_raw(&o, sig, sl);
            ret = out_done(&o, st);
        }
    }
done:
    if (a) leave(a);
    rb_release(prekey_message);
    return ret;
}

API uint32_t uniffi_telnoro_olm_fn_method_olmaccount_stored_one_time_key_count(uint64_t ptr, RustCallStatus *st) {
    Obj *a = enter(ptr, ACCOUNT, st);
    if (!a) return 0;
    uint32_t n = (uint32_t)a->notk;
    leave(a);
    return n;
}

/* Option<String>: a flag byte, then the string. */
API RustBuffer uniffi_telnoro_olm_fn_method_olmaccount_unpublished_fallback_key(uint64_t ptr, RustCallStatus *st) {
    RustBuffer ret = { 0, 0, NULL };
    Obj *a = enter(ptr, ACCOUNT, st);
    char *j = a ? account_json(a, 1, st) : NULL;
    if (j) {
        const char *v;
        size_t l;
        long k = json_keys(j, &v, &l, 1);
        Out o = { 0 };
        if (k < 0) {
            set_panic(st, "unexpected fallback key");
        } else {
            out_be(&o, k > 0, 1);
            if (k > 0) out_bytes(&o, v, l);
            ret = out_done(&o, st);
        }
        free(j);
    }
    if (a) leave(a);
    return ret;
}

/* Vec<String>: an i32 count, then the strings. */
API RustBuffer uniffi_telnoro_olm_fn_method_olmaccount_unpublished_one_time_keys(uint64_t ptr, RustCallStatus *st) {
    RustBuffer ret = { 0, 0, NULL };
    Obj *a = enter(ptr, ACCOUNT, st);
    char *j = a ? account_json(a, 0, st) : NULL;
    if (j) {
        const char *vals[a->maxotk + 1];
        size_t lens[a->maxotk + 1];
        long k = json_keys(j, vals, lens, a->maxotk + 1);
        if (k < 0 || k > (long)a->maxotk) {
            set_panic(st, "unexpected one-time key list");
        } else {
            Out o = { 0 };
            out_be(&o, (uint64_t)k, 4);
            for (long i = 0; i < k; i++) out_bytes(&o, vals[i], lens[i]);
            ret = out_done(&o, st);
        }
        free(j);
    }
    if (a) leave(a);
    return ret;
}

/* ---- OlmSession ---- */

/* Message bodies are the raw bytes of libolm's base64 messages. */
API RustBuffer uniffi_telnoro_olm_fn_method_olmsession_decrypt(uint64_t ptr, uint32_t message_type, RustBuffer ciphertext,
        RustCallStatus *st) {
    RustBuffer ret = { 0, 0, NULL };
    Obj *s = enter(ptr, SESSION, st);
    uint8_t *c, *pt = NULL;
    size_t n = 0, b64len, max = 0, len;
    char *b64 = NULL;
    if (!s) goto done;
    if (message_type > OLM_MESSAGE_TYPE_MESSAGE || arg_bytes(ciphertext, &c, &n) != 0 || n == 0) {
        n = 0;
        set_error(st, INVALID_INPUT);
        goto done;
    }
    if (!(b64 = malloc(n / 3 * 4 + 8))) { set_panic(st, "out of memory"); goto done; }
    b64len = b64_encode(c, n, b64);
    max = olm_decrypt_max_plaintext_length(s->ses, message_type, b64, b64len);
    if (max == olm_error()) { max = 0; set_error(st, map_olm_error(olm_session_last_error_code(s->ses))); goto done; }
    if (!(pt = malloc(max ? max : 1))) { set_panic(st, "out of memory"); goto done; }
    b64_encode(c, n, b64);
    if ((len = olm_decrypt(s->ses, message_type, b64, b64len, pt, max)) == olm_error()) {
        set_error(st, map_olm_error(olm_session_last_error_code(s->ses)));
        goto done;
    }
    Out o = { 0 };
    out_bytes(&o, pt, len);
    ret = out_done(&o, st);
done:
    wipe_free(pt, max);
    wipe_free(b64, n / 3 * 4 + 8);
    if (s) leave(s);
    rb_release(ciphertext);
    return ret;
}

/* EncryptedMessage: u32 message type, then the body bytes. */
API RustBuffer uniffi_telnoro_olm_fn_method_olmsession_encrypt(uint64_t ptr, RustBuffer plaintext, RustCallStatus *st) {
    RustBuffer ret = { 0, 0, NULL };
    Obj *s = enter(ptr, SESSION, st);
    uint8_t *p, *r = NULL, *raw = NULL;
    size_t n, rl = 0, ml = 0;
    char *m = NULL;
    if (!s) goto done;
    if (arg_bytes(plaintext, &p, &n) != 0) { set_error(st, INVALID_INPUT); goto done; }
    size_t type = olm_encrypt_message_type(s->ses);
    rl = olm_encrypt_random_length(s->ses);
    ml = olm_encrypt_message_length(s->ses, n);
    if (!(r = random_bytes(rl)) || !(m = malloc(ml + 1)) || !(raw = malloc(ml))) { set_panic(st, "out of memory or randomness"); goto done; }
    if ((ml = olm_encrypt(s->ses, p, n, r, rl, m, ml)) == olm_error()) {
        ml = 0;
        set_error(st, map_olm_error(olm_session_last_error_code(s->ses)));
        goto done;
    }
    long len = b64_decode(m, ml, raw, ml);
    if (len < 0) { set_panic(st, "unexpected message encoding"); goto done; }
    Out o = { 0 };
    out_be(&o, type, 4);
    out_bytes(&o, raw, (size_t)len);
    ret = out_done(&o, st);
done:
    wipe_free(r, rl);
    free(m);
    free(raw);
    if (s) leave(s);
    rb_release(plaintext);
    return ret;
}

API RustBuffer uniffi_telnoro_olm_fn_method_olmsession_pickle(uint64_t ptr, RustCallStatus *st) {
    RustBuffer ret = { 0, 0, NULL };
    Obj *s = enter(ptr, SESSION, st);
    if (!s) return ret;
    size_t n = olm_pickle_session_length(s->ses), cap = n;
    uint8_t *p = malloc(n);
    if (!p) {
        set_panic(st, "out of memory");
    } else if ((n = olm_pickle_session(s->ses, PICKLE_KEY, strlen(PICKLE_KEY), p, n)) == olm_error()) {
        set_error(st, map_olm_error(olm_session_last_error_code(s->ses)));
    } else {
        Out o = { 0 };
        out_bytes(&o, p, n);
        ret = out_done(&o, st);
    }
    wipe_free(p, cap);
    leave(s);
    return ret;
}

/* String results travel as the bare UTF-8 bytes. */
API RustBuffer uniffi_telnoro_olm_fn_method_olmsession_session_id(uint64_t ptr, RustCallStatus *st) {
    RustBuffer ret = { 0, 0, NULL };
    Obj *s = enter(ptr, SESSION, st);
    if (!s) return ret;
    size_t n = olm_session_id_length(s->ses);
    char id[n + 1];
    if ((n = olm_session_id(s->ses, id, n)) == olm_error()) {
        set_error(st, map_olm_error(olm_session_last_error_code(s->ses)));
    } else {
        Out o = { 0 };
        out_raw(&o, id, n);
        ret = out_done(&o, st);
    }
    leave(s);
    return ret;
}

/* ---- contract version and checksums, as Telnoro_olmKt checks them ---- */

API uint32_t ffi_telnoro_olm_uniffi_contract_version(void) { return 30; }

#define CHECKSUM(name, value) API uint16_t uniffi_telnoro_olm_checksum_##name(void) { return value; }
CHECKSUM(func_account_from_pickle, 64755)
CHECKSUM(func_new_account, 39254)
CHECKSUM(func_session_from_pickle, 48798)
CHECKSUM(method_olmaccount_create_inbound_session, 34597)
CHECKSUM(method_olmaccount_create_outbound_session, 31736)
CHECKSUM(method_olmaccount_generate_fallback_key, 32428)
CHECKSUM(method_olmaccount_generate_one_time_keys, 16361)
CHECKSUM(method_olmaccount_identity_keys, 29595)
CHECKSUM(method_olmaccount_mark_keys_as_published, 15117)
CHECKSUM(method_olmaccount_pickle, 11114)
CHECKSUM(method_olmaccount_sign_prekey, 33743)
CHECKSUM(method_olmaccount_stored_one_time_key_count, 58237)
CHECKSUM(method_olmaccount_unpublished_fallback_key, 55930)
CHECKSUM(method_olmaccount_unpublished_one_time_keys, 46993)
CHECKSUM(method_olmsession_decrypt, 30359)
CHECKSUM(method_olmsession_encrypt, 29154)
CHECKSUM(method_olmsession_pickle, 53091)
CHECKSUM(method_olmsession_session_id, 55697)

/* ---- futures: the library has no async functions, so no future handle ever exists ---- */

#define FUTURE(suffix, type, zero) \
    API void ffi_telnoro_olm_rust_future_poll_##suffix(uint64_t handle, ContinuationCallback callback, uint64_t data) { \
        (void)handle; if (callback) callback(data, 0); } \
    API void ffi_telnoro_olm_rust_future_cancel_##suffix(uint64_t handle) { (void)handle; } \
    API void ffi_telnoro_olm_rust_future_free_##suffix(uint64_t handle) { (void)handle; } \
    API type ffi_telnoro_olm_rust_future_complete_##suffix(uint64_t handle, RustCallStatus *st) { \
        (void)handle; set_panic(st, "telnoro_olm has no futures"); return zero; }
FUTURE(u8, uint8_t, 0)
FUTURE(i8, int8_t, 0)
FUTURE(u16, uint16_t, 0)
FUTURE(i16, int16_t, 0)
FUTURE(u32, uint32_t, 0)
FUTURE(i32, int32_t, 0)
FUTURE(u64, uint64_t, 0)
FUTURE(i64, int64_t, 0)
FUTURE(f32, float, 0)
FUTURE(f64, double, 0)
FUTURE(rust_buffer, RustBuffer, ((RustBuffer){ 0, 0, NULL }))

API void ffi_telnoro_olm_rust_future_poll_void(uint64_t handle, ContinuationCallback callback, uint64_t data) {
    (void)handle;
    if (callback) callback(data, 0);
}
API void ffi_telnoro_olm_rust_future_cancel_void(uint64_t handle) { (void)handle; }
API void ffi_telnoro_olm_rust_future_free_void(uint64_t handle) { (void)handle; }
API void ffi_telnoro_olm_rust_future_complete_void(uint64_t handle, RustCallStatus *st) {
    (void)handle;
    set_panic(st, "telnoro_olm has no futures");
}
