/*
 * Forwards a slot tap from the image selection list to VideoCreatingActivity.openPhotoChooser with
 * the slot's position, so the adapter's context must be that Activity.
 */
package app.adapter;

import android.view.View;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoCreatingActivity;

public class VideoCreatingClickListener implements View.OnClickListener {
    public final int position;
    public final ImageSelectionAdapter adapter;

    public VideoCreatingClickListener(ImageSelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((VideoCreatingActivity) adapter.context).openPhotoChooser(position);
    }
}
