// Stand-in for AndroidX StaggeredGridLayoutManager: span count and orientation; RecyclerView puts each item
// in the currently shortest span.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        spans = spanCount;
        this.orientation = orientation;
    }
}
