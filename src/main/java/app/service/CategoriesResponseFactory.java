/*
 * Builds a SearchViewModelFactory for injection, using the ApiService bound under
 * SearchApiServiceToken.
 */
package app.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.DKodeinAware;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgBindingKodein;

import app.data.api.ApiService;
import app.ui.search.viewmodel.SearchViewModelFactory;

public final class CategoriesResponseFactory extends Lambda<SearchViewModelFactory> implements Function1<NoArgBindingKodein<? extends Object>, SearchViewModelFactory> {
    public static final CategoriesResponseFactory INSTANCE = new CategoriesResponseFactory();

    @Override
    public SearchViewModelFactory invoke(NoArgBindingKodein<? extends Object> receiver) {
        DKodeinAware context = receiver;
        // The Kodein container supplies the service, which must be bound under this token before
        // the factory is resolved, and null means no extra tag.
        ApiService apiService = context.getDkodein().Instance(TypesKt.TT(new SearchApiServiceToken()), null);
        return new SearchViewModelFactory(apiService);
    }

    public CategoriesResponseFactory() {
        super(1);
    }
}
