/*
 * Probes once, during class initialization, whether java.sql.Date can be loaded and records the
 * answer in SQL_AVAILABLE. The three SQL factories are published only when it can; otherwise all
 * three stay null, so callers must check before registering them.
 */
package app.json.sqldate;

public abstract class SqlTypeAdapters {
	public static final boolean SQL_AVAILABLE;
	public static SqlDateAdapterFactory DATE_FACTORY;
	public static SqlTimeAdapterFactory TIME_FACTORY;
	public static SqlTimestampAdapterFactory TIMESTAMP_FACTORY;

	static {
		// the factories are only set when the java.sql classes are present
		boolean available;
		try {
			Class.forName("java.sql.Date");
			available = true;
		} catch (final ClassNotFoundException e) {
			available = false;
		}

		SQL_AVAILABLE = available;
		if (available) {
			DATE_FACTORY = SqlDateTypeAdapter.FACTORY;
			TIME_FACTORY = SqlTimeTypeAdapter.FACTORY;
			TIMESTAMP_FACTORY = SqlTimestampTypeAdapter.FACTORY;
		} else {
			DATE_FACTORY = null;
			TIME_FACTORY = null;
			TIMESTAMP_FACTORY = null;
		}
	}
}
