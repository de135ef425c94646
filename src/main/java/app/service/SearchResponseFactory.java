/*
 * Builds an EventViewModelFactory for injection, using the ApiService bound under
 * EventApiServiceToken.
 */
package app.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.DKodeinAware;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgBindingKodein;

import app.data.api.ApiService;
import app.ui.events.viewmodel.EventViewModelFactory;

public final class SearchResponseFactory extends Lambda<EventViewModelFactory> implements Function1<NoArgBindingKodein<? extends Object>, EventViewModelFactory> {
    public static final SearchResponseFactory INSTANCE = new SearchResponseFactory();

    @Override
    public EventViewModelFactory invoke(NoArgBindingKodein<? extends Object> receiver) {
        DKodeinAware context = receiver;
        // The service comes from Kodein under this token with no tag, so a binding for
        // EventApiServiceToken must already exist.
        ApiService apiService = context.getDkodein().Instance(TypesKt.TT(new EventApiServiceToken()), null);
        return new EventViewModelFactory(apiService);
    }

    public SearchResponseFactory() {
        super(1);
    }
}
