/*
 * Shows the live TV channels of one category in an auto-fitting grid and opens the player for a
 * tapped channel. Navigation arguments give the category. The constructor wires a LiveTvViewModel
 * kept in this fragment's own ViewModelStore, with a factory looked up lazily through Kodein, and
 * builds the adapter with the click handler. onActivityCreated then adds the ad banner, sets the
 * toolbar title, configures the list, observes channel results and finally asks the view model to
 * load the category's channels.
 */
package dev.pankaj.yacinetv.ui.livetv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yacinenew.tv21.alpha.R;

import dev.pankaj.yacinetv.data.model.Channel;
import dev.pankaj.yacinetv.data.model.Stream;
import dev.pankaj.yacinetv.ui.main.MainActivity;
import dev.pankaj.yacinetv.ui.main.PlayerActivity;
import dev.pankaj.yacinetv.utils.AutoFitGridLayoutManager;

import org.kodein.di.TypesKt;

import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.data.api.ApiResult;
import app.data.model.ChannelsResponse;
import app.databinding.ChannelBinding;
import ui.base.BaseFragment;
import app.ui.livetv.ChannelArgs;
import app.ui.livetv.ChannelRetryAction;
import app.ui.livetv.adapter.ChannelAdapter;
import app.ui.livetv.viewmodel.LiveTvViewModel;
import app.ui.livetv.viewmodel.LiveTvViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChannelFragment extends BaseFragment<ChannelBinding> {

    /**
     * Filled by the static block before any instance exists; element 0 is the viewModelFactory
     * property handed to provideDelegate in the field initializer below.
     */
    public static final KProperty[] delegates;

    /**
     * Arguments are parsed into ChannelArgs only on the first getArgs() call; a fragment without
     * arguments throws at that point, from ChannelArgumentsProvider.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(
            ChannelArgs.class), new ChannelArgumentsProvider(this));

    /**
     * Kodein resolves the factory by the LiveTvViewModelFactoryToken type; the resulting lazy is
     * read only through FactoryProvider when the view model is first created.
     */
    public final kotlin.Lazy viewModelFactory$delegate = org.kodein.di.KodeinAwareKt.Instance(this,
            TypesKt.TT(new LiveTvViewModelFactoryToken()), null).provideDelegate(this, ChannelFragment.delegates[0]);

    public final kotlin.Lazy viewModel$delegate;

    public final ChannelAdapter channelAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RelativeLayout adView = ((ChannelBinding) this.getBinding()).adView;
        Intrinsics.checkExpressionValueIsNotNull(adView, "binding.adView");
        this.addAdBanner(adView);
        ((MainActivity) requireActivity()).setToolbarTitle(this.getArgs().category.getName());
        RecyclerView list = ((ChannelBinding) getBinding()).list;

        // setHasFixedSize tells RecyclerView that adapter changes do not resize the list itself.
        list.setHasFixedSize(true);
        Context context = list.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");

        // 120 dp converted to pixels for the column width: at density 2.0 this is
        // Math.round(240.0) = 240 px, and at 1.5 it is 180 px.
        int columnWidth = Math.round(120 * context.getResources().getDisplayMetrics().density);
        list.setLayoutManager(new AutoFitGridLayoutManager(context, columnWidth));

        list.setAdapter(this.channelAdapter);
        // Observing with the view lifecycle owner ties the observer to the current view, so a
        // recreated view registers a fresh one without duplicates.
        this.getViewModel().channelsLiveData.observe(getViewLifecycleOwner(), new ChannelsObserver(this) {
            @Override
            public void onChanged(Object o) {
                ApiResult result = (ApiResult) o;
                // Empty shows the loading indicator, error shows the no-internet view with a retry
                // action built on this observer, and a value hides loading and submits the
                // channels if its data is not null.
                if (result instanceof ApiResult.ApiResultEmpty) {
                    ChannelFragment.this.setLoadingVisible(true);
                } else if (result instanceof ApiResult.ApiResultError) {
                    ChannelFragment.this.setNoInternetVisible(true, new ChannelRetryAction(this));
                } else if (result instanceof ApiResult.ApiResultValue) {
                    ChannelFragment.this.setLoadingVisible(false);
                    ChannelsResponse data = (ChannelsResponse) result.data;
                    if (data != null) {
                        ViewGroup channelList = ((ChannelBinding) ChannelFragment.this.getBinding()).list;
                        Intrinsics.checkExpressionValueIsNotNull(channelList, "binding.list");
                        // The layout animation is set before submitList so the newly submitted
                        // items animate in.
                        channelList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(ChannelFragment.this.requireContext(),
                                R.anim.layout_animation));
                        ChannelFragment.this.channelAdapter.submitList(data.channels);
                    }
                }
            }
        });
        // Loading starts only after the observer is attached; the category id becomes a string, so
        // id 12 is sent as "12".
        this.getViewModel().loadChannels(String.valueOf(this.getArgs().category.getId()));
    }

    /** Watches the channel request; the retry reaches the fragment through it. */
    public abstract static class ChannelsObserver implements Observer {
        public final ChannelFragment fragment;

        ChannelsObserver(ChannelFragment fragment) {
            this.fragment = fragment;
        }
    }

    public final LiveTvViewModel getViewModel() {
        return (LiveTvViewModel) this.viewModel$delegate.getValue();
    }

    public ChannelFragment() {
        super(R.layout.fragment_channel, ChannelFragmentBinder.INSTANCE);

        final class FactoryProvider extends Lambda<LiveTvViewModelFactory> implements Function0<LiveTvViewModelFactory> {
            @Override
            public LiveTvViewModelFactory invoke() {
                // The factory lookup runs only here, when the view model is first requested.
                kotlin.Lazy factoryLazy = ChannelFragment.this.viewModelFactory$delegate;
                KProperty property = ChannelFragment.delegates[0];
                return (LiveTvViewModelFactory) factoryLazy.getValue();
            }

            FactoryProvider() {
                super(0);
            }
        }
        FactoryProvider factoryProvider = new FactoryProvider();
        // The owner provider returns this fragment, so ChannelStoreProvider yields the fragment's
        // own ViewModelStore and the view model is scoped to this fragment, not the activity.
        ChannelOwnerProvider ownerProvider = new ChannelOwnerProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveTvViewModel.class),
                new ChannelStoreProvider(ownerProvider), factoryProvider);

        // Opens the player with the channel's stream.
        final class ChannelClickHandler extends Lambda<kotlin.Unit> implements Function1<Channel, kotlin.Unit> {
            @Override
            public kotlin.Unit invoke(Channel p1) {
                Channel channel = (Channel) p1;
                if (channel == null) {
                    Intrinsics.checkParameterIsNotNull(channel, "channel");
                    throw null;
                }
                // A channel with no streams is ignored; otherwise only the first stream is used,
                // so a channel with three streams opens its first one in PlayerActivity under the
                // "stream" extra.
                if (!channel.getStreams().isEmpty()) {
                    Context context = ChannelFragment.this.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                    Stream stream = kotlin.collections.CollectionsKt.first(channel.getStreams());
                    if (stream == null) {
                        Intrinsics.checkParameterIsNotNull(stream, "stream");
                        throw null;
                    }
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("stream", stream);
                    context.startActivity(intent);
                }
                return kotlin.Unit.INSTANCE;
            }

            ChannelClickHandler() {
                super(1);
            }
        }
        this.channelAdapter = new ChannelAdapter(new ChannelClickHandler());
    }

    public final ChannelArgs getArgs() {
        return (ChannelArgs) this.argsLazy.getValue();
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Property metadata for the injected view model factory.
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl factoryProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChannelFragment.class), "viewModelFactory",
                "getViewModelFactory()Ldev/pankaj/yacinetv/ui/livetv/viewmodel/LiveTvViewModelFactory;");
        Reflection.property1(factoryProperty);
        properties[0] = factoryProperty;
        delegates = properties;
    }
}
