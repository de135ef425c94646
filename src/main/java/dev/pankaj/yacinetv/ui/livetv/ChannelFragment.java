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

import g.a.a.a;

import i.r.u;
import i.v.e_2;

import j.d.b.c.g.a.w;

import app.data.api.ApiResult;
import app.data.model.ChannelsResponse;
import app.databinding.ChannelBinding;
import ui.base.BaseFragment;
import app.ui.livetv.ChannelArgs;
import app.ui.livetv.ChannelRetryAction;
import app.ui.livetv.adapter.ChannelAdapter;
import app.ui.livetv.viewmodel.LiveTvViewModel;
import app.ui.livetv.viewmodel.LiveTvViewModelFactory;

import n.p.b.l_2;
import n.p.c.h_2;
import n.p.c.i_2;
import n.p.c.n_2;
import n.p.c.q_2;
import n.r.g_2;

/**
 * Lists the channels of one category in an auto-fitting grid; tapping a channel opens its first
 * stream in the player.
 */
public final class ChannelFragment extends BaseFragment<ChannelBinding> {

    public static final g_2[] delegates;

    /**
     * Arguments are read lazily from the fragment bundle; access throws if the fragment was
     * created without arguments.
     */
    public final e_2 argsLazy = new e_2<>(q_2.a(
            ChannelArgs.class), new ChannelArgumentsProvider(this));

    public final n.c viewModelFactory$delegate = g.b.d.o.c.c(this,
            a.b(new ChannelViewModelFactoryDelegate()), null).a(this, ChannelFragment.delegates[0]);

    public final n.c viewModel$delegate;

    public final ChannelAdapter channelAdapter;

    /**
     * Views are set up here, after the binding exists, and the channel request is fired at the
     * end.
     */
    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        RelativeLayout adView = ((ChannelBinding) this.getBinding()).adView;
        h_2.b(adView, "binding.adView");
        this.addAdBanner(adView);
        ((MainActivity) w0()).setToolbarTitle(this.getArgs().channel.getName());
        RecyclerView list = ((ChannelBinding) getBinding()).list;

        list.setHasFixedSize(true);
        Context context = list.getContext();
        h_2.b(context, "context");

        // Column width of 120 is converted to pixels; the grid fits as many columns as the width
        // allows.
        int columnWidth = w.Q0(120);
        list.setLayoutManager(new AutoFitGridLayoutManager(context, columnWidth));

        list.setAdapter(this.channelAdapter);
        // Observed with the view lifecycle owner so updates stop when the view is destroyed but
        // the fragment remains.
        this.getViewModel().channelsLiveData.e(F(), new u() {
            @Override
            public void a(Object o) {
                ApiResult result = (ApiResult) o;
                if (result instanceof ApiResult.ApiResultEmpty) {
                    // Empty result means loading, unlike the splash screen where it hides the
                    // no-internet view.
                    ChannelFragment.this.setLoadingVisible(true);
                } else if (result instanceof ApiResult.ApiResultError) {
                    ChannelFragment.this.setNoInternetVisible(true, new ChannelRetryAction(this));
                } else if (result instanceof ApiResult.ApiResultValue) {
                    ChannelFragment.this.setLoadingVisible(false);
                    ChannelsResponse data = (ChannelsResponse) result.value;
                    if (data != null) {
                        ViewGroup channelList = ((ChannelBinding) ChannelFragment.this.getBinding()).list;
                        h_2.b(channelList, "binding.list");
                        // Layout animation is set before new items arrive so the grid animates
                        // them in.
                        channelList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(ChannelFragment.this.x0(),
                                R.anim.layout_animation));
                        ChannelFragment.this.channelAdapter.l(data.channels);
                    }
                }
            }
        });
        // The category id is passed as a string; the request starts after the observer is
        // attached.
        this.getViewModel().loadChannels(String.valueOf(this.getArgs().channel.getId()));
    }

    public final LiveTvViewModel getViewModel() {
        return (LiveTvViewModel) this.viewModel$delegate.getValue();
    }

    public ChannelFragment() {
        super(R.layout.fragment_channel, ChannelFragmentBinder.INSTANCE);

        final class FactoryProvider extends i_2 implements n.p.b.a<LiveTvViewModelFactory> {
            @Override
            public LiveTvViewModelFactory invoke() {
                n.c factoryLazy = ChannelFragment.this.viewModelFactory$delegate;
                g_2 property = ChannelFragment.delegates[0];
                return (LiveTvViewModelFactory) factoryLazy.getValue();
            }

            FactoryProvider() {
                super(0);
            }
        }
        FactoryProvider factoryProvider = new FactoryProvider();
        ChannelOwnerProvider ownerProvider = new ChannelOwnerProvider(this);
        // The view model lives in this fragment's own store, not the activity's, so it is cleared
        // with the fragment.
        this.viewModel$delegate = h.a.a.b.a.C(this, q_2.a(LiveTvViewModel.class),
                new ChannelStoreProvider(ownerProvider), factoryProvider);

        // Opens the player with the channel's stream.
        final class ChannelClickHandler extends i_2 implements l_2<Channel, n.l_2> {
            @Override
            public Object c(Object p1) {
                Channel channel = (Channel) p1;
                if (channel == null) {
                    h_2.f("channel");
                    throw null;
                }
                // Channels without streams are ignored; otherwise the first stream is sent to the
                // player.
                if (!channel.getStreams().isEmpty()) {
                    Context context = ChannelFragment.this.x0();
                    h_2.b(context, "requireContext()");
                    Stream stream = n.m.a.a(channel.getStreams());
                    if (stream == null) {
                        h_2.f("stream");
                        throw null;
                    }
                    Intent intent = new Intent(context, PlayerActivity.class);
                    // The stream object travels as an intent extra, so it must stay serializable
                    // or parcelable.
                    intent.putExtra("stream", stream);
                    context.startActivity(intent);
                }
                return n.l_2.a;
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
    public void onContentReady() {
    }

    @Override
    public void Y() {
        super.Y();
    }

    // Property metadata for the injected view model factory.
    static {
        g_2[] properties = new g_2[1];
        n_2 factoryProperty = new n_2(q_2.a(ChannelFragment.class), "viewModelFactory",
                "getViewModelFactory()Ldev/pankaj/yacinetv/ui/livetv/viewmodel/LiveTvViewModelFactory;");
        q_2.c(factoryProperty);
        properties[0] = factoryProperty;
        delegates = properties;
    }
}
