/*
 * Asks the device on a worker thread whether playback has stopped, then on the UI thread passes
 * the inverse to updateButtons, so a stopped device yields false.
 */
package app.data.playback;

import dev.pankaj.yacinetv.ui.dlna.ControlActivity;

public final class StoppedCheckThread extends Thread {
    public final ControlActivity activity;

    public StoppedCheckThread(ControlActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        final boolean stopped = activity.dlnaController.isStopped(activity.device);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ControlActivity.updateButtons(activity, !stopped);
            }
        });
    }
}
