// Part of the servers' replacement (stubs/server): the start's routes (server lists, start page,
// file upload signature, the IM kick the login screen sends) and the list of the other route classes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

final class Routes {

    private Routes() {
    }

    static void register(AppServer s) {
        // The address list both fixed hosts give, in the form the app parses: KEY='value',...
        s.route(req -> {
            StringBuilder list = new StringBuilder();
            for (String region : new String[]{"CH_", "US_"}) {
                list.append(region).append("HTTP_URL='").append(AppServer.HOST).append("',")
                        .append(region).append("HTTP_IMAGE='").append(AppServer.HOST).append("',")
                        .append(region).append("HTTP_CHAT='").append(AppServer.HOST).append(':')
                        .append(AppServer.CHAT_PORT).append("',");
            }
            return AppServer.Raw.encrypted(list.substring(0, list.length() - 1));
        }, "/file/urlList/api.html");
        // The start page images: the operator's "startPage" entries, in the start-page envelope.
        s.route(req -> {
            JsonObject page = new JsonObject();
            JsonArray pages = s.data("startPage");
            page.addProperty("total", pages.size());
            page.add("data", pages);
            return AppServer.Raw.encrypted(page.toString());
        }, "/file/api/startPage1.html");
        // Temporary upload credentials for the object store; the upload then PUTs to the bucket host.
        s.route(req -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("AccessKeyId", "STS." + s.nextId());
            sign.addProperty("AccessKeySecret", Long.toHexString(Double.doubleToLongBits(Math.random())));
            sign.addProperty("SecurityToken", java.util.UUID.randomUUID().toString());
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            sign.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3_600_000)));
            return sign;
        }, "/feign/file/aliyun/getOssSign");
        // The IM service drops the session of the user the login screen names.
        s.route("/feign/im/forceOffline", req -> {
            if (com.hyphenate.chat.EMClient.isOnline("acme" + req.str("userId"))) {
                com.hyphenate.chat.EMClient.getInstance().logout(true, new com.hyphenate.EMCallBack() {
                    public void onSuccess() {
                    }

                    public void onError(int code, String error) {
                    }
                });
            }
            return null;
        });
        MessagingRoutes.register(s);
        AccountRoutes.register(s);
        CommunityRoutes.register(s);
        ShopRoutes.register(s);
        OrderRoutes.register(s);
        Gen2LockRoutes.register(s);
        Gen3Routes.register(s);
        ToyRoutes.register(s);
        PlugPadRoutes.register(s);
    }

    /** Copies the fields of a record that a reply shows. */
    static JsonObject pick(JsonObject from, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            JsonElement e = from.get(f);
            if (e != null) {
                out.add(f, e);
            }
        }
        return out;
    }
}
