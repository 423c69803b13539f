/*
 * Forwards a category row tap to the adapter's callback after bumping the shared category tap
 * counter.
 */
package app.adapter;

import android.view.View;

import app.model.TripleField;
import app.ui.SharedCounters;

public class CategoryClickListener implements View.OnClickListener {
    public final TripleField category;
    public final CategoryAdapter adapter;

    public CategoryClickListener(CategoryAdapter categoryAdapter, TripleField category) {
        this.adapter = categoryAdapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        SharedCounters.categoryTapCount++;
        // category.first must hold a decimal integer, or parseInt throws NumberFormatException;
        // the adapter's clickListener must also be non-null.
        adapter.clickListener.onItemClick(Integer.parseInt(category.first), category.second, category.third);
    }
}
