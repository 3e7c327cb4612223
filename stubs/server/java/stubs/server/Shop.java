// Stand-in for the shop's server logic (the real server commands locker machines, so it is not
// rebuilt): the seed data, the state built by earlier requests, and the replies to the 25 endpoints
// of app.net.api.ApiService in the ACK form that app.protocol.AckDeserializer reads.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class Shop {
    public static class User {
        public String userId, code, nickname, phone = "", headimgurl;
        public final List<Envelope> envelopes = new ArrayList<>();
    }

    /** A red envelope (Bean.Ticket); discountCard is the code an order sends as "ticket". */
    public static class Envelope {
        public String discountCard, name = "红包", conditionPrice;
        public double price;
        public LocalDate expiry;
        public boolean used;
    }

    public static class Line {
        public String storeKey, name, pic, box;
        public int productId, number;
        public double price;
    }

    /** st: 1 unpaid, 2 paid, 15 refund applied, 5 refunded (as AppUtils.orderStatusText reads it). */
    public static class Order {
        public String id, orderNo, userId, branchId, storeKey, ticketCard;
        public boolean ticketOrder, packUse;
        public int buyType, payment, st = 1, take;
        public double orderAmount, rebate, promoCardPay, realAmount, packFee;
        public JsonObject pack;
        public LocalDateTime created, paid;
        public final List<Line> lines = new ArrayList<>();
        /** Section store_key to the box number assigned in that section (cabinet). */
        public final Map<String, String> boxes = new LinkedHashMap<>();
        /** The refund_apply request (money, refund_type, note, images, items) once a refund is applied. */
        public JsonObject refund;
    }

    /** A refund image; owner is the "user_id" part, which the app fills with the order id. */
    public static class Upload {
        public String name, owner, contentType;
        public byte[] bytes;
    }

    /** A failed reply: result false, msg the error (fetch 3 for the open-box outcome of preorder4). */
    static class Fail extends RuntimeException {
        final int fetch;

        Fail(String msg, int fetch) {
            super(msg);
            this.fetch = fetch;
        }
    }

    static class GoodRef {
        final JsonObject branch, section, group, good;
        final String storeKey;
        final int id;

        GoodRef(JsonObject branch, JsonObject section, JsonObject group, JsonObject good, String storeKey) {
            this.branch = branch;
            this.section = section;
            this.group = group;
            this.good = good;
            this.storeKey = storeKey;
            id = good.get("id").getAsInt();
        }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    final JsonObject seed;
    final String base;
    final List<JsonObject> branches = new ArrayList<>();
    final Map<String, GoodRef> goods = new HashMap<>();
    /** Section (cabinet) by its store_key, the branch of a section, the branch of a store (locker) key. */
    final Map<String, JsonObject> sections = new HashMap<>(), sectionBranch = new HashMap<>(), storeBranch = new HashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Upload> uploads = new ArrayList<>();
    final Map<String, Integer> sold = new HashMap<>(), lunchReserved = new HashMap<>();
    final Map<String, TreeSet<Integer>> boxesInUse = new HashMap<>();
    int nextUser = 1, nextOrder = 1001, nextCard = 1;

    Shop(JsonObject seed, String base) {
        this.seed = seed;
        this.base = base;
        for (JsonElement b : seed.getAsJsonArray("branches")) {
            JsonObject branch = b.getAsJsonObject(), store = branch.getAsJsonObject("store");
            branches.add(branch);
            storeBranch.put(str(store, "store_key"), branch);
            for (JsonElement s : store.getAsJsonArray("sections")) {
                JsonObject section = s.getAsJsonObject();
                sections.put(str(section, "store_key"), section);
                sectionBranch.put(str(section, "store_key"), branch);
                for (JsonElement g : section.getAsJsonArray("groups")) index(branch, section, g.getAsJsonObject(), str(section, "store_key"));
            }
            JsonObject advance = store.getAsJsonObject("advance");
            if (advance != null) index(branch, sections.get(str(advance, "store_key")), advance, str(advance, "store_key"));
        }
    }

    private void index(JsonObject branch, JsonObject section, JsonObject group, String storeKey) {
        for (JsonElement g : group.getAsJsonArray("goods")) {
            GoodRef ref = new GoodRef(branch, section, group, g.getAsJsonObject(), storeKey);
            goods.put(storeKey + "/" + ref.id, ref);
        }
    }

    // ---- dispatch -------------------------------------------------------------------------

    synchronized Map<String, Object> handle(String name, String method, JsonObject b) {
        if (name.equals("active_area") != method.equals("GET")) throw new Fail("请求方式错误", 0);
        switch (name) {
            case "active_area": return ok(activeAreas(), null);
            case "app_version": return appVersion(b);
            case "refund_apply": return refundApply(b);
            case "user_branch": return ok(null, userBranches(b));
            case "app_wx_login": return wxLogin(b);
            case "branches2": return ok(branches(b, null, num(b, "limit", Integer.MAX_VALUE)), null);
            case "boxes3": return ok(null, box3Goods(order(b)));
            case "create_order8_app": return createOrder(b);
            case "branch": return ok(null, branches(b, str(b, "text"), Integer.MAX_VALUE));
            case "create_ticket_order_app": return createTicketOrder(b);
            case "pay_success": return paySuccess(b);
            case "refund_type": return ok(seed.get("refund_types"), null);
            case "banner": return banner(b);
            case "selling_ticket": user(b); return ok(null, sellingTicket(onSalePack(-1)));
            case "store_sell3": return ok(sellMsg(str(b, "store_key")), null);
            case "user_ticket_list2": return ticketList(b);
            case "user_orders2": return ok(null, userOrders(b));
            case "lock_result": return lockResult(b);
            case "user_orders_today2": return ok(null, ordersToday(b));
            case "vending_fetch": return vendingFetch(b);
            case "preorder4": return preorder(b);
            case "branch_stores": return ok(branchStores(b), null);
            case "get_branch": return ok(null, branchesById(b));
            case "order_items33": return ok(null, userOrder(order(b)));
            default: return null;
        }
    }

    static Map<String, Object> ok(Object msg, Object data) {
        return map("result", true, "fetch", 0, "msg", msg, "data", data);
    }

    static Map<String, Object> fail(Fail f) {
        return map("result", false, "fetch", f.fetch, "msg", f.getMessage());
    }

    /** A JSON object from key, value pairs; null values are left out of the reply. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    static Fail error(String msg) {
        return new Fail(msg, 0);
    }

    // ---- areas, branches, banner, version ---------------------------------------------------

    private List<JsonObject> activeAreas() {
        List<JsonObject> areas = new ArrayList<>();
        for (JsonElement a : seed.getAsJsonArray("areas")) {
            String id = str(a.getAsJsonObject(), "area_id");
            if (branches.stream().anyMatch(b -> id.equals(str(b, "area_id")))) areas.add(a.getAsJsonObject());
        }
        return areas;
    }

    /** branches2 (limit) and branch (name or address search) of an area, nearest first. */
    private List<Map<String, Object>> branches(JsonObject b, String text, double limit) {
        String area = str(b, "area_id");
        double lat = num(b, "lat", Double.NaN), lon = num(b, "lon", Double.NaN);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject branch : branches) {
            if (area != null && !area.equals(str(branch, "area_id"))) continue;
            if (text != null && !str(branch, "name").contains(text) && !str(branch, "address").contains(text)) continue;
            list.add(branchJson(branch, lat, lon));
        }
        list.sort(Comparator.comparingDouble(m -> (Double) m.get("distance")));
        return list.subList(0, (int) Math.min(list.size(), limit));
    }

    private List<Map<String, Object>> userBranches(JsonObject b) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Order o : ordersOf(user(b))) {
            if (!seen.contains(o.branchId)) list.add(branchJson(branchById(o.branchId), Double.NaN, Double.NaN));
            seen.add(o.branchId);
        }
        return list;
    }

    private List<Map<String, Object>> branchesById(JsonObject b) {
        List<Map<String, Object>> list = new ArrayList<>();
        JsonArray ids = b.has("branch_ids") && b.get("branch_ids").isJsonArray() ? b.getAsJsonArray("branch_ids") : new JsonArray();
        for (JsonElement id : ids) {
            JsonObject branch = id.isJsonNull() ? null : branchById(id.getAsString());
            if (branch != null) list.add(branchJson(branch, Double.NaN, Double.NaN));
        }
        return list;
    }

    private Map<String, Object> branchJson(JsonObject branch, double lat, double lon) {
        Map<String, Object> m = map("id", str(branch, "id"), "name", str(branch, "name"), "address", str(branch, "address"),
                "lat", str(branch, "lat"), "lon", str(branch, "lon"), "image", file(str(branch, "image")));
        double bLat = Math.toRadians(num(branch, "lat", 0)), bLon = Math.toRadians(num(branch, "lon", 0));
        double dLat = bLat - Math.toRadians(lat), dLon = bLon - Math.toRadians(lon);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(bLat) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLon / 2), 2);
        double meters = 2 * 6371000 * Math.asin(Math.sqrt(h));
        m.put("distance", Double.isNaN(meters) ? -1.0 : Math.round(meters));
        return m;
    }

    private List<Map<String, Object>> branchStores(JsonObject b) {
        JsonObject branch = branchById(str(b, "id"));
        if (branch == null) throw error("网点不存在");
        return List.of(map("store_key", str(branch.getAsJsonObject("store"), "store_key")));
    }

    private Map<String, Object> banner(JsonObject b) {
        int device = (int) num(b, "device", 0);
        List<JsonObject> banners = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            int only = e.getAsJsonObject().get("device").getAsInt();
            if (only != 0 && only != device) continue;
            JsonObject banner = pick(e.getAsJsonObject(), "name", "redirect_type", "url");
            banner.addProperty("image", file(str(e.getAsJsonObject(), "image")));
            banners.add(banner);
        }
        JsonObject profile = seed.getAsJsonObject("profile").deepCopy();
        profile.addProperty("head_image", file(str(profile, "head_image")));
        return ok(profile, banners);
    }

    private Map<String, Object> appVersion(JsonObject b) {
        JsonObject latest = seed.getAsJsonObject("version");
        boolean newer = compareVersions(str(latest, "version"), str(b, "version")) > 0;
        return ok(newer ? "发现新版本" : "已是最新版本", map("version", str(latest, "version"),
                "type", newer ? latest.get("type").getAsInt() : 0, "url", newer ? file(str(latest, "file")) : null));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Double.compare(i < x.length ? parse(x[i], 0) : 0, i < y.length ? parse(y[i], 0) : 0);
            if (diff != 0) return diff;
        }
        return 0;
    }

    // ---- sign-in and red envelopes ----------------------------------------------------------

    private Map<String, Object> wxLogin(JsonObject b) {
        String code = str(b, "code");
        if (code == null || code.isEmpty()) throw error("登录失败，微信授权码为空");
        User user = users.values().stream().filter(u -> code.equals(u.code)).findFirst().orElse(null);
        if (user == null) {
            user = new User();
            user.userId = "u" + nextUser++;
            user.code = code;
            user.nickname = "微信用户" + code.substring(Math.max(0, code.length() - 4));
            user.headimgurl = file("img/avatar-" + user.userId + ".png");
            users.put(user.userId, user);
        }
        return ok(user.userId, map("userId", user.userId, "phone", user.phone, "nickname", user.nickname,
                "headimgurl", user.headimgurl));
    }

    public Envelope giveEnvelope(User user, double price, String conditionPrice, int days) {
        Envelope e = new Envelope();
        e.discountCard = "RP" + (nextCard++);
        e.price = price;
        e.conditionPrice = conditionPrice;
        e.expiry = LocalDate.now().plusDays(days);
        user.envelopes.add(e);
        return e;
    }

    static int status(Envelope e) {
        return e.used ? 0 : e.expiry.isBefore(LocalDate.now()) ? 2 : 1;
    }

    /** Type 1 lists the usable envelopes, any other type the used or expired ones. */
    private Map<String, Object> ticketList(JsonObject b) {
        User user = user(b);
        boolean usable = num(b, "type", 1) == 1;
        List<Map<String, Object>> data = new ArrayList<>();
        Envelope earliest = null;
        for (Envelope e : user.envelopes) {
            if ((status(e) == 1) != usable) continue;
            data.add(ticketJson(e));
            if (earliest == null || e.expiry.isBefore(earliest.expiry)) earliest = e;
        }
        JsonObject pack = onSalePack(-1);
        Map<String, Object> msg = map("data", data, "count", data.size(),
                "minDateTicket", usable && earliest != null ? ticketJson(earliest) : null, "buy_vip", pack != null ? 1 : 0,
                "discount_num", 1, "vip_condition_price", pack != null ? str(pack, "condition_price") : null);
        boolean newUser = ordersOf(user).stream().allMatch(o -> o.st == 1);
        return ok(msg, newUser);
    }

    private static Map<String, Object> ticketJson(Envelope e) {
        return map("name", e.name, "price", e.price, "e_time", e.expiry.toString(), "condition_price", e.conditionPrice,
                "discount_card", e.discountCard, "status", status(e));
    }

    /** The first pack on sale; with num above 0 the one on sale of that size. */
    private JsonObject onSalePack(int num) {
        for (JsonElement p : seed.getAsJsonArray("ticket_packs")) {
            JsonObject pack = p.getAsJsonObject();
            if (pack.get("on_sale").getAsBoolean() && (num < 0 || pack.get("num").getAsInt() == num)) return pack;
        }
        return null;
    }

    private static JsonObject sellingTicket(JsonObject pack) {
        return pack == null ? null : pick(pack, "num", "price", "fee", "day", "condition_price");
    }

    // ---- menu ------------------------------------------------------------------------------

    private Map<String, Object> sellMsg(String storeKey) {
        JsonObject branch = storeBranch.get(storeKey);
        if (branch == null) throw error("店铺不存在");
        JsonObject store = branch.getAsJsonObject("store");
        Map<String, Object> m = map("branch_id", str(branch, "id"), "name", str(store, "name"),
                "image", file(str(store, "image")), "can_keep", store.get("can_keep").getAsInt(),
                "ticket_msg", str(store, "ticket_msg"), "MoneySub", store.get("MoneySub"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement s : store.getAsJsonArray("sections")) {
            JsonObject section = s.getAsJsonObject();
            String key = str(section, "store_key");
            List<Map<String, Object>> groups = new ArrayList<>();
            for (JsonElement g : section.getAsJsonArray("groups")) groups.add(groupJson(g.getAsJsonObject(), key));
            Map<String, Object> sectionStore = map("name", str(section, "store_name"), "store_key", key,
                    "use_discount", section.get("use_discount").getAsInt(), "lunch_remain", lunchRemain(key), "group_menu", groups);
            list.add(map("name", str(section, "name"), "rest", (int) num(section, "rest", 0),
                    "rest_name", str(section, "rest_name"), "stores", List.of(sectionStore)));
        }
        m.put("section", list);
        JsonObject advance = store.getAsJsonObject("advance");
        if (advance != null) m.put("advanceMenu", groupJson(advance, str(advance, "store_key")));
        // Reservation goods come without a store_key: the app keeps them as a cart of their own (its
        // reservation section has none either) and orders them under the branch.
        if (advance != null) for (Object g : (List<?>) ((Map<?, ?>) m.get("advanceMenu")).get("menu")) ((Map<?, ?>) g).remove("store_key");
        return m;
    }

    private Map<String, Object> groupJson(JsonObject group, String storeKey) {
        List<Map<String, Object>> menu = new ArrayList<>(), recommended = new ArrayList<>();
        for (JsonElement g : group.getAsJsonArray("goods")) menu.add(goodJson(goods.get(storeKey + "/" + g.getAsJsonObject().get("id"))));
        JsonArray recommend = group.has("recommend") ? group.getAsJsonArray("recommend") : new JsonArray();
        for (JsonElement id : recommend) recommended.add(goodJson(goods.get(storeKey + "/" + id)));
        return map("type", str(group, "type"), "type_name", str(group, "type_name"), "rest_time", str(group, "rest_time"),
                "rest_msg", str(group, "rest_msg"), "buy_type", group.get("buy_type").getAsInt(), "rest", (int) num(group, "rest", 0),
                "recommend", recommended.isEmpty() ? 0 : 1, "menu", menu, "recommend_menu", recommended);
    }

    private Map<String, Object> goodJson(GoodRef ref) {
        JsonObject g = ref.good;
        return map("store_key", ref.storeKey, "product_id", ref.id, "product_code", str(g, "code"),
                "name", str(g, "name"), "content", str(g, "content"), "pic", file("img/" + str(g, "code") + ".png"),
                "price", g.get("price").getAsDouble(), "old_price", g.get("old_price").getAsDouble(),
                "remainder", remainder(ref.storeKey, ref.id), "lunch_remain", lunchRemain(ref.storeKey),
                "can_sell", g.has("no_sell_msg") ? 1 : 0, "no_sell_msg", str(g, "no_sell_msg"));
    }

    /** Stock left of a good: the seed stock less the units of every order made for it. */
    public int remainder(String storeKey, int productId) {
        GoodRef ref = goods.get(storeKey + "/" + productId);
        return ref == null ? 0 : ref.good.get("stock").getAsInt() - sold.getOrDefault(storeKey + "/" + productId, 0);
    }

    /** Lunch units a section store can still take as reservations (buy type 1). */
    int lunchRemain(String storeKey) {
        JsonObject section = sections.get(storeKey);
        return section == null ? 0 : section.get("lunch_remain").getAsInt() - lunchReserved.getOrDefault(storeKey, 0);
    }

    // ---- orders ----------------------------------------------------------------------------

    private Map<String, Object> createOrder(JsonObject b) {
        User user = user(b);
        JsonObject branch = branchById(str(b, "branch_id"));
        if (branch == null) throw error("网点不存在");
        JsonArray items = b.has("items") && b.get("items").isJsonArray() ? b.getAsJsonArray("items") : new JsonArray();
        if (items.size() == 0) throw error("请选择商品");
        Order o = new Order();
        Map<String, Integer> units = new HashMap<>(), lunch = new HashMap<>();
        double total = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (str(item, "store_key") == null) item.addProperty("store_key", str(branch.getAsJsonObject("store").getAsJsonObject("advance"), "store_key"));
            GoodRef ref = goods.get(str(item, "store_key") + "/" + (int) num(item, "id", 0));
            if (ref == null || ref.branch != branch) throw error("商品不存在：" + str(item, "name"));
            String name = str(ref.good, "name");
            int number = (int) num(item, "number", 0);
            if (number <= 0) throw error("商品数量错误：" + name);
            if (num(ref.section, "rest", 0) != 0 || num(ref.group, "rest", 0) != 0) throw error("非营业状态，暂不可购买");
            if (ref.good.has("no_sell_msg")) throw error(name + str(ref.good, "no_sell_msg"));
            if (units.merge(ref.storeKey + "/" + ref.id, number, Integer::sum) > remainder(ref.storeKey, ref.id)) throw error(name + "库存不足");
            if (ref.group.get("buy_type").getAsInt() == 1 && "lunch".equals(str(ref.group, "type"))
                    && lunch.merge(ref.storeKey, number, Integer::sum) > lunchRemain(ref.storeKey)) throw error("午餐总份数过多");
            Line line = new Line();
            line.storeKey = ref.storeKey;
            line.name = name;
            line.pic = file("img/" + str(ref.good, "code") + ".png");
            line.productId = ref.id;
            line.number = number;
            line.price = ref.good.get("price").getAsDouble();
            o.lines.add(line);
            total += line.price * number;
        }
        JsonObject store = branch.getAsJsonObject("store");
        double rebate = 0;
        for (JsonElement t : store.getAsJsonArray("MoneySub")) {
            if (t.getAsJsonObject().get("total_price").getAsDouble() > total) break;
            rebate = t.getAsJsonObject().get("sub_price").getAsDouble();
        }
        double due = total - rebate, promo = 0;
        String card = str(b, "ticket");
        Envelope envelope = null;
        if (card != null && !card.isEmpty()) {
            envelope = user.envelopes.stream().filter(e -> card.equals(e.discountCard) && status(e) == 1).findFirst().orElse(null);
            if (envelope == null) throw error("红包不可用");
            if (!(due > parse(envelope.conditionPrice, -1))) throw error("未满足红包使用条件");
            promo = Math.min(envelope.price, due);
        }
        int packNum = (int) num(b, "buy_ticket_number", 0);
        if (packNum > 0) {
            o.pack = onSalePack(packNum);
            if (o.pack == null) throw error("红包已下架");
            o.packFee = o.pack.get("fee").getAsDouble();
            o.packUse = "1".equals(str(b, "buy_ticket_use"));
            if (o.packUse) promo += Math.min(o.pack.get("price").getAsDouble(), due - promo);
        }
        if (envelope != null) envelope.used = true;
        units.forEach((key, n) -> sold.merge(key, n, Integer::sum));
        lunch.forEach((key, n) -> lunchReserved.merge(key, n, Integer::sum));
        o.ticketCard = card;
        o.buyType = (int) num(b, "type", 0);
        o.orderAmount = money(total);
        o.rebate = money(rebate);
        o.promoCardPay = money(promo);
        o.realAmount = money(due - promo + o.packFee);
        return placed(o, user, branch, b);
    }

    private Map<String, Object> createTicketOrder(JsonObject b) {
        User user = user(b);
        Order o = new Order();
        o.pack = onSalePack((int) num(b, "number", 0));
        if (o.pack == null || Math.abs(o.pack.get("fee").getAsDouble() - num(b, "money", -1)) > 0.001) throw error("红包已下架");
        o.ticketOrder = true;
        o.packFee = o.pack.get("fee").getAsDouble();
        o.realAmount = o.orderAmount = money(o.packFee);
        return placed(o, user, null, b);
    }

    /** Records a new order; one with nothing to pay is paid at once, any other stays unpaid. */
    private Map<String, Object> placed(Order o, User user, JsonObject branch, JsonObject b) {
        o.id = String.valueOf(nextOrder++);
        o.created = LocalDateTime.now();
        o.orderNo = "Z" + o.created.format(DateTimeFormatter.BASIC_ISO_DATE) + o.id;
        o.userId = user.userId;
        o.payment = (int) num(b, "payment", 0);
        if (branch != null) {
            o.branchId = str(branch, "id");
            o.storeKey = str(branch.getAsJsonObject("store"), "store_key");
        }
        orders.add(o);
        if (o.realAmount <= 0) pay(o);
        Map<String, Object> msg = map("order_id", o.id, "order_no", o.orderNo, "order_money", o.realAmount,
                "prepayid", "PP" + o.orderNo);
        if (o.st == 1) {
            JsonObject request = new JsonObject();
            request.addProperty("tn", o.orderNo);
            request.addProperty("amount", String.format("%.2f", o.realAmount));
            if (o.payment == 6 || o.payment == 601) {
                request.addProperty("channel", o.payment == 6 ? "wx" : "up");
                msg.put("appPayRequest", request);
            } else if (o.payment == 8) {
                msg.put("sand", request);
            }
        }
        return ok(msg, null);
    }

    /** Marks an order paid; a bought envelope pack is then given to the user. */
    public boolean pay(Order o) {
        if (o == null || o.st != 1) return false;
        o.st = 2;
        o.paid = LocalDateTime.now();
        if (o.pack != null) {
            User user = users.get(o.userId);
            for (int i = 0; i < o.pack.get("num").getAsInt(); i++) {
                Envelope e = giveEnvelope(user, o.pack.get("price").getAsDouble(), str(o.pack, "condition_price"),
                        (int) parse(str(o.pack, "day"), 3650));
                e.used = i == 0 && o.packUse && !o.ticketOrder;
            }
        }
        return true;
    }

    private Map<String, Object> paySuccess(JsonObject b) {
        String orderNo = str(b, "order_no");
        Order o = orders.stream().filter(x -> x.orderNo.equals(orderNo)).findFirst().orElse(null);
        if (o == null) throw error("订单不存在");
        if (o.st == 1) throw error("订单未支付");
        return ok("支付成功", null);
    }

    private List<Map<String, Object>> userOrders(JsonObject b) {
        int status = (int) num(b, "status", -1);
        long page = (long) num(b, "page", 0), limit = (long) num(b, "limit", 20);
        List<Map<String, Object>> list = new ArrayList<>();
        int index = 0;
        for (Order o : ordersOf(user(b))) {
            if (status != -1 && o.st != status && !(status == 5 && o.st == 15)) continue;
            if (index >= page * limit && index < (page + 1) * limit) list.add(userOrder(o));
            index++;
        }
        return list;
    }

    private List<Map<String, Object>> ordersToday(JsonObject b) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : ordersOf(user(b))) {
            if (o.paid == null || !o.paid.toLocalDate().equals(LocalDate.now())) continue;
            JsonObject branch = branchById(o.branchId);
            List<Map<String, Object>> good = new ArrayList<>();
            for (Line line : o.lines) good.add(map("name", line.name, "number", line.number, "price", line.price, "box", line.box));
            list.add(amounts(map("good", good, "branch_address", str(branch, "address"), "branch_name", str(branch, "name"),
                    "lat", str(branch, "lat"), "lon", str(branch, "lon"), "order_no", o.orderNo, "pay_time", o.paid.format(TIME),
                    "status", statusText(o), "order_type", orderType(o), "take", o.take), o, "brebate"));
        }
        return list;
    }

    private Map<String, Object> userOrder(Order o) {
        if (o.ticketOrder) throw error("订单不存在");
        JsonObject branch = branchById(o.branchId);
        List<Map<String, Object>> items = new ArrayList<>();
        double goodsPaid = Math.max(0, o.realAmount - o.packFee);
        for (int i = 0; i < o.lines.size(); i++) {
            Line line = o.lines.get(i);
            // The paid amount is shared out over the lines by their price; refunds add these up.
            items.add(map("id", o.id + "-" + (i + 1), "name", line.name, "pic", line.pic, "box", line.box,
                    "number", line.number, "goods_price", line.price,
                    "real_price", o.orderAmount <= 0 ? 0.0 : money(line.price * line.number * goodsPaid / o.orderAmount)));
        }
        return amounts(map("id", o.id, "order_no", o.orderNo, "name", str(branch.getAsJsonObject("store"), "name"),
                "branch_name", str(branch, "name"), "create_time", o.created.format(TIME),
                "pay_time", o.paid == null ? null : o.paid.format(TIME), "status", String.valueOf(o.st), "st", o.st,
                "take", o.take, "text", tips(o), "order_type", orderType(o), "items", items), o, "rebate");
    }

    /** The amounts of an order; the rebate (the 满减 tier) is named rebate or brebate by the reply type. */
    private static Map<String, Object> amounts(Map<String, Object> m, Order o, String rebateKey) {
        m.putAll(map("order_amount", o.orderAmount, "real_amount", o.realAmount, "promo_card_pay", o.promoCardPay,
                rebateKey, o.rebate, "random_discount", 0.0, "discount", 0.0));
        return m;
    }

    private static String orderType(Order o) {
        return o.buyType == 1 ? "预定" : o.buyType == 2 ? "预定购买" : "现场购买";
    }

    private static String statusText(Order o) {
        return o.st == 1 ? "未付款" : o.st == 15 ? "退款中" : o.st == 5 ? "已退款" : o.take == 1 ? "已完成" : "未取货";
    }

    private String tips(Order o) {
        if (o.st == 1) return "订单未支付，请尽快支付";
        if (o.st == 15) return "退款申请已提交，请等待处理";
        if (o.st == 5) return "退款已完成";
        if (o.take == 1) return "已取餐，欢迎再次光临";
        if (o.boxes.isEmpty()) return "请到柜前扫码取餐";
        StringBuilder text = new StringBuilder("请到");
        o.boxes.forEach((key, box) -> text.append(str(sections.get(key), "name")).append(box).append("号格"));
        return text.append("取餐").toString();
    }

    // ---- lockers ---------------------------------------------------------------------------

    /** Gives each section of a paid order a free box; false (nothing kept) when a cabinet is full. */
    private boolean assignBoxes(Order o) {
        Map<String, String> added = new LinkedHashMap<>();
        for (Line line : o.lines) {
            if (o.boxes.containsKey(line.storeKey) || added.containsKey(line.storeKey)) continue;
            TreeSet<Integer> inUse = boxesInUse.computeIfAbsent(line.storeKey, k -> new TreeSet<>());
            int box = 1;
            while (inUse.contains(box)) box++;
            if (box > sections.get(line.storeKey).get("boxes").getAsInt()) {
                added.keySet().forEach(key -> boxesInUse.get(key).remove(Integer.parseInt(added.get(key))));
                return false;
            }
            inUse.add(box);
            added.put(line.storeKey, String.format("%02d", box));
        }
        o.boxes.putAll(added);
        for (Line line : o.lines) line.box = o.boxes.get(line.storeKey);
        return true;
    }

    /** The boxes open and the goods are taken; the boxes are free again. */
    private void take(Order o) {
        o.take = 1;
        o.boxes.forEach((key, box) -> boxesInUse.get(key).remove(Integer.parseInt(box)));
    }

    private List<Map<String, Object>> box3Goods(Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        o.boxes.forEach((key, box) -> list.add(map("box", box, "section", str(sections.get(key), "name"),
                "branch_type", sectionBranch.get(key).get("branch_type").getAsInt())));
        return list;
    }

    /** data "0": the order's boxes are locked (assigned); any other value: they could not be. */
    private Map<String, Object> lockResult(JsonObject b) {
        Order o = order(b);
        if (o.st != 2) return ok(o.st == 1 ? "订单未支付" : "订单已退款", "1");
        if (o.take == 1) return ok("订单已取货", "1");
        if (!assignBoxes(o)) return ok("柜子已满", "1");
        return ok("锁定成功", "0");
    }

    private Map<String, Object> vendingFetch(JsonObject b) {
        Order o = order(b);
        if (o.st == 1) throw error("订单未支付");
        if (o.st != 2) throw error("订单退款中，不可开箱");
        if (o.take == 1) throw error("订单已取货");
        if (!assignBoxes(o)) throw error("柜子已满，请联系客服");
        take(o);
        return ok("开箱成功", null);
    }

    /**
     * A scanned locker key: unknown gives a message; orders of the user paid at that store with
     * boxes assigned are opened (taken) and their boxes returned; else a paid order without boxes
     * gives fetch 3 with its id (open it from the order screen); else an empty msg (buy here).
     */
    private Map<String, Object> preorder(JsonObject b) {
        User user = user(b);
        String key = str(b, "store_key");
        if (!storeBranch.containsKey(key)) throw error("无法识别的柜子二维码");
        List<Map<String, Object>> boxes = new ArrayList<>();
        Order waiting = null;
        for (Order o : orders) {
            if (o.ticketOrder || !o.userId.equals(user.userId) || !key.equals(o.storeKey) || o.st != 2 || o.take != 0) continue;
            if (o.boxes.isEmpty()) {
                if (waiting == null) waiting = o;
                continue;
            }
            boxes.addAll(box3Goods(o));
            take(o);
        }
        if (!boxes.isEmpty()) return ok("请取餐", boxes);
        if (waiting != null) throw new Fail(waiting.id, 3);
        throw new Fail("", 0);
    }

    // ---- refunds ---------------------------------------------------------------------------

    private Map<String, Object> refundApply(JsonObject b) {
        User user = user(b);
        Order o = orders.stream().filter(x -> x.id.equals(str(b, "order_id"))).findFirst().orElse(null);
        if (o == null || o.ticketOrder || !o.userId.equals(user.userId)) throw error("订单不存在");
        if (o.st != 2) throw error(o.st == 1 ? "订单未支付" : "该订单已申请退款");
        String type = str(b, "refund_type");
        boolean known = false;
        for (JsonElement t : seed.getAsJsonArray("refund_types")) known |= str(t.getAsJsonObject(), "id").equals(type);
        if (!known) throw error("请选择退款原因");
        double money = num(b, "money", -1);
        if (money <= 0 || money > o.realAmount + 0.001) throw error("退款金额错误");
        JsonElement items = b.get("items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) throw error("请选择退款商品");
        for (JsonElement item : items.getAsJsonArray()) {
            String id = str(item.getAsJsonObject(), "id");
            if (id == null || !id.startsWith(o.id + "-")) throw error("退款商品不属于该订单");
        }
        o.st = 15;
        o.refund = b;
        return ok("退款申请已提交", null);
    }

    synchronized Map<String, Object> uploadRefundImage(String owner, String fileName, String contentType, byte[] bytes) {
        if (owner == null || owner.isEmpty() || bytes == null || bytes.length == 0) throw error("上传失败");
        Upload upload = new Upload();
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        upload.name = "refund/" + (uploads.size() + 1) + ext;
        upload.owner = owner;
        upload.contentType = contentType;
        upload.bytes = bytes;
        uploads.add(upload);
        return ok("上传成功", file(upload.name));
    }

    // ---- files -----------------------------------------------------------------------------

    /** The bytes served under files/: the app update, uploaded refund images, placeholder images. */
    synchronized byte[] fileBytes(String name) {
        JsonObject version = seed.getAsJsonObject("version");
        if (name.equals(str(version, "file"))) return apkBytes(version.get("size").getAsInt());
        for (Upload upload : uploads) if (upload.name.equals(name)) return upload.bytes;
        return name.startsWith("img/") ? PNG : null;
    }

    public static byte[] apkBytes(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 31 + (i >> 8));
        return bytes;
    }

    String file(String name) {
        return name == null ? null : base + "files/" + name;
    }

    // ---- helpers ---------------------------------------------------------------------------

    JsonObject branchById(String id) {
        return branches.stream().filter(b -> str(b, "id").equals(id)).findFirst().orElse(null);
    }

    private User user(JsonObject b) {
        User user = users.get(str(b, "user_id"));
        if (user == null) throw error("请先登录");
        return user;
    }

    /** The user's goods orders (not envelope packs), newest first. */
    private List<Order> ordersOf(User user) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (!o.ticketOrder && o.userId.equals(user.userId)) list.add(0, o);
        return list;
    }

    private Order order(JsonObject b) {
        String id = str(b, "id");
        return orders.stream().filter(o -> o.id.equals(id) && !o.ticketOrder).findFirst().orElseThrow(() -> error("订单不存在"));
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) if (from.has(key)) to.add(key, from.get(key));
        return to;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key, double fallback) {
        return parse(str(o, key), fallback);
    }

    static double parse(String s, double fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
