package app.ui.main.channel;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a function that returns a {@link Boolean} to the {@link AppBarConfiguration.OnNavigateUpListener} callback.
 */
public final class BooleanActionAdapter implements AppBarConfiguration.OnNavigateUpListener {

    public final Function0<Boolean> action;

    public BooleanActionAdapter(Function0<Boolean> action) {
        this.action = action;
    }

    @Override
    public final boolean onNavigateUp() {
        // Unboxes the function's Boolean result; a null result throws here instead of counting as
        // false.
        return ((Boolean)action.invoke()).booleanValue();
    }
}
