/*
 * Declares the backend endpoints for Retrofit, which turns each method into an HTTP request
 * against the base URL that ApiClient configures. Every method returns a cold Observable of a
 * two-argument ACK, decoded by the Gson instance ApiClient registers, and no request is sent until
 * something subscribes. Most endpoints POST their Map argument as a JSON object. One uses GET with
 * no body, and one sends a multipart form.
 */
package app.net.api;

import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;
import java.util.Map;

public interface ApiService {
  /**
   * This is the only endpoint with no request body and no parameters.
   */
  @GET("api/active_area")
  Observable<ACK<List<Bean.Area>, Void>> getActiveAreas();

  @POST("api/app_version")
  Observable<ACK<String, Bean.Version>> getAppVersion(@Body Map<String, Object> map);

  @POST("api/refund_apply")
  Observable<ACK<String, Void>> applyRefund(@Body Map<String, Object> map);

  @POST("api/user_branch")
  Observable<ACK<String, List<Bean.Branch>>> getUserBranches(@Body Map<String, Object> map);

  @POST("api/app_wx_login")
  Observable<ACK<String, Bean.UserInfo>> wxLogin(@Body Map<String, Object> map);

  @POST("api/branches2")
  Observable<ACK<List<Bean.Branch>, Void>> getBranches(@Body Map<String, Object> map);

  @POST("api/boxes3")
  Observable<ACK<String, List<Bean.BoxGood>>> getBoxes(@Body Map<String, Object> map);

  @POST("api/create_order8_app")
  Observable<ACK<Bean.CreateOrderMsg, Void>> createOrder(@Body Map<String, Object> map);

  @POST("api/branch")
  Observable<ACK<String, List<Bean.Branch>>> getBranch(@Body Map<String, Object> map);

  @POST("api/create_ticket_order_app")
  Observable<ACK<Bean.CreateOrderMsg, Void>> createTicketOrder(@Body Map<String, Object> map);

  @POST("api/pay_success")
  Observable<ACK<String, Void>> paySuccess(@Body Map<String, Object> map);

  @POST("api/refund_type")
  Observable<ACK<List<Bean.RefundType>, Void>> getRefundTypes(@Body Map<String, Object> map);

  @POST("api/banner")
  Observable<ACK<Bean.Profile, List<Bean.Banner>>> getBanners(@Body Map<String, Object> map);

  @POST("api/selling_ticket")
  Observable<ACK<String, Bean.SellingTicket>> getSellingTicket(@Body Map<String, Object> map);

  @POST("api/store_sell3")
  Observable<ACK<Bean.SellMsg, Void>> storeSell(@Body Map<String, Object> map);

  @POST("api/user_ticket_list2")
  Observable<ACK<Bean.TicketMsg, Boolean>> getUserTicketList(@Body Map<String, Object> map);

  @POST("api/user_orders2")
  Observable<ACK<String, List<Bean.UserOrder>>> getUserOrders(@Body Map<String, Object> map);

  @POST("api/lock_result")
  Observable<ACK<String, String>> getLockResult(@Body Map<String, Object> map);

  @POST("api/user_orders_today2")
  Observable<ACK<String, List<Bean.OrderToday>>> getUserOrdersToday(@Body Map<String, Object> map);

  @POST("api/vending_fetch")
  Observable<ACK<String, Void>> fetchVending(@Body Map<String, Object> map);

  @POST("api/preorder4")
  Observable<ACK<String, List<Bean.BoxGood>>> getPreorder(@Body Map<String, Object> map);

  @POST("api/branch_stores")
  Observable<ACK<List<Bean.StoreMsg>, Void>> getBranchStores(@Body Map<String, Object> map);

  @POST("api/get_branch")
  Observable<ACK<String, List<Bean.Branch>>> getBranchInfo(@Body Map<String, Object> map);

  @POST("api/order_items33")
  Observable<ACK<String, Bean.UserOrder>> getOrderItems(@Body Map<String, Object> map);

  @Multipart
  @POST("api/upload_refund_image")
  Observable<ACK<String, String>> uploadRefundImage(@Part("user_id") RequestBody data, @Part MultipartBody.Part file);
}
