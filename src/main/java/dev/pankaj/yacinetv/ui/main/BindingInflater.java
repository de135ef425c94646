/*
 * Inflates the main drawer layout from a LayoutInflater and wraps its views in typed binding
 * objects. It is a Kotlin function reference, so it can be passed to code that expects a
 * one-argument function. Views are looked up in a fixed order: the app bar include, then its app
 * bar layout, bottom navigation, title and toolbar, then the navigation view in the root. The
 * first lookup that returns null decides which resource name goes into the thrown
 * NullPointerException.
 */
package dev.pankaj.yacinetv.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.yacinenew.tv21.alpha.R;

import app.ui.binding.MainAppBarBinding;
import app.ui.binding.MainDrawerBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class BindingInflater extends FunctionReference
    implements Function1 {

  /**
   * The one shared instance handed to MainActivity's constructor; it keeps no state between calls.
   */
  public static final BindingInflater instance = new BindingInflater();

  public BindingInflater() {
    super(1);
  }

  // Binds activity_main and reports the first required view that is missing.
  @Override
  public Object invoke(Object p1) {
    LayoutInflater inflater = (LayoutInflater) p1;
    // A null parent with attachToRoot false returns the inflated root itself, which is later cast
    // to DrawerLayout.
    View view = inflater.inflate(R.layout.activity_main, null, false);
    // missingId names the root-level view being looked up. It changes to the navigation view ID
    // only after the whole app bar has been found.
    int missingId = R.id.app_bar_main;
    View appBarView = view.findViewById(R.id.app_bar_main);
    missing: {
      if (appBarView != null) {
        // missingAppBarId is moved on just before each lookup inside the app bar, so after a
        // failed check it names the view that was not found. For example, if the title is absent
        // it still holds R.id.title.
        int missingAppBarId = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) appBarView.findViewById(R.id.appbar);
        if (appBarLayout != null) {
          missingAppBarId = R.id.bottom_navigation;
          BottomNavigationView bottomNavigation = (BottomNavigationView) appBarView.findViewById(R.id.bottom_navigation);
          if (bottomNavigation != null) {
            missingAppBarId = R.id.title;
            TextView title = (TextView) appBarView.findViewById(R.id.title);
            if (title != null) {
              missingAppBarId = R.id.toolbar;
              MaterialToolbar toolbar = (MaterialToolbar) appBarView.findViewById(R.id.toolbar);
              if (toolbar != null) {
                MainAppBarBinding appBar = new MainAppBarBinding((CoordinatorLayout) appBarView, appBarLayout, bottomNavigation, title, toolbar);
                DrawerLayout drawer = (DrawerLayout) view;
                NavigationView navigationView = (NavigationView) view.findViewById(R.id.nav_view);
                if (navigationView != null) {
                  // The root drawer fills two constructor parameters: once as the binding root and
                  // once as the drawer content.
                  return new MainDrawerBinding(drawer, appBar, drawer, navigationView);
                }
                missingId = R.id.nav_view;
                break missing;
              }
            }
          }
        }
        // Reached when any child of the app bar is missing; the name is resolved through the app
        // bar view's resources.
        String resourceName = appBarView.getResources().getResourceName(missingAppBarId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
    // Reached when the app bar include itself is absent, or through the labelled break when only
    // the navigation view is missing.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final String getName() {
    return "inflate";
  }

  @Override
  public final String getSignature() {
    return "inflate(Landroid/view/LayoutInflater;)Ldev/example/yacinetv/databinding/ActivityMainBinding;";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(MainDrawerBinding.class);
  }
}
