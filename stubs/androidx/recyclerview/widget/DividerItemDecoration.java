// Stand-in for AndroidX DividerItemDecoration: the theme's list divider after each row
// (VERTICAL list: below it; HORIZONTAL: to its right), as an item offset and drawn there.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    public final Drawable mDivider;
    public final int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = attrs.getDrawable(0);
        attrs.recycle();
        // Any orientation is accepted here, with non-VERTICAL acting as HORIZONTAL; AndroidX
        // throws IllegalArgumentException for other values.
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) outRect.setEmpty();
        else if (mOrientation == VERTICAL) outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        else outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL) {
                // Child translation is ignored here, though AndroidX moves the divider with it.
                int top = child.getBottom() + lp.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + lp.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(canvas);
        }
    }
}
