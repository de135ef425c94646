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

import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypesKt;
import org.kodein.di.android.KodeinPropertyDelegateProvider;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

/**
 * Grid of live events; loads them through EventViewModel and opens a stream picker or the player
 * when one is clicked.
 */
public final class EventFragment extends GridFragment implements KodeinAware {
    private static final int COLUMNS = 2;

    public static final KProperty[] delegatedProperties;
    public final Lazy kodein;
    public final Lazy viewModelFactory;
    public final Lazy viewModel;
    public ArrayObjectAdapter rowsAdapter;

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
    public void onActivityCreated(Bundle bundle) {
        // Must run before the observer is attached; the observer is bound to the view lifecycle,
        // so updates stop when the view is destroyed.
        super.onActivityCreated(bundle);
        ((EventViewModel) viewModel.getValue()).eventResponse.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ApiResult result = (ApiResult) o;
                // Empty shows the spinner; Value hides it, and a null payload leaves the grid
                // unchanged. Any other result type is ignored here.
                if (result instanceof ApiResult.ApiResultEmpty) {
                    EventFragment.this.updateSpinner(true);
                } else if (result instanceof ApiResult.ApiResultValue) {
                    EventFragment.this.updateSpinner(false);
                    EventsResponse response = (EventsResponse) result.data;
                    if (response != null) {
                        // Inserts the whole event list at index 0, ahead of anything already in
                        // the adapter.
                        EventFragment.this.rowsAdapter.addAll(0, response.events);
                    }
                }
            }
        });
        ((EventViewModel) viewModel.getValue()).fetchEvents();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(2);
        // number of columns
        if (gridPresenter.getNumberOfColumns() != COLUMNS) {
            gridPresenter.setNumberOfColumns(COLUMNS);
        }
        setGridPresenter(gridPresenter);
        // The adapter is assigned before S0 so the grid has data to bind when it is set up.
        gridAdapter = rowsAdapter;
        bindGridAdapter();
        EventClickListener listener = (EventClickListener) (itemViewClickedListener = new EventClickListener());
        VerticalGridPresenter presenter = this.gridPresenter;
        // The presenter may be absent; the listener is still kept in g0 either way.
        if (presenter != null) {
            presenter.setOnItemViewClickedListener(listener);
        }
        BrowseSupportFragment.MainFragmentAdapter stateEvent = this.gridPresenterSelectionListener;
        stateEvent.getFragmentHost().notifyDataReady(stateEvent);
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    public EventFragment() {
        KodeinPropertyDelegateProvider<Object> kodeinDelegate = org.kodein.di.android.x.ClosestKt.closestKodein(this);
        KProperty kodeinProperty = delegatedProperties[0];
        // Indices into delegatedProperties must match the order filled in the static block: 0 is
        // kodein, 1 is viewModelFactory.
        kodein = kodeinDelegate.provideDelegate(this, kodeinProperty);
        viewModelFactory = KodeinAwareKt.Instance(this, TypesKt.TT(new EventViewModelType()), null).provideDelegate(this, delegatedProperties[1]);
        final class FactoryProducer extends Lambda<EventViewModelFactory> implements Function0<EventViewModelFactory> {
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
        // The ViewModel is created lazily in this fragment's own store, with the factory resolved
        // from Kodein on first use.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EventViewModel.class), new EventViewModelStoreProvider(fragmentProvider), factoryProducer);
        rowsAdapter = new ArrayObjectAdapter(new EventViewModelAdapter());
    }

    @Override
    public void onDestroyGrid() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Kodein getKodein() {
        Lazy kodein = this.kodein;
        return (Kodein) kodein.getValue();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    public final class EventClickListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof Event) {
                Event event = (Event) item;
                // More than one stream sends the whole channel to the selector; exactly one plays
                // directly; a channel with no streams does nothing.
                if (event.channel.getStreams().size() > 1) {
                    Intent intent = new Intent(EventFragment.this.requireActivity(), StreamSelectorActivity.class);
                    intent.putExtra("channel", event.channel);
                    EventFragment.this.startActivity(intent);
                } else if (!event.channel.getStreams().isEmpty()) {
                    Context context = EventFragment.this.requireContext();
                    // With a single stream this picks that one.
                    Stream stream = kotlin.collections.CollectionsKt.first(event.channel.getStreams());
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("stream", stream);
                    context.startActivity(intent);
                }
            }
        }
    }
}
