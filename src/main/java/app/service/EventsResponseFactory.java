package app.service;

import app.data.api.ApiService;
import app.ui.splash.viewmodel.SplashViewModelFactory;

public final class EventsResponseFactory extends n.p.c.i_2 implements n.p.b.l_2<g.a.a.o0.j_2<? extends Object>, SplashViewModelFactory> {
    public static final EventsResponseFactory INSTANCE = new EventsResponseFactory();

    @Override
    public Object c(Object receiver) {
        g.a.a.j_2 context = (g.a.a.o0.j_2) receiver;
        ApiService apiService = context.b().a(g.a.a.a.b(new ApiServiceTokenAlt()), null);
        return new SplashViewModelFactory(apiService);
    }

    public EventsResponseFactory() {
        super(1);
    }
}
