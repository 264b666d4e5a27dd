/*
 * Writes a java.sql.Timestamp by handing it, as a java.util.Date, to a delegate Date adapter.
 * Reads a Timestamp back from the millisecond count that the delegate returns, and a null from the
 * delegate stays null.
 */
package app.json.sqldate;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Reads and writes {@link java.sql.Timestamp} values through the adapter for {@link Date}.
 */
public final class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {


	public static final SqlTimestampAdapterFactory FACTORY = new SqlTimestampAdapterFactory();

	public final TypeAdapter<Date> dateAdapter;

	public SqlTimestampTypeAdapter(TypeAdapter<Date> dateAdapter) {
		this.dateAdapter = dateAdapter;
	}

	@Override
	public void write(JsonWriter out, Timestamp value) throws IOException {
		this.dateAdapter.write(out, value);
	}

	@Override
	public Timestamp read(JsonReader in) throws IOException {
		Date date = dateAdapter.read(in);
		// The new Timestamp holds only the delegate's millisecond value, so any nanoseconds finer
		// than a millisecond come back as zero.
		return date != null ? new Timestamp(date.getTime()) : null;
	}
}
