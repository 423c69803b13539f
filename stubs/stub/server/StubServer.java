// Stub server standing in for the app's outside servers (config server, ads/apps server, video API,
// file host) on http://localhost:8765. It answers from the data files in stubs/data (another folder
// with -Dstub.data=DIR); "{base}" in them becomes this server's address. Alone:
// java -cp target/classes stub.server.StubServer
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers on the loopback port only from the JSON and files under data, with "{base}" replaced by
 * this server's address; unknown paths get 404 with no body.
 */
public class StubServer implements HttpHandler {
    public static final int PORT = 8765;
    public static StubServer running;
    public final String base = "http://localhost:" + PORT;
    public final File data;
    public final HttpServer server;

    public static synchronized StubServer start() throws IOException {
        try {
            if (running == null) {
                running = new StubServer(new File(System.getProperty("stub.data", "stubs/data")));
            }
        } catch (BindException e) {
            // The port is taken: a stub server started alone (or in another class loader) answers there.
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
        JsonObject answer = null;
        if (path.endsWith("/app_detail.php") && exchange.getRequestMethod().equals("POST")) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A pname missing from settings.json gets {"Success":"False"} with status 200, not an
            // error.
            JsonObject record = read("settings.json").getAsJsonObject(fields(form).get("pname"));
            answer = record != null ? record : single("Success", new JsonPrimitive("False"));
        } else if (path.equals("/video/categories")) {
            answer = single("categories", read("catalogue.json").get("categories"));
        } else if (path.equals("/video/templates")) {
            // A missing category_id counts as "0", which keeps every template; another id keeps
            // templates whose categoryId matches it as text.
            String id = fields(exchange.getRequestURI().getRawQuery()).getOrDefault("category_id", "0");
            JsonArray videos = new JsonArray();
            for (JsonElement template : read("catalogue.json").getAsJsonArray("templates")) {
                if (id.equals("0") || id.equals(template.getAsJsonObject().get("categoryId").getAsString())) {
                    videos.add(template);
                }
            }
            answer = single("videos", videos);
        }
        // Only the last path segment names the file, so /files/a/b.mp4 serves data/files/b.mp4.
        File file = new File(data, "files/" + path.substring(path.lastIndexOf('/') + 1));
        if (answer == null && !(path.startsWith("/files/") && file.isFile())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = answer != null ? answer.toString().getBytes(StandardCharsets.UTF_8) : null;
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

    public JsonObject read(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
        return new JsonParser().parse(text.replace("{base}", base)).getAsJsonObject();
    }

    public static JsonObject single(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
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
}
