/*
 * Starts SearchActivity when the bound view is clicked, using the MainFragment it was built with.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import dev.pankaj.yacinetv.tvui.main.MainFragment;
import dev.pankaj.yacinetv.tvui.search.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    public SearchClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives; the clicked view itself is not used.
        Intent intent = new Intent(fragment.requireContext(), SearchActivity.class);
        fragment.startActivity(intent);
    }
}
