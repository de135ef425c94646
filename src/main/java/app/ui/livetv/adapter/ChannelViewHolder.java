/*
 * Keeps a CardPairBinding and a Channel callback for one channel row. super receives the binding's
 * root view as itemView, and ChannelClickListener reads onItemClick from this holder when the row
 * is clicked.
 */
package app.ui.livetv.adapter;

import androidx.recyclerview.widget.RecyclerView;

import dev.pankaj.yacinetv.data.model.Channel;

import app.ui.binding.CardPairBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final CardPairBinding binding;
    public final Function1<Channel, Unit> onItemClick;

    public ChannelViewHolder(CardPairBinding binding2, Function1<? super Channel, Unit> onItemClick2) {
        super(binding2.rootView);
        // A null callback is rejected with a NullPointerException that names onItemClick.
        if (onItemClick2 != null) {
            this.binding = binding2;
            this.onItemClick = (Function1<Channel, Unit>) onItemClick2;
            return;
        }
        Intrinsics.checkParameterIsNotNull(onItemClick2, "onItemClick");
        throw null;
    }
}
