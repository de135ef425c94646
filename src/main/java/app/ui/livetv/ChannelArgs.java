package app.ui.livetv;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import dev.pankaj.yacinetv.data.model.Category;

/**
 * Navigation arguments of channelFragment: the category whose channels are listed, under the
 * argument name "channel".
 */
public final class ChannelArgs implements NavArgs {
    public final Category category;

    public ChannelArgs(Category category) {
        this.category = category;
    }

    /** Called by NavArgsLazy; the argument is required. */
    public static ChannelArgs fromBundle(Bundle bundle) {
        // The class loader is set first so the Category parcelable can be resolved when the bundle
        // unparcels.
        bundle.setClassLoader(ChannelArgs.class.getClassLoader());
        Category category = bundle.getParcelable("channel");
        if (category == null) {
            throw new IllegalArgumentException("Required argument \"channel\" is missing and does not have an android:defaultValue");
        }
        return new ChannelArgs(category);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Uses the same key that fromBundle reads. Renaming it on one side breaks the other.
        bundle.putParcelable("channel", category);
        return bundle;
    }
}
