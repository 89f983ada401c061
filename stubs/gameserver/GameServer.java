/*
 * Stand-in for the game's servers (account/config server, invite server, push server): one small
 * in-memory HTTP server that computes every answer from the request. Started in-process by the host
 * example and by tests; the host and port come from the config domain (default port 18080).
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class GameServer {

    public static final int DEFAULT_PORT = 18080;

    /** Answers one request: the form fields (query and body) in, the response body out (null: it answered itself). */
    public interface Endpoint {
        String handle(Map<String, String> form, HttpExchange exchange) throws Exception;
    }

    private static GameServer running;

    private final HttpServer server;
    /** Path suffix -> endpoint; a request is routed to the first suffix its path ends with. */
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    /** The last form received per path suffix, for whoever drives the stand-in. */
    public final Map<String, Map<String, String>> received = new LinkedHashMap<>();

    private GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(domain()[0], port), 0);
        server.createContext("/", this::dispatch);
        // Each part of the stand-in registers its endpoints here.
        AccountApi.register(this);
        PushApi.register(this);
        ShareApi.register(this);
        InviteApi.register(this);
    }

    /** Starts the server once on the port (the running one is returned on later calls). */
    public static synchronized GameServer start(int port) throws IOException {
        if (running == null) {
            running = new GameServer(port);
            running.server.start();
        }
        return running;
    }

    /** Starts on the port of the config's proDomain (default 18080). */
    public static synchronized GameServer start() throws IOException {
        return start(Integer.parseInt(domain()[1]));
    }

    /** The host and port of the config's proDomain (src/main/assets/project.json), where the SDK sends its requests. */
    private static String[] domain() throws IOException {
        String domain = com.alibaba.fastjson.JSON.parseObject(new String(Files.readAllBytes(Paths.get("src/main/assets/project.json")),
                StandardCharsets.UTF_8)).getJSONObject("projectInfo").getString("proDomain");
        return (domain.contains(":") ? domain : domain + ":" + DEFAULT_PORT).split(":");
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public static GameServer get() {
        return running;
    }

    public void register(String pathSuffix, Endpoint endpoint) {
        endpoints.put(pathSuffix, endpoint);
    }

    /** The standard reply of the game's servers. */
    public static String reply(int code, String msg, String objJson) {
        return "{\"code\":" + code + ",\"msg\":" + com.alibaba.fastjson.JSON.toJSONString(msg)
                + ",\"obj\":" + (objJson == null ? "{}" : objJson) + "}";
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String body;
        try {
            Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
            form.putAll(parse(read(exchange.getRequestBody())));
            Endpoint endpoint = null;
            for (Map.Entry<String, Endpoint> e : endpoints.entrySet()) {
                if (path.endsWith(e.getKey())) {
                    endpoint = e.getValue();
                    synchronized (received) {
                        received.put(e.getKey(), form);
                    }
                    break;
                }
            }
            if (endpoint == null) {
                status = 404;
                body = "not found: " + path;
            } else {
                body = endpoint.handle(form, exchange);
                if (body == null) {
                    return; // the endpoint has sent its own (binary) answer
                }
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String text) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }
}
