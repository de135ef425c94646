package app.ui.dlna;

import java.util.List;

import app.data.playback.DeviceRegistry;

/**
 * Discovery thread of DLNAService: searches for renderers with the control point and keeps
 * DeviceRegistry.INSTANCE.devices in step with what answers. It searches a few rounds in a row,
 * then waits on {@link #lock} until the service wakes it (start command, wifi enabled) or stops it.
 */
public final class DlnaThread extends Thread {
    /** Rounds searched in a row before waiting to be woken. */
    public static final int ROUNDS = 3;
    /** Pause between those rounds. */
    public static final long ROUND_PAUSE_MS = 2000L;

    public final g.b.d.e_2 controlPoint;
    public final Object lock = new Object();
    /** Cleared by the service, which then notifies {@link #lock}. */
    public volatile boolean running = true;
    /** Rounds searched since the service last reset it; guarded by this thread's monitor. */
    public int counter;

    public DlnaThread(g.b.d.e_2 controlPoint) {
        super("dlna-discovery");
        this.controlPoint = controlPoint;
    }

    @Override
    public void run() {
        while (running) {
            List<g.b.d.f> found = controlPoint.search();
            List<g.b.d.f> devices = DeviceRegistry.INSTANCE.devices;
            synchronized (devices) {
                // Drops devices that did not answer this round, then appends newcomers. Entries
                // that stay keep their order in the list.
                devices.retainAll(found);
                for (g.b.d.f device : found) {
                    if (!devices.contains(device)) devices.add(device);
                }
            }
            int rounds;
            synchronized (this) {
                // The count carries across wakes. With ROUNDS 3, searches run at about 0, 2 and 4
                // seconds, then the thread waits. Unless the service resets counter, each later
                // wake gives one search.
                rounds = ++counter;
            }
            synchronized (lock) {
                // Checked under the lock, so a stop whose notify came before this point cannot
                // leave the thread waiting forever.
                if (!running) break;
                try {
                    if (rounds < ROUNDS) {
                        lock.wait(ROUND_PAUSE_MS);
                    } else {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends discovery for good.
                    return;
                }
            }
        }
    }
}
