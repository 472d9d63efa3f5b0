/*
 * Fills a TrustManagerFactory from either the platform trust store or an in-memory key store that
 * holds the given certificates. It takes the factory's first trust manager and builds a TLS
 * SSLContext on it. The socket factory and that same trust manager come back together in one
 * Result.
 */
package app.analytics;

import android.util.Log;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS set-up of the shared client: a socket factory that trusts the given X.509 certificates, or
 * the platform's trusted CAs when none is given. Returns null when the set-up fails.
 */
public class SslConfigFactory {

    public static class Result {
        public final SSLSocketFactory socketFactory;
        public final X509TrustManager trustManager;

        public Result(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
            this.socketFactory = socketFactory;
            this.trustManager = trustManager;
        }
    }

    public static Result create(InputStream... certificates) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // With no certificates, a null KeyStore makes the factory use the platform's default
            // trust store.
            if (certificates.length == 0) {
                factory.init((KeyStore) null);
            } else {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // An empty key store has to be loaded before entries can be set.
                keyStore.load(null, null);
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                for (int i = 0; i < certificates.length; i++) {
                    // Aliases run "ca0", "ca1" and so on, so each certificate gets its own entry.
                    // A stream that cannot be read as a certificate throws, and create then
                    // returns null.
                    keyStore.setCertificateEntry("ca" + i, certificateFactory.generateCertificate(certificates[i]));
                }
                factory.init(keyStore);
            }
            // Only the first trust manager is used. If the cast fails, the call also ends in the
            // catch.
            X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            // With no key managers, no client certificate is offered. A null random means the
            // default source is used.
            context.init(null, new TrustManager[]{trustManager}, null);
            return new Result(context.getSocketFactory(), trustManager);
        } catch (Exception e) {
            Log.e("SslConfigFactory", "create: ", e);
            return null;
        }
    }
}
