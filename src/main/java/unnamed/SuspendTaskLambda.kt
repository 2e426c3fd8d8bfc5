/*
 * Each of the four tasks runs as a hand-written state machine: s branches on kind, then resumes at
 * label, and keeps in savedState whatever the next step needs after a suspension. invoke never
 * runs the receiver itself; it builds a fresh instance from the same captured slots and the given
 * completion and starts it with s, so every call has its own label. Besides the tasks named in the
 * header, kind 3 fetches a user by public id, checks it and stores it. Every kind ends in the same
 * 'resume before invoke' branch for an unknown label and returns null there.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.json.JsonObject

/**
 * Suspend lambda whose body is chosen by [kind]: reading the stored data with
 * corruption handling, transforming and writing it, or loading the current user.
 */
class SuspendTaskLambda : re4, (Any?) -> Any? {
    @JvmField
    var label: Int = 0

    /**
     * Holds a ref cell in kind 0, the read im0 and then the new data in kind 1, the lock and then
     * the pending stamp in kind 2, and the api and then the parsed user in kind 3.
     */
    @JvmField
    var savedState: Any? = null

    @JvmField
    val kind: Int

    /**
     * Depends on kind: the on0 store for kinds 0 and 1, the UserApi for kind 2 and the AccountRef
     * for kind 3.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val argument2: Any?

    @JvmField
    var argument: Any? = null

    /**
     * Kind 1: argument holds the context the transform runs in, and argument2 holds the transform.
     */
    constructor(store: on0, context: CoroutineContext, transform: suspend (Any?) -> Any?, zf: Continuation<*>?) : super(1, zf) {
        kind = 1
        owner = store
        argument = context
        argument2 = transform
    }

    /**
     * Kind 2 starts with argument null; s later keeps the api and then the parsed user there
     * across suspensions.
     */
    constructor(api: UserApi, account: AccountRef, zf: Continuation<*>?) : super(1, zf) {
        kind = 2
        owner = api
        argument2 = account
    }

    constructor(argument: Any?, owner: Any?, argument2: Any?, zf: Continuation<*>?, kind: Int) : super(1, zf) {
        this.kind = kind
        this.argument = argument
        this.owner = owner
        this.argument2 = argument2
    }

    override fun invoke(o: Any?): Any? {
        val unit = ss4.a
        return when (kind) {
            0 -> {
                val completion = o as Continuation<*>
                SuspendTaskLambda(argument as mn3, owner as on0, argument2 as kn3, completion, 0).s(unit)
            }
            1 -> {
                val completion = o as Continuation<*>
                SuspendTaskLambda(owner as on0, argument as CoroutineContext, argument2 as suspend (Any?) -> Any?, completion).s(unit)
            }
            2 -> {
                val completion = o as Continuation<*>
                SuspendTaskLambda(owner as UserApi, argument2 as AccountRef, completion).s(unit)
            }
            else -> {
                val completion = o as Continuation<*>
                SuspendTaskLambda(argument as UserApi, owner as AccountRef, argument2 as PublicId, completion, 3).s(unit)
            }
        }
    }

