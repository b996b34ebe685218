/*
 * Stand-in for the game's level server, which can't be had here. It serves the category list and
 * pages of levels from a data file on this machine (loopback only), in the shape ApiService reads,
 * and hands out a session cookie. The data file is a setting: the system property "levelserver.data"
 * or the environment variable LEVEL_SERVER_DATA, else stubs/data/levels.json.
 */
package levelserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class LevelServer implements Closeable {
    private final JsonArray categories;
    private final HttpServer server;

    /**
     * Serves the data file on the loopback address; port 0 takes a free port.
     */
    public LevelServer(Path dataFile, int port) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        categories = JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("categories");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/categories", exchange -> reply(exchange, listCategories()));
        server.createContext("/levels", exchange -> reply(exchange, listLevels(query(exchange))));
        server.start();
    }

    /**
     * Starts on a free port with the data file the settings name, and points Keys.apiKey() at it
     * (the "levelserver.url" property that the api-keys stand-in reads).
     */
    public static LevelServer start() throws IOException {
        LevelServer levelServer = new LevelServer(dataFile(), 0);
        System.setProperty("levelserver.url", levelServer.url());
        return levelServer;
    }

    public static Path dataFile() {
        String path = System.getProperty("levelserver.data", System.getenv("LEVEL_SERVER_DATA"));
        return Path.of(path != null ? path : "stubs/data/levels.json");
    }

    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /**
     * Every category without its levels, counting its published ones as level_count.
     */
    private JsonObject listCategories() {
        JsonArray result = new JsonArray();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            JsonArray levels = (JsonArray) category.remove("levels");
            int count = 0;
            for (JsonElement level : levels) {
                if ("publish".equals(level.getAsJsonObject().get("status").getAsString())) {
                    count++;
                }
            }
            category.addProperty("level_count", count);
            category.addProperty("download_count", 0);
            result.add(category);
        }
        return answer(result, true, "ok");
    }

    /**
     * The levels of category "kategori" with the given status, from "offset" on, at most "limit".
     */
    private JsonObject listLevels(Map<String, String> query) {
        int id;
        int offset;
        int limit;
        try {
            id = Integer.parseInt(query.get("kategori"));
            offset = Integer.parseInt(query.getOrDefault("offset", "0"));
            limit = Integer.parseInt(query.getOrDefault("limit", "0"));
        } catch (NumberFormatException e) {
            return answer(null, false, "bad request");
        }
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("id").getAsInt() != id) {
                continue;
            }
            JsonArray page = new JsonArray();
            int index = 0;
            for (JsonElement item : category.getAsJsonArray("levels")) {
                JsonObject level = item.getAsJsonObject();
                if (!level.get("status").getAsString().equals(query.get("status"))) {
                    continue;
                }
                if (index >= offset && page.size() < limit) {
                    JsonObject soal = new JsonObject();
                    soal.add("level", level.get("level"));
                    soal.add("tsilang", level.get("tsilang"));
                    page.add(soal);
                }
                index++;
            }
            JsonObject levels = new JsonObject();
            levels.add("row_count", category.get("row_count"));
            levels.add("column_count", category.get("column_count"));
            levels.add("soal", page);
            return answer(levels, true, "ok");
        }
        return answer(null, false, "category not found");
    }

    private static JsonObject answer(JsonElement result, boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int split = pair.indexOf('=');
                if (split > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, split), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(split + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /**
     * Sends the answer; a client that has no session cookie yet is given one.
     */
    private static void reply(HttpExchange exchange, JsonObject body) throws IOException {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null || !cookie.startsWith("session=")) {
            exchange.getResponseHeaders().add("Set-Cookie", "session=" + UUID.randomUUID() + "; Path=/");
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
