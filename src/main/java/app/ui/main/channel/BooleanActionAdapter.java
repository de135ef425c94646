package app.ui.main.channel;

import i.v.z.c;

/**
 * Adapts a function that returns a {@link Boolean} to the {@link c.b} callback.
 */
public final class BooleanActionAdapter implements c.b {

    public final n.p.b.a<Boolean> action;

    public BooleanActionAdapter(n.p.b.a<Boolean> action) {
        this.action = action;
    }

    @Override
    public final boolean a() {
        return ((Boolean)action.invoke()).booleanValue();
    }
}
