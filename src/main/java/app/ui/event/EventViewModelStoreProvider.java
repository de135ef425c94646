/*
 * Resolves a ViewModelStore on demand from whatever owner its producer yields; EventFragment
 * passes an EventFragmentProvider, so the store is that fragment's own.
 */
package app.ui.event;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import n.p.c.i_2;

public final class EventViewModelStoreProvider extends i_2 implements n.p.b.a<ViewModelStore> {

    public final n.p.b.a ownerProducer;

    @Override
    public ViewModelStore invoke() {
        // Calls the producer on each invoke; a result that is not a ViewModelStoreOwner fails the
        // cast with ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return store;
    }

    public EventViewModelStoreProvider(n.p.b.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
