/*
 * Stand-in for the app's REST API server, which can't be had here: a plain-JDK HTTP server that
 * answers every endpoint of app.data.api.ApiService from the JSON data file beside it, wrapped as
 * {"data": ...}, and serves the files beside it (the update APK) under /files/.
 *
 *   java stubs/api/ApiServer.java PORT [DATA_FILE]
 *
 * Tests start it in-process with ApiServer.start(port, dataFile).
 */
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ApiServer {
    private final HttpServer server;
    private final Map<String, Object> data;
    private final Path folder;

    private ApiServer(int port, Path dataFile) throws IOException {
        folder = dataFile.toAbsolutePath().getParent();
        data = asObject(new Json(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).value());
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    public static ApiServer start(int port, Path dataFile) throws IOException {
        ApiServer api = new ApiServer(port, dataFile);
        api.server.start();
        return api;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/api/data.json");
        start(Integer.parseInt(args[0]), dataFile);
        System.out.println("API stand-in on http://localhost:" + args[0] + "/api/ serving " + dataFile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        try {
            if (path.startsWith("/files/")) {
                Path file = folder.resolve(path.substring("/files/".length())).normalize();
                if (file.startsWith(folder) && Files.isRegularFile(file)) {
                    send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(file));
                } else {
                    sendText(exchange, 404, "no such file");
                }
                return;
            }
            String endpoint = path.replaceFirst("^.*/api/", "");
            if (endpoint.equals("config")) {
                sendData(exchange, config(exchange));
            } else if (endpoint.equals("categories") || endpoint.equals("events")) {
                sendData(exchange, data.get(endpoint));
            } else if (endpoint.equals("search")) {
                String text = param(query, "query").toLowerCase(Locale.ROOT);
                sendData(exchange, channels(channel -> String.valueOf(channel.get("name")).toLowerCase(Locale.ROOT).contains(text)));
            } else if (endpoint.startsWith("getChannelsByCategory/")) {
                String id = endpoint.substring("getChannelsByCategory/".length());
                boolean known = false;
                for (Object category : asList(data.get("categories"))) {
                    known |= number(asObject(category).get("id")).equals(id);
                }
                if (!known) {
                    sendText(exchange, 404, "unknown category: " + id);
                    return;
                }
                sendData(exchange, channels(channel -> number(channel.get("category_id")).equals(id)));
            } else {
                sendText(exchange, 404, "unknown endpoint: " + path);
            }
        } catch (RuntimeException e) {
            sendText(exchange, 500, String.valueOf(e));
        }
    }

    /** The config, with a download link relative to this server made absolute. */
    private Object config(HttpExchange exchange) {
        Map<String, Object> config = new LinkedHashMap<>(asObject(data.get("config")));
        Map<String, Object> app = new LinkedHashMap<>(asObject(config.get("app")));
        Object link = app.get("download_link");
        if (link instanceof String && ((String) link).startsWith("/")) {
            app.put("download_link", "http://" + exchange.getRequestHeaders().getFirst("Host") + link);
        }
        config.put("app", app);
        return config;
    }

    private List<Object> channels(java.util.function.Predicate<Map<String, Object>> filter) {
        List<Object> found = new ArrayList<>();
        for (Object channel : asList(data.get("channels"))) {
            if (filter.test(asObject(channel))) {
                found.add(channel);
            }
        }
        return found;
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static String number(Object value) {
        return value instanceof Double && (Double) value == Math.rint((Double) value)
                ? String.valueOf(((Double) value).longValue()) : String.valueOf(value);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asObject(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static void sendData(HttpExchange exchange, Object value) throws IOException {
        StringBuilder out = new StringBuilder("{\"data\":");
        Json.write(value, out);
        send(exchange, 200, "application/json; charset=utf-8", out.append('}').toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendText(HttpExchange exchange, int code, String text) throws IOException {
        send(exchange, code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small JSON reader and writer: objects, arrays, strings, numbers, booleans and null. */
    static final class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            skip();
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                skip();
                if (text.charAt(at) == '}') { at++; return map; }
                do {
                    skip();
                    String key = string();
                    skip();
                    expect(':');
                    map.put(key, value());
                    skip();
                } while (text.charAt(at++) == ',');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                skip();
                if (text.charAt(at) == ']') { at++; return list; }
                do {
                    list.add(value());
                    skip();
                } while (text.charAt(at++) == ',');
                return list;
            }
            if (c == '"') return string();
            for (String word : new String[]{"true", "false", "null"}) {
                if (text.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) at++;
            return Double.valueOf(text.substring(start, at));
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            for (char c = text.charAt(at++); c != '"'; c = text.charAt(at++)) {
                if (c == '\\') {
                    char e = text.charAt(at++);
                    switch (e) {
                        case 'n': out.append('\n'); break;
                        case 't': out.append('\t'); break;
                        case 'r': out.append('\r'); break;
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                        default: out.append(e);
                    }
                } else {
                    out.append(c);
                }
            }
            return out.toString();
        }

        private void expect(char c) {
            if (text.charAt(at++) != c) throw new IllegalArgumentException("expected " + c + " at " + (at - 1));
        }

        private void skip() {
            while (Character.isWhitespace(text.charAt(at))) at++;
        }

        static void write(Object value, StringBuilder out) {
            if (value instanceof Map) {
                out.append('{');
                String sep = "";
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    out.append(sep);
                    write(String.valueOf(entry.getKey()), out);
                    out.append(':');
                    write(entry.getValue(), out);
                    sep = ",";
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                String sep = "";
                for (Object item : (List<?>) value) {
                    out.append(sep);
                    write(item, out);
                    sep = ",";
                }
                out.append(']');
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') out.append('\\').append(c);
                    else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
                }
                out.append('"');
            } else if (value instanceof Double) {
                out.append(number(value));
            } else {
                out.append(value);
            }
        }
    }
}
