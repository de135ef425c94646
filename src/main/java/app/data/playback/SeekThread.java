/*
 * Sends a seek with the given string to the device on a worker thread and, only when the device
 * reports success, sets the seek bar progress to that string parsed as a time.
 */
package app.data.playback;

import dev.pankaj.yacinetv.ui.dlna.ControlActivity;

// Seek media to new position
public final class SeekThread extends Thread {
    public final ControlActivity activity;
    public final String uri;

    public SeekThread(ControlActivity activity, String uri) {
        super();
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        if (activity.dlnaController.seek(activity.device, this.uri)) {
            // Update position
            ControlActivity.bindingOf(activity).seekBar.setProgress(activity.parseTime(uri));
        }
    }
}
