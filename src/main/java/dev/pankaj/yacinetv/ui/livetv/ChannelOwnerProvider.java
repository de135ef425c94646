/*
 * Returns the fragment it was built with; ChannelFragment passes itself so ChannelStoreProvider
 * fetches that fragment's own ViewModelStore.
 */
package dev.pankaj.yacinetv.ui.livetv;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public ChannelOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
