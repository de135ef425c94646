/*
 * Adapts a Kotlin Function1 to a View click listener. Each click invokes the stored function with
 * the clicked view, and the function's return value is discarded.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ChannelItemClickListener implements View.OnClickListener {
  public final Function1 action;

  public ChannelItemClickListener(Function1 action) {
    this.action = action;
  }

  @Override
  public final void onClick(View it) {
    action.invoke(it);
  }
}
