/*
 * Declares the GET endpoints, each answered as a LiveData that carries an ApiResponse around the
 * parsed body.
 */
package app.data.api;

import androidx.lifecycle.LiveData;

import app.data.model.CategoriesResponse;
import app.data.model.ChannelsResponse;
import app.data.model.ConfigResponse;
import app.data.model.EventsResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * REST API access points
 */
public interface ApiService {

    @GET("categories")
    LiveData<ApiResponse<CategoriesResponse>> categories();

    @GET("events")
    LiveData<ApiResponse<EventsResponse>> events();

    /**
     * The search text is sent as the query parameter, as in search?query=news.
     */
    @GET("search")
    LiveData<ApiResponse<ChannelsResponse>> search(@Query("query") String query);

    /**
     * The id replaces the path placeholder, so id 7 requests getChannelsByCategory/7.
     */
    @GET("getChannelsByCategory/{id}")
    LiveData<ApiResponse<ChannelsResponse>> channelsByCategory(@Path("id") String id);

    @GET("config")
    LiveData<ApiResponse<ConfigResponse>> config();

}
