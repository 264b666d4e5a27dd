package app.db;

/**
 * Opens a connection on each call; kind 0 restricts it to reads.
 */
public final class ConnectionFactory implements I7.a_2 {

    public final D0.a_2 driver;
    public final String fileName;

public final int kind;

    public ConnectionFactory(D0.a_2 driver, String fileName, int kind) {
        this.kind = kind;
        this.driver = driver;
        this.fileName = fileName;
    }
    
	@Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                // Kind 0 opens a read-only connection.
                M0.a_2 connection = driver.open(fileName);
                a.a_2.m(connection, "PRAGMA query_only = 1");
                return connection;
            }
            default -> {
                return driver.open(fileName);
            }
        }
    }
}
