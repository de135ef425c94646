/*
 * Models one scheduled event read by Gson: start and end times as longs, commentary and champions
 * strings, the Channel it airs on and the two competing Teams. Equality compares all seven fields,
 * so two events with the same teams but different times are unequal. Hashing and toString cover
 * the same fields and delegate to Channel and Team for the nested objects.
 */
package app.data.config;

import com.google.gson.annotations.SerializedName;

import dev.pankaj.yacinetv.data.model.Channel;

import kotlin.jvm.internal.Intrinsics;

public final class Event {

    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("commentary")
    public String commentary;
    @SerializedName("champions")
    public String champions;
    @SerializedName("channel")
    public Channel channel;
    @SerializedName("team_1")
    public Team team1;
    @SerializedName("team_2")
    public Team team2;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            matches: {
                if (o instanceof Event) {
                    Event other = (Event) o;
                    // The times compare with ==. Strings, channel and teams use
                    // Intrinsics.areEqual, which accepts two nulls as equal and otherwise calls
                    // equals on the left value.
                    if (this.startTime == other.startTime && this.endTime == other.endTime && Intrinsics.areEqual(this.commentary, other.commentary) && Intrinsics.areEqual(this.champions, other.champions) && Intrinsics.areEqual(this.channel, other.channel) && Intrinsics.areEqual(this.team1, other.team1) && Intrinsics.areEqual(this.team2, other.team2)) {
                        break matches;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Long.valueOf(x).hashCode() is (int)(x ^ (x >>> 32)). With startTime 5 and endTime 0 this
        // gives (5*31 + 0)*31 = 4805 before the string and object fields are added.
        int timesHash = (Long.valueOf(this.startTime).hashCode() * 31 + Long.valueOf(this.endTime).hashCode()) * 31;
        String value = this.commentary;
        int team2Hash = 0;
        int result = (timesHash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.champions;
        int championsHash;
        if (value != null) {
            championsHash = value.hashCode();
        } else {
            championsHash = 0;
        }

        Channel channel = this.channel;
        int channelHash;
        if (channel != null) {
            channelHash = channel.hashCode();
        } else {
            channelHash = 0;
        }

        Team team = this.team1;
        int team1Hash;
        if (team != null) {
            team1Hash = team.hashCode();
        } else {
            team1Hash = 0;
        }

        team = this.team2;
        if (team != null) {
            team2Hash = team.hashCode();
        }

        // The remaining fields are folded in declaration order, a null object contributes 0, and
        // int overflow simply wraps.
        return (((result + championsHash) * 31 + channelHash) * 31 + team1Hash) * 31 + team2Hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Event(startTime=");
        builder.append(this.startTime);
        builder.append(", endTime=");
        builder.append(this.endTime);
        builder.append(", commentary=");
        builder.append(this.commentary);
        builder.append(", champions=");
        builder.append(this.champions);
        builder.append(", channel=");
        builder.append(this.channel);
        builder.append(", team1=");
        builder.append(this.team1);
        builder.append(", team2=");
        builder.append(this.team2);
        builder.append(')');
        return builder.toString();
    }
}
