package app.transaction

import app.db.RoutingQueryExecutor
import app.transactor.TransactionApi
import app.transactor.TransactionMode

internal class TransactionWrapper(
    private val database: TransactionHost,
) : TransactionApi {
    /**
     * use closes the session whether block returns or throws.
     */
    override suspend fun <R> withTransaction(name: String, block: (DatabaseSession) -> R): R =
        database.beginSession(name).use { block(it) }

    override suspend fun getTransactionState(): Boolean = database.transactionState.isOpen

    override suspend fun <R> withImmediateTransaction(
        block: suspend RoutingQueryExecutor.() -> R,
    ): R = runTransaction(TransactionMode.IMMEDIATE, block)

    private suspend fun <R> runTransaction(
        mode: TransactionMode,
        block: suspend RoutingQueryExecutor.() -> R,
    ): R {
        val state = database.transactionState
        // The transaction state is read here, but the result is not used.
        state.isOpen
        when (mode) {
            TransactionMode.DEFERRED -> state.beginDeferred()
            TransactionMode.IMMEDIATE -> state.beginImmediate()
            TransactionMode.EXCLUSIVE -> state.beginExclusive()
        }
        // setTransactionSuccessful runs only when block returns normally; if block throws,
        // endTransaction still runs in finally but without the success mark, and the exception
        // propagates.
        return try {
            block(RoutingQueryExecutor(this, 1)).also {
                state.setTransactionSuccessful()
            }
        } finally {
            state.endTransaction()
            // The transaction state is read again, but the result is not used.
            state.isOpen
        }
    }
}
