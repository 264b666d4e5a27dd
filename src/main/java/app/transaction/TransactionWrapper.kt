package app.transaction

import app.db.RoutingQueryExecutor
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class TransactionWrapper(
    private val database: SupportSQLiteConnection,
) : Transactor {
    /**
     * use closes the statement whether block returns or throws.
     */
    override suspend fun <R> usePrepared(sql: String, block: (SQLiteStatement) -> R): R =
        database.prepare(sql).use { block(it) }

    override suspend fun inTransaction(): Boolean = database.db.inTransaction()

    override suspend fun <R> withTransaction(
        block: suspend RoutingQueryExecutor.() -> R,
    ): R = runTransaction(SQLiteTransactionType.IMMEDIATE, block)

    private suspend fun <R> runTransaction(
        mode: SQLiteTransactionType,
        block: suspend RoutingQueryExecutor.() -> R,
    ): R {
        val db = database.db
        // The transaction state is read here, but the result is not used.
        db.inTransaction()
        when (mode) {
            SQLiteTransactionType.DEFERRED -> db.beginTransactionReadOnly()
            SQLiteTransactionType.IMMEDIATE -> db.beginTransactionNonExclusive()
            SQLiteTransactionType.EXCLUSIVE -> db.beginTransaction()
        }
        // setTransactionSuccessful runs only when block returns normally; if block throws,
        // endTransaction still runs in finally but without the success mark, and the exception
        // propagates.
        return try {
            block(RoutingQueryExecutor(this, 1)).also {
                db.setTransactionSuccessful()
            }
        } finally {
            db.endTransaction()
            // The transaction state is read again, but the result is not used.
            db.inTransaction()
        }
    }
}
