/*
 * Click callback for the no-internet dialog's retry button. It checks that the clicked view is not
 * null, runs the stored onRetry function and returns Unit; a null view throws before onRetry runs.
 */
package ui.base;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final Function0 $onRetry;

    public RetryClickListener(boolean visible, Function0 $onRetry) {
        super(1);
        this.$onRetry = $onRetry;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        $onRetry.invoke();
        return Unit.INSTANCE;
    }
}
