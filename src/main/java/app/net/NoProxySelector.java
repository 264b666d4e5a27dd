/*
 * A ProxySelector that answers every non-null URI with a direct connection and ignores connection
 * failures. INSTANCE is the shared object.
 */
package app.net;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override // java.net.ProxySelector
    public final List select(URI uri) {
        // A null URI is rejected with IllegalArgumentException. Any other URI gets a one-element
        // list holding NO_PROXY.
        if (uri != null) {
            return CollectionsKt.listOf(Proxy.NO_PROXY);
        }
        throw new IllegalArgumentException("uri must not be null");
    }

    @Override // java.net.ProxySelector
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {}
}
