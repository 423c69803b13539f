/*
 * Fills the app grid of MoreActivity when a JSON network request completes. Each entry of the JSON
 * array kept under the "data" preference becomes an AppItem appended to the activity's items list.
 * That list is then shown through an AppAdapter in a three-column grid on recyclerView. A
 * JSONException is printed and stops the build; a request error is only logged.
 */
package app.ui.handlers;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import app.view.AppAdapter;
import app.view.AppItem;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.MoreActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

public class MoreJsonCallback implements JSONObjectRequestListener {
    public final MoreActivity activity;

    public MoreJsonCallback(MoreActivity moreActivity) {
        activity = moreActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // The app list is read from the stored "data" preference
            String jsonResponse = activity.settings.prefs.getString("data", "");
            // When the preference is absent or empty, nothing is parsed and recyclerView keeps its
            // previous layout and adapter.
            if (jsonResponse != null && !jsonResponse.equalsIgnoreCase("")) {
                JSONArray jsonArray = new JSONArray(jsonResponse);
                for (int i=0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each getString throws JSONException for a missing key, which ends the loop
                    // there, skips the adapter setup and keeps the items added so far.
                    String name = jsonObject.getString("app_name");
                    String imageUrl = jsonObject.getString("app_logo");
                    String link = jsonObject.getString("app_link");
                    String packageName = jsonObject.getString("package_name");
                    AppItem item = new AppItem();
                    item.setName(name);
                    item.setImageurl(imageUrl);
                    item.setLink(link);
                    // Items accumulate across calls, because the list is never cleared before it
                    // is filled.
                    activity.items.add(item);

                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
                gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                // Three spans in a vertical grid fill rows of three, so seven apps take three rows
                // with a single app in the last one.
                activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
                activity.recyclerView.setAdapter(new AppAdapter(activity.items, activity));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ANError error) {
        Log.e("JsonError", error.toString());
    }

}
