/*
 * Builds a tabbed ExoPlayer track picker for a DefaultTrackSelector and writes the choices back to
 * it. createForTrackSelector makes one TrackSelectionFragment for each renderer that has audio,
 * video or text tracks, seeds it from the selector's current parameters and stores it in trackTabs
 * under the renderer index. TrackPagerAdapter shows those tabs in a ViewPager. Each tab keeps what
 * its TrackSelectionView reports, and OK calls confirmListener, which runs applyOverrides to
 * rebuild the selector's parameters from every tab before the dialog is dismissed.
 */
package app.ui.update;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.tabs.TabLayout;
import com.yacinenew.tv21.alpha.R;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog to select tracks.
 */
public final class TrackSelectionDialog extends DialogFragment {

    /**
     * A fragment for a single track selection view.
     */
    public static final class TrackSelectionFragment extends Fragment
        implements TrackSelectionView.TrackSelectionListener {

        /**
         * The selection for this renderer; createForTrackSelector seeds it with zero or one
         * override, and onTrackSelectionChanged replaces it.
         */
        public List<DefaultTrackSelector.SelectionOverride> overrides;
        /**
         * The snapshot taken when the dialog was built, shared by the dialog and all its tabs.
         */
        public MappedTrackInfo mappedTrackInfo;
        public int rendererIndex;
        public boolean allowAdaptive;
        public boolean allowMultipleOverrides;
        public boolean isDisabled;

        public TrackSelectionFragment() {
            // Retaining keeps the fields set by createForTrackSelector across configuration
            // changes; a fragment re-created from scratch would have them empty.
            setRetainInstance(true);
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                      final Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.exo_track_selection_dialog, container, false);
            TrackSelectionView trackSelectionView = rootView.findViewById(
                R.id.exo_track_selection_view);
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(allowAdaptive);

            int rendererIndex = this.rendererIndex;
            boolean isDisabled = this.isDisabled;
            MappedTrackInfo mappedTrackInfo = this.mappedTrackInfo;
            List<DefaultTrackSelector.SelectionOverride> overrides = this.overrides;

            // The view shows this renderer's groups with the current disabled flag and overrides,
            // and reports edits back through onTrackSelectionChanged on this fragment.
            trackSelectionView.init(mappedTrackInfo, rendererIndex, isDisabled, overrides, null, this);

            return rootView;
        }

