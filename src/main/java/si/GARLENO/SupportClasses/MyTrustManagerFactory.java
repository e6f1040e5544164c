/*
 * Builds a new context on every call instead of keeping one.
 */
package si.GARLENO.SupportClasses;

import android.content.Context;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Gives the TLS socket factory that WebService and ServerFileDownloader install before each call:
 * the platform's TLS context with its own trust store.
 */
public class MyTrustManagerFactory {

    public SSLSocketFactory getSSLSocketFactory(Context context) throws GeneralSecurityException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers, null trust managers and a null random source make the context use the
        // provider's defaults.
        sslContext.init(null, null, null);
        return sslContext.getSocketFactory();
    }
}
