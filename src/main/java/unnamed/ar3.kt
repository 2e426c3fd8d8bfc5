package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * A Room database as DBUtil (gb6) drives it, on Room's RoomDatabase: [a] is the scope database
 * work runs in (its context [Scope.c] is the query executor), [h] the id of the suspending
 * transaction of the current thread.
 */
class ar3(@JvmField val database: RoomDatabase) {
    class Scope(@JvmField val c: CoroutineContext)

    @JvmField val a = Scope(database.queryExecutor.asCoroutineDispatcher())

    @JvmField val h: ThreadLocal<Int> = database.suspendingTransactionId

    /** Fails on the main thread, where Room allows no database access. */
    fun a() = database.assertNotMainThread()

    /** Compatibility mode: every statement runs on a SupportSQLite connection, as here always. */
    fun j(): Boolean = true

    /** Whether the current thread is inside a transaction. */
    fun k(): Boolean = database.inTransaction()

    /** Whether the database is open. */
    fun m(): Boolean = database.isOpenInternal

    /** Runs [block] with a connection: the readable database for reads, the writable one otherwise. */
    suspend fun p(readOnly: Boolean, block: suspend (Any?) -> Any?): Any? {
        val helper = database.openHelper
        val connection: SupportSQLiteDatabase = if (readOnly) helper.readableDatabase else helper.writableDatabase
        return block(connection)
    }

    /** Runs [block] with a connection, inside a transaction when [inTransaction] is set. */
    @Suppress("DEPRECATION")
    suspend fun perform(readOnly: Boolean, inTransaction: Boolean, block: suspend (Any?) -> Any?): Any? =
        p(readOnly) { connection ->
            if (!inTransaction) {
                block(connection)
            } else {
                database.beginTransaction()
                try {
                    val result = block(connection)
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
            }
        }
}
