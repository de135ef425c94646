/*
 * Declares the device calls the playback threads make; each takes the target device and returns a
 * flag, text or integer that the thread then acts on.
 */
package app.data.playback;

public interface DlnaController {
    boolean setMediaUri(g.b.d.f device, String nextUri);

    boolean isPaused(g.b.d.f device);

    String getPositionInfo(g.b.d.f device);

    boolean setNextUri(g.b.d.f device, String nextUri);

    int getVolume(g.b.d.f device);

    boolean setVolume(g.b.d.f device, int volume);

    boolean seek(g.b.d.f device, String uri);

    boolean isStopped(g.b.d.f device);

    String getDuration(g.b.d.f device);

    boolean pause(g.b.d.f device);

}
