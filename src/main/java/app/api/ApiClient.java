package app.api;

import lornetix.videomake.rmagicallysn.ackvideo.Application;
import lornetix.videomake.rmagicallysn.ackvideo.R;

/**
 * The video API client; its base URL is the "api_base_url" setting.
 */
public class ApiClient {
    public static j.b0 client;

    public static j.b0 getClient() {
        if (client == null) {
            client = new j.b0(Application.appContext.getString(R.string.api_base_url));
        }
        return client;
    }
}
