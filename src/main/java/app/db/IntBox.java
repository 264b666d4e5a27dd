/*
 * Immutable box holding a single int named version.
 */
package app.db;

public final class IntBox {
    public final int version;

    public IntBox(int version) {
        this.version = version;
    }
}
