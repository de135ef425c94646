/*
 * Fetches the duration text on a worker thread and stores its parsed value in the activity. Then,
 * on the UI thread, it either shows the text and sets the seek bar maximum, or schedules a fresh
 * thread one second later. This repeats until a usable value arrives.
 */
package app.data.playback;

import app.ui.binding.PlayerControlsBinding;
import dev.pankaj.yacinetv.ui.dlna.ControlActivity;

// Reads the media duration from the device and retries until it is available
public final class MediaDurationThread extends Thread {
    public final ControlActivity activity;

    public MediaDurationThread(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String durationText = activity.dlnaController.getDuration(activity.device);
        if (durationText != null) {
            activity.duration = activity.parseTime(durationText);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Not ready means the text is null, empty or equal to lastText, or the duration is
                // zero or less; a null text leaves the earlier stored duration in place.
                if (durationText == null || durationText.length() == 0 ||
                        durationText.equals(activity.lastText) ||
                        activity.duration <= 0) {
                    // Media duration may be not ready yet, wait and retry
                    activity.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (activity) {
                                new MediaDurationThread(activity).start();
                            }
                        }
                    }, 1000);
                } else {
                    ((PlayerControlsBinding) activity.getBinding()).durationText.setText(durationText);
                    // This maximum matches the limit PositionThread applies to its progress
                    // values.
                    ControlActivity.bindingOf(activity).seekBar.setMax(activity.duration);
                }
            }
        });
    }
}
