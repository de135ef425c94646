/*
 * Opens MainActivity under Robolectric against ApiStub with the stored config, then works through
 * the nav host. shown() gives the fragment on screen, and list, hasItems and title read its
 * RecyclerView. The tests cover categories leading to channels, the ad banner and stream start,
 * the no-internet retry, search, the drawer items' intents, the double back press and the grid
 * column count. Checks on loaded data wait through ApiStub.idleUntil, while navigation is settled
 * by idling the main looper.
 */
package dev.pankaj.yacinetv.ui.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.yacinenew.tv21.alpha.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import app.testing.ApiStub;
import app.ui.livetv.ChannelArgs;
import dev.pankaj.yacinetv.data.model.Category;
import dev.pankaj.yacinetv.data.model.Stream;
import dev.pankaj.yacinetv.ui.livetv.ChannelFragment;
import dev.pankaj.yacinetv.ui.search.SearchFragment;
import dev.pankaj.yacinetv.utils.AutoFitGridLayoutManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone main screen with its categories, channels and search. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * getNextStartedActivity removes the intent it returns from the queue of started activities,
     * so each call sees the next one.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        // The API and the config must be in place before setup(), which runs the activity's
        // creation at once.
        ApiStub.start();
        PlayerActivityTest.storeConfig();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the screen on show. It
     * changes with each navigation, so callers read it again afterwards.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.list);
    }

    private static boolean hasItems(Fragment fragment, int count) {
        RecyclerView list = list(fragment);
        // A RecyclerView creates child views only during layout, so the list is laid out at a
        // fixed 720 by 1280 px before its children are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // The adapter must hold exactly count items, and for count above 0 at least one child must
        // be laid out for title to read. With count 0 the child check is 0 >= 0 and always passes.
        return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() >= Math.min(count, 1);
    }

    private static String title(Fragment fragment, int position) {
        // position indexes laid-out children, not adapter positions.
        return ((TextView) list(fragment).getChildAt(position).findViewById(R.id.title)).getText().toString();
    }

    private void openChannels(long id, String name) {
        // Goes straight to the channel screen with a Category of the given id and name as
        // arguments. Idling lets the fragment be created before shown() is read.
        main.getNavController().navigate(R.id.channelFragment, new ChannelArgs(new Category(id, name, null)).toBundle());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoriesThenTheTappedCategoryChannels() {
        // The data gives three categories, the first titled Sports. Tapping it must open a
        // ChannelFragment listing two channels under the category's title.
        assertTrue(ApiStub.idleUntil(() -> hasItems(shown(), 3)));
        assertEquals("Sports", title(shown(), 0));
        list(shown()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof ChannelFragment);
        assertTrue(ApiStub.idleUntil(() -> hasItems(shown(), 2)));
        assertEquals("Sport One", title(shown(), 0));
        assertEquals("Sports", main.getBinding().appBar.titleText.getText().toString());
        // only the toolbar's own title view shows it, not the action bar's title too
        assertEquals(0, main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
    }

    @Test
    public void channelsCarryTheBannerAndATapPlaysTheFirstStream() {
        openChannels(1, "Sports");
        assertTrue(ApiStub.idleUntil(() -> hasItems(shown(), 2)));
        // The banner container must be visible, and its first child must be an AdView carrying the
        // configured unit id.
        ViewGroup banner = ((ChannelFragment) shown()).getBinding().adView;
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("ca-app-pub-0000000000000000/0000000001", ((AdView) banner.getChildAt(0)).getAdUnitId());
        // Tapping a channel must start PlayerActivity with the channel's first Stream under
        // "stream".
        list(shown()).getChildAt(0).performClick();
        Intent play = app.getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(new Stream("HD", "https://live.livetv.example/11/hd.m3u8"), play.getParcelableExtra("stream"));
    }

    @Test
    public void failedChannelsShowNoInternetAndRetryLoadsThem() {
        // With the API stopped the load fails and noInternetDialog shows. Restarting the API
        // before the retry click lets the second load return two channels.
        ApiStub.stop();
        openChannels(2, "News");
        ChannelFragment channels = (ChannelFragment) shown();
        assertTrue(ApiStub.idleUntil(() -> channels.noInternetDialog.isShowing()));
        ApiStub.start();
        channels.noInternetDialog.findViewById(R.id.retry).performClick();
        assertTrue(ApiStub.idleUntil(() -> hasItems(channels, 2)));
        assertEquals("World News", title(channels, 0));
    }

    @Test
    public void searchListsMatchesAndSaysWhenNothingMatches() {
        // A RoboMenuItem with the search destination's id acts as the toolbar item, and idling
        // finishes the navigation.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.searchFragment));
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment search = (SearchFragment) shown();
        // "news" gives two matches and keeps the no-results layout hidden. "weather" then matches
        // nothing, so the list empties and that layout shows.
        search.getBinding().searchView.setQuery("news", true);
        assertTrue(ApiStub.idleUntil(() -> hasItems(search, 2)));
        assertEquals("World News", title(search, 0));
        assertEquals(View.GONE, search.getBinding().resultsLayout.getVisibility());

        search.getBinding().searchView.setQuery("weather", true);
        assertTrue(ApiStub.idleUntil(() -> search.getBinding().resultsLayout.getVisibility() == View.VISIBLE));
        assertEquals(0, list(search).getAdapter().getItemCount());
    }

    /** The first intent the drawer item starts, with only the given URI prefixes installed. */
    private Intent drawerIntent(int item, String... installed) {
        // With checkActivities(true), startActivity throws ActivityNotFoundException for any
        // intent that no registered activity resolves. Only the URIs added below can therefore
        // open.
        app.checkActivities(true);
        for (String uri : installed) {
            // Each URI gets a handler whose package name comes from its scheme, registered for
            // ACTION_VIEW on exactly that URI.
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "handler." + Uri.parse(uri).getScheme();
            info.activityInfo.name = "Handler";
            shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
        }
        // Acts as if the drawer item were picked, then returns the first intent started, or null
        // if none was.
        main.getBinding().navigationView.getMenu().performIdentifierAction(item, 0);
        return app.getNextStartedActivity();
    }

    @Test
    public void socialItemsOpenTheAppOrFallBackToTheWeb() {
        // handlers stay installed for the rest of the test, so the app case comes last
        assertNull("neither the app nor a browser", drawerIntent(R.id.nav_twitter));
        assertEquals("https://www.facebook.com/100000000000001",
                drawerIntent(R.id.nav_facebook, "https://www.facebook.com/100000000000001").getDataString());
        assertEquals("https://m.me/100000000000001",
                drawerIntent(R.id.nav_messenger, "https://m.me/100000000000001").getDataString());
        assertEquals("https://www.instagram.com/livetv.app",
                drawerIntent(R.id.nav_instagram, "https://www.instagram.com/livetv.app").getDataString());
        assertEquals("https://twitter.com/#!/livetv_app",
                drawerIntent(R.id.nav_twitter, "https://twitter.com/#!/livetv_app").getDataString());
        // The web URI is still registered from earlier, so opening the app URI here shows that an
        // installed app wins over the web link.
        assertEquals("fb://page/100000000000001",
                drawerIntent(R.id.nav_facebook, "fb://page/100000000000001").getDataString());
    }

    @Test
    public void pageItemsOpenTheirLinks() {
        // With checking off, every started intent is recorded whether anything resolves it or not.
        app.checkActivities(false);
        main.getBinding().navigationView.getMenu().performIdentifierAction(R.id.nav_youtube, 0);
        assertEquals("https://www.youtube.com/channel/livetv", app.getNextStartedActivity().getDataString());
        main.getBinding().navigationView.getMenu().performIdentifierAction(R.id.nav_policy, 0);
        assertEquals("https://livetv.example/privacy", app.getNextStartedActivity().getDataString());
        main.getBinding().navigationView.getMenu().performIdentifierAction(R.id.nav_contact, 0);
        // Contact and share start a chooser, so the real intent sits in its EXTRA_INTENT.
        Intent mail = app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@livetv.example", mail.getData().getSchemeSpecificPart());
        main.getBinding().navigationView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent share = app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Watch live TV with this app", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backTwiceWithinFourSecondsLeaves() {
        // The first press only shows the press-back toast.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_back), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // a second press after the window only shows the hint again
        main.lastBackPressTime = System.currentTimeMillis() - 4001L;
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press falls within 4 seconds of the previous one, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void gridFitsAsManyColumnsAsTheWidthAllows() {
        // The expected column count is width over column width with the remainder dropped (1000 /
        // 120 = 8), but never under 1. A column width of 0 also gives 1, with no division by zero.
        assertEquals(8, AutoFitGridLayoutManager.columnsFor(1000, 120));
        assertEquals(1, AutoFitGridLayoutManager.columnsFor(100, 120));
        assertEquals(1, AutoFitGridLayoutManager.columnsFor(1000, 0));
    }
}
