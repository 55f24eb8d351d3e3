/*
 * Stand-in for the IPTV panel and its code and tools servers: this JVM's HTTP proxy, answering each path from
 * stubs/panel.json. Activation codes are a licence: it always refuses them.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * In this stub, replies come from the JSON file loaded once at start, plus an in-memory recordings
 * list that record.php appends to and that recordedshift.php (without a channel) and download.php
 * read, so recordings last only while this instance runs. Player, series and channel requests need
 * a username and password matching the users table, or they get 401. A path with no answer gets
 * 404 with an empty body.
 */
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

    /** Starts the stub on a free local port as this JVM's HTTP proxy. */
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
        String path = exchange.getRequestURI().getPath(), rawQuery = exchange.getRequestURI().getRawQuery();
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) query.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
        }
        JsonElement password = data.getAsJsonObject("users").get(String.valueOf(query.get("username")));
        boolean signedIn = password != null && password.getAsString().equals(query.get("password"));
        Object answer = null;
        int status = 200;
        if (path.endsWith("/genmac.php")) {
            // A MAC made from the body: the first six bytes of its name-based UUID.
            String hex = UUID.nameUUIDFromBytes(exchange.getRequestBody().readAllBytes()).toString().substring(0, 13).replace("-", "");
            answer = Map.of("mac", hex.replaceAll("(..)(?!$)", "$1:").toUpperCase());
        } else if (path.endsWith("/activecode2.php")) {
            status = 403;
        } else if (!signedIn && (path.endsWith("/player_api.php") || path.endsWith("/apiseries.php") || query.containsKey("channel"))) {
            status = 401;
        } else if (path.endsWith("/player_api.php")) {
            answer = playerApi(query);
        } else if (path.endsWith("/recordedshift.php")) {
            answer = query.containsKey("channel") ? lookup("guide", query.get("channel")) : recordings;
        } else if (path.endsWith("/apiseries.php")) {
            answer = lookup("episodes", query.get("ser_id"));
        } else if (path.endsWith("/record.php")) {
            recordings.add(Map.of("title", "channel " + query.get("stream") + " at " + query.get("start"),
                    "link", "http://stream.example/ott/download.php?id=" + recordings.size()));
            answer = Map.of("status", "recording");
        } else if (path.endsWith("/download.php") && Integer.parseInt(query.get("id")) < recordings.size()) {
            answer = ("Recording of " + recordings.get(Integer.parseInt(query.get("id"))).get("title")).getBytes(StandardCharsets.UTF_8);
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer
                : answer == null ? new byte[0] : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null && status == 200 ? 404 : status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object playerApi(Map<String, String> query) {
        switch (String.valueOf(query.get("action"))) {
            case "get_simple_data_table":
                return lookup("epg", query.get("stream_id"));
            case "get_short_epg":
                // The short EPG is the programme on now: the first listing.
                JsonElement epg = lookup("epg", query.get("stream_id"));
                return epg == null ? null : Map.of("epg_listings", List.of(epg.getAsJsonObject().getAsJsonArray("epg_listings").get(0)));
            case "get_vod_info":
                return lookup("vod", query.get("vod_id"));
            case "get_series_info":
                return lookup("series", query.get("series_id"));
            default:
                return Map.of("user_info", Map.of("username", query.get("username"), "password", query.get("password")),
                        "server_info", data.get("server"));
        }
    }

    private JsonElement lookup(String table, String id) {
        return data.getAsJsonObject(table).get(id);
    }
}
