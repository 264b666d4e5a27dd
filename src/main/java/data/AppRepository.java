package data;

/**
 * The data source handed to the view models that read app data; it is made once the database
 * exists.
 */
public final class AppRepository {
}
