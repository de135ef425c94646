package app.data.api;

import com.google.gson.Gson;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider extends Lambda<Retrofit> implements Function0<Retrofit> {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    @Override
    public Retrofit invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // the API host is a setting: the system property api.base.url, else the app's own host
        builder.baseUrl(System.getProperty("api.base.url", "http://streamhost.example/api/"));

        // Gson with the default configuration
        Gson gson = new Gson();

        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
        LiveDataCallAdapterFactory callAdapterFactory = new LiveDataCallAdapterFactory();
        builder.addCallAdapterFactory(Objects.requireNonNull(callAdapterFactory, "factory == null"));
        builder.client(Objects.requireNonNull((OkHttpClient) NetworkModule.httpClient.getValue(), "client == null"));
        return builder.build();
    }

    public RetrofitProvider() {
        super(0);
    }
}
