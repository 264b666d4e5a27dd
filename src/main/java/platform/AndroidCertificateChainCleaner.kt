/*
 * Certificate chain cleaner that delegates to Android's
 * X509TrustManagerExtensions.checkServerTrusted, which returns the verified chain from the server
 * certificate to a trusted root. A trust failure becomes SSLPeerUnverifiedException, with the
 * original exception kept as its cause.
 */
package platform

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

class AndroidCertificateChainCleaner(
    val trustManager:
    X509TrustManager, val trustManagerExtensions: X509TrustManagerExtensions
) :
    CertificateChainCleaner() {
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        try {
            @Suppress("UNCHECKED_CAST") var serverCerts: Array<X509Certificate> =
                (chain as List<X509Certificate>).toTypedArray()
            return trustManagerExtensions.checkServerTrusted(
                serverCerts,
                "RSA", hostname
            )
        } catch (e: CertificateException) {
            throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
        }
    }

    /**
     * Equality and hash follow the trust manager's identity, so two cleaners wrapping the same
     * instance compare equal whatever extensions object they hold.
     */
    override fun equals(other: Any?): Boolean =
        other is AndroidCertificateChainCleaner && other.trustManager === trustManager

    override fun hashCode(): Int = System.identityHashCode(trustManager)
}
