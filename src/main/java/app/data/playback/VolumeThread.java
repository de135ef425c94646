/*
 * Reads the device volume on a worker thread and writes it straight into the activity's volume
 * field without touching the UI.
 */
package app.data.playback;

import dev.pankaj.yacinetv.ui.dlna.ControlActivity;

// Get current volume of the device
public final class VolumeThread extends Thread {
    public final ControlActivity activity;

    public VolumeThread(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.volume = activity.dlnaController.getVolume(activity.device);
    }
}
