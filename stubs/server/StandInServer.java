// Stand-in for the app's server: a small HTTP server (JDK HttpServer + gson) over the JSON data file
// stubs/server/data.json, used by the README's start and by the tests. Every table is a list of rows:
//   GET /<table>?field=v&field=a,b&sort=field|-field&page=1&size=10   matching rows (a comma list means any of)
//   GET /<table>/first?...                                             the first matching row, status 1 when none
//   GET /<table>/delete?...                                            removes the matching rows
//   GET /img/<file>                                                    a picture from stubs/server/img
// Answers: {"status":0,"page":..,"size":..,"total":..,"server_time":..,"data":..}; errors {"status":1,"msg":..}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer implements HttpHandler {

    private static final String DIR = "stubs/server/";
    private static HttpServer server;
    private final JsonObject tables;

    private StandInServer(JsonObject tables) {
        this.tables = tables;
    }

    /** Starts (or restarts) the server on 127.0.0.1:port with the data file read afresh. */
    public static synchronized void start(int port) throws IOException {
        stop();
        String json = new String(Files.readAllBytes(new File(DIR + "data.json").toPath()), StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new StandInServer(JsonParser.parseString(json).getAsJsonObject()));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("stand-in server on http://127.0.0.1:" + args[0] + "/");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/", 2);
        if (path[0].equals("img") && path.length == 2 && !path[1].contains("..")
                && new File(DIR + "img/" + path[1]).isFile()) {
            send(exchange, 200, Files.readAllBytes(new File(DIR + "img/" + path[1]).toPath()));
            return;
        }
        JsonObject answer;
        synchronized (tables) {
            answer = answer(path, query(exchange.getRequestURI().getRawQuery()));
        }
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String[] path, Map<String, String> query) {
        if (!tables.has(path[0])) {
            return error("unknown table: " + path[0]);
        }
        JsonArray table = tables.getAsJsonArray(path[0]);
        String action = path.length > 1 ? path[1] : "";
        List<JsonObject> rows = new ArrayList<>();
        for (Iterator<JsonElement> it = table.iterator(); it.hasNext(); ) {
            JsonObject row = it.next().getAsJsonObject();
            if (matches(row, query)) {
                rows.add(row);
                if (action.equals("delete")) {
                    it.remove();
                }
            }
        }
        String sort = query.get("sort");
        if (sort != null) {
            final String field = sort.replace("-", "");
            Comparator<JsonObject> order = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    JsonElement x = a.get(field), y = b.get(field);
                    if (x == null || y == null) {
                        return x == null ? (y == null ? 0 : -1) : 1;
                    }
                    if (x.getAsJsonPrimitive().isNumber() && y.getAsJsonPrimitive().isNumber()) {
                        return Double.compare(x.getAsDouble(), y.getAsDouble());
                    }
                    return x.getAsString().compareTo(y.getAsString());
                }
            };
            rows.sort(sort.startsWith("-") ? order.reversed() : order);
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("size", "0"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("page", page);
        answer.addProperty("size", size);
        answer.addProperty("total", rows.size());
        answer.addProperty("server_time", System.currentTimeMillis() / 1000);
        if (action.equals("first")) {
            if (rows.isEmpty()) {
                return error("no match in " + path[0]);
            }
            answer.add("data", rows.get(0));
            return answer;
        }
        if (size > 0) {
            int from = Math.min(rows.size(), (page - 1) * size);
            rows = rows.subList(from, Math.min(rows.size(), from + size));
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            data.add(row);
        }
        answer.add("data", data);
        return answer;
    }

    private static boolean matches(JsonObject row, Map<String, String> query) {
        for (Map.Entry<String, String> filter : query.entrySet()) {
            if (Arrays.asList("sort", "page", "size").contains(filter.getKey())) {
                continue;
            }
            JsonElement value = row.get(filter.getKey());
            if (value == null || !value.isJsonPrimitive()
                    || !Arrays.asList(filter.getValue().split(",")).contains(value.getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static JsonObject error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
