package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yacinenew.tv21.alpha.R;

/**
 * Binds the splash layout, whose only tracked view is its logo image. inflate builds the layout,
 * finds the logo by id and either returns a binding or fails with the name of the missing id.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logoImage;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView logoImage) {
    this.rootView = rootView;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and without attaching, so the root gets no parent
    // layout params. The caller must add it to a window or container itself.
    View root = inflater.inflate(R.layout.activity_splash, null, false);
    int id;
    // The labeled block returns from inside on success. break leaves the block only when the logo
    // is not found, so execution reaches the error lines solely in that case, with id still
    // holding the logo's id.
    missingId: {
      id = R.id.logo;
      AppCompatImageView logoImage = (AppCompatImageView) root.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A different root type
      // throws ClassCastException here rather than the NullPointerException below.
      return new SplashBinding((ConstraintLayout) root, logoImage);
    }
    // The numeric id is turned into its resource name, so the message names the view that was not
    // found instead of a bare number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
