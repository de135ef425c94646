package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yacinenew.tv21.alpha.R;

import dev.pankaj.yacinetv.data.model.Channel;
import dev.pankaj.yacinetv.data.model.Stream;
import dev.pankaj.yacinetv.ui.main.PlayerActivity;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import java.util.List;

/**
 * Lets the user pick one of a channel's streams.
 */
public final class StreamSelectionFragment extends GuidedStepSupportFragment {
  /**
   * Set in Q0 and read later in U0, so U0 depends on Q0 having run.
   */
  public Channel channel;

  /**
   * Builds one action per stream of the channel in the arguments, with the stream's list index as
   * the action id.
   */
  @Override
  public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
    Object _extra = getArguments();

    // Read the channel from the fragment arguments

    channel = (_extra instanceof Bundle) ? (Channel) ((Bundle) _extra).getParcelable("channel") : null;

    // One action per stream, its id being the stream's index

    if(channel instanceof Channel ) {
      int index = 0;

      for(Stream _stream : channel.getStreams()) {
        String name = _stream.getName();
        GuidedAction action = new GuidedAction.Builder(getContext()).id(index).title(name).build();

        actions.add(action);
        index++;
      }
    } else {
      requireActivity().finish();
    }
  }

  /**
   * The action id indexes back into channel's streams, so the stream list must not change between
   * Q0 and here.
   */
  @Override
  public void onGuidedActionClicked(GuidedAction action) {
    if (action != null) {
      Channel _channel = channel;

      // Open the player for the chosen stream

      Stream _stream = _channel.getStreams().get((int)action.getId());

      Context context = requireContext();
      Intent intent = new Intent(context, PlayerActivity.class);

      // The player gets the Stream itself as the "stream" extra.
      intent.putExtra("stream", _stream);

      context.startActivity(intent);
    }
  }

  /**
   * The guidance header shows only the please_select text.
   */
  @Override
  public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
    return new GuidanceStylist.Guidance(getString(R.string.please_select), null, null, null);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
