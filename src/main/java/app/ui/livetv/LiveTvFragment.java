package app.ui.livetv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.data.api.ApiResult;
import app.data.model.ChannelsResponse;
import app.tv.core.common.presenter.ChannelPresenter;
import app.ui.fragment.GridFragment;
import app.ui.livetv.viewmodel.LiveTvViewModel;
import app.ui.livetv.viewmodel.LiveTvViewModelFactory;

import dev.pankaj.yacinetv.data.model.Channel;
import dev.pankaj.yacinetv.data.model.Stream;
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
 * Channel grid for one category id, shown five columns wide; a click plays a channel's first
 * stream.
 */
public final class LiveTvFragment extends GridFragment implements KodeinAware {
    private static final int COLUMNS = 5;

    public static final KProperty[] delegatedProperties;
    public final long id;
    public final Lazy kodein;
    public final Lazy viewModelFactory;
    public final Lazy viewModel;
    public ArrayObjectAdapter rowsAdapter;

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
    public void onActivityCreated(Bundle bundle) {
        // Must run before the observer is attached; the observer follows the view lifecycle.
        super.onActivityCreated(bundle);
        ((LiveTvViewModel) viewModel.getValue()).channelsLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ApiResult result = (ApiResult) o;
                // Empty shows the spinner; Value hides it and a null payload leaves the grid as
                // is. Other result types are ignored.
                if (result instanceof ApiResult.ApiResultEmpty) {
                    LiveTvFragment.this.updateSpinner(true);
                } else if (result instanceof ApiResult.ApiResultValue) {
                    LiveTvFragment.this.updateSpinner(false);
                    ChannelsResponse response = (ChannelsResponse) result.data;
                    if (response != null) {
                        // Inserts the channel list at index 0, ahead of existing items.
                        LiveTvFragment.this.rowsAdapter.addAll(0, response.channels);
                    }
                }
            }
        });
        ((LiveTvViewModel) viewModel.getValue()).loadChannels(String.valueOf(id));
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
        // The adapter is assigned before S0 so the grid binds it during setup.
        gridAdapter = rowsAdapter;
        bindGridAdapter();
        ChannelClickListener listener = (ChannelClickListener) (itemViewClickedListener = new ChannelClickListener());
        VerticalGridPresenter presenter = this.gridPresenter;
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

    public LiveTvFragment(long id) {
        // The id is set first so it is ready before any loading uses it.
        this.id = id;
        KodeinPropertyDelegateProvider<Object> kodeinDelegate = org.kodein.di.android.x.ClosestKt.closestKodein(this);
        KProperty kodeinProperty = delegatedProperties[0];
        // Indices must match the static block order: 0 is kodein, 1 is viewModelFactory.
        kodein = kodeinDelegate.provideDelegate(this, kodeinProperty);
        viewModelFactory = KodeinAwareKt.Instance(this, TypesKt.TT(new LiveTvViewModelType()), null).provideDelegate(this, delegatedProperties[1]);
        final class FactoryProducer extends Lambda<LiveTvViewModelFactory> implements Function0<LiveTvViewModelFactory> {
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
        // The ViewModel lives in this fragment's own store; its factory is fetched from Kodein on
        // first use.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveTvViewModel.class), new LiveTvViewModelStoreProvider(fragmentProvider), factoryProducer);
        rowsAdapter = new ArrayObjectAdapter(new ChannelPresenter());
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

    public final class ChannelClickListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof Channel) {
                Channel channel = (Channel) item;
                // Channels with no streams are ignored; otherwise the first stream goes to the
                // player, even when there are several.
                if (!channel.getStreams().isEmpty()) {
                    Context context = LiveTvFragment.this.requireContext();
                    Stream stream = kotlin.collections.CollectionsKt.first(channel.getStreams());
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("stream", stream);
                    context.startActivity(intent);
                }
            }
        }
    }
}
