package app.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} used to present progress to the user.
 */
public final class ProgressFragment extends Fragment {

  /**
   * Creates a ProgressBar to display to the user.
   */
  @NonNull
  @Override
  public View W(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    // Uses the parent's context, so parent must not be null.
    ProgressBar progress = new ProgressBar(parent.getContext());

    // Centres the bar at 100 by 100 pixels only inside a FrameLayout; in other parents it keeps
    // its default size.
    if (parent instanceof FrameLayout) {
      FrameLayout.LayoutParams lp =
        new FrameLayout.LayoutParams(100, 100, Gravity.CENTER);
      progress.setLayoutParams(lp);
    }

    return progress;
  }

  @Override
  public void Y() {
    super.Y();
  }
}
