package app.service;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.kodein.di.bindings.NoArgSimpleBindingKodein;

import retrofit2.Retrofit;

import app.data.api.ApiService;
import app.data.api.NetworkModule;

public final class ApiServiceProxyFactory extends Lambda<ApiService> implements Function1<NoArgSimpleBindingKodein<? extends Object>, ApiService> {
    public static final ApiServiceProxyFactory INSTANCE = new ApiServiceProxyFactory();

    @Override
    public ApiService invoke(NoArgSimpleBindingKodein<? extends Object> receiver) {
        OkHttpClient httpClient = (OkHttpClient) NetworkModule.httpClient.getValue();
        OkHttpClient.Builder clientBuilder = httpClient.newBuilder();
        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) NetworkModule.loggingInterceptor.getValue();
        if (loggingInterceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        clientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient client = clientBuilder.build();

        Retrofit baseRetrofit = (Retrofit) NetworkModule.retrofit.getValue();
        Retrofit.Builder retrofitBuilder = baseRetrofit.newBuilder();
        retrofitBuilder.client(Objects.requireNonNull(client, "client == null"));
        Retrofit retrofit = retrofitBuilder.build();

        return retrofit.create(ApiService.class);
    }

    public ApiServiceProxyFactory() {
        super(1);
    }
}
