/*
 * Item decoration that surrounds each RecyclerView item with a fixed pixel margin.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public SpacingItemDecoration(int spacing) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, View child, RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutParams recyclerViewLayoutParams = (RecyclerView.LayoutParams)child
                .getLayoutParams();
        recyclerViewLayoutParams.getViewLayoutPosition();
        rect.set(0,0,0,0); // reset spacing to default
        // The final offsets are 10 pixels on all four sides, so adjacent items end up 20 pixels
        // apart.
        rect.set(10,10,10,10);
    }
}
