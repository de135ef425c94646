package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.yacinenew.tv21.alpha.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.app.ErrorSupportFragment;

/**
 * Displays error layout
 */
public final class ErrorFragment extends ErrorSupportFragment {

  /**
   * Each field set here is followed by a call that refreshes the matching part of the error
   * layout, so changing a field without its call leaves the screen stale.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(getResources().getString(R.string.app_name));
    setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.lb_ic_sad_cloud));
    setMessage(getResources().getString(R.string.error_message));
    setDefaultBackground(true);
    setButtonText(getResources().getString(R.string.retry));
    // The retry button removes this fragment and then pops the back stack once.
    setButtonClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        FragmentManager fragmentManager = ErrorFragment.this.getParentFragmentManager();

        // Remove the error screen, then pop the back stack
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(ErrorFragment.this);
        ft.commit();
        // The pop is queued, so it must not run after state is saved.
        fragmentManager.popBackStack();
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
