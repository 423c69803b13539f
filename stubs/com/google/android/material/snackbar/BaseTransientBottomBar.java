// Stand-in for Material's BaseTransientBottomBar: c_4 the bar view holding the content, e the duration, l the
// callbacks (f_2), n_2 the manager's handle; shown by adding c_4 to the parent, hidden by removing it.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import c.f.b.d.w.p;

import java.util.List;

public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    public final ViewGroup parent;
    public final FrameLayout c_4;
    public int e;
    public List<f_2<B>> l;
    public final p.b_2 n_2 = new ManagerCallback();

    public BaseTransientBottomBar(ViewGroup parent, View content) {
        this.parent = parent;
        c_4 = new FrameLayout(parent.getContext());
        c_4.addView(content);
    }

    public int i() {
        return e;
    }

    /** Dismisses with the event: 1 action, 2 timeout, 3 manual, 4 replaced by the next. */
    public void dismiss(int event) {
        p.b().dismiss(n_2, event);
    }

    public abstract static class f_2<B> {
        public void a(B bar, int event) {
        }

        public void b(B bar) {
        }
    }

    public class ManagerCallback implements p.b_2 {
        @Override
        public void show() {
            parent.addView(c_4);
            p.b().shown(this);
            if (l != null) {
                for (f_2<B> callback : l) {
                    callback.b((B) BaseTransientBottomBar.this);
                }
            }
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(c_4);
            p.b().dismissed(this);
            if (l != null) {
                for (f_2<B> callback : l) {
                    callback.a((B) BaseTransientBottomBar.this, event);
                }
            }
        }
    }
}
