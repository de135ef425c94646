/*
 * Checks that the track dialog's tab choices reach DefaultTrackSelector through applyOverrides,
 * without showing the dialog. A MappedTrackInfo is built by reflection, with one video renderer
 * holding two formats and one audio renderer holding one. Tabs are made and put into the dialog's
 * trackTabs directly, and the selection reports that views would send are fed to them. A second
 * apply checks that an empty choice clears an earlier override.
 */
package app.ui.update;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The track dialog's choices reach the player's track selector. */
@RunWith(RobolectricTestRunner.class)
public class TrackSelectionDialogTest {

    /** Two renderers, video (two qualities) and audio (one language); nothing unmapped. */
    private static MappedTrackInfo mappedTracks() throws Exception {
        // Both qualities sit in one TrackGroup, so override (0, 1) means group 0, track 1, the
        // "sd" format.
        TrackGroupArray video = new TrackGroupArray(new TrackGroup(
                new Format.Builder().setId("hd").setSampleMimeType("video/avc").build(),
                new Format.Builder().setId("sd").setSampleMimeType("video/avc").build()));
        TrackGroupArray audio = new TrackGroupArray(new TrackGroup(
                new Format.Builder().setId("en").setSampleMimeType("audio/mp4a-latm").build()));
        // The constructor is not public, so it is reached by reflection; its parameter types must
        // match the declared ones exactly, or getDeclaredConstructor throws NoSuchMethodException.
        Constructor<MappedTrackInfo> make = MappedTrackInfo.class.getDeclaredConstructor(String[].class, int[].class,
                TrackGroupArray[].class, int[].class, int[][][].class, TrackGroupArray.class);
        make.setAccessible(true);
        int handled = C.FORMAT_HANDLED;
        // Arguments in order: renderer names, renderer track types, each renderer's groups,
        // adaptive support of 0 per renderer, format support per renderer, group and track (all
        // handled), and no unmapped groups.
        return make.newInstance(new String[]{"video", "audio"}, new int[]{C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO},
                new TrackGroupArray[]{video, audio}, new int[]{0, 0},
                new int[][][]{{{handled, handled}}, {{handled}}}, TrackGroupArray.EMPTY);
    }

    private static TrackSelectionDialog.TrackSelectionFragment tab(MappedTrackInfo tracks, int renderer) {
        TrackSelectionDialog.TrackSelectionFragment tab = new TrackSelectionDialog.TrackSelectionFragment();
        // Fields are set directly, so no fragment lifecycle has to run; each tab starts with no
        // overrides.
        tab.mappedTrackInfo = tracks;
        tab.rendererIndex = renderer;
        tab.overrides = Collections.emptyList();
        return tab;
    }

    @Test
    public void okAppliesTheOverrideAndTheDisabledRenderer() throws Exception {
        MappedTrackInfo tracks = mappedTracks();
        DefaultTrackSelector selector = new DefaultTrackSelector(RuntimeEnvironment.getApplication());
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        TrackSelectionDialog.TrackSelectionFragment video = tab(tracks, 0);
        TrackSelectionDialog.TrackSelectionFragment audio = tab(tracks, 1);
        // Keys are renderer indexes, matching the renderer each tab was made for.
        dialog.trackTabs.put(0, video);
        dialog.trackTabs.put(1, audio);
        // what the views report: the SD video track, and audio switched off
        DefaultTrackSelector.SelectionOverride sd = new DefaultTrackSelector.SelectionOverride(0, 1);
        // The first argument is the disabled flag: video stays on with the SD override, and audio
        // below is disabled with no override.
        video.onTrackSelectionChanged(false, Collections.singletonList(sd));
        audio.onTrackSelectionChanged(true, Collections.emptyList());

        TrackSelectionDialog.applyOverrides(selector.getParameters(), tracks, dialog, selector, null, 0);

        DefaultTrackSelector.Parameters applied = selector.getParameters();
        // Overrides are keyed by renderer index and that renderer's TrackGroupArray, so the same
        // groups must be passed to read them back.
        assertEquals(sd, applied.getSelectionOverride(0, tracks.getTrackGroups(0)));
        assertFalse(applied.getRendererDisabled(0));
        assertTrue(applied.getRendererDisabled(1));
        assertNull(applied.getSelectionOverride(1, tracks.getTrackGroups(1)));

        // choosing nothing on a second OK clears the earlier override
        video.onTrackSelectionChanged(false, Collections.emptyList());
        // Starts from the parameters the first apply left, which still hold the SD override, so
        // the clearing comes from the empty choice.
        TrackSelectionDialog.applyOverrides(applied, tracks, dialog, selector, null, 0);
        assertNull(selector.getParameters().getSelectionOverride(0, tracks.getTrackGroups(0)));
    }

    @Test
    public void dialogOffersATabPerRendererWithTracks() throws Exception {
        // Renderer 0 has two tracks, both FORMAT_HANDLED.
        assertTrue(TrackSelectionDialog.isTrackSupported(mappedTracks(), 0));
        // A selector that has not yet selected any tracks has no mapped track info, and the helper
        // reports false for it.
        assertFalse(TrackSelectionDialog.hasAnySupportedTrack(new DefaultTrackSelector(RuntimeEnvironment.getApplication())));
    }
}
