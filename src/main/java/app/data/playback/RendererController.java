package app.data.playback;

import g.b.d.f;

/**
 * The app's DlnaController: each call is one action on the renderer (AVTransport or
 * RenderingControl). Times are "HH:MM:SS" strings, as ControlActivity.parseTime reads them.
 */
public final class RendererController implements DlnaController {

    /** Sends the media and starts it. */
    @Override
    public boolean setMediaUri(f device, String uri) {
        // play() runs only when the renderer accepted the URI. A false from either call comes back
        // as one failure.
        return device.setAVTransportURI(uri) && device.play();
    }

    /** Queues the media and plays: the renderer resumes what it has, or starts the queued one. */
    @Override
    public boolean setNextUri(f device, String uri) {
        // Same short-circuit here: play() is skipped when the renderer rejects the next URI.
        return device.setNextAVTransportURI(uri) && device.play();
    }

    @Override
    public boolean pause(f device) {
        return device.pause();
    }

    @Override
    public boolean isPaused(f device) {
        // The state string must match exactly, case included. A null or any other state counts as
        // not paused.
        return "PAUSED_PLAYBACK".equals(device.getTransportState());
    }

    @Override
    public boolean isStopped(f device) {
        return "STOPPED".equals(device.getTransportState());
    }

    @Override
    public String getPositionInfo(f device) {
        return device.getPositionInfo();
    }

    @Override
    public String getDuration(f device) {
        return device.getMediaDuration();
    }

    @Override
    public boolean seek(f device, String target) {
        return device.seek(target);
    }

    @Override
    public int getVolume(f device) {
        return device.getVolume();
    }

    @Override
    public boolean setVolume(f device, int volume) {
        return device.setVolume(volume);
    }
}
