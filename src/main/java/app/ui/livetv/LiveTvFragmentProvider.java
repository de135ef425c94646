/*
 * Returns the fragment it was built with, used by LiveTvFragment as the owner producer for
 * LiveTvViewModelStoreProvider.
 */
package app.ui.livetv;

import androidx.fragment.app.Fragment;

import n.p.c.i_2;

public final class LiveTvFragmentProvider extends i_2 implements n.p.b.a<Fragment> {

    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        // Returns the same instance on every call.
        return fragment;
    }

    public LiveTvFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
