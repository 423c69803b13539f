/*
 * Touch handler for the creations RecyclerView in MyCreationActivity. Touches over a row are fed
 * to a GestureDetector. A tap either toggles that row's selection in multi-select mode or opens
 * SaveVideoActivity for its video path. A long press switches the activity into multi-select mode
 * and toggles the row. Selection state lives in the activity and in its static fields videoPaths,
 * selectedPaths, topLayout and actionMode.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.MyCreationActivity;
import lornetix.videomake.rmagicallysn.ackvideo.Activity.SaveVideoActivity;

import java.util.ArrayList;

public class GestureTouchListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    /**
     * Although it is typed as the empty ItemClickListener, it must be a
     * MyCreationActivity.CreationItemListener, because both handlers cast it and read its
     * activity.
     */
    public ItemClickListener listener;

    public interface ItemClickListener {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) { }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuiting, events outside any row, or with no listener, never reach
        // the detector. onSingleTapUp returns true, so onTouchEvent reports true on a tap's up
        // event.
        if(childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            int adapterPosition = rv.getChildAdapterPosition(childView);
            MyCreationActivity.CreationItemListener itemListener = (MyCreationActivity.CreationItemListener) listener;
            if (MyCreationActivity.videoPaths.get(adapterPosition) != null) {
                MyCreationActivity activity = itemListener.activity;
                if (activity.isMultiSelect) {
                    activity.toggleSelection(adapterPosition);
                } else {
                    String videoPath = MyCreationActivity.videoPaths.get(adapterPosition);
                    Intent intent = new Intent(activity, SaveVideoActivity.class);
                    intent.putExtra("saved_file_path", videoPath);
                    intent.putExtra("creation", true);
                    activity.startActivity(intent);
                }
            }
        }

        // Returning false leaves the touch stream with the RecyclerView, so scrolling and child
        // handling continue.
        return false;
    }

    public GestureTouchListener(Context context, final RecyclerView recyclerView, ItemClickListener listener) {

        this.listener = listener;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && GestureTouchListener.this.listener != null) {
                    int adapterPosition = recyclerView.getChildAdapterPosition(childView);
                    MyCreationActivity.CreationItemListener itemListener = (MyCreationActivity.CreationItemListener) GestureTouchListener.this.listener;

                    // Only a long press outside multi-select mode sets it up: it shows the top
                    // layout, starts a new empty selection list and starts the action mode if none
                    // exists. In multi-select mode a long press just toggles the row.
                    if(!itemListener.activity.isMultiSelect){
                        MyCreationActivity.topLayout.setVisibility(View.VISIBLE);
                        MyCreationActivity.selectedPaths = new ArrayList<>();
                        MyCreationActivity activity = itemListener.activity;
                        activity.isMultiSelect = true;
                        if (MyCreationActivity.actionMode == null) {
                            MyCreationActivity.actionMode = activity.startActionMode(activity.actionCallback);
                        }
                    }
                    itemListener.activity.toggleSelection(adapterPosition);
                }
            }
        });
    }
}
