// Stand-in for AndroidX RecyclerView, small but working: on setAdapter and on every data change (the adapter's
// mObservable notifyChanged()) it creates and binds one holder per item, adds the decorations' offsets
// (getItemOffsets) around each row and lays the rows out in the layout manager's orientation and span count (no
// recycling, animation or scrolling). Touches go first to the OnItemTouchListeners in mOnItemTouchListeners
// (onInterceptTouchEvent, then onTouchEvent of the one that intercepted).
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public final ArrayList<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    public final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    public final State state = new State();
    public final AdapterDataObserver observer = new DataObserver();
    public Adapter adapter;
    public LayoutManager layout;
    public OnItemTouchListener intercepting;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.mObservable.unregisterObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.mObservable.registerObserver(observer);
        populate();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        requestLayout();
    }

    /**
     * The animator is ignored; AndroidX keeps it and animates item changes.
     */
    public void setItemAnimator(ItemAnimator animator) { }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void populate() {
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
            ((LayoutParams) holder.itemView.getLayoutParams()).position = i;
        }
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() + child.getTranslationX(), top = child.getTop() + child.getTranslationY();
            if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) return child;
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        return ((LayoutParams) child.getLayoutParams()).position;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With no layout manager, this stub still lays items out vertically in one span, whereas
        // AndroidX lays out no children at all.
        boolean vertical = layout == null || layout.orientation == LinearLayoutManager.VERTICAL;
        int spans = layout == null ? 1 : layout.spans;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        // Integer division drops the remainder: with no padding, 1000 px over 3 spans gives 333-px
        // lanes with 1 px unused. AndroidX GridLayoutManager spreads leftover pixels across the
        // spans.
        int lane = (MeasureSpec.getSize(vertical ? widthSpec : heightSpec) - crossPadding) / spans;
        int laneSpec = MeasureSpec.makeMeasureSpec(lane, MeasureSpec.EXACTLY), free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int[] ends = new int[spans];
        int rowStart = 0, crossUsed = 0;
        Rect offsets = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.insets.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                lp.insets.left += offsets.left;
                lp.insets.top += offsets.top;
                lp.insets.right += offsets.right;
                lp.insets.bottom += offsets.bottom;
            }
            int h = lp.insets.left + lp.insets.right + lp.leftMargin + lp.rightMargin;
            int v = lp.insets.top + lp.insets.bottom + lp.topMargin + lp.bottomMargin;
            child.measure(getChildMeasureSpec(vertical ? laneSpec : free, h, lp.width), getChildMeasureSpec(vertical ? free : laneSpec, v, lp.height));
            int k = 0;
            if (layout instanceof StaggeredGridLayoutManager) {
                for (int j = 1; j < spans; j++) if (ends[j] < ends[k]) k = j;
                rowStart = ends[k];
            } else if ((k = i % spans) == 0) {
                for (int end : ends) rowStart = Math.max(rowStart, end);
            }
            ends[k] = rowStart + (vertical ? child.getMeasuredHeight() + v : child.getMeasuredWidth() + h);
            lp.x = (vertical ? k * lane : rowStart) + lp.insets.left + lp.leftMargin;
            lp.y = (vertical ? rowStart : k * lane) + lp.insets.top + lp.topMargin;
            crossUsed = Math.max(crossUsed, k * lane + (vertical ? child.getMeasuredWidth() + h : child.getMeasuredHeight() + v));
        }
        int along = 0;
        for (int end : ends) along = Math.max(along, end);
        setMeasuredDimension(
                resolveSize((vertical ? crossUsed : along) + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize((vertical ? along : crossUsed) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.x, top = getPaddingTop() + lp.y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only onDraw runs. AndroidX also calls each decoration's onDrawOver after the children,
        // and this stub's ItemDecoration has no such method.
        for (ItemDecoration decoration : decorations) decoration.onDraw(canvas, this, state);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        intercepting = null;
        return findIntercepting(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (intercepting != null) {
            intercepting.onTouchEvent(this, e);
            if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) intercepting = null;
        } else if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            findIntercepting(e);
        }
        return true;
    }

    public boolean findIntercepting(MotionEvent e) {
        for (OnItemTouchListener listener : mOnItemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e) && e.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                intercepting = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : mOnItemTouchListeners) listener.onRequestDisallowInterceptTouchEvent(disallow);
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    public class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            populate();
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() { }
    }

    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            // No null check here; AndroidX throws IllegalArgumentException for a null itemView.
            this.itemView = itemView;
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        public final Rect insets = new Rect();
        public int position = -1, x, y;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getViewLayoutPosition() {
            return position;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) { }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) { }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /**
     * Empty here; AndroidX State reports the item count and pre-layout status to decorations.
     */
    public static class State { }

    public abstract static class ItemAnimator { }

    public abstract static class LayoutManager {
        public int orientation = LinearLayoutManager.VERTICAL, spans = 1;
    }
}
