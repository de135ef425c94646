package app.data.api;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;

import j.d.d.r;
import j.d.d.t;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import o.c0;
import o.y;

import q.i0;

public final class RetrofitProvider extends n.p.c.i_2 implements n.p.b.a<i0> {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    @Override
    public Object invoke() {
        i0.a builder = new i0.a();
        Objects.requireNonNull("http://streamhost.example/api/", "baseUrl == null");
        y.a urlBuilder = new y.a();
        urlBuilder.d(null, "http://streamhost.example/api/");
        y baseUrl = urlBuilder.a();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        builder.c = baseUrl;

        // Gson with the default configuration
        Excluder excluder = Excluder.k;
        r longSerializationPolicy = r.DEFAULT;
        j.d.d.c fieldNamingPolicy = j.d.d.c.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<t> factories = new ArrayList<>();
        ArrayList<t> hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList<t> allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList<t> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        Gson gson = new Gson(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false,
                longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);

        q.n0.a.a converterFactory = new q.n0.a.a(gson);
        builder.d.add(Objects.requireNonNull(converterFactory, "factory == null"));
        LiveDataCallAdapterFactory callAdapterFactory = new LiveDataCallAdapterFactory();
        builder.e.add(Objects.requireNonNull(callAdapterFactory, "factory == null"));
        builder.b = Objects.requireNonNull((o.j_2.a) Objects.requireNonNull((c0) NetworkModule.httpClient.getValue(), "client == null"),
                "factory == null");
        return builder.a();
    }

    public RetrofitProvider() {
        super(0);
    }
}
