/*
 * Asks the device on a worker thread whether playback is paused, then on the UI thread passes the
 * inverse to updateButtons, so a paused device yields false.
 */
package app.data.playback;

import dev.pankaj.yacinetv.ui.dlna.ControlActivity;

public final class PausedCheckThread extends Thread {
    public final ControlActivity activity;

    public PausedCheckThread(ControlActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        final boolean paused = activity.dlnaController.isPaused(activity.device);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ControlActivity.updateButtons(activity, !paused);
            }
        });
    }
}
