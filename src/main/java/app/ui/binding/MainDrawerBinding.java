package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Wraps the drawer screen. The DrawerLayout root holds a NavigationView, a second DrawerLayout and
 * the app bar, which is kept as its own MainAppBarBinding. Its views are therefore reached through
 * appBar, for example appBar.toolbar.
 */
public final class MainDrawerBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final MainAppBarBinding appBar;

  /**
   * This is a DrawerLayout distinct from rootView, and getRoot never returns it.
   */
  @NonNull
  public final DrawerLayout drawerContent;

  @NonNull
  public final NavigationView navigationView;

  public MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull MainAppBarBinding appBar,
      @NonNull DrawerLayout drawerContent, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerContent = drawerContent;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
