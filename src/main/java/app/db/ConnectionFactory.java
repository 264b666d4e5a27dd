/*
 * Each call opens a new connection to fileName through driver; kind decides whether it is
 * restricted.
 */
package app.db;

public final class ConnectionFactory implements kotlin.jvm.functions.Function0 {

    public final androidx.sqlite.SQLiteDriver driver;
    public final String fileName;

public final int kind;

    public ConnectionFactory(androidx.sqlite.SQLiteDriver driver, String fileName, int kind) {
        this.kind = kind;
        this.driver = driver;
        this.fileName = fileName;
    }
    
	@Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                // Kind 0 opens a read-only connection.
                androidx.sqlite.SQLiteConnection connection = driver.open(fileName);
                androidx.sqlite.SQLite.execSQL(connection, "PRAGMA query_only = 1");
                return connection;
            }
            default -> {
                return driver.open(fileName);
            }
        }
    }
}
