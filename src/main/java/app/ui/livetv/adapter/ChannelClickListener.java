/*
 * Forwards a click on a channel row to the holder's onItemClick callback, passing the Channel
 * captured when the listener was created.
 */
package app.ui.livetv.adapter;

import android.view.View;

import dev.pankaj.yacinetv.data.model.Channel;

public final class ChannelClickListener implements View.OnClickListener {
    public final Channel channel;
    public final ChannelViewHolder holder;

    public ChannelClickListener(ChannelViewHolder channelViewHolder, Channel channel2) {
        this.holder = channelViewHolder;
        this.channel = channel2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.onItemClick.invoke(this.channel);
    }
}
