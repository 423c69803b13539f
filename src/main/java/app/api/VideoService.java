package app.api;

import app.ui.response.Data;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The video API: the categories, and the templates of a category id (0 gives all).
 */
public interface VideoService {
    @GET("categories")
    Call<Data> getCategories();

    @GET("templates")
    Call<VideoResponse> getVideos(@Query("category_id") int categoryId);
}
