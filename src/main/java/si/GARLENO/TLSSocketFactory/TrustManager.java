/*
 * Wraps the platform's default X509 trust manager. It can install that manager, through a new TLS
 * SSLContext, as the default socket factory of every HttpsURLConnection opened afterwards.
 */
package si.GARLENO.TLSSocketFactory;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustManager {

    /**
     * Checks server certificates against the platform's trust store; allowWildcardSSL() makes it
     * the default for HTTPS connections (a certificate for *.domain is matched by the platform's
     * host name verifier).
     */
    public static class WildcardX509TrustManager implements X509TrustManager {

        private final X509TrustManager platformTrustManager;

        public WildcardX509TrustManager() throws GeneralSecurityException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store; the first
            // manager it returns is taken as the X509 one.
            factory.init((KeyStore) null);
            platformTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
        }

        public static void allowWildcardSSL() {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new javax.net.ssl.TrustManager[]{new WildcardX509TrustManager()}, null);
                // Only connections opened after this call use the new factory. On a
                // GeneralSecurityException the stack trace is printed and the previous default
                // stays.
                HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Each check is handed to the platform manager unchanged, so a chain it rejects throws
            // CertificateException here too.
            platformTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platformTrustManager.getAcceptedIssuers();
        }
    }
}
