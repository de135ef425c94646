/*
 * Builds the shared OkHttp client with a connect timeout, redirect following and the JSON Accept
 * header interceptor.
 */
package app.data.api;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    @Override
    public OkHttpClient invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 20 second timeout
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        // Redirects are followed automatically, including moves between HTTP and HTTPS by the next
        // setting.
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        HeaderInterceptor headerInterceptor = HeaderInterceptor.INSTANCE;
        // As an application interceptor, it runs once per call, before any redirect is followed.
        builder.addInterceptor(headerInterceptor);
        return builder.build();
    }

    public OkHttpClientProvider() {
        super(0);
    }
}
