/*
 * Gson factory for exactly java.sql.Timestamp. It asks the same Gson instance for its
 * java.util.Date adapter and wraps that adapter in a new SqlTimestampTypeAdapter, so timestamps
 * follow whatever Date handling that Gson is configured with.
 */
package app.json.sqldate;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Adapter factory that supplies a {@link SqlTimestampTypeAdapter} for {@link java.sql.Timestamp}.
 */
public final class SqlTimestampAdapterFactory implements TypeAdapterFactory {

	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		final Class<? super T> rawType = type.getRawType();
		if (rawType != Timestamp.class) {
			return null;
		}
		TypeAdapter<Date> dateAdapter = gson.getAdapter(TypeToken.get(Date.class));
		return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateAdapter);
	}
}
