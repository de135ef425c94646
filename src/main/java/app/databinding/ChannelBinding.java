/*
 * Plain view holder for the channel screen: the constructor stores the three views it is given,
 * without looking anything up or checking them, and getRoot returns that same root so the fragment
 * can attach it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_channel: the root, the ad banner container and the channel list.
 */
public final class ChannelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RelativeLayout adView;
    @NonNull
    public final RecyclerView list;

    /**
     * Callers must pass non-null views, because the fields are final and each use reads them
     * without a check.
     */
    public ChannelBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout adView, @NonNull RecyclerView list) {
        this.root = root;
        this.adView = adView;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
