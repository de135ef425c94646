/*
 * Wraps the list of Channel objects found under "data" in a channels reply. Equality, hashing and
 * toString all defer to that list and, through it, to Channel's own methods.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import dev.pankaj.yacinetv.data.model.Channel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelsResponse {

    @SerializedName("data")
    public List<Channel> channels;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChannelsResponse) {
                ChannelsResponse other = (ChannelsResponse) o;
                // Order matters: lists that hold equal channels in a different order are unequal.
                if (Intrinsics.areEqual(this.channels, other.channels)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<Channel> channels = this.channels;
        // Null gives 0 and an empty list gives 1, so the two hash differently.
        return channels != null ? channels.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ChannelsResponse(data=");
        builder.append(this.channels);
        builder.append(')');
        return builder.toString();
    }
}
