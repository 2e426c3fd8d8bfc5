/*
 * Runs transactions and single statements against dispatchers.c. runTransaction calls w(), starts
 * a transaction in a way chosen by mode, and runs block with vc3(1, this). It calls y() only if
 * block returns, and in every case ends with m() then w().
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Method

class SqlTransactionRunner(val dispatchers: xd4) : lo4, jl3 {

    override suspend fun <R> a(
        mode: ko4,
        block: suspend (vc3) -> R,
    ): R {
        return runTransaction(mode, block)
    }

    override fun b(): vu3 {
        return dispatchers
    }

    override suspend fun c(): Boolean {
        return dispatchers.c.w()
    }

    override suspend fun <R> d(
        sql: String,
        block: (ge4) -> R,
    ): R {
        // use closes the statement when block returns or throws, so block must not keep it.
        return dispatchers.V(sql).use { statement -> block(statement) }
    }

    suspend fun <R> runTransaction(
        mode: ko4,
        block: suspend (vc3) -> R,
    ): R {
        val db = dispatchers.c
        db.w()
        // The branch is chosen by ordinal, so reordering ko4's constants changes which begin call
        // each mode makes.
        when (mode.ordinal) {
            0 -> {
                // Begins the transaction through the thread session when both reflected methods are available.
                val sqLiteDatabase: SQLiteDatabase = db.c
                val beginTransactionMethod = vf1.y
                val threadSessionMethod = vf1.x
                if (beginTransactionMethod.value != null && threadSessionMethod.value != null) {
                    val beginTransaction = beginTransactionMethod.value as Method
                    val getThreadSession = threadSessionMethod.value as Method
                    // checkNotNull throws IllegalStateException if getThreadSession returns null.
                    val session = checkNotNull(getThreadSession.invoke(sqLiteDatabase))
                    beginTransaction.invoke(session, 0, null, 0, null)
                } else {
                    db.b()
                }
            }
            1 -> db.e()
            2 -> db.b()
            else -> throw NoWhenBranchMatchedException()
        }
        try {
            val result = block(vc3(1, this))
            // A throwing block skips y() and goes straight to m() in finally.
            db.y()
            return result
        } finally {
            db.m()
            db.w()
        }
    }
}
