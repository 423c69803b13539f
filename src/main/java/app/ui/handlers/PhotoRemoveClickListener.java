/*
 * Click handler bound to one row of the selected-images list. It clears the selected flag on the
 * matching image in its folder and redraws the grid only when that folder is the one shown. It
 * then drops the row and notifies the list.
 */
package app.ui.handlers;

import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.PhotoChooseActivity;

public class PhotoRemoveClickListener implements View.OnClickListener {

    public final PhotoChooseActivity.SelectedImageAdapter adapter;
    public final int position;

    public PhotoRemoveClickListener(PhotoChooseActivity.SelectedImageAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view){
        // The image is found through the entry's folderIndex and imageIndex in the folder's
        // reversed item list, so this must run before remove(position) discards that entry.
        adapter.activity.folders.get(adapter.activity.selectedImages.get(position).folderIndex).getReversedItems().get(adapter.activity.selectedImages.get(position).imageIndex).selected = false;

        if (adapter.activity.imageGridAdapter.folderIndex == adapter.activity.selectedImages.get(position).folderIndex) {
            adapter.activity.imageGridAdapter.notifyDataSetChanged();
        }


        adapter.activity.selectedImages.remove(position);
        // refresh the selected-images list
        adapter.mObservable.notifyChanged();
    }
}
