/*
 * Click listener that does nothing and ignores the adapter it is given.
 */
package app.adapter;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(MyCreationAdapter myCreationAdapter) {

    }

    @Override
    public void onClick(View view) {
    }
}
