package dev.pankaj.yacinetv.ui.livetv;

import i.r.g0;
import i.r.h0;

import n.p.b.a;
import n.p.c.h_2;
import n.p.c.i_2;

/**
 * Looks up the view model store of whatever owner the producer returns, at call time.
 */
public final class ChannelStoreProvider extends i_2 implements a<g0> {
    public final a ownerProducer;

    @Override
    public g0 invoke() {
        // Owner must implement the store owner interface; the cast fails otherwise.
        g0 store = ((h0) this.ownerProducer.invoke()).l();
        h_2.b(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ChannelStoreProvider(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
