/*
 * Hands the tapped list entry to the shared DeviceRegistry, then leaves the player for
 * ControlActivity and passes along the stream the player was showing.
 */
package app.ui.main.channel;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ArrayAdapter;

import app.data.playback.DeviceRegistry;

import dev.pankaj.yacinetv.ui.dlna.ControlActivity;
import dev.pankaj.yacinetv.ui.main.PlayerActivity;

import g.b.d.f;

import java.util.List;

public final class DevicePickListener implements DialogInterface.OnClickListener {

    public final PlayerActivity activity;
    public final List devices;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeviceRegistry registry = DeviceRegistry.INSTANCE;
        // The clicked position i indexes straight into devices, so a position past the end of that
        // list throws.
        registry.device = (f) devices.get(i);
        Intent intent = new Intent(activity.getApplicationContext(), ControlActivity.class);
        intent.putExtra("channel", activity.stream);
        activity.startActivity(intent);
        // Finishing takes the player off the back stack, so pressing back on the control screen
        // does not return to it.
        activity.finish();
    }

    public DevicePickListener(final ArrayAdapter arrayAdapter, final List list,
                               final PlayerActivity playerActivity) {
        devices = list;
        activity = playerActivity;
    }
}
