/*
 * Reads the play position text on a worker thread and, on the UI thread, shows it and moves the
 * seek bar; a reading that fails either check below leaves the screen unchanged.
 */
package app.data.playback;

import dev.pankaj.yacinetv.ui.dlna.ControlActivity;

// For updating play time

public final class PositionThread extends Thread {
    public final ControlActivity activity;

    public PositionThread(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final String position = activity.dlnaController.getPositionInfo(activity.device);
        // Null, empty or text equal to lastText is skipped without parsing.
        if (position == null || position.length() == 0 ||
                position.equals(activity.lastText)) {
            return;
        }

        final int time = activity.parseTime(position);
        // Times of zero or less, or beyond the stored duration, are dropped so progress stays
        // within that duration.
        if (time <= 0 || time > activity.duration) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ControlActivity.bindingOf(activity).positionText.setText(position);
                ControlActivity.bindingOf(activity).seekBar.setProgress(time);
            }
        });
    }
}