    override fun s(o: Any?): Any? {
        val unit = ss4.a
        val error = ApiError.Unavailable
        val suspended = kh0.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val versionRef = argument2 as kn3
                val dataRef = argument as mn3
                val store = owner as on0
                when (label) {
                    0 -> bj5.b(o)
                    // Labels 1 and 2 resume inside the try below, so an exception raised while
                    // resuming reaches the same CorruptionException handler as one thrown
                    // directly.
                    1, 2 -> {}
                    3 -> {
                        val ref = savedState as kn3
                        bj5.b(o)
                        ref.c = (o as Number).toInt()
                        return unit
                    }
                    else -> {
                        c.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val targetRef: kn3
                    val version: Any?
                    if (label == 2) {
                        targetRef = savedState as kn3
                        bj5.b(o)
                        version = o
                    } else {
                        val readRef: mn3
                        val data: Any?
                        if (label == 1) {
                            readRef = savedState as mn3
                            bj5.b(o)
                            data = o
                        } else {
                            // dataRef.c is assigned only after the read returns, so when the read
                            // itself hits corruption, the handler writes back whatever dataRef.c
                            // held before this call.
                            savedState = dataRef
                            label = 1
                            data = (store.K1.value as q81).a(bn0(3, null), this)
                            if (data === suspended) {
                                return suspended
                            }
                            readRef = dataRef
                        }
                        readRef.c = data
                        // The version is fetched from store.b() only after the data is stored, so
                        // versionRef.c always belongs to a completed read.
                        val coordinator = store.b()
                        savedState = versionRef
                        label = 2
                        version = coordinator.a()
                        if (version === suspended) {
                            return suspended
                        }
                        targetRef = versionRef
                    }
                    targetRef.c = (version as Number).toInt()
                    return unit
                } catch (e: CorruptionException) {
                    // corrupted data: write the last read value back and keep its version
                    savedState = versionRef
                    label = 3
                    // The write goes through store.i with true, and its numeric result becomes the
                    // version; a resume at label 3 only stores that number.
                    val version = store.i(dataRef.c, true, this)
                    if (version === suspended) {
                        return suspended
                    }
                    versionRef.c = (version as Number).toInt()
                    return unit
                }
            }

            1 -> {
                val store = owner as on0
                val current: im0
                val newData: Any?
                when (label) {
                    0, 1 -> {
                        val read: Any?
                        if (label == 0) {
                            bj5.b(o)
                            label = 1
                            // store.h(true, this) yields an im0 whose b field is the current value
                            // and whose c field is checked below against that value's hash.
                            read = store.h(true, this)
                            if (read === suspended) {
                                return suspended
                            }
                        } else {
                            bj5.b(o)
                            read = o
                        }
                        current = read as im0
                        val context = argument as CoroutineContext
                        // The transform runs through w76.d in the captured context, wrapped by d1
                        // together with the current im0.
                        val block = d1(argument2 as suspend (Any?) -> Any?, current, null, 19)
                        savedState = current
                        label = 2
                        newData = w76.d(context, block, this)
                        if (newData === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        current = savedState as im0
                        bj5.b(o)
                        newData = o
                    }
                    3 -> {
                        val result = savedState
                        bj5.b(o)
                        return result
                    }
                    else -> {
                        c.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // the cached value must not have been changed in place
                val value = current.b
                // A null value counts as hash 0, so a null read with c = 0 passes; a value whose
                // hash no longer equals c stops the update before anything is written.
                if ((value?.hashCode() ?: 0) == current.c) {
                    // When fx1.a reports the new data equal to the current value, no write
                    // happens; otherwise the data is written, and a resume at label 3 returns it
                    // from savedState.
                    if (!fx1.a(current.b, newData)) {
                        savedState = newData
                        label = 3
                        if (store.i(newData, true, this) === suspended) {
                            return suspended
                        }
                    }
                    return newData
                }
                c.q("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                return null
            }

            2 -> {
                val account = argument2 as AccountRef
                val api = owner as UserApi
                var stamp: Long?
                val response: Any?
                when (label) {
                    0, 1 -> {
                        val lockedApi: UserApi
                        val lock: iu2
                        if (label == 0) {
                            bj5.b(o)
                            // api is kept in argument and the lock in savedState so that a resume
                            // at label 1 can read both back.
                            val mutex = api.lock
                            lock = mutex
                            savedState = lock
                            argument = api
                            label = 1
                            if (mutex.b(this) === suspended) {
                                return suspended
                            }
                            lockedApi = api
                        } else {
                            lockedApi = argument as UserApi
                            lock = savedState as iu2
                            bj5.b(o)
                        }
                        // the pending value is read while holding the lock
                        val state: Int
                        // lock.e(null) runs both when reading the pending fields throws and after
                        // they are read, and in either case before the network call.
                        try {
                            stamp = lockedApi.pendingStamp
                            state = lockedApi.pendingState
                        } catch (e: Throwable) {
                            lock.e(null)
                            throw e
                        }
                        // A non-zero pendingState discards the stamp, so the fetched user is then
                        // returned without caching.
                        if (state != 0) {
                            stamp = null
                        }
                        lock.e(null)
                        val path = s70.h(arrayOf("v1", "me"))
                        savedState = stamp
                        argument = api
                        label = 2
                        uu0.a
                        // The GET for v1/me runs in lp0.q through GetRequestLambda, and its
                        // JsonObject reply is parsed below.
                        response = w76.d(lp0.q, GetRequestLambda(api, account, path, null, null), this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        stamp = savedState as Long?
                        bj5.b(o)
                        response = o
                    }
                    3 -> {
                        val user = argument as UserProfile
                        bj5.b(o)
                        return user
                    }
                    else -> {
                        c.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val user = UserApi.parseUser(response as JsonObject)
                // The reply must match the account id and carry a publicId; otherwise
                // ApiException(Unavailable) is thrown and nothing is cached.
                if (!fx1.a(user.id, account.id) || user.publicId == null) {
                    throw ApiException(error)
                }
                // Only a stamp that survived the state check leads to CacheUserLambda in
                // api.cacheContext; a resume at label 3 returns the user kept in argument.
                if (stamp != null) {
                    savedState = null
                    argument = user
                    label = 3
                    val saved = w76.d(api.cacheContext, CacheUserLambda(user, api, account, stamp, true, null), this)
                    if ((if (saved === suspended) saved else unit) === suspended) {
                        return suspended
                    }
                }
                return user
            }

            else -> {
                val account = owner as AccountRef
                val publicId = (argument2 as PublicId).value
                val response: Any?
                when (label) {
                    0 -> {
                        bj5.b(o)
                        val api = argument as UserApi
                        val path = s70.h(arrayOf("v1", "users", "by-public-id", publicId))
                        savedState = api
                        label = 1
                        uu0.a
                        response = w76.d(lp0.q, GetRequestLambda(api, account, path, null, null), this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        bj5.b(o)
                        response = o
                    }
                    2 -> {
                        val user = savedState as UserProfile
                        bj5.b(o)
                        return user
                    }
                    else -> {
                        c.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val user = UserApi.parseUser(response as JsonObject)
                val api = argument as UserApi
                // A reply whose publicId differs from the requested one is rejected with
                // ApiException(Unavailable) before anything is stored.
                if (!fx1.a(user.publicId, publicId)) {
                    throw ApiException(error)
                }
                savedState = user
                label = 2
                // savedState keeps the user so a resume at label 2 returns it once
                // UserApi.storeUser has finished.
                if (UserApi.storeUser(api, account, user, null, this, 12) === suspended) {
                    return suspended
                }
                return user
            }
        }
    }
}
