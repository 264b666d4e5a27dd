/*
 * Converts java.sql.Time to and from a JSON string on a 12-hour clock, using the pattern "hh:mm:ss
 * a" in the default locale and time zone, and maps JSON null to null both ways. One
 * SimpleDateFormat serves both directions and is used only under the adapter's lock, since that
 * class is not thread-safe.
 */
package app.json.sqldate;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads and writes {@link java.sql.Time} values in the "hh:mm:ss a" format.
 */
public final class SqlTimeTypeAdapter extends TypeAdapter<Time> {
	public static final SqlTimeAdapterFactory FACTORY = new SqlTimeAdapterFactory();
	/**
	 * hh is the hour from 1 to 12 and a is the AM/PM marker, so 13:05:00 is written as 01:05:00
	 * followed by the PM marker.
	 */
	public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

	public SqlTimeTypeAdapter(int ignored) {
		this();
	}

	private SqlTimeTypeAdapter() {
	}

	@Override
	public void write(JsonWriter out, Time value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			String timeStr;
			synchronized (this) {
				timeStr = format.format(value);
			}
			out.value(timeStr);
		}
	}

	@Override
	public Time read(JsonReader in) throws IOException {
		// token 9 marks a JSON null
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		} else {
			String timeStr = in.nextString();
			synchronized (this) {
				TimeZone originalTz = format.getTimeZone();

				try {
					// With no date fields in the pattern, the result lies on the epoch's first day
					// in the format's time zone; only its milliseconds reach the Time.
					Date date = format.parse(timeStr);
					return new Time(date.getTime());
				} catch (ParseException e) {
					throw new JsonSyntaxException("Failed parsing \'" + timeStr + "\' as SQL Time; at path " + in.getPreviousPath(), e);
				} finally {
					format.setTimeZone(originalTz);
				}
			}
		}
	}
}
