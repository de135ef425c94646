package app.ui.search;

import app.ui.search.viewmodel.SearchViewModel;

import dev.pankaj.yacinetv.ui.search.SearchFragment;

import n.l_2;
import n.p.c.i_2;

public final class SearchQueryAction extends i_2 implements n.p.b.a<l_2> {

    public final SearchFragment.QueryTextListener fragment;

    @Override
    public Object invoke() {
        ((SearchViewModel) fragment.searchFragment.viewModel.getValue()).search(
            fragment.searchFragment.query);
        return l_2.a;
    }

    public SearchQueryAction(SearchFragment.QueryTextListener listener) {
        super(0);
        fragment = listener;
    }
}
