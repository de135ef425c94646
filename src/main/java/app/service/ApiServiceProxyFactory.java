/*
 * Creates the ApiService for dependency injection. It copies the shared HTTP client with the
 * logging interceptor added, gives that copy to a Retrofit derived from the shared one, and checks
 * that ApiService and every interface it extends take no type parameters. Retrofit then builds the
 * proxy. The shared client and Retrofit keep their original setup, so only this service's calls
 * pass through the logger.
 */
package app.service;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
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
        // newBuilder returns a builder for a separate client, so adding an interceptor here leaves
        // the shared client unchanged.
        OkHttpClient.Builder clientBuilder = httpClient.newBuilder();
        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) NetworkModule.loggingInterceptor.getValue();
        // The lazy provider always builds an interceptor, so this branch only fires if that
        // provider changes.
        if (loggingInterceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        // Added after the header interceptor, so the logger sees the request with the Accept
        // header already set.
        clientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient client = clientBuilder.build();

        Retrofit baseRetrofit = (Retrofit) NetworkModule.retrofit.getValue();
        // The copy keeps the base URL, converter and call adapter, and only its client is replaced
        // below.
        Retrofit.Builder retrofitBuilder = baseRetrofit.newBuilder();
        retrofitBuilder.client(Objects.requireNonNull(client, "client == null"));
        Retrofit retrofit = retrofitBuilder.build();

        // validate the service interface before creating the proxy
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks ApiService and the interfaces it extends breadth first, so generic parents are
        // caught as well as the service itself.
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(ApiService.class);
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                // The extra wording names ApiService when the generic type is a parent rather than
                // the service itself.
                if (candidate != ApiService.class) {
                    message.append(" which is an interface of ");
                    message.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            // Parents are queued here, and the loop ends once an interface with no parents has
            // been taken.
            Collections.addAll(check, candidate.getInterfaces());
        }
        // Retrofit builds the proxy and validates each method on first use
        return retrofit.create(ApiService.class);
    }

    public ApiServiceProxyFactory() {
        super(1);
    }
}
