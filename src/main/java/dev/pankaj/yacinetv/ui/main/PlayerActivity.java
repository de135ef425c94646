/*
 * Builds an ExoPlayer whose HTTP source uses the user agent from the app config when one is set,
 * and otherwise a default made from the app name, and follows redirects between http and https.
 * The tracks button is shown only when the track selector has something to offer, checked each
 * time the tracks change. The cast button lists the renderers in the shared DeviceRegistry, which
 * the discovery of DLNAService fills; this screen starts that service on create. The player is
 * released on destroy.
 */
package dev.pankaj.yacinetv.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.yacinenew.tv21.alpha.R;

import java.util.ArrayList;
import java.util.List;

import app.data.playback.DeviceRegistry;
import app.ui.binding.PlayerBinding;
import app.ui.main.channel.DevicePickListener;
import app.ui.update.TrackSelectionDialog;
import dev.pankaj.yacinetv.data.model.Stream;
import dev.pankaj.yacinetv.ui.dlna.DLNAService;
import ui.base.BaseActivity;

/**
 * Plays the "stream" extra with the config's user agent; offers track selection when the stream
 * has tracks to choose from, and casting to a DLNA renderer found by DLNAService.
 */
public final class PlayerActivity extends BaseActivity<PlayerBinding> {
    /** What is being played; handed to the DLNA remote when casting. */
    public Stream stream;
    /**
     * Created in onCreate and released in onDestroy; this activity calls it only from the main
     * thread.
     */
    public SimpleExoPlayer player;
    public DefaultTrackSelector trackSelector;
    public View tracksButton;

    public PlayerActivity() {
        super(inflater -> {
            View root = inflater.inflate(R.layout.activity_player, null, false);
            return new PlayerBinding((FrameLayout) root, root.findViewById(R.id.player_view));
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the activity starts without the extra; playback is then skipped, but the
        // screen still opens.
        stream = getIntent().getParcelableExtra("stream");
        // discovery runs while casting is on offer
        startService(new Intent(this, DLNAService.class));

        // Either the config or its player part may be null, and then Util.getUserAgent builds a
        // default from the app name.
        String userAgent = config != null && config.player != null ? config.player.userAgent : null;
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent != null ? userAgent : Util.getUserAgent(this, getString(R.string.app_name)))
                .setAllowCrossProtocolRedirects(true);
        trackSelector = new DefaultTrackSelector(this);
        // The HTTP factory is wrapped in DefaultDataSourceFactory, which also serves local URIs,
        // so only http and https fetches use the configured user agent.
        player = new SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSourceFactory(this, httpFactory)))
                .build();
        getBinding().playerView.setPlayer(player);

        tracksButton = findViewById(R.id.tracks);
        // Kept hidden until onTracksChanged finds something to choose from.
        tracksButton.setVisibility(View.GONE);
        tracksButton.setOnClickListener(view -> TrackSelectionDialog.createForTrackSelector(trackSelector, dialog -> { })
                .show(getSupportFragmentManager(), null));
        player.addListener(new Player.Listener() {
            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                // Checked again on every track change, so a stream that loses its choices hides
                // the button again.
                tracksButton.setVisibility(TrackSelectionDialog.hasAnySupportedTrack(trackSelector) ? View.VISIBLE : View.GONE);
            }
        });
        findViewById(R.id.cast).setOnClickListener(view -> showDevices());

        // Both the stream and its URL must be present, or MediaItem.fromUri would be given null.
        if (stream != null && stream.getUrl() != null) {
            player.setMediaItem(MediaItem.fromUri(stream.getUrl()));
            player.prepare();
            // Playback starts as soon as buffering allows, without waiting for a tap.
            player.setPlayWhenReady(true);
        }
    }

    /** The renderers found so far; a pick opens the DLNA remote for this stream. */
    public void showDevices() {
        List<g.b.d.f> devices;
        // The list is copied under its lock, the same monitor DlnaThread holds while it updates
        // the list, so the dialog works on a stable snapshot.
        synchronized (DeviceRegistry.INSTANCE.devices) {
            devices = new ArrayList<>(DeviceRegistry.INSTANCE.devices);
        }
        // Each row shows the device's toString, which is what ArrayAdapter displays by default.
        ArrayAdapter<g.b.d.f> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, devices);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.cast_to);
        if (devices.isEmpty()) {
            builder.setMessage(R.string.no_devices);
        } else {
            // DevicePickListener gets the same snapshot the adapter shows, so a tapped row's index
            // matches its device even if discovery changes the registry meanwhile.
            builder.setAdapter(adapter, new DevicePickListener(adapter, devices, this));
        }
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This frees the player's decoders and network resources; the DLNAService started in
        // onCreate is not stopped here.
        player.release();
    }
}
