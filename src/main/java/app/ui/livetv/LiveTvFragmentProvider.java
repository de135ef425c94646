package app.ui.livetv;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment itself as the ViewModelStore owner.
 */
public final class LiveTvFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return fragment;
    }

    public LiveTvFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
