/*
 * Holds the shared logging interceptor, HTTP client and Retrofit instance, each built once on
 * first access.
 */
package app.data.api;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NetworkModule {
    public static final NetworkModule INSTANCE = new NetworkModule();
    public static final Lazy loggingInterceptor = LazyKt.lazy(LoggingInterceptorProvider.INSTANCE);
    public static final Lazy httpClient = LazyKt.lazy(OkHttpClientProvider.INSTANCE);
    /**
     * Building Retrofit reads httpClient, so the client is created first if it does not yet exist.
     */
    public static final Lazy retrofit = LazyKt.lazy(RetrofitProvider.INSTANCE);
}
