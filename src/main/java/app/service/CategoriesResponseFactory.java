package app.service;

import app.data.api.ApiService;
import app.ui.search.viewmodel.SearchViewModelFactory;

public final class CategoriesResponseFactory extends n.p.c.i_2 implements n.p.b.l_2<g.a.a.o0.j_2<? extends Object>, SearchViewModelFactory> {
    public static final CategoriesResponseFactory INSTANCE = new CategoriesResponseFactory();

    @Override
    public Object c(Object receiver) {
        g.a.a.j_2 context = (g.a.a.o0.j_2) receiver;
        ApiService apiService = context.b().a(g.a.a.a.b(new ApiServiceTokenThird()), null);
        return new SearchViewModelFactory(apiService);
    }

    public CategoriesResponseFactory() {
        super(1);
    }
}
