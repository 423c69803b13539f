/*
 * Shows one slot per entry in paths. An empty string marks a slot with no image, and any other
 * value is a file path decoded into the slot's selection icon. Tapping a slot passes its position
 * to VideoCreatingActivity.openPhotoChooser through VideoCreatingClickListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import java.util.ArrayList;

public class ImageSelectionAdapter extends RecyclerView.Adapter {
    public ArrayList<String> paths;
    public Context context;

    public ImageSelectionAdapter(Context context) {
        // Starts empty; rows appear only after callers fill the public paths list.
        paths=new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new ImageSelectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_selection_adapter_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageSelectionHolder holder=(ImageSelectionHolder)viewHolder;
        // A non-empty entry is decoded at full size with default options each time the row binds.
        // The empty string hides the icon, so a recycled view does not keep an earlier slot's
        // bitmap.
        if(!paths.get(position).equals("")){
            holder.selectedIcon.setImageBitmap(BitmapFactory.decodeFile(paths.get(position),new BitmapFactory.Options()));
            holder.selectedIcon.setVisibility(View.VISIBLE);
        }else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new VideoCreatingClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Guards against paths having been set to null through the public field.
        if(paths!=null){
            return paths.size();
        }
        return 0;
    }

    public class ImageSelectionHolder extends RecyclerView.ViewHolder {
        public ImageView selectedIcon;
        public FrameLayout selectFrame;
        public ImageSelectionHolder(View itemView) {
            super(itemView);
             selectedIcon =itemView.findViewById(R.id.iv_selected);
             selectFrame =itemView.findViewById(R.id.fl_image_select);
             TextView txtNumber =itemView.findViewById(R.id.txtNumber);
             ImageView thumb =itemView.findViewById(R.id.thmub);
        }

    }
}
