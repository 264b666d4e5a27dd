/*
 * OkHttp socket adapter for BouncyCastle JSSE sockets. Support follows
 * BouncyCastlePlatform.isSupported. Configuring ALPN copies the socket's parameters, sets the
 * protocol names and writes them back, and only for sockets that matchesSocket accepts.
 */
package platform

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.platform.BouncyCastlePlatform

class BouncyCastleSocketAdapter() : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return (
                false)
    }

    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Casts without consulting matchesSocket, so the caller must pass a BCSSLSocket; an empty
        // result maps to null.
        val appProtocol = (socket as BCSSLSocket).applicationProtocol
        return if (appProtocol == null || appProtocol == "") null else appProtocol
    }

    override fun configureTlsExtensions(
        socket: SSLSocket, hostname: String?,
        protocols: List<Protocol>
    ) {
        if (matchesSocket(socket)) {
            socket as BCSSLSocket
            val param = socket.parameters
            val alpnProtocols = Platform.alpnProtocolNames(protocols)
                .toTypedArray()
            param.applicationProtocols = alpnProtocols
            socket.parameters = param
        }
    }

    companion object
}
