package app.tv.core.common.presenter;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.yacinenew.tv21.alpha.R;

import dev.pankaj.yacinetv.data.model.Channel;

/**
 * A channel as a card: its name over a placeholder logo.
 */
public final class ChannelPresenter extends Presenter {
    public static final int CARD_WIDTH = 240;
    public static final int CARD_HEIGHT = 135;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageCardView card = new ImageCardView(parent.getContext());
        card.setFocusable(true);
        card.setFocusableInTouchMode(true);
        card.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        return new ViewHolder(card);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        ImageCardView card = (ImageCardView) viewHolder.view;
        card.setTitleText(((Channel) item).getName());
        card.setMainImage(ContextCompat.getDrawable(card.getContext(), R.drawable.placeholder));
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((ImageCardView) viewHolder.view).setMainImage(null);
    }
}
