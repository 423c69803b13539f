// Stand-in for AndroidX SwipeRefreshLayout: a FrameLayout whose pull-down (a drag of 64dp from the top while
// the content cannot scroll up) sets refreshing and calls the OnRefreshListener's onRefresh(). No spinner is drawn.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public OnRefreshListener listener;
    public boolean refreshing;
    public float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Only sets the flag; the real widget also shows or hides its spinner.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * Ignored here; the real widget colours its spinner with these.
     */
    public void setColorSchemeResources(int... colorResIds) { }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        View content = getChildAt(0);
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && !(content != null && content.canScrollVertically(-1))
                && e.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP && !refreshing
                && e.getY() - downY > 64 * getResources().getDisplayMetrics().density) {
            refreshing = true;
            if (listener != null) listener.onRefresh();
        }
        return true;
    }
}
