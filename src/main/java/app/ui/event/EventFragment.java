/*
 * Shows events in a two-column grid and opens playback for the one picked. The constructor sets up
 * kodein, viewModelFactory and viewModel as Lazy values. S wires the grid and its
 * EventClickListener. M observes eventResponse, then calls fetchEvents and feeds each delivered
 * event list into rowsAdapter. The listener sends an event with several streams to
 * StreamSelectorActivity and an event with one stream straight to PlayerActivity.
 */
package app.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.data.api.ApiResult;
import app.data.model.EventsResponse;
import app.data.config.Event;
import app.ui.fragment.GridFragment;
import app.ui.events.viewmodel.EventViewModel;
import app.ui.events.viewmodel.EventViewModelFactory;

import dev.pankaj.yacinetv.data.model.Stream;
import dev.pankaj.yacinetv.tvui.StreamSelectorActivity;
import dev.pankaj.yacinetv.ui.main.PlayerActivity;

import g.a.a.p_2;
import g.a.a.t;
import g.a.a.y;

import i.p.n.h_2;
import i.p.s.b2;
import i.p.s.c1;
import i.p.s.j1;
import i.p.s.w0;
import i.r.u;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import n.p.c.i_2;

import org.kodein.di.Kodein;

public final class EventFragment extends GridFragment implements p_2 {
    private static final int COLUMNS = 2;

    /**
     * The static initializer fills this before any constructor runs, so the constructor can always
     * read indices 0 and 1 when it binds the delegates.
     */
    public static final KProperty[] delegatedProperties;
    public final Lazy kodein;
    public final Lazy viewModelFactory;
    public final Lazy viewModel;
    /**
     * Created once in the constructor rather than per view, so the same instance is handed to the
     * grid in S and filled by M's observer.
     */
    public i.p.s.b rowsAdapter;

    // Property references handed to the kodein and viewModelFactory delegates
    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl kodeinProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EventFragment.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;");
        Reflection.property1(kodeinProperty);
        properties[0] = kodeinProperty;
        PropertyReference1Impl factoryProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EventFragment.class), "viewModelFactory",
                "getViewModelFactory()Ldev/pankaj/yacinetv/ui/event/viewmodel/EventViewModelFactory;");
        Reflection.property1(factoryProperty);
        properties[1] = factoryProperty;
        delegatedProperties = properties;
    }

    @Override
    public void M(Bundle bundle) {
        // The observer is registered before fetchEvents is called, so it is already in place when
        // that fetch's result is posted.
        J = true;
        ((EventViewModel) viewModel.getValue()).eventResponse.e(getViewLifecycleOwner(), new u() {
            @Override
            public void a(Object o) {
                ApiResult result = (ApiResult) o;
                // Empty shows the spinner and a value hides it; any other result, such as
                // ApiResultError, leaves both spinner and grid unchanged.
                if (result instanceof ApiResult.ApiResultEmpty) {
                    EventFragment.this.updateSpinner(true);
                } else if (result instanceof ApiResult.ApiResultValue) {
                    EventFragment.this.updateSpinner(false);
                    EventsResponse response = (EventsResponse) result.data;
                    // A value whose data is null still hides the spinner but leaves the grid as it
                    // was.
                    if (response != null) {
                        // Replaces the grid's items with the event list, so a result delivered
                        // again to a recreated view does not add the same events twice.
                        EventFragment.this.rowsAdapter.i();
                        EventFragment.this.rowsAdapter.h(0, response.events);
                    }
                }
            }
        });
        ((EventViewModel) viewModel.getValue()).fetchEvents();
    }

    @Override
    public void S(Bundle bundle) {
        super.S(bundle);
        // The column count is forced to COLUMNS below, and the field is written only when it
        // differs.
        b2 gridPresenter = new b2(2);
        // number of columns
        if (gridPresenter.a_4 != COLUMNS) {
            gridPresenter.a_4 = COLUMNS;
        }
        P0(gridPresenter);
        i0 = rowsAdapter;
        S0();
        // The listener always goes into g0, and into f0.g only when f0 is already non-null.
        EventClickListener listener = (EventClickListener) (g0 = new EventClickListener());
        b2 presenter = this.f0;
        if (presenter != null) {
            presenter.g = listener;
        }
        h_2.p_2 stateEvent = this.e0;
        stateEvent.c.a(stateEvent);
    }

    @Override
    public t<?> n() {
        g.a.a.h_2 companion = g.a.a.h_2.b;
        return g.a.a.h_2.a;
    }

    public EventFragment() {
        // kodein is bound to delegatedProperties[0]; viewModelFactory is then looked up for this
        // fragment by the type token in EventViewModelType and bound to delegatedProperties[1].
        g.a.a.n0.b<Object> kodeinDelegate = g.b.d.o.c.g(this);
        KProperty kodeinProperty = delegatedProperties[0];
        kodein = ((g.a.a.n0.c) kodeinDelegate).a(this, kodeinProperty);
        viewModelFactory = g.b.d.o.c.c(this, g.a.a.a.b(new EventViewModelType()), null).a(this, delegatedProperties[1]);
        // Calls viewModelFactory.getValue() only when invoke runs, not while the constructor runs.
        final class FactoryProducer extends i_2 implements n.p.b.a<EventViewModelFactory> {
            @Override
            public EventViewModelFactory invoke() {
                Lazy factory = EventFragment.this.viewModelFactory;
                return (EventViewModelFactory) factory.getValue();
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        EventFragmentProvider fragmentProvider = new EventFragmentProvider(this);
        // The store provider wraps this fragment, so EventViewModel is kept in this fragment's own
        // ViewModelStore and built by FactoryProducer's factory.
        viewModel = h.a.a.b.a.C(this, Reflection.getOrCreateKotlinClass(EventViewModel.class), new EventViewModelStoreProvider(fragmentProvider), factoryProducer);
        rowsAdapter = new i.p.s.b(new EventViewModelAdapter());
    }

    @Override
    public void onDestroyGrid() {}

    @Override
    public void Y() {
        super.Y();
    }

    @Override
    public Kodein h() {
        Lazy kodein = this.kodein;
        return (Kodein) kodein.getValue();
    }

    @Override
    public y m() {
        return null;
    }

    public final class EventClickListener implements w0 {
        @Override
        public void a(c1.a itemViewHolder, Object item, j1.b rowViewHolder, Object row) {
            // Items that are not an Event are ignored.
            if (item instanceof Event) {
                Event event = (Event) item;
                // The stream count chooses the path: with three streams StreamSelectorActivity
                // gets the whole channel, with one stream PlayerActivity starts at once, and with
                // zero nothing happens.
                if (event.channel.getStreams().size() > 1) {
                    Intent intent = new Intent(EventFragment.this.t(), StreamSelectorActivity.class);
                    intent.putExtra("channel", event.channel);
                    EventFragment.this.startActivity(intent);
                } else if (!event.channel.getStreams().isEmpty()) {
                    Context context = EventFragment.this.requireContext();
                    // This is reached only with exactly one stream, because counts above one took
                    // the branch above.
                    Stream stream = n.m.a.a(event.channel.getStreams());
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("stream", stream);
                    context.startActivity(intent);
                }
            }
        }
    }
}
