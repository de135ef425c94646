package app.ui.main;

import com.yacinenew.tv21.alpha.R;

import app.data.api.ApiResult;
import app.data.model.CategoriesResponse;

import dev.pankaj.yacinetv.data.model.Category;
import dev.pankaj.yacinetv.tvui.main.MainFragment;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.PageRow;
import androidx.lifecycle.Observer;

public final class CategoryObserver<T> implements Observer {

    public final MainFragment fragment;

    public CategoryObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {

        ApiResult result = (ApiResult) o;

        // An error shows the load error; Empty results are ignored.
        if (result instanceof ApiResult.ApiResultError) {
            MainFragment.showLoadError(fragment);
        } else if (result instanceof ApiResult.ApiResultValue) {
            CategoriesResponse categoriesResponse = (CategoriesResponse) result.data;
            if (categoriesResponse != null) {
                // A fixed live-events row with id -1 always comes first, ahead of the category
                // rows with their own ids.
                HeaderItem header = new HeaderItem(-1L, fragment.getString(R.string.live_event));
                fragment.rowsAdapter.add(new PageRow(header));
                for (Category category : categoriesResponse.categories) {
                    header = new HeaderItem(category.getId(), category.getName());
                    fragment.rowsAdapter.add(new PageRow(header));
                }
            }
            // Runs for every Value result, even when the payload is null and no rows were added.
            fragment.startEntranceTransition();
        }
    }

}
