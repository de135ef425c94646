package app.data.api;

import j.d.b.c.g.a.w;

public final class NetworkModule {
    public static final NetworkModule INSTANCE = new NetworkModule();
    public static final n.c loggingInterceptor = w.k0(LoggingInterceptorProvider.INSTANCE);
    public static final n.c httpClient = w.k0(OkHttpClientProvider.INSTANCE);
    public static final n.c retrofit = w.k0(RetrofitProvider.INSTANCE);
}
