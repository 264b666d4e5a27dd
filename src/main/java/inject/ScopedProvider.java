/*
 * Marker subtype of Provider, the parameter type that DoubleCheck.wrap accepts.
 */
package inject;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {

}
