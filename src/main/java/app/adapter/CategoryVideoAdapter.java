/*
 * Lays out video thumbnails in rows sized from the screen width, with each row's height following
 * the video's width field, and hands taps to the hosting CategoryWiseActivity. setVideos replaces
 * the list and redraws. onBindViewHolder reads the Activity's display metrics on every bind, so
 * context must be an Activity. Taps also advance SharedCounters.videoTapCount, which this adapter
 * keeps cycling between 1 and 6 once it has wrapped.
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

import lornetix.videomake.rmagicallysn.ackvideo.Activity.CategoryWiseActivity;
import lornetix.videomake.rmagicallysn.ackvideo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.VideoDetails;
import app.ui.SharedCounters;
import app.util.AppUtils;

import com.bumptech.glide.Glide;

public class CategoryVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Object> items = new ArrayList<>();
    public Context context;

    public CategoryVideoAdapter(Context context) {
        new ArrayList<>();
        this.context = context;
    }

    /**
     * Leaves items holding exactly the given videos in their original order, then asks the
     * RecyclerView to rebind every row.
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
        // Both branches inflate the same row layout; getItemViewType returns 0, so the second one
        // is the one that runs.
        if (viewType != 0) {
            return new CategoryVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_video_list, parent, false));
        }
        return new CategoryVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryVideoHolder categoryVideoHolder = (CategoryVideoHolder) holder;
        Object item = items.get(position);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenW = displayMetrics.widthPixels / 2 - AppUtils.dpToPx((Activity) context, 16f);
        ViewGroup.LayoutParams layoutParams = categoryVideoHolder.thumb.getLayoutParams();
        // setVideos puts only VideoDetails into items, so this cast holds for every bound row.
        VideoDetails videoDetails = (VideoDetails) item;
        // A width of 540 selects the 16:9 pair, so height is screenW * 16 / 9; any other width
        // gives screenW * 9 / 16. With screenW 500 that is 8000 / 9 = 888 or 4500 / 16 = 281,
        // since integer division truncates.
        int ratio = videoDetails.width == 540 ? 16 : 9;
        int successiveRatio = videoDetails.width == 540 ? 9 : 16;
        int width = screenW * ratio;
        int height = width / successiveRatio;
        layoutParams.height = height;
        categoryVideoHolder.thumb.setLayoutParams(layoutParams);
        (videoDetails.width == 960 ? Glide.with(context) : Glide.with(context)).load(videoDetails.imageUrl).into(categoryVideoHolder.thumb);
        categoryVideoHolder.title.setText(videoDetails.displayName);
        categoryVideoHolder.thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedCounters.videoTapCount++;
                // context must be a CategoryWiseActivity for the onVideoClicked cast that follows.
                if(SharedCounters.videoTapCount==7)
                {
                    // Reaching 7 resets the counter to 1, so from 6 the next tap leaves it at 1.
                    SharedCounters.videoTapCount=1;
                }
                ((CategoryWiseActivity)context).onVideoClicked(videoDetails);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        Arrays.sort(new ArrayList[]{items});
        return 0;
    }

    public class CategoryVideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView title;

        public CategoryVideoHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_theme_image);
            title = itemView.findViewById(R.id.tv_theme_name);
            CardView cardView = itemView.findViewById(R.id.cv_adapter_cardView);
        }
    }
}
