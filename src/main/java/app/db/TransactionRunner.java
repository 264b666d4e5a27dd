package app.db;

/**
 * Runs a block inside a transaction and is closed like any other resource when done.
 */
public interface TransactionRunner extends AutoCloseable {

    Object runInTransaction(I7.p_2 block, A7.c_2 completion);
}
