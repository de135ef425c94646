package app.data.playback;

import java.util.ArrayList;
import java.util.List;

// Holds a list of devices and the current device

public final class DeviceRegistry {
    public static final DeviceRegistry NONE = null;

    /**
     * Single shared registry holding the device list and the current selection.
     */
    public static final DeviceRegistry INSTANCE = new DeviceRegistry();

    public final List<g.b.d.f> devices = new ArrayList<>();
    /**
     * The current device stays null until it is assigned.
     */
    public g.b.d.f device;
}
