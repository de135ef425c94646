package app.data.api;

import androidx.lifecycle.LiveData;

import app.data.model.CategoriesResponse;
import app.data.model.ChannelsResponse;
import app.data.model.ConfigResponse;
import app.data.model.EventsResponse;

import q.o0.o_2;
import q.o0.p_2;

/**
 * REST API access points
 */
public interface ApiService {

    @q.o0.d("categories")
    LiveData<ApiResponse<CategoriesResponse>> categories();

    @q.o0.d("events")
    LiveData<ApiResponse<EventsResponse>> events();

    @q.o0.d("search")
    LiveData<ApiResponse<ChannelsResponse>> search(@p_2("query") String query);

    @q.o0.d("getChannelsByCategory/{id}")
    LiveData<ApiResponse<ChannelsResponse>> channelsByCategory(@o_2("id") String id);

    @q.o0.d("config")
    LiveData<ApiResponse<ConfigResponse>> config();

}
