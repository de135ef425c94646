/*
 * Hands the given URI to the device on a worker thread, then on the UI thread passes the returned
 * success flag to updateButtons, so a failed call passes false.
 */
package app.data.playback;

import dev.pankaj.yacinetv.ui.dlna.ControlActivity;

public final class SetMediaUriThread extends Thread {
    public final ControlActivity activity;
    public final String uri;

    public SetMediaUriThread(ControlActivity activity, String uri) {
        super();
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        final boolean result = activity.dlnaController.setMediaUri(activity.device, uri);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ControlActivity.updateButtons(activity, result);
            }
        });
    }
}
