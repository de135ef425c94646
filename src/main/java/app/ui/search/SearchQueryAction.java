/*
 * A no-argument Kotlin callback that reruns a search: it reads the query held by the listener's
 * fragment and passes it to that fragment's SearchViewModel.
 */
package app.ui.search;

import app.ui.search.viewmodel.SearchViewModel;

import dev.pankaj.yacinetv.ui.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryAction extends Lambda<Unit> implements Function0<Unit> {

    public final SearchFragment.QueryTextListener listener;

    @Override
    public Unit invoke() {
        ((SearchViewModel) listener.searchFragment.viewModel.getValue()).search(
            listener.searchFragment.query);
        return Unit.INSTANCE;
    }

    public SearchQueryAction(SearchFragment.QueryTextListener listener) {
        // Arity 0 marks this as a function that takes no arguments.
        super(0);
        this.listener = listener;
    }
}
