/*
 * The fragment gets its view model through a factory from the Kodein container, observes the
 * categories result, and fetches once the view exists. A loading result shows the loading state,
 * an error shows the no-internet view whose retry fetches again, and a value fills the adapter and
 * shows the empty layout when there are no categories. A tap navigates to channelFragment with the
 * category parceled into the arguments.
 */
package dev.pankaj.yacinetv.ui.livetv;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yacinenew.tv21.alpha.R;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

import java.util.ArrayList;

import app.data.api.ApiResult;
import app.data.model.CategoriesResponse;
import app.ui.binding.CategoryListBinding;
import app.ui.livetv.ChannelArgs;
import app.ui.livetv.adapter.CategoryAdapter;
import app.ui.livetv.viewmodel.LiveTvViewModel;
import dev.pankaj.yacinetv.data.model.Category;
import dev.pankaj.yacinetv.utils.AutoFitGridLayoutManager;
import ui.base.BaseFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The phone's start screen (nav destination liveTvFragment): the categories as cards; a tap lists
 * the category's channels.
 */
public final class LiveTvFragment extends BaseFragment<CategoryListBinding> {
    /** Card width of the category grid, in dp. */
    public static final int COLUMN_DP = 150;

    /**
     * The view model is created on the first getValue, in this fragment's own store, so it lives
     * as long as the fragment; its factory is looked up in the Kodein container by token type.
     */
    public final Lazy<LiveTvViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(LiveTvViewModel.class), () -> getViewModelStore(),
            () -> KodeinAwareKt.getDirect(this).Instance(TypesKt.TT(new LiveTvViewModelFactoryToken()), null));

    public final CategoryAdapter adapter = new CategoryAdapter(category -> {
        // ChannelArgs builds the bundle, so its key matches what ChannelArgs.fromBundle reads on
        // the channel screen.
        NavHostFragment.findNavController(this).navigate(R.id.channelFragment, new ChannelArgs(category).toBundle());
        return Unit.INSTANCE;
    });

    public LiveTvFragment() {
        super(R.layout.fragment_categories, view -> new CategoryListBinding((ConstraintLayout) view,
                (RelativeLayout) view.findViewById(R.id.empty), (RecyclerView) view.findViewById(R.id.list)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = getBinding().recyclerView;
        // This converts dp to pixels: on a screen with density 2.0 it gives 300 px, and at 1.5 it
        // gives 225 px after rounding.
        int columnWidth = Math.round(COLUMN_DP * getResources().getDisplayMetrics().density);
        list.setLayoutManager(new AutoFitGridLayoutManager(requireContext(), columnWidth));
        list.setAdapter(adapter);
        // Observing with the view's lifecycle ties the observer to this view, so a recreated view
        // does not leave an old observer active.
        viewModel.getValue().categoriesLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result instanceof ApiResult.ApiResultEmpty) {
                setLoadingVisible(true);
            } else if (result instanceof ApiResult.ApiResultError) {
                // The retry re-runs the same fetch, and this observer then handles its results
                // like the first ones.
                setNoInternetVisible(true, () -> {
                    viewModel.getValue().loadCategories();
                    return Unit.INSTANCE;
                });
            } else if (result instanceof ApiResult.ApiResultValue) {
                setLoadingVisible(false);
                CategoriesResponse data = result.data;
                // The items are copied into a new list, with null data or a null category list
                // treated as empty, so the adapter never holds null and the empty layout appears
                // instead.
                adapter.items = new ArrayList<Category>(data != null && data.categories != null ? data.categories : new ArrayList<>());
                // The whole list is redrawn because items are replaced at once rather than diffed.
                adapter.notifyDataSetChanged();
                getBinding().emptyLayout.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        // The fetch is made after observing so that its results reach this observer; it runs again
        // each time the view is created.
        viewModel.getValue().loadCategories();
    }
}
