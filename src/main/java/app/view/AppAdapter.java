/*
 * Shows a list of AppItem in rows inflated from app_list_row. Each bind loads the logo with Glide,
 * sets the name, and gives the row a new AppLinkClick that holds that item's link. The list is
 * kept by reference, so the adapter sees later changes to it once its owner calls a notify method.
 */
package app.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import com.bumptech.glide.Glide;

/**
 * The more-apps row: each app's logo above its name; a tap opens the app's link in a custom tab.
 */
public class AppAdapter extends RecyclerView.Adapter {
    public ArrayList<AppItem> items;
    public Activity activity;

    public AppAdapter(ArrayList<AppItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder makes only AppHolder.
        AppHolder holder = (AppHolder) viewHolder;
        AppItem item = items.get(position);
        // Glide is tied to the activity, so loads follow its lifecycle.
        Glide.with(activity).load(item.getImageurl()).into(holder.logo);
        holder.name.setText(item.getName());
        // A new listener on each bind, so a recycled row opens the link of the item it shows now.
        holder.itemView.setOnClickListener(new AppLinkClick(activity, item.getLink()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;

        public AppHolder(View itemView) {
            super(itemView);
            // The views are found once per holder, not on every bind.
            logo = itemView.findViewById(R.id.appLogo);
            name = itemView.findViewById(R.id.appName);
        }
    }

    public static class AppLinkClick implements View.OnClickListener {
        public final Activity activity;
        public final String link;

        public AppLinkClick(Activity activity, String link) {
            this.activity = activity;
            this.link = link;
        }

        @Override
        public void onClick(View v) {
            // Builds a custom tab from an ACTION_VIEW intent with no start animation bundle;
            // launchUrl puts the parsed link in as the intent data and starts it from the
            // activity.
            new CustomTabsIntent(new Intent(Intent.ACTION_VIEW), null).launchUrl(activity, Uri.parse(link));
        }
    }
}
