package app.net.api;

import app.dns.DnsCache;
import app.protocol.AckDeserializer;
import app.protocol.CreateOrderDeserializer;

import c.h.b.e0.a0.o;
import c.h.b.k;
import c.h.b.l;

import com.fenlavik.zyh.App;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import g.a0;
import g.h0;
import g.i_2;
import g.n0.k.f_2;
import g.w;

import j.d0;
import j.e0;
import j.g_2;
import j.h_2;
import j.v;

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
  public final a0 httpClient;
  public final ApiService service;
  public final k gson;

  /**
   * The JVM creates INSTANCE on first access to this holder class, so the instance is built
   * lazily, and only once.
   */
  public static class InstanceHolder {
    /**
     * Null is fine here because the constructor ignores its argument.
     */
    public static final ApiClient INSTANCE = new ApiClient(null);
  }

  public ApiClient(SystemTrustManager ignored) {
    // Replaces a global error handler with one that only prints the stack trace.
    e.a.u.a_2.a = Throwable::printStackTrace;
    a0.b_2 builder = new a0.b_2();
    final PersistentCookieJar cookieJar = new PersistentCookieJar(
      new SetCookieCache(),
      new SharedPrefsCookiePersistor(App.instance)
    );
    builder.i = cookieJar;
    // Three timeouts of 5 seconds each; no request waits longer than that at any single stage.
    builder.x = g.n0.e_2.a("timeout", 5L, TimeUnit.SECONDS);
    builder.y = g.n0.e_2.a("timeout", 5L, TimeUnit.SECONDS);
    builder.z = g.n0.e_2.a("timeout", 5L, TimeUnit.SECONDS);
    builder.s_2 = new DnsCache();
    // Any failure in TLS setup is printed and then ignored. The builder keeps its default socket
    // factory and verifier, and construction goes on.
    try {
      final SystemTrustManager trustManager = new SystemTrustManager(this);
      // The context is created with the protocol name "TLSv1.2".
      final SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
      sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
      final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
      if (sslSocketFactory == null) {
        throw new NullPointerException("sslSocketFactory == null");
      }
      builder.l = sslSocketFactory;
      // The same trust manager given to the SSL context is passed here; the factory and the trust
      // manager must match.
      builder.m = f_2.a.a(trustManager);
      final SystemHostnameVerifier hostnameVerifier = SystemHostnameVerifier.INSTANCE;
      if (hostnameVerifier == null) {
        throw new NullPointerException("hostnameVerifier == null");
      }
      builder.n = hostnameVerifier;
      // Changes the process-wide default for every HttpsURLConnection, not only for this client.
      HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Gson with the protocol deserializers registered
    final l gsonBuilder = new l();
    // Custom deserializers for ACK and CreateOrderMsg; every response type declared in ApiService
    // depends on them.
    gsonBuilder.a(ACK.class, new AckDeserializer());
    gsonBuilder.a(Bean.CreateOrderMsg.class, new CreateOrderDeserializer());
    int factoryCount = gsonBuilder.e.size();
    int capacity = gsonBuilder.f.size() + factoryCount + 3;
    ArrayList factories = new ArrayList<>(capacity);
    factories.addAll(gsonBuilder.e);
    // Registered factories are reversed so that the ones added last win. Hierarchy factories go
    // after them, also reversed.
    Collections.reverse(factories);
    List hierarchyFactories = gsonBuilder.f;
    ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
    Collections.reverse(reversedHierarchy);
    factories.addAll(reversedHierarchy);
    int dateStyle = gsonBuilder.h;
    int timeStyle = gsonBuilder.i;
    // Date adapters are added only when both styles differ from 2. With the default builder
    // nothing is added here.
    if (dateStyle != 2 && timeStyle != 2) {
      c.h.b.a_2 dateAdapter = new c.h.b.a_2(Date.class, dateStyle, timeStyle);
      c.h.b.a_2 timestampAdapter = new c.h.b.a_2(Timestamp.class, dateStyle, timeStyle);
      c.h.b.a_2 sqlDateAdapter = new c.h.b.a_2(java.sql.Date.class, dateStyle, timeStyle);
      factories.add(o.a(Date.class, dateAdapter));
      factories.add(new o.y(Timestamp.class, timestampAdapter));
      factories.add(new o.y(java.sql.Date.class, sqlDateAdapter));
    }
    Object gsonDefault = k.k_2;
    // Builds the Gson instance field by field from the builder, using the factory list assembled
    // above.
    gson = new k(gsonBuilder.a, gsonBuilder.c_4, gsonBuilder.d, gsonBuilder.g, gsonBuilder.j, gsonBuilder.n,
      gsonBuilder.l, gsonBuilder.m, gsonBuilder.o_2, gsonBuilder.k, gsonBuilder.b_4, null, gsonBuilder.h,
      gsonBuilder.i, gsonBuilder.e, gsonBuilder.f, factories);

    // Retrofit setup on top of the OkHttp client
    j.z platform = j.z.c;
    ArrayList converterFactories = new ArrayList<>();
    ArrayList callAdapterFactories = new ArrayList<>();
    k builtGson = this.gson;
    // Gson has just been assigned, so this check cannot fail.
    if (builtGson == null) {
      throw new NullPointerException("gson == null");
    }
    // Converter order: the built-in one first, then Gson, then the platform-specific one if any.
    converterFactories.add((h_2.a_2) Objects.requireNonNull(new j.k0.a.a_2(builtGson), "factory == null"));
    callAdapterFactories.add((j.e_2.a_2) Objects.requireNonNull(new j.j0.a.h_2(null, false), "factory == null"));
    httpClient = new a0(builder);
    // The OkHttp client built above serves as the call factory, so requests share its cookies,
    // timeouts, DNS cache and TLS settings.
    i_2.a_2 callFactory = Objects.requireNonNull((i_2.a_2) Objects.requireNonNull(httpClient, "client == null"), "factory == null");
    Objects.requireNonNull("https://api.example/", "baseUrl == null");
    w.a_2 urlBuilder = new w.a_2();
    urlBuilder.a(null, "https://api.example/");
    w baseUrl = urlBuilder.a();
    Objects.requireNonNull(baseUrl, "baseUrl == null");
    List<String> pathSegments = baseUrl.f;
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
      throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }
    if (callFactory == null) {
      // Unreachable here, because callFactory was checked non-null just above.
      callFactory = new a0(new a0.b_2());
    }
    Executor callbackExecutor = platform.a();
    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
    j.i_2 defaultAdapterFactory = new j.i_2(callbackExecutor);
    // The call adapter added earlier comes before the defaults, so it handles the return types of
    // ApiService.
    adapterFactories.addAll(platform.a
      ? Arrays.asList(new j.e_2.a_2[]{g_2.a, defaultAdapterFactory})
      : Collections.singletonList(defaultAdapterFactory));
    // The capacity is the registered converters plus the built-in one plus one for the platform;
    // with one Gson factory that is 2 or 3.
    int converterCount = converterFactories.size() + 1 + (platform.a ? 1 : 0);
    ArrayList allConverters = new ArrayList<>(converterCount);
    allConverters.add(new j.c_2());
    allConverters.addAll(converterFactories);
    allConverters.addAll(platform.a ? Collections.singletonList(v.a) : Collections.emptyList());
    List converters = Collections.unmodifiableList(allConverters);
    List adapters = Collections.unmodifiableList(adapterFactories);
    final e0 retrofit = new e0(callFactory, baseUrl, converters, adapters, callbackExecutor, false);

    // Validate the service interface before creating its proxy
    if (!ApiService.class.isInterface()) {
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    // Walks ApiService and all its superinterfaces breadth-first. Any type parameter on any of
    // them is rejected.
    ArrayDeque<Class<?>> pending = new ArrayDeque<>(1);
    pending.add(ApiService.class);
    while (!pending.isEmpty()) {
      Class<?> candidate = pending.removeFirst();
      if (candidate.getTypeParameters().length != 0) {
        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
        message.append(candidate.getName());
        if (candidate != ApiService.class) {
          message.append(" which is an interface of ");
          message.append(ApiService.class.getName());
        }
        throw new IllegalArgumentException(message.toString());
      }
      Collections.addAll(pending, candidate.getInterfaces());
    }
    // With eager validation, every abstract method is parsed now, so a bad declaration fails at
    // construction and not at first call.
    if (retrofit.f) {
      j.z currentPlatform = j.z.c;
      for (Method method : ApiService.class.getDeclaredMethods()) {
        if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
          retrofit.a(method);
        }
      }
    }
    // Calls go through the dynamic proxy; the wrappers below only add scheduling.
    service = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
      new Class[]{ApiService.class}, new d0(retrofit, ApiService.class));
  }

  /**
   * Every wrapper subscribes and delivers on the same scheduler, so results do not come back on
   * the thread that made the call.
   */
  @Override
  public e.a.f_2<ACK<List<Bean.Area>, Void>> getActiveAreas() {
    return service.getActiveAreas()
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, Bean.Version>> getAppVersion(Map<String, Object> params) {
    return service.getAppVersion(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, Void>> applyRefund(Map<String, Object> params) {
    return service.applyRefund(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, List<Bean.Branch>>> getUserBranches(Map<String, Object> params) {
    return service.getUserBranches(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, Bean.UserInfo>> wxLogin(Map<String, Object> params) {
    return service.wxLogin(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<List<Bean.Branch>, Void>> getBranches(Map<String, Object> params) {
    return service.getBranches(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, List<Bean.Box3Good>>> getBoxes(Map<String, Object> params) {
    return service.getBoxes(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<Bean.CreateOrderMsg, Void>> createOrder(Map<String, Object> params) {
    return service.createOrder(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, List<Bean.Branch>>> getBranch(Map<String, Object> params) {
    return service.getBranch(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<Bean.CreateOrderMsg, Void>> createTicketOrder(Map<String, Object> params) {
    return service.createTicketOrder(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, Void>> paySuccess(Map<String, Object> params) {
    return service.paySuccess(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<List<Bean.RefundType>, Void>> getRefundTypes(Map<String, Object> params) {
    return service.getRefundTypes(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<Bean.Profile, List<Bean.Banner>>> getBanners(Map<String, Object> params) {
    return service.getBanners(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, Bean.SellingTicket>> getSellingTicket(Map<String, Object> params) {
    return service.getSellingTicket(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<Bean.SellMsg, Void>> storeSell(Map<String, Object> params) {
    return service.storeSell(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<Bean.TicketMsg, Boolean>> getUserTicketList(Map<String, Object> params) {
    return service.getUserTicketList(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, List<Bean.UserOrder>>> getUserOrders(Map<String, Object> params) {
    return service.getUserOrders(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, String>> getLockResult(Map<String, Object> params) {
    return service.getLockResult(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, List<Bean.OrderToday2>>> getUserOrdersToday(Map<String, Object> params) {
    return service.getUserOrdersToday(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, Void>> fetchVending(Map<String, Object> params) {
    return service.fetchVending(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, List<Bean.Box3Good>>> getPreorder(Map<String, Object> params) {
    return service.getPreorder(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<List<Bean.StoreMsg>, Void>> getBranchStores(Map<String, Object> params) {
    return service.getBranchStores(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, List<Bean.Branch>>> getBranchInfo(Map<String, Object> params) {
    return service.getBranchInfo(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, Bean.UserOrder>> getOrderItems(Map<String, Object> params) {
    return service.getOrderItems(params)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }

  @Override
  public e.a.f_2<ACK<String, String>> uploadRefundImage(h0 data, g.z.b_2 file) {
    return service.uploadRefundImage(data, file)
      .b(e.a.v.a_2.b)
      .c(e.a.v.a_2.b);
  }
}