        /** Keeps what the view reports; the dialog's OK applies it. */
        @Override
        public void onTrackSelectionChanged(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides) {
            this.isDisabled = isDisabled;
            this.overrides = overrides;
        }
    }

    /**
     * A pager adapter for {@link TrackSelectionFragment} tabs.
     */
    public final class TrackPagerAdapter extends FragmentPagerAdapter {

        @Override
        public int getCount() {
            // One page for each entry in trackTabs, which means one for each supported renderer.
            return trackTabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            // valueAt indexes by position in ascending key order, not by renderer index: with tabs
            // for renderers 0 and 2, position 1 returns the tab for renderer 2.
            return trackTabs.valueAt(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(trackTypeTitle(trackTabs.valueAt(position)));
        }

        public TrackPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }

    /**
     * A string resource for the dialog title; it must be set before the dialog is shown because
     * onCreateDialog reads it.
     */
    public int titleResId;

    /**
     * Must be set before the dialog is dismissed; onDismiss calls it on every dismissal, including
     * OK and Cancel.
     */
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Run by the OK button before dismissal; createForTrackSelector sets it to call
     * applyOverrides.
     */
    public DialogInterface.OnClickListener confirmListener;
    /**
     * Tabs keyed by renderer index; only supported renderers have entries, so a lookup for any
     * other index returns null.
     */
    public final SparseArray<TrackSelectionFragment> trackTabs;
    public final ArrayList<Integer> selectedTabs;

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        dismissListener.onDismiss(dialog);
    }

    public void onOkClicked(final View v) {
        // Running the listener before dismiss means the dismiss listener sees the selector already
        // updated.
        confirmListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        dismiss();
    }

    public TrackSelectionDialog() {
        trackTabs = new android.util.SparseArray<>();
        selectedTabs = new java.util.ArrayList();
        // Retaining keeps trackTabs and the listeners, which are set only in code, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(),
            R.style.TrackSelectionDialogThemeOverlay);
        dialog.setTitle(titleResId);
        return (Dialog) dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                  final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.track_selection_dialog, container, false);
        final TabLayout tabLayout = root.findViewById(R.id.track_selection_dialog_tab_layout);
        final ViewPager viewPager = root.findViewById(R.id.track_selection_dialog_view_pager);
        final Button cancelButton = root.findViewById(R.id.track_selection_dialog_cancel_button);

        final Button okButton = root.findViewById(R.id.track_selection_dialog_ok_button);

        // Uses the child fragment manager because the tabs are fragments nested inside this dialog
        // fragment.
        viewPager.setAdapter(new TrackPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // A single tab needs no tab strip, so it is hidden when there are zero or one renderers to
        // choose from.
        tabLayout.setVisibility(trackTabs.size() <= 1 ? View.GONE : View.VISIBLE);

        // Cancel dismisses without calling confirmListener, so the tabs' edits are dropped, though
        // dismissListener still runs.
        cancelButton.setOnClickListener((view) -> dismiss());
        okButton.setOnClickListener(this::onOkClicked);
        return root;
    }

    /**
     * Applies the dialog's selections to the track selector as new parameters.
     */
    public static void applyOverrides(final DefaultTrackSelector.Parameters parameters,
                                      final MappedTrackInfo mappedTrackInfo,
                                      final TrackSelectionDialog dialog,
                                      final DefaultTrackSelector trackSelector,
                                      final DialogInterface dialogInterface,
                                      int which) {
        if (parameters == null) throw null;

        // Build on the existing parameters so everything else stays untouched.
        DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();

        // Every renderer is reset: its overrides are cleared and its disabled flag comes from its
        // tab, so a renderer with no tab, such as index 3 when only 0 to 2 have tabs, ends up
        // enabled with no override.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); ++i) {
            builder.clearSelectionOverrides(i);

            TrackSelectionFragment tab = dialog.trackTabs.get(i);
            boolean disabled = tab != null && tab.isDisabled;
            builder.setRendererDisabled(i, disabled);

            TrackSelectionFragment currentTab = dialog.trackTabs.get(i);
            List<DefaultTrackSelector.SelectionOverride> groups = currentTab == null
                    ? Collections.emptyList() : currentTab.overrides;
            // Only the first override is applied, matching the one-override setting of each tab;
            // an empty list leaves the renderer on automatic selection.
            if (!groups.isEmpty()) {
                // The groups come from the same snapshot the tabs were built on, so the override's
                // group index refers to these groups.
                TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(i);
                DefaultTrackSelector.SelectionOverride override = groups.get(0);
                builder.setSelectionOverride(i, trackGroupArray, override);
            }
        }

        if (trackSelector == null) throw null;
        // The builder started from the parameters captured when the dialog was created, so any
        // change made to the selector since then is overwritten.
        trackSelector.setParameters(builder);
    }

    /**
     * Returns whether any renderer of the track selector has a supported track.
     *
     * @param trackSelector       The track selector to inspect.
     * @return Returns whether any renderer has a track that can be offered for selection.
     */
    public static boolean hasAnySupportedTrack(final DefaultTrackSelector trackSelector) {
        // Null until tracks have been mapped, in which case the method returns false.
        MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        boolean result = true;
        if (mappedTrackInfo != null) {
            // Returns true at the first renderer that isTrackSupported accepts; with no renderers
            // the result is false.
            for (int i = 0; i < mappedTrackInfo.getRendererCount(); ++i) {
                if (isTrackSupported(mappedTrackInfo, i)) {
                    return result;
                }
            }
        }

        return false;
    }

    /**
     * Returns if a track is supported for display of selection options.
     */
    public static boolean isTrackSupported(final MappedTrackInfo mappedTrackInfo,
                                            final int rendererIndex) {
        // A renderer counts as supported if it has at least one track group and is of the audio,
        // video or text type; other types, such as metadata, are never offered.
        return mappedTrackInfo.getTrackGroups(rendererIndex).length != 0
            && (mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_AUDIO
            || mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO
            || mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT);
    }

    /**
     * Builds the dialog for the player's track selector: one tab per renderer that has tracks to
     * offer; OK applies the tabs' choices to the selector.
     */
    public static TrackSelectionDialog createForTrackSelector(final DefaultTrackSelector trackSelector,
                                                              final DialogInterface.OnDismissListener onDismissListener) {
        // Tracks must already be mapped: a null mapping would throw in the loop below, and
        // hasAnySupportedTrack returns false in that case.
        final MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        final DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        final TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.titleResId = R.string.track_selection_title;
        dialog.dismissListener = onDismissListener;
        // The lambda captures the parameters and the mapping read here, so OK applies its changes
        // against this snapshot.
        dialog.confirmListener = (dialogInterface, which) ->
                applyOverrides(parameters, mappedTrackInfo, dialog, trackSelector, dialogInterface, which);
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (isTrackSupported(mappedTrackInfo, i)) {
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                // The current override for this renderer's groups, if there is one, seeds the tab:
                // null gives an empty list, otherwise a one-element list.
                DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, trackGroups);
                TrackSelectionFragment tab = new TrackSelectionFragment();
                tab.mappedTrackInfo = mappedTrackInfo;
                tab.rendererIndex = i;
                tab.isDisabled = parameters.getRendererDisabled(i);
                tab.overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
                // Adaptive choices are allowed, but only one override per renderer, which is all
                // that applyOverrides reads.
                tab.allowAdaptive = true;
                tab.allowMultipleOverrides = false;
                dialog.trackTabs.put(i, tab);
                dialog.selectedTabs.add(i);
            }
        }
        return dialog;
    }

    /** The tab title for the kind of tracks a renderer plays. */
    public static int trackTypeTitle(final TrackSelectionFragment tab) {
        // Any type other than video or audio gets the text title; among supported tabs that means
        // text.
        switch (tab.mappedTrackInfo.getRendererType(tab.rendererIndex)) {
            case C.TRACK_TYPE_VIDEO:
                return R.string.exo_track_selection_title_video;
            case C.TRACK_TYPE_AUDIO:
                return R.string.exo_track_selection_title_audio;
            default:
                return R.string.exo_track_selection_title_text;
        }
    }
}
