package app.api;

import android.os.Handler;
import android.os.Looper;

import lornetix.videomake.rmagicallysn.ackvideo.Application;
import lornetix.videomake.rmagicallysn.ackvideo.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The video API client; its base URL is the "api_base_url" setting.
 */
public class ApiClient {
    public static Retrofit client;

    public static Retrofit getClient() {
        if (client == null) {
            client = create(Application.appContext.getString(R.string.api_base_url));
        }
        return client;
    }

    /** A client of the API at baseUrl, answering on the main thread. */
    public static Retrofit create(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
    }
}
