/*
 * A no-argument Kotlin callback for the no-internet dialog: when invoked, it reaches the
 * ChannelFragment through the observer and asks its view model to reload that category's channels.
 */
package app.ui.livetv;

import dev.pankaj.yacinetv.ui.livetv.ChannelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry of the no-internet dialog on the channels screen: loads the category's channels again.
 */
public final class ChannelRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChannelFragment.ChannelsObserver observer;

    public ChannelRetryAction(ChannelFragment.ChannelsObserver observer) {
        // Arity 0 matches Function0, because the callback takes no arguments.
        super(0);
        this.observer = observer;
    }

    @Override
    public Unit invoke() {
        ChannelFragment fragment = observer.fragment;
        // The category comes from the fragment's navigation arguments, and its numeric id is
        // passed as text because loadChannels takes a string.
        fragment.getViewModel().loadChannels(String.valueOf(fragment.getArgs().category.getId()));
        return Unit.INSTANCE;
    }
}
