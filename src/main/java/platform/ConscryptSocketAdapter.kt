package platform

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import security.ConscryptPlatform

class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupportedSocket(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun isSupported(): Boolean {
        return ConscryptPlatform.isSupported
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Non-Conscrypt sockets report no negotiated protocol instead of failing.
        return if (isSupportedSocket(socket)) Conscrypt.getApplicationProtocol(socket) else null
    }

    override fun configureProtocols(
        socket: SSLSocket, hostname: String?,
        protocols: List<Protocol>
    ) {
        // Other socket types are left untouched, so this call does nothing for them.
        if (isSupportedSocket(socket)) {
            // Session tickets are turned on together with ALPN for every Conscrypt socket
            // configured here.
            Conscrypt.setUseSessionTickets(socket, true)
            val alpnProtocols = com.facebook.appevents.l.i(protocols)
                .toTypedArray()
            Conscrypt.setApplicationProtocols(socket, alpnProtocols)
        }
    }

    companion object
}
