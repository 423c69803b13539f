// Stand-in for Fast Android Networking's ANRequest with its PostRequestBuilder:
// getAsJSONObject(listener) posts the form fields off the main thread and answers on the main thread.
package com.androidnetworking.common;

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

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

public class ANRequest<T> {
    public final PostRequestBuilder<T> builder;

    public ANRequest(PostRequestBuilder<T> builder) {
        this.builder = builder;
    }

    /**
     * Starts a thread per call and never reads mTag or mPriority, which the real library uses to
     * cancel and order requests.
     */
    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final JSONObject json = new JSONObject(post());
                main.post(() -> listener.onResponse(json));
            } catch (Exception e) {
                final ANError error = new ANError(e);
                main.post(() -> listener.onError(error));
            }
        }).start();
    }

    /**
     * An error status throws from getInputStream, so the ANError keeps no status code or response
     * body, unlike the real one.
     */
    public String post() throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> field : builder.mBodyParameterMap.entrySet()) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(builder.mUrl).openConnection();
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

    public static class PostRequestBuilder<T> {
        public final String mUrl;
        public HashMap<String, String> mBodyParameterMap = new HashMap<>();
        public String mTag;
        public Priority mPriority;

        public PostRequestBuilder(String url) {
            this.mUrl = url;
        }
    }
}
