/*
 * Converts java.sql.Date to and from a JSON string in the "MMM d, yyyy" pattern, using the default
 * locale and time zone, and maps JSON null to null both ways. Reads and writes share one
 * SimpleDateFormat and use it only while holding the adapter's lock, because that class is not
 * thread-safe.
 */
package app.json.sqldate;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Reads and writes {@link java.sql.Date} values in the "MMM d, yyyy" format.
 */
public final class SqlDateTypeAdapter extends TypeAdapter<Date> {


	/**
	 * Shared factory instance; SqlTypeAdapters publishes it as DATE_FACTORY.
	 */
	public static final SqlDateAdapterFactory FACTORY = new SqlDateAdapterFactory();

	public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

	public SqlDateTypeAdapter(int ignored) {
		this();
	}

	private SqlDateTypeAdapter() {
	}

	@Override
	public void write(JsonWriter out, Date value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			String dateStr;
			synchronized (this) {
				dateStr = format.format(value);
			}
			out.value(dateStr);
		}
	}

	@Override
	public Date read(JsonReader in) throws IOException {
		// token 9 marks a JSON null
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		} else {
			String dateStr = in.nextString();
			synchronized (this) {
				TimeZone originalTz = format.getTimeZone();

				try {
					// The pattern has no time fields, so the parsed instant is midnight of that
					// day in the format's time zone; only its millisecond count is carried into
					// the SQL date.
					java.util.Date date = format.parse(dateStr);
					return new Date(date.getTime());
				} catch (ParseException e) {
					throw new JsonSyntaxException("Failed parsing \'" + dateStr + "\' as SQL Date; at path " + in.getPreviousPath(), e);
				} finally {
					format.setTimeZone(originalTz);
				}

			}
		}
	}
}
