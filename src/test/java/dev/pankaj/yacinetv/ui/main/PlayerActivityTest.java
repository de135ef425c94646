/*
 * Tests PlayerActivity under Robolectric and provides storeConfig, which the other activity tests
 * call to put the config into MainApp before they build an activity. One test serves the stream
 * from a local HTTP server to see which User-Agent reaches it. The other fills DeviceRegistry by
 * hand and picks the cast dialog's first entry, then checks that the remote opens with the same
 * stream and that the player finishes.
 */
package dev.pankaj.yacinetv.ui.main;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.yacinenew.tv21.alpha.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.data.config.Config;
import app.data.playback.DeviceRegistry;
import app.testing.ApiStub;
import dev.pankaj.yacinetv.app.MainApp;
import dev.pankaj.yacinetv.data.model.Stream;
import dev.pankaj.yacinetv.ui.dlna.ControlActivity;
import dev.pankaj.yacinetv.ui.dlna.DLNAService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player: the stream extra played with the config's user agent, and the cast pick. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /** The config of the stand-in's data file, as the splash stores it. */
    public static Config storeConfig() throws Exception {
        // The path is resolved against the working directory of the test run.
        String json = new String(Files.readAllBytes(Paths.get("stubs/api/data.json")), StandardCharsets.UTF_8);
        Map<?, ?> data = new Gson().fromJson(json, Map.class);
        // Only the "config" entry is wanted, so the file is read as a generic map and that entry
        // is written back to JSON and parsed again as Config.
        Config config = new Gson().fromJson(new Gson().toJson(data.get("config")), Config.class);
        MainApp.getInstance().setConfig(config);
        return config;
    }

    @Test
    public void playsTheStreamWithTheConfigUserAgent() throws Exception {
        Config config = storeConfig();
        Map<String, String> agents = new ConcurrentHashMap<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress() for the
        // URL.
        HttpServer media = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        media.createContext("/", exchange -> {
            // A request without the header is stored as "null", since ConcurrentHashMap refuses
            // null values.
            agents.put(exchange.getRequestURI().getPath(), String.valueOf(exchange.getRequestHeaders().getFirst("User-Agent")));
            // A 404 with length -1 sends no body, because only the request itself is of interest.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        media.start();
        try {
            String url = "http://localhost:" + media.getAddress().getPort() + "/live/11.ts";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                    .putExtra("stream", new Stream("HD", url));
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
            // The media item must already be set after setup(), with the extra's URL unchanged.
            assertEquals(url, player.player.getCurrentMediaItem().playbackProperties.uri.toString());
            assertTrue(ApiStub.idleUntil(() -> agents.containsKey("/live/11.ts")));
            assertEquals(config.player.userAgent, agents.get("/live/11.ts"));
        } finally {
            media.stop(0);
        }
    }

    @Test
    public void castListsTheRenderersAndAPickOpensTheRemote() throws Exception {
        storeConfig();
        Stream stream = new Stream("HD", "https://live.livetv.example/11/hd.m3u8");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("stream", stream);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // Opening the player must start DLNAService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DLNAService.class.getName(), service.getComponent().getClassName());
        // The first result of search() on a new g.b.d.e_2 goes alone into the cleared registry, so
        // the dialog lists exactly that entry.
        g.b.d.f renderer = new g.b.d.e_2().search().get(0);
        DeviceRegistry.INSTANCE.devices.clear();
        DeviceRegistry.INSTANCE.devices.add(renderer);

        player.findViewById(R.id.cast).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Living room renderer", list.getAdapter().getItem(0).toString());
        shadowOf(list).performItemClick(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Picking the row must make it the registry's device, start ControlActivity with the same
        // stream under "channel", and finish the player.
        assertSame(renderer, DeviceRegistry.INSTANCE.device);
        Intent remote = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ControlActivity.class.getName(), remote.getComponent().getClassName());
        assertEquals(stream, remote.getParcelableExtra("channel"));
        assertTrue(player.isFinishing());
    }
}
