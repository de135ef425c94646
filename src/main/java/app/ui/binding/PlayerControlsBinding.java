package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a playback control overlay: title, position and duration texts, a seek bar,
 * and play, previous, next and fullscreen buttons grouped with a LinearLayout. All sit under a
 * ConstraintLayout root. The class stores views only; it attaches no listeners and formats no
 * times.
 */
public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * The parameters follow the field order exactly. Four are ImageButtons and three are TextViews,
   * so passing play and next, or position and duration, in the wrong order still compiles and
   * binds each field to the wrong view. Keep any call in step with this order.
   */
  public PlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView positionText, @NonNull ImageButton playButton,
      @NonNull ImageButton previousButton, @NonNull ImageButton nextButton,
      @NonNull TextView durationText, @NonNull SeekBar seekBar,
      @NonNull ImageButton fullscreenButton, @NonNull TextView titleText,
      @NonNull LinearLayout controlsLayout) {
    this.rootView = rootView;
    this.positionText = positionText;
    this.playButton = playButton;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.durationText = durationText;
    this.seekBar = seekBar;
    this.fullscreenButton = fullscreenButton;
    this.titleText = titleText;
    this.controlsLayout = controlsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
