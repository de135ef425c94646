/*
 * Builds the shared Retrofit instance: it resolves and checks the base URL, then adds Gson
 * parsing, the LiveData call adapter and the shared HTTP client. The base URL comes from the
 * api.base.url system property when set, so tests or builds can point it elsewhere.
 */
package app.data.api;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider extends Lambda<Retrofit> implements Function0<Retrofit> {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    @Override
    public Retrofit invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // This check runs on the default literal and never fails, and the checked value is the one
        // parsed below.
        Objects.requireNonNull("http://streamhost.example/api/", "baseUrl == null");
        // the API host is a setting: the system property api.base.url, else the app's own host
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("api.base.url", "http://streamhost.example/api/"));
        // HttpUrl.get throws on a malformed address rather than returning null.
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        builder.baseUrl(baseUrl);

        // Gson with the default configuration
        Gson gson = new Gson();

        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
        // Without this factory, Retrofit could not create the LiveData return types declared in
        // ApiService.
        LiveDataCallAdapterFactory callAdapterFactory = new LiveDataCallAdapterFactory();
        builder.addCallAdapterFactory(Objects.requireNonNull(callAdapterFactory, "factory == null"));
        // The client comes from NetworkModule, so this Retrofit shares the client's connection
        // setup and header interceptor.
        builder.client(Objects.requireNonNull((OkHttpClient) NetworkModule.httpClient.getValue(), "client == null"));
        return builder.build();
    }

    public RetrofitProvider() {
        super(0);
    }
}
