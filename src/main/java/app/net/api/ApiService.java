package app.net.api;

import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import e.a.f_2;

import g.h0;
import g.z;

import j.l0.j_2;
import j.l0.m;
import j.l0.o;

import java.util.List;
import java.util.Map;

/**
 * Endpoint declarations for the API. Paths are relative, so they resolve against the client's base
 * URL, which must end in "/".
 */
public interface ApiService {
  /**
   * This is the only endpoint here that takes no parameter map.
   */
  @j.l0.e_2("api/active_area")
  f_2<ACK<List<Bean.Area>, Void>> getActiveAreas();

  /**
   * Every other call sends the parameters in the map through the same annotation, so a key spelled
   * wrong reaches the server as it is.
   */
  @m("api/app_version")
  f_2<ACK<String, Bean.Version>> getAppVersion(@j.l0.a_2 Map<String, Object> map);

  @m("api/refund_apply")
  f_2<ACK<String, Void>> applyRefund(@j.l0.a_2 Map<String, Object> map);

  @m("api/user_branch")
  f_2<ACK<String, List<Bean.Branch>>> getUserBranches(@j.l0.a_2 Map<String, Object> map);

  @m("api/app_wx_login")
  f_2<ACK<String, Bean.UserInfo>> wxLogin(@j.l0.a_2 Map<String, Object> map);

  @m("api/branches2")
  f_2<ACK<List<Bean.Branch>, Void>> getBranches(@j.l0.a_2 Map<String, Object> map);

  @m("api/boxes3")
  f_2<ACK<String, List<Bean.Box3Good>>> getBoxes(@j.l0.a_2 Map<String, Object> map);

  /**
   * Order creation is read through its own deserializer, registered in ApiClient for
   * Bean.CreateOrderMsg.
   */
  @m("api/create_order8_app")
  f_2<ACK<Bean.CreateOrderMsg, Void>> createOrder(@j.l0.a_2 Map<String, Object> map);

  @m("api/branch")
  f_2<ACK<String, List<Bean.Branch>>> getBranch(@j.l0.a_2 Map<String, Object> map);

  @m("api/create_ticket_order_app")
  f_2<ACK<Bean.CreateOrderMsg, Void>> createTicketOrder(@j.l0.a_2 Map<String, Object> map);

  @m("api/pay_success")
  f_2<ACK<String, Void>> paySuccess(@j.l0.a_2 Map<String, Object> map);

  @m("api/refund_type")
  f_2<ACK<List<Bean.RefundType>, Void>> getRefundTypes(@j.l0.a_2 Map<String, Object> map);

  @m("api/banner")
  f_2<ACK<Bean.Profile, List<Bean.Banner>>> getBanners(@j.l0.a_2 Map<String, Object> map);

  @m("api/selling_ticket")
  f_2<ACK<String, Bean.SellingTicket>> getSellingTicket(@j.l0.a_2 Map<String, Object> map);

  @m("api/store_sell3")
  f_2<ACK<Bean.SellMsg, Void>> storeSell(@j.l0.a_2 Map<String, Object> map);

  /**
   * The second type argument of ACK is Boolean here, unlike the List and object payloads in the
   * other calls.
   */
  @m("api/user_ticket_list2")
  f_2<ACK<Bean.TicketMsg, Boolean>> getUserTicketList(@j.l0.a_2 Map<String, Object> map);

  @m("api/user_orders2")
  f_2<ACK<String, List<Bean.UserOrder>>> getUserOrders(@j.l0.a_2 Map<String, Object> map);

  @m("api/lock_result")
  f_2<ACK<String, String>> getLockResult(@j.l0.a_2 Map<String, Object> map);

  @m("api/user_orders_today2")
  f_2<ACK<String, List<Bean.OrderToday2>>> getUserOrdersToday(@j.l0.a_2 Map<String, Object> map);

  @m("api/vending_fetch")
  f_2<ACK<String, Void>> fetchVending(@j.l0.a_2 Map<String, Object> map);

  @m("api/preorder4")
  f_2<ACK<String, List<Bean.Box3Good>>> getPreorder(@j.l0.a_2 Map<String, Object> map);

  @m("api/branch_stores")
  f_2<ACK<List<Bean.StoreMsg>, Void>> getBranchStores(@j.l0.a_2 Map<String, Object> map);

  @m("api/get_branch")
  f_2<ACK<String, List<Bean.Branch>>> getBranchInfo(@j.l0.a_2 Map<String, Object> map);

  @m("api/order_items33")
  f_2<ACK<String, Bean.UserOrder>> getOrderItems(@j.l0.a_2 Map<String, Object> map);

  /**
   * This call alone is annotated differently: it sends a user id body and a file part, with no
   * parameter map.
   */
  @j_2
  @m("api/upload_refund_image")
  f_2<ACK<String, String>> uploadRefundImage(@o("user_id") h0 data, @o z.b_2 file);
}
