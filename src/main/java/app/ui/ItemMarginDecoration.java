/*
 * Item decoration that gives each RecyclerView item fixed offsets.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemMarginDecoration extends RecyclerView.ItemDecoration {

    public ItemMarginDecoration(Context context, int margin) { }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Offsets are in pixels: 8 on every side of every item, so neighbouring items sit 16
        // pixels apart.
        outRect.left = 8;
        outRect.right = 8;
        outRect.bottom = 8;
        outRect.top = 8;
    }
}
