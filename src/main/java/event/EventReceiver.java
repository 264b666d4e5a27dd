package event;

/**
 * Marker of a class that receives ad events; it has no members (app/ads/base implement it).
 */
public interface EventReceiver {
}
