package dev.pankaj.yacinetv.tvui.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.PageRow;
import androidx.leanback.widget.Row;

import com.yacinenew.tv21.alpha.R;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

import app.ui.event.EventFragment;
import app.ui.fragment.ErrorFragment;
import app.ui.livetv.LiveTvFragment;
import app.ui.livetv.LiveTvViewModelType;
import app.ui.livetv.viewmodel.LiveTvViewModel;
import app.ui.main.CategoryObserver;
import app.ui.main.SearchClickListener;
import dev.pankaj.yacinetv.app.MainApp;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * TV browse screen: a live-events row first (id -1), then one row per category; each row's page
 * is a grid fragment. A failed load shows the error screen.
 */
public final class MainFragment extends BrowseSupportFragment {
    /** Header id of the live-events row. */
    public static final long LIVE_EVENTS_ID = -1L;

    public final ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());

    public final Lazy<LiveTvViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(LiveTvViewModel.class), () -> getViewModelStore(),
            () -> KodeinAwareKt.getDirect(MainApp.getInstance()).Instance(TypesKt.TT(new LiveTvViewModelType()), null));

    public static void showLoadError(MainFragment fragment) {
        fragment.getParentFragmentManager().beginTransaction()
                .add(android.R.id.content, new ErrorFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.app_name));
        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);
        setBrandColor(getResources().getColor(R.color.primary_dark));
        setAdapter(rowsAdapter);
        getMainFragmentRegistry().registerFragment(PageRow.class, new PageRowFragmentFactory());
        setOnSearchClickedListener(new SearchClickListener(this));
        // the rows come with the categories; CategoryObserver starts the entrance transition
        prepareEntranceTransition();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.getValue().categoriesLiveData.observe(this, new CategoryObserver<>(this));
        viewModel.getValue().loadCategories();
    }

    /** The page of a header row: the events grid for the live-events row, else the category's channels. */
    public static final class PageRowFragmentFactory extends BrowseSupportFragment.FragmentFactory<Fragment> {
        @Override
        public Fragment createFragment(Object rowObj) {
            long id = ((Row) rowObj).getHeaderItem().getId();
            return id == LIVE_EVENTS_ID ? new EventFragment() : new LiveTvFragment(id);
        }
    }
}
