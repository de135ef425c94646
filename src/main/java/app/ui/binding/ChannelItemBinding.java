package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds every view of one channel row inside a MaterialCardView: three AppCompat text views, two
 * AppCompat images, and three plain TextViews. The constructor stores each argument unchanged into
 * the final field of the same name, and getRoot returns the card.
 */
public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView favoriteImage;

  @NonNull
  public final TextView durationText;

  /**
   * The field types mix AppCompatTextView and plain TextView, and the constructor parameters
   * mirror them exactly. If a view's class changes in the layout, the field and its parameter must
   * change together.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  public ChannelItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatImageView favoriteImage, @NonNull TextView durationText,
      @NonNull TextView descriptionText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.logoImage = logoImage;
    this.favoriteImage = favoriteImage;
    this.durationText = durationText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
