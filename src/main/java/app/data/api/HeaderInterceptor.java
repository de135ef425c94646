package app.data.api;

import o.f0;
import o.j0;
import o.z;

public final class HeaderInterceptor implements z {
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    @Override
    public final j0 a(z.a chain) {
        o.o0.h.f realChain = (o.o0.h.f) chain;
        f0 originalRequest = realChain.e;
        f0.a requestBuilder = new f0.a(originalRequest);
        requestBuilder.b("Accept", "application/json");
        return realChain.b(requestBuilder.a(), realChain.b, realChain.c);
    }
}
