/*
 * Shows the channels of one category, whose id is given to the constructor, in a five-column grid
 * and starts playback when one is picked. The constructor sets up kodein, viewModelFactory and a
 * fragment-scoped LiveTvViewModel. S wires the grid and its ChannelClickListener. M observes
 * channelsLiveData, then calls loadChannels with the id and feeds each channel list into
 * rowsAdapter. A click plays a channel's stream directly and never offers a stream choice.
 */
package app.ui.livetv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.data.api.ApiResult;
import app.data.model.ChannelsResponse;
import app.ui.fragment.GridFragment;
import app.ui.livetv.viewmodel.LiveTvViewModel;
import app.ui.livetv.viewmodel.LiveTvViewModelFactory;

import dev.pankaj.yacinetv.data.model.Channel;
import dev.pankaj.yacinetv.data.model.Stream;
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

public final class LiveTvFragment extends GridFragment implements p_2 {
    private static final int COLUMNS = 5;

    /**
     * The static initializer fills this before any constructor runs, so indices 0 and 1 are always
     * set when the delegates are bound.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Fixed at construction and sent to loadChannels as text: 42 becomes "42".
     */
    public final long id;
    public final Lazy kodein;
    public final Lazy viewModelFactory;
    public final Lazy viewModel;
    /**
     * Made once in the constructor, so the grid set up in S and the observer in M share this
     * instance.
     */
    public i.p.s.b rowsAdapter;

    // Property references handed to the kodein and viewModelFactory delegates
    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl kodeinProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveTvFragment.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;");
        Reflection.property1(kodeinProperty);
        properties[0] = kodeinProperty;
        PropertyReference1Impl factoryProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveTvFragment.class), "viewModelFactory",
                "getViewModelFactory()Ldev/pankaj/yacinetv/ui/livetv/viewmodel/LiveTvViewModelFactory;");
        Reflection.property1(factoryProperty);
        properties[1] = factoryProperty;
        delegatedProperties = properties;
    }

    @Override
    public void M(Bundle bundle) {
        // The observer is registered before loadChannels is called, so it is in place when that
        // load's result is posted.
        J = true;
        ((LiveTvViewModel) viewModel.getValue()).channelsLiveData.e(getViewLifecycleOwner(), new u() {
            @Override
            public void a(Object o) {
                ApiResult result = (ApiResult) o;
                // Empty shows the spinner and a value hides it; other results, such as
                // ApiResultError, change neither spinner nor grid.
                if (result instanceof ApiResult.ApiResultEmpty) {
                    LiveTvFragment.this.updateSpinner(true);
                } else if (result instanceof ApiResult.ApiResultValue) {
                    LiveTvFragment.this.updateSpinner(false);
                    ChannelsResponse response = (ChannelsResponse) result.data;
                    // A value with null data hides the spinner and leaves the grid as it was.
                    if (response != null) {
                        // Replaces the grid's items with the channel list, so a result delivered
                        // again to a recreated view does not add the same channels twice.
                        LiveTvFragment.this.rowsAdapter.i();
                        LiveTvFragment.this.rowsAdapter.h(0, response.channels);
                    }
                }
            }
        });
        ((LiveTvViewModel) viewModel.getValue()).loadChannels(String.valueOf(id));
    }

    @Override
    public void S(Bundle bundle) {
        super.S(bundle);
        // The column count is then forced to COLUMNS, 5 here, and the field is written only if it
        // differs.
        b2 gridPresenter = new b2(2);
        // number of columns
        if (gridPresenter.a_4 != COLUMNS) {
            gridPresenter.a_4 = COLUMNS;
        }
        P0(gridPresenter);
        i0 = rowsAdapter;
        S0();
        // The listener always lands in g0, and in f0.g only when f0 is non-null.
        ChannelClickListener listener = (ChannelClickListener) (g0 = new ChannelClickListener());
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

    public LiveTvFragment(long id) {
        this.id = id;
        // Binds kodein first; viewModelFactory is then looked up for this fragment by the type
        // token in LiveTvViewModelType.
        g.a.a.n0.b<Object> kodeinDelegate = g.b.d.o.c.g(this);
        KProperty kodeinProperty = delegatedProperties[0];
        kodein = ((g.a.a.n0.c) kodeinDelegate).a(this, kodeinProperty);
        viewModelFactory = g.b.d.o.c.c(this, g.a.a.a.b(new LiveTvViewModelType()), null).a(this, delegatedProperties[1]);
        // Calls viewModelFactory.getValue() when invoke runs, not during construction.
        final class FactoryProducer extends i_2 implements n.p.b.a<LiveTvViewModelFactory> {
            @Override
            public LiveTvViewModelFactory invoke() {
                Lazy factory = LiveTvFragment.this.viewModelFactory;
                return (LiveTvViewModelFactory) factory.getValue();
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        LiveTvFragmentProvider fragmentProvider = new LiveTvFragmentProvider(this);
        // The store provider wraps this fragment, so LiveTvViewModel lives in this fragment's own
        // ViewModelStore and is built with FactoryProducer's factory.
        viewModel = h.a.a.b.a.C(this, Reflection.getOrCreateKotlinClass(LiveTvViewModel.class), new LiveTvViewModelStoreProvider(fragmentProvider), factoryProducer);
        rowsAdapter = new i.p.s.b(new LiveTvAdapter());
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

    public final class ChannelClickListener implements w0 {
        @Override
        public void a(c1.a itemViewHolder, Object item, j1.b rowViewHolder, Object row) {
            // Non-Channel items are ignored.
            if (item instanceof Channel) {
                Channel channel = (Channel) item;
                // Any non-empty stream list, one stream or five, goes straight to PlayerActivity
                // with the stream n.m.a.a returns; an empty list does nothing.
                if (!channel.getStreams().isEmpty()) {
                    Context context = LiveTvFragment.this.requireContext();
                    Stream stream = n.m.a.a(channel.getStreams());
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("stream", stream);
                    context.startActivity(intent);
                }
            }
        }
    }
}
