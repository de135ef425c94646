/*
 * Turns a categories result into rows on MainFragment: an error shows the load error, and a value
 * adds one row for live events followed by one row per category.
 */
package app.ui.main;

import com.yacinenew.tv21.alpha.R;

import app.data.api.ApiResult;
import app.data.model.CategoriesResponse;

import dev.pankaj.yacinetv.data.model.Category;
import dev.pankaj.yacinetv.tvui.main.MainFragment;

import i.p.n.d;
import i.p.s.e0;
import i.p.s.y0;
import i.r.u;

public final class CategoryObserver<T> implements u {

    public final MainFragment fragment;

    public CategoryObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {

        ApiResult result = (ApiResult) o;

        // ApiResultEmpty matches neither branch and is ignored.
        if (result instanceof ApiResult.ApiResultError) {
            MainFragment.showLoadError(fragment);
        } else if (result instanceof ApiResult.ApiResultValue) {
            CategoriesResponse categoriesResponse = (CategoriesResponse) result.data;
            if (categoriesResponse != null) {
                // The live-event row always comes first with id -1; for 3 categories this makes 4
                // rows, all passed to rowsAdapter.g in list order without clearing earlier rows.
                e0 header = new e0(-1L, fragment.getString(R.string.live_event));
                fragment.rowsAdapter.g(new y0(header));
                for (Category category : categoriesResponse.categories) {
                    header = new e0(category.getId(), category.getName());
                    fragment.rowsAdapter.g(new y0(header));
                }
            }
            // Runs for every value, even one with null data; the cast fails if the fragment is not
            // a d.
            d host = (d) fragment;
            host.v0.c(host.s0);
        }
    }

}
