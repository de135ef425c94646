/*
 * The screen keeps state that worker threads read and write: the device, the URI to send, and the
 * last known duration, position text and volume, with the fields set off the main thread marked
 * volatile. On create, it takes the device from DeviceRegistry and the stream from the intent,
 * then starts three threads that send the URI and fetch the duration and volume. While the screen
 * is resumed, a main-thread Handler starts a PositionThread every second. Seeks and volume changes
 * are clamped before they are sent, and times go to the device as HH:MM:SS text through
 * formatTime, with parseTime as its reverse.
 */
package dev.pankaj.yacinetv.ui.dlna;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yacinenew.tv21.alpha.R;

import java.util.Locale;

import app.data.playback.DeviceRegistry;
import app.data.playback.DlnaController;
import app.data.playback.MediaDurationThread;
import app.data.playback.PausedCheckThread;
import app.data.playback.PositionThread;
import app.data.playback.RendererController;
import app.data.playback.SeekThread;
import app.data.playback.SetMediaUriThread;
import app.data.playback.StartPlaybackThread;
import app.data.playback.VolumeThread;
import app.ui.binding.PlayerControlsBinding;
import dev.pankaj.yacinetv.data.model.Stream;
import ui.base.BaseActivity;

/**
 * Remote for the DLNA renderer picked in the player: sends it the stream, then plays and pauses,
 * seeks (bar, previous/next), shows position and duration, and sets the volume (volume keys).
 * Each device call runs on one of the threads of app.data.playback.
 */
public final class ControlActivity extends BaseActivity<PlayerControlsBinding> {
    /** Seconds the previous/next buttons move. */
    public static final int STEP_SECONDS = 10;
    /** Volume steps of the volume keys. */
    public static final int VOLUME_STEP = 5;

    public final DlnaController dlnaController = new RendererController();
    /**
     * The Handler is bound to the main looper, so positionTick runs on the UI thread and only
     * starts the thread that makes the blocking device call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The device is read from DeviceRegistry once, at create, so later registry changes do not
     * reach this screen.
     */
    public g.b.d.f device;
    public String nextUri;
    /**
     * This is the total length in seconds; it is 0 until known, and seekTo applies the upper clamp
     * only while it is positive.
     */
    public volatile int duration;
    public volatile String lastText;
    /**
     * The last volume read from the device, which the volume keys step from.
     */
    public volatile int volume;
    /**
     * Set only through updateButtons; it decides whether the play button pauses or starts
     * playback.
     */
    public boolean playing;

    /** Refreshes the position once a second while the screen is in front. */
    private final Runnable positionTick = new Runnable() {
        @Override
        public void run() {
            new PositionThread(ControlActivity.this).start();
            // Reposting itself keeps the one-second loop going until onPause removes the callback.
            handler.postDelayed(this, 1000L);
        }
    };

    public ControlActivity() {
        super(inflater -> {
            View root = inflater.inflate(R.layout.activity_control, null, false);
            return new PlayerControlsBinding((ConstraintLayout) root, root.findViewById(R.id.position),
                    root.findViewById(R.id.play), root.findViewById(R.id.previous), root.findViewById(R.id.next),
                    root.findViewById(R.id.duration), root.findViewById(R.id.seek_bar), root.findViewById(R.id.fullscreen),
                    root.findViewById(R.id.title), root.findViewById(R.id.controls));
        });
    }

    public static PlayerControlsBinding bindingOf(ControlActivity activity) {
        return activity.getBinding();
    }

    /**
     * Keeps the flag and the play button's icon and description in step; it touches views, so it
     * has to run on the main thread.
     */
    public static void updateButtons(ControlActivity activity, boolean playing) {
        activity.playing = playing;
        PlayerControlsBinding binding = activity.getBinding();
        binding.playButton.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
        binding.playButton.setContentDescription(activity.getString(playing ? R.string.pause : R.string.play));
    }

    /** Seconds in an "HH:MM:SS" time; 0 when the text is no such time. */
    public int parseTime(String time) {
        // For example, "01:02:03" gives 3600 + 120 + 3 = 3723. "02:03" has two parts and gives 0,
        // as do null and any part that is not a number.
        String[] parts = time == null ? new String[0] : time.trim().split(":");
        if (parts.length != 3) return 0;
        try {
            return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String formatTime(int seconds) {
        // For example, 3723 gives 3723/3600 = 1, 3723/60 % 60 = 2 and 3723 % 60 = 3, so
        // "01:02:03"; past 99 hours the first field simply widens.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = DeviceRegistry.INSTANCE.device;
        // The extra is read under the name "channel" but holds a Stream; without it, nextUri is
        // null and the title shows an empty name.
        Stream stream = getIntent().getParcelableExtra("channel");
        nextUri = stream != null ? stream.getUrl() : null;
        PlayerControlsBinding binding = getBinding();
        // String.valueOf prints the device's toString, or "null" when the registry held no device.
        binding.titleText.setText(getString(R.string.casting_to, stream != null ? stream.getName() : "", String.valueOf(device)));
        // The screen starts with the play look, not paused, until something reports playback.
        updateButtons(this, false);

        binding.playButton.setOnClickListener(view -> {
            if (playing) {
                // The pause call blocks on the network, so it runs off the main thread, and
                // PausedCheckThread starts only after pause returns, whatever its result.
                new Thread(() -> {
                    dlnaController.pause(device);
                    new PausedCheckThread(this).start();
                }).start();
            } else {
                new StartPlaybackThread(this).start();
            }
        });
        // Seek bar progress is used as seconds: with progress 95 and duration 100, previous
        // targets 85 and next targets 105, which seekTo caps at 100.
        binding.previousButton.setOnClickListener(view -> seekTo(binding.seekBar.getProgress() - STEP_SECONDS));
        binding.nextButton.setOnClickListener(view -> seekTo(binding.seekBar.getProgress() + STEP_SECONDS));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is sent once, on release, rather than on every progress change, so a
                // drag makes one request.
                seekTo(seekBar.getProgress());
            }
        });

        // send the stream, then read its duration and the device's volume
        new SetMediaUriThread(this, nextUri).start();
        // These start right after the URI thread, without waiting for it, so the three device
        // calls may run in any order.
        new MediaDurationThread(this).start();
        new VolumeThread(this).start();
    }

    public void seekTo(int seconds) {
        // For example, with a duration of 100, a target of 120 becomes 100 and -10 becomes 0; with
        // a duration of 0, only the lower bound of 0 applies.
        int target = Math.max(0, duration > 0 ? Math.min(seconds, duration) : seconds);
        new SeekThread(this, formatTime(target)).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // For example, 98 + 5 = 103 is capped at 100, and 3 - 5 is raised to 0; the step
            // starts from the last volume read, so presses made before that read updates start
            // from the same base.
            int target = Math.max(0, Math.min(100, volume + (keyCode == KeyEvent.KEYCODE_VOLUME_UP ? VOLUME_STEP : -VOLUME_STEP)));
            new Thread(() -> {
                if (dlnaController.setVolume(device, target)) {
                    // run is used rather than start, so the volume is read again on this worker
                    // thread and the read finishes before the toast reads the field; the toast
                    // itself has to be posted to the UI thread.
                    new VolumeThread(this).run();
                    runOnUiThread(() -> Toast.makeText(this, getString(R.string.volume, volume), Toast.LENGTH_SHORT).show());
                }
            }).start();
            // Returning true consumes the key, so the phone's own media volume does not change.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Position polling runs only between onResume and onPause; removing the callback stops the
        // loop, though a PositionThread that has already started still finishes.
        handler.post(positionTick);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(positionTick);
    }
}
