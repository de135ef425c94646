/*
 * Tests ControlActivity and DLNAService under Robolectric. The remote tests store the config, put
 * a g.b.d.f object in DeviceRegistry.INSTANCE.device and open the activity with a Stream under
 * "channel". They then click its controls and check both the activity's fields and the state read
 * back from that object. The discovery tests start DLNAService, watch
 * DeviceRegistry.INSTANCE.devices fill, and follow the service's dlnaThread through destroy and
 * through Wi-Fi state broadcasts. Every wait on a later result goes through ApiStub.idleUntil.
 */
package dev.pankaj.yacinetv.ui.dlna;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.data.playback.DeviceRegistry;
import app.testing.ApiStub;
import dev.pankaj.yacinetv.app.MainApp;
import dev.pankaj.yacinetv.data.model.Stream;
import dev.pankaj.yacinetv.ui.main.PlayerActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The DLNA remote against the stand-in renderer, and discovery. */
@RunWith(RobolectricTestRunner.class)
public class ControlActivityTest {
    private static final String URL = "https://live.livetv.example/11/hd.m3u8";

    /**
     * The config and the registry device must be set before the activity is built, because setup()
     * runs its creation, start and resume at once.
     */
    private static ControlActivity remoteFor(g.b.d.f renderer) throws Exception {
        PlayerActivityTest.storeConfig();
        DeviceRegistry.INSTANCE.device = renderer;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ControlActivity.class)
                .putExtra("channel", new Stream("HD", URL));
        return Robolectric.buildActivity(ControlActivity.class, intent).setup().get();
    }

    @Test
    public void remoteSendsTheStreamAndDrivesTheRenderer() throws Exception {
        g.b.d.f renderer = new g.b.d.f("test renderer");
        ControlActivity remote = remoteFor(renderer);
        // The wait covers both the playing flag and the seek bar's max, so the checks below see a
        // loaded duration.
        assertTrue(ApiStub.idleUntil(() -> remote.playing && remote.getBinding().seekBar.getMax() == g.b.d.f.MEDIA_SECONDS));
        assertEquals(URL, renderer.getMediaURI());
        assertEquals("PLAYING", renderer.getTransportState());
        assertEquals("01:00:00", remote.getBinding().durationText.getText().toString());

        // The play button toggles: the first click pauses, the second resumes.
        remote.getBinding().playButton.performClick();
        assertTrue(ApiStub.idleUntil(() -> !remote.playing));
        assertEquals("PAUSED_PLAYBACK", renderer.getTransportState());

        remote.getBinding().playButton.performClick();
        assertTrue(ApiStub.idleUntil(() -> remote.playing));
        assertEquals("PLAYING", renderer.getTransportState());

        // Progress 600 s is 00:10:00, and next moves it to 610 s. The position check matches only
        // the prefix "00:10:1" (10 to 19 seconds), so a few seconds may pass before it is read.
        remote.getBinding().seekBar.setProgress(600);
        remote.getBinding().nextButton.performClick();
        assertTrue(ApiStub.idleUntil(() -> renderer.getPositionInfo().startsWith("00:10:1")));
        assertEquals(610, remote.getBinding().seekBar.getProgress());

        // The volume must first be read as 50. One volume-up press then makes it 55 on both sides.
        assertTrue(ApiStub.idleUntil(() -> remote.volume == 50));
        remote.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(ApiStub.idleUntil(() -> renderer.getVolume() == 55 && remote.volume == 55));
    }

    @Test
    public void parseTimeReadsHoursMinutesSeconds() throws Exception {
        ControlActivity remote = remoteFor(new g.b.d.f("test renderer"));
        // parseTime reads H:M:S as seconds, 1*3600 + 2*60 + 3 = 3723, and formatTime gives the
        // same text back. Non-time text, empty text and null all give 0.
        assertEquals(3723, remote.parseTime("01:02:03"));
        assertEquals(0, remote.parseTime("NOT_IMPLEMENTED"));
        assertEquals(0, remote.parseTime(""));
        assertEquals(0, remote.parseTime(null));
        assertEquals("01:02:03", ControlActivity.formatTime(3723));
    }

    @Test
    public void discoveryFillsTheRegistryAndStopsWithTheService() throws Exception {
        // The registry is a shared singleton, so devices from earlier tests would count toward the
        // expected size of 1.
        DeviceRegistry.INSTANCE.devices.clear();
        ServiceController<DLNAService> controller = Robolectric.buildService(DLNAService.class).create();
        assertNotNull(MainApp.getInstance().dlnaServer);
        controller.startCommand(0, 1);
        DLNAService service = controller.get();
        assertTrue(ApiStub.idleUntil(() -> DeviceRegistry.INSTANCE.devices.size() == 1));
        assertEquals("Living room renderer", DeviceRegistry.INSTANCE.devices.get(0).toString());

        // The thread is kept before destroy, because destroy is expected to null the field. The
        // 5-second join then checks that the thread really ends.
        Thread thread = service.dlnaThread;
        controller.destroy();
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertNull(service.dlnaThread);
    }

    @Test
    public void wifiEnabledWakesTheWaitingDiscovery() {
        DeviceRegistry.INSTANCE.devices.clear();
        ServiceController<DLNAService> controller = Robolectric.buildService(DLNAService.class).create().startCommand(0, 1);
        app.ui.dlna.DlnaThread thread = controller.get().dlnaThread;
        // after its rounds the thread waits to be woken
        assertTrue(ApiStub.idleUntil(() -> thread.counter >= app.ui.dlna.DlnaThread.ROUNDS
                && thread.getState() == Thread.State.WAITING));
        // Clearing again here means any device seen later can only come from a new, woken round.
        DeviceRegistry.INSTANCE.devices.clear();

        // State 1 is the platform's disabled state. For a full second no device may appear and the
        // thread must stay WAITING.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.wifi.WIFI_STATE_CHANGED").putExtra("wifi_state", 1));
        assertFalse(ApiStub.idleUntil(() -> !DeviceRegistry.INSTANCE.devices.isEmpty()
                || thread.getState() != Thread.State.WAITING, 1000));

        // State 3 is enabled, which is expected to wake the thread for a round that finds the
        // device again.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.wifi.WIFI_STATE_CHANGED").putExtra("wifi_state", 3));
        assertTrue(ApiStub.idleUntil(() -> DeviceRegistry.INSTANCE.devices.size() == 1));
        controller.destroy();
    }
}
