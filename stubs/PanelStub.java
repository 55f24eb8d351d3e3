/*
 * Stand-in for the IPTV panel (stream.example), its activation-code server (code.provider.example) and its
 * tools server (tools.provider.example), none of which can be had here. It serves as this JVM's HTTP proxy,
 * so the app keeps its URLs, and answers each path by lookup in its data file stubs/panel.json.
 * Activation codes are a licence: that stand-in always refuses them.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PanelStub {
    private final JsonObject data;
    private final List<Map<String, String>> recordings = new ArrayList<>();
    private final HttpServer server;

    private PanelStub() throws IOException {
        try (FileReader reader = new FileReader("stubs/panel.json")) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stub on a free local port and makes it this JVM's HTTP proxy. */
    public static PanelStub startAsProxy() throws IOException {
        PanelStub stub = new PanelStub();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        Map<String, String> query = new HashMap<>();
        for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) query.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
        }
        JsonElement password = data.getAsJsonObject("users").get(String.valueOf(query.get("username")));
        boolean signedIn = password != null && password.getAsString().equals(query.get("password"));
        Object answer;
        int status = 200;
        if (path.endsWith("/genmac.php")) {
            answer = Map.of("mac", mac(exchange.getRequestBody().readAllBytes()));
        } else if (path.endsWith("/activecode2.php")) {
            answer = null;
            status = 403;
        } else if (!signedIn && (path.endsWith("/player_api.php") || path.endsWith("/apiseries.php") || query.containsKey("channel"))) {
            answer = null;
            status = 401;
        } else if (path.endsWith("/player_api.php")) {
            answer = playerApi(query);
        } else if (path.endsWith("/recordedshift.php")) {
            answer = query.containsKey("channel") ? lookup("guide", query.get("channel")) : recordings;
        } else if (path.endsWith("/apiseries.php")) {
            answer = lookup("episodes", query.get("ser_id"));
        } else if (path.endsWith("/record.php")) {
            recordings.add(Map.of("title", "channel " + query.get("channel") + " at " + query.get("start"),
                    "link", "http://stream.example/ott/download.php?id=" + recordings.size()));
            answer = Map.of("status", "recording");
        } else if (path.endsWith("/download.php")) {
            int id = Integer.parseInt(query.get("id"));
            answer = id < recordings.size() ? ("Recording of " + recordings.get(id).get("title")).getBytes(StandardCharsets.UTF_8) : null;
        } else {
            answer = null;
        }
        if (answer == null && status == 200) status = 404;
        byte[] bytes = answer == null ? new byte[0]
                : answer instanceof byte[] ? (byte[]) answer : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object playerApi(Map<String, String> query) {
        String action = String.valueOf(query.get("action"));
        switch (action) {
            case "get_simple_data_table":
            case "get_short_epg":
                JsonElement listings = lookup("epg", query.get("stream_id"));
                if (listings == null) return null;
                // The short EPG is the programme on now: the first listing.
                return Map.of("epg_listings", action.equals("get_short_epg") ? List.of(listings.getAsJsonArray().get(0)) : listings);
            case "get_vod_info":
                JsonElement vod = lookup("vod", query.get("vod_id"));
                return vod == null ? null : Map.of("info", vod);
            case "get_series_info":
                JsonElement series = lookup("series", query.get("series_id"));
                return series == null ? null : Map.of("info", series);
            default:
                return Map.of("user_info", Map.of("username", query.get("username"), "password", query.get("password")),
                        "server_info", data.get("server"));
        }
    }

    private JsonElement lookup(String table, String id) {
        return id == null ? null : data.getAsJsonObject(table).get(id);
    }

    /** A MAC address made from the body: the first six bytes of its SHA-256, as a locally administered unicast address. */
    private static String mac(byte[] body) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(body);
            digest[0] = (byte) ((digest[0] | 0x02) & 0xFE);
            StringBuilder mac = new StringBuilder();
            for (int i = 0; i < 6; i++) mac.append(i == 0 ? "" : ":").append(String.format("%02X", digest[i]));
            return mac.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
