/*
 * Stand-in for the push server's endpoints under <scheme>://<push domain>/npush/<title>/ :
 * registerToken (binds a device's push token, the sign checked as the push library computes it)
 * and collectEvent (the library's reports). Kept in memory.
 */
package gameserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PushApi {

    /** The apps the server knows, from the project's config: title (appTitle + extraSign) -> app key. */
    private static final String CONFIG = "src/main/assets/project.json";

    private static PushApi current;

    private final Map<String, String> appKeys = new HashMap<>();
    /** title + " " + mac -> the device's last registration. */
    private final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    private final List<Map<String, String>> events = new ArrayList<>();

    public static void register(GameServer server) {
        final PushApi api = new PushApi();
        api.readApps();
        current = api;
        server.register("/registerToken", new GameServer.Endpoint() {
            @Override
            public String handle(Map<String, String> form, HttpExchange exchange) throws Exception {
                return api.registerToken(title(exchange), form);
            }
        });
        server.register("/collectEvent", new GameServer.Endpoint() {
            @Override
            public String handle(Map<String, String> form, HttpExchange exchange) {
                return api.collectEvent(title(exchange), form);
            }
        });
    }

    /** The events received so far (each its form and title), in order. */
    public static List<Map<String, String>> events() {
        synchronized (current) {
            return new ArrayList<>(current.events);
        }
    }

    private void readApps() {
        try {
            JSONObject info = JSON.parseObject(new String(Files.readAllBytes(new File(CONFIG).toPath()),
                    StandardCharsets.UTF_8)).getJSONObject("projectInfo");
            String extraSign = info.getString("extraSign");
            appKeys.put(info.getString("appTitle") + (extraSign == null ? "" : extraSign), info.getString("appKey"));
        } catch (Exception e) {
            System.out.println("push stand-in: no app known (" + e + ")");
        }
    }

    /** The <title> of /npush/<title>/<endpoint>, or null for another path. */
    private static String title(HttpExchange exchange) {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        return parts.length == 4 && parts[1].equals("npush") ? parts[2] : null;
    }

    private synchronized String registerToken(String title, Map<String, String> form) throws Exception {
        String appKey = title == null ? null : appKeys.get(title);
        if (appKey == null) {
            return GameServer.reply(1, "unknown app " + title, null);
        }
        String channel = value(form, "oprAlias");
        String version = value(form, "version");
        String sign = md5(channel + title + version + appKey);
        if (!sign.equals(form.get("sign"))) {
            return GameServer.reply(2, "sign error", null);
        }
        if (value(form, "mac").isEmpty() || value(form, "token").isEmpty()) {
            return GameServer.reply(3, "mac and token required", null);
        }
        boolean known = devices.put(title + " " + form.get("mac"), new HashMap<>(form)) != null;
        JSONObject obj = new JSONObject();
        obj.put("mac", form.get("mac"));
        obj.put("updated", known);
        return GameServer.reply(0, "", obj.toJSONString());
    }

    private synchronized String collectEvent(String title, Map<String, String> form) {
        if (title == null || !appKeys.containsKey(title)) {
            return GameServer.reply(1, "unknown app " + title, null);
        }
        if (value(form, "event").isEmpty() || value(form, "mac").isEmpty()) {
            return GameServer.reply(3, "event and mac required", null);
        }
        Map<String, String> event = new HashMap<>(form);
        event.put("title", title);
        events.add(event);
        return GameServer.reply(0, "", null);
    }

    private static String value(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null ? "" : value;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
