package app.testing;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.LiveData;

import api.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in (stubs/api) on one loopback port per Robolectric sandbox (the app reads
 * its base URL once per sandbox) and points the app's base URL setting at it; also drives the main
 * looper until a condition holds.
 */
public final class ApiStub {
    /**
     * Static per class loader. Robolectric gives each sandbox its own class loader, so each
     * sandbox has its own server and port.
     */
    private static ApiServer server;
    private static java.nio.file.Path served;
    private static int port;

    public static synchronized void start() {
        start(Paths.get("stubs/api/data.json"));
    }

    /** Serves the given data file (stops a server serving another one first). */
    public static synchronized void start(java.nio.file.Path data) {
        // If the same file is already being served, the running server is kept.
        if (data.equals(served) && server != null) return;
        stop();
        served = data;
        try {
            // The port and base URL are fixed once per sandbox, and later restarts reuse them,
            // since the app reads the URL only once.
            if (port == 0) {
                // Port 0 lets the system pick a free port. The socket is closed so the server can
                // bind to that port.
                try (ServerSocket socket = new ServerSocket(0)) {
                    port = socket.getLocalPort();
                }
                System.setProperty("api.base.url", "http://localhost:" + port + "/api/");
                // Remembered so a launcher can tell this URL from one given on the command line.
                System.setProperty("api.stub.url", System.getProperty("api.base.url"));
            }
            server = ApiServer.start(port, data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop();
        server = null;
    }

    /** A copy of the stand-in's data file with texts replaced (pairs of from and to), beside the original. */
    public static java.nio.file.Path dataWith(String... fromTo) {
        try {
            java.nio.file.Path source = Paths.get("stubs/api/data.json");
            String text = new String(java.nio.file.Files.readAllBytes(source), java.nio.charset.StandardCharsets.UTF_8);
            // Pairs are applied in order, each to the result of the ones before. An odd count
            // throws at the last "from".
            for (int i = 0; i < fromTo.length; i += 2) text = text.replace(fromTo[i], fromTo[i + 1]);
            // Named after a hash of the pairs, so the same pairs write the same file again.
            java.nio.file.Path copy = Paths.get("stubs/api/test-" + Integer.toHexString(String.join("\n", fromTo).hashCode()) + ".json");
            java.nio.file.Files.write(copy, text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            copy.toFile().deleteOnExit();
            return copy;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds or ten seconds (or the given time) have passed. */
    public static boolean idleUntil(BooleanSupplier condition) {
        return idleUntil(condition, 10_000);
    }

    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(millis);
        // The short sleep gives server and network threads time between looper runs.
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // The interrupt flag is restored and the wait ends as failed.
                return false;
            }
        }
        // Checked once more, so a condition met right at the deadline still counts.
        return condition.getAsBoolean();
    }

    /** Every value the live data takes after the load starts, until two have come. */
    public static <T> List<T> values(LiveData<T> live, Runnable load) {
        List<T> seen = new ArrayList<>();
        // An already set value is delivered at once and counts toward the two.
        live.observeForever(seen::add);
        load.run();
        // Returns after ten seconds even with fewer than two values, so callers check the count.
        idleUntil(() -> seen.size() >= 2);
        return seen;
    }
}
