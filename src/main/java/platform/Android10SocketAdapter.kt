/*
 * OkHttp socket adapter for the platform TLS stack on Android 10 and later, built on
 * android.net.ssl.SSLSockets. It claims any socket SSLSockets supports, enables session tickets,
 * sets ALPN names from OkHttp's protocol list through the socket's SSL parameters, and reads back
 * the negotiated protocol.
 */
package platform

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

class Android10SocketAdapter : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    override fun isSupported(): Boolean {
        return Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val appProtocol = socket.getApplicationProtocol()
        // An empty string means no protocol was negotiated, so it is reported as null like a
        // missing one.
        return if (appProtocol == null || appProtocol == "") null else appProtocol
    }

    override fun configureTlsExtensions(
        socket: SSLSocket, hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)

            val sslParams = socket.getSSLParameters()
            val alpnProtocols = Platform.alpnProtocolNames(protocols)
                .toTypedArray()
            sslParams.applicationProtocols = alpnProtocols
            socket.sslParameters = sslParams
        } catch (e: IllegalArgumentException) {
            throw IOException("Android internal error", e)
        }
    }
}
