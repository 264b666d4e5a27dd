package binding;

/**
 * Marker of a class that is called back from a binding; it has no members (app/ads/base implement
 * it).
 */
public interface BindingCallback {
}
