package app.service;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Objects;

import o.c0;

import q.d0;
import q.h0;
import q.i0;

import app.data.api.ApiService;
import app.data.api.NetworkModule;

public final class ApiServiceProxyFactory extends n.p.c.i_2 implements n.p.b.l_2<g.a.a.o0.l_2<? extends Object>, ApiService> {
    public static final ApiServiceProxyFactory INSTANCE = new ApiServiceProxyFactory();

    @Override
    public Object c(Object receiver) {
        c0 httpClient = (c0) NetworkModule.httpClient.getValue();
        c0.b clientBuilder = new c0.b(httpClient);
        o.p0.b loggingInterceptor = (o.p0.b) NetworkModule.loggingInterceptor.getValue();
        if (loggingInterceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        clientBuilder.e.add(loggingInterceptor);
        c0 client = new c0(clientBuilder);

        i0 baseRetrofit = (i0) NetworkModule.retrofit.getValue();
        i0.a retrofitBuilder = new i0.a(baseRetrofit);
        retrofitBuilder.b = Objects.requireNonNull((o.j_2.a) Objects.requireNonNull(client, "client == null"), "factory == null");
        i0 retrofit = retrofitBuilder.a();

        // validate the service interface before creating the proxy
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(ApiService.class);
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != ApiService.class) {
                    message.append(" which is an interface of ");
                    message.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }
        if (retrofit.g) {
            d0 platform = d0.b;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                new h0(retrofit, ApiService.class));
    }

    public ApiServiceProxyFactory() {
        super(1);
    }
}
