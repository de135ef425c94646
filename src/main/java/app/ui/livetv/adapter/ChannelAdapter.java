/*
 * A RecyclerView adapter over a submitted channel list: DiffUtil matches items by id and rebinds
 * only those whose equals differs. Each holder is inflated from list_channel and wrapped in a
 * CardPairBinding. On bind, the card gets a fresh click listener for that position's channel, and
 * the title shows the channel name.
 */
package app.ui.livetv.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.card.MaterialCardView;
import com.yacinenew.tv21.alpha.R;

import dev.pankaj.yacinetv.data.model.Channel;

import app.ui.binding.CardPairBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Channel cards; a tapped card passes its channel to onItemClick.
 */
public final class ChannelAdapter extends ListAdapter<Channel, ChannelViewHolder> {
    public final Function1<Channel, Unit> onItemClick;

    public static final DiffUtil.ItemCallback<Channel> DIFF = new DiffUtil.ItemCallback<Channel>() {
        @Override
        public boolean areItemsTheSame(@NonNull Channel oldItem, @NonNull Channel newItem) {
            // The same id means the same card even if the name or streams changed;
            // areContentsTheSame then decides whether to rebind.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Channel oldItem, @NonNull Channel newItem) {
            // Channel.equals compares the id, name, logo and stream lists, so a change to a single
            // stream also triggers a rebind.
            return oldItem.equals(newItem);
        }
    };

    public ChannelAdapter(Function1<? super Channel, Unit> onItemClick) {
        super(DIFF);
        // Narrowing the wildcard lets the one function be stored and handed to each holder with a
        // single type.
        this.onItemClick = (Function1<Channel, Unit>) onItemClick;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_channel, parent, false);
        CardPairBinding binding = new CardPairBinding((MaterialCardView) view, view.findViewById(R.id.second_card),
                (AppCompatImageView) view.findViewById(R.id.image), (AppCompatTextView) view.findViewById(R.id.title));
        return new ChannelViewHolder(binding, onItemClick);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        Channel channel = getItem(position);
        // The listener is replaced on every bind because holders are recycled; keeping the old one
        // would report whichever channel the holder showed before.
        holder.binding.rootView.setOnClickListener(new ChannelClickListener(holder, channel));
        holder.binding.titleText.setText(channel.getName());
        // selected so that a long name scrolls
        holder.binding.titleText.setSelected(true);
    }
}
