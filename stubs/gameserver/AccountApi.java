/*
 * Stand-in for the game's account/config server, its core: the config document naming the service
 * domains, init.do and appCheck.do. Each answer is computed from the request (and the update a
 * driver of the stand-in offers, if any).
 */
package gameserver;

import com.alibaba.fastjson.JSONObject;
import com.obbedex.sdk.hmt.api.BaseApi;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public class AccountApi {

    /** The newest app version offered by appCheck.do, null for none; forced when forceUpdate is 1. */
    public static volatile String latestVersion = null;
    public static volatile int forceUpdate = 0;

    public static void register(GameServer server) {
        server.register(BaseApi.APP_COLLOCATION_INFO_SUFFIX, AccountApi::config);
        server.register(BaseApi.INIT, AccountApi::init);
        server.register(BaseApi.APPCHECK, AccountApi::appCheck);
    }

    /** The domain the request reached, which serves every part here. */
    private static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort();
    }

    private static String config(Map<String, String> form, HttpExchange exchange) {
        String host = host(exchange);
        JSONObject doc = new JSONObject(true);
        doc.put("serviceSDKDomain", host);
        doc.put("inviteServiceDomain", host);
        doc.put("customerServiceDomain", host);
        doc.put("faqDomain", host);
        doc.put("faqVersion", "1");
        doc.put("queryRoleUrl", host + "/gf/cs/queryRole.do");
        doc.put("hotQuestionType", "1");
        return doc.toJSONString();
    }

    /** init.do: the device's uuid (the one sent, else one made from app and device) and the app's switches. */
    private static String init(Map<String, String> form, HttpExchange exchange) {
        String appId = form.get("appid");
        if (appId == null || appId.isEmpty()) {
            return GameServer.reply(1, "appid is missing", null);
        }
        String uuid = form.get("uuid");
        if (uuid == null || uuid.isEmpty()) {
            String device = appId + "|" + form.get("mac") + "|" + form.get("device") + "|" + form.get("model");
            uuid = UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString();
        }
        JSONObject obj = new JSONObject(true);
        obj.put("uuid", uuid);
        obj.put("isOpenNewLogin", "0");
        obj.put("isOpenAppCheckUpdate", "1");
        return GameServer.reply(0, "", obj.toJSONString());
    }

    /** appCheck.do: offers latestVersion when it is newer than the version sent. */
    private static String appCheck(Map<String, String> form, HttpExchange exchange) {
        String version = form.get("version");
        if (version == null) {
            return GameServer.reply(1, "version is missing", null);
        }
        String latest = latestVersion;
        JSONObject obj = new JSONObject(true);
        if (latest != null && compare(latest, version) > 0) {
            obj.put("isUpdate", "1");
            obj.put("version", latest);
            obj.put("isForceUpdate", forceUpdate);
            obj.put("forceUpdateUrl", "http://" + host(exchange) + "/download/" + form.get("appid") + "/" + latest + ".apk");
        } else {
            obj.put("isUpdate", "0");
            obj.put("version", version);
        }
        return GameServer.reply(0, "", obj.toJSONString());
    }

    /** Compares dotted versions number by number ("1.10" is newer than "1.9"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
