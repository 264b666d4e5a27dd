/*
 * Gson factory that answers only when the raw type is exactly java.sql.Time, returning a new
 * SqlTimeTypeAdapter; every other type, subclasses included, gets null so Gson tries its other
 * factories.
 */
package app.json.sqldate;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.sql.Time;

/**
 * Adapter factory that supplies a {@link SqlTimeTypeAdapter} for {@link java.sql.Time}.
 */
public final class SqlTimeAdapterFactory implements TypeAdapterFactory {

	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		final Class<? super T> rawType = type.getRawType();
		if (rawType != Time.class) {
			return null;
		}
		return (TypeAdapter<T>) new SqlTimeTypeAdapter(0);
	}
}
