// Part of the servers' replacement (stubs/server): the order and payment routes: orders,
// addresses, reviews, refunds, coins, VIP price lists and gifts.
// Data-file keys read: ShopRoutes' "shopProducts" and "shopMerchants" (through ShopRoutes.product / merchant),
// "p5_orders" (orders a run starts with: userName plus the stored order fields below, e.g. a
// shipped order with trackingNumber, carrierCode, expressName and "events" [{time, location,
// description}]), "regions" (the region tree: regionId, regionName, regionType, parentId, child),
// "balances" ({userName, coins}), "p5_charges" (an account's past recharges: userName, orderId,
// productId, amount, status 0 unpaid / 1 paid, createTime in milliseconds), "chargeList" (the VIP and coin price lists: uid, itemType 0 coins /
// 1 VIP, price, priceNow, priceNowDollar, itemNums, qiuiCoins, isDiscount), "gifts" (giftId,
// giftName_ch, giftName_en, giftImg, giftPriceNow, giftType).
// Tables: "p5_addresses" (uid + AddressListModel fields), "p5_preorders" (orderNo, uid, addressId,
// items), "p5_orders" (uid, orderNo, status 0 unpaid / 1 to ship / 4 shipped / 5 received /
// 6 cancelled / -2 refunding, paid, merchantOrderList, orderInfoList), "p5_replies", "p5_refunds",
// "p5_charges" (uid, orderId, productId, amount, receiveUserId, status 0 unpaid), "p5_gifts" (uid,
// receiveId, giftId, coins, topicId, createTime); a user's coins are the user record's "coins".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(AppServer s) {
        for (JsonElement e : s.data("balances")) {
            JsonObject user = s.find("users", "userName", str(e.getAsJsonObject(), "userName"));
            if (user != null) {
                user.add("coins", e.getAsJsonObject().get("coins"));
            }
        }
        for (JsonElement e : s.data("p5_orders")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject user = s.find("users", "userName", str(seed, "userName"));
            JsonArray items = new JsonArray();
            for (JsonElement d : seed.getAsJsonArray("items")) {
                items.add(item(s, num(d.getAsJsonObject(), "productId"), num(d.getAsJsonObject(), "attrValueId"),
                        num(d.getAsJsonObject(), "payNum"), 0));
            }
            JsonObject order = newOrder(s, user.get("id").getAsInt(), items, seed.getAsJsonObject("address"));
            for (String f : seed.keySet()) {
                if (!f.equals("items") && !f.equals("address")) {
                    order.add(f, seed.get(f));
                }
            }
        }
        for (JsonElement e : s.data("p5_charges")) {
            JsonObject charge = e.getAsJsonObject().deepCopy();
            charge.addProperty("uid", s.find("users", "userName", str(charge, "userName")).get("id").getAsInt());
            charge.remove("userName");
            s.insert("p5_charges", charge);
        }
        addresses(s);
        orders(s);
        afterSale(s);
        coins(s);
        gifts(s);
    }

    // ---- addresses

    private static void addresses(AppServer s) {
        s.route("/api/front/address/list", req -> mine(s, "p5_addresses", req.uid()));
        s.route("/api/front/address/get/default", req -> {
            for (JsonObject a : mine(s, "p5_addresses", req.uid())) {
                if (a.get("isDefault").getAsBoolean()) {
                    return a;
                }
            }
            return null;
        });
        s.route("/api/front/address/detail/*", req -> address(s, req));
        s.route(req -> {
            boolean add = req.path.endsWith("/add");
            JsonObject a = add ? new JsonObject() : owned(s, "p5_addresses", req.str("id"), req.uid());
            for (String f : new String[]{"realName", "phone", "country", "province", "city", "district", "street",
                    "detail", "postCode", "districtId"}) {
                a.addProperty(f, req.str(f));
            }
            if (str(a, "realName").isEmpty() || str(a, "phone").isEmpty() || str(a, "detail").isEmpty()) {
                throw new AppServer.Fail("Name, phone and address are required");
            }
            a.addProperty("uid", req.uid());
            a.addProperty("isDefault", false);
            if (add) {
                s.insert("p5_addresses", a);
            }
            if (req.str("isDefault").equals("true") || mine(s, "p5_addresses", req.uid()).size() == 1) {
                makeDefault(s, a, req.uid());
            }
            return a;
        }, "/api/front/address/add", "/api/front/address/edit");
        s.route("/api/front/address/delete/*", req -> {
            JsonObject a = address(s, req);
            s.table("p5_addresses").remove(a);
            return null;
        });
        s.route("/api/front/address/set/default/*", req -> {
            JsonObject a = address(s, req);
            makeDefault(s, a, req.uid());
            return a;
        });
        s.route("/api/front/city/list/tree", req -> s.data("regions"));
    }

    private static JsonObject address(AppServer s, Req req) {
        return owned(s, "p5_addresses", req.rest.isEmpty() ? "" : req.rest.get(0), req.uid());
    }

    private static void makeDefault(AppServer s, JsonObject address, int uid) {
        for (JsonObject a : mine(s, "p5_addresses", uid)) {
            a.addProperty("isDefault", a == address);
        }
    }

    private static String fullAddress(JsonObject a) {
        StringBuilder b = new StringBuilder();
        for (String f : new String[]{"country", "province", "city", "district", "street", "detail"}) {
            if (!str(a, f).isEmpty()) {
                b.append(b.length() == 0 ? "" : " ").append(str(a, f));
            }
        }
        return b.toString();
    }

    // ---- pre-orders and orders

    private static void orders(AppServer s) {
        s.route("/api/front/order/pre/order", req -> {
            JsonElement details = req.params.get("orderDetails");
            if (details == null || !details.isJsonArray() || details.getAsJsonArray().size() == 0) {
                throw new AppServer.Fail("No products chosen");
            }
            JsonArray items = new JsonArray();
            for (JsonElement d : details.getAsJsonArray()) {
                JsonObject detail = d.getAsJsonObject();
                items.add(item(s, num(detail, "productId"), num(detail, "attrValueId"),
                        Math.max(1, num(detail, "productNum")), num(detail, "shoppingCartId")));
            }
            JsonObject pre = new JsonObject();
            pre.addProperty("orderNo", "PRE" + System.currentTimeMillis() + s.nextId());
            pre.addProperty("uid", req.uid());
            pre.addProperty("addressId", req.num("userAddressId", -1));
            pre.add("items", items);
            s.insert("p5_preorders", pre);
            return Routes.pick(pre, "orderNo");
        });
        s.route("/api/front/order/load/pre/*", req -> {
            JsonObject pre = owned(s, "p5_preorders", "orderNo", req.rest.get(0), req.uid());
            JsonObject address = s.find("p5_addresses", "id", str(pre, "addressId"));
            JsonObject vo = new JsonObject();
            JsonArray merchants = merchants(s, pre.getAsJsonArray("items"), address);
            vo.add("merchantOrderVoList", merchants);
            vo.addProperty("addressId", num(pre, "addressId"));
            totals(vo, merchants, "orderProNum", "proTotalFee", "freightFee", "payFee");
            vo.addProperty("currencyCode", currency(pre.getAsJsonArray("items")));
            JsonObject data = new JsonObject();
            data.add("orderInfoVo", vo);
            return data;
        });
        s.route("/api/front/order/create", req -> {
            JsonObject pre = owned(s, "p5_preorders", "orderNo", req.str("preOrderNo"), req.uid());
            JsonObject address = s.find("p5_addresses", "id", req.str("addressId"));
            if (address == null || num(address, "uid") != req.uid()) {
                throw new AppServer.Fail("Please choose a shipping address");
            }
            JsonObject order = newOrder(s, req.uid(), pre.getAsJsonArray("items"), address);
            s.table("p5_preorders").remove(pre);
            for (JsonElement i : pre.getAsJsonArray("items")) {
                s.table("p4_cart").removeIf(c -> str(c, "id").equals(str(i.getAsJsonObject(), "shoppingCartId")));
            }
            return Routes.pick(order, "orderNo");
        });
        s.route("/api/front/order/list", req -> {
            int status = req.num("status", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine(s, "p5_orders", req.uid())) {
                if (status == -1 || num(o, "status") == status) {
                    list.add(listed(o));
                }
            }
            return page(newest(list), req.num("page", 1), req.num("limit", 20));
        });
        s.route("/api/front/order/getOrderStatusCategoryCounts", req -> {
            JsonArray counts = new JsonArray();
            for (int status : new int[]{0, 1, 4, 5, 6, -2, 9}) {
                int n = 0;
                for (JsonObject o : mine(s, "p5_orders", req.uid())) {
                    n += num(o, "status") == status ? 1 : 0;
                }
                JsonObject c = new JsonObject();
                c.addProperty("orderStatus", status);
                c.addProperty("quantity", n);
                counts.add(c);
            }
            return counts;
        });
        s.route("/api/front/order/detail/*", req -> order(s, req));
        s.route("/api/front/order/searchOrderByOrderNo/*", req -> {
            JsonArray found = new JsonArray();
            for (JsonObject o : mine(s, "p5_orders", req.uid())) {
                if (str(o, "orderNo").contains(req.rest.get(0))) {
                    found.add(listed(o));
                }
            }
            return found;
        });
        s.route("/api/front/order/cancel/*", req -> str(move(s, req, 0, 6), "orderNo"));
        s.route("/api/front/order/take/delivery/*", req -> str(move(s, req, 4, 5), "orderNo"));
        s.route("/api/front/order/take/extendedReceiptOrder/*", req -> {
            JsonObject o = move(s, req, 4, 4);
            if (o.has("extended")) {
                throw new AppServer.Fail("The receipt time was already extended");
            }
            o.addProperty("extended", true);
            return str(o, "orderNo");
        });
        s.route("/api/front/order/delete/*", req -> {
            JsonObject o = order(s, req);
            if (num(o, "status") != 5 && num(o, "status") != 6) {
                throw new AppServer.Fail("Only finished or cancelled orders can be deleted");
            }
            s.table("p5_orders").remove(o);
            return null;
        });
    }

    /** An order as the lists show it: with the description of its latest tracking event, if it has one. */
    private static JsonObject listed(JsonObject o) {
        JsonObject row = o.deepCopy();
        JsonObject latest = null;
        for (JsonElement e : o.has("events") ? o.getAsJsonArray("events") : new JsonArray()) {
            if (latest == null || str(e.getAsJsonObject(), "time_iso").compareTo(str(latest, "time_iso")) >= 0) {
                latest = e.getAsJsonObject();
            }
        }
        if (latest != null) {
            row.add("trackInfoDesc", latest.get("description"));
        }
        return row;
    }

    /** A new unpaid order of the items, delivered to the address; stored and returned. */
    private static JsonObject newOrder(AppServer s, int uid, JsonArray items, JsonObject address) {
        JsonObject order = new JsonObject();
        order.addProperty("uid", uid);
        order.addProperty("orderNo", "SO" + System.currentTimeMillis() + s.nextId());
        order.addProperty("status", 0);
        order.addProperty("paid", false);
        long now = System.currentTimeMillis();
        order.addProperty("createTime", String.valueOf(now));
        order.addProperty("cancelTime", String.valueOf(now / 1000 + 1800));
        JsonArray merchants = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement m : merchants(s, items, address)) {
            JsonObject mer = m.getAsJsonObject();
            totals(mer, null, "totalNum", "proTotalPrice", "payPostage", "payPrice");
            mer.add("totalPrice", mer.get("payPrice"));
            merchants.add(mer);
            all.addAll(mer.getAsJsonArray("orderInfoList"));
        }
        order.add("merchantOrderList", merchants);
        order.add("orderInfoList", all);
        totals(order, merchants, "totalNum", "proTotalPrice", "payPostage", "payPrice");
        order.add("totalPrice", order.get("payPrice"));
        order.addProperty("couponPrice", "0.00");
        order.addProperty("currencyCode", currency(items));
        JsonObject first = merchants.get(0).getAsJsonObject();
        order.add("merId", first.get("merId"));
        order.add("merName", first.get("merName"));
        order.add("img", first.get("merAvatar"));
        s.insert("p5_orders", order);
        return order;
    }

    private static JsonObject order(AppServer s, Req req) {
        return owned(s, "p5_orders", "orderNo", req.rest.isEmpty() ? "" : req.rest.get(0), req.uid());
    }

    /** Moves an order from one status to the next; refused from any other status. */
    private static JsonObject move(AppServer s, Req req, int from, int to) {
        JsonObject o = order(s, req);
        if (num(o, "status") != from) {
            throw new AppServer.Fail("The order's status does not allow this");
        }
        o.addProperty("status", to);
        return o;
    }

    /** One order line, priced from the catalogue. */
    private static JsonObject item(AppServer s, int productId, int attrValueId, int count, int cartId) {
        JsonObject product = ShopRoutes.product(s, String.valueOf(productId));
        if (product == null) {
            throw new AppServer.Fail("Product " + productId + " is not on sale");
        }
        JsonObject value = null;
        if (product.has("values")) {
            for (JsonElement v : product.getAsJsonArray("values")) {
                value = num(v.getAsJsonObject(), "id") == attrValueId ? v.getAsJsonObject() : value;
            }
        }
        if (count > num(value != null && value.has("stock") ? value : product, "stock")) {
            throw new AppServer.Fail("Not enough stock for " + str(product, "name"));
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", s.nextId());
        item.addProperty("productId", productId);
        item.addProperty("attrValueId", attrValueId);
        item.addProperty("shoppingCartId", cartId);
        item.add("productName", product.get("name"));
        String price = str(value != null && value.has("price") ? value : product, "price");
        item.addProperty("price", money(new BigDecimal(price)));
        item.add("image", (value != null && value.has("image") ? value : product).get("image"));
        item.addProperty("sku", value == null ? "" : str(value, "sku"));
        item.addProperty("payNum", count);
        item.addProperty("payPrice", money(new BigDecimal(price).multiply(BigDecimal.valueOf(count))));
        item.addProperty("merId", num(product, "merId"));
        item.addProperty("currencyCode", product.has("currencyCode") ? str(product, "currencyCode") : "USD");
        item.addProperty("langType", "");
        return item;
    }

    /** The items grouped by merchant, each group with its totals and the delivery address. */
    private static JsonArray merchants(AppServer s, JsonArray items, JsonObject address) {
        JsonArray merchants = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject mer = null;
            for (JsonElement m : merchants) {
                mer = num(m.getAsJsonObject(), "merId") == num(item, "merId") ? m.getAsJsonObject() : mer;
            }
            if (mer == null) {
                JsonObject merchant = ShopRoutes.merchant(s, str(item, "merId"));
                mer = new JsonObject();
                mer.addProperty("merId", num(item, "merId"));
                mer.addProperty("merName", merchant == null ? "" : str(merchant, "name"));
                mer.addProperty("merAvatar", merchant == null ? "" : str(merchant, "avatar"));
                mer.addProperty("shippingType", 1);
                mer.addProperty("userCouponId", 0);
                mer.addProperty("realName", address == null ? "" : str(address, "realName"));
                mer.addProperty("userPhone", address == null ? "" : str(address, "phone"));
                mer.addProperty("userAddress", address == null ? "" : fullAddress(address));
                mer.add("orderInfoList", new JsonArray());
                merchants.add(mer);
            }
            mer.getAsJsonArray("orderInfoList").add(item);
        }
        for (JsonElement m : merchants) {
            totals(m.getAsJsonObject(), null, "proTotalNum", "proTotalFee", "freightFee", "payFee");
        }
        return merchants;
    }

    /**
     * Writes count, goods total, freight (none) and amount to pay under the given names, summed
     * over the merchants' totals, or over the object's own orderInfoList when merchants is null.
     */
    private static void totals(JsonObject to, JsonArray merchants, String count, String goods, String freight,
                               String pay) {
        int n = 0;
        BigDecimal sum = BigDecimal.ZERO;
        if (merchants == null) {
            for (JsonElement i : to.getAsJsonArray("orderInfoList")) {
                n += num(i.getAsJsonObject(), "payNum");
                sum = sum.add(new BigDecimal(str(i.getAsJsonObject(), "payPrice")));
            }
        } else {
            for (JsonElement m : merchants) {
                JsonObject mer = m.getAsJsonObject();
                n += num(mer, mer.has("totalNum") ? "totalNum" : "proTotalNum");
                sum = sum.add(new BigDecimal(str(mer, mer.has("payPrice") ? "payPrice" : "payFee")));
            }
        }
        to.addProperty(count, n);
        to.addProperty(goods, money(sum));
        to.addProperty(freight, "0.00");
        to.addProperty(pay, money(sum));
    }

    private static String currency(JsonArray items) {
        return items.size() == 0 ? "USD" : str(items.get(0).getAsJsonObject(), "currencyCode");
    }

    // ---- shipments, reviews and refunds

    private static void afterSale(AppServer s) {
        s.route("/api/front/order/getTrackDetailInfoByTrackNumAndCarrierCode/*", req -> {
            JsonObject o = owned(s, "p5_orders", "trackingNumber", req.rest.get(0), req.uid());
            JsonObject provider = new JsonObject();
            JsonObject name = new JsonObject();
            name.add("name", o.get("expressName"));
            provider.add("provider", name);
            provider.add("events", o.has("events") ? o.get("events") : new JsonArray());
            JsonArray providers = new JsonArray();
            providers.add(provider);
            JsonObject tracking = new JsonObject();
            tracking.add("providers", providers);
            JsonObject info = new JsonObject();
            info.add("tracking", tracking);
            JsonObject accepted = new JsonObject();
            accepted.add("number", o.get("trackingNumber"));
            accepted.addProperty("carrier", num(o, "carrierCode"));
            accepted.add("track_info", info);
            JsonArray list = new JsonArray();
            list.add(accepted);
            JsonObject data = new JsonObject();
            data.addProperty("trackMark", o.has("trackMark") ? str(o, "trackMark") : "0");
            data.add("accepted", list);
            return data;
        });
        s.route("/api/front/order/updateTrackMarkByNum", req -> {
            owned(s, "p5_orders", "trackingNumber", req.str("trackingNumber"), req.uid())
                    .addProperty("trackMark", req.str("trackMark"));
            return req.str("trackMark");
        });
        s.route("/api/front/order/reply/product", req -> {
            JsonObject o = owned(s, "p5_orders", "orderNo", req.str("orderNo"), req.uid());
            JsonObject line = line(o, req.num("orderDetailId", -1));
            if (num(o, "status") != 5 || line.has("replied")) {
                throw new AppServer.Fail("This item cannot be reviewed now");
            }
            if (req.num("star", 0) < 1 || req.num("star", 0) > 5) {
                throw new AppServer.Fail("Please give 1 to 5 stars");
            }
            JsonObject reply = Routes.pick(line, "productId", "sku");
            reply.addProperty("uid", req.uid());
            for (String f : new String[]{"orderNo", "comment", "star", "merchantServiceStar", "logisticsStar",
                    "anonymousStatus"}) {
                reply.add(f, req.params.get(f));
            }
            reply.add("pics", req.params.has("pics") ? req.params.get("pics") : new JsonArray());
            reply.addProperty("nickname", str(smallUser(s, req.uid()), "nickName"));
            reply.addProperty("createTime", now());
            line.addProperty("replied", true);
            return s.insert("p5_replies", reply).get("id").getAsString();
        });
        s.route("/api/front/product/reply/config/*", req -> {
            int good = 0;
            int mid = 0;
            int poor = 0;
            int stars = 0;
            for (JsonObject r : replies(s, req.rest.get(0), "0")) {
                int star = num(r, "star");
                stars += star;
                good += star >= 4 ? 1 : 0;
                mid += star == 3 ? 1 : 0;
                poor += star <= 2 ? 1 : 0;
            }
            int sum = good + mid + poor;
            JsonObject c = new JsonObject();
            c.addProperty("sumCount", sum);
            c.addProperty("goodCount", good);
            c.addProperty("inCount", mid);
            c.addProperty("poorCount", poor);
            c.addProperty("replyChance", sum == 0 ? "0" : String.valueOf(good * 100 / sum));
            c.addProperty("replyStar", sum == 0 ? 0 : Math.round((float) stars / sum));
            return c;
        });
        s.route("/api/front/product/reply/list/*", req -> page(newest(replies(s, req.rest.get(0), req.str("type"))),
                req.num("page", 1), req.num("limit", 20)));
        s.route("/api/front/order/refund", req -> {
            JsonObject o = owned(s, "p5_orders", "orderNo", req.str("orderNo"), req.uid());
            JsonObject line = line(o, req.num("orderDetailId", -1));
            if (!o.get("paid").getAsBoolean() || num(o, "status") == 6 || num(o, "status") == -2) {
                throw new AppServer.Fail("This order cannot be refunded now");
            }
            if (req.str("text").isEmpty()) {
                throw new AppServer.Fail("Please give a reason");
            }
            int count = Math.min(Math.max(1, req.num("num", 1)), num(line, "payNum"));
            JsonObject refund = Routes.pick(line, "productId", "productName", "image", "sku", "currencyCode", "merId");
            refund.addProperty("uid", req.uid());
            refund.addProperty("refundOrderNo", "RE" + System.currentTimeMillis() + s.nextId());
            refund.add("orderNo", o.get("orderNo"));
            refund.addProperty("applyRefundNum", String.valueOf(count));
            refund.addProperty("refundPrice", money(new BigDecimal(str(line, "price")).multiply(BigDecimal.valueOf(count))));
            refund.addProperty("refundReasonWap", req.str("text"));
            refund.addProperty("refundReasonWapExplain", req.str("explain"));
            refund.addProperty("refundReasonWapImg", req.str("reasonImage"));
            refund.addProperty("refundStatus", 0);
            refund.addProperty("createTime", now());
            line.addProperty("applyRefundNum", count);
            o.addProperty("status", -2);
            s.insert("p5_refunds", refund);
            return refund.get("refundOrderNo").getAsString();
        });
        s.route("/api/front/order/refund/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : mine(s, "p5_refunds", req.uid())) {
                if (!req.str("type").equals("0") || num(r, "refundStatus") == 0) {
                    list.add(r);
                }
            }
            return page(newest(list), req.num("page", 1), req.num("limit", 20));
        });
        s.route("/api/front/order/refund/detail/*", req -> owned(s, "p5_refunds", "refundOrderNo", req.rest.get(0),
                req.uid()));
    }

    /** An order's item line by its id; refused when the order has none. */
    private static JsonObject line(JsonObject order, int id) {
        for (JsonElement i : order.getAsJsonArray("orderInfoList")) {
            if (num(i.getAsJsonObject(), "id") == id) {
                return i.getAsJsonObject();
            }
        }
        throw new AppServer.Fail("No such item in the order");
    }

    /** A product's reviews of a filter: 0 all, 1 good (4-5 stars), 2 medium (3), 3 poor (1-2). */
    private static List<JsonObject> replies(AppServer s, String productId, String type) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (s.table("p5_replies")) {
            for (JsonObject r : s.table("p5_replies")) {
                int star = num(r, "star");
                boolean fits = type.equals("1") ? star >= 4 : type.equals("2") ? star == 3 : type.equals("3") ? star <= 2 : true;
                if (str(r, "productId").equals(productId) && fits) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    // ---- coins, price lists and charges (nothing in a run pays: every charge stays unpaid)

    private static void coins(AppServer s) {
        s.route("/feign/chargeMoney/queryBalance", req -> num(req.user(), "coins"));
        s.route("/feign/chargeMoney/queryChargeList", req -> s.data("chargeList"));
        s.route("/feign/chargeMoney/checkChargeResult", req -> {
            JsonObject charge = new JsonObject();
            charge.addProperty("uid", req.uid());
            for (String f : new String[]{"orderId", "productId", "amount", "currency", "receiveUserId", "chargeType"}) {
                charge.addProperty(f, req.str(f));
            }
            charge.addProperty("status", 0);
            charge.addProperty("createTime", System.currentTimeMillis());
            s.insert("p5_charges", charge);
            throw new AppServer.Fail("Payment not received");
        });
        s.route("/feign/chargeMoney/checkChargeStatus",
                req -> str(owned(s, "p5_charges", "orderId", req.str("orderId"), req.uid()), "status"));
        s.route("/feign/chargeMoney/getChargeRecord", req -> {
            JsonArray months = new JsonArray();
            JsonObject month = null;
            List<JsonObject> charges = mine(s, "p5_charges", req.uid());
            charges.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            for (JsonObject c : charges) {
                java.util.Calendar cal = java.util.Calendar.getInstance();
                cal.setTimeInMillis(c.get("createTime").getAsLong());
                if (month == null || num(month, "month") != cal.get(java.util.Calendar.MONTH) + 1) {
                    month = new JsonObject();
                    month.addProperty("years", cal.get(java.util.Calendar.YEAR) % 100); // the app shows "20" + years
                    month.addProperty("month", cal.get(java.util.Calendar.MONTH) + 1);
                    month.add("detail", new JsonArray());
                    months.add(month);
                }
                JsonObject d = Routes.pick(c, "orderId", "createTime", "status", "uid");
                d.add("chargeId", c.get("productId"));
                d.add("payNum", c.get("amount"));
                d.addProperty("userId", num(c, "receiveUserId"));
                d.addProperty("payType", 2); // the bill's kinds: 0 VIP, 1 coins, 2 other (the list's itemType: 0 coins, 1 VIP)
                for (JsonElement item : s.data("chargeList")) {
                    if (str(item.getAsJsonObject(), "uid").equals(str(c, "productId"))) {
                        d.add("chargeStoreRes", item);
                        int kind = num(item.getAsJsonObject(), "itemType");
                        d.addProperty("payType", kind == 0 ? 1 : kind == 1 ? 0 : 2);
                    }
                }
                month.getAsJsonArray("detail").add(d);
            }
            return months;
        });
        s.route("/feign/chargeMoney/coinUseRecord", req -> {
            List<JsonObject> spent = new ArrayList<>();
            for (JsonObject g : s.table("p5_gifts")) {
                if (num(g, "uid") == req.uid()) {
                    JsonObject r = Routes.pick(g, "createTime", "giftId", "receiveId");
                    r.addProperty("payNum", str(g, "coins")); // the app shows it as "-N"
                    spent.add(r);
                }
            }
            return pageInfo(newest(spent), req);
        });
    }

    // ---- gifts, rankings and intimacy

    private static void gifts(AppServer s) {
        s.route("/feign/gif/queryAllGifts", req -> s.data("gifts"));
        s.route("/feign/gif/giveGift", req -> {
            JsonObject user = req.user();
            JsonObject gift = gift(s, req.num("giftId", -1));
            if (gift == null) {
                throw new AppServer.Fail("No such gift");
            }
            if (s.user(req.num("receiveId", -1)) == null) {
                throw new AppServer.Fail("No such user");
            }
            int price = num(gift, "giftPriceNow");
            synchronized (user) {
                if (num(user, "coins") < price) {
                    throw new AppServer.Fail("Not enough coins, please recharge");
                }
                user.addProperty("coins", num(user, "coins") - price);
            }
            JsonObject given = new JsonObject();
            given.addProperty("uid", req.uid());
            given.addProperty("receiveId", req.num("receiveId", -1));
            given.addProperty("giftId", num(gift, "giftId"));
            given.addProperty("giftType", req.str("giftType"));
            if (!req.str("topicId").isEmpty()) { // a gift given in chat is on no post
                given.addProperty("topicId", req.str("topicId"));
            }
            given.addProperty("coins", price);
            given.addProperty("createTime", System.currentTimeMillis());
            s.insert("p5_gifts", given);
            return null;
        });
        s.route(req -> {
            boolean received = req.path.endsWith("Receive");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : s.table("p5_gifts")) {
                if (num(g, received ? "receiveId" : "uid") == req.uid()) {
                    JsonObject m = new JsonObject();
                    m.add("createTime", g.get("createTime"));
                    m.add("giftDetail", gift(s, num(g, "giftId")));
                    m.add("userDetail", smallUser(s, num(g, "uid")));
                    m.add("receiverDetail", smallUser(s, num(g, "receiveId")));
                    list.add(m);
                }
            }
            return pageInfo(newest(list), req);
        }, "/feign/gif/giftMsgReceive", "/feign/gif/giftMsgSend");
        s.route("/feign/chargeMoney/remind", req -> {
            JsonArray reminders = new JsonArray();
            for (JsonObject g : s.table("p5_gifts")) {
                if (num(g, "receiveId") == req.uid() && !g.has("reminded")) {
                    g.addProperty("reminded", true);
                    JsonObject msg = Routes.pick(g, "giftId", "createTime", "topicId");
                    msg.add("receiverId", g.get("receiveId"));
                    msg.add("userId", g.get("uid"));
                    msg.add("giftDetail", gift(s, num(g, "giftId")));
                    JsonObject r = new JsonObject();
                    r.add("userId", g.get("uid"));
                    r.add("nickName", smallUser(s, num(g, "uid")).get("nickName"));
                    r.add("giftMsgRes", msg);
                    reminders.add(r);
                }
            }
            return reminders;
        });
        s.route("/feign/gif/giftRank", req -> {
            List<JsonObject> ranked = rank(s, "uid", g -> str(g, "topicId").equals(req.str("aimId")));
            JsonObject page = pageInfo(ranked, req);
            JsonObject data = new JsonObject();
            data.add("rankList", page);
            int total = 0;
            int myRank = 0;
            for (int i = 0; i < ranked.size(); i++) {
                total += num(ranked.get(i), "total");
                myRank = num(ranked.get(i).getAsJsonObject("smallUser"), "userId") == req.uid() ? i + 1 : myRank;
            }
            data.addProperty("fansSum", String.valueOf(total));
            data.addProperty("myRank", myRank);
            return data;
        });
        s.route("/feign/gif/giftOverallPersonRank", req -> {
            long since = req.str("rankTime").equals("0") ? System.currentTimeMillis() - 7L * 86_400_000 : 0;
            List<JsonObject> ranked = rank(s, req.str("rankType").equals("1") ? "receiveId" : "uid",
                    g -> g.get("createTime").getAsLong() >= since);
            JsonObject data = new JsonObject();
            data.add("rankInfo", pageInfo(ranked, req));
            int myRank = 0;
            for (int i = 0; i < ranked.size(); i++) {
                myRank = num(ranked.get(i).getAsJsonObject("smallUser"), "userId") == req.uid() ? i + 1 : myRank;
            }
            data.addProperty("myRank", myRank);
            return data;
        });
        s.route("/feign/gif/getDearList", req -> {
            int user = req.str("userId").isEmpty() ? req.uid() : req.num("userId", req.uid());
            java.util.Map<Integer, Integer> coins = new java.util.HashMap<>();
            for (JsonObject g : s.table("p5_gifts")) {
                if (num(g, "uid") == user || num(g, "receiveId") == user) {
                    coins.merge(num(g, num(g, "uid") == user ? "receiveId" : "uid"), num(g, "coins"), Integer::sum);
                }
            }
            List<JsonObject> list = new ArrayList<>();
            coins.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
                JsonObject row = new JsonObject();
                row.addProperty("userId", user);
                row.addProperty("receiveId", e.getKey());
                row.addProperty("intimaciesValue", e.getValue());
                row.add("smallUser", smallUser(s, e.getKey()));
                list.add(row);
            });
            return pageInfo(list, req);
        });
    }

    private static JsonObject gift(AppServer s, int giftId) {
        for (JsonElement g : s.data("gifts")) {
            if (num(g.getAsJsonObject(), "giftId") == giftId) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    /** Users ranked by the coins of the gifts that pass the filter, summed by the given field. */
    private static List<JsonObject> rank(AppServer s, String by, java.util.function.Predicate<JsonObject> filter) {
        java.util.Map<Integer, Integer> coins = new java.util.HashMap<>();
        synchronized (s.table("p5_gifts")) {
            for (JsonObject g : s.table("p5_gifts")) {
                if (filter.test(g)) {
                    coins.merge(num(g, by), num(g, "coins"), Integer::sum);
                }
            }
        }
        List<JsonObject> ranked = new ArrayList<>();
        coins.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            JsonObject row = new JsonObject();
            row.add("smallUser", smallUser(s, e.getKey()));
            row.addProperty("total", e.getValue());
            ranked.add(row);
        });
        return ranked;
    }

    /** The short user card the gift replies carry. */
    private static JsonObject smallUser(AppServer s, int id) {
        JsonObject user = s.user(id);
        JsonObject small = new JsonObject();
        small.addProperty("userId", id);
        if (user != null) {
            small.addProperty("nickName", str(user, user.has("nickName") ? "nickName" : "nickname"));
            small.addProperty("avatar", str(user, "avatar"));
            small.addProperty("sex", num(user, "sex"));
            small.addProperty("isVip", num(user, "isVip"));
        }
        return small;
    }

    /** A page in the PageHelper form (pageNum, pageSize; list, total, pages, hasNextPage). */
    private static JsonObject pageInfo(List<JsonObject> all, Req req) {
        // PageHelper's PageInfo also carries pageNum, pageSize, size, startRow, endRow, prePage,
        // nextPage, isFirstPage, isLastPage, hasPreviousPage and navigatepageNums. This stub
        // writes only list, total, pages and hasNextPage, beside page's own page, limit and
        // totalPage. So the page number comes back under "page", not "pageNum", and the page size
        // under "limit", not "pageSize".
        int size = Math.max(1, req.num("pageSize", 20));
        JsonObject page = page(all, req.num("pageNum", 1), size);
        page.addProperty("pages", page.get("totalPage").getAsInt());
        page.addProperty("hasNextPage", req.num("pageNum", 1) < page.get("totalPage").getAsInt());
        return page;
    }

    // ---- store helpers

    /** The user's records of a table, oldest first. */
    static List<JsonObject> mine(AppServer s, String table, int uid) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (s.table(table)) {
            for (JsonObject row : s.table(table)) {
                if (num(row, "uid") == uid) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    private static JsonObject owned(AppServer s, String table, String id, int uid) {
        return owned(s, table, "id", id, uid);
    }

    /** The user's record whose field has the value; refused when there is none. */
    private static JsonObject owned(AppServer s, String table, String field, String value, int uid) {
        for (JsonObject row : mine(s, table, uid)) {
            if (str(row, field).equals(value)) {
                return row;
            }
        }
        throw new AppServer.Fail("Not found: " + value);
    }

    /** The list in reverse order: stored oldest first, shown newest first. */
    static List<JsonObject> newest(List<JsonObject> all) {
        List<JsonObject> out = new ArrayList<>(all);
        java.util.Collections.reverse(out);
        return out;
    }

    /** A page of a list in the {list, page, limit, total, totalPage} form. */
    static JsonObject page(List<JsonObject> all, int page, int limit) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * limit);
        for (int i = from; i < Math.min(all.size(), from + limit); i++) {
            list.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("page", page);
        out.addProperty("limit", limit);
        out.addProperty("total", all.size());
        out.addProperty("totalPage", (all.size() + limit - 1) / Math.max(1, limit));
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
