/*
 * Builds a LiveTvViewModelFactory for injection, using the ApiService bound under
 * LiveTvApiServiceToken.
 */
package app.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.DKodeinAware;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgBindingKodein;

import app.data.api.ApiService;
import app.ui.livetv.viewmodel.LiveTvViewModelFactory;

public final class ChannelsResponseFactory extends Lambda<LiveTvViewModelFactory> implements Function1<NoArgBindingKodein<? extends Object>, LiveTvViewModelFactory> {
    public static final ChannelsResponseFactory INSTANCE = new ChannelsResponseFactory();

    @Override
    public LiveTvViewModelFactory invoke(NoArgBindingKodein<? extends Object> receiver) {
        DKodeinAware context = receiver;
        // The service comes from Kodein under this token with no tag, so a binding for
        // LiveTvApiServiceToken must already exist.
        ApiService apiService = context.getDkodein().Instance(TypesKt.TT(new LiveTvApiServiceToken()), null);
        return new LiveTvViewModelFactory(apiService);
    }

    public ChannelsResponseFactory() {
        super(1);
    }
}
