/*
 * Builds the horizontal app list for Dashboard_activity when a JSON network request completes. It
 * parses the JSON array stored under the "data" preference and appends one AppItem per entry to
 * the activity's items list. It then attaches a one-row horizontal layout and an AppAdapter over
 * items to recyclerView. A parse error is only printed, and a request error is only logged.
 */
package app.ui.handlers;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.view.AppAdapter;
import app.view.AppItem;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.Dashboard_activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

public class DashboardJsonCallback implements JSONObjectRequestListener {
    public final Dashboard_activity activity;

    public DashboardJsonCallback(Dashboard_activity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // The app list is read from the stored "data" preference
            String jsonResponse = activity.settings.prefs.getString("data", "");
            // A missing or empty preference skips parsing and the adapter setup, so the list keeps
            // whatever it already showed.
            if (jsonResponse != null && !jsonResponse.equalsIgnoreCase("")) {
                JSONArray jsonArray = new JSONArray(jsonResponse);
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws JSONException when a key is missing, which skips every
                    // later entry and the adapter setup; items already added stay in the list.
                    String name = jsonObject.getString("app_name");
                    String imageUrl = jsonObject.getString("app_logo");
                    String link = jsonObject.getString("app_link");
                    String packageName = jsonObject.getString("package_name");
                    AppItem item = new AppItem();
                    item.setName(name);
                    item.setImageurl(imageUrl);
                    item.setLink(link);
                    // Items are appended rather than replaced, so a second response adds a second
                    // copy of every app.
                    activity.items.add(item);

                }
                // HORIZONTAL with reverseLayout false lays the apps out left to right in a single
                // scrolling row.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                activity.recyclerView.setLayoutManager(layoutManager);
                activity.recyclerView.setAdapter(new AppAdapter(activity.items, activity));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ANError error) {
        // A request error is only logged under "JsonError"; the list and adapter are left
        // untouched.
        Log.e("JsonError", error.toString());
    }
}
