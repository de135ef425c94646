/*
 * Keeps the views of a layout made of two cards, an image and a title text, so callers reach them
 * without looking them up again. The constructor only stores what it is given, and nothing here
 * sets content or visibility.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardPairBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * A second MaterialCardView, separate from rootView; getRoot returns rootView, not this one,
   * even though both have the same type.
   */
  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  public CardPairBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView secondCard,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.secondCard = secondCard;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
