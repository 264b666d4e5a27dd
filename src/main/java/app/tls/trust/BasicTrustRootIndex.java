/*
 * Groups trusted CA certificates by subject name so that the CA that signed a certificate can be
 * found. Lookup takes the certificate's issuer name, fetches the certificates whose subject
 * matches it, and returns the first one whose public key verifies the signature. Equality and
 * hashing depend only on this map.
 */
package app.tls.trust;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

public final class BasicTrustRootIndex implements TrustRootIndex {

  /**
   * Several certificates can share one subject, so each name maps to an insertion-ordered set, and
   * an equal certificate added twice is kept once.
   */
  public final LinkedHashMap<X500Principal, Set<X509Certificate>> issuersByPrincipal;

  public BasicTrustRootIndex(X509Certificate... caCerts) {
    Intrinsics.checkNotNullParameter(caCerts, "caCerts");
    LinkedHashMap<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<>();
    for (X509Certificate caCert : caCerts) {
      X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
      Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
      Set<X509Certificate> set = map.get(subjectX500Principal);
      if (set == null) {
        set = new LinkedHashSet<>();
        map.put(subjectX500Principal, set);
      }
      set.add(caCert);
    }
    this.issuersByPrincipal = map;
  }

  @Override
  public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
    X509Certificate x509Certificate = null;
    Intrinsics.checkNotNullParameter(cert, "cert");
    X500Principal issuerX500Principal = cert.getIssuerX500Principal();
    Set<X509Certificate> set = this.issuersByPrincipal.get(issuerX500Principal);
    // With no CA whose subject matches the issuer name, null is returned and no signature is
    // checked.
    if (set == null) {
      return null;
    }
    Iterator<X509Certificate> it = set.iterator();
    while (it.hasNext()) {
      X509Certificate x509Certificate2 = it.next();
      try {
        // verify throws if this key did not make the signature, so the first candidate that passes
        // is returned.
        cert.verify(x509Certificate2.getPublicKey());
        x509Certificate = x509Certificate2;
        break;
      } catch (Exception e) {
        // not signed by this candidate; try the next one
      }
    }

    return x509Certificate;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    return (obj instanceof BasicTrustRootIndex) && Intrinsics.areEqual(((BasicTrustRootIndex) obj).issuersByPrincipal, this.issuersByPrincipal);
  }

  @Override
  public final int hashCode() {
    return this.issuersByPrincipal.hashCode();
  }
}
