/*
 * Lazily supplies the HTTP logging interceptor that NetworkModule holds and ApiServiceProxyFactory
 * adds to its client.
 */
package app.data.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider extends Lambda<HttpLoggingInterceptor> implements Function0<HttpLoggingInterceptor> {
    public static final LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();

    @Override
    public HttpLoggingInterceptor invoke() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE records no request or response, so the interceptor is present but silent.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    public LoggingInterceptorProvider() {
        super(0);
    }
}
