/*
 * Decides how database work is dispatched. The context lookup rejects calls made inside a jo4
 * context while j holds. The non-suspending entry checks j, k and h before handing the block to
 * ck5.a. The suspending entry reuses that lookup unless p applies.
 */
@file:JvmName("gb6")

package unnamed

import kotlin.coroutines.coroutineContext

// Returns the context to run database work on; fails when called inside a jo4 context while j() holds.
suspend fun a(database: ar3): ah0 {
    if (database.j() && coroutineContext[jo4.c] != null) {
        tq0.k()
    }
    return database.a.c
}

fun b(database: ar3, flag: Boolean, secondFlag: Boolean, block: yg1): Any? {
    database.a()
    if (database.j() && !database.k() && database.h.get() != null) {
        throw IllegalStateException(
            "Cannot access database on a different coroutine context inherited from a suspending transaction."
        )
    }
    return ck5.a(gj0(null, block, database, flag, secondFlag))
}

suspend fun c(database: ar3, flag: Boolean, action: suspend (Any?) -> Any?): Any? {
    // When j, m and k all hold, the action goes through p instead of withContext.
    if (database.j() && database.m() && database.k()) {
        return database.p(flag, xe0(null, action, database, flag))
    }
    val context = a(database)
    return kotlinx.coroutines.withContext(context, io(null, action, database, flag))
}
