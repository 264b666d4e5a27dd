/*
 * Closable contract for running a suspending block inside a transaction.
 */
package app.db;

public interface TransactionRunner extends AutoCloseable {

    Object runInTransaction(kotlin.jvm.functions.Function2 block, kotlin.coroutines.jvm.internal.ContinuationImpl completion);
}
