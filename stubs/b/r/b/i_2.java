// Stand-in for AndroidX DividerItemDecoration (shrunk name b.r.b.i_2): the theme's list divider after each row
// (orientation 1 = vertical list: below it; 0: to its right), as an item offset and drawn there.
package b.r.b;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class i_2 extends RecyclerView.ItemDecoration {
    public final Drawable a;
    public final int b;

    public i_2(Context context, int orientation) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        a = attrs.getDrawable(0);
        attrs.recycle();
        b = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (a == null) outRect.setEmpty();
        else if (b == 1) outRect.set(0, 0, 0, a.getIntrinsicHeight());
        else outRect.set(0, 0, a.getIntrinsicWidth(), 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (a == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (b == 1) {
                int top = child.getBottom() + lp.bottomMargin;
                a.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + a.getIntrinsicHeight());
            } else {
                int left = child.getRight() + lp.rightMargin;
                a.setBounds(left, parent.getPaddingTop(), left + a.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            a.draw(canvas);
        }
    }
}
