/*
 * Stand-in for the DLNA library's control point (the library can't be had here, and a renderer is
 * a device, which is not rebuilt). It keeps the library's shrunk name, g.b.d.e_2, that the app's
 * code uses. "Discovering" finds one stand-in renderer (g.b.d.f) on this machine; after k() (stop)
 * nothing is found.
 */
package g.b.d;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    private final f renderer = new f("Living room renderer");
    private volatile boolean stopped;

    /** One search round: the renderers that answered. */
    public List<f> search() {
        List<f> found = new ArrayList<>();
        if (!stopped) {
            found.add(renderer);
        }
        return found;
    }

    /** Stops the control point. */
    public void k() {
        stopped = true;
    }
}
