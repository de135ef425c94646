package dev.pankaj.yacinetv.ui.livetv;

import androidx.fragment.app.Fragment;

import n.p.b.a;
import n.p.c.i_2;

/**
 * Returns the fragment itself as the owner whose view model store is used.
 */
public final class ChannelOwnerProvider extends i_2 implements a<Fragment> {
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
