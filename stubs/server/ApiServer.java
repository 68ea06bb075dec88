// Stand-in for the app's server, which is not part of this code: it answers the calls of com.velvotix.dpsapp.Api.Api
// and the pay-now page on localhost:8085 (see Variables), with its state in memory, loaded from stubs/server.properties.
// Start it alone with: java stubs/server/ApiServer.java
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {
    public static final Properties data = new Properties();
    public static final Map<String, String> requests = new ConcurrentHashMap<>(); // pending offline payments: ur_id -> points
    public static final List<Map<String, String>> deposits = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
    }

    // (re)loads the data file, and starts serving once
    public static synchronized void start() throws IOException {
        try (FileReader in = new FileReader("stubs/server.properties")) {
            data.load(in);
        }
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("localhost", 8085), 0);
            server.createContext("/", ApiServer::handle);
            server.start();
        }
    }

    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String form = exchange.getRequestURI().getRawQuery() + "&" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : form.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2) {
                fields.put(pair[0], URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath(), urId = fields.get("ur_id"), body = null;
        boolean known = data.containsKey("pnt." + urId);
        if (path.equals("/api/user") && data.containsKey("userid." + fields.get("userid"))) {
            urId = data.getProperty("userid." + fields.get("userid"));
            body = json(Map.of("userid", fields.get("userid"), "ur_id", urId, "pnt", data.getProperty("pnt." + urId)));
        } else if (path.equals("/api/settings")) {
            Map<String, String> settings = new HashMap<>();
            data.stringPropertyNames().stream().filter(key -> !key.contains(".")).forEach(key -> settings.put(key, data.getProperty(key)));
            body = json(settings);
        } else if (path.equals("/api/paymode")) {
            body = json(Map.of("response", data.getProperty("offline")));
        } else if (path.equals("/api/payment_request")) {
            if (known) {
                requests.put(urId, fields.get("points"));
            }
            body = json(Map.of("response", known ? "success" : "failed"));
        } else if (path.equals("/api/deposit")) {
            if (known) {
                deposits.add(fields);
                data.setProperty("pnt." + urId, new BigDecimal(data.getProperty("pnt." + urId)).add(new BigDecimal(fields.get("points"))).toPlainString());
            }
            body = json(Map.of("response", known ? "success" : "error"));
        } else if (path.startsWith("/Home/paynow/")) {
            String points = requests.get(path.substring("/Home/paynow/".length()));
            body = "<html><body><h1>Pay now</h1><p>" + (points == null ? "No pending request."
                    : "Pay " + points + " points to UPI ID " + data.getProperty("upi_id")) + "</p></body></html>";
        }
        byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body != null && body.startsWith("{") ? "application/json" : "text/html");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String json(Map<String, String> values) {
        StringJoiner json = new StringJoiner(",", "{", "}");
        values.forEach((key, value) -> json.add("\"" + key + "\":\"" + value + "\""));
        return json.toString();
    }
}
