/*
 * X509 trust manager that forwards every client check, server check and accepted-issuer query to
 * the platform's default trust manager. This lets ApiClient give one object to both SSLContext and
 * OkHttp.
 */
package app.net.api;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SystemTrustManager implements X509TrustManager {
  // All checks are delegated to the platform's default trust manager
  private final X509TrustManager platformTrustManager;

  public SystemTrustManager(ApiClient owner) throws GeneralSecurityException {
    // A null KeyStore makes the factory load the platform default trust store. The first manager
    // is cast to X509TrustManager, so a different first entry fails here and ApiClient's catch
    // absorbs the failure.
    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    factory.init((KeyStore) null);
    platformTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    platformTrustManager.checkClientTrusted(chain, authType);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    platformTrustManager.checkServerTrusted(chain, authType);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return platformTrustManager.getAcceptedIssuers();
  }
}
