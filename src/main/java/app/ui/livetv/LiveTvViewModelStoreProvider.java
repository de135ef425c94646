/*
 * Yields a ViewModelStore from whatever owner its producer returns; LiveTvFragment passes a
 * LiveTvFragmentProvider, so the store is that fragment's own.
 */
package app.ui.livetv;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import n.p.c.i_2;

public final class LiveTvViewModelStoreProvider extends i_2 implements n.p.b.a<ViewModelStore> {

    public final n.p.b.a ownerProducer;

    @Override
    public ViewModelStore invoke() {
        // Calls the producer on each invoke; a result that is not a ViewModelStoreOwner throws
        // ClassCastException at the cast.
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return store;
    }

    public LiveTvViewModelStoreProvider(n.p.b.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
