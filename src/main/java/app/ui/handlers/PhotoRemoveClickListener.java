package app.ui.handlers;

import android.view.View;

import app.model.Flagged;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.PhotoChooseActivity;

public class PhotoRemoveClickListener implements View.OnClickListener {

    public final PhotoChooseActivity.SelectedImageAdapter holder;
    public final int position;

    public PhotoRemoveClickListener(PhotoChooseActivity.SelectedImageAdapter holder, int position){
        this.holder = holder;
        this.position = position;
    }

    /**
     * Clears the selected flag first, because the image is found through the entry at position,
     * which is removed below.
     */
    public void onClick(View view){
        ((Flagged) holder.activity.folders.get(holder.activity.selectedImages.get(position).folderIndex).getReversedItems().get(holder.activity.selectedImages.get(position).imageIndex)).selected = false;

        // Only the grid currently showing this image's folder is redrawn; other folders are not
        // refreshed here.
        if (holder.activity.imageGridAdapter.folderIndex == holder.activity.selectedImages.get(position).folderIndex) {
            holder.activity.imageGridAdapter.notifyDataSetChanged();
        }


        holder.activity.selectedImages.remove(position);
        // refresh the selected-images list
        holder.mObservable.notifyChanged();
    }
}
