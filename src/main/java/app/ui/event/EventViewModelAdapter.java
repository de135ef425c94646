package app.ui.event;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.yacinenew.tv21.alpha.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.data.config.Event;

/**
 * A live event as a card: the two teams, then the start time and the competition.
 */
public final class EventViewModelAdapter extends Presenter {
    public static final int CARD_WIDTH = 400;
    public static final int CARD_HEIGHT = 120;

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
        card.setTitleText(title((Event) item));
        card.setContentText(details((Event) item));
        card.setMainImage(ContextCompat.getDrawable(card.getContext(), R.drawable.placeholder));
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((ImageCardView) viewHolder.view).setMainImage(null);
    }

    public static String title(Event event) {
        String first = event.team1 != null ? event.team1.name : "";
        String second = event.team2 != null ? event.team2.name : "";
        return first + " - " + second;
    }

    /** Start time (the feed gives Unix seconds) and the competition. */
    public static String details(Event event) {
        String time = new SimpleDateFormat("EEE d MMM HH:mm", Locale.getDefault()).format(new Date(event.startTime * 1000L));
        return event.champions != null ? time + " · " + event.champions : time;
    }
}
