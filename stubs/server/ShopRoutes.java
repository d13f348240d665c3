// Part of the servers' replacement (stubs/server): the shop routes: the shop
// catalogue, favourites, cart and merchant chat.
//
// Data-file keys (operator data):
// - "shopMerchants": {id, name, avatar, backImage, starLevel, typeId, isSelf, servicePhone}.
// - "shopCategories": {id, merId, pid (0 for a top category), name}.
// - "shopProducts": {id, merId, cateId, name, price, otPrice, stock, sales, unitName, image, intro,
//   keyword, langType, currencyCode, attrs: [{attrName, attrValues "a,b"}],
//   values: [{id (the SKU's attrValueId), sku "a" or "a,x" in attrs order, price, stock, image}]}.
// Tables (other route classes may read them): "p4_cart" {id, uid, productId, attrId, cartNum};
// "p4_collect" {id, uid, productId}; "p4_collect_merchant" {id, uid, merId};
// "p4_chat" {id, uid, merId, from ("user" or "merchant"), type, content, readStatus, createTime};
// "p4_sessions" {id, uid, merId, top}.
// ShopRoutes.product(s, id) and ShopRoutes.sku(s, attrValueId) look a product or SKU up for other route classes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(AppServer s) {
        s.route("/api/front/product/detail/*", req -> detail(s, req, req.rest.get(0)));
        s.route("/api/front/collect/add", req -> {
            JsonObject p = need(product(s, req.str("productId")), "product not found");
            if (mine(s, "p4_collect", req.uid(), "productId", p.get("id").getAsString()) == null) {
                s.insert("p4_collect", row(req.uid(), "productId", p.get("id")));
            }
            return "collected";
        });
        cart(s);
        merchants(s);
        chat(s);
    }

    // ---- merchant chat (ShopChat01Activity) and its session list

    /** How long after sending a message its sender may still recall it. */
    static final long REVOKE_MS = 2 * 60 * 1000;

    private static void chat(AppServer s) {
        s.route("/api/front/merchantChat/sendMessage", req -> {
            int uid = req.uid();
            JsonObject m = need(merchant(s, req.str("merId")), "merchant not found");
            if (req.str("msgContent").isEmpty()) {
                throw new AppServer.Fail("empty message");
            }
            JsonObject msg = row(uid, "merId", m.get("id"));
            msg.addProperty("from", "user");
            msg.addProperty("type", req.str("msgType"));
            msg.addProperty("content", req.str("msgContent"));
            msg.addProperty("readStatus", "0");
            msg.addProperty("createTime", System.currentTimeMillis());
            s.insert("p4_chat", msg);
            JsonObject session = mine(s, "p4_sessions", uid, "merId", str(m, "id"));
            if (session == null) {
                session = s.insert("p4_sessions", row(uid, "merId", m.get("id")));
                session.addProperty("top", "0");
            }
            JsonObject sent = message(msg, String.valueOf(uid));
            for (JsonObject u : new ArrayList<>(s.table("users"))) {
                if (str(u, "merchantId").equals(str(m, "id"))) {
                    com.hyphenate.chat.EMClient.deliver("acme" + str(u, "id"), "acme" + uid, sent.toString());
                }
            }
            JsonArray out = new JsonArray();
            out.add(sent);
            return out;
        });
        s.route("/api/front/merchantChat/getMerchantChatRecordsHis", req -> {
            JsonArray list = new JsonArray();
            List<JsonObject> mine = rows(s, "p4_chat", req.uid());
            for (int i = mine.size() - 1; i >= 0; i--) {
                if (str(mine.get(i), "merId").equals(req.str("toSessionUid"))) {
                    JsonObject m = message(mine.get(i), String.valueOf(req.uid()));
                    m.add("id", m.get("uid"));
                    m.add("readStatus", mine.get(i).get("readStatus"));
                    m.addProperty("shopId", str(mine.get(i), "merId"));
                    list.add(m);
                }
            }
            return page(req, list);
        });
        s.route("/api/front/merchantChat/revokeMsg/*", req -> {
            JsonObject msg = s.find("p4_chat", "id", req.rest.get(0));
            if (msg == null) {
                return "2";
            }
            if (msg.get("uid").getAsInt() != req.uid() || !str(msg, "from").equals("user") || str(msg, "type").equals("6")) {
                return "3";
            }
            if (System.currentTimeMillis() - msg.get("createTime").getAsLong() > REVOKE_MS) {
                return "4";
            }
            msg.addProperty("type", "6");
            return "1";
        });
        s.route("/api/front/merchantChat/updateMsgReadingStatus/*", req -> read(s, req.uid(), req.rest.get(0)));
        s.route("/api/front/merchantChat/updateAllMsgReadingStatus", req -> read(s, req.uid(), null));
        s.route("/api/front/merchantChat/getUserSessionRecords", req -> {
            List<JsonObject> sessions = rows(s, "p4_sessions", req.uid());
            sessions.sort((a, b) -> str(b, "top").compareTo(str(a, "top")));
            JsonArray list = new JsonArray();
            for (JsonObject session : sessions) {
                JsonObject m = merchant(s, str(session, "merId"));
                JsonObject item = new JsonObject();
                item.add("merId", session.get("merId"));
                item.add("topFlag", session.get("top"));
                item.addProperty("merName", m == null ? "" : str(m, "name"));
                list.add(item);
            }
            JsonObject out = page(req, list);
            out.add("pages", out.get("totalPage"));
            return out;
        });
        // The older session list, which Main still polls for the shop tab's unread dot.
        s.route("/api/front/im/getUserSessionRecords", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject session : rows(s, "p4_sessions", req.uid())) {
                JsonObject m = merchant(s, str(session, "merId"));
                JsonObject item = new JsonObject();
                item.add("merId", session.get("merId"));
                item.add("topFlag", session.get("top"));
                item.addProperty("nickName", m == null ? "" : str(m, "name"));
                int unread = 0;
                for (JsonObject msg : rows(s, "p4_chat", req.uid())) {
                    unread += str(msg, "merId").equals(str(session, "merId")) && str(msg, "from").equals("merchant")
                            && !str(msg, "readStatus").equals("1") ? 1 : 0;
                }
                item.addProperty("unReadCount", unread);
                list.add(item);
            }
            return list;
        });
        s.route("/api/front/merchantChat/removeMerchantSessionRecord/*", req -> {
            int uid = req.uid();
            s.table("p4_sessions").removeIf(r -> r.get("uid").getAsInt() == uid && str(r, "merId").equals(req.rest.get(0)));
            return "removed";
        });
        s.route("/api/front/merchantChat/updateSessionToTop", req -> {
            JsonObject session = need(mine(s, "p4_sessions", req.uid(), "merId", req.str("merId")), "session not found");
            session.addProperty("top", req.str("topFlag").equals("1") ? "1" : "0");
            return "updated";
        });
    }

    /** A stored chat message in the form the chat screen and the IM listener read. */
    private static JsonObject message(JsonObject msg, String uid) {
        boolean mine = str(msg, "from").equals("user");
        JsonObject out = new JsonObject();
        out.add("uid", msg.get("id"));
        out.addProperty("userId", mine ? uid : str(msg, "merId"));
        out.addProperty("receiveId", mine ? str(msg, "merId") : uid);
        out.add("content", msg.get("content"));
        out.addProperty("encryption", "0");
        out.addProperty("invisiStatus", "0");
        out.add("type", msg.get("type"));
        out.addProperty("status", "1"); // stored, so sent; whether it was read is readStatus
        out.add("readStatus", msg.get("readStatus"));
        out.addProperty("successFlag", "1");
        out.add("createTime", msg.get("createTime"));
        out.addProperty("presetRevokeDuration", REVOKE_MS);
        out.addProperty("nowTime", System.currentTimeMillis());
        out.addProperty("typeMark", "1");
        out.add("merId", msg.get("merId"));
        return out;
    }

    /** Marks the merchant's messages to the user read (all merchants when merId is null); answers how many. */
    private static String read(AppServer s, int uid, String merId) {
        int n = 0;
        for (JsonObject msg : rows(s, "p4_chat", uid)) {
            if (str(msg, "from").equals("merchant") && (merId == null || str(msg, "merId").equals(merId))
                    && !str(msg, "readStatus").equals("1")) {
                msg.addProperty("readStatus", "1");
                n++;
            }
        }
        return String.valueOf(n);
    }

    // ---- merchants, their products and categories, favourites

    private static void merchants(AppServer s) {
        s.route("/api/front/merchant/detail/*", req -> {
            JsonObject m = need(merchant(s, req.rest.get(0)), "merchant not found");
            JsonObject out = Routes.pick(m, "id", "name", "avatar", "backImage", "starLevel");
            out.addProperty("followerNum", count(s, "p4_collect_merchant", "merId", str(m, "id")));
            return out;
        });
        s.route("/api/front/merchant/index/info/*", req -> {
            JsonObject m = need(merchant(s, req.rest.get(0)), "merchant not found");
            JsonObject out = m.deepCopy();
                out.addProperty("isCollect", mine(s, "p4_collect_merchant", viewer(req), "merId", str(m, "id")) != null);
            JsonArray slider = new JsonArray();
            for (JsonElement e : products(s, str(m, "id"), null, null)) {
                JsonObject p = Routes.pick(e.getAsJsonObject(), "name", "price", "merId");
                p.add("pid", e.getAsJsonObject().get("id"));
                p.add("flatPattern", e.getAsJsonObject().get("image"));
                slider.add(p);
            }
            out.add("sliderProducts", slider);
            return out;
        });
        s.route("/api/front/collect/add/merchant/*", req -> {
            JsonObject m = need(merchant(s, req.rest.get(0)), "merchant not found");
            if (mine(s, "p4_collect_merchant", req.uid(), "merId", str(m, "id")) == null) {
                s.insert("p4_collect_merchant", row(req.uid(), "merId", m.get("id")));
            }
            return "collected";
        });
        s.route("/api/front/collect/cancel/merchant/*", req -> {
            int uid = req.uid();
            s.table("p4_collect_merchant").removeIf(r -> r.get("uid").getAsInt() == uid && str(r, "merId").equals(req.rest.get(0)));
            return "cancelled";
        });
        s.route("/api/front/collect/product/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : rows(s, "p4_collect", req.uid())) {
                JsonObject p = product(s, str(r, "productId"));
                if (p != null) {
                    JsonObject item = Routes.pick(p, "id", "image", "name", "price", "currencyCode");
                    item.addProperty("isSale", "1");
                    list.add(item);
                }
            }
            return page(req, list);
        });
        s.route("/api/front/collect/merchant/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : rows(s, "p4_collect_merchant", req.uid())) {
                JsonObject m = merchant(s, str(r, "merId"));
                if (m != null) {
                    list.add(Routes.pick(m, "id", "name", "avatar", "starLevel"));
                }
            }
            return page(req, list);
        });
        s.route("/api/front/product/merchant/pro/list", req -> {
            JsonArray list = products(s, req.str("merId"), req.str("cid"), req.str("keyword"));
            List<JsonElement> sorted = new ArrayList<>();
            list.forEach(sorted::add);
            if (!req.str("salesOrder").isEmpty()) {
                int sign = req.str("salesOrder").equals("asc") ? 1 : -1;
                sorted.sort((a, b) -> sign * Integer.compare(a.getAsJsonObject().get("sales").getAsInt(),
                        b.getAsJsonObject().get("sales").getAsInt()));
            }
            JsonArray out = new JsonArray();
            sorted.forEach(out::add);
            return page(req, out);
        });
        // all shops' products (the shop tab's list; a keyword narrows them, as the search does)
        s.route("/api/front/product/list", req -> page(req, products(s, null, null, req.str("keyword"))));
        s.route("/api/front/merchant/product/category/cache/tree/*", req -> {
            JsonArray tree = new JsonArray();
            for (JsonElement e : s.data("shopCategories")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "merId").equals(req.rest.get(0)) && str(c, "pid").equals("0")) {
                    JsonObject top = Routes.pick(c, "id", "name", "icon");
                    JsonArray children = new JsonArray();
                    for (JsonElement k : s.data("shopCategories")) {
                        if (str(k.getAsJsonObject(), "pid").equals(str(c, "id"))) {
                            children.add(Routes.pick(k.getAsJsonObject(), "id", "name", "icon"));
                        }
                    }
                    top.add("childList", children);
                    tree.add(top);
                }
            }
            return tree;
        });
    }

    /** One page of a list (page from 1, limit 20 by default) as {total, page, limit, totalPage, list, hasNextPage}. */
    static JsonObject page(Req req, JsonArray all) {
        int page = Math.max(1, req.num("page", 1));
        int limit = Math.max(1, req.num("limit", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            list.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.addProperty("page", page);
        out.addProperty("limit", limit);
        out.addProperty("totalPage", (all.size() + limit - 1) / limit);
        out.addProperty("hasNextPage", page * limit < all.size());
        out.add("list", list);
        return out;
    }

    // ---- catalogue

    static JsonObject product(AppServer s, String id) {
        return byId(s.data("shopProducts"), id);
    }

    static JsonObject merchant(AppServer s, String id) {
        return byId(s.data("shopMerchants"), id);
    }

    /** The product and SKU record of an attrValueId, as {product, value}, or null. */
    static JsonObject[] sku(AppServer s, String attrValueId) {
        for (JsonElement p : s.data("shopProducts")) {
            JsonObject v = byId(list(p.getAsJsonObject(), "values"), attrValueId);
            if (v != null) {
                return new JsonObject[]{p.getAsJsonObject(), v};
            }
        }
        return null;
    }

    private static JsonObject detail(AppServer s, Req req, String id) {
        JsonObject p = need(product(s, id), "product not found");
        JsonObject out = new JsonObject();
        JsonObject info = p.deepCopy();
        info.remove("attrs");
        info.remove("values");
        info.addProperty("isSale", "1");
        out.add("productInfo", info);
        JsonObject m = merchant(s, p.get("merId").getAsString());
        if (m != null) {
            JsonObject merchant = m.deepCopy();
            merchant.add("proList", products(s, m.get("id").getAsString(), null, null));
            merchant.addProperty("collectNum", count(s, "p4_collect_merchant", "merId", m.get("id").getAsString()));
            out.add("merchantInfo", merchant);
        }
        JsonArray attrs = new JsonArray();
        for (JsonElement a : list(p, "attrs")) {
            JsonObject attr = a.getAsJsonObject().deepCopy();
            attr.addProperty("id", attrs.size() + 1);
            attr.add("productId", p.get("id"));
            attrs.add(attr);
        }
        out.add("productAttr", attrs);
        out.add("productValueList", values(p));
        out.addProperty("userCollect", mine(s, "p4_collect", viewer(req), "productId", id) != null);
        return out;
    }

    private static JsonArray values(JsonObject p) {
        JsonArray values = new JsonArray();
        for (JsonElement v : list(p, "values")) {
            JsonObject value = v.getAsJsonObject().deepCopy();
            value.add("productId", p.get("id"));
            values.add(value);
        }
        return values;
    }

    /** A merchant's products (all merchants when merId is null), filtered by category and keyword. */
    static JsonArray products(AppServer s, String merId, String cid, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data("shopProducts")) {
            JsonObject p = e.getAsJsonObject();
            if ((merId == null || merId.isEmpty() || str(p, "merId").equals(merId))
                    && (cid == null || cid.isEmpty() || inCategory(s, str(p, "cateId"), cid))
                    && (keyword == null || keyword.isEmpty() || (str(p, "name") + " " + str(p, "keyword"))
                    .toLowerCase().contains(keyword.toLowerCase()))) {
                JsonObject item = Routes.pick(p, "id", "merId", "name", "image", "price", "otPrice", "stock",
                        "sales", "unitName", "currencyCode", "langType");
                item.addProperty("isSale", "1");
                item.addProperty("ficti", 0);
                int replies = 0, good = 0;
                synchronized (s.table("p5_replies")) {
                    for (JsonObject r : s.table("p5_replies")) {
                        if (str(r, "productId").equals(str(p, "id"))) {
                            replies++;
                            good += r.get("star").getAsInt() >= 4 ? 1 : 0;
                        }
                    }
                }
                item.addProperty("replyNum", replies);
                item.addProperty("positiveRatio", replies == 0 ? "100" : String.valueOf(100 * good / replies));
                out.add(item);
            }
        }
        return out;
    }

    private static boolean inCategory(AppServer s, String cateId, String cid) {
        for (String id = cateId; !id.isEmpty() && !id.equals("0"); ) {
            if (id.equals(cid)) {
                return true;
            }
            JsonObject c = byId(s.data("shopCategories"), id);
            id = c == null ? "" : str(c, "pid");
        }
        return false;
    }

    // ---- cart

    private static void cart(AppServer s) {
        s.route("/api/front/cart/add", req -> {
            JsonObject[] sku = need(sku(s, req.str("productAttrUnique")), "product spec not found");
            int num = req.num("cartNum", 0);
            if (num < 1 || !str(sku[0], "id").equals(req.str("productId"))) {
                throw new AppServer.Fail("invalid cart item");
            }
            JsonObject line = mine(s, "p4_cart", String.valueOf(req.uid()), "attrId", req.str("productAttrUnique"));
            if (line == null) {
                line = s.insert("p4_cart", row(req.uid(), "productId", sku[0].get("id")));
                line.add("attrId", sku[1].get("id"));
                line.addProperty("cartNum", 0);
            }
            line.addProperty("cartNum", Math.min(line.get("cartNum").getAsInt() + num, sku[1].get("stock").getAsInt()));
            return line.get("id").getAsString();
        });
        s.route("/api/front/cart/list", req -> {
            JsonArray groups = new JsonArray();
            for (JsonObject line : rows(s, "p4_cart", req.uid())) {
                JsonObject[] sku = sku(s, str(line, "attrId"));
                if (sku == null) {
                    continue;
                }
                JsonObject m = merchant(s, str(sku[0], "merId"));
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (str(g.getAsJsonObject(), "merId").equals(str(sku[0], "merId"))) {
                        group = g.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.add("merId", sku[0].get("merId"));
                    group.addProperty("merName", m == null ? "" : str(m, "name"));
                    group.addProperty("merAvatar", m == null ? "" : str(m, "avatar"));
                    group.add("cartInfoList", new JsonArray());
                    groups.add(group);
                }
                JsonObject item = Routes.pick(sku[1], "sku", "price", "image");
                item.add("id", line.get("id"));
                item.add("productId", sku[0].get("id"));
                item.add("attrId", sku[1].get("id"));
                item.add("productAttrUnique", sku[1].get("id"));
                item.add("cartNum", line.get("cartNum"));
                item.addProperty("stock", sku[1].get("stock").getAsInt());
                item.addProperty("attrStatus", true);
                item.add("proName", sku[0].get("name"));
                item.addProperty("currencyCode", str(sku[0], "currencyCode"));
                item.addProperty("langType", str(sku[0], "langType"));
                item.addProperty("isSale", "1");
                group.getAsJsonArray("cartInfoList").add(item);
            }
            return groups;
        });
        s.route("/api/front/cart/num", req -> {
            JsonObject line = need(mine(s, "p4_cart", String.valueOf(req.uid()), "id", req.str("id")), "cart item not found");
            int num = req.num("number", 0);
            JsonObject[] sku = sku(s, str(line, "attrId"));
            if (num < 1 || sku == null || num > sku[1].get("stock").getAsInt()) {
                throw new AppServer.Fail("invalid quantity");
            }
            line.addProperty("cartNum", num);
            return "updated";
        });
        s.route("/api/front/cart/delete", req -> {
            List<String> ids = new ArrayList<>();
            JsonElement given = req.params.get("ids");
            for (JsonElement id : given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) {
                ids.add(id.getAsString());
            }
            List<JsonObject> cart = s.table("p4_cart");
            int uid = req.uid();
            cart.removeIf(line -> line.get("uid").getAsInt() == uid && ids.contains(str(line, "id")));
            return "deleted";
        });
    }

    // ---- store helpers

    static JsonObject row(int uid, String field, JsonElement value) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.add(field, value);
        return row;
    }

    /** The user's row in a table whose field has the value. */
    static JsonObject mine(AppServer s, String table, Object uid, String field, String value) {
        for (JsonObject row : rows(s, table, uid)) {
            if (str(row, field).equals(value)) {
                return row;
            }
        }
        return null;
    }

    static List<JsonObject> rows(AppServer s, String table, Object uid) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (s.table(table)) {
            for (JsonObject row : s.table(table)) {
                if (str(row, "uid").equals(String.valueOf(uid))) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    private static int count(AppServer s, String table, String field, String value) {
        int n = 0;
        synchronized (s.table(table)) {
            for (JsonObject row : s.table(table)) {
                n += str(row, field).equals(value) ? 1 : 0;
            }
        }
        return n;
    }

    /** The signed-in user's id, or "" for a request without a token (catalogue pages need no login). */
    private static String viewer(Req req) {
        return req.token == null || req.token.isEmpty() ? "" : String.valueOf(req.uid());
    }

    static <T> T need(T value, String message) {
        if (value == null) {
            throw new AppServer.Fail(message);
        }
        return value;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray list(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
