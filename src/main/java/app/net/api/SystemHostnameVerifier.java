/*
 * Hostname check that passes each call to whatever HttpsURLConnection's default verifier is at
 * that moment, shared as a single instance.
 */
package app.net.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SystemHostnameVerifier implements HostnameVerifier {
  public static final SystemHostnameVerifier INSTANCE = new SystemHostnameVerifier();

  private SystemHostnameVerifier() {
  }

  @Override
  public final boolean verify(String hostname, SSLSession session) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
