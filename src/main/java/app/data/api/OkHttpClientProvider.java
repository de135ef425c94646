package app.data.api;

import java.util.concurrent.TimeUnit;

import o.c0;

public final class OkHttpClientProvider extends n.p.c.i_2 implements n.p.b.a<c0> {
    public static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    @Override
    public Object invoke() {
        c0.b builder = new c0.b();
        // 20 second timeout
        builder.y = o.o0.e_2.c("timeout", 20L, TimeUnit.SECONDS);
        builder.v = true;
        builder.u_2 = true;
        HeaderInterceptor headerInterceptor = HeaderInterceptor.INSTANCE;
        builder.e.add(headerInterceptor);
        return new c0(builder);
    }

    public OkHttpClientProvider() {
        super(0);
    }
}
