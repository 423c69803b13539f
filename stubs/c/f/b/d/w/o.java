// Stand-in for Material's snackbar action click wrapper (shrunk name c.f.b.d.w.o): calls the listener, then dismisses.
package c.f.b.d.w;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class o implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public o(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dismiss(1);
    }
}
