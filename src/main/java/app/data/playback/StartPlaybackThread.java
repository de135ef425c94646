/*
 * Sends the activity's next URI to the device on a worker thread, then on the UI thread passes the
 * success flag to updateButtons and starts a duration lookup.
 */
package app.data.playback;

import dev.pankaj.yacinetv.ui.dlna.ControlActivity;

// Sets the next URI, then refreshes the duration
public final class StartPlaybackThread extends Thread {
    public final ControlActivity activity;

    public StartPlaybackThread(ControlActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        final boolean started = activity.dlnaController.setNextUri(activity.device, activity.nextUri);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ControlActivity.updateButtons(activity, started);

                // Update duration as well
                synchronized (activity) {
                    // This lookup starts even when the call failed, and MediaDurationThread keeps
                    // retrying each second.
                    new MediaDurationThread(activity).start();
                }
            }
        });
    }
}
