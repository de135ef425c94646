/*
 * Drives a channel search screen. A submitted query is trimmed into `query`, focus leaves the
 * search box, and a SearchQueryAction built on the listener is invoked; the listener is how that
 * action reaches this fragment. SearchViewModel's searchResults then drives the screen: an empty
 * result shows loading, an error shows the no-internet view with a retry, and a value fills the
 * channel grid and shows the results layout when nothing matched. Tapping a channel opens
 * PlayerActivity with the channel's first stream.
 */
package dev.pankaj.yacinetv.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.yacinenew.tv21.alpha.R;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

import java.util.Collections;

import app.data.api.ApiResult;
import app.data.model.ChannelsResponse;
import app.ui.binding.SearchBinding;
import app.ui.livetv.adapter.ChannelAdapter;
import app.ui.search.SearchQueryAction;
import app.ui.search.viewmodel.SearchViewModel;
import app.service.SearchViewModelFactoryToken;
import dev.pankaj.yacinetv.ui.main.PlayerActivity;
import dev.pankaj.yacinetv.utils.AutoFitGridLayoutManager;
import ui.base.BaseFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * Phone search: a submitted query lists the matching channels; a tap plays the channel's first
 * stream; an empty result says so.
 */
public final class SearchFragment extends BaseFragment<SearchBinding> {
    /**
     * Created on the first getValue, which happens in onViewCreated. It lives in this fragment's
     * view model store and is built by the factory that Kodein binds under the type of
     * SearchViewModelFactoryToken.
     */
    public final Lazy<SearchViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SearchViewModel.class), () -> getViewModelStore(),
            () -> KodeinAwareKt.getDirect(this).Instance(TypesKt.TT(new SearchViewModelFactoryToken()), null));
    /**
     * Set only on submit, already trimmed; it stays empty until the first search.
     */
    public String query = "";

    public final ChannelAdapter adapter = new ChannelAdapter(channel -> {
        // Channels with no streams ignore the tap, yet the callback still returns Unit as its type
        // requires.
        if (!channel.getStreams().isEmpty()) {
            Intent intent = new Intent(requireContext(), PlayerActivity.class);
            intent.putExtra("stream", channel.getStreams().get(0));
            startActivity(intent);
        }
        return Unit.INSTANCE;
    });

    public SearchFragment() {
        // The inflated root must be a ConstraintLayout, and each id must name a view of the cast
        // type in fragment_search, or this throws ClassCastException.
        super(R.layout.fragment_search, view -> new SearchBinding((ConstraintLayout) view,
                (RelativeLayout) view.findViewById(R.id.results), (MaterialCardView) view.findViewById(R.id.search_card),
                (RecyclerView) view.findViewById(R.id.list), (SearchView) view.findViewById(R.id.search_view)));
    }

    /** Runs the search for a submitted query. */
    public static final class QueryTextListener implements SearchView.OnQueryTextListener {
        public final SearchFragment searchFragment;

        QueryTextListener(SearchFragment searchFragment) {
            this.searchFragment = searchFragment;
        }

        @Override
        public boolean onQueryTextSubmit(String text) {
            // For example, "  sport " is stored as "sport".
            searchFragment.query = text.trim();
            searchFragment.getBinding().searchView.clearFocus();
            new SearchQueryAction(this).invoke();
            // Returning true marks the submit as handled, so SearchView runs no default action of
            // its own.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String text) {
            // Typing alone never searches; only a submit does.
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SearchBinding binding = getBinding();
        // The column width of 120 dp is turned into pixels; at density 2.0 each column is 240 px
        // wide.
        int columnWidth = Math.round(120 * getResources().getDisplayMetrics().density);
        binding.recyclerView.setLayoutManager(new AutoFitGridLayoutManager(requireContext(), columnWidth));
        binding.recyclerView.setAdapter(adapter);
        binding.searchView.setOnQueryTextListener(new QueryTextListener(this));
        // Tied to the view's lifecycle, so the observer ends with the view and is attached again
        // when the view is recreated.
        viewModel.getValue().searchResults.observe(getViewLifecycleOwner(), result -> {
            if (result instanceof ApiResult.ApiResultEmpty) {
                setLoadingVisible(true);
            } else if (result instanceof ApiResult.ApiResultError) {
                // The retry gets its own listener over this fragment, whose query still holds the
                // last submitted text.
                setNoInternetVisible(true, new SearchQueryAction(new QueryTextListener(this)));
            } else if (result instanceof ApiResult.ApiResultValue) {
                setLoadingVisible(false);
                ChannelsResponse data = result.data;
                // Null data or a null list submits an empty list, so results from the previous
                // search are cleared.
                adapter.submitList(data != null && data.channels != null ? data.channels : Collections.emptyList());
                boolean empty = data == null || data.channels == null || data.channels.isEmpty();
                // Null data, a null list and an empty list all count as empty and show the results
                // layout.
                binding.resultsLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        });
    }
}
