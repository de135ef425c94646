/*
 * Stand-in for a DLNA media renderer device (a device is not rebuilt; the DLNA library can't be
 * had here). It keeps the library's shrunk name, g.b.d.f, and its own state: media URI, next URI,
 * transport state (PLAYING, PAUSED_PLAYBACK, STOPPED, NO_MEDIA_PRESENT), position, duration and
 * volume, and answers the AVTransport and RenderingControl actions a renderer answers. Times are
 * "HH:MM:SS" strings, as on the wire; the position runs with the clock while playing.
 */
package g.b.d;

import java.util.Locale;

public final class f {
    /** Length the stand-in gives any media it is handed. */
    public static final int MEDIA_SECONDS = 3600;

    private final String friendlyName;
    private String uri;
    private String nextUri;
    private String state = "NO_MEDIA_PRESENT";
    private long positionMillis;
    private long playingSince;
    private int volume = 50;

    public f(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    @Override
    public String toString() {
        return friendlyName;
    }

    public synchronized boolean setAVTransportURI(String uri) {
        if (uri == null || uri.isEmpty()) return false;
        this.uri = uri;
        positionMillis = 0;
        state = "STOPPED";
        return true;
    }

    public synchronized boolean setNextAVTransportURI(String uri) {
        if (uri == null || uri.isEmpty()) return false;
        nextUri = uri;
        return true;
    }

    /** Plays the current media, or the next one when there is none. */
    public synchronized boolean play() {
        if (uri == null && nextUri != null) {
            uri = nextUri;
            nextUri = null;
            positionMillis = 0;
        }
        if (uri == null) return false;
        if (!"PLAYING".equals(state)) {
            playingSince = System.currentTimeMillis();
            state = "PLAYING";
        }
        return true;
    }

    public synchronized boolean pause() {
        if (!"PLAYING".equals(state)) return false;
        positionMillis = position();
        state = "PAUSED_PLAYBACK";
        return true;
    }

    public synchronized boolean stop() {
        if (uri == null) return false;
        positionMillis = 0;
        state = "STOPPED";
        return true;
    }

    /** Seeks to a relative time, "HH:MM:SS". */
    public synchronized boolean seek(String target) {
        if (uri == null || target == null) return false;
        String[] parts = target.trim().split(":");
        if (parts.length != 3) return false;
        long seconds;
        try {
            seconds = Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
        } catch (NumberFormatException e) {
            return false;
        }
        if (seconds < 0 || seconds > MEDIA_SECONDS) return false;
        positionMillis = seconds * 1000;
        playingSince = System.currentTimeMillis();
        return true;
    }

    public synchronized String getTransportState() {
        return state;
    }

    public synchronized String getMediaURI() {
        return uri;
    }

    public synchronized String getNextMediaURI() {
        return nextUri;
    }

    /** GetPositionInfo's relative time. */
    public synchronized String getPositionInfo() {
        return uri == null ? "" : time(position() / 1000);
    }

    /** GetMediaInfo's media duration. */
    public synchronized String getMediaDuration() {
        return uri == null ? "" : time(MEDIA_SECONDS);
    }

    public synchronized int getVolume() {
        return volume;
    }

    public synchronized boolean setVolume(int volume) {
        if (volume < 0 || volume > 100) return false;
        this.volume = volume;
        return true;
    }

    private long position() {
        long at = positionMillis;
        if ("PLAYING".equals(state)) {
            at += System.currentTimeMillis() - playingSince;
        }
        return Math.min(at, MEDIA_SECONDS * 1000L);
    }

    private static String time(long seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
