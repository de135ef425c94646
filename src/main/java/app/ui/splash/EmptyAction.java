/*
 * A no-argument Kotlin callback that does nothing and returns Unit; one shared instance serves
 * every caller.
 */
package app.ui.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {

    public final static EmptyAction instance;

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }

    static {
        instance = new EmptyAction();
    }
}
