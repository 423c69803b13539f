/*
 * Displays thumbnails for the saved video paths. Each row has share and delete buttons and a
 * selection mark, shown when its path also appears in selectedPaths. Deletion runs through
 * DeleteClickListener, which edits videoPaths and calls notifyDataSetChanged on this adapter. The
 * share button's listener does nothing.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import java.util.Collections;
import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.Glide;

public class MyCreationAdapter  extends RecyclerView.Adapter{
    public Context context;
    public List<String> videoPaths;
    public List<String> selectedPaths;

    public MyCreationAdapter(Context context, List<String> videoPaths,List<String> selectedPaths) {
        this.context = context;
        this.videoPaths=videoPaths;
        this.selectedPaths=selectedPaths;
        // Reverses the caller's own lists in place; because the same objects are stored, the
        // caller sees the reversed order too.
        Collections.reverse(videoPaths);
        Collections.reverse(selectedPaths);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyCreationHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mycreation_video_list,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyCreationHolder holder=(MyCreationHolder)viewHolder;
        DisplayMetrics displayMetrics=new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Half the display width less what AppUtils.dpToPx returns for 16f. context must be an
        // Activity for these casts.
        int columnWidth=displayMetrics.widthPixels/2-AppUtils.dpToPx((Activity)context,16f);
        ViewGroup.LayoutParams layoutParams=holder.thumb.getLayoutParams();
        // Height is 16/9 of the column width in integer math: a width of 500 gives 8000 / 9 = 888.
        layoutParams.height=columnWidth*16/9;
        holder.thumb.setLayoutParams(layoutParams);
        Glide.with(context).load(videoPaths.get(position)).into(holder.thumb);
        holder.shareButton.setOnClickListener(new EmptyClickListener(this));
        // Passing the bind-time position means the listener removes whatever sits at that index
        // when yes is tapped.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        // Matching is by exact string, so a selected path written differently from the stored one
        // shows no mark.
        if(selectedPaths.contains(videoPaths.get(position))){
            holder.selectIcon.setVisibility(View.VISIBLE);
        }else{
            holder.selectIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return videoPaths.size();
    }

    public class MyCreationHolder extends RecyclerView.ViewHolder{
        public ImageView thumb;
        public ImageView shareButton;
        public ImageView deleteButton;
        public ImageView selectIcon;
        public MyCreationHolder(View itemView) {
            super(itemView);
             thumb=itemView.findViewById(R.id.iv_theme_image);
             shareButton=itemView.findViewById(R.id.share_vid);
             deleteButton=itemView.findViewById(R.id.dlt_vid);
             selectIcon=itemView.findViewById(R.id.iv_select);
        }
    }
}
