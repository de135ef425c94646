/*
 * Hosts the main screen. It gets its drawer binding from BindingInflater and wires the toolbar,
 * bottom navigation and drawer menu to a NavController, which is found lazily from the nav host
 * fragment on first use. onCreate builds appBarConfig, which onSupportNavigateUp later reads. The
 * live TV destination is treated as home: it is the single top-level destination, the one with an
 * unlocked drawer and visible bottom bar, and the one that needs a double back press to leave.
 * Drawer menu items open contact, social, policy and share targets taken from the configuration.
 */
package dev.pankaj.yacinetv.ui.main;

import androidx.appcompat.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.yacinenew.tv21.alpha.R;

import app.ui.binding.MainDrawerBinding;
import app.data.config.Config;
import ui.base.BaseActivity;
import app.ui.main.channel.BooleanActionAdapter;

import kotlin.LazyKt;
import kotlin.collections.SetsKt;

import java.util.Set;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivity extends BaseActivity<MainDrawerBinding> {

  /**
   * Kept so the exit prompt can be cancelled when the second back press really leaves.
   */
  public Toast lastToast;
  /**
   * Time in milliseconds of the last back press that showed the exit prompt. It is zero until
   * then, so the first press can never count as a second one.
   */
  public long lastBackPressTime;
  /**
   * Null until onCreate builds it.
   */
  public AppBarConfiguration appBarConfig;
  /**
   * Resolves the NavController once on first access and reuses it afterwards.
   */
  public final Lazy navControllerLazy = LazyKt.lazy(new NavControllerProvider());

  public MainActivity() {
    // The base class is given the shared BindingInflater as the function that creates the binding.
    super(BindingInflater.instance);
  }

  final class NavControllerProvider extends Lambda<NavController>
      implements Function0<NavController> {

    NavControllerProvider() {
      super(0);
    }

    @Override public NavController invoke() {
      Activity activity = MainActivity.this;
      // Finds the controller of the nav host fragment among this activity's views, so it only
      // works once that layout has been set.
      return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }
  }

  public final NavController getNavController() {
    return (androidx.navigation.NavController) navControllerLazy.getValue();
  }

  @Override
  public boolean onSupportNavigateUp() {
    NavController navController = getNavController();
    AppBarConfiguration appBarConfiguration = appBarConfig;
    // NavigationUI handles up first and opens the drawer on the top-level destination. The base
    // class handles it only when that returns false.
    return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
  }

  public final void setToolbarTitle(String title) {
    // The custom title view is used because onCreate turns off the action bar's own title.
    TextView titleView = this.getBinding().appBar.titleText;
    titleView.setText((CharSequence) title);
  }

  @Override
  public void onBackPressed() {
    NavController navController = getNavController();
    NavDestination navDestination = navController.getCurrentDestination();
    // A destination other than live TV, or none at all, falls through to normal back handling.
    if (navDestination != null) {
      boolean isHome = navDestination.getId() == R.id.liveTvFragment;
      if (isHome) {
        // Leaving the live TV screen needs a second back press within four seconds.
        long currentTime = System.currentTimeMillis();
        // Example: a press at 10,000 ms sets lastBackPressTime. A second press at 13,500 ms passes
        // 10,000 >= 9,500 and exits, while one at 14,500 ms fails 10,000 >= 10,500 and only shows
        // the prompt again.
        if (this.lastBackPressTime >= currentTime - 4000L) {
          Toast previousToast = this.lastToast;
          if (previousToast != null) {
            previousToast.cancel();
          }

          super.onBackPressed();
          return;
        }

        this.lastToast = Toast.makeText(this, R.string.press_back, Toast.LENGTH_LONG);
        Toast toast = this.lastToast;
        if (toast != null) {
          toast.show();
        }

        // The time is stored only after the prompt is shown, so the four-second window starts from
        // this press.
        this.lastBackPressTime = System.currentTimeMillis();
        return;
      }
    }
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MaterialToolbar toolbar = this.getBinding().appBar.toolbar;
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      // Hides the built-in title so that the binding's text view is the only title shown.
      actionBar.setDisplayShowTitleEnabled(false);
    }

    // Live TV is the single top-level destination, so every other destination shows an up arrow
    // instead of the drawer icon.
    Set<Integer> topLevelDestinations = SetsKt.setOf(R.id.liveTvFragment);
    DrawerLayout drawer = this.getBinding().drawerContent;
    // The fallback listener for failed up navigation is built from a function that always answers
    // false.
    Function0 fallback = (Function0) AlwaysFalseProvider.INSTANCE;
    this.appBarConfig = new AppBarConfiguration.Builder(topLevelDestinations)
        .setOpenableLayout(drawer)
        .setFallbackOnNavigateUpListener(new BooleanActionAdapter(fallback))
        .build();
    NavController navController = this.getNavController();
    AppBarConfiguration appBarConfiguration = appBarConfig;
    // From here on, the toolbar's up or drawer icon follows the NavController's current
    // destination.
    NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);


    BottomNavigationView bottomNav = this.getBinding().appBar.bottomNavigation;
    NavController navController2 = this.getNavController();
    // Selecting a bottom navigation item navigates to the destination with the same ID.
    NavigationUI.setupWithNavController(bottomNav, navController2);


    // Runs on every destination change, including the destination already shown when the listener
    // is added.
    this.getNavController().addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
      @Override
      public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // The drawer can only be opened from the live TV screen.
        if (destination.getId() != R.id.liveTvFragment) {
          MainActivity.this.getBinding().drawerContent.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
          BottomNavigationView bottomNav = MainActivity.this.getBinding().appBar.bottomNavigation;
          bottomNav.setVisibility(android.view.View.GONE);
        } else {
          // Returning to live TV resets the toolbar title to the app name, replacing any title
          // another screen set.
          MainActivity.this.setToolbarTitle(MainActivity.this.getString(R.string.app_name));
          BottomNavigationView bottomNavigation = MainActivity.this.getBinding().appBar.bottomNavigation;
          bottomNavigation.setVisibility(android.view.View.VISIBLE);
          MainActivity.this.getBinding().drawerContent.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
      }
    });
    this.getBinding().navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
      @Override
      public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // config comes from the base class. While it is null, every menu tap is ignored but still
        // reported as handled.
        Config config = MainActivity.this.config;
        if (config != null) {
          switch (menuItem.getItemId()) {
          case R.id.nav_contact:
            try {
              // Opens a mail app addressed to the configured email through a chooser; any failure
              // is only printed.
              Intent it = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", config.nav.email, null));
              MainActivity.this.startActivity(Intent.createChooser(it, (CharSequence) null));
            } catch (Exception error) {
              error.printStackTrace();
            }
            break;
          case R.id.nav_facebook: {
            // The social links open the app when installed, otherwise the web page.
            String pageId = config.nav.facebook;
            try {
              // Only ActivityNotFoundException leads to the web fallback; other exceptions from
              // the first attempt are not caught here.
              MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/" + pageId)));
            } catch (ActivityNotFoundException notInstalled) {
              try {
                MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/" + pageId)));
              } catch (Exception error) {
                error.printStackTrace();
              }
            }
            break;
          }
          case R.id.nav_instagram: {
            String user = config.nav.instagram;
            try {
              MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("android-app://com.instagram.android/https/instagram.com/_u/" + user)));
            } catch (ActivityNotFoundException notInstalled) {
              try {
                MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/" + user)));
              } catch (Exception error) {
                error.printStackTrace();
              }
            }
            break;
          }
          case R.id.nav_messenger: {
            // Messenger reuses the Facebook page ID from config for both the app link and the web
            // link.
            String pageId = config.nav.facebook;
            try {
              MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb-messenger://user/" + pageId)));
            } catch (ActivityNotFoundException notInstalled) {
              try {
                MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://m.me/" + pageId)));
              } catch (Exception error) {
                error.printStackTrace();
              }
            }
            break;
          }
          case R.id.nav_policy:
            try {
              // The configured value is parsed as a full URL, unlike the social cases, which
              // append an ID to a fixed prefix.
              MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(config.nav.privacyPolicy)));
            } catch (Exception error) {
              error.printStackTrace();
            }
            break;
          case R.id.nav_share: {
            // Shares the configured text as plain text through the system chooser.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", config.nav.share);
            MainActivity.this.startActivity(Intent.createChooser(intent, (CharSequence) null));
            break;
          }
          case R.id.nav_twitter: {
            String user = config.nav.twitter;
            try {
              MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("twitter://user?screen_name=" + user)));
            } catch (ActivityNotFoundException notInstalled) {
              try {
                MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/#!/" + user)));
              } catch (Exception error) {
                error.printStackTrace();
              }
            }
            break;
          }
          case R.id.nav_youtube:
            try {
              MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(config.nav.youtube)));
            } catch (Exception error) {
              error.printStackTrace();
            }
            break;
          default:
            break;
          }
        }
        // Returning true marks the item as selected, even for IDs the switch does not handle.
        return true;
      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Adds the items of the main menu resource to the toolbar.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    NavController navController = this.getNavController();
    // An item whose ID matches a destination navigates there; otherwise the base class receives
    // the item.
    return NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item);
  }

}
