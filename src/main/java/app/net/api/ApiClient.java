/*
 * Builds one shared HTTP stack and exposes the backend endpoints through it. The constructor sets
 * up an OkHttp client with persistent cookies, cached DNS, short timeouts and TLS backed by the
 * platform trust store. It then puts Retrofit, with a customised Gson, on top and creates the
 * ApiService proxy. ApiClient also implements ApiService itself, and each method forwards to that
 * proxy while moving subscription and disposal onto the RxJava io scheduler. Other code normally
 * reaches it through Holder.INSTANCE, and it can reuse httpClient and gson to share the same
 * cookies, connection pool and JSON rules.
 */
package app.net.api;

import app.dns.DnsCache;
import app.protocol.AckDeserializer;
import app.protocol.CreateOrderDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.fenlavik.zyh.App;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class ApiClient implements ApiService {
  /**
   * The same client Retrofit uses, so requests made directly with it share the cookie jar, DNS
   * cache, timeouts and TLS settings.
   */
  public final OkHttpClient httpClient;
  public final ApiService service;
  public final Gson gson;

  public static class Holder {
    /**
     * Lazy holder: the JVM initialises Holder, and so constructs the client, only on first access
     * and only once, even across threads. The constructor reads App.instance for the cookie store,
     * so that must already be set when this is first touched.
     */
    public static final ApiClient INSTANCE = new ApiClient(null);
  }

  public ApiClient(SystemTrustManager ignored) {
    // Process-wide: errors RxJava cannot deliver, such as a request failing after its observer was
    // disposed, are printed instead of going to the thread's uncaught-exception handler. Each new
    // ApiClient installs this handler again.
    RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Cookies the server sets are kept in memory and also persisted to shared preferences, so they
    // survive restarts and are sent with every later request.
    final PersistentCookieJar cookieJar = new PersistentCookieJar(
      new SetCookieCache(),
      new SharedPrefsCookiePersistor(App.instance)
    );
    builder.cookieJar(cookieJar);
    // Each phase gets 5 seconds, so a stalled connect, read or write ends the Observable with a
    // timeout error instead of hanging.
    builder.connectTimeout(5L, TimeUnit.SECONDS);
    builder.readTimeout(5L, TimeUnit.SECONDS);
    builder.writeTimeout(5L, TimeUnit.SECONDS);
    builder.dns(new DnsCache());
    try {
      // This builds a TLSv1.2 context whose trust decisions come from SystemTrustManager. If any
      // step throws, the exception is only printed and the builder keeps OkHttp's default socket
      // factory and hostname verifier, so construction still succeeds.
      final SystemTrustManager trustManager = new SystemTrustManager(this);
      final SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
      sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
      final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
      builder.sslSocketFactory(sslSocketFactory, trustManager);
      builder.hostnameVerifier(SystemHostnameVerifier.INSTANCE);
      // This also replaces the JVM-wide default for every HttpsURLConnection opened afterwards,
      // not just for this client.
      HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Gson with the protocol deserializers registered
    final GsonBuilder gsonBuilder = new GsonBuilder();
    // It is registered against the raw ACK class, so Gson uses AckDeserializer for every
    // parameterised ACK response type declared in ApiService.
    gsonBuilder.registerTypeAdapter(ACK.class, new AckDeserializer());
    gsonBuilder.registerTypeAdapter(Bean.CreateOrderMsg.class, new CreateOrderDeserializer());
    gson = gsonBuilder.create();

    // Retrofit setup on top of the OkHttp client
    httpClient = builder.build();
    // ApiService's relative paths resolve against this base URL, which the zyh.api.baseUrl system
    // property can override. Retrofit rejects a base URL that does not end in '/'.
    final Retrofit retrofit = new Retrofit.Builder()
      .client(httpClient)
      .baseUrl(System.getProperty("zyh.api.baseUrl", "https://api.example/"))
      .addConverterFactory(GsonConverterFactory.create(gson))
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build();

    // The dynamic proxy turns each annotated method into a cold Observable, and each subscription
    // makes a new request.
    service = retrofit.create(ApiService.class);
  }

  /**
   * Every endpoint below follows this pattern. It delegates to the proxy, then uses
   * subscribeOn(io) so the blocking call runs on an io thread, and unsubscribeOn(io) so that
   * cancelling on dispose also happens off the caller's thread. Results arrive on an io thread, so
   * UI code must add its own observeOn.
   */
  @Override
  public Observable<ACK<List<Bean.Area>, Void>> getActiveAreas() {
    return service.getActiveAreas()
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, Bean.Version>> getAppVersion(Map<String, Object> params) {
    return service.getAppVersion(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, Void>> applyRefund(Map<String, Object> params) {
    return service.applyRefund(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, List<Bean.Branch>>> getUserBranches(Map<String, Object> params) {
    return service.getUserBranches(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, Bean.UserInfo>> wxLogin(Map<String, Object> params) {
    return service.wxLogin(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<List<Bean.Branch>, Void>> getBranches(Map<String, Object> params) {
    return service.getBranches(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, List<Bean.BoxGood>>> getBoxes(Map<String, Object> params) {
    return service.getBoxes(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<Bean.CreateOrderMsg, Void>> createOrder(Map<String, Object> params) {
    return service.createOrder(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, List<Bean.Branch>>> getBranch(Map<String, Object> params) {
    return service.getBranch(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<Bean.CreateOrderMsg, Void>> createTicketOrder(Map<String, Object> params) {
    return service.createTicketOrder(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, Void>> paySuccess(Map<String, Object> params) {
    return service.paySuccess(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<List<Bean.RefundType>, Void>> getRefundTypes(Map<String, Object> params) {
    return service.getRefundTypes(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<Bean.Profile, List<Bean.Banner>>> getBanners(Map<String, Object> params) {
    return service.getBanners(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, Bean.SellingTicket>> getSellingTicket(Map<String, Object> params) {
    return service.getSellingTicket(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<Bean.SellMsg, Void>> storeSell(Map<String, Object> params) {
    return service.storeSell(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<Bean.TicketMsg, Boolean>> getUserTicketList(Map<String, Object> params) {
    return service.getUserTicketList(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, List<Bean.UserOrder>>> getUserOrders(Map<String, Object> params) {
    return service.getUserOrders(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, String>> getLockResult(Map<String, Object> params) {
    return service.getLockResult(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, List<Bean.OrderToday>>> getUserOrdersToday(Map<String, Object> params) {
    return service.getUserOrdersToday(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, Void>> fetchVending(Map<String, Object> params) {
    return service.fetchVending(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, List<Bean.BoxGood>>> getPreorder(Map<String, Object> params) {
    return service.getPreorder(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<List<Bean.StoreMsg>, Void>> getBranchStores(Map<String, Object> params) {
    return service.getBranchStores(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, List<Bean.Branch>>> getBranchInfo(Map<String, Object> params) {
    return service.getBranchInfo(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  @Override
  public Observable<ACK<String, Bean.UserOrder>> getOrderItems(Map<String, Object> params) {
    return service.getOrderItems(params)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }

  /**
   * The data part goes out under the name user_id, and the file part carries its own name and
   * headers.
   */
  @Override
  public Observable<ACK<String, String>> uploadRefundImage(RequestBody data, MultipartBody.Part file) {
    return service.uploadRefundImage(data, file)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io());
  }
}
