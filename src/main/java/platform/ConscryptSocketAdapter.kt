/*
 * OkHttp socket adapter for Conscrypt-provided sockets, driven entirely through Conscrypt's static
 * helpers. Each socket operation first checks Conscrypt.isConscrypt, so a foreign socket yields a
 * null protocol and is left unconfigured. A Conscrypt socket gets session tickets enabled and ALPN
 * names taken from OkHttp's protocol list.
 */
package platform

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.platform.ConscryptPlatform

class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun isSupported(): Boolean {
        return ConscryptPlatform.isSupported
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return if (matchesSocket(socket)) Conscrypt.getApplicationProtocol(socket) else null
    }

    override fun configureTlsExtensions(
        socket: SSLSocket, hostname: String?,
        protocols: List<Protocol>
    ) {
        if (matchesSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            val alpnProtocols = Platform.alpnProtocolNames(protocols)
                .toTypedArray()
            Conscrypt.setApplicationProtocols(socket, alpnProtocols)
        }
    }

    companion object
}
