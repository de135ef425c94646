/*
 * Builds a SplashViewModelFactory for injection, using the ApiService bound under
 * SplashApiServiceToken.
 */
package app.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.DKodeinAware;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgBindingKodein;

import app.data.api.ApiService;
import app.ui.splash.viewmodel.SplashViewModelFactory;

public final class EventsResponseFactory extends Lambda<SplashViewModelFactory> implements Function1<NoArgBindingKodein<? extends Object>, SplashViewModelFactory> {
    public static final EventsResponseFactory INSTANCE = new EventsResponseFactory();

    @Override
    public SplashViewModelFactory invoke(NoArgBindingKodein<? extends Object> receiver) {
        DKodeinAware context = receiver;
        // The service comes from Kodein under this token with no tag, so a binding for
        // SplashApiServiceToken must already exist.
        ApiService apiService = context.getDkodein().Instance(TypesKt.TT(new SplashApiServiceToken()), null);
        return new SplashViewModelFactory(apiService);
    }

    public EventsResponseFactory() {
        super(1);
    }
}
