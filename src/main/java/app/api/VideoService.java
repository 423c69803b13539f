package app.api;

import app.ui.response.Data;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The video API: the categories, and the templates of a category id (0 gives all).
 */
public interface VideoService {
    @GET("categories")
    j.d_2<Data> getCategories();

    @GET("templates")
    j.d_2<VideoResponse> getVideos(@Query("category_id") int categoryId);
}
