// Stand-in for the app's config API server (ApiConfig.baseUrl), which can't be had: answers api/queryConfigByKey and api/getPolicyInfo from configapi/config.json on a free local port.
package configapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okio.Okio;

public final class ConfigApiServer {
    private final HttpServer server;
    private final JsonObject data;

    private ConfigApiServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts on 127.0.0.1 and a free port; data from the class path, else stubs/configapi/config.json. */
    public static ConfigApiServer start() throws IOException {
        InputStream in = ConfigApiServer.class.getResourceAsStream("config.json");
        if (in == null) {
            in = new FileInputStream("stubs/configapi/config.json");
        }
        JsonObject data;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ConfigApiServer api = new ConfigApiServer(server, data);
        server.createContext("/m/api/", api::handle);
        server.start();
        return api;
    }

    /** The base URL to set as the system property api.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void parseForm(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), form);
        parseForm(Okio.buffer(Okio.source(exchange.getRequestBody())).readUtf8(), form);
        String path = exchange.getRequestURI().getPath();
        boolean config = path.equals("/m/api/queryConfigByKey");
        if (!config && !path.equals("/m/api/getPolicyInfo")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonElement found = data.getAsJsonObject(config ? "configs" : "policies").get(form.get(config ? "key" : "umengid"));
        JsonObject reply = found == null ? new JsonObject() : found.getAsJsonObject().deepCopy();
        if (found != null && !config) {
            reply.getAsJsonObject("obj").addProperty("channelId", form.get("channelId"));
        }
        reply.addProperty("code", found == null ? 0 : 200);
        reply.addProperty("msg", found == null ? "not found" : "success");
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
