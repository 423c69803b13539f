// Stand-in for Fast Android Networking's ANRequest (shrunk name c.c.a.a_2) with its POST builder c_2:
// e(listener) posts the form fields off the main thread and answers on the main thread.
package c.c.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a_2<T> {
    public final c_2<T> builder;

    public a_2(c_2<T> builder) {
        this.builder = builder;
    }

    public void e(final c.c.e.b_2 listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final JSONObject json = new JSONObject(post());
                main.post(() -> listener.b(json));
            } catch (Exception e) {
                final c.c.c.a_2 error = new c.c.c.a_2(e);
                main.post(() -> listener.a(error));
            }
        }).start();
    }

    public String post() throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> field : builder.f.entrySet()) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    public static class c_2<T> {
        public final String url;
        public HashMap<String, String> f = new HashMap<>();
        public String d;
        public e_2 a;

        public c_2(String url) {
            this.url = url;
        }
    }
}
