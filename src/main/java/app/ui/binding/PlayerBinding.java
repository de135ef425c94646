package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Holds a FrameLayout root and the player view inside it.
 */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleExoPlayerView playerView;

  /**
   * Both views are stored as given, without lookup.
   */
  public PlayerBinding(@NonNull FrameLayout rootView, @NonNull SimpleExoPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
