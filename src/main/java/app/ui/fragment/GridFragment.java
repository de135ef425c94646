package app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yacinenew.tv21.alpha.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.transition.TransitionHelper;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnChildLaidOutListener;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;

/**
 * A fragment that shows a grid of items through a {@link VerticalGridPresenter} presenter.
 */
public class GridFragment extends Fragment implements BrowseSupportFragment.MainFragmentAdapterProvider {

  /**
   * The grid presenter.
   */
  public VerticalGridPresenter gridPresenter;

  /**
   * The view holder for the grid presenter's view.
   */
  public VerticalGridPresenter.ViewHolder gridViewHolder;

  /**
   * The grid adapter or null if no adapter has yet been set.
   */
  public ObjectAdapter gridAdapter;

  /**
   * The position of the selected item in the grid.
   */
  public int selectedPosition = -1;

  /**
   * Item selected listener given by the user for the grid.
   */
  public OnItemViewSelectedListener itemViewSelectedListener;

  /**
   * Item clicked listener for the grid.
   */
  public OnItemViewClickedListener itemViewClickedListener;

  /**
   * Transition scene created for the grid dock.
   */
  public Object transitionHolder;

  /**
   * Keeps selectedPosition in step with the grid's real selection before passing the event on to
   * the user's listener.
   */
  public final OnItemViewSelectedListener itemSelectedHandler = new OnItemViewSelectedListener() {
    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
      final int position = gridViewHolder.getGridView().getSelectedPosition();

      // Recomputes the title only when the position changes, so repeat events for the same item do
      // no work.
      if (position != selectedPosition) {
        selectedPosition = position;
        updateSelection();
      }

      if (itemViewSelectedListener != null) {
        itemViewSelectedListener.onItemSelected(itemViewHolder, item, rowViewHolder, (Row) row);
      }
    }
  };

  /**
   * Runs when the first child is laid out, because updateSelection needs the selected item's view
   * holder to exist.
   */
  public final OnChildLaidOutListener childLaidOutListener = (ViewGroup parent, View view, int position, long id) -> {
    if (position == 0) {
      onChildLaidOut(GridFragment.this);
    }
  };

  public static final void onChildLaidOut(GridFragment fragment) {
    fragment.updateSelection();
  }

  /**
   * Hides or shows the grid's children when the host says so, but only once a presenter is set.
   */
  public final BrowseSupportFragment.MainFragmentAdapter<Fragment> gridPresenterSelectionListener = new BrowseSupportFragment.MainFragmentAdapter<Fragment>(this) {
    @Override
    public void setEntranceTransitionState(boolean indexInList) {
      if (gridPresenter != null) {
        gridViewHolder.getGridView().setChildrenVisibility(indexInList ? View.VISIBLE : View.INVISIBLE);
      }
    }
  };

  /**
   * Sets the grid presenter.
   * <p>
   * <p>The grid presenter is used to create and bind views from a {@link ObjectAdapter}'s data items.</p>
   *
   * @param gridPresenter The grid presenter.
   */
  public final void setGridPresenter(VerticalGridPresenter gridPresenter) {
    this.gridPresenter = gridPresenter;
    this.gridPresenter.setOnItemViewSelectedListener(itemSelectedHandler);
  }

  /**
   * Adds or removes a single ProgressFragment tagged "spinner"; looking it up by tag first keeps
   * repeat calls from stacking spinners.
   */
  public final void updateSpinner(boolean shouldShow) {
    Fragment spinnerFragment;

    FragmentManager fm = getParentFragmentManager();
    spinnerFragment = fm.findFragmentByTag("spinner");

    if(shouldShow) {
      if(spinnerFragment == null) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        spinnerFragment = new ProgressFragment();
        ft.add(R.id.container, spinnerFragment, "spinner");
        ft.commit();
      }
    } else {
      if(spinnerFragment != null) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(spinnerFragment);
        ft.commit();
      }
    }
  }

  /**
   * Once the selected item is laid out, tells the host whether an earlier item shares its row.
   */
  public final void updateSelection() {
    // Without the selected item's view holder, the row cannot be found, so this returns without
    // changing the title.
    if(gridViewHolder.getGridView().findViewHolderForAdapterPosition(selectedPosition) == null) {
      return;
    }

    boolean showTitle = true;

    // showTitle stays true unless an earlier item is in the selected item's row
    showTitle = !gridViewHolder.getGridView().hasPreviousViewInSameRow(selectedPosition);

    if (showTitle) {
      gridPresenterSelectionListener.getFragmentHost().showTitleView(true);
    } else {
      gridPresenterSelectionListener.getFragmentHost().showTitleView(false);
    }
  }

  /**
   * Does nothing until the view holder exists; q0 calls it again once the view is built.
   */
  public final void bindGridAdapter() {
    if (gridViewHolder != null) {
      gridPresenter.onBindViewHolder(gridViewHolder, gridAdapter);
      // Restores a remembered selection, such as after a view rebuild, and leaves the grid's
      // default when it is -1.
      if (selectedPosition != RecyclerView.NO_POSITION) {
        gridViewHolder.getGridView().setSelectedPosition(selectedPosition);
      }
    }
  }

  @Override
  public BrowseSupportFragment.MainFragmentAdapter<?> getMainFragmentAdapter() {
    return gridPresenterSelectionListener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.grid_fragment, parent, false);
  }

  /**
   * Clears the view holder when the view is destroyed, so later calls do not touch a dead view.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    gridViewHolder = null;
    onDestroyGrid();
  }

  /**
   * Hook for subclasses, called after the view holder is cleared.
   */
  public void onDestroyGrid() {

  }

  /**
   * The order matters: the view holder must exist before listeners and the adapter are attached.
   */
  @SuppressLint("RestrictedApi")
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    final ViewGroup gridDock = view.findViewById(R.id.browse_grid_dock);

    gridViewHolder = (VerticalGridPresenter.ViewHolder) gridPresenter.onCreateViewHolder(gridDock);
    gridDock.addView(gridViewHolder.view);
    gridViewHolder.getGridView().setOnChildLaidOutListener(childLaidOutListener);

    // Once the transition scene runs, this makes the grid's children visible.
    transitionHolder = TransitionHelper.createScene(gridDock, new Runnable() {
      @Override
      public void run() {
        if (gridPresenter != null) {
          gridViewHolder.getGridView().setChildrenVisibility(View.VISIBLE);
        }
      }
    });

    // Registers the selection listener before binding, so the first selection already reaches the
    // host.
    gridPresenterSelectionListener.getFragmentHost().notifyViewCreated(gridPresenterSelectionListener);

    bindGridAdapter();
  }

}
