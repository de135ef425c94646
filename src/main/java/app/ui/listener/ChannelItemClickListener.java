package app.ui.listener;

import android.view.View;

import n.p.b.l_2;

/**
 * Forwards every click to the given action, passing the clicked view.
 */
public final class ChannelItemClickListener implements View.OnClickListener {
  public final l_2 action;

  public ChannelItemClickListener(l_2 action) {
    this.action = action;
  }

  /**
   * No null check, so action must be set before a click arrives.
   */
  @Override
  public final void onClick(View it) {
    action.c(it);
  }
}
