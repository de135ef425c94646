/*
 * Builds SplashActivity under Robolectric against ApiStub, which serves default data or data
 * changed by ApiStub.dataWith. Each test checks what follows the config fetch: the main screen,
 * the update dialog's three buttons, or the no-internet dialog and its retry. splashWithUpdate
 * opens a splash on update data and waits for the dialog, and click presses one of its buttons and
 * idles the main looper. The @After method restarts the API on default data, because some tests
 * stop it or change its data.
 */
package dev.pankaj.yacinetv.ui.splash;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.yacinenew.tv21.alpha.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.testing.ApiStub;
import dev.pankaj.yacinetv.app.MainApp;
import dev.pankaj.yacinetv.ui.main.MainActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone splash and the update dialog, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * peekNextStartedActivity only looks at the queue, while getNextStartedActivity removes from
     * it, so the waits peek and the checks take.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @After
    public void serveDefaultData() {
        ApiStub.start();
    }

    /**
     * getLatestDialog() can give null before any dialog has been shown.
     */
    private static boolean showing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    private SplashActivity splashWithUpdate() {
        return splashWithUpdate("update.apk");
    }

    /** Starts the splash on data that asks for an update from the given file, and waits for the dialog. */
    private SplashActivity splashWithUpdate(String file) {
        // Given "missing.apk", the tests expect the download to fail.
        ApiStub.start(ApiStub.dataWith("\"status\": 1", "\"status\": 0", "/files/update.apk", "/files/" + file));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The wait ends only when the latest dialog is a showing AlertDialog, not on any other
        // dialog.
        assertTrue(ApiStub.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && showing(ShadowDialog.getLatestDialog())));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("A new version is ready.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return splash;
    }

    /**
     * which is a DialogInterface button constant. Idling then runs the work the click posts to the
     * main looper.
     */
    private static void click(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void configIsStoredAndMainScreenOpens() {
        ApiStub.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The stored config must carry app version 2.1 from the default data, MainActivity must
        // start and the splash must finish.
        assertTrue(ApiStub.idleUntil(() -> app.peekNextStartedActivity() != null));
        assertEquals("2.1", MainApp.getInstance().getConfig().app.version);
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateDownloadsTheServedFileAndOpensTheInstaller() throws Exception {
        SplashActivity splash = splashWithUpdate();
        // The positive button downloads. The installer intent must be an ACTION_VIEW of the
        // package-archive type on a content URI with the app's provider authority. The saved
        // app.apk must equal the served file byte for byte.
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ApiStub.idleUntil(() -> app.peekNextStartedActivity() != null));
        Intent install = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.yacinenew.tv21.alpha.provider", install.getData().getAuthority());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/api/update.apk")),
                Files.readAllBytes(new File(splash.getFilesDir(), "app.apk").toPath()));
    }

    @Test
    public void failedDownloadShowsTheErrorAndOpensNoInstaller() {
        SplashActivity splash = splashWithUpdate("missing.apk");
        click(DialogInterface.BUTTON_POSITIVE);
        // The latest dialog right after the click is taken as the download progress. Once it
        // closes, no installer may have started and the error toast must show.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(ApiStub.idleUntil(() -> !progress.isShowing()));
        assertNull(app.getNextStartedActivity());
        assertEquals(splash.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void externalDownloadOpensTheLinkAndLeaves() {
        SplashActivity splash = splashWithUpdate();
        // The negative button views the configured download link and finishes the splash.
        click(DialogInterface.BUTTON_NEGATIVE);
        Intent view = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.updates.example", view.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exitLeaves() {
        SplashActivity splash = splashWithUpdate();
        // The neutral button finishes the splash without starting anything.
        click(DialogInterface.BUTTON_NEUTRAL);
        assertNull(app.getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noInternetThenRetryFetchesAgain() {
        // With the API stopped, the splash shows noInternetDialog and starts nothing. After a
        // restart, retry fetches again and the main screen opens.
        ApiStub.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(ApiStub.idleUntil(() -> showing(splash.noInternetDialog)));
        assertNull(app.peekNextStartedActivity());
        ApiStub.start();
        splash.noInternetDialog.findViewById(R.id.retry).performClick();
        assertTrue(ApiStub.idleUntil(() -> app.peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
