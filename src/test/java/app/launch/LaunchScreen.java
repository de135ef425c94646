package app.launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.testing.ApiStub;
import dev.pankaj.yacinetv.ui.splash.SplashActivity;

/**
 * Start command (README), not a test: runs the phone launcher under Robolectric against the API
 * stand-in (or the API that -Dapi.base.url names), lets the splash run to its end, prints the
 * screen then shown (and any dialog over it) and saves a PNG of it as target/screen-phone.png.
 * Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {

    @Test
    public void launch() throws IOException {
        // Any launcher other than phone stops here.
        if (!"phone".equals(System.getProperty("launcher", "phone"))) {
            throw new IllegalStateException("only the phone launcher is in this build: the TV screens are left out (README)");
        }
        // an API given with -Dapi.base.url is used as it is (up or down); else the stand-in runs here
        String given = System.getProperty("api.base.url");
        // A base URL equal to the one ApiStub set earlier in this JVM counts as not given, so the
        // local server is started again.
        if (given == null || given.equals(System.getProperty("api.stub.url"))) {
            ApiStub.start();
        }
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // follow the started activities until one stays (or a dialog waits for the user)
        for (int hop = 0; hop < 5; hop++) {
            // Waits up to ten seconds for the next activity start or a showing dialog.
            ApiStub.idleUntil(() -> app.peekNextStartedActivity() != null || dialogShowing());
            Intent next = app.getNextStartedActivity();
            Class<? extends Activity> type = next == null ? null : classOf(next);
            // An implicit intent or an unknown class ends the chain. The intent is printed so it
            // can still be seen.
            if (type == null) {
                if (next != null) System.out.println("started intent: " + next);
                break;
            }
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        // let the shown screen load its data and run its animations
        for (int step = 0; step < 20; step++) {
            // Each step moves the looper clock by 100 ms and then waits 100 ms of real time for
            // network replies, so 20 steps give 2 s of screen time.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The condition never holds, so this always waits the full 100 ms.
            ApiStub.idleUntil(() -> false, 100);
        }
        show(activity);
    }

    private static boolean dialogShowing() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return intent.getComponent() == null ? null
                    : (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("title: " + activity.getTitle());
        System.out.println("texts: " + texts);
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("dialog: " + dialogTexts);
        }
        // At least 1×1, because a bitmap of zero width or height cannot be created, for example
        // when the root was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named after the launcher, for example target/screen-phone.png. The target directory must
        // already exist.
        String file = "target/screen-" + System.getProperty("launcher", "phone") + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void collect(View view, List<String> texts) {
        // Hidden and gone views, along with all their children, are left out of the printed texts.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
