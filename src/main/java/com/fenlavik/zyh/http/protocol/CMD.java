/*
 * Builds the parameter maps for server requests. Each static method puts its arguments under the
 * key constants declared here into a new ArrayMap sized for the entries it adds, then returns that
 * map. Every call returns a fresh map, so changing one request's map leaves the others untouched.
 * Several builders share the same constants. Changing a constant's string changes that parameter
 * name in every request that uses it.
 */
package com.fenlavik.zyh.http.protocol;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CMD {
    public static final String device = "device";
    public static final String version = "version";

    public static final String store_key = "store_key";

    public static final String lat = "lat";
    public static final String lon = "lon";
    public static final String text = "text";
    public static final String area_id = "area_id";
    public static final String id = "id";
    public static final String branch_id = "branch_id";
    public static final String branch_ids = "branch_ids";
    public static final String type = "type";
    public static final String code = "code";

    /*微信app登录*/
    public static Map<String, Object> AppWXLogin(String code) {
        // The capacity matches the number of entries put. ArrayMap still grows if a caller adds
        // more.
        Map<String, Object> cmd = new ArrayMap<>(1);
        cmd.put(CMD.code, code);
        return cmd;
    }

    public static Map<String, Object> BannerCMD() {
        Map<String, Object> cmd = new ArrayMap<>(1);
        // device is the literal 2, the same value CheckUpdateCMD sends.
        cmd.put(CMD.device, 2);
        return cmd;
    }

    public static Map<String, Object> CheckUpdateCMD(String version) {
        Map<String, Object> cmd = new ArrayMap<>(2);
        cmd.put(CMD.version, version);
        cmd.put(CMD.device, 2);
        return cmd;
    }

    public static final String user_id = "user_id";
    public static final String page = "page";
    public static final String limit = "limit";
    public static final String status = "status";

    /*获取订单*/
    public static Map<String, Object> OrdersCMD(String user_id, int page, int limit, int status) {
        // page, limit and status are autoboxed to Integer. The API client therefore receives
        // numbers here, not strings.
        Map<String, Object> cmd = new ArrayMap<>(4);
        cmd.put(CMD.user_id, user_id);
        cmd.put(CMD.page, page);
        cmd.put(CMD.limit, limit);
        cmd.put(CMD.status, status);
        return cmd;
    }

    public static final String number = "number";
    public static final String note = "note";
    public static final String images = "images";
    public static final String money = "money";
    public static final String refund_type = "refund_type";


    /*申请退款*/
    public static Map<String, Object> RefundCMD(String orderId, String userId, String money, String refundType, String note, List<Object> images, List<Bean.OrderGood> items) {
        Map<String, Object> cmd = new ArrayMap<>(7);
        cmd.put(CMD.order_id, orderId);
        cmd.put(CMD.user_id, userId);
        cmd.put(CMD.money, money);
        cmd.put(CMD.refund_type, refundType);
        cmd.put(CMD.note, note);
        cmd.put(CMD.images, images);
        cmd.put(CMD.items, items);
        return cmd;
    }

    public static final String order_no = "order_no";

    public static Map<String, Object> OrderNoCMD(String orderNo) {
        Map<String, Object> cmd = new ArrayMap<>(1);
        cmd.put(CMD.order_no, orderNo);
        return cmd;
    }

    public static Map<String, Object> BranchesCMD(String lat, String lon, String area_id) {
        Map<String, Object> cmd = new ArrayMap<>(5);
        cmd.put(CMD.lat, lat);
        cmd.put(CMD.lon, lon);
        cmd.put(CMD.area_id, area_id);
        // limit is Integer.MAX_VALUE (2147483647) instead of a page size. This builder therefore
        // puts no cap on how many branches are requested.
        cmd.put(CMD.limit, Integer.MAX_VALUE);
        cmd.put(CMD.type, 1);
        return cmd;
    }

    public static Map<String, Object> StoresCMD(String id) {
        Map<String, Object> cmd = new ArrayMap<>(1);
        cmd.put(CMD.id, id);
        return cmd;
    }

    public static Map<String, Object> BranchCMD(String id) {
        Map<String, Object> cmd = new ArrayMap<>(1);
        // The single id is wrapped in an immutable one-element list, so the server gets an array
        // under branch_ids. Adding to that list throws UnsupportedOperationException.
        cmd.put(CMD.branch_ids, Collections.singletonList(id));
        return cmd;
    }

    /*搜索网点*/
    public static Map<String, Object> SearchBranchCMD(String lat, String lon, String area_id, String text) {
        // Same shape as BranchesCMD, but the search text replaces limit. type 1 is sent for both.
        Map<String, Object> cmd = new ArrayMap<>(5);
        cmd.put(CMD.lat, lat);
        cmd.put(CMD.lon, lon);
        cmd.put(CMD.area_id, area_id);
        cmd.put(CMD.text, text);
        cmd.put(CMD.type, 1);
        return cmd;
    }

    /*获取单个订单*/
    public static final String order_id = "order_id";

    /**
     * The value goes under the key id, the same key StoresCMD uses, not under order_id.
     */
    public static Map<String, Object> OrderIdCMD(String id) {
        Map<String, Object> cmd = new ArrayMap<>(1);
        cmd.put(CMD.id, id);
        return cmd;
    }

    public static Map<String, Object> SellCMD(String store_key) {
        Map<String, Object> cmd = new ArrayMap<>(1);
        cmd.put(CMD.store_key, store_key);
        return cmd;
    }

    public static Map<String, Object> UserIdCMD(String user_id) {
        Map<String, Object> cmd = new ArrayMap<>(1);
        cmd.put(CMD.user_id, user_id);
        return cmd;
    }

    /*创建订单*/
    public static final String payment = "payment";
    public static final String ticket = "ticket";

    public static final String buy_ticket_number = "buy_ticket_number";        //买票数量
    public static final String buy_ticket_money = "buy_ticket_money";
    public static final String buy_ticket_fee = "buy_ticket_fee";
    public static final String buy_ticket_use = "buy_ticket_use";

    public static final String items = "items";

    //创建订单
    public static Map<String, Object> CreateOrderCMD(String user_id, String ticket, Integer type,
                                                     Integer payment, String branch_id, String buy_ticket_number,
                                                     String buy_ticket_money, String buy_ticket_fee,
                                                     String buy_ticket_use, List<Bean.CreateOrderGood> items) {
        // Capacity 10 matches the ten entries. type and payment are boxed Integers. A null
        // argument is stored as a null value, because ArrayMap accepts null values.
        Map<String, Object> cmd = new ArrayMap<>(10);
        cmd.put(CMD.user_id, user_id);
        cmd.put(CMD.ticket, ticket);
        cmd.put(CMD.type, type);
        cmd.put(CMD.payment, payment);
        cmd.put(CMD.branch_id, branch_id);

        cmd.put(CMD.buy_ticket_number, buy_ticket_number);
        cmd.put(CMD.buy_ticket_money, buy_ticket_money);
        cmd.put(CMD.buy_ticket_fee, buy_ticket_fee);
        cmd.put(CMD.buy_ticket_use, buy_ticket_use);
        cmd.put(CMD.items, items);
        return cmd;
    }

    /*账户充值并购票*/
    public static Map<String, Object> CreateTicketCMD(String user_id, int payment, String number, String money) {
        // number and money are Strings, while payment is an int that is autoboxed. The types sent
        // therefore differ within one request.
        Map<String, Object> cmd = new ArrayMap<>(4);
        cmd.put(CMD.user_id, user_id);
        cmd.put(CMD.number, number);
        cmd.put(CMD.money, money);
        cmd.put(CMD.payment, payment);
        return cmd;
    }

    public static Map<String, Object> UserTicketCMD(String user_id, int type) {
        Map<String, Object> cmd = new ArrayMap<>(2);
        cmd.put(CMD.user_id, user_id);
        cmd.put(CMD.type, type);
        return cmd;
    }

    /**
     * type is a String here. UserTicketCMD and CreateOrderCMD put it as a number, so the
     * serialized type of this key depends on which builder made the map.
     */
    public static Map<String, Object> PreOrderCMD(
            String user_id, String store_key, String type
    ) {
        Map<String, Object> cmd = new ArrayMap<>(3);
        cmd.put(CMD.user_id, user_id);
        cmd.put(CMD.store_key, store_key);
        cmd.put(CMD.type, type);
        return cmd;
    }
}
