package app.service;

import app.data.api.ApiService;
import app.ui.events.viewmodel.EventViewModelFactory;

public final class SearchResponseFactory extends n.p.c.i_2 implements n.p.b.l_2<g.a.a.o0.j_2<? extends Object>, EventViewModelFactory> {
    public static final SearchResponseFactory INSTANCE = new SearchResponseFactory();

    @Override
    public Object c(Object receiver) {
        g.a.a.j_2 context = (g.a.a.o0.j_2) receiver;
        ApiService apiService = context.b().a(g.a.a.a.b(new ApiServiceTokenFourth()), null);
        return new EventViewModelFactory(apiService);
    }

    public SearchResponseFactory() {
        super(1);
    }
}
