/*
 * Handles the Retrofit reply for category Data on behalf of a CategoryActivity. A successful reply
 * becomes TripleField rows in the activity's tripleFields list, and that list backs a new
 * CategoryAdapter on categoryRecyclerView. Tapping a row starts CategoryWiseActivity with that
 * row's id, name and image. An unsuccessful status and a network failure both show the same short
 * toast and leave the list unchanged.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.adapter.CategoryAdapter;
import app.model.TripleField;
import app.ui.response.Data;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.CategoryActivity;
import lornetix.videomake.rmagicallysn.ackvideo.Activity.CategoryWiseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the category Data request by filling activity.tripleFields and setting the list adapter.
 */
public class CategoryCallback implements Callback<Data> {
    public final CategoryActivity activity;

    public CategoryCallback(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Data> call, Response<Data> response) {
        // isSuccessful() is true only for an HTTP status in the 2xx range, so a 404 or 500 reply
        // comes here and takes the else branch, not onFailure.
        if (response.isSuccessful()) {
            // Entries are appended, not replaced, so a second successful response adds to the
            // items already in tripleFields.
            for (int i = 0; i < response.body().getCategories().size(); i++) {
                // Copies each category's id, name and image into one TripleField, in that order.
                TripleField category = new TripleField(response.body().getCategories().get(i).getCategoryId(), response.body().getCategories().get(i).getCategoryName(), response.body().getCategories().get(i).getCategoryImage());
                activity.tripleFields.add(category);
            }
            // The adapter is built once, after the loop, over the whole tripleFields list.
            activity.categoryAdapter = new CategoryAdapter(activity.tripleFields, activity,
                    new CategoryAdapter.ItemClickCallback() {
                        @Override
                        public void onItemClick(int catId, String catName, String catImage) {
                            // The keys cat_id, cat_name and cat_image carry the tapped row's
                            // values into CategoryWiseActivity.
                            activity.startActivity(new Intent(activity, CategoryWiseActivity.class).putExtra("cat_id", catId)
                                    .putExtra("cat_name", catName).putExtra("cat_image", catImage));
                        }
                    });
            activity.categoryRecyclerView.setAdapter(activity.categoryAdapter);

        } else {
            // An unsuccessful status adds no rows and builds no adapter, so whatever the list
            // showed before stays on screen.
            Toast.makeText(activity, "Something went wrong Please try again restart the app.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<Data> call, Throwable t) {
        // Retrofit calls onFailure when no HTTP reply arrived at all, such as when there is no
        // network, and it shows the same message as a bad status.
        Toast.makeText(activity, "Something went wrong Please try again restart the app.", Toast.LENGTH_SHORT).show();
    }
}
