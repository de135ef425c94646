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

import i.b.k.q_2;
import i.n.d.r;
import i.n.d.w;

import j.d.b.b.i1.d0;
import j.d.b.b.n1.c0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog to select tracks.
 */
public final class TrackSelectionDialog extends i.n.d.c {

    /**
     * A fragment for a single track selection view.
     */
    public static final class TrackSelectionFragment extends Fragment
        implements TrackSelectionView.c {

        public List<j.d.b.b.k1.c.e_2> trackGroups;
        public j.d.b.b.k1.e_2.a mappedTrackInfo;
        public int rendererIndex;
        public boolean allowAdaptive;
        public boolean allowMultipleOverrides;
        public boolean enabled;

        public TrackSelectionFragment() {
            H0(true);
        }

        @Override
        public View W(final LayoutInflater inflater, final ViewGroup container,
                      final Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.exo_track_selection_dialog, container, false);
            TrackSelectionView trackSelectionView = rootView.findViewById(
                R.id.exo_track_selection_view);
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(allowAdaptive);

            int rendererIndex = this.rendererIndex;
            boolean isDisabled = enabled;
            j.d.b.b.k1.e_2.a mappedTrackInfo = this.mappedTrackInfo;
            List<j.d.b.b.k1.c.e_2> trackGroups = this.trackGroups;

            trackSelectionView.p = mappedTrackInfo;
            trackSelectionView.q = rendererIndex;
            trackSelectionView.s = isDisabled;
            trackSelectionView.t_2 = this;
            final boolean multipleOverrides = trackSelectionView.m;
            int count = multipleOverrides ? trackGroups.size() : Math.min(trackGroups.size(), 1);
            for (int i = 0; i < count; i++) {
                j.d.b.b.k1.c.e_2 trackGroupOverride = trackGroups.get(i);
                trackSelectionView.k.put(trackGroupOverride.f, trackGroupOverride);
            }

            trackSelectionView.c();

            return rootView;
        }
    }

    /**
     * A pager adapter for {@link TrackSelectionFragment} tabs.
     */
    public final class TrackPagerAdapter extends w {

        @Override
        public int c() {
            return trackTabs.size();
        }

        public TrackPagerAdapter(final r fragmentManager) {
            super(fragmentManager);
        }
    }

    public int titleResId;

    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnClickListener confirmListener;
    public final SparseArray<TrackSelectionFragment> trackTabs;
    public final ArrayList<Integer> selectedTabs;

    @Override
    public void onDismiss(final DialogInterface dialog) {
        if (!m0) {
            O0(true, true);
        }

        dismissListener.onDismiss(dialog);
    }

    public void onOkClicked(final View v) {
        confirmListener.onClick(l0, -1);
        N0();
    }

    public TrackSelectionDialog() {
        trackTabs = new android.util.SparseArray<>();
        selectedTabs = new java.util.ArrayList();
        H0(true);
    }

    @Override
    public Dialog P0(final Bundle savedInstanceState) {
        q_2 dialog = new q_2(q(),
            R.style.TrackSelectionDialogThemeOverlay);
        dialog.setTitle(titleResId);
        return (Dialog) dialog;
    }

    @Override
    public View W(final LayoutInflater inflater, final ViewGroup container,
                  final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.track_selection_dialog, container, false);
        final TabLayout tabLayout = root.findViewById(R.id.track_selection_dialog_tab_layout);
        final ViewPager viewPager = root.findViewById(R.id.track_selection_dialog_view_pager);
        final Button cancelButton = root.findViewById(R.id.track_selection_dialog_cancel_button);

        final Button okButton = root.findViewById(R.id.track_selection_dialog_ok_button);

        viewPager.setAdapter(new TrackPagerAdapter(s()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(trackTabs.size() <= 1 ? View.GONE : View.VISIBLE);

        cancelButton.setOnClickListener((view) -> N0());
        okButton.setOnClickListener(this::onOkClicked);
        return root;
    }

    /**
     * Applies the dialog's selections to the track selector as new parameters.
     */
    public static void applyOverrides(final j.d.b.b.k1.c.c_2 parameters,
                                      final j.d.b.b.k1.e_2.a mappedTrackInfo,
                                      final TrackSelectionDialog dialog,
                                      final j.d.b.b.k1.c trackSelector,
                                      final DialogInterface dialogInterface,
                                      int which) {
        if (parameters == null) throw null;

        // Copy the existing selection overrides so the parameters stay untouched.
        final SparseArray selectionOverrides = parameters.F;
        SparseArray overrides = new SparseArray();
        for (int i = 0; i < selectionOverrides.size(); i++) {
            overrides.put(selectionOverrides.keyAt(i), new HashMap(
                    (Map) selectionOverrides.valueAt(i)));
        }
        final SparseBooleanArray disabledFlags = parameters.G.clone();

        for (int i = 0; i < mappedTrackInfo.a; ++i) {
            Map overriding = (Map) overrides.get(i);
            if (overriding != null && !overriding.isEmpty()) {
                overrides.remove(i);
            }

            TrackSelectionFragment tab = dialog.trackTabs.get(i);
            boolean disabled = tab != null && tab.enabled;

            if (disabledFlags.get(i) != disabled) {
                if (disabled) {
                    disabledFlags.put(i, true);
                } else {
                    disabledFlags.delete(i);
                }
            }

            TrackSelectionFragment currentTab = dialog.trackTabs.get(i);
            List<j.d.b.b.k1.c.e_2> groups = currentTab == null
                    ? Collections.emptyList() : currentTab.trackGroups;
            if (!groups.isEmpty()) {
                d0 trackGroupArray = mappedTrackInfo.c[i];
                j.d.b.b.k1.c.e_2 override = groups.get(0);
                Map rendererOverrides = (Map) overrides.get(i);
                if (rendererOverrides == null) {
                    rendererOverrides = new HashMap();
                    overrides.put(i, rendererOverrides);
                }

                if (!rendererOverrides.containsKey(trackGroupArray) || !c0.b(rendererOverrides.get(trackGroupArray), override)) {
                    rendererOverrides.put(trackGroupArray, override);
                }
            }
        }

        if (trackSelector == null) throw null;
        trackSelector.i(new j.d.b.b.k1.c.c_2(
                parameters.l,
                parameters.m,
                parameters.n,
                parameters.o,
                parameters.p,
                parameters.q,
                parameters.r,
                parameters.s,
                parameters.t_2,
                parameters.u,
                parameters.f,
                parameters.v,
                parameters.w,
                parameters.x,
                parameters.y,
                parameters.z,
                parameters.A,
                parameters.g,
                parameters.h,
                parameters.i_3,
                parameters.j_3,
                parameters.B,
                parameters.C,
                parameters.D,
                parameters.E,
                overrides,
                disabledFlags));
    }

    /**
     * Returns whether any renderer of the track selector has a supported track.
     *
     * @param trackSelector       The track selector to inspect.
     * @return Returns whether any renderer has a track that can be offered for selection.
     */
    public static boolean hasAnySupportedTrack(final j.d.b.b.k1.c trackSelector) {
        j.d.b.b.k1.e_2.a mappedTrackInfo = trackSelector.c_3;
        boolean result = true;
        if (mappedTrackInfo != null) {
            for (int i = 0; i < mappedTrackInfo.a; ++i) {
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
    public static boolean isTrackSupported(final j.d.b.b.k1.e_2.a mappedTrackInfo,
                                            final int rendererIndex) {
        return mappedTrackInfo.c[rendererIndex].f != 0
            && (mappedTrackInfo.b[rendererIndex] == 1
            || mappedTrackInfo.b[rendererIndex] == 2
            || mappedTrackInfo.b[rendererIndex] == 3);
    }
}
