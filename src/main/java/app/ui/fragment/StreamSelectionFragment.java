/*
 * Turns a channel's streams into a list of choices and opens the player for the one picked. Q0
 * reads a Channel from the Bundle in k, then builds one action per stream with the stream's index
 * as its id. U0 maps the chosen id back to a stream and starts PlayerActivity with it. T0 supplies
 * the please_select prompt.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yacinenew.tv21.alpha.R;

import dev.pankaj.yacinetv.data.model.Channel;
import dev.pankaj.yacinetv.data.model.Stream;
import dev.pankaj.yacinetv.ui.main.PlayerActivity;

import i.p.n.l_2;
import i.p.s.v;
import i.p.s.w;

import java.util.List;

/**
 * Lets the user pick one of a channel's streams.
 */
public final class StreamSelectionFragment extends l_2 {
  /**
   * Set in Q0 and read in U0, so U0 relies on Q0 having run first. It is null when k holds no
   * Bundle.
   */
  public Channel channel;

  @Override
  public void Q0(List<w> actions, Bundle savedInstanceState) {
    Object _extra = k;

    // Read the channel from the fragment arguments

    channel = (_extra instanceof Bundle) ? (Channel) ((Bundle) _extra).getParcelable("channel") : null;

    // One action per stream, its id being the stream's index

    if(channel instanceof Channel ) {
      int index = 0;

      for(Stream _stream : channel.getStreams()) {
        q();
        String name = _stream.getName();

        w action = new w();
        // The id is the stream's position in getStreams(). U0 casts it back to int to fetch the
        // same stream; for example, the third stream gets id 2 and selecting it opens get(2).
        action.a = index;
        action.c = name;
        action.f = null;
        action.d = null;
        action.g = null;
        action.b = null;
        action.h = 0;
        action.i = 524289;
        action.j = 524289;
        action.m = null;
        action.k = 1;
        action.l = 1;
        action.e = 112;
        action.n = 0;
        action.o = null;

        // Actions are appended in stream order, so the list shown matches the order of
        // getStreams().
        actions.add(action);
        index++;
      }
    } else {
      // Reached when no channel was found; no actions are added, and finish is called on w0().
      w0().finish();
    }
  }

  @Override
  public void U0(w action) {
    if (action != null) {
      Channel _channel = channel;

      // Open the player for the chosen stream

      Stream _stream = _channel.getStreams().get((int)action.a);

      Context context = x0();
      Intent intent = new Intent(context, PlayerActivity.class);

      // The chosen Stream is passed under the "stream" key, which PlayerActivity must read with
      // the same key.
      intent.putExtra("stream", _stream);

      context.startActivity(intent);
    }
  }

  @Override
  public v.a T0(Bundle savedInstanceState) {
    return new v.a(E(R.string.please_select), null, null, null);
  }

  @Override
  public void Y() {
    super.Y();
  }
}
