/*
 * Shows video thumbnails with the same row layout and sizing as the category video list, but hands
 * taps to a CategoryActivity. setVideos replaces the list and redraws. Each bind reads the
 * Activity's display metrics, and taps cast context, so context must be a CategoryActivity. Each
 * tap increments SharedCounters.videoTapCount without resetting it.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.CategoryActivity;
import lornetix.videomake.rmagicallysn.ackvideo.R;

import java.util.ArrayList;
import java.util.List;

import app.model.VideoDetails;
import app.ui.SharedCounters;
import app.util.AppUtils;

import com.bumptech.glide.Glide;

public class HomeVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Object> items = new ArrayList<>();
    public Context context;

    public HomeVideoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Ends with items holding the given videos in their original order, then requests a full
     * rebind.
     */
    public void setVideos(List<VideoDetails> videos) {
        items.clear();
        items = new ArrayList<>();
        items.add(null);
        for (int i = 0; i < videos.size(); i++) {
            items.add(videos.get(i));
        }
        if (videos.size() < 5) {
            videos.size();
        }
        items.remove(0);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 1, so this first branch is the one taken; both branches
        // inflate the same layout.
        if (viewType == 1) {
            return new HomeVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_video_list, parent, false));
        }
        return new HomeVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeVideoHolder homeVideoHolder = (HomeVideoHolder) holder;
        Object item = items.get(position);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Thumbnail width is half the display width less the amount AppUtils.dpToPx returns for 16f.
        int screenW = displayMetrics.widthPixels / 2 - AppUtils.dpToPx((Activity) context, 16f);
        ViewGroup.LayoutParams layoutParams = homeVideoHolder.thumb.getLayoutParams();
        // items holds only VideoDetails after setVideos, so this cast holds for every bound row.
        VideoDetails videoDetails = (VideoDetails) item;
        // Width 540 gives height = screenW * 16 / 9, and any other width gives screenW * 9 / 16.
        // For screenW 360 that is 5760 / 9 = 640 or 3240 / 16 = 202 after integer division.
        int ratio = videoDetails.width == 540 ? 16 : 9;
        int successiveRatio = videoDetails.width == 540 ? 9 : 16;
        int width = screenW * ratio;
        int height = width / successiveRatio;
        layoutParams.height = height;
        homeVideoHolder.thumb.setLayoutParams(layoutParams);
        (videoDetails.width == 960 ? Glide.with(context) : Glide.with(context)).load(videoDetails.imageUrl).into(homeVideoHolder.thumb);
        homeVideoHolder.title.setText(videoDetails.displayName);
        homeVideoHolder.thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Incremented before the Activity call; unlike the category video list, this
                // adapter never resets the counter.
                SharedCounters.videoTapCount++;
                ((CategoryActivity)context).onVideoClicked(videoDetails);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A single view type for every row lets RecyclerView reuse any holder for any row.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class HomeVideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView title;

        public HomeVideoHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_theme_image);
            title = itemView.findViewById(R.id.tv_theme_name);
            CardView cardView = itemView.findViewById(R.id.cv_adapter_cardView);
        }
    }
}
