package app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yacinenew.tv21.alpha.R;

import i.n.d.a0;
import i.n.d.r;
import i.p.n.h_2;
import i.p.s.b2;
import i.p.s.c1;
import i.p.s.f;
import i.p.s.g1;
import i.p.s.j1;
import i.p.s.s;
import i.p.s.s0;
import i.p.s.t;
import i.p.s.t0;
import i.p.s.w0;
import i.p.s.x0;

/**
 * A fragment that shows a grid of items through a {@link b2} presenter.
 */
public class GridFragment extends Fragment implements h_2.q_2 {

  /**
   * The grid presenter.
   */
  public b2 gridPresenter;

  /**
   * The view holder for the grid presenter's view.
   */
  public b2.b gridViewHolder;

  /**
   * The grid adapter or null if no adapter has yet been set.
   */
  public s0 gridAdapter;

  /**
   * The position of the selected item in the grid.
   */
  public int selectedPosition = -1;

  /**
   * Item selected listener given by the user for the grid.
   */
  public x0 itemViewSelectedListener;

  /**
   * Item clicked listener for the grid.
   */
  public w0 itemViewClickedListener;

  /**
   * Transition scene created for the grid dock.
   */
  public Object transitionHolder;

  /**
   * Keeps selectedPosition in step with the grid's real selection before passing the event on to
   * the user's listener.
   */
  public final x0 itemSelectedHandler = new x0() {
    @Override
    public void a(c1.a itemViewHolder, Object item, j1.b rowViewHolder, Object row) {
      final int position = gridViewHolder.c.getSelectedPosition();

      // Recomputes the title only when the position changes, so repeat events for the same item do
      // no work.
      if (position != selectedPosition) {
        selectedPosition = position;
        updateSelection();
      }

      if (itemViewSelectedListener != null) {
        itemViewSelectedListener.a(itemViewHolder, item, rowViewHolder, (g1) row);
      }
    }
  };

  /**
   * Runs when the first child is laid out, because updateSelection needs the selected item's view
   * holder to exist.
   */
  public final t0 childLaidOutListener = (ViewGroup parent, View view, int position, long id) -> {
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
  public final h_2.p_2<Fragment> gridPresenterSelectionListener = new h_2.p_2<Fragment>(this) {
    @Override
    public void f(boolean indexInList) {
      if (gridPresenter != null) {
        gridViewHolder.c.setChildrenVisibility(indexInList ? View.VISIBLE : View.INVISIBLE);
      }
    }
  };

  /**
   * Sets the grid presenter.
   * <p>
   * <p>The grid presenter is used to create and bind views from a {@link s0}'s data items.</p>
   *
   * @param gridPresenter The grid presenter.
   */
  public final void setGridPresenter(b2 gridPresenter) {
    this.gridPresenter = gridPresenter;
    this.gridPresenter.f_3 = itemSelectedHandler;
  }

  /**
   * Adds or removes a single ProgressFragment tagged "spinner"; looking it up by tag first keeps
   * repeat calls from stacking spinners.
   */
  public final void updateSpinner(boolean shouldShow) {
    Fragment spinnerFragment;

    r fm = A();
    spinnerFragment = fm.I("spinner");

    if(shouldShow) {
      if(spinnerFragment == null) {
        a0 ft = new i.n.d.a(A());
        spinnerFragment = new ProgressFragment();
        ft.g(R.id.container, spinnerFragment, "spinner", 1);
        ft.e();
      }
    } else {
      if(spinnerFragment != null) {
        a0 ft = new i.n.d.a(fm);
        ft.h(spinnerFragment);
        ft.e();
      }
    }
  }

  /**
   * Once the selected item is laid out, tells the host whether an earlier item shares its row.
   */
  public final void updateSelection() {
    // Without the selected item's view holder, the row cannot be found, so this returns without
    // changing the title.
    if(gridViewHolder.c.findViewHolderForAdapterPosition(selectedPosition) == null) {
      return;
    }

    boolean showTitle = true;

    // showTitle stays true unless an earlier item is in the selected item's row
    {

      f gridView = gridViewHolder.c;
      t layoutManager = gridView.f;
      int position = selectedPosition;
      s info = layoutManager.Z;
      // Skips the check when there is no layout info, no selection, or info.f is negative; then
      // showTitle stays true.
      if (info != null && position != RecyclerView.NO_POSITION && info.f >= 0) {
        // Only info.f of exactly zero looks for an earlier item in the row; a positive value hides
        // the title outright.
        if (info.f <= 0) {
          final s.a pos = (s.a) info.k(position);
          int row = pos.a;

          // Walks the visible children from last to first; the first earlier position found in the
          // same row settles the answer.
          for (int i = layoutManager.B() - 1; i >= 0; i--) {
            int v = layoutManager.n1(i);

            final s.a res = (s.a) layoutManager.Z.k(v);
            // Children with no layout info are skipped instead of ending the search.
            if (res == null) {
              continue;
            }

            if (res.a == row && v < position) {
              showTitle = false;
              break;
            }
          }
        } else {
          showTitle = false;
        }
      }
    }

    if (showTitle) {
      gridPresenterSelectionListener.c.c(true);
    } else {
      gridPresenterSelectionListener.c.c(false);
    }
  }

  /**
   * Does nothing until the view holder exists; q0 calls it again once the view is built.
   */
  public final void bindGridAdapter() {
    if (gridViewHolder != null) {
      gridPresenter.c(gridViewHolder, gridAdapter);
      // Restores a remembered selection, such as after a view rebuild, and leaves the grid's
      // default when it is -1.
      if (selectedPosition != RecyclerView.NO_POSITION) {
        gridViewHolder.c.setSelectedPosition(selectedPosition);
      }
    }
  }

  @Override
  public h_2.p_2<?> g() {
    return gridPresenterSelectionListener;
  }

  @Override
  public View W(LayoutInflater inflater, ViewGroup parent, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.grid_fragment, parent, false);
  }

  /**
   * Clears the view holder when the view is destroyed, so later calls do not touch a dead view.
   */
  @Override
  public void Y() {
    super.Y();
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
  public void q0(View view, Bundle savedInstanceState) {
    final ViewGroup gridDock = view.findViewById(R.id.browse_grid_dock);

    gridViewHolder = gridPresenter.d(gridDock);
    gridDock.addView(gridViewHolder.a_4);
    gridViewHolder.c.setOnChildLaidOutListener(childLaidOutListener);

    // Once the transition scene runs, this makes the grid's children visible.
    transitionHolder = h.a.a.b.a.A(gridDock, new Runnable() {
      @Override
      public void run() {
        if (gridPresenter != null) {
          gridViewHolder.c.setChildrenVisibility(View.VISIBLE);
        }
      }
    });

    // Registers the selection listener before binding, so the first selection already reaches the
    // host.
    gridPresenterSelectionListener.c.b(gridPresenterSelectionListener);

    bindGridAdapter();
  }

}
