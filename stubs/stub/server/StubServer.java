// Stub server standing in for the app's outside servers (config server, ads/apps server, video API,
// file host) on http://localhost:8765. It answers from the data files in stubs/data (another folder
// with -Dstub.data=DIR); "{base}" in them becomes this server's address. Alone:
// java -cp target/classes stub.server.StubServer
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer implements HttpHandler {
    public static final int PORT = 8765;
    public static StubServer running;
    public final String base = "http://localhost:" + PORT;
    public final File data;
    public final HttpServer server;

    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(new File(System.getProperty("stub.data", "stubs/data")));
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stub server on " + start().base + " serving " + running.data.getAbsolutePath());
    }

    public StubServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this);
        server.start();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object answer = null;
        if (path.endsWith("/app_detail.php") && exchange.getRequestMethod().equals("POST")) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object record = ((Map<?, ?>) read("settings.json")).get(fields(form).get("pname"));
            answer = record != null ? record : Map.of("Success", "False");
        } else if (path.equals("/video/categories")) {
            answer = Map.of("categories", ((Map<?, ?>) read("catalogue.json")).get("categories"));
        } else if (path.equals("/video/templates")) {
            String id = fields(exchange.getRequestURI().getRawQuery()).getOrDefault("category_id", "0");
            List<Object> videos = new ArrayList<>();
            for (Object template : (List<?>) ((Map<?, ?>) read("catalogue.json")).get("templates")) {
                if (id.equals("0") || id.equals(((Map<?, ?>) template).get("categoryId"))) {
                    videos.add(template);
                }
            }
            answer = Map.of("videos", videos);
        }
        File file = new File(data, "files/" + path.substring(path.lastIndexOf('/') + 1));
        if (answer == null && !(path.startsWith("/files/") && file.isFile())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = answer != null ? write(answer, new StringBuilder()).toString().getBytes(StandardCharsets.UTF_8) : null;
        exchange.getResponseHeaders().set("Content-Type", answer != null ? "application/json" : "application/octet-stream");
        exchange.sendResponseHeaders(200, body != null ? body.length : file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            } else {
                Files.copy(file.toPath(), out);
            }
        }
    }

    public Object read(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
        return parse(text.replace("{base}", base), new int[1]);
    }

    public static Map<String, String> fields(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** A number, true, false or null, kept as its JSON text. */
    public record Literal(String text) {
        @Override
        public String toString() {
            return text;
        }
    }

    public static char next(String s, int[] at) {
        while (Character.isWhitespace(s.charAt(at[0]))) {
            at[0]++;
        }
        return s.charAt(at[0]);
    }

    /** Parses the JSON value at at[0] into Map, List, String or Literal, moving at[0] past it. */
    public static Object parse(String s, int[] at) {
        char c = next(s, at);
        if (c == '{' || c == '[') {
            Map<String, Object> map = c == '{' ? new LinkedHashMap<>() : null;
            List<Object> list = new ArrayList<>();
            at[0]++;
            if (next(s, at) == (map != null ? '}' : ']')) {
                at[0]++;
                return map != null ? map : list;
            }
            while (true) {
                if (map != null) {
                    String key = (String) parse(s, at);
                    next(s, at);
                    at[0]++;
                    map.put(key, parse(s, at));
                } else {
                    list.add(parse(s, at));
                }
                char separator = next(s, at);
                at[0]++;
                if (separator != ',') {
                    return map != null ? map : list;
                }
            }
        }
        if (c == '"') {
            StringBuilder out = new StringBuilder();
            for (at[0]++; s.charAt(at[0]) != '"'; at[0]++) {
                char ch = s.charAt(at[0]);
                if (ch == '\\') {
                    ch = s.charAt(++at[0]);
                    if (ch == 'u') {
                        ch = (char) Integer.parseInt(s.substring(at[0] + 1, at[0] + 5), 16);
                        at[0] += 4;
                    } else {
                        ch = ch == 'n' ? '\n' : ch == 't' ? '\t' : ch == 'r' ? '\r' : ch == 'b' ? '\b' : ch == 'f' ? '\f' : ch;
                    }
                }
                out.append(ch);
            }
            at[0]++;
            return out.toString();
        }
        int start = at[0];
        while (at[0] < s.length() && ",]} \t\r\n".indexOf(s.charAt(at[0])) < 0) {
            at[0]++;
        }
        return new Literal(s.substring(start, at[0]));
    }

    public static StringBuilder write(Object value, StringBuilder out) {
        if (value instanceof Map || value instanceof List) {
            boolean isMap = value instanceof Map;
            out.append(isMap ? '{' : '[');
            String separator = "";
            for (Object item : isMap ? ((Map<?, ?>) value).entrySet() : (List<?>) value) {
                out.append(separator);
                if (isMap) {
                    write(((Map.Entry<?, ?>) item).getKey(), out).append(':');
                    item = ((Map.Entry<?, ?>) item).getValue();
                }
                write(item, out);
                separator = ",";
            }
            return out.append(isMap ? '}' : ']');
        }
        if (value instanceof String) {
            out.append('"');
            for (char ch : ((String) value).toCharArray()) {
                out.append(ch == '"' || ch == '\\' ? "\\" + ch : ch < ' ' ? String.format("\\u%04x", (int) ch) : String.valueOf(ch));
            }
            return out.append('"');
        }
        return out.append(value);
    }
}
