package app.service;

import app.data.api.ApiService;
import app.ui.livetv.viewmodel.LiveTvViewModelFactory;

public final class ChannelsResponseFactory extends n.p.c.i_2 implements n.p.b.l_2<g.a.a.o0.j_2<? extends Object>, LiveTvViewModelFactory> {
    public static final ChannelsResponseFactory INSTANCE = new ChannelsResponseFactory();

    @Override
    public Object c(Object receiver) {
        g.a.a.j_2 context = (g.a.a.o0.j_2) receiver;
        ApiService apiService = context.b().a(g.a.a.a.b(new ApiServiceTokenSecond()), null);
        return new LiveTvViewModelFactory(apiService);
    }

    public ChannelsResponseFactory() {
        super(1);
    }
}
