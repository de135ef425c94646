package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Stores the search screen's views: a ConstraintLayout root, a SearchView inside a
 * MaterialCardView, and a RecyclerView with a surrounding resultsLayout. The constructor only
 * assigns them, and getRoot returns the root. Query handling and result display are not done here.
 */
public final class SearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout resultsLayout;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView, so its listener and query
   * methods come from androidx.appcompat.
   */
  @NonNull
  public final SearchView searchView;

  public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout resultsLayout,
      @NonNull MaterialCardView searchCard, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.resultsLayout = resultsLayout;
    this.searchCard = searchCard;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
