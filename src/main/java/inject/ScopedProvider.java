package inject;

import provider.Provider;

/**
 * Marker type accepted by DoubleCheck.wrap.
 */
public interface ScopedProvider extends Provider {

}
